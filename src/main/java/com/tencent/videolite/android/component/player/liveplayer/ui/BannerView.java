/*
 * Shows a tappable banner made of a left image and a text label over a rounded, colored
 * background, with its size and corner radii set by orientation. A caller passes a BannerInfo and
 * an orientation to setData, which computes the pixel height and then lets updateView bind the
 * click handler, text, background color, image and corner radii. The background is the
 * GradientDrawable of the inflated banner_view, which updateView recolors and reshapes in place.
 * When the image loads, its width is scaled so it keeps its aspect ratio at the banner height. A
 * tap posts a DismissCutImagePanelEvent and dispatches an H5 action only when the banner has an
 * action url.
 */
package com.tencent.videolite.android.component.player.liveplayer.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.ColorUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.player.liveplayer.event.DismissCutImagePanelEvent;
import com.tencent.videolite.android.datamodel.cctvjce.BannerInfo;

import app.image.request.ImageRequestBuilder2;
import app.route2.ActionUtils;

import org.greenrobot.eventbus.EventBus;

public class BannerView extends RelativeLayout {

    /**
     * Orientation values for setData; VERTICAL is 0, the int default, so orientation reads as
     * vertical until setData sets another value.
     */
    public static final int HORIZONTAL = 1;
    public static final int VERTICAL = 0;

    /**
     * Banner heights in dp, turned into pixels by getBannerHeight.
     */
    public static final int HEIGHT_HORIZONTAL = 24;
    public static final int HEIGHT_VERTICAL = 40;
    /**
     * Corner radii in dp, used for both the background and the image's left corners.
     */
    public static final int RADIS_HORIZONTAL = 3;
    public static final int RADIS_VERTICAL = 6;


    /**
     * Pixel height that the loaded image is fitted to; zero until setData runs with one of the two
     * orientation values.
     */
    public int bannerHeight;
    public ViewGroup bannerView;
    public SimpleDraweeView bannerImg;
    public TextView bannerTv;
    public Context context;
    /**
     * Background of banner_view, recolored and given corner radii by updateView.
     */
    public GradientDrawable mGrad;

    public BannerInfo bannerInfo;
    public int orientation;


    public BannerView(Context context) {
        super(context);
        init(context);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Any orientation other than VERTICAL or HORIZONTAL leaves bannerHeight at its previous value.
     */
    private void getBannerHeight() {
        if (orientation == VERTICAL) {
            bannerHeight = UIHelper.dpToPx(context, BannerView.HEIGHT_VERTICAL);
        } else if (orientation == HORIZONTAL) {
            bannerHeight = UIHelper.dpToPx(context, BannerView.HEIGHT_HORIZONTAL);
        }
    }

    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.player_module_live_banner_view, this, true);
        bannerView = findViewById(R.id.banner_view);
        bannerImg = findViewById(R.id.banner_img);
        bannerTv = findViewById(R.id.banner_tv);
        // The cast only succeeds if the layout gives banner_view a GradientDrawable background,
        // otherwise construction throws ClassCastException.
        mGrad = (GradientDrawable) bannerView.getBackground();
    }

    /**
     * Orientation and height are stored before the null check, so a null BannerInfo still updates
     * them but leaves the shown text, color and image as they were.
     */
    public void setData(BannerInfo data, int orientation) {
        bannerInfo = data;
        this.orientation = orientation;
        getBannerHeight();

        if (data == null) {
            return;
        }
        updateView();

    }

    public void updateView() {

        // The listener reads the bannerInfo field when tapped, so a later setData changes where a
        // tap leads; the click is reported to EventCollector even when there is no url.
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bannerInfo != null && bannerInfo.action != null && !TextUtils.isEmpty(bannerInfo.action.url)) {
                    EventBus.getDefault().post(new DismissCutImagePanelEvent());
                    ActionUtils.dispatchAction(context, ActionUtils.buildH5InteractAction(bannerInfo.action.url));
                }
                EventCollector.getInstance().onViewClicked(v);
            }
        });
        bannerTv.setText(bannerInfo.text);

        // A bgColor that cannot be parsed yields INVALID, and the background keeps the color it
        // already had.
        int color = ColorUtils.parseColor(bannerInfo.bgColor, ColorUtils.INVALID);
        if (color != ColorUtils.INVALID) {
            mGrad.setColor(color);
        }

        // Loading is asynchronous; a failure hides the image, a success shows it and resizes it
        // from the sampled bitmap size.
        ImageRequestBuilder2.create().loadString(bannerImg, bannerInfo.leftImgUrl).setListener(new ImageRequestBuilder2.ImageLoadListener() {
            @Override
            public void onStart(String path, ImageRequestBuilder2.ImageLoadRequest request) {

            }

            @Override
            public void onFailure(String path, ImageRequestBuilder2.ImageLoadRequest request, ImageRequestBuilder2.LoadResult errorResult) {
                bannerImg.setVisibility(GONE);
            }

            @Override
            public void onSuccess(String path, ImageRequestBuilder2.ImageLoadRequest request, ImageRequestBuilder2.LoadResult result, Bitmap bitmap) {
                bannerImg.setVisibility(VISIBLE);
                int width = result.getSampleWidth();
                int height = result.getSampleHeight();
                // The width is scaled to keep the aspect ratio, multiplying before dividing to
                // reduce integer truncation; for example, a 120x60 sample with bannerHeight 120 px
                // gives 120 * 120 / 60 = 240 px.
                int imgWidth = width * bannerHeight / height;
                RelativeLayout.LayoutParams iconLayoutParams = (LayoutParams) bannerImg.getLayoutParams();
                iconLayoutParams.width = imgWidth;
                iconLayoutParams.height = bannerHeight;
                bannerImg.setLayoutParams(iconLayoutParams);
            }
        }).execute();

        // Only the top-left and bottom-left corners of the image are rounded, each with the same
        // radius as the background.
        if (orientation == VERTICAL) {
            updateImageRoundParams(bannerImg, UIHelper.dpToPx(context, RADIS_VERTICAL), 0,0, UIHelper.dpToPx(context, RADIS_VERTICAL));
            mGrad.setCornerRadius(UIHelper.dpToPx(context, RADIS_VERTICAL));
        } else if (orientation == HORIZONTAL) {
            updateImageRoundParams(bannerImg, UIHelper.dpToPx(context, RADIS_HORIZONTAL), 0,0, UIHelper.dpToPx(context, RADIS_HORIZONTAL));
            mGrad.setCornerRadius(UIHelper.dpToPx(context, RADIS_HORIZONTAL));
        }
    }

    /**
     * Radii are in pixels, in the order top-left, top-right, bottom-right, bottom-left, and
     * replace any rounding the drawee hierarchy had before.
     */
    private void updateImageRoundParams(SimpleDraweeView imageView,float rTopLeft, float rTopRight, float rBottomRight, float rBottomLeft) {
        RoundingParams roundingParams = RoundingParams.fromCornersRadii(rTopLeft, rTopRight, rBottomRight, rBottomLeft);
        imageView.getHierarchy().setRoundingParams(roundingParams);

    }

}
