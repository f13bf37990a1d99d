/*
 * Carries two optional values that the comment service returns alongside a page, whether the load
 * was a "load more" and which sort key applied, and the request classes copy them into
 * CommentListResult. Three constructors chain into the two-argument one: a mask-based one that
 * substitutes defaults per bit, and a no-argument one that sets every bit. Each constructor and
 * getter first consults a PatchRedirectCenter redirector.
 */
package app.comment.request;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.Nullable;

/**
 * 请求评论列表时的额外参数。
 */
public final class CommentRequestParams {

    @Nullable
    public Boolean loadMore;

    @Nullable
    public String sortKey;

    /**
     * Stores both values unchanged, including nulls, unless a redirector takes the call.
     */
    public CommentRequestParams(@Nullable Boolean loadMore, @Nullable String sortKey) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6380, (short)1);
        if (redirector != null) {
            redirector.redirect((short)1, this, loadMore, sortKey);
        } else {
            this.loadMore = loadMore;
            this.sortKey = sortKey;
        }
    }

    /**
     * Bit 1 replaces loadMore with null and bit 2 replaces sortKey with an empty string. For
     * example, mask 2 with (true, "hot") gives loadMore true and sortKey empty. The chained
     * constructor runs its own redirector check and assignments before this one checks index 2, so
     * both redirectors can fire for one object.
     */
    public CommentRequestParams(Boolean loadMore, String sortKey, int defaultMask, DefaultConstructorMarker marker) {
        this((defaultMask & 1) != 0 ? null : loadMore, (defaultMask & 2) != 0 ? "" : sortKey);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6380, (short)2);
        if (redirector != null) {
            redirector.redirect((short)2, this, loadMore, sortKey, defaultMask, marker);
        }
    }

    /**
     * Mask 3 sets both bits, so the result is loadMore null and sortKey an empty string, not null.
     */
    public CommentRequestParams() {
        this((Boolean)null, (String)null, 3, (DefaultConstructorMarker)null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6380, (short)5);
        if (redirector != null) {
            redirector.redirect((short)5, this);
        }
    }

    /**
     * May return null when the two-argument constructor received null.
     */
    @Nullable
    public final String getSortKey() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6380, (short)4);
        if (redirector != null) {
            return (String)redirector.redirect((short)4, this);
        } else {
            return this.sortKey;
        }
    }

    /**
     * Boxed and nullable: null is distinct from false.
     */
    @Nullable
    public final Boolean getLoadMore() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6380, (short)3);
        if (redirector != null) {
            return (Boolean)redirector.redirect((short)3, this);
        } else {
            return this.loadMore;
        }
    }
}
