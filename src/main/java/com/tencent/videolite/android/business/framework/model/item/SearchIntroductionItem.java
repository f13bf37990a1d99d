/*
 * Binds a search-result introduction card in a RecyclerView list. SearchIntroductionItemModel
 * holds the server data and creates this item, and getLayoutId and createHolder supply the layout
 * and the ViewHolder. bindView then reads mModel.mOriginData to load a background image and a main
 * poster image, and to fill two text lines plus an optional follow count and heat count.
 * bindAction registers the poster's click action against the container view. bindElement and
 * getImpression both hand the poster's impression data to the reporting code in the superclass.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.datamodel.cctvjce.ONASearchIntroductionItem;

import java.util.HashMap;
import java.util.List;

import app.feed.model.SimpleItem;
import app.image.request.ImageRequestBuilder2;

public class SearchIntroductionItem extends SimpleItem<SearchIntroductionItemModel> {

    public SearchIntroductionItem(SearchIntroductionItemModel data) {
        super(data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_search_introduction;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getViewType() {
        // RecyclerView reuses a holder only between items that report the same view type, so this
        // fixed value ties recycled holders to this layout and its ViewHolder class.
        return 122;
    }

    @Override
    public void bindAction(HashMap<Integer, Object> actionMap) {
        // The action is put in the map only when it is non-null and has a non-empty url, so a card
        // without a target gets no click action on its container.
        if (mModel.mOriginData.poster.poster.action != null && !TextUtils.isEmpty(mModel.mOriginData.poster.poster.action.url)) {
            actionMap.put(R.id.container, mModel.mOriginData.poster.poster.action);
        }
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        ViewHolder vh = (ViewHolder) holder;
        // Without a model, nothing is bound; the cast above does not touch the model, so it is
        // safe to run first.
        if (mModel == null) {
            return;
        }
        //背景
        ImageRequestBuilder2.create()
                .setError(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                .setPlaceholder(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                .loadString(vh.bgImg, mModel.mOriginData.bgImageUrl)
                .execute();
        // 主图
        if (mModel.mOriginData.isRound) {
            // A round poster loads with CENTER_CROP and then gets a rounded-rect outline of 32dp,
            // converted to pixels by dip2px; the else branch loads the same image the same way but
            // without the outline.
            ImageRequestBuilder2.create()
                    .loadStringWithScale(vh.mainImg, mModel.mOriginData.poster.poster.imageUrl, ImageView.ScaleType.CENTER_CROP)
                    .setError(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                    .setPlaceholder(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                    .execute();
            UIHelper.setRoundRectOutline(vh.mainImg, AppUIUtils.dip2px(32f));
        } else {
            ImageRequestBuilder2.create()
                    .setError(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                    .setPlaceholder(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                    .loadStringWithScale(vh.mainImg, mModel.mOriginData.poster.poster.imageUrl, ImageView.ScaleType.CENTER_CROP)
                    .execute();
        }
        // bindTextInfo fills each TextView from the poster's firstLine and secondLine text info.
        ONAViewHelper.bindTextInfo(vh.introduceLine1, mModel.mOriginData.poster.poster.firstLine);
        ONAViewHelper.bindTextInfo(vh.introduceLine2, mModel.mOriginData.poster.poster.secondLine);

        // The tag row is shown when at least one of followText or heatText is non-null with
        // non-empty text. For example, followText null and heatText with text gives a visible
        // container, a hidden followCnt and a bound heat row.
        if ((mModel.mOriginData.followText != null && !TextUtils.isEmpty(mModel.mOriginData.followText.text))
                || (mModel.mOriginData.heatText != null && !TextUtils.isEmpty(mModel.mOriginData.heatText.text))) {
            UIHelper.setViewVisibility(vh.tagCntContainer, View.VISIBLE);
        } else {
            UIHelper.setViewVisibility(vh.tagCntContainer, View.GONE);
        }

        // followCnt is hidden only when its own text is missing; otherwise bindTextInfo fills it
        // inside the visible tag row.
        if (mModel.mOriginData.followText != null && !TextUtils.isEmpty(mModel.mOriginData.followText.text)) {
            ONAViewHelper.bindTextInfo(vh.followCnt, mModel.mOriginData.followText);
        } else {
            UIHelper.setViewVisibility(vh.followCnt, View.GONE);
        }

        // Heat text present means the heat count is bound and both flanking icons are requested.
        // Each icon hides itself if its load fails, so a missing icon url does not leave a
        // placeholder beside the count.
        if (mModel.mOriginData.heatText != null && !TextUtils.isEmpty(mModel.mOriginData.heatText.text)) {
            ONAViewHelper.bindTextInfo(vh.heatCnt, mModel.mOriginData.heatText);

            // 热度左
            ImageRequestBuilder2.create()
                    .loadStringWithScale(vh.heatLeftIv, mModel.mOriginData.heatLeftIconUrl, ImageView.ScaleType.FIT_XY)
                    .setError(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                    .setPlaceholder(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                    .setListener(new ImageRequestBuilder2.ImageLoadListener() {
                        @Override
                        public void onStart(String key, ImageRequestBuilder2.ImageLoadRequest request) {
                        }

                        @Override
                        public void onSuccess(String key, ImageRequestBuilder2.ImageLoadRequest request, ImageRequestBuilder2.LoadResult result, Bitmap bitmap) {
                        }

                        @Override
                        public void onFailure(String key, ImageRequestBuilder2.ImageLoadRequest request, ImageRequestBuilder2.LoadResult result) {
                            // Hiding the icon is posted through HandlerUtils rather than done
                            // inline in the loader callback, so the visibility change runs as a
                            // separate posted task.
                            HandlerUtils.post(() -> {
                                UIHelper.setViewVisibility(vh.heatLeftIv, View.GONE);
                            });
                        }
                    })
                    .execute();

            //热度右
            ImageRequestBuilder2.create()
                    .loadStringWithScale(vh.heatRightIv, mModel.mOriginData.heatRightIconUrl, ImageView.ScaleType.FIT_XY)
                    .setError(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                    .setPlaceholder(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                    .setListener(new ImageRequestBuilder2.ImageLoadListener() {
                        @Override
                        public void onStart(String key, ImageRequestBuilder2.ImageLoadRequest request) {
                        }

                        @Override
                        public void onSuccess(String key, ImageRequestBuilder2.ImageLoadRequest request, ImageRequestBuilder2.LoadResult result, Bitmap bitmap) {
                        }

                        @Override
                        public void onFailure(String key, ImageRequestBuilder2.ImageLoadRequest request, ImageRequestBuilder2.LoadResult result) {
                            // Same posted hide as the left icon, applied to heatRightIv when the
                            // right icon fails to load.
                            HandlerUtils.post(() -> {
                                UIHelper.setViewVisibility(vh.heatRightIv, View.GONE);
                            });
                        }
                    })
                    .execute();
        } else {
            // With no heat text, the whole heat row, icons included, is hidden. The follow count
            // can still show in the tag container on its own.
            UIHelper.setViewVisibility(vh.heatCntContainer, View.GONE);
        }
    }

    /**
     * Looks up each child view once by id when the holder is created, so every later bindView
     * reuses these fields instead of searching the view tree.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout container;
        public LiteImageView bgImg;
        public LiteImageView mainImg;
        public TextView introduceLine1;
        public TextView introduceLine2;
        public LinearLayout tagCntContainer;
        public TextView followCnt;
        public LinearLayout heatCntContainer;
        public LiteImageView heatLeftIv;
        public TextView heatCnt;
        public LiteImageView heatRightIv;

        public ViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.container);
            bgImg = itemView.findViewById(R.id.bg_img);
            mainImg = itemView.findViewById(R.id.main_img);
            introduceLine1 = itemView.findViewById(R.id.introduce_line_1);
            introduceLine2 = itemView.findViewById(R.id.introduce_line_2);
            followCnt = itemView.findViewById(R.id.follow_cnt);
            heatCnt = itemView.findViewById(R.id.heat_cnt);
            heatLeftIv = itemView.findViewById(R.id.heat_left_iv);
            heatRightIv = itemView.findViewById(R.id.heat_right_iv);
            heatCntContainer = itemView.findViewById(R.id.heat_cnt_container);
            tagCntContainer = itemView.findViewById(R.id.tag_cnt_container);

        }
    }

    @Override
    public void bindElement(View rootView, HashMap<View, String> elementMap) {
        super.bindElement(rootView, elementMap);
        // The superclass adds its entries first; the root view is then mapped to the poster
        // impression's reportKey.
        elementMap.put(rootView, mModel.mOriginData.poster.poster.impression.reportKey);
    }

    @Override
    public Object getImpression() {
        // Returns the same impression object whose reportKey bindElement uses.
        return mModel.mOriginData.poster.poster.impression;
    }
}
