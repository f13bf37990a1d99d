/*
 * Renders a search-result live entry as a poster image with three text lines and an optional mark
 * label. SearchLiveModModel holds the data and creates this item, and bindView fills the lines,
 * loads the poster with rounded corners and shows or hides the label. bindAction registers the
 * poster's click action on the container, and getImpression returns the poster's impression for
 * reporting.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.datamodel.cctvjce.ONASearchLiveMod;

import java.util.HashMap;
import java.util.List;

import app.feed.model.SimpleItem;
import app.image.request.ImageRequestBuilder2;

public class SearchLiveMod extends SimpleItem<SearchLiveModModel> {

    public static final String TAG = "SearchLiveMod";

    public SearchLiveMod(SearchLiveModModel data) {
        super(data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_search_live_left_pic_right_3_line;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        return new TextViewHolder(view);
    }

    @Override
    public int getViewType() {
        // RecyclerView recycles holders only between items with equal view types, so this fixed
        // value ties reused holders to this layout and TextViewHolder.
        return 46;
    }

    @Override
    public void bindAction(HashMap<Integer, Object> actionMap) {
        // Any exception while reading the nested poster action chain is caught and only printed,
        // so the action is left out of the map and no exception leaves this method.
        try {
            if (mModel.mOriginData.poster.poster.action != null && !TextUtils.isEmpty(mModel.mOriginData.poster.poster.action.url)) {
                actionMap.put(R.id.container, mModel.mOriginData.poster.poster.action);
            }
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        TextViewHolder vh = (TextViewHolder) holder;
        ONAViewHelper.bindTextInfo(vh.firstLineTextView, mModel.mOriginData.poster.poster.firstLine);
        ONAViewHelper.bindTextInfo(vh.secondLineTextView, mModel.mOriginData.poster.poster.secondLine);
        ONAViewHelper.bindTextInfo(vh.thirdLineTextView, mModel.mOriginData.poster.poster.thirdLine);
        // The poster loads from the poster's imageUrl with rounded corners of 6dp, converted to
        // pixels by dip2px.
        ImageRequestBuilder2.create()
                .loadString(vh.posterView, mModel.mOriginData.poster.poster.imageUrl)
                .setRoundedCorners(AppUtils.dip2px(6.0f))
                .execute();
        // A non-null, non-empty decorList shows the label with attributes built from the list;
        // null or empty hides it. Both branches set visibility, so a recycled holder never keeps a
        // previous item's label state.
        if (mModel.mOriginData.poster.decorList != null && mModel.mOriginData.poster.decorList.size() > 0) {
            vh.posterMarklabel.setVisibility(View.VISIBLE);
            vh.posterMarklabel.setLabelAttr(ONAViewHelper.buildDecorList(mModel.mOriginData.poster.decorList));
        } else {
            vh.posterMarklabel.setVisibility(View.GONE);
        }
    }

    /**
     * Caches the poster, mark label and three text views, looked up once by id, for reuse on every
     * bind.
     */
    public static class TextViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public LiteImageView posterView;
        public MarkLabelView posterMarklabel;
        public TextView firstLineTextView;
        public TextView secondLineTextView;
        public TextView thirdLineTextView;

        public TextViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.container);
            posterView = itemView.findViewById(R.id.poster_view);
            posterMarklabel = itemView.findViewById(R.id.poster_marklabel);
            firstLineTextView = itemView.findViewById(R.id.first_line_text_view);
            secondLineTextView = itemView.findViewById(R.id.second_line_text_view);
            thirdLineTextView = itemView.findViewById(R.id.third_line_text_view);

        }
    }

    @Override
    public Object getImpression() {
        // Hands the poster's impression data to the superclass's reporting code.
        return mModel.mOriginData.poster.poster.impression;
    }
}
