/*
 * Exposes the date stamp that a news date bar row stands for.
 */
package com.tencent.videolite.android.business.framework.model.deepsight;

public interface NewsDateBar {
    long getDateStamp();
}
