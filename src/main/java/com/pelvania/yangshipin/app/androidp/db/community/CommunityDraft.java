/*
 * Serializable record for a community post draft. It holds an id, the owning user, circle details,
 * the text content, upload progress and result, data about an original post when the draft reposts
 * one, and five spare strings key1 to key5. Every field is public and boxed, so any of them may be
 * null, and the object can be filled directly, through the full constructor or through the get/set
 * pairs. Every constructor and accessor first asks PatchRedirectCenter for a redirector under a
 * per-member slot number; when one is returned, the call goes to it and the local body is skipped.
 */
package com.pelvania.yangshipin.app.androidp.db.community;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or retyping a field changes that value, and drafts serialized under the old shape then fail to
 * deserialize.
 */
public class CommunityDraft implements Serializable {
    /**
     * Boxed Long, so a draft that has not been saved yet can carry a null id.
     */
    public Long id;
    public String userId;
    /**
     * Boxed; a draft built from the id-only constructor leaves this null, so unboxing it to long
     * throws NullPointerException.
     */
    public Long updateTime;
    public String postId;
    public String circleId;
    public String circleAction;
    public String circleName;
    public String circleIconUrl;
    public String content;

    /**
     * uploadRecordJson is kept as raw text; nothing in this class parses it or keeps it in step
     * with uploadRecordId.
     */
    public String uploadRecordId;
    public String uploadRecordJson;
    /**
     * Three states: TRUE, FALSE, or null when never set. Unboxing the null state throws, so
     * compare with Boolean.TRUE.equals instead.
     */
    public Boolean uploadSuccess;
    /**
     * Nullable Integer; no range or set of values is enforced here.
     */
    public Integer state;

    /**
     * Free text with no allowed values checked by this class.
     */
    public String type;

    //if post is a trans, trans type
    public String postTransType;
    // if post is a trans, origin post title
    public String transOriginTitle;
    // if post is a trans, origin post image url array
    public String transOriginImageUrlArrayJson;
    // if post is a trans, origin post video
    public String transOriginVideo;
    // if post is a trans, origin post action url
    public String transOriginActionUrl;

    /**
     * Five spare string fields with no meaning fixed by this class; their accessors only move the
     * value in and out.
     */
    public String key1;
    public String key2;
    public String key3;
    public String key4;
    public String key5;

