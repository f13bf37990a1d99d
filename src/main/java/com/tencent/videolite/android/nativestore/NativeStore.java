/*
 * A public static wrapper that returns whatever string the native searchKey method gives for an
 * index.
 */
package com.tencent.videolite.android.nativestore;

/** native存储 */
public class NativeStore {
    public static String getSearchKey(int index) {
        return searchKey(index);
    }

    private static native String searchKey(int index);
}
