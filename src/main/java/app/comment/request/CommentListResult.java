/*
 * Carries one loaded page of comments from the request classes to their callback: the view models,
 * the service's paging object, two more-data flags and the sort key the page was loaded with.
 * Every field is public and set after construction; only sortKey also has an accessor pair, and
 * both accessors can be taken over by a redirector.
 */
package app.comment.request;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.Paging;

import java.util.List;

/**
 * 请求评论列表的结果。
 */
public class CommentListResult {
    /**
     * Built by the requests as a non-null list of VideoCommentModel entries, one per returned
     * top-level comment.
     */
    public List<SimpleModel> items;
    public Paging            paging;
    /**
     * The first-page request always sets this to true and the next-page request always sets it to
     * false.
     */
    public boolean           hasMore;
    /**
     * Boxed so it can stay null when the service's params gave no value.
     */
    public Boolean           loadMore;
    public String sortKey;

    public CommentListResult() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6385, (short)1);
        if (redirector != null) {
            redirector.redirect((short)1, this);
        }
    }

    /**
     * Returns the field directly unless a redirector supplies the value instead.
     */
    public String getSortKey() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6385, (short)2);
        if (redirector != null) {
            return (String)redirector.redirect((short)2, this);
        } else {
            return this.sortKey;
        }
    }

    /**
     * On the redirected path the field is left untouched unless the redirector writes it.
     */
    public void setSortKey(String sortKey) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6385, (short)3);
        if (redirector != null) {
            redirector.redirect((short)3, this, sortKey);
        } else {
            this.sortKey = sortKey;
        }
    }
}
