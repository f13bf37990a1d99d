/*
 * Card with an image beside a title, built from a layout. The constructor inflates
 * getLayoutResId() into the container and finds the label area, the image view and the title view.
 * getContainer returns the label area when it exists, so the base card creates and removes the
 * label view there. renderAd fills in the title and then reuses ImageAdCard.renderAd, which loads
 * into adImageView through the getImageView override. The setters map style options onto the title
 * and image views.
 */
package ad.card.view;

import ad.sdk.core.util.ClearScreenModel;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dalvofen.R;
import com.dalvofen.comm.plugin.RoundImageView;

import app.ad.loader.AdBean;

/**
 * 大图左标题内容
 * <p>
 * textSize 标题字体大小
 * color 标题字体颜色
 * padding_right 标题 paddingRight
 */
public class ImageRightTextAdCard extends ImageAdCard {
    public View itemView;
    public TextView adTextView;
    public RoundImageView adImageView;
    public FrameLayout labelContainer;

    public ImageRightTextAdCard(FrameLayout container) {
        super(container);
        // getLayoutResId runs during construction, so subclass overrides choose the layout; they
        // return constants and use no subclass fields.
        itemView = LayoutInflater.from(container.getContext())
                .inflate(getLayoutResId(), container);
        // This can be null if the layout has no f_label, and getContainer then falls back to
        // container.
        labelContainer = itemView.findViewById(R.id.f_label);
        adImageView = itemView.findViewById(R.id.iv_ad);
        adTextView = itemView.findViewById(R.id.tv_ad_text);
        adImageView.setListener(this);
    }

    public int getLayoutResId() {
        return R.layout.item_img_right_text;
    }

    @Override
    public View createAdView(AdBean adBean) {
        return ClearScreenModel.addPositionedAdView(container.getContext(), getContainer(),
                0, 0,
                adBean.getAdSource(), adBean.isShowFlagValid(), adBean.isShowSourceValid());
    }

    @Override
    public void setTextColor(int color) {
        adTextView.setTextColor(color);
    }

    @Override
    public void setTextPaddingRight(int paddingRight) {
        // Only the right padding is replaced, in pixels; the other three sides are kept.
        adTextView.setPadding(adTextView.getPaddingLeft(), adTextView.getPaddingTop(), paddingRight, adTextView.getPaddingBottom());
    }

    @Override
    public void setImageHeight(int height) {
        //待定
    }

    @Override
    public void setImageRadius(int radius) {
        adImageView.setRadius(radius);
    }

    @Override
    public void hideAdView() {
    }

    @Override
    public void setImageWidth(int width) {
        adImageView.getLayoutParams().width = width;
    }

    @Override
    public void setTextSize(int size) {
        // The size is taken as pixels, not scaled sp.
        adTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    @Override
    public RoundImageView getImageView() {
        return adImageView;
    }

    @Override
    public void showPlaceholder() {
        container.setOnClickListener(null);
        if (itemView.getParent() == null) {
            container.addView(itemView, -1, -1);
        }
        // Same rule as ImageAdCard: the placeholder shows only when there is no data or the data
        // is for another unit id.
        if (adData == null || !adUnitId.equals(adData.adId)) {
            //未获取到广告数据 或者 广告id已经被重置让adData失效
            if (placeholderResId != -1) {
                adImageView.setImageResource(placeholderResId);
            }
        }
    }

    @Override
    public void renderAd(AdBean adbean) {
        //仅处理素材类型为 305000 的广告，先填入标题内容
        if (adbean.matType == 305000) {
            // The title is set before super.renderAd makes the card visible and sends event 4;
            // super checks matType again.
            adTextView.setText(adbean.matText);
            super.renderAd(adbean);
        }
    }

    @Override
    public FrameLayout getContainer() {
        if (labelContainer != null) {
            return labelContainer;
        } else {
            return container;
        }
    }

}
