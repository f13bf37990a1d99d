/*
 * Variant with the title above the image, using its own layout and a corner label as in
 * BaseAdCard. The padding setter sets top padding here, the height setter takes effect and the
 * width setter does nothing.
 */
package ad.card.view;

import ad.sdk.core.util.ClearScreenModel;

import android.view.View;
import android.widget.FrameLayout;

import com.dalvofen.R;

import app.ad.loader.AdBean;

/**
 * 大图上标题内容
 * <p>
 * textSize 标题字体大小
 * color 标题字体颜色
 * padding_top 标题 paddingTop
 */
public class ImageTopTextAdCard extends ImageRightTextAdCard {

    public ImageTopTextAdCard(FrameLayout container) {
        super(container);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_img_top_text;
    }

    @Override
    public View createAdView(AdBean adBean) {
        return ClearScreenModel.addCornerAdView(container.getContext(), getContainer(),
                adBean.getAdSource(), adBean.isShowFlagValid(), adBean.isShowSourceValid());
    }

    @Override
    public void setTextPaddingRight(int paddingTop) {
        adTextView.setPadding(adTextView.getPaddingLeft(), paddingTop,
                adTextView.getPaddingRight(),
                adTextView.getPaddingBottom());

    }

    @Override
    public void setImageHeight(int height) {
        // Sets the height in pixels on the existing layout params of the inflated image view.
        adImageView.getLayoutParams().height = height;
    }

    @Override
    public void setImageWidth(int width) {
    }
}
