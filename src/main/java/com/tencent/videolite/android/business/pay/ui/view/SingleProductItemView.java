/*
 * Binds one ProductDecorPoster into a poster cell: a sized image with rounded corners, two text
 * lines and an optional strip of mark labels. initView inflates the layout and caches the child
 * views. setData, the DataReceiver entry point, then sizes and fills them, ignoring any argument
 * that is not a ProductDecorPoster.
 */
package com.tencent.videolite.android.business.pay.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.datamodel.cctvjce.ProductDecorPoster;

import java.util.ArrayList;

import app.player.callback.DataReceiver;
import app.ui.mark.MarkLabel;
import app.image.request.ImageRequestBuilder2;

public class SingleProductItemView extends LinearLayout implements DataReceiver {

    public LiteImageView imageView;
    public TextView firstLineView;
    public TextView secondLineView;
    public MarkLabelView markLabelView;

    // Poster width divided by height
    public float aspectRatio = 0.7077922F;
    /**
     * The poster most recently bound by setData. It is kept on the view after binding.
     */
    public ProductDecorPoster decorPoster;

    public SingleProductItemView(Context context) {
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4611, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
            return;
        }
        initView(context);
    }

    public SingleProductItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4611, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
            return;
        }
        initView(context);
    }

    public SingleProductItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4611, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        initView(context);
    }

    private void initView(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4611, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, context);
            return;
        }
        // Inflating with this as the root attaches the layout's children directly to this view.
        View view = LayoutInflater.from(context).inflate(R.layout.view_single_product_item, this);
        imageView = view.findViewById(R.id.poster_img);
        firstLineView = view.findViewById(R.id.first_line);
        secondLineView = view.findViewById(R.id.second_line);
        markLabelView = view.findViewById(R.id.poster_marklabel);
    }

    @Override
    public void setData(Object obj) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4611, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, obj);
            return;
        }
        // Any other object type is ignored, and the cell keeps whatever it showed before.
        if (obj instanceof ProductDecorPoster) {
            decorPoster = (ProductDecorPoster) obj;
            // Takes the screen's short side, removes 16dp twice and 8dp twice, and splits the rest
            // three ways. At a density of 3 on a 1080px short side, this gives (1080 - 48 - 48 -
            // 24 - 24) / 3 = 312px per poster.
            int width = (UIHelper.getContextShortSide(getContext()) - AppUtils.dip2px(16.0F) - AppUtils.dip2px(16.0F) - AppUtils.dip2px(8.0F) - AppUtils.dip2px(8.0F)) / 3;
            // The height is the width divided by aspectRatio. Because the ratio is below 1, the
            // poster comes out taller than it is wide.
            int height = (int) (width / aspectRatio);

            UIHelper.setLayoutSize(imageView, width, height);
            // The same default image fills the view, stretched with FIT_XY, both while loading and
            // on failure, so the cell never shows blank.
            ImageRequestBuilder2.create().loadString(imageView, decorPoster.poster.poster.imageUrl)
                    .setPlaceholder(R.drawable.default_place_img, ImageView.ScaleType.FIT_XY)
                    .setError(R.drawable.default_place_img, ImageView.ScaleType.FIT_XY).execute();
            // Rounds the image corners by 6dp after sizing.
            UIHelper.setRoundRectOutline(imageView, AppUtils.dip2px(6.0F));
            ONAViewHelper.bindTextInfo(firstLineView, decorPoster.poster.poster.firstLine);
            ONAViewHelper.bindTextInfo(secondLineView, decorPoster.poster.poster.secondLine);

            // The label view is shown only when decorList yields at least one label. Otherwise it
            // is set to GONE, so it takes no space.
            ArrayList<MarkLabel> markLabels = ONAViewHelper.buildDecorList(decorPoster.poster.decorList);
            if (!Utils.isEmpty(markLabels)) {
                markLabelView.setVisibility(VISIBLE);
                markLabelView.setLabelAttr(markLabels);
            } else {
                markLabelView.setVisibility(GONE);
            }
        }
    }
}
