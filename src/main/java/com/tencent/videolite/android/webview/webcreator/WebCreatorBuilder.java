package com.tencent.videolite.android.webview.webcreator;

import app.h5.webcreator.WebCreatorManager;

/**
 * Chooses how the app gets its web views (a new one each time, pre-created ones, or a pool) and
 * how many are made ahead; build hands the choice to WebCreatorManager.
 */
public class WebCreatorBuilder {

    public enum UseTye {
        USE_NEW_WEB,
        USE_PRE_WEB,
        USE_WEB_POOL
    }

    private UseTye useType = UseTye.USE_NEW_WEB;
    private int preCreateCount = 1;

    public static WebCreatorBuilder newBuilder() {
        return new WebCreatorBuilder();
    }

    public WebCreatorBuilder setUseType(UseTye useType) {
        this.useType = useType == null ? UseTye.USE_NEW_WEB : useType;
        return this;
    }

    /**
     * How many web views are created ahead, by the pre-creator or the pool.
     */
    public WebCreatorBuilder setPreCreateCount(int count) {
        this.preCreateCount = Math.max(0, count);
        return this;
    }

    public UseTye getUseType() {
        return useType;
    }

    public int getPreloadCount() {
        return preCreateCount;
    }

    public int getPoolSize() {
        return preCreateCount;
    }

    /**
     * Makes WebCreatorManager use a creator of this kind from now on.
     */
    public WebCreatorBuilder build() {
        WebCreatorManager.getInstance().prepare(this);
        return this;
    }
}
