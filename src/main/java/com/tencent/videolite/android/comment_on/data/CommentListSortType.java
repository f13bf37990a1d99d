package com.tencent.videolite.android.comment_on.data;

/**
 * Order of a comment list: newest first or most liked first. getType is the key the comment
 * requests send as their list/sort type.
 */
public enum CommentListSortType {
    TIME("time"),
    HOT("hot");

    private final String type;

    CommentListSortType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
