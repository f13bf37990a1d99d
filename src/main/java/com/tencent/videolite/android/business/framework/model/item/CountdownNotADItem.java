/*
 * Supplies a countdown list item whose holder sizes its card from a fixed height-to-width ratio
 * and 16 dp side spacing, shows an optional left icon, and fits the title text to the title's
 * width. The holder creates a layout listener and a shared runnable in its constructor. The title
 * fit runs once after setup, again whenever the title's width changes, and again after the
 * countdown ends.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.model.CountdownModel;
import com.tencent.videolite.android.business.framework.viewholder.BaseVHCountdown;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

import app.image.request.ImageRequestBuilder2;
import app.gesture.TextViewHelper;

public class CountdownNotADItem extends BaseCountdownItem {

    public CountdownNotADItem(CountdownModel model) {
        super(model);
    }


    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        // The holder is built with the model's current item type, so the base holder sees the same
        // type the model reports.
        return new VHNotADCountdown(view, mModel.getCurItemType());
    }


    @Override
    public int getLayoutId() {
        return R.layout.layout_countdown_item;
    }


    public static class VHNotADCountdown extends BaseVHCountdown {
        public static final int MAX_TITLE_TEXT_SIZE_SP = 14;
        public static final int ITEM_SPACE_DP = 16;
        /**
         * This is the height-to-width ratio handed to the base holder; at 0.106, a 1000 px width
         * corresponds to a height of about 106 px.
         */
        public static final float RATIO_HEIGHT_TO_WIDTH = 0.106F;

        public View.OnLayoutChangeListener autoSizeChangeListener;
        public Runnable autoTitleTextSizeRunnable;
        public LiteImageView livIcon;

        public VHNotADCountdown(@NonNull View itemView, int itemType) {
            super(itemView, itemType);
            // Only width changes trigger a refit, because the fit depends only on the title's
            // width. Posting the work makes it run after layout, so getWidth returns the new
            // value.
            autoSizeChangeListener = new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    if (hasWidthChanged(left, oldLeft, right, oldRight) && tvTitle != null) {
                        tvTitle.post(autoTitleTextSizeRunnable);
                    }
                }
            };

            // A single shared runnable instance is posted from every trigger, so each path runs
            // the same fit.
            autoTitleTextSizeRunnable = new Runnable() {
                @Override
                public void run() {
                    updateTitleAndAutoSize();
                }
            };
            livIcon = itemView.findViewById(R.id.liv_icon);
        }

        @Override
        public float getItemRatioHeight2Width() {
            return RATIO_HEIGHT_TO_WIDTH;
        }

        @Override
        public int getWidthSpace() {
            // The spacing is 16 dp on each side, doubled; at a density of 2 that is 32 px times 2,
            // or 64 px.
            return AppUIUtils.dip2px(ITEM_SPACE_DP) * 2;
        }

        @Override
        public void setDifferentItemFeature() {
            // The height adjustment is posted so it runs after itemView has been laid out and has
            // a real width.
            itemView.post(adjustHeightRunnable);

            autoTitleTextSize();
            tvTitle.addOnLayoutChangeListener(autoSizeChangeListener);
        }

        @Override
        public void initView() {
            super.initView();
            setLeftIcon();
        }

        @Override
        public void onTimeUp() {
            super.onTimeUp();
            HandlerUtils.post(new Runnable() {
                @Override
                public void run() {
                    updateTitleAndAutoSize();
                }
            });

        }

        private void setLeftIcon(){
            // Without an image URL the icon is set to GONE, so it takes no space in the row.
            if (livIcon == null || Utils.isEmpty(itemData.frontImage)) {
                UIHelper.setViewVisibility(livIcon, View.GONE);
                return;
            }
            UIHelper.setViewVisibility(livIcon, View.VISIBLE);
            // The image is fitted inside the icon, while the error and placeholder drawable is
            // stretched to fill it; the disk cache is disabled for this load.
            ImageRequestBuilder2.create().loadStringWithScale(livIcon, itemData.frontImage, ImageView.ScaleType.FIT_CENTER)
                    .setError(R.drawable.bg_countdown_item, ImageView.ScaleType.FIT_XY)
                    .setPlaceholder(R.drawable.bg_countdown_item, ImageView.ScaleType.FIT_XY)
                    .setDisableDiskCache(true)
                    .execute();
        }
        /**
         * 自动调节文字大小
         */
        private void autoTitleTextSize() {
            HandlerUtils.post(autoTitleTextSizeRunnable);
        }

        private void updateTitleAndAutoSize() {
            if (tvTitle == null) {
                return;
            }
            String text = tvTitle.getText().toString();
            // The maximum text size is 14 converted through dip2px, and the text is fitted to the
            // title's current pixel width.
            TextViewHelper.fitTextSize(tvTitle, text, tvTitle.getWidth(), AppUIUtils.dip2px(MAX_TITLE_TEXT_SIZE_SP));
        }

        private boolean hasWidthChanged(int left, int oldLeft, int right, int oldRight) {
            // Widths are compared rather than edges, so a move from 0..300 to 10..310 keeps width
            // 300 and returns false.
            int base = right - left;
            int changed = oldRight - oldLeft;
            return base != changed;
        }
    }
}
