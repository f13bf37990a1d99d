package com.tencent.videolite.android.comment_on.icc;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.tencent.videolite.android.comment_on.data.CommentListSortType;

import app.icc.binding.PayloadMarker;

/**
 * What a comment page offers the comment title row through ICC: it hears the sort type the row
 * picks and tells the row when its sort button shows.
 */
public interface CommentSortIcc extends PayloadMarker {

    void onSortTypeChanged(@NonNull CommentListSortType sortType);

    void addSortTypeVisibilityObserver(@NonNull Observer<Boolean> observer);

    void removeSortTypeVisibilityObserver(@NonNull Observer<Boolean> observer);
}
