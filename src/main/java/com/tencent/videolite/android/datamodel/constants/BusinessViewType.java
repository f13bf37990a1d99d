package com.tencent.videolite.android.datamodel.constants;

/**
 * View types of business list items that take values no ItemViewTypes or ViewTypes constant uses.
 */
public class BusinessViewType {
    public static final int TV_POP_TOP_SEARCH = 2003;
}
