/*
 * Renders one poster card of the circle home board: it loads the poster image, routes taps to the
 * poster's action, draws its decoration labels and sizes the card from the screen width.
 * createHolder finds the four views once, and bindView fills and sizes them on each bind.
 * getImpression hands the poster's impression data to the SimpleItem base class in place of its
 * default. Every method, including the ViewHolder constructor and the click listener, first offers
 * the call to a PatchRedirectCenter redirector under class number 2625, 2624 or 2623, and runs its
 * own body only when none is returned.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.datamodel.cctvjce.CircleHomeLoopBoardItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.route2.ActionUtils;
import app.ui.mark.MarkLabel;
import app.image.request.ImageRequestBuilder2;
import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;

public class CircleHomePageLoopBoardItem extends SimpleItem<CircleHomePageLoopBoardItemModel> {
    public CircleHomePageLoopBoardItem(CircleHomePageLoopBoardItemModel model) {
        super(model);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2625, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2625, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, view);
        }
        return new CircleHomePageLoopBoardItem.ViewHolder(view);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payload) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2625, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, holder, Integer.valueOf(position), payload});
            return;
        }
        ViewHolder viewHolder = (ViewHolder) holder;
        // Without a poster wrapper nothing is bound, so a recycled holder keeps its previous
        // image, listener and size.
        if (mModel == null || ((CircleHomeLoopBoardItem) mModel.mOriginData) == null || ((CircleHomeLoopBoardItem) mModel.mOriginData).poster == null) {
            return;
        }
        // Both the image and the click handling need the inner poster; if it is null the card gets
        // neither, and a reused holder keeps its old listener.
        if (((CircleHomeLoopBoardItem) mModel.mOriginData).poster.poster != null) {
            // An empty URL skips the request entirely, so the view keeps whatever image it already
            // held.
            if (!TextUtils.isEmpty(((CircleHomeLoopBoardItem) mModel.mOriginData).poster.poster.imageUrl)) {
                ImageRequestBuilder2.create()
                        .setError(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                        .setPlaceholder(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                        .loadString(viewHolder.mPosterView, ((CircleHomeLoopBoardItem) mModel.mOriginData).poster.poster.imageUrl)
                        .setRoundedCorners(AppUIUtils.dip2px(6))
                        .setCacheEnabled(true)
                        .execute();
            }
            // The listener reads mModel when tapped, not when bound, so it dispatches the action
            // of whatever data the item holds at click time.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                {
                    IPatchRedirector listenerRedirector = PatchRedirectCenter.getRedirector(2623, (short) 1);
                    if (listenerRedirector != null) {
                        listenerRedirector.redirect((short) 1, this, CircleHomePageLoopBoardItem.this, viewHolder);
                    }
                }

                @Override
                public void onClick(View v) {
                    IPatchRedirector listenerRedirector = PatchRedirectCenter.getRedirector(2623, (short) 2);
                    if (listenerRedirector != null) {
                        listenerRedirector.redirect((short) 2, this, v);
                        return;
                    }
                    if (((CircleHomeLoopBoardItem) mModel.mOriginData).poster.poster.action != null) {
                        ActionUtils.dispatchAction(viewHolder.itemView.getContext(), ((CircleHomeLoopBoardItem) mModel.mOriginData).poster.poster.action);
                    }
                    // The click goes to EventCollector after any dispatch, including when the
                    // poster has no action.
                    EventCollector.getInstance().onViewClicked(v);
                }
            });
        }
        // Labels show only for a non-empty decorList; otherwise the label view is hidden so older
        // labels do not stay on a reused card.
        if (Utils.isEmpty(((CircleHomeLoopBoardItem) mModel.mOriginData).poster.decorList)) {
            UIHelper.setViewVisibility(viewHolder.mPosterMarkLabel, View.GONE);
        } else {
            UIHelper.setViewVisibility(viewHolder.mPosterMarkLabel, View.VISIBLE);
            ArrayList<MarkLabel> markLabels = ONAViewHelper.buildDecorList(((CircleHomeLoopBoardItem) mModel.mOriginData).poster.decorList);
            viewHolder.mPosterMarkLabel.setLeftBottomOrientation(1);
            viewHolder.mPosterMarkLabel.setReverseLabelAttr(markLabels);
        }

        // mImageView is clipped to 6dp rounded corners, the same radius used for the poster image.
        UIHelper.setRoundRectOutline(viewHolder.mImageView, AppUIUtils.dip2px(6));
        Context context = holder.itemView.getContext();
        int screenWidth = UIHelper.getContextScreenWidth(context);
        // Width is half of what is left after taking 12dp twice and 8dp twice from the screen
        // width, and height keeps a 16:9 ratio with the division done first. On a 1080px screen at
        // 3px per dp: (1080 - 36*2 - 24*2) / 2 = 480, then 480 / 16 * 9 = 270. A width of 487
        // would also give 270, because 487 / 16 truncates to 30.
        int width = (screenWidth - UIHelper.dpToPx(context, 12) * 2 - UIHelper.dpToPx(context, 8) * 2) / 2;
        int height = width / 16 * 9;
        UIHelper.setLayoutSize(viewHolder.mContainer, width, height);
        // mImageView gets the full card width but only half its height; 270 becomes 135.
        UIHelper.setLayoutSize(viewHolder.mImageView, width, height / 2);
        // -100 leaves the corresponding dimension or margin unchanged
        UIHelper.setLayoutSize(viewHolder.mPosterView, -100, height);
        // Only the last card gets a 16dp right margin; the other three margins are left as they
        // are.
        if (isLast()) {
            UIHelper.setMargins(viewHolder.mContainer, -100, -100, AppUIUtils.dip2px(16), -100);
        }
    }

    /**
     * Adds nothing to the base class mapping; the override only lets the redirector take the call.
     */
    @Override
    public void bindElement(View view, HashMap<View, String> map) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2625, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, view, map);
            return;
        }
        super.bindElement(view, map);
    }

    @Override
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2625, (short) 5);
        if (redirector != null) {
            return redirector.redirect((short) 5, this);
        }
        // Walks the model down to the inner poster. When every link exists, that poster's
        // impression is returned even if the field itself is null; otherwise the base class value
        // is used.
        if (mModel != null && ((CircleHomeLoopBoardItem) mModel.mOriginData) != null && ((CircleHomeLoopBoardItem) mModel.mOriginData).poster != null && ((CircleHomeLoopBoardItem) mModel.mOriginData).poster.poster != null) {
            return ((CircleHomeLoopBoardItem) mModel.mOriginData).poster.poster.impression;
        }
        return super.getImpression();
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2625, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return R.layout.item_circie_home_live_card;
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2625, (short) 7);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 7, this);
        }
        return ItemViewTypes.CIRCLE_HOME_LOOP_BOARD;
    }

    /**
     * Holds the container, the poster image, the label view and the rounded image, found once per
     * inflated card; they stay null if the redirector takes over construction.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewGroup mContainer;
        public LiteImageView mPosterView;
        public MarkLabelView mPosterMarkLabel;
        public ImageView mImageView;

        public ViewHolder(View itemView) {
            super(itemView);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2624, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, itemView);
                return;
            }
            mContainer = itemView.findViewById(R.id.container);
            mPosterView = itemView.findViewById(R.id.poster_view);
            mPosterMarkLabel = itemView.findViewById(R.id.poster_mark_label);
            mImageView = itemView.findViewById(R.id.circle_home_bg_black);
        }
    }
}
