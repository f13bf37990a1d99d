/*
 * Binds one right-poster card inside a feed list. getLayoutId and createHolder supply the layout
 * and a ViewHolder that finds its title, content, image and mark-label views once. bindView fills
 * those views from mModel.mOriginData.rightPosterItem.poster and sizes the card from the screen's
 * shorter side. bindAction and getImpression hand the poster's click action and impression data to
 * the framework. Every method first asks PatchRedirectCenter for a redirector under class id 3190
 * (3189 for the holder) and a per-method index, and when one is returned the call goes to it
 * instead of the code that follows.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.model.TVRightPosterModel;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ui.mark.MarkLabel;
import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import app.image.request.ImageRequestBuilder2;

/**
 * Card item that shows a single ONATVRightPosterItem.
 */
public class TVRightPosterItem extends SimpleItem<TVRightPosterModel> {

    public static final String TAG = "TVRightPosterItem";

    /**
     * super(model) always runs before the redirector is consulted, and there is no return after
     * redirect, so a redirector can only add to construction.
     */
    public TVRightPosterItem(TVRightPosterModel model) {
        super(model);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3190, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }

    @Override
    public int getLayoutId() {
        // The redirector's result is cast to Integer and unboxed, so a redirector for index 2 must
        // return a non-null Integer.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3190, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return R.layout.item_tv_right_poster;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3190, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, view);
        }
        // bindView casts its holder back to this ViewHolder type, so the two methods must stay in
        // step.
        return new ViewHolder(view);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3190, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, holder, Integer.valueOf(position), payloads});
            return;
        }
        ViewHolder h = (ViewHolder) holder;
        // mOriginData itself must be non-null here. When rightPosterItem or its poster is missing,
        // the text, image and labels are not touched, but the sizing and margins below still run.
        if (mModel.mOriginData.rightPosterItem != null && mModel.mOriginData.rightPosterItem.poster != null) {
            ONAViewHelper.bindTextInfo(h.mTitleTV, mModel.mOriginData.rightPosterItem.poster.firstLine);
            ONAViewHelper.bindTextInfo(h.mContentTV, mModel.mOriginData.rightPosterItem.poster.secondLine);

            ImageRequestBuilder2.create()
                                .loadString(h.mLiteImageView, mModel.mOriginData.rightPosterItem.poster.imageUrl)
                                .setRoundedCorners(UIHelper.getDimensionPixelSizeById(R.dimen.d06))
                                .execute();

            // Hiding the label view with GONE when the decor list is empty keeps labels from an
            // earlier bind of the same holder off this card.
            if (Utils.isEmpty(mModel.mOriginData.rightPosterItem.decorList)) {
                UIHelper.setViewVisibility(h.mMarkLabelView, View.GONE);
            } else {
                UIHelper.setViewVisibility(h.mMarkLabelView, View.VISIBLE);
                ArrayList<MarkLabel> markLabelList = ONAViewHelper.buildDecorList(mModel.mOriginData.rightPosterItem.decorList);
                h.mMarkLabelView.setLabelAttr(markLabelList);
            }
        }
        // Two cards share the screen's shorter side minus the d40 dimension, so the width does not
        // change with rotation. For example, a 1080 px side with d40 at 80 px gives (1080 - 80) /
        // 2 = 500 px, with integer division dropping any remainder.
        int itemWidth = (UIHelper.getScreenMinSide(h.itemView.getContext()) - UIHelper.getDimensionPixelSizeById(R.dimen.d40)) / 2;
        UIHelper.setLayoutSize(h.rootView, itemWidth, -100);
        // The image and the label overlay get the same box, 0.559 of the width tall; for a 500 px
        // card that is (int) 279.5 = 279 px.
        UIHelper.setLayoutSize(h.mLiteImageView, itemWidth, (int) (itemWidth * 0.559f));
        UIHelper.setLayoutSize(h.mMarkLabelView, itemWidth, (int) (itemWidth * 0.559f));
        // First and last cards take the wg dimension on their outer edge and d04 on the inner one,
        // and middle cards take d04 on both. isFirst is tested first, so a lone card gets the
        // first-card margins.
        if (isFirst()) {
            UIHelper.setMargins(h.rootView,
                    UIHelper.getDimensionPixelSizeById(R.dimen.wg),
                    -100,
                    UIHelper.getDimensionPixelSizeById(R.dimen.d04),
                    -100);
        } else if (isLast()) {
            UIHelper.setMargins(h.rootView,
                    UIHelper.getDimensionPixelSizeById(R.dimen.d04),
                    0,
                    UIHelper.getDimensionPixelSizeById(R.dimen.wg),
                    -100);
        } else {
            UIHelper.setMargins(h.rootView,
                    UIHelper.getDimensionPixelSizeById(R.dimen.d04),
                    -100,
                    UIHelper.getDimensionPixelSizeById(R.dimen.d04),
                    -100);
        }

    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3190, (short) 6);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 6, this);
        }
        // getViewType uses index 6 and bindAction uses index 5, so indexes do not follow
        // declaration order and a redirector must match on the index itself.
        return ItemViewTypes.TV_RIGHT_POSTER_ITEM;
    }

    @Override
    public void bindAction(HashMap<Integer, Object> bundle) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3190, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, bundle);
            return;
        }
        // The action is keyed by the container's view id, the same view ViewHolder keeps as
        // rootView. Nothing is put when any link of the chain is null.
        if (mModel.mOriginData != null
                && mModel.mOriginData.rightPosterItem != null
                && mModel.mOriginData.rightPosterItem.poster != null
                && mModel.mOriginData.rightPosterItem.poster.action != null) {
            bundle.put(R.id.tv_right_poster_container, mModel.mOriginData.rightPosterItem.poster.action);
        }
    }

    @Override
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3190, (short) 7);
        if (redirector != null) {
            return redirector.redirect((short) 7, this);
        }
        // Returns null when there is no poster; mOriginData is assumed non-null.
        if (mModel.mOriginData.rightPosterItem != null && mModel.mOriginData.rightPosterItem.poster != null) {
            return mModel.mOriginData.rightPosterItem.poster.impression;
        }
        return null;
    }

    /**
     * Caches the five views of one inflated layout so each bind avoids findViewById; when a
     * redirector handles construction the fields stay null.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewGroup rootView;

        public TextView mTitleTV;

        public TextView mContentTV;

        public LiteImageView mLiteImageView;

        public MarkLabelView mMarkLabelView;

        public ViewHolder(View view) {
            super(view);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3189, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, view);
                return;
            }
            rootView = (ViewGroup) view.findViewById(R.id.tv_right_poster_container);
            mTitleTV = (TextView) view.findViewById(R.id.tv_right_poster_title_tv);
            mContentTV = (TextView) view.findViewById(R.id.tv_right_poster_content_tv);
            mLiteImageView = (LiteImageView) view.findViewById(R.id.tv_right_poster_iv);
            mMarkLabelView = (MarkLabelView) view.findViewById(R.id.tv_right_poster_marklabel);
        }
    }
}
