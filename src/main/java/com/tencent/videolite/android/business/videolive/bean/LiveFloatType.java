package com.tencent.videolite.android.business.videolive.bean;

/**
 * Kinds of floating (half screen) page a live room opens.
 */
public class LiveFloatType {

    /**
     * Passed in bundles with putSerializable; enums are serializable.
     */
    public enum Type {
        DEFAULT,
        PRODUCT
    }
}
