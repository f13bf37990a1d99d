/*
 * Makes the image view listener's load failure and success callbacks do nothing by default, so
 * subclasses implement onFinalImageSet, which gets the URL, a result that may be null and the
 * animatable.
 */
package com.tencent.qqlive.imagelib.view.listener;

import android.graphics.drawable.Animatable;

import androidx.annotation.Nullable;

import com.tencent.qqlive.imagelib.view.TXImageView;
import com.tencent.qqlive.modules.vb.image.export.IVBImageResult;

// 自定义需要的接口，用来获取final image
public abstract class ImageWillSetListener implements TXImageView.ITXImageViewListener {
    @Override
    public void onLoadFail() {

    }

    @Override
    public void onLoadSucc() {

    }

    public abstract void onFinalImageSet(String url, @Nullable IVBImageResult result, Animatable animatable);
}
