/*
 * Shows a countdown model as an ad card in a RecyclerView, built on the countdown base item and
 * holder. bindView sets the holder's background color and padding, then hands off to the base
 * binding. initView then switches the card between a small variant (item type 1) and a large one,
 * sets the guideline, barrier and placeholder spacing, and shows or hides the decor label. The
 * title's text size is refitted to its width on a posted runnable: from setDifferentItemFeature,
 * whenever the title view's size changes, and when the countdown ends. Height updates are posted
 * to the item view's message queue and are not applied inline.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.model.CountdownModel;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.business.framework.viewholder.BaseVHCountdown;

import app.ui.mark.MarkLabel;
import app.gesture.TextViewHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Ad card item whose only layout differences between the two variants come from the model's item
 * type.
 */
public class CountdownADItem extends BaseCountdownItem {

    /**
     * For a 1000 px wide card, the small ratio gives 175 px of height and the large ratio gives
     * 350 px.
     */
    public static final float SMALL_AD_RATIO_HEIGHT_TO_WIDTH = 0.175f;  //倒计时广告卡片高宽比
    public static final float LARGE_AD_RATIO_HEIGHT_TO_WIDTH = 0.35f;  //倒计时广告大图卡片高宽比
    public static final int AD_TITLE_MAX_SIZE = 14; //标题最大字号(dp)
    public static final int AD_TITLE_NORMAL_LINES = 1;
    public static final int RADIUS_ITEM_BG_DP = 6;

    public static final int SMALL_AD_GL_LEFT_DP = 12;     //小图距左边12dp
    public static final int SMALL_AD_BR_TITLE_BTM_DP = 6;
    public static final int LARGE_AD_GL_LEFT_DP = 10;      //大图距左边10dp
    public static final int LARGE_AD_BR_TITLE_BTM_DP = 12;
    /**
     * Used when the model's background color is null or empty.
     */
    public static final String DEFAULT_BG_COLOR = "#FFFFFF";

