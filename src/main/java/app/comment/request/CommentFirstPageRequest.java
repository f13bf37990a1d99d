/*
 * Loads the first page of a video's comments. sendRequest makes sure a CommentService exists, then
 * passes an anonymous CommentLoadListener plus the request fields to repository.publishComment.
 * The listener turns the loaded comments into a CommentListResult and hands it to the
 * LocalRequestCallback. Each top-level comment becomes a VideoCommentModel, paired with the reply
 * list and reply paging looked up by its comment id. videoId through lastId are read when
 * sendRequest runs, while sourceTag and expanded are read later inside the callback. Every method
 * first asks PatchRedirectCenter for a redirector and, when one exists, delegates to it and skips
 * its own body.
 */
package app.comment.request;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.comment_on.model.VideoCommentModel;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.Paging;
import com.tencent.videolite.android.datamodel.cctvjce.VideoComment;
import com.tencent.videolite.android.datamodel.model.LocalRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.eventbus.index.ApiProvider;
import app.comment.CommentLoadListener;
import app.comment.CommentService;

/**
 * 通过 CommentService 请求评论列表，并将结果转换为 CommentListResult。
 */
public class CommentFirstPageRequest implements LocalRequest {

    /**
     * Request inputs forwarded as-is to publishComment; nothing here checks or defaults them, so
     * unset strings go through as null and ints as 0.
     */
    public String videoId;
    public String                                                                    attachId;
    public int                                                                       pageNum;
    public int                                                                       pageSize;
    public String                                                                    lastId;

    /**
     * sourceTag and expanded are not sent to the service; they are copied into every
     * VideoCommentModel built from the response.
     */
    public String                  feedId;
    public String                  cookie;
    public String sourceTag;
    public boolean                 expanded;
    /**
     * May be null after construction; sendRequest fills it from ApiProvider on first use and keeps
     * it for later calls.
     */
    public CommentService repository;

    public CommentFirstPageRequest(CommentService repository) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6382, (short)1);
        if (redirector != null) {
            redirector.redirect((short)1, this, repository);
        } else {
            this.repository = repository;
        }
    }

    /**
     * Results arrive only through the listener, so callback receives either onFailed with the
     * service's error code or onSuccess with a CommentListResult, depending on what the service
     * reports.
     */
    @Override
    public void sendRequest(final LocalRequestCallback callback) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6382, (short)2);
        if (redirector != null) {
            redirector.redirect((short)2, this, callback);
        } else {
            // The fallback is assigned to the field, so a request built with a null service looks
            // it up once and reuses it on repeat calls.
            if (this.repository == null) {
                this.repository = ApiProvider.getFeatureConfig();
            }

            this.repository.publishComment(new CommentLoadListener() {

                {
                    // Instance initializer of the anonymous listener; on the redirected path it
                    // passes the enclosing request and callback so the redirector can reach both.
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6381, (short)1);
                    if (redirector != null) {
                        redirector.redirect((short)1, this, CommentFirstPageRequest.this, callback);
                    }
                }

                @Override
                public void onCommentsLoaded(List<VideoComment> comments, Map<String, ArrayList<VideoComment>> replies, Paging paging, Map<String, Paging> replyPagings, int errorCode, @NonNull CommentRequestParams params) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6381, (short)2);
                    if (redirector != null) {
                        redirector.redirect((short)2, this, comments, replies, paging, replyPagings, errorCode, params);
                    } else {
                        // Any non-zero code counts as failure, and no result object is built in
                        // that case.
                        if (errorCode != 0) {
                            callback.onFailed(errorCode);
                        } else {
                            CommentListResult result = new CommentListResult();
                            List<SimpleModel> models = new ArrayList<>();
                            // A null comment list still succeeds, with an empty items list.
                            if (comments != null) {
                                for (int i = 0; i < comments.size(); ++i) {
                                    VideoComment comment = comments.get(i);
                                    // These defaults survive only for a null comment, an empty
                                    // commentId or a null replies map. A comment whose id is
                                    // missing from replies gets null for both values. For example,
                                    // id "c1" absent from replies gives replyList null and
                                    // replyPaging null.
                                    ArrayList<VideoComment> replyList = new ArrayList<>();
                                    Paging replyPaging = new Paging();
                                    if (comment != null && !TextUtils.isEmpty(comment.commentId) && replies != null) {
                                        replyList = replies.get(comment.commentId);
                                        replyPaging = replyPagings.get(comment.commentId);
                                    }

                                    // The list keeps the service's order and length, including
                                    // null entries, which are wrapped like any other comment.
                                    models.add(new VideoCommentModel(comment, replyList, replyPaging, CommentFirstPageRequest.this.sourceTag, CommentFirstPageRequest.this.expanded));
                                }
                            }

                            result.items = models;
                            result.paging = paging;
                            // Fixed at true on this path, whatever paging contains; paging itself
                            // is passed through unchanged for the caller to inspect.
                            result.hasMore = true;
                            // loadMore and sortKey are copied from the params the service echoes
                            // back, so both can be null.
                            result.loadMore = params.getLoadMore();
                            result.setSortKey(params.getSortKey());
                            callback.onSuccess(result);
                        }

                    }
                }

            }, this.videoId, this.feedId, this.cookie, this.pageSize, this.pageNum, this.attachId, this.lastId);
        }
    }

}