    /**
     * Unlike the other constructors, this one does not return after redirecting, but no body
     * follows, so every field stays null either way.
     */
    public CommunityDraft() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9947, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    /**
     * Sets only id and leaves every other field null. When a redirector takes the call, id is not
     * assigned here at all.
     */
    public CommunityDraft(Long id) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9947, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, id);
            return;
        }
        this.id = id;
    }

    /**
     * Arguments are assigned in declaration order with no checks, so null is accepted for each of
     * them. Callers must keep this positional order; several neighbouring parameters are Strings,
     * so a swap still compiles. When a redirector takes the call, this constructor assigns no
     * field.
     */
    public CommunityDraft(Long id, String userId, Long updateTime, String postId, String circleId, String circleAction, String circleName, String circleIconUrl, String content, String uploadRecordId, String uploadRecordJson, Boolean uploadSuccess, Integer state, String type, String postTransType, String transOriginTitle, String transOriginImageUrlArrayJson, String transOriginVideo, String transOriginActionUrl, String key1, String key2, String key3, String key4, String key5) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9947, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, id, userId, updateTime, postId, circleId, circleAction, circleName,
                    circleIconUrl, content, uploadRecordId, uploadRecordJson, uploadSuccess, state, type, postTransType,
                    transOriginTitle, transOriginImageUrlArrayJson, transOriginVideo, transOriginActionUrl, key1, key2,
                    key3, key4, key5);
            return;
        }
        this.id = id;
        this.userId = userId;
        this.updateTime = updateTime;
        this.postId = postId;
        this.circleId = circleId;
        this.circleAction = circleAction;
        this.circleName = circleName;
        this.circleIconUrl = circleIconUrl;
        this.content = content;
        this.uploadRecordId = uploadRecordId;
        this.uploadRecordJson = uploadRecordJson;
        this.uploadSuccess = uploadSuccess;
        this.state = state;
        this.type = type;
        this.postTransType = postTransType;
        this.transOriginTitle = transOriginTitle;
        this.transOriginImageUrlArrayJson = transOriginImageUrlArrayJson;
        this.transOriginVideo = transOriginVideo;
        this.transOriginActionUrl = transOriginActionUrl;
        this.key1 = key1;
        this.key2 = key2;
        this.key3 = key3;
        this.key4 = key4;
        this.key5 = key5;
    }

    /**
     * Accessor slots come in pairs: each getter takes an even number and its setter the next odd
     * one. getId/setId use 4/5 and getKey5/setKey5 use 50/51, while 1 to 3 belong to the
     * constructors. Each slot number appears once in this class.
     */
    public Long getId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9947, (short) 4);
        if (redirector != null) {
            // The redirector's result is cast to Long; a result of another type throws
            // ClassCastException here.
            return (Long) redirector.redirect((short) 4, this);
        }
        return id;
    }

    /**
     * Overwrites the id with no check, so passing null detaches the draft from any stored row id.
     */
    public void setId(Long id) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9947, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, id);
            return;
        }
        this.id = id;
    }

    /**
     * Returns the field as stored, which is null until a constructor or setter fills it.
     */
    public String getUserId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9947, (short) 6);
        if (redirector != null) {
            return (String) redirector.redirect((short) 6, this);
        }
        return userId;
    }

    public void setUserId(String userId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9947, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, userId);
            return;
        }
        this.userId = userId;
    }

    /**
     * Returns the boxed value, which may be null; callers that compare times must handle that
     * before unboxing.
     */
    public Long getUpdateTime() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9947, (short) 8);
        if (redirector != null) {
            return (Long) redirector.redirect((short) 8, this);
        }
        return updateTime;
    }

    /**
     * Stores the value as given, with no check against the current clock or the previous value.
     */
    public void setUpdateTime(Long updateTime) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9947, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, updateTime);
            return;
        }
        this.updateTime = updateTime;
    }

    /**
     * Returns the stored reference or null; nothing here links it to id.
     */
    public String getPostId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9947, (short) 10);
        if (redirector != null) {
            return (String) redirector.redirect((short) 10, this);
        }
        return postId;
    }

    public void setPostId(String postId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9947, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this, postId);
            return;
        }
        this.postId = postId;
    }

    /**
     * Returns the circle id as stored; no check ties it to circleName or circleIconUrl.
     */
    public String getCircleId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9947, (short) 12);
        if (redirector != null) {
            return (String) redirector.redirect((short) 12, this);
        }
        return circleId;
    }

    public void setCircleId(String circleId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9947, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this, circleId);
            return;
        }
        this.circleId = circleId;
    }

    public String getCircleAction() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9947, (short) 14);
        if (redirector != null) {
            return (String) redirector.redirect((short) 14, this);
        }
        return circleAction;
    }

    /**
     * Stores the reference as given, without validation or trimming.
     */
    public void setCircleAction(String circleAction) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9947, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, this, circleAction);
            return;
        }
        this.circleAction = circleAction;
    }

    public String getCircleName() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9947, (short) 16);
        if (redirector != null) {
            return (String) redirector.redirect((short) 16, this);
        }
        return circleName;
    }

    public void setCircleName(String circleName) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9947, (short) 17);
        if (redirector != null) {
            redirector.redirect((short) 17, this, circleName);
            return;
        }
        this.circleName = circleName;
    }

    public String getCircleIconUrl() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9947, (short) 18);
        if (redirector != null) {
            return (String) redirector.redirect((short) 18, this);
        }
        return circleIconUrl;
    }

    /**
     * Accepts any string, null included; the URL form is not checked.
     */
    public void setCircleIconUrl(String circleIconUrl) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9947, (short) 19);
        if (redirector != null) {
            redirector.redirect((short) 19, this, circleIconUrl);
            return;
        }
        this.circleIconUrl = circleIconUrl;
    }

    /**
     * Returns the same String reference that was stored, so there is no copy to keep in sync.
     */
    public String getContent() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9947, (short) 20);
        if (redirector != null) {
            return (String) redirector.redirect((short) 20, this);
        }
        return content;
    }

    /**
     * Stores the text unchanged; no length limit or trimming is applied here.
     */
    public void setContent(String content) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9947, (short) 21);
        if (redirector != null) {
            redirector.redirect((short) 21, this, content);
            return;
        }
        this.content = content;
    }

    public String getUploadRecordId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9947, (short) 22);
        if (redirector != null) {
            return (String) redirector.redirect((short) 22, this);
        }
        return uploadRecordId;
    }

    /**
     * Changes only the id; uploadRecordJson and uploadSuccess are left as they were.
     */
    public void setUploadRecordId(String uploadRecordId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9947, (short) 23);
        if (redirector != null) {
            redirector.redirect((short) 23, this, uploadRecordId);
            return;
        }
        this.uploadRecordId = uploadRecordId;
    }

    public String getUploadRecordJson() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9947, (short) 24);
        if (redirector != null) {
            return (String) redirector.redirect((short) 24, this);
        }
        return uploadRecordJson;
    }

    /**
     * Stores the JSON text without parsing it, so malformed JSON is accepted here and only fails
     * wherever it is read.
     */
    public void setUploadRecordJson(String uploadRecordJson) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9947, (short) 25);
        if (redirector != null) {
            redirector.redirect((short) 25, this, uploadRecordJson);
            return;
        }
        this.uploadRecordJson = uploadRecordJson;
    }

    /**
     * May return null as well as TRUE or FALSE, as described for the field.
     */
    public Boolean getUploadSuccess() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9947, (short) 26);
        if (redirector != null) {
            // A redirector result that is not a Boolean throws ClassCastException at this cast.
            return (Boolean) redirector.redirect((short) 26, this);
        }
        return uploadSuccess;
    }

    /**
     * Accepts null, which puts the flag back into its unset state.
     */
    public void setUploadSuccess(Boolean uploadSuccess) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9947, (short) 27);
        if (redirector != null) {
            redirector.redirect((short) 27, this, uploadSuccess);
            return;
        }
        this.uploadSuccess = uploadSuccess;
    }

    /**
     * The boxed result may be null; unboxing it to int throws NullPointerException.
     */
    public Integer getState() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9947, (short) 28);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 28, this);
        }
        return state;
    }

    /**
     * Stores any Integer, null included, with no range check.
     */
    public void setState(Integer state) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9947, (short) 29);
        if (redirector != null) {
            redirector.redirect((short) 29, this, state);
            return;
        }
        this.state = state;
    }

    /**
     * Returns the raw text; callers compare it themselves.
     */
    public String getType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9947, (short) 30);
        if (redirector != null) {
            return (String) redirector.redirect((short) 30, this);
        }
        return type;
    }

    public void setType(String type) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9947, (short) 31);
        if (redirector != null) {
            redirector.redirect((short) 31, this, type);
            return;
        }
        this.type = type;
    }

    /**
     * Null unless the draft was filled with repost data.
     */
    public String getPostTransType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9947, (short) 32);
        if (redirector != null) {
            return (String) redirector.redirect((short) 32, this);
        }
        return postTransType;
    }

    public void setPostTransType(String postTransType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9947, (short) 33);
        if (redirector != null) {
            redirector.redirect((short) 33, this, postTransType);
            return;
        }
        this.postTransType = postTransType;
    }

    public String getTransOriginTitle() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9947, (short) 34);
        if (redirector != null) {
            return (String) redirector.redirect((short) 34, this);
        }
        return transOriginTitle;
    }

    public void setTransOriginTitle(String transOriginTitle) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9947, (short) 35);
        if (redirector != null) {
            redirector.redirect((short) 35, this, transOriginTitle);
            return;
        }
        this.transOriginTitle = transOriginTitle;
    }

    /**
     * Returns raw JSON array text; the caller has to parse it into URLs.
     */
    public String getTransOriginImageUrlArrayJson() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9947, (short) 36);
        if (redirector != null) {
            return (String) redirector.redirect((short) 36, this);
        }
        return transOriginImageUrlArrayJson;
    }

    /**
     * Stores the text as given, without checking that it is a JSON array.
     */
    public void setTransOriginImageUrlArrayJson(String transOriginImageUrlArrayJson) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9947, (short) 37);
        if (redirector != null) {
            redirector.redirect((short) 37, this, transOriginImageUrlArrayJson);
            return;
        }
        this.transOriginImageUrlArrayJson = transOriginImageUrlArrayJson;
    }

    /**
     * Returns the stored string or null; this class does not read its contents.
     */
    public String getTransOriginVideo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9947, (short) 38);
        if (redirector != null) {
            return (String) redirector.redirect((short) 38, this);
        }
        return transOriginVideo;
    }

    public void setTransOriginVideo(String transOriginVideo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9947, (short) 39);
        if (redirector != null) {
            redirector.redirect((short) 39, this, transOriginVideo);
            return;
        }
        this.transOriginVideo = transOriginVideo;
    }

    public String getTransOriginActionUrl() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9947, (short) 40);
        if (redirector != null) {
            return (String) redirector.redirect((short) 40, this);
        }
        return transOriginActionUrl;
    }

    /**
     * Accepts any string, null included, without checking its form.
     */
    public void setTransOriginActionUrl(String transOriginActionUrl) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9947, (short) 41);
        if (redirector != null) {
            redirector.redirect((short) 41, this, transOriginActionUrl);
            return;
        }
        this.transOriginActionUrl = transOriginActionUrl;
    }

    /**
     * The spare key getters differ only in slot number; each returns its own field, or null when
     * unset.
     */
    public String getKey1() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9947, (short) 42);
        if (redirector != null) {
            return (String) redirector.redirect((short) 42, this);
        }
        return key1;
    }

    /**
     * The spare key setters overwrite their field with no check.
     */
    public void setKey1(String key1) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9947, (short) 43);
        if (redirector != null) {
            redirector.redirect((short) 43, this, key1);
            return;
        }
        this.key1 = key1;
    }

    public String getKey2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9947, (short) 44);
        if (redirector != null) {
            return (String) redirector.redirect((short) 44, this);
        }
        return key2;
    }

    public void setKey2(String key2) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9947, (short) 45);
        if (redirector != null) {
            redirector.redirect((short) 45, this, key2);
            return;
        }
        this.key2 = key2;
    }

    public String getKey3() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9947, (short) 46);
        if (redirector != null) {
            return (String) redirector.redirect((short) 46, this);
        }
        return key3;
    }

    public void setKey3(String key3) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9947, (short) 47);
        if (redirector != null) {
            redirector.redirect((short) 47, this, key3);
            return;
        }
        this.key3 = key3;
    }

    public String getKey4() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9947, (short) 48);
        if (redirector != null) {
            return (String) redirector.redirect((short) 48, this);
        }
        return key4;
    }

    public void setKey4(String key4) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9947, (short) 49);
        if (redirector != null) {
            redirector.redirect((short) 49, this, key4);
            return;
        }
        this.key4 = key4;
    }

    /**
     * Uses the highest getter slot in the class, 50.
     */
    public String getKey5() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9947, (short) 50);
        if (redirector != null) {
            return (String) redirector.redirect((short) 50, this);
        }
        return key5;
    }

    /**
     * Uses slot 51, the last one in this class.
     */
    public void setKey5(String key5) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9947, (short) 51);
        if (redirector != null) {
            redirector.redirect((short) 51, this, key5);
            return;
        }
        this.key5 = key5;
    }
}
