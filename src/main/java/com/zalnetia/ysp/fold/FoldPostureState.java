package com.zalnetia.ysp.fold;

/**
 * Posture of a foldable device: not known yet, flat (normal), half open like a book, or half
 * open lying flat like a tabletop.
 */
public enum FoldPostureState {
    STATE_UNDEF,
    STATE_NORMAL,
    STATE_BOOK,
    STATE_TABLETOP
}
