/*
 * Shows one match as a card in a row of match-moment cards, with a title, a status badge and a
 * tappable container. bindView sets the title, picks side margins by the card's position, paints
 * the badge from the match status, and then sizes the container by measuring the title against
 * MAX_TEXT_WIDTH. A click either posts a MatchCenterJumpEvent on EventBus, built from the URL's
 * query parameters, or dispatches the action through ActionUtils. The static widths are computed
 * once when the class loads. Each method forwards to a PatchRedirectCenter redirector first when
 * one exists for its class number and index.
 */
package com.tencent.videolite.android.business.framework.model.peltavio;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.ColorUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.ONAMatchMomentMatchItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import app.route2.ActionUtils;
import app.dialog.SafeClickListener;
import com.tencent.videolite.android.business.framework.event.MatchCenterJumpEvent;
import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import app.ui.util.UriUtils2;
import app.gesture.TextViewHelper;

/**
 * @Package com.tencent.videolite.android.business.framework.model.peltavio
 */
public class MatchMomentMatchItem extends SimpleItem<MatchMomentMatchModel> {
    public static final String TAG = "MatchMomentMatchItem";
    /**
     * Status values that setStatus compares against mOriginData.status. Any other value skips the
     * switch, so the badge keeps whatever text and colors it had before.
     */
    public static final int STATE_NOT_STARTED = 1;
    public static final int STATE_IS_LIVING = 2;
    public static final int STATE_IS_OVER = 3;
    /**
     * Prefix that marks a match center link; onNoDoubleClick tests action URLs against it with
     * startsWith.
     */
    public static final String MATCH_CENTER_PAGE_ACTION = "zalnetia://pelvania.com/PeltaVioActivity";
    /**
     * Pixel sizes set in the static block: the limit for title width, and the two container widths
     * that bindView chooses between.
     */
    public static final int MAX_TEXT_WIDTH;
    public static final int CONTAINER_BIG_WIDTH;
    public static final int CONTAINER_SMALL_WIDTH;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3720, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13);
            // the patched initializer leaves the widths at their default value
            MAX_TEXT_WIDTH = 0;
            CONTAINER_BIG_WIDTH = 0;
            CONTAINER_SMALL_WIDTH = 0;
        } else {
            // Computed once at class load by passing 80, 150 and 96 through AppUtils.dip2px.
            MAX_TEXT_WIDTH = AppUtils.dip2px(80.0f);
            CONTAINER_BIG_WIDTH = AppUtils.dip2px(150.0f);
            CONTAINER_SMALL_WIDTH = AppUtils.dip2px(96.0f);
        }
    }

    /**
     * Styles the status badge. The rounded outline of dip2px(2) and the weight of 500 are applied
     * on every call, before the text and colors are chosen. For example, status 1 shows 未开始 in
     * color_d7000f on color_FFE8E9, while status 2 shows 进行中 in white on color_d7000f.
     */
    private void setStatus(ViewHolder viewHolder) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3720, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, viewHolder);
            return;
        }
        UIHelper.setRoundRectOutline(viewHolder.status, AppUtils.dip2px(2.0f));
        TextViewHelper.setBoldWeight(viewHolder.status, 500);
        switch (mModel.mOriginData.status) {
            case STATE_NOT_STARTED: {
                viewHolder.status.setText("未开始");
                TextViewHelper.setTextColorSafe(viewHolder.status, ColorUtils.getColor(R.color.color_d7000f));
                viewHolder.status.setBackgroundColor(ColorUtils.getColor(R.color.color_FFE8E9));
                break;
            }
            case STATE_IS_LIVING: {
                viewHolder.status.setText("进行中");
                TextViewHelper.setTextColorSafe(viewHolder.status, ColorUtils.getColor(R.color.color_FFFFFF));
                viewHolder.status.setBackgroundColor(ColorUtils.getColor(R.color.color_d7000f));
                break;
            }
            case STATE_IS_OVER: {
                viewHolder.status.setText("已结束");
                TextViewHelper.setTextColorSafe(viewHolder.status, ColorUtils.getColor(R.color.color_757885));
                viewHolder.status.setBackgroundColor(ColorUtils.getColor(R.color.color_FFFFFF));
                break;
            }
        }
    }

    public MatchMomentMatchItem(MatchMomentMatchModel model) {
        super(model);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3720, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }

    /**
     * Adds the container to the element map as "match_card_sliding" after the base class has added
     * its own entries, so this id wins if the base class also mapped the container.
     */
    @Override
    public void bindElement(View rootView, HashMap<View, String> map) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3720, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, rootView, map);
            return;
        }
        super.bindElement(rootView, map);
        map.put(rootView.findViewById(R.id.container), "match_card_sliding");
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3720, (short) 2);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 2, this)).intValue();
        }
        return R.layout.item_match_moment_match;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3720, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, itemView);
        }
        return new ViewHolder(itemView);
    }

    /**
     * The cast assumes the holder came from this item's createHolder; any other ViewHolder type
     * throws here.
     */
    @Override
    public void bindView(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3720, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, holder, Integer.valueOf(position), payloads});
            return;
        }
        ViewHolder viewHolder = (ViewHolder) holder;
        ONAViewHelper.bindTextInfo(viewHolder.title, mModel.mOriginData.title);
        // isLast is checked first, so a lone card that is both first and last gets 8 on the left
        // and 12 on the right, not 12 on the left. Middle cards get only an 8 left margin. All
        // values pass through dip2px.
        if (isLast()) {
            UIHelper.setMargins(viewHolder.container, AppUtils.dip2px(8.0f), 0, AppUtils.dip2px(12.0f), 0);
        } else if (isFirst()){
            UIHelper.setMargins(viewHolder.container, AppUtils.dip2px(12.0f), 0, 0, 0);
        }else {
            UIHelper.setMargins(viewHolder.container, AppUtils.dip2px(8.0f), 0, 0, 0);
        }
        setStatus(viewHolder);
        // The raw title text is measured with the TextView's paint: a result wider than
        // MAX_TEXT_WIDTH picks CONTAINER_BIG_WIDTH, otherwise CONTAINER_SMALL_WIDTH. For example,
        // if dip2px doubled its input, the limit would be 160 px, so a title measuring 170 px
        // would get a 300 px container and one measuring 150 px would get 192 px.
        if (viewHolder.title.getPaint().measureText(mModel.mOriginData.title.text) > MAX_TEXT_WIDTH) {
            UIHelper.setLayoutSize(viewHolder.container, CONTAINER_BIG_WIDTH, -100);
        } else {
            UIHelper.setLayoutSize(viewHolder.container, CONTAINER_SMALL_WIDTH, -100);
        }
        // Each bind creates a new SafeClickListener, which replaces the one from this holder's
        // previous binding; clicks arrive in onNoDoubleClick.
        viewHolder.container.setOnClickListener(new SafeClickListener() {
            {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3718, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, this, MatchMomentMatchItem.this, viewHolder);
                }
            }

            @Override
            public void onNoDoubleClick(View v) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3718, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, v);
                    return;
                }
                // Nothing happens when the origin data is missing or the action URL is null or
                // empty; TextUtils.isEmpty covers both cases.
                if (mModel.mOriginData != null && !TextUtils.isEmpty(mModel.mOriginData.action.url)) {
                    Action action = mModel.mOriginData.action;
                    // Match center links are not opened as a page. Instead, the url's query
                    // parameters go into a MatchCenterJumpEvent passed to a_2.f().q, while all
                    // other urls go through ActionUtils.
                    if (action.url.startsWith(MATCH_CENTER_PAGE_ACTION)) {
                        Uri uri = Uri.parse(action.url);
                        // Only the query parameters collected by UriUtils2 travel with the event;
                        // the rest of the URL is not passed on.
                        Map<String, String> params = UriUtils2.getQueryParams(uri);
                        EventBus.getDefault().post(new MatchCenterJumpEvent(params));
                    } else {
                        // Any other URL goes to ActionUtils as the full Action, together with the
                        // container's context.
                        ActionUtils.dispatchAction(viewHolder.container.getContext(), mModel.mOriginData.action);
                    }
                }
            }
        });
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3720, (short) 6);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 6, this)).intValue();
        }
        return ItemViewTypes.MATCH_MOMENT_MATCH_VIEW_TYPE;
    }

    /**
     * The null check on mOriginData means an item without data reports no impression instead of
     * throwing.
     */
    @Override
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3720, (short) 7);
        if (redirector != null) {
            return redirector.redirect((short) 7, this);
        }
        if (mModel.mOriginData != null && mModel.mOriginData.impression != null) {
            return mModel.mOriginData.impression;
        }
        return null;
    }

    /**
     * Holds the three views that bindView updates. When a redirector exists for class 3719, the
     * lookups are skipped and the fields stay null unless the redirector fills them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout container;
        public TextView title;
        public TextView status;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3719, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, itemView);
                return;
            }
            container = itemView.findViewById(R.id.container);
            title = itemView.findViewById(R.id.tv_title);
            status = itemView.findViewById(R.id.tv_status);
        }
    }

}
