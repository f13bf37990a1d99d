/*
 * Marker interface with no methods, extended by section layout lookups such as
 * FlowSectionLayoutLookup.
 */
package com.tencent.qqlive.recycler.layout.section;

public interface ISectionLayoutLookup {
}