    public CountdownADItem(CountdownModel model) {
        super(model);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_countdown_ad_item;
    }


    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        // The holder starts with the model's current item type; setADLayout later replaces it with
        // itemData.itemType if the two differ.
        return new VHADCountdown(view, mModel.getCurItemType());
    }

    @Override
    public void bindView(RecyclerView.ViewHolder viewHolder, int position, List list) {
        // Holders of any other class skip the background and padding steps but still go through
        // the base binding.
        VHADCountdown vhAdCountdown = getVhAdCountdown(viewHolder);
        if (vhAdCountdown != null) {
            checkBg(vhAdCountdown);
            updateLayoutMargin(vhAdCountdown);
        }
        super.bindView(viewHolder, position, list);
    }

    private void checkBg(VHADCountdown vhAdCountdown) {
        // Both null and "" fall back to the default white, so the holder never receives a null
        // color from here.
        String bgColor = !Objects.equals(mModel.getBgColor(), "") && mModel.getBgColor() != null ? mModel.getBgColor() : DEFAULT_BG_COLOR;
        //没变颜色就不用更新背景了
        if (Objects.equals(bgColor, vhAdCountdown.bgColor)) {
            return;
        }
        vhAdCountdown.setBackground(bgColor);
    }

    @Nullable
    private VHADCountdown getVhAdCountdown(RecyclerView.ViewHolder viewHolder) {
        if (viewHolder instanceof VHADCountdown) {
            return (VHADCountdown) viewHolder;
        }
        return null;
    }


    @Override
    public void attached(RecyclerView.ViewHolder viewHolder) {
        super.attached(viewHolder);
        VHADCountdown vhAdCountdown = getVhAdCountdown(viewHolder);
        if (vhAdCountdown != null) {
            vhAdCountdown.updateHeight();
        }
    }

    /**
     * 给item设置margin
     *
     * @param vhAdCountdown
     */
    private void updateLayoutMargin(VHADCountdown vhAdCountdown) {
        // The top value comes from getTopMargin and the bottom from getFakeBottomMargin, and both
        // are applied as padding on the item view rather than as layout margins.
        UIHelper.setPaddingIfChanged(vhAdCountdown.itemView, -100,
                getTopMargin(), -100, getFakeBottomMargin());
    }

    public static class VHADCountdown extends BaseVHCountdown {

        /**
         * Color string last passed to setBackground; it stays null until the first call, so the
         * first bind always applies a background.
         */
        public String bgColor;

        public View.OnLayoutChangeListener autoSizeChangeListener;
        public Runnable autoTitleTextSizeRunnable;
        public MarkLabelView mlvAd;
        public Barrier brTitleBottom;
        public TextView tvPlaceHolder;

        public VHADCountdown(@NonNull View itemView, int viewType) {
            super(itemView, viewType);
            // Refits the title only when its width or height changes; a view that just moves keeps
            // its text size.
            autoSizeChangeListener = new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    if (hasSizeChanged(left, oldLeft, right, oldRight, top, oldTop, bottom, oldBottom)) {
                        if (tvTitle != null) {
                            tvTitle.post(autoTitleTextSizeRunnable);
                        }
                    }
                }
            };

            autoTitleTextSizeRunnable = () -> updateTitleAndAutoSize();

            mlvAd = (MarkLabelView) itemView.findViewById(R.id.mlv_ad);
            brTitleBottom = (Barrier) itemView.findViewById(R.id.br_title_bottom);
            tvPlaceHolder = (TextView) itemView.findViewById(R.id.tv_placeholder);
        }

        private boolean hasSizeChanged(int left, int oldLeft, int right, int oldRight, int top, int oldTop, int bottom, int oldBottom) {
            return hasWidthChanged(left, oldLeft, right, oldRight)
                    || hasHeightChanged(top, oldTop, bottom, oldBottom);
        }

        private boolean hasHeightChanged(int top, int oldTop, int bottom, int oldBottom) {
            // top minus bottom is the negated height, which compares the same way: top 0 / bottom
            // 40 against old 10 / 50 gives -40 == -40, so nothing changed.
            return (top - bottom) != (oldTop - oldBottom);
        }

        private boolean hasWidthChanged(int left, int oldLeft, int right, int oldRight) {
            return (right - left) != (oldRight - oldLeft);
        }


        @Override
        public int getRadiusItemBgDp() {
            return RADIUS_ITEM_BG_DP;
        }

        // 不使用基类的视图设置
        @Override
        public void viewSettings() {
        }


        private void autoTitleTextSize() {
            // Posted so the fit runs after the title has been measured and has a real width.
            itemView.post(autoTitleTextSizeRunnable);

        }

        @Override
        public float getItemRatioHeight2Width() {
            // Type 1 uses the small ratio; every other type value uses the large one.
            return itemType == 1 ? SMALL_AD_RATIO_HEIGHT_TO_WIDTH : LARGE_AD_RATIO_HEIGHT_TO_WIDTH;
        }


        @Override
        public void initView() {
            super.initView();
            // The layout is set before the poster, and setADLayout first syncs itemType so later
            // ratio queries match the bound data.
            setADLayout();
            setAdPoster();
        }

        private void setADLayout() {

            if (itemType != itemData.itemType) {
                itemType = itemData.itemType;
            }
            // Type 1 gives a 12 dp guideline and a 6 dp barrier margin; any other type gives 10 dp
            // and 12 dp.
            int glLeftSize = itemData.itemType == 1 ? SMALL_AD_GL_LEFT_DP : LARGE_AD_GL_LEFT_DP;
            int brTitleBottomSize = itemData.itemType == 1 ? SMALL_AD_BR_TITLE_BTM_DP : LARGE_AD_BR_TITLE_BTM_DP;
            glLeft.setGuidelineBegin(AppUIUtils.dip2px(glLeftSize));
            brTitleBottom.setDpMargin(brTitleBottomSize);
            // The placeholder's top margin is kept equal to the barrier margin, converted to
            // pixels.
            setTvPlaceHolderTopMargin(AppUIUtils.dip2px(brTitleBottomSize));

            tvTitle.setMaxLines(AD_TITLE_NORMAL_LINES);
            // The placeholder is shown again on every bind because onTimeUp hides it and holders
            // are reused.
            UIHelper.setViewVisibility(tvPlaceHolder, View.VISIBLE);
            // Height adjustment is queued so it runs after the new margins have been applied.
            itemView.post(adjustHeightRunnable);
        }

        /**
         * 设置placeholder整体向上偏移的大小
         *
         * @param topMargin 距顶部margin
         */
        private void setTvPlaceHolderTopMargin(int topMargin) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) tvPlaceHolder.getLayoutParams();
            layoutParams.topMargin = topMargin;
            tvPlaceHolder.setLayoutParams(layoutParams);
        }

        private void setAdPoster() {
            // The label is shown only when the view, the decor poster and its list all exist;
            // otherwise it is hidden.
            if (mlvAd != null && itemData.decorPoster != null && itemData.decorPoster.decorList != null) {
                UIHelper.setViewVisibility(mlvAd, View.VISIBLE);
                ArrayList<MarkLabel> labelAttr = ONAViewHelper.buildDecorList(itemData.decorPoster.decorList);
                mlvAd.setLabelAttr(labelAttr);
            } else {
                UIHelper.setViewVisibility(mlvAd, View.GONE);
            }
        }

        @Override
        public void updateItemHeight(int height) {
            // This compares against the item view's height but resizes root, so no resize happens
            // when the item view already has the target height.
            if (height == itemView.getHeight()) {
                return;
            }
            UIHelper.setLayoutSize(root, -100, height);
        }

        @Override
        public void setDifferentItemFeature() {
            autoTitleTextSize();
            // After the first fit, later size changes of the title trigger a refit through the
            // layout listener.
            tvTitle.addOnLayoutChangeListener(autoSizeChangeListener);
        }

        private void updateTitleAndAutoSize() {
            if (tvTitle == null) {
                return;
            }
            // The current text is fitted to the title's width with a 14 dp cap and then set again
            // so that the new size is laid out.
            String title = tvTitle.getText().toString();
            TextViewHelper.fitTextSize(tvTitle, title, tvTitle.getWidth(), AppUIUtils.dip2px((float) AD_TITLE_MAX_SIZE));
            tvTitle.setText(title);
        }

        @Override
        public void onTimeUp() {
            super.onTimeUp();
            if (tvTitle == null) {
                return;
            }

            // Once time is up the title is refitted and the placeholder is removed from the
            // layout.
            HandlerUtils.post(autoTitleTextSizeRunnable);
            UIHelper.setViewVisibility(tvPlaceHolder, View.GONE);
        }

        public void setBackground(String bgColor) {
            if (bgColor == null) {
                return;
            }
            // The string is cached before parsing, so checkBg treats it as applied even if parsing
            // fails.
            this.bgColor = bgColor;
            try {
                // An unrecognized color string makes Color.parseColor throw; the exception is
                // printed and the previous background stays.
                itemView.setBackgroundColor(Color.parseColor(bgColor));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * 更新item高度
         */
        public void updateHeight() {
            // Called from attached; after the base height logic runs, the view is invalidated and
            // relaid out so the new height shows.
            itemView.post(() -> {
                adjustHeightRunnable.run();
                itemView.invalidate();
                itemView.requestLayout();
            });
        }
    }

}
