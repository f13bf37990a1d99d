/*
 * Single-method callback through which a newly chosen comment list sort type is delivered.
 */
package app.commentsort;

import com.tencent.videolite.android.comment_on.data.CommentListSortType;

import org.jetbrains.annotations.NotNull;

public interface CommentSortListener {
   void onSortTypeChanged(@NotNull CommentListSortType sortType);
}
