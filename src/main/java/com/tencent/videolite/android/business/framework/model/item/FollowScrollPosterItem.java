/*
 * Renders one followed actor as a poster cell in a horizontally scrolled feed row, taking its data
 * from the FollowActorItem held as the model's origin data. createHolder looks up the container,
 * poster image, badge text, live animation and mark label views once. bindView fills them in a
 * fixed order: live animation, poster image by uiType, badge text, mark labels only when neither
 * the badge nor the animation is showing, then edge margins and the click listener. getImpression
 * passes the same origin data's impression object to feed reporting. Every method first asks
 * PatchRedirectCenter for a redirector under its own id and, when one exists, hands the call to
 * it.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.datamodel.cctvjce.ActorItem;
import com.tencent.videolite.android.datamodel.cctvjce.FollowActorItem;
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.image.request.ImageRequestBuilder2;
import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import app.impression.report.ImpressionHelper;
import app.ui.mark.MarkLabel;
import n.z.h0.a.v2.report.ReportCenter;

public class FollowScrollPosterItem extends SimpleItem<FollowScrollModel> {

    /**
     * Horizontal edge margins in pixels, converted from 8dp when the class loads; bindView gives
     * the left one to the first cell and the right one to the last.
     */
    public static final int SET_LAYOUT_LEFT;
    public static final int SET_LAYOUT_RIGHT;
    public static final String eventName = "TopScrollPosterItem";

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2703, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8);
            // left at their defaults when patched
            SET_LAYOUT_LEFT = 0;
            SET_LAYOUT_RIGHT = 0;
        } else {
            // Both sides use the same 8dp, resolved through the application context from
            // AppContextHolder, so loading this class reads that global context.
            SET_LAYOUT_LEFT = UIHelper.dpToPx(app.config.flags.AppContextHolder.getContext(), 8.0F);
            SET_LAYOUT_RIGHT = UIHelper.dpToPx(app.config.flags.AppContextHolder.getContext(), 8.0F);
        }
    }

    public FollowScrollPosterItem(FollowScrollModel model) {
        super(model);
        // Unlike bindView, the constructor does not return after redirecting; super(model) has
        // already run either way.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2703, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2703, (short) 5);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 5, this)).intValue();
        }
        return ItemViewTypes.FOLLOW_SCROLL_POSTER;
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2703, (short) 2);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 2, this)).intValue();
        }
        return R.layout.item_fllow_list;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View convertView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2703, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, convertView);
        }
        // A fresh ViewHolder does the findViewById lookups once, and bindView reuses those
        // references on every rebind.
        return new ViewHolder(convertView);
    }

    // binds no report elements for this item
    @Override
    public void bindElement(View itemView, HashMap<View, String> extra) {
        // A redirector may still register elements; without one the extra map is left untouched
        // and super is not called.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2703, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, itemView, extra);
        }
    }

    @Override
    public void bindView(RecyclerView.ViewHolder viewHolder, int position, List<Object> payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2703, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, viewHolder, position, payloads);
            return;
        }
        // The holder cast holds because createHolder builds this ViewHolder type; mOriginData is
        // cast to FollowActorItem, so a model wrapping any other origin type fails here with
        // ClassCastException.
        ViewHolder holder = (ViewHolder) viewHolder;
        ActorItem data = ((FollowActorItem) mModel.mOriginData).actorItem;
        // uiType picks the poster shape below, while data.type separately drives the live
        // animation.
        int type = data.uiType;
        //设置关注直播动画
        if (data.type == 1) {
            // A type of 1 loads living.json and starts playback on each bind; any other value
            // hides the view with GONE, which the mark label check further down depends on.
            holder.livingAnim.setVisibility(View.VISIBLE);
            holder.livingAnim.setAnimation("living.json");
            holder.livingAnim.playAnimation();
        } else {
            holder.livingAnim.clearAnimation();
            holder.livingAnim.setVisibility(View.GONE);
        }
        //图片
        if (type == 0) {
            // uiType 0 gives a circular poster: the circle placeholder for both loading and error,
            // a circle border, and a 32dp rounded outline clip.
            ImageRequestBuilder2
                    .create()
                    .setError(R.drawable.bg_circle_place_holder, ImageView.ScaleType.FIT_XY)
                    .setPlaceholder(R.drawable.bg_circle_place_holder, ImageView.ScaleType.FIT_XY)
                    .loadString(holder.followPosterView, ((FollowActorItem) mModel.mOriginData).actorItem.headUrl)
                    .setCircleBorder()
                    .execute();
            UIHelper.setRoundRectOutline(holder.followPosterView, AppUIUtils.dip2px(32.0F));
        } else if (type == 1) {
            // uiType 1 gives a square-cornered poster with the plain placeholder; the outline
            // radius of 0 removes rounding a recycled holder kept from a uiType 0 bind.
            ImageRequestBuilder2
                    .create()
                    .setError(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                    .setPlaceholder(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                    .loadString(holder.followPosterView, ((FollowActorItem) mModel.mOriginData).actorItem.headUrl)
                    .execute();
            UIHelper.setRoundRectOutline(holder.followPosterView, 0.0F);
        } else {
            // Other uiType values load no image and only log the value, leaving the poster view as
            // it was.
            LogTools.dispatchVerboseEvent("SimpleTracer", eventName, "bindView", "uiType --->" + type);
        }
        //设置关注通知角标
        int hasRedHot = data.hasRedHot;
        TextInfo bottomTextBar = data.bottomTextBar;
        // The badge shows only when hasRedHot is 1 and bottomTextBar carries non-empty text; for
        // example hasRedHot 1 with empty text falls through to the logging branch, not to hiding.
        if (hasRedHot == 1 && bottomTextBar != null && !TextUtils.isEmpty(bottomTextBar.text)) {
            // Element id follow_dot and the impression's parsed reportParams are attached to the
            // badge view before it is shown, so its exposure carries this actor's parameters.
            ReportCenter.getReportProvider().setElementId(holder.markText, "follow_dot");
            ReportCenter.getReportProvider().setElementParams(holder.markText, ImpressionHelper.parseReportParams(((FollowActorItem) mModel.mOriginData).impression.reportParams));
            holder.markText.setVisibility(View.VISIBLE);
            holder.markText.setText(bottomTextBar.text);
        } else if (hasRedHot == 0) {
            // 取消角标
            holder.markText.setVisibility(View.GONE);
        } else {
            // Values other than 0 and 1 only log, leaving markText at whatever visibility it had
            // before.
            LogTools.dispatchVerboseEvent("SimpleTracer", eventName, "hasRedHot", "hasRedHot --->" + hasRedHot);
        }

        // hasRedHot 和 live 控制结束后，设置标签
        if (holder.markText.getVisibility() == View.GONE && holder.livingAnim.getVisibility() == View.GONE) {
            // 设置标签
            if (data.decorPoster == null || Utils.isEmpty(data.decorPoster.decorList)) {
                UIHelper.setViewVisibility(holder.markLabelView, View.GONE);
            } else {
                // Decor entries are converted to MarkLabel objects by ONAViewHelper and laid out
                // at 18dp; when the badge or live animation is visible this whole block is skipped
                // and markLabelView keeps its previous state.
                UIHelper.setViewVisibility(holder.markLabelView, View.VISIBLE);
                ArrayList<MarkLabel> markLabels = ONAViewHelper.buildDecorList(data.decorPoster.decorList);
                holder.markLabelView.setLabelAttr(markLabels, AppUIUtils.dip2px(18.0F));
            }
        }
        // isFirst is checked before isLast, so a row with a single poster gets only the left
        // margin; middle cells reset both margins to 0 because a recycled holder may have been
        // first or last before.
        if (isFirst()) {
            UIHelper.setMargins(holder.followContainer, SET_LAYOUT_LEFT, 0, 0, 0);
        } else if (isLast()) {
            UIHelper.setMargins(holder.followContainer, 0, 0, SET_LAYOUT_RIGHT, 0);
        } else {
            UIHelper.setMargins(holder.followContainer, 0, 0, 0, 0);
        }
        // The whole container forwards clicks to the listener getOnItemClickListener returns.
        holder.followContainer.setOnClickListener(getOnItemClickListener());
    }

    @Override
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2703, (short) 6);
        if (redirector != null) {
            return redirector.redirect((short) 6, this);
        }
        // Reads the impression without a null or type check, so the origin data must be a
        // FollowActorItem here just as in bindView.
        return ((FollowActorItem) mModel.mOriginData).impression;
    }

    /**
     * Fields are filled from the ids in the constructor and are not assigned here when a
     * redirector handles construction.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewGroup followContainer;
        public LiteImageView followPosterView;
        public TextView markText;
        public LottieAnimationView livingAnim;
        //标签
        public MarkLabelView markLabelView;
        public ViewHolder(View itemView) {
            super(itemView);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2702, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, itemView);
                return;
            }
            this.followContainer = itemView.findViewById(R.id.follow_container);
            this.followPosterView = itemView.findViewById(R.id.fllow_poster_view);
            this.markText = itemView.findViewById(R.id.mark_text);
            this.livingAnim = itemView.findViewById(R.id.living_anim);
            this.markLabelView = itemView.findViewById(R.id.poster_marklabel);
        }
    }
}
