/*
 * Shows a poster image with a corner label drawn over it; each constructor inflates the layout and
 * finds both child views. setDecorPoster stores the data, starts a center-cropped image load that
 * uses any stored radius, and shows the label only when the data carries decorations.
 * setRoundRadius stores a radius and, if data is already stored, reloads the image rounded at
 * once. setMarkLabelVisible can hide the label but only shows it when the stored data has
 * decorations. Every method first asks PatchRedirectCenter for a redirector keyed by a class
 * number and a per-method index; when one is returned it takes the call and the local body is
 * skipped.
 */
package com.tencent.videolite.android.business.framework.model.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.CollectionUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.datamodel.cctvjce.DecorPoster;

import java.util.ArrayList;

import app.ui.mark.MarkLabel;
import app.image.request.ImageRequestBuilder2;

/**
 * 带有角标的图片组件
 */
public class PosterView extends FrameLayout {

    /**
     * Target of every image load this view starts; assigned in initView from the inflated layout.
     */
    public LiteImageView posterImageView;
    public MarkLabelView posterMarkLabel;
    /**
     * Last value given to setDecorPoster; setMarkLabelVisible and setRoundRadius read it, and it
     * stays null until that call.
     */
    public DecorPoster decorPoster;
    /**
     * Corner radius passed to setRoundedCorners; the default zero means setDecorPoster loads with
     * square corners.
     */
    public float radius;

    public PosterView(@NonNull Context context) {
        super(context);
        // A non-null redirector takes over construction, so initView is not run and the child view
        // fields stay null.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3623, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
            return;
        }
        initView(context);
    }

    public PosterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3623, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
            return;
        }
        initView(context);
    }

    public PosterView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3623, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        initView(context);
    }

    private void initView(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3623, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, context);
            return;
        }
        // Passing true attaches the inflated children to this frame, which is why findViewById on
        // this finds them on the next lines.
        LayoutInflater.from(context).inflate(R.layout.layout_poster_view, this, true);
        posterImageView = findViewById(R.id.poster_view);
        posterMarkLabel = findViewById(R.id.poster_marklabel);
    }

    public void setDecorPoster(DecorPoster decorPoster) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3623, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, decorPoster);
            return;
        }
        this.decorPoster = decorPoster;
        // CENTER_CROP fills the view and trims the overflow; the request is only executed after
        // the radius decision below.
        ImageRequestBuilder2 builder = ImageRequestBuilder2.create().loadStringWithScale(posterImageView, decorPoster.poster.imageUrl, ImageView.ScaleType.CENTER_CROP);
        // Only a positive radius rounds the corners, e.g. after setRoundRadius(8f) the next poster
        // loads rounded, while 0 or a negative value leaves them square.
        if (radius > 0) {
            builder.setRoundedCorners(radius);
        }
        builder.execute();

        if (CollectionUtils.size(decorPoster.decorList) == 0) {
            // INVISIBLE rather than GONE, so the label keeps its space in the frame even when
            // there is nothing to show.
            UIHelper.setViewVisibility(posterMarkLabel, View.INVISIBLE);
        } else {
            UIHelper.setViewVisibility(posterMarkLabel, View.VISIBLE);
            // Decorations are turned into MarkLabel entries by ONAViewHelper before the label view
            // is given them.
            ArrayList<MarkLabel> list = ONAViewHelper.buildDecorList(decorPoster.decorList);
            posterMarkLabel.setLabelAttr(list);
        }
    }

    public void setMarkLabelVisible(boolean visible) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3623, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, visible);
            return;
        }
        // The label shows only with stored data that has at least one decoration and visible true;
        // any other case, including a call before setDecorPoster, hides it.
        if (null != decorPoster && null != decorPoster.decorList && CollectionUtils.size(decorPoster.decorList) > 0 && visible) {
            UIHelper.setViewVisibility(posterMarkLabel, View.VISIBLE);
        } else {
            UIHelper.setViewVisibility(posterMarkLabel, View.INVISIBLE);
        }
    }

    public void setRoundRadius(float radius) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3623, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, new Object[]{this, Float.valueOf(radius)});
            return;
        }
        this.radius = radius;
        // Without stored poster data only the radius is kept for the next setDecorPoster; with
        // data the image reloads at once, disk cache disabled, and without the CENTER_CROP scale
        // type setDecorPoster passes.
        if (null != decorPoster && null != decorPoster.poster) {
            ImageRequestBuilder2.create().setDisableDiskCache(true).setRoundedCorners(radius).loadString(posterImageView, decorPoster.poster.imageUrl).execute();
        }
    }
}
