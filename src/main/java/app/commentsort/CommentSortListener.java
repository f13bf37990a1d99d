package app.commentsort;

import com.tencent.videolite.android.comment_on.data.CommentListSortType;

import x.f.a.NotNull;

public interface CommentSortListener {
   /**
    * Called with the sort order the comment list was switched to.
    */
   void onSortTypeChanged(@NotNull CommentListSortType sortType);
}
