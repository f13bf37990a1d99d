/*
 * Displays one entry of a search program ranking as a row. SearchProgramRankModel wraps the
 * ONASearchProgramRankItem, and bindView copies its rank badge, rank number or image, title,
 * subtitle, cover, mark labels and tag chips into the ViewHolder. Clicks are handled by a listener
 * set on the container during bindView, not through bindAction, which is left empty. Every
 * optional part is shown or hidden on each bind, because holders are recycled across rows with
 * different data.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.qqlive.utils.AndroidUtils;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.datamodel.cctvjce.ONASearchProgramRankItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.image.request.ImageRequestBuilder2;
import app.feed.model.SimpleItem;
import app.gesture.TextViewHelper;
import app.dialog.SafeClickListener;
import app.ui.mark.MarkLabel;
import app.route2.ActionUtils;

public class SearchProgramRankItem extends SimpleItem<SearchProgramRankModel> {


    public SearchProgramRankItem(SearchProgramRankModel model) {
        super(model);
    }

    @Override
    public void bindAction(HashMap<Integer, Object> actionList) {
    }

    @Override
    public void bindElement(View view, HashMap<View, String> actionList) {
        super.bindElement(view, actionList);
        actionList.put(view, "search_hot_video_bar");
    }


    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        ViewHolder orgHolder = (ViewHolder) holder;
        // Without a poster and its inner poster, the method returns before touching any view. The
        // holder then keeps whatever an earlier bind put in it, including its click listener.
        if (mModel.mOriginData.poster == null || mModel.mOriginData.poster.poster == null) {
            return;
        }
        if (mModel.mOriginData.rightImage != null && !TextUtils.isEmpty(mModel.mOriginData.rightImage.url)) {
            UIHelper.setViewVisibility(orgHolder.rankState, View.VISIBLE);
            ImageRequestBuilder2.create()
                    .loadString(orgHolder.rankState, mModel.mOriginData.rightImage.url)
                    .execute();
        } else {
            // INVISIBLE rather than GONE keeps the badge's space in the layout when there is no
            // right image URL.
            UIHelper.setViewVisibility(orgHolder.rankState, View.INVISIBLE);
        }

        // A left image URL replaces the text rank number. The two views are toggled as a pair, so
        // exactly one of them is visible after every bind.
        if (mModel.mOriginData.leftImage != null && !TextUtils.isEmpty(mModel.mOriginData.leftImage.url)) {
            UIHelper.setViewVisibility(orgHolder.rankNumImage, View.VISIBLE);
            UIHelper.setViewVisibility(orgHolder.rankNum, View.GONE);
            ImageRequestBuilder2.create()
                    .loadString(orgHolder.rankNumImage, mModel.mOriginData.leftImage.url)
                    .execute();
        } else {
            UIHelper.setViewVisibility(orgHolder.rankNumImage, View.GONE);
            UIHelper.setViewVisibility(orgHolder.rankNum, View.VISIBLE);

            // Color, font and weight are set again on every fallback bind. The typeface is loaded
            // from the given font path and applied as bold before the weight of 500 is set.
            orgHolder.rankNum.setTextColor(Color.parseColor("#c4c4c4"));
            ONAViewHelper.bindTextInfo(orgHolder.rankNum, mModel.mOriginData.position);
            Typeface typface = AndroidUtils.createTypeface(orgHolder.rankNum.getContext(), "fonts/Oswald-Medium.ttf");
            orgHolder.rankNum.setTypeface(typface, Typeface.BOLD);
            TextViewHelper.setBoldWeight(orgHolder.rankNum, 500);
        }

        ONAViewHelper.bindTextInfo(orgHolder.title, mModel.mOriginData.poster.poster.firstLine);

        ONAViewHelper.bindTextInfo(orgHolder.subtitle, mModel.mOriginData.poster.poster.secondLine);

        ImageRequestBuilder2.create().setError(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                .setPlaceholder(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                .loadString(orgHolder.rankCover, mModel.mOriginData.poster.poster.imageUrl)
                .execute();
        UIHelper.setRoundRectOutline(orgHolder.rankCover,
                AppUIUtils.dip2px(6.0f));
        // Labels appear only when decorList is non-null and non-empty; otherwise the view is set
        // to GONE so labels from an earlier row do not remain.
        if (mModel.mOriginData.poster.decorList != null && !Utils.isEmpty(mModel.mOriginData.poster.decorList)) {
            ArrayList<MarkLabel> list = ONAViewHelper.buildDecorList(mModel.mOriginData.poster.decorList);
            orgHolder.markLabelView.setLabelAttr(list, AppUIUtils.dip2px(14.0f));
            UIHelper.setViewVisibility(orgHolder.markLabelView, View.VISIBLE);
        } else {
            UIHelper.setViewVisibility(orgHolder.markLabelView, View.GONE);
        }

        if (mModel.mOriginData.tags != null && !mModel.mOriginData.tags.isEmpty()) {
            // a recycled holder may have hidden the container for an item without tags
            orgHolder.tagsContainer.setVisibility(View.VISIBLE);
            // Old chips are removed first; without this, each rebind of a recycled holder would
            // append its tags after the ones already there.
            orgHolder.tagsContainer.removeAllViews();

            for (String tag : mModel.mOriginData.tags) {
                // Null or empty tags are skipped, so a list holding only empty strings leaves the
                // container visible but with no chips.
                if (TextUtils.isEmpty(tag)) {
                    continue;
                }
                TextView textView = new TextView(orgHolder.tagsContainer.getContext());
                textView.setTextColor(Color.parseColor("#747884"));
                textView.setBackgroundResource(R.drawable.bg_grey_radius2);
                textView.setTextSize(11f);
                textView.setText(tag);
                orgHolder.tagsContainer.addView(textView);

                // Margins are set after addView, once the TextView carries layout params generated
                // by the container. The 4dp goes in the third position, and padding of 4dp by 1dp
                // follows.
                UIHelper.setMargins(textView,
                        0,
                        0,
                        AppUIUtils.dip2px(4f),
                        0);
                UIHelper.setPaddingIfChanged(textView,
                        AppUIUtils.dip2px(4f),
                        AppUIUtils.dip2px(1f),
                        AppUIUtils.dip2px(4f),
                        AppUIUtils.dip2px(1f));
            }
        } else {
            orgHolder.tagsContainer.setVisibility(View.GONE);
        }

        // A new listener replaces the previous one on each bind. It reads mModel at click time and
        // dispatches the inner poster's action.
        orgHolder.container.setOnClickListener(new SafeClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                ActionUtils.dispatchAction(v.getContext(),
                        mModel.mOriginData.poster.poster.action);
            }
        });
    }


    @Override
    public RecyclerView.ViewHolder createHolder(View defaultView) {
        return new ViewHolder(defaultView);
    }

    @Override
    public Object getImpression() {
        // Returns the impression object of the inner poster, the same poster whose action the
        // container dispatches.
        return mModel.mOriginData.poster.poster.impression;
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_search_program_rank;
    }

    @Override
    public int getViewType() {
        return 198;
    }

    /**
     * Holds the row's views, found once by id so bindView can reuse them on every rebind of a
     * recycled row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewGroup container;
        public SimpleDraweeView rankNumImage;
        public TextView rankNum;
        public SimpleDraweeView rankCover;
        public TextView title;
        public TextView subtitle;
        public SimpleDraweeView rankState;
        public LinearLayout tagsContainer;
        public MarkLabelView markLabelView;

        public ViewHolder(View defaultView) {
            super(defaultView);
            container = defaultView.findViewById(R.id.container);
            rankNumImage = (SimpleDraweeView) defaultView.findViewById(R.id.rank_num_image);
            rankNum = (TextView) defaultView.findViewById(R.id.rank_num);

            rankCover = (SimpleDraweeView) defaultView.findViewById(R.id.rank_program_cover);
            title = (TextView) defaultView.findViewById(R.id.rank_program_title);
            subtitle = (TextView) defaultView.findViewById(R.id.rank_program_subtitle);
            rankState = (SimpleDraweeView) defaultView.findViewById(R.id.rank_state);

            tagsContainer = (LinearLayout) defaultView.findViewById(R.id.tags_container);
            markLabelView = (MarkLabelView) defaultView.findViewById(R.id.icon_mark_label_view);
        }
    }
}
