/*
 * Per-section and per-position queries that a flow section layout makes to its owner. Each method
 * takes the SectionLayout that is asking. The section-level methods take a section index and
 * return the minimum spacing in the fixed direction and the allowed length error in the scroll
 * direction. The cell-level methods take an adapter position and return whether the cell is
 * optional, its Fraction of the fixed direction, and its length in the scroll direction.
 */
package com.tencent.qqlive.recycler.layout.section.flow.layout;

import com.tencent.qqlive.recycler.layout.impl.SectionLayout;
import com.tencent.qqlive.recycler.layout.section.ISectionLayoutLookup;
import com.tencent.qqlive.recycler.layout.section.flow.impl.Fraction;
import com.tencent.qqlive.recycler.layout.section.flow.impl.LayoutContext;
import com.tencent.qqlive.recycler.layout.section.flow.impl.LayoutData;

public interface FlowSectionLayoutLookup extends ISectionLayoutLookup {
    int minimumSpacingInFixedDirectionForSectionAtIndex(SectionLayout sectionLayout, int sectionIndex);

    int maxLengthErrorInScrollDirectionForSectionAtIndex(SectionLayout sectionLayout, int sectionIndex);

    LayoutData layoutDataForLayoutContext(SectionLayout sectionLayout, LayoutContext layoutContext);

    boolean isOptionalCellAtPosition(SectionLayout sectionLayout, int position);

    Fraction fractionInFixedDirectionAtPosition(SectionLayout sectionLayout, int position);

    /**
     * The fixed-direction length is passed in, so a cell's scroll-direction length can depend on
     * the width or height it was given.
     */
    int lengthInScrollDirectionForCellAtPosition(SectionLayout sectionLayout, int position, int lengthInFixedDirection);
}
