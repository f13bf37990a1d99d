// Stand-in for VBImageLoadManagerConfig of the VB image library, which is not served: the settings the image manager is started with.
package com.tencent.qqlive.modules.vb.image.export.config;

import com.tencent.qqlive.modules.vb.image.export.IPageInfoProvider;
import com.tencent.qqlive.modules.vb.image.export.IVBUrlInterceptor;
import com.tencent.qqlive.modules.vb.image.export.listeners.IVBImageLoadListener;
import com.tencent.qqlive.modules.vb.image.export.listeners.VBImageRecordInfoListener;
import com.tencent.qqlive.modules.vb.image.impl.postprocessor.VBImageBasePostProcessor;

/**
 * Holds the image manager's settings as plain fields with getters and setters and no checks; the
 * fade duration starts at the default from Fresco's GenericDraweeHierarchyBuilder, and the getter
 * hands out the stat business type set itself, which starts empty, for callers to fill.
 */
public class VBImageLoadManagerConfig {
    private VBImageColorFilterConfig mColorFilterConfig;
    private boolean mOptimizedEnable;
    private int mImageFadeDuration = com.facebook.drawee.generic.GenericDraweeHierarchyBuilder.DEFAULT_FADE_DURATION;
    private VBImageBasePostProcessor mGlobalPostProcessor;
    private IVBUrlInterceptor mUrlInterceptor;
    private VBImageRecordInfoListener mRecordInfoListener;
    private IPageInfoProvider mPageInfoProvider;
    private IVBImageLoadListener mImageLoadListener;
    private java.util.Set<String> mStatBusinessTypes = new java.util.HashSet<>();

    public VBImageColorFilterConfig getColorFilterConfig() { return mColorFilterConfig; }
    public void setColorFilterConfig(VBImageColorFilterConfig a0) { mColorFilterConfig = a0; }
    public boolean getOptimizedEnable() { return mOptimizedEnable; }
    public void setOptimizedEnable(boolean a0) { mOptimizedEnable = a0; }
    public int getImageFadeDuration() { return mImageFadeDuration; }
    public void setImageFadeDuration(int a0) { mImageFadeDuration = a0; }
    public VBImageBasePostProcessor getGlobalPostProcessor() { return mGlobalPostProcessor; }
    public void setGlobalPostProcessor(VBImageBasePostProcessor a0) { mGlobalPostProcessor = a0; }
    public IVBUrlInterceptor getUrlInterceptor() { return mUrlInterceptor; }
    public void setUrlInterceptor(IVBUrlInterceptor a0) { mUrlInterceptor = a0; }
    public VBImageRecordInfoListener getRecordInfoListener() { return mRecordInfoListener; }
    public void setRecordInfoListener(VBImageRecordInfoListener a0) { mRecordInfoListener = a0; }
    public IPageInfoProvider getPageInfoProvider() { return mPageInfoProvider; }
    public void setPageInfoProvider(IPageInfoProvider a0) { mPageInfoProvider = a0; }
    public IVBImageLoadListener getImageLoadListener() { return mImageLoadListener; }
    public void setImageLoadListener(IVBImageLoadListener a0) { mImageLoadListener = a0; }
    public java.util.Set<String> getStatBusinessTypes() { return mStatBusinessTypes; }
}
