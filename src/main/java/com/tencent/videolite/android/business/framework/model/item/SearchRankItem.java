/*
 * Binds one ranking entry from a search hot list into a recycled list row. The row shows either a
 * rank image or a styled rank-number text on the left, the entry title, and an optional state
 * image on the right. Clicks on the row container go to the item click listener. The action is
 * published under the container's id so that the listener's host can resolve it. Impression data
 * and an element tag are also exposed.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.qqlive.utils.AndroidUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.model.SearchRankModel;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;

import java.util.HashMap;
import java.util.List;

import app.feed.model.SimpleItem;
import app.gesture.TextViewHelper;
import app.image.request.ImageRequestBuilder2;

public class SearchRankItem extends SimpleItem<SearchRankModel> {
    public SearchRankItem(SearchRankModel model) {
        super(model);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_search_rank;
    }

    @Override
    public int getViewType() {
        return 16;
    }

    @Override
    public void bindView(final RecyclerView.ViewHolder holder, int position, List payloads) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // A recycled holder keeps the previous entry's state, so both branches set visibility
        // explicitly. INVISIBLE keeps the image's layout space even when no URL is given.
        if (mModel.mOriginData.rightImage != null && !TextUtils.isEmpty(mModel.mOriginData.rightImage.url)) {
            UIHelper.setViewVisibility(viewHolder.rankState, View.VISIBLE);
            ImageRequestBuilder2.create()
                    .loadString(viewHolder.rankState, mModel.mOriginData.rightImage.url)
                    .execute();
        } else {
            UIHelper.setViewVisibility(viewHolder.rankState, View.INVISIBLE);
        }

        // A left image with a non-empty URL replaces the rank number. GONE removes the hidden
        // view's space, so only one of the two takes room.
        if (mModel.mOriginData.leftImage != null && !TextUtils.isEmpty(mModel.mOriginData.leftImage.url)) {
            UIHelper.setViewVisibility(viewHolder.rankNumImage, View.VISIBLE);
            UIHelper.setViewVisibility(viewHolder.rankNum, View.GONE);
            ImageRequestBuilder2.create()
                    .loadString(viewHolder.rankNumImage, mModel.mOriginData.leftImage.url)
                    .execute();
        } else {
            UIHelper.setViewVisibility(viewHolder.rankNumImage, View.GONE);
            UIHelper.setViewVisibility(viewHolder.rankNum, View.VISIBLE);
            viewHolder.rankNum.setTextColor(Color.parseColor("#c4c4c4"));
            ONAViewHelper.bindTextInfo(viewHolder.rankNum, mModel.mOriginData.position);
            // The typeface is created on every bind of a text-rank row. It is then set before the
            // weight of 500 is applied to it.
            Typeface tf = AndroidUtils.createTypeface(viewHolder.rankNum.getContext(), "fonts/Oswald-Medium.ttf");
            viewHolder.rankNum.setTypeface(tf, Typeface.NORMAL);
            TextViewHelper.setBoldWeight(viewHolder.rankNum, 500);
        }

        // Title and its text are dereferenced without a check, so the model must always carry a
        // title.
        viewHolder.rankName.setText(mModel.mOriginData.title.text);
        viewHolder.container.setOnClickListener(getOnItemClickListener());
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        return new ViewHolder(itemView);
    }


    /**
     * Views are looked up once when the holder is created and then reused on every bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewGroup container;
        public SimpleDraweeView rankNumImage;
        public TextView rankNum;
        public TextView rankName;
        public SimpleDraweeView rankState;

        public ViewHolder(View itemView) {
            super(itemView);
            container = (ViewGroup) itemView.findViewById(R.id.container);
            rankNumImage = (SimpleDraweeView) itemView.findViewById(R.id.rank_num_image);
            rankNum = (TextView) itemView.findViewById(R.id.rank_num);
            rankName = (TextView) itemView.findViewById(R.id.rank_name);
            rankState = (SimpleDraweeView) itemView.findViewById(R.id.rank_state);
        }
    }

    @Override
    public Object getImpression() {
        return mModel.mOriginData.impression;
    }

    @Override
    public void bindAction(HashMap<Integer, Object> map) {
        // An action is registered only when it has a non-empty URL. Entries without one add
        // nothing to the map.
        if (mModel.mOriginData != null && mModel.mOriginData.action != null && !TextUtils.isEmpty(mModel.mOriginData.action.url)) {
            map.put(R.id.container, mModel.mOriginData.action);
        }
    }

    @Override
    public void bindElement(View view, HashMap<View, String> map) {
        // The tag is put after the super call, so it replaces any value that super stored for the
        // same view key.
        super.bindElement(view, map);
        map.put(view, "search_hot_bar");
    }
}
