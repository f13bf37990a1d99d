/*
 * Holds an article's playlist as a raw JSONArray plus a cursor, currentIdx, and reads fields of
 * the entry under the cursor on demand. The getCurrent readers share one pattern: bounds-check
 * playList and currentIdx, fetch the JSONObject at that index, and read one key if present. On a
 * missing key, an out-of-range cursor or a JSONException (which is only logged under TAG), they
 * fall back to "" or false. setCurrentIdx and hasNext keep navigation inside the list, while the
 * getTarget readers look up any index without moving the cursor. Each method first checks
 * PatchRedirectCenter under class id 7744 and delegates when a redirector is returned.
 */
package com.tencent.videolite.android.component.player.longvideo_player.event.pay_event;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.eventbus.index.log.api.LogHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ArticleReadBean {
    public static final String TAG = "ArticleReadBean";

    /**
     * Set only by the full constructor and returned by getArticleId; it is separate from
     * getCurrentArticleId, which reads the id key of the current playlist entry.
     */
    public String articleId;

    public String originalUrl;

    public String iconUrl;

    /**
     * Entries are JSONObjects read by key (addr, coverImage, title, cpInfo, id, albumID, share);
     * every reader here tolerates null and treats it like an empty list.
     */
    public JSONArray playList;

    /**
     * Stored and returned as is; no method in this class reads into it.
     */
    public JSONObject sourcesMap;

    /**
     * Cursor into playList. The full constructor stores it without a range check, so each reader
     * re-checks it, while setCurrentIdx refuses out-of-range values.
     */
    public int currentIdx;

    /**
     * Leaves every field at its Java default, a null playList and currentIdx 0, so every
     * current-entry reader returns its fallback.
     */
    public ArticleReadBean() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7744, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    /**
     * Stores each argument by reference without validation; a currentIdx outside playList is
     * accepted here and dealt with only by the readers.
     */
    public ArticleReadBean(String articleId, String originalUrl, String iconUrl, JSONArray playList, JSONObject sourcesMap, int currentIdx) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7744, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, articleId, originalUrl, iconUrl, playList, sourcesMap,
                    Integer.valueOf(currentIdx));
            return;
        }
        this.articleId = articleId;
        this.originalUrl = originalUrl;
        this.iconUrl = iconUrl;
        this.playList = playList;
        this.sourcesMap = sourcesMap;
        this.currentIdx = currentIdx;
    }

    /**
     * True only when an entry exists after the cursor. With 3 entries, index 1 gives 1 < 2, so
     * true, and index 2 gives false. An empty list gives length - 1 = -1, so it is false, as it is
     * for a negative cursor.
     */
    public boolean hasNext() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7744, (short) 19);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 19, this);
        }
        return null != this.playList && this.currentIdx >= 0 && this.currentIdx < playList.length() - 1;
    }

    public String getArticleId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7744, (short) 3);
        if (redirector != null) {
            return (String) redirector.redirect((short) 3, this);
        }
        return this.articleId;
    }

    public String getOriginalUrl() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7744, (short) 4);
        if (redirector != null) {
            return (String) redirector.redirect((short) 4, this);
        }
        return this.originalUrl;
    }

    public String getIconUrl() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7744, (short) 5);
        if (redirector != null) {
            return (String) redirector.redirect((short) 5, this);
        }
        return this.iconUrl;
    }

    public JSONArray getPlayList() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7744, (short) 6);
        if (redirector != null) {
            return (JSONArray) redirector.redirect((short) 6, this);
        }
        return this.playList;
    }

    public int getCurrentIdx() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7744, (short) 7);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 7, this);
        }
        return this.currentIdx;
    }

    /**
     * Returns "" when the cursor is out of range or the entry lacks addr, and also when the lookup
     * throws a JSONException, which is logged and swallowed.
     */
    public String getCurrentAudioUrl() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7744, (short) 8);
        if (redirector != null) {
            return (String) redirector.redirect((short) 8, this);
        }
        String url = "";
        // This guard is shared by all current-entry readers: a null list or a cursor outside [0,
        // length) returns the default without touching the JSON.
        if (null == this.playList || this.currentIdx < 0 ||
                this.currentIdx >= this.playList.length()) {
            return url;
        }

        try {
            JSONObject jsonObject = this.playList.getJSONObject(this.currentIdx);
            // has() is checked first, so a missing key leaves "" instead of raising a
            // JSONException.
            if (jsonObject.has("addr")) {
                url = jsonObject.getString("addr");
            }
        } catch (JSONException e) {
            LogHelper.logDebug(TAG, e.getMessage());
        }

        return url;
    }

    public String getCurrentCoverImage() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7744, (short) 9);
        if (redirector != null) {
            return (String) redirector.redirect((short) 9, this);
        }
        String coverImage = "";

        if (null == this.playList || this.currentIdx < 0 ||
                this.currentIdx >= this.playList.length()) {
            return coverImage;
        }

        try {
            JSONObject jsonObject = this.playList.getJSONObject(this.currentIdx);
            if (jsonObject.has("coverImage")) {
                coverImage = jsonObject.getString("coverImage");
            }
        } catch (JSONException e) {
            LogHelper.logDebug(TAG, e.getMessage());
        }

        return coverImage;
    }

    public String getCurrentArticleTitle() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7744, (short) 10);
        if (redirector != null) {
            return (String) redirector.redirect((short) 10, this);
        }
        String title = "";

        if (null == this.playList || this.currentIdx < 0 ||
                this.currentIdx >= this.playList.length()) {
            return title;
        }

        try {
            JSONObject jsonObject = this.playList.getJSONObject(this.currentIdx);
            if (jsonObject.has("title")) {
                title = jsonObject.getString("title");
            }
        } catch (JSONException e) {
            LogHelper.logDebug(TAG, e.getMessage());
        }

        return title;
    }

    public String getCurrentCPName() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7744, (short) 11);
        if (redirector != null) {
            return (String) redirector.redirect((short) 11, this);
        }
        String cpName = "";

        if (null == this.playList || this.currentIdx < 0 ||
                this.currentIdx >= this.playList.length()) {
            return cpName;
        }

        try {
            JSONObject jsonObject = this.playList.getJSONObject(this.currentIdx);
            // optJSONObject gives null when cpInfo is absent or not an object, and optString gives
            // "" for a missing name, so neither lookup throws; only getJSONObject on the entry
            // can.
            JSONObject cpInfo = jsonObject.optJSONObject("cpInfo");
            if (null != cpInfo) {
                cpName = cpInfo.optString("name");
            }
        } catch (JSONException e) {
            LogHelper.logDebug(TAG, e.getMessage());
        }

        return cpName;
    }

    public String getCurrentCPID() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7744, (short) 12);
        if (redirector != null) {
            return (String) redirector.redirect((short) 12, this);
        }
        String cpID = "";

        if (null == this.playList || this.currentIdx < 0 ||
                this.currentIdx >= this.playList.length()) {
            return cpID;
        }

        try {
            JSONObject jsonObject = this.playList.getJSONObject(this.currentIdx);
            JSONObject cpInfo = jsonObject.optJSONObject("cpInfo");
            if (null != cpInfo) {
                // Same cpInfo lookup as getCurrentCPName, but it reads id instead of name.
                cpID = cpInfo.optString("id");
            }
        } catch (JSONException e) {
            LogHelper.logDebug(TAG, e.getMessage());
        }

        return cpID;
    }

    /**
     * Reads id from the current playlist entry, which can differ from the articleId field set by
     * the constructor.
     */
    public String getCurrentArticleId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7744, (short) 13);
        if (redirector != null) {
            return (String) redirector.redirect((short) 13, this);
        }
        String articleId = "";

        if (null == this.playList || this.currentIdx < 0 ||
                this.currentIdx >= this.playList.length()) {
            return articleId;
        }

        try {
            JSONObject jsonObject = this.playList.getJSONObject(this.currentIdx);
            if (jsonObject.has("id")) {
                articleId = jsonObject.getString("id");
            }
        } catch (JSONException e) {
            LogHelper.logDebug(TAG, e.getMessage());
        }

        return articleId;
    }

    /**
     * The key is matched exactly as albumID, so an entry spelling it differently yields "".
     */
    public String getCurrentAlbumId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7744, (short) 14);
        if (redirector != null) {
            return (String) redirector.redirect((short) 14, this);
        }
        String albumId = "";

        if (null == this.playList || this.currentIdx < 0 ||
                this.currentIdx >= this.playList.length()) {
            return albumId;
        }

        try {
            JSONObject jsonObject = this.playList.getJSONObject(this.currentIdx);
            if (jsonObject.has("albumID")) {
                albumId = jsonObject.getString("albumID");
            }
        } catch (JSONException e) {
            LogHelper.logDebug(TAG, e.getMessage());
        }

        return albumId;
    }

    public JSONObject getSourcesMap() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7744, (short) 18);
        if (redirector != null) {
            return (JSONObject) redirector.redirect((short) 18, this);
        }
        return this.sourcesMap;
    }

    /**
     * The default "false" makes the out-of-range case return false through the same startsWith
     * test. A share value whose string form begins with "true" gives true, so "true" passes while
     * "TRUE" or "1" do not.
     */
    public boolean getCurrentShare() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7744, (short) 20);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 20, this);
        }
        String canShare = "false";

        if (null == this.playList || this.currentIdx < 0 ||
                this.currentIdx >= this.playList.length()) {
            return canShare.startsWith("true");
        }

        try {
            JSONObject jsonObject = this.playList.getJSONObject(this.currentIdx);
            if (jsonObject.has("share")) {
                canShare = jsonObject.getString("share");
            }
        } catch (JSONException e) {
            LogHelper.logDebug(TAG, e.getMessage());
        }

        return canShare.startsWith("true");
    }

    /**
     * Unlike the current-entry readers, this has no bounds check: an index outside the list makes
     * getJSONObject throw a JSONException, which is logged and becomes "". The cursor does not
     * move.
     */
    public String getTargetArticleId(int index) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7744, (short) 16);
        if (redirector != null) {
            return (String) redirector.redirect((short) 16, this, index);
        }
        String articleId = "";
        if (null == this.playList) {
            return articleId;
        }

        try {
            JSONObject jsonObject = this.playList.getJSONObject(index);
            if (jsonObject.has("id")) {
                articleId = jsonObject.getString("id");
            }
        } catch (JSONException e) {
            LogHelper.logDebug(TAG, e.getMessage());
        }

        return articleId;
    }

    /**
     * Same lookup as getTargetArticleId but for albumID; index -1 or index length both return ""
     * after the logged exception.
     */
    public String getTargetAlbumId(int index) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7744, (short) 17);
        if (redirector != null) {
            return (String) redirector.redirect((short) 17, this, index);
        }
        String albumId = "";
        if (null == this.playList) {
            return albumId;
        }

        try {
            JSONObject jsonObject = this.playList.getJSONObject(index);
            if (jsonObject.has("albumID")) {
                albumId = jsonObject.getString("albumID");
            }
        } catch (JSONException e) {
            LogHelper.logDebug(TAG, e.getMessage());
        }

        return albumId;
    }

    /**
     * Ignores the call when playList is null or index is outside [0, length), so currentIdx keeps
     * its old value. With 3 entries, setCurrentIdx(3) changes nothing, while setCurrentIdx(2)
     * moves to the last entry, where hasNext becomes false.
     */
    public void setCurrentIdx(int index) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7744, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, this, index);
            return;
        }
        if (null == this.playList) {
            return;
        }

        if (index < 0 || index >= this.playList.length()) {
            return;
        }

        this.currentIdx = index;
    }
}
