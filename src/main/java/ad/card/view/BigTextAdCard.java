/*
 * Big-image card built on ImageTopTextAdCard. It swaps in its own layout and places the label with
 * addPositionedAdView at offset 0, 0 instead of in a corner. It turns off the padding and
 * image-size options.
 */
package ad.card.view;

import android.view.View;
import android.widget.FrameLayout;

import com.dalvofen.R;

import app.ad.loader.AdBean;
import ad.sdk.core.util.ClearScreenModel;

/**
 * 大图右标题内容
 * <p>
 * textSize 标题字体大小
 * color 标题字体颜色
 */
public class BigTextAdCard extends ImageTopTextAdCard {

    public BigTextAdCard(FrameLayout container) {
        super(container);
    }

    @Override
    public int getLayoutResId() {
        // The ImageRightTextAdCard constructor calls this, so this layout is the one inflated, and
        // it needs an iv_ad view.
        return R.layout.item_big_card_text;
    }

    @Override
    public View createAdView(AdBean adBean) {
        return ClearScreenModel.addPositionedAdView(container.getContext(), getContainer(),
                0, 0,
                adBean.getAdSource(), adBean.isShowFlagValid(), adBean.isShowSourceValid());
    }

    @Override
    public void setTextPaddingRight(int padding) {

    }

    @Override
    public void setImageHeight(int height) {

    }

    @Override
    public void setImageWidth(int width) {

    }
}
