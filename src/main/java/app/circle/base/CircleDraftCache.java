/*
 * Holds a public list of community drafts next to three integer status codes numbered one to
 * three.
 */
package app.circle.base;

import com.pelvania.yangshipin.app.androidp.db.community.CommunityDraft;

import java.util.List;

/**
 * Circle的草稿缓存类
 */
public class CircleDraftCache {

    public List<CommunityDraft> drafts;

    public static final int STATUS_SAVED = 1;
    public static final int STATUS_SENDING = 2;
    public static final int STATUS_FAILED = 3;
}
