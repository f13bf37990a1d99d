/*
 * Binds a feed card showing a rounded poster, a rich title bar and a vertical list of episode rows
 * from the ONABigCommentVideoMod held in the model's mOriginData. bindView drives the whole card,
 * but only when a poster is present: it loads the poster and its mark labels, wires clicks, calls
 * initRichTitle for the title bar, then rebuilds the episode list. bindAction and getImpression
 * read the same poster object to supply the click action keyed to R.id.container and the
 * impression data. ViewHolder looks up the child views once per inflated layout so later binds can
 * reuse them.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.ColorUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.model.SearchJingPinModel2;
import com.tencent.videolite.android.business.framework.ui.EpisodeItemView;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.datamodel.cctvjce.InteractionButtonInfo;
import com.tencent.videolite.android.datamodel.cctvjce.ONABigCommentVideoMod;
import com.tencent.videolite.android.datamodel.cctvjce.ONARichTitleItem;

import java.util.HashMap;
import java.util.List;

import app.route2.ActionUtils;
import app.feed.model.SimpleItem;
import app.image.request.ImageRequestBuilder2;

public class BigCommentVideoModItem extends SimpleItem<SearchJingPinModel2> {

    public BigCommentVideoModItem(SearchJingPinModel2 data) {
        super(data);
    }

    /**
     * Styles the title bar from the title object and returns early, changing nothing, when it is
     * null. A nonzero height resizes the container, the background comes from the parsed bgColor,
     * and the container gets the item click listener, so all of this is reapplied on every bind.
     */
    private void initRichTitle(@NonNull ViewHolder viewHolder) {
        ONARichTitleItem rightTitle = ((ONABigCommentVideoMod) mModel.mOriginData).title;
        if (rightTitle == null) {
            return;
        }
        if (rightTitle.height != 0) {
            // 宽度传 -100 表示只修改高度
            UIHelper.setLayoutSize(viewHolder.container, -100, rightTitle.height);
        }
        String bgColor = rightTitle.bgColor;
        viewHolder.container.setBackgroundColor(ColorUtils.parseColor(bgColor));
        ONAViewHelper.bindTextInfo(viewHolder.leftTitle, rightTitle.leftTitleInfo);
        ONAViewHelper.bindTextInfo(viewHolder.rightTitle, rightTitle.rightTitleInfo);
        // Set after the text is bound, so the left title is capped at 8 ems whatever text it
        // receives.
        viewHolder.leftTitle.setMaxEms(8);
        viewHolder.container.setOnClickListener(getOnItemClickListener());
    }

    @Override
    public void bindAction(HashMap<Integer, Object> defaultActionsList) {
        // Registers an action only when a poster exists; the action itself is read from the nested
        // poster.poster object.
        if (mModel.mOriginData.poster != null) {
            // 海报点击事件
            defaultActionsList.put(R.id.container, mModel.mOriginData.poster.poster.action);
        }
    }

    @Override
    public void bindElement(View view, HashMap<View, String> elementIds) {
        // Keeps the element ids added by the base class and then tags the card root with the
        // element id video_bar.
        super.bindElement(view, elementIds);
        elementIds.put(view, "video_bar");
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void bindView(@NonNull RecyclerView.ViewHolder holder, int position, List payloads) {
        // When the poster is null the whole body below is skipped and the holder is left as it
        // was.
        final ViewHolder viewHolder = (ViewHolder) holder;

        if (mModel.mOriginData.poster != null) {
            // Loading and errors use the same placeholder, stretched with FIT_XY, and corners are
            // rounded by 6dp to match the outline set in ViewHolder.
            ImageRequestBuilder2.create().setError(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                    .setPlaceholder(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                    .setRoundedCorners(AppUtils.dip2px(6))
                    .loadString(viewHolder.poster, mModel.mOriginData.poster.poster.imageUrl).execute();

            viewHolder.poster.setOnClickListener(new View.OnClickListener(){

                @Override
                public void onClick(View v) {
                    // An exception thrown while dispatching the action is caught and ignored, so
                    // the click is still reported to EventCollector below.
                    try {
                        ActionUtils.dispatchAction(v.getContext(), mModel.mOriginData.poster.poster.action);
                    } catch (Exception e) {

                    }
                    EventCollector.getInstance().onViewClicked(v);
                }
            });

            // The mark label is shown only for a non-empty decorList and is explicitly hidden
            // otherwise, so a reused holder does not keep an earlier card's labels.
            if (mModel.mOriginData.poster != null && mModel.mOriginData.poster.decorList != null
                    && mModel.mOriginData.poster.decorList.size() > 0) {
                viewHolder.posterMarklabel.setVisibility(View.VISIBLE);
                viewHolder.posterMarklabel
                        .setLabelAttr(ONAViewHelper.buildDecorList((mModel.mOriginData.poster.decorList)));
            } else {
                viewHolder.posterMarklabel.setVisibility(View.GONE);
            }

            // 设置点击事件
            viewHolder.containerBox.setOnClickListener(getOnItemClickListener());
            // 设置标题
            initRichTitle(viewHolder);

            // The size is read from videoList directly; a count of zero hides the episode box
            // instead of showing it empty.
            int count = mModel.mOriginData.videoList.size();
            if (count > 0) {
                // 显示选集列表
                UIHelper.setViewVisibility(viewHolder.episodeBoxVerticalBox, View.VISIBLE);
                // Clears rows from a previous bind before adding new ones, because the holder can
                // be reused; without this, rows would pile up on each bind.
                viewHolder.episodeBoxVerticalBox.removeAllViews();
                for (int i = 0; i < count; i++) {
                    InteractionButtonInfo interactionButtonInfo = mModel.mOriginData.videoList.get(i);
                    EpisodeItemView episodeItemView = new EpisodeItemView(viewHolder.episodeBoxVerticalBox.getContext());
                    // A hasInteraction value of exactly 1 passes 103 as the first setData
                    // argument; any other value passes 100.
                    if (interactionButtonInfo.hasInteraction == 1){
                        episodeItemView.setData(103, interactionButtonInfo, mModel.businessContextMap);
                    }else {
                        episodeItemView.setData(100, interactionButtonInfo, mModel.businessContextMap);
                    }

                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                    // Rows are separated by 8dp bottom margins and the last row gets none; with
                    // three videos the margins are 8, 8 and 0dp.
                    if (i == count - 1) {
                        layoutParams.bottomMargin = AppUtils.dip2px(0);
                    } else {
                        layoutParams.bottomMargin = AppUtils.dip2px(8);
                    }
                    viewHolder.episodeBoxVerticalBox.addView(episodeItemView, layoutParams);
                }
            }else {
                UIHelper.setViewVisibility(viewHolder.episodeBoxVerticalBox, View.GONE);
            }

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    @Nullable
    @Override
    public Object getImpression() {
        // Any exception while reading the nested poster fields is printed and handled like a
        // missing poster, returning null.
        try {
            if (mModel.mOriginData.poster != null) {
                return mModel.mOriginData.poster.poster.impression;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_big_image_h_bar;
    }

    @Override
    public int getViewType() {
        // Fixed view type for this card, which the adapter uses to tell its layout apart from
        // other item types.
        return 89;
    }


    /**
     * Holds the child views of item_big_image_h_bar, looked up once when the holder is created so
     * each bind can use the fields directly.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public LiteImageView poster;
        public TextView leftTitle;
        public TextView rightTitle;
        public LinearLayout episodeBoxVerticalBox;
        public ImageView enterBtn;
        public LinearLayout container;
        public RelativeLayout whole;
        public LinearLayout containerBox;
        public MarkLabelView posterMarklabel;

        public ViewHolder(View view) {
            super(view);
            containerBox = view.findViewById(R.id.containerBox);
            whole = view.findViewById(R.id.whole);
            poster = view.findViewById(R.id.poster);
            posterMarklabel = view.findViewById(R.id.poster_marklabel);
            container = view.findViewById(R.id.container);
            leftTitle = view.findViewById(R.id.left_title);
            rightTitle = view.findViewById(R.id.right_title);
            enterBtn = view.findViewById(R.id.enter_btn);
            episodeBoxVerticalBox = view.findViewById(R.id.episode_box_vertical_box);
            // 设置圆角
            UIHelper.setRoundRectOutline(poster, UIHelper.dpToPx(view.getContext(), 6));
        }
    }
}
