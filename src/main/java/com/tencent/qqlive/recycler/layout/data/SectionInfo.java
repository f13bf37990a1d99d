/*
 * Immutable record of one section: its index and an inclusive start and end position. Equality and
 * ordering look only at the index, so two infos with the same index but different ranges are
 * equal.
 */
package com.tencent.qqlive.recycler.layout.data;

import androidx.annotation.NonNull;

/**
 * 单个 sec 的范围信息
 */
public class SectionInfo implements Comparable<SectionInfo> {

    public final int mIndex; //第几个 Section
    public final int mStartPosition; //section 内 itemView 的"相对"起点(包含)
    public final int mEndPosition; //section 内 itemView 的“相对”结尾(包含)

    public SectionInfo(int section, int startPosition, int endPosition) {
        this.mIndex = section;
        this.mStartPosition = startPosition;
        this.mEndPosition = endPosition;
    }

    public int getIndex() {
        return mIndex;
    }

    public int getStartPosition() {
        return mStartPosition;
    }

    public int getEndPosition() {
        return mEndPosition;
    }

    /**
     * Both ends are inclusive, so start 3 and end 7 give 5 items.
     */
    public int getCount() {
        return mEndPosition - mStartPosition + 1;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof SectionInfo) {
            return getIndex() == ((SectionInfo) obj).getIndex();
        }
        // A non-SectionInfo argument falls back to identity comparison.
        return super.equals(obj);
    }

    @Override
    public int compareTo(@NonNull SectionInfo sectionInfo) {
        return getIndex() - sectionInfo.getIndex();
    }

}
