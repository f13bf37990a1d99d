/*
 * Applies a lookup-table colour effect to the first input frame through AEFilterGallery, which is
 * built in onInit from the current lutPath and dropped in onClear.
 */
package com.tencent.aekit.target.filters;

import com.tencent.aekit.api.standard.filter.AEFilterGallery;
import com.tencent.aekit.openrender.internal.Frame;
import com.tencent.aekit.target.Filter;
import com.tencent.ttpic.baseutils.log.LogUtils;

import java.util.List;

public class EffectFilter extends Filter {
    public AEFilterGallery gallery;
    public volatile String lutPath;

    public EffectFilter(String lutPath) {
        super();
        gallery = null;
        this.lutPath = lutPath;
    }

    public void setLutPath(String lutPath) {
        // Written at once, so an onInit that runs first already builds the gallery with the new
        // path. The runnable rereads the field, so if two changes are pending, both runnables
        // apply the latest path.
        this.lutPath = lutPath;
        post(new Runnable() {
            @Override
            public void run() {
                if (gallery == null) {
                    return;
                }
                LogUtils.d(tag, "applyEffect: " + EffectFilter.this.lutPath);
                gallery.updateLut(EffectFilter.this.lutPath);
            }
        });
    }

    @Override
    public void onInit() {
        LogUtils.d(tag, "onInit");
        gallery = new AEFilterGallery(lutPath);
        gallery.apply();
    }

    @Override
    public void onClear() {
        LogUtils.d(tag, "onClear");
        gallery.clear();
        gallery = null;
    }

    @Override
    public Frame onRender(List<Frame> textures, long timestampUs) {
        Frame inputTexture = textures.get(0);
        // Before onInit and after onClear the input frame is returned unchanged.
        if (gallery == null) {
            return inputTexture;
        }
        return gallery.render(inputTexture);
    }
}
