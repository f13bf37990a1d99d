/*
 * Answers a layout manager's questions about sections: which section holds an absolute adapter
 * position, each section's info and insets, and which section layout class, paired with its own
 * lookup, lays out a section.
 */
package com.tencent.qqlive.recycler.layout;

import android.graphics.Rect;
import android.util.Pair;

import com.tencent.qqlive.recycler.layout.data.SectionInfo;
import com.tencent.qqlive.recycler.layout.impl.SectionLayout;
import com.tencent.qqlive.recycler.layout.section.ISectionLayoutLookup;

public interface AdaptiveLayoutLookup {
    int sectionIndexAtPosition(AdaptiveLayoutManager layoutManager, int absPosition);

    SectionInfo sectionInfoAtSectionIndex(AdaptiveLayoutManager layoutManager, int sectionIndex);

    Rect insetForSectionAtIndex(AdaptiveLayoutManager layoutManager, int sectionIndex);

    Pair<ISectionLayoutLookup, Class<? extends SectionLayout>> sectionLayoutClassAtSectionIndex(
            AdaptiveLayoutManager layoutManager, int sectionIndex);
}
