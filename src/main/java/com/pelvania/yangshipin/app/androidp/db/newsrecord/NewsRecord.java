/*
 * Holds one news record as a serializable bean: a row id, a news id string and a Long date stamp.
 * Each constructor and accessor first asks PatchRedirectCenter for a redirector under this class's
 * own key; if one exists, the call goes to it instead of the local field access. The accessors are
 * independent and may be called in any order.
 */
package com.pelvania.yangshipin.app.androidp.db.newsrecord;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.Serializable;

/**
 * description：新闻记录
 */
public class NewsRecord implements Serializable {
    /**
     * Boxed and public, so this field is null until set and can be written directly, without going
     * through setId.
     */
    public Long id;
    public String newsId;
    /**
     * Stored as a boxed Long with no unit or range enforced here; getDateStamp can return null.
     */
    public Long dateStamp;

    /**
     * No return is needed after the redirect because the body is empty; all three fields start
     * null.
     */
    public NewsRecord() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9970, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    /**
     * Only id is set; newsId and dateStamp stay null.
     */
    public NewsRecord(Long id) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9970, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, id);
            return;
        }
        this.id = id;
    }

    /**
     * Assigns the three values unchecked, so duplicates or nulls are kept as given.
     */
    public NewsRecord(Long id, String newsId, Long dateStamp) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9970, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, id, newsId, dateStamp);
            return;
        }
        this.id = id;
        this.newsId = newsId;
        this.dateStamp = dateStamp;
    }

    public Long getId() {
        // Indexes 1 to 9 under this class key are each used by one member; getters cast the
        // redirected result, so a wrong type throws ClassCastException.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9970, (short) 4);
        if (redirector != null) {
            return (Long) redirector.redirect((short) 4, this);
        }
        return this.id;
    }

    public void setId(Long id) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9970, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, id);
            return;
        }
        this.id = id;
    }

    public String getNewsId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9970, (short) 6);
        if (redirector != null) {
            return (String) redirector.redirect((short) 6, this);
        }
        return this.newsId;
    }

    public void setNewsId(String newsId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9970, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, newsId);
            return;
        }
        this.newsId = newsId;
    }

    public Long getDateStamp() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9970, (short) 8);
        if (redirector != null) {
            return (Long) redirector.redirect((short) 8, this);
        }
        return this.dateStamp;
    }

    /**
     * When redirected, the early return leaves dateStamp as it was in this code.
     */
    public void setDateStamp(Long dateStamp) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9970, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, dateStamp);
            return;
        }
        this.dateStamp = dateStamp;
    }

}
