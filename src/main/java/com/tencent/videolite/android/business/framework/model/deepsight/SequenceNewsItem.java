/*
 * A grouped news item that also reports its own date stamp.
 */
package com.tencent.videolite.android.business.framework.model.deepsight;

public interface SequenceNewsItem extends GroupNewsItem {
    long getDateStamp();
}
