/*
 * Renders one tab of a horizontal tab bar. Each tab has a title, an optional animated live icon
 * and a divider shown under the selected tab, with side margins sized so all tabs share the screen
 * width. bindView runs init first, which writes defaults over unset values in the
 * FollowActorTabModel; it then uses those values for width, colors and the divider. The holder
 * bound last is kept in a public field. reportTabItemShow sends the tab's impression report
 * separately from binding, and each method defers to a PatchRedirectCenter redirector when one is
 * registered.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.model.FollowActorTabModel;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.datamodel.cctvjce.NavTabInfo;

import java.util.HashMap;
import java.util.List;

import app.ui.template.content.ContentType;
import app.impression.report.ImpressionHelper;
import app.ai.digest.markdown.PageReporter2;
import app.config.flags.AppContextHolder;
import app.activity.util.ActivityMonitor;
import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;

public class FollowActorTabItem extends SimpleItem<FollowActorTabModel> {
    /**
     * Holds the holder from the most recent bindView and stays null until the first bind.
     */
    public ViewHolder viewHolder;

    public FollowActorTabItem(FollowActorTabModel model) {
        super(model);
        // Hot-patch hook: a registered redirector takes over the method body.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2694, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }

    /**
     * Replaces unset model values with defaults before bindView uses them. The writes go into the
     * model, so the defaults persist for later binds and for any other reader of the same model.
     */
    private void init() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2694, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this);
            return;
        }
        // A tabSize of 0 becomes 1, so the width division in bindView never divides by zero.
        if (mModel.tabSize == 0) {
            mModel.tabSize = 1;
        }
        // A value of -1 marks an unset color, which is then resolved from the app context's
        // resources.
        if (mModel.selectTabColor == -1) {
            mModel.selectTabColor = AppContextHolder.getAppContext().getResources().getColor(R.color.c1);
        }
        if (mModel.unSelectTabColor == -1) {
            mModel.unSelectTabColor = AppContextHolder.getAppContext().getResources().getColor(R.color.c1_45per);
        }
        // The default is a drawable resource id, which onDividerView passes to
        // setBackgroundResource.
        if (mModel.dividerBgColor == -1) {
            mModel.dividerBgColor = R.drawable.shape_nav_tab_divider_black;
        }
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2694, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return R.layout.item_follow_actor_tab;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2694, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, view);
        }
        return new ViewHolder(view);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2694, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, holder, Integer.valueOf(position), payloads});
            return;
        }
        viewHolder = (ViewHolder) holder;
        Context context = viewHolder.itemView.getContext();
        init();
        // The screen's shorter side is measured through the last activity when one exists, falling
        // back to the holder's own context.
        Activity activity = ActivityMonitor.getLastActivity();
        // Free width left after all tab titles, shared evenly as side padding per tab.
        float tabViewWidth = (UIHelper.getScreenMinSide(activity != null ? activity : context) - viewHolder.navBar.getPaint().measureText(mModel.allTabTitle) - (mModel.hasLiveTabImage ? AppUIUtils.dip2px(18.0f) : 0)) / mModel.tabSize;
        // Take a 1080 px shorter side, titles measuring 600 px in the title paint, a 54 px live
        // icon (18 dp at density 3) and tabSize 4. These give (1080 - 600 - 54) / 4 = 106.5. If
        // the titles overflow the screen, the result goes negative and is clamped to zero.
        if (tabViewWidth < 0) {
            tabViewWidth = 0;
        }
        // Half the share goes on each side. The int cast truncates, so 106.5 becomes a 53 px
        // margin on the left and 53 px on the right.
        UIHelper.setMargins(viewHolder.container, (int) (tabViewWidth / 2), 0, (int) (tabViewWidth / 2), 0);
        // Both colors come from init's defaults unless the model already supplied them.
        if (mModel.isSelected) {
            viewHolder.navBar.setTextColor(mModel.selectTabColor);
        } else {
            viewHolder.navBar.setTextColor(mModel.unSelectTabColor);
        }

        // The live icon appears only when the tab key counts as live and the data also asks for
        // the icon. In every other case the view is hidden, which also clears an icon left on a
        // recycled holder.
        if (ContentType.isLive(mModel.mOriginData.tabDataKey) && isShowLiveFromRequest()) {
            viewHolder.navBarIv.setVisibility(View.VISIBLE);
            // A res-scheme URI whose path is the drawable id lets Fresco load the local animated
            // resource. Autoplay starts the animation once it has loaded.
            Uri.Builder builder = new Uri.Builder();
            Uri uri = builder
                    .scheme("res")
                    .path(String.valueOf(R.drawable.icon_follow_live_tab))
                    .build();

            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setUri(uri)
                    .setAutoPlayAnimations(true)
                    .build();
            viewHolder.navBarIv.setController(controller);
        } else {
            viewHolder.navBarIv.setVisibility(View.GONE);
        }

        viewHolder.navBar.setText(mModel.mOriginData.tabName);
        // Clicks are taken on the container, so the margins set above lie outside the clickable
        // area.
        viewHolder.container.setOnClickListener(getOnItemClickListener());
        onDividerView(viewHolder);
    }

    private boolean isShowLiveFromRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2694, (short) 5);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 5, this);
        }
        // Returns false when the model has no origin data or showIcon is off.
        return mModel.mOriginData != null && mModel.mOriginData.showIcon;
    }

    private void onDividerView(ViewHolder holder) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2694, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, holder);
            return;
        }
        // With showDivider off, the method returns without touching the divider, so it keeps
        // whatever visibility it already had.
        if (holder == null) return;
        if (!mModel.showDivider) {
            return;
        }
        // Only the selected tab shows the divider, drawn with the resource id that init chose.
        if (mModel.isSelected) {
            holder.divider.setVisibility(View.VISIBLE);
            holder.divider.setBackgroundResource(mModel.dividerBgColor);
        } else {
            holder.divider.setVisibility(View.GONE);
        }
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2694, (short) 9);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 9, this);
        }
        return ItemViewTypes.FOLLOW_ACTOR_TAB;
    }

    public void reportTabItemShow() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2694, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        try {
            HashMap<String, Object> pageparams = new HashMap<>();
            // Report params are parsed from the impression's reportParams into the page parameter
            // map.
            pageparams.putAll(ImpressionHelper.parseReportParams(mModel.mOriginData.impression.reportParams));
            String reportKey = mModel.mOriginData.impression.reportKey;
            // The newspaper tab also sends a user-defined item_type of article_id. All tabs report
            // against the page_personal page.
            if (mModel.mOriginData.tabDataKey.equals("newspaper")) {
                HashMap<String, Object> udfParams = new HashMap<>();
                udfParams.put("item_type", "article_id");
                PageReporter2.reportImpressionWithUdf(reportKey, "page_personal", pageparams, udfParams);
            } else {
                PageReporter2.reportImpressionWithParams(reportKey, "page_personal", pageparams);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewGroup container;
        public TextView navBar;
        public LiteImageView navBarIv;
        public View divider;

        public ViewHolder(View view) {
            super(view);
            // When redirected, the constructor returns before the lookups, and the four view
            // fields stay as the redirector leaves them.
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2693, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, view);
                return;
            }
            container = (ViewGroup) view.findViewById(R.id.container);
            navBar = (TextView) view.findViewById(R.id.nav_bar);
            navBarIv = (LiteImageView) view.findViewById(R.id.nav_bar_iv);
            divider = view.findViewById(R.id.divider);
        }
    }


}
