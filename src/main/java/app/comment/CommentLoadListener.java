/*
 * Receives the outcome of a comment load: the comment list, two String-keyed maps holding reply
 * lists and their Paging, the list's own Paging, an int status and the non-null request
 * parameters.
 */
package app.comment;

import androidx.annotation.NonNull;

import com.tencent.videolite.android.datamodel.cctvjce.Paging;
import com.tencent.videolite.android.datamodel.cctvjce.VideoComment;

import app.comment.request.CommentRequestParams;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public interface CommentLoadListener {
    void onCommentsLoaded(List<VideoComment> data, Map<String, ArrayList<VideoComment>> reply, Paging paging, Map<String, Paging> replypaging, int status, @NonNull CommentRequestParams requestParams);
}
