/*
 * Holds one video draft as a flat record of boxed values: an id and creation time, local and
 * remote video and cover locations, text fields, upload counters and five spare string slots named
 * key1 to key5. Every constructor, getter and setter first asks PatchRedirectCenter for a
 * redirector, passing the fixed first argument 9968 and a short index of its own. When a
 * redirector is returned, the call is handed to it with this and any arguments, and the plain
 * field access is skipped. Only when none is returned does the method read or write its own field.
 * No check links one field to another, and the class implements Serializable, so its fields take
 * part in Java serialization.
 */
package com.pelvania.yangshipin.app.androidp.db.gpai;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.Serializable;

/**
 * The fields are public as well as wrapped by accessors, so code that reads or writes a field
 * directly skips the redirector lookup that the matching getter or setter performs.
 */
public class Draft implements Serializable {

   /**
    * A boxed Long, so a draft can carry a null id. Only the one-argument constructor, the full
    * constructor or setId assign it.
    */
   public Long id;
   /**
    * No unit is enforced and nothing here fills it in, so it stays null until a caller sets it.
    */
   public Long createTime;



   //视频
   public String videoFilePath;
   /**
    * Kept apart from videoFilePath. The class never derives one from the other, so each must be
    * set on its own.
    */
   public String videoUrl;

   /**
    * These are Boolean wrappers rather than primitives, so an unset flag reads as null. A caller
    * that writes if (draft.save2Album) would throw NullPointerException on unboxing.
    */
   public Boolean save2Album;
   public Boolean agreeProtocol;

    //封面
    public String videoCoverImagePath;
    /**
     * Like the video pair, the local cover path and the remote cover URL are independent values
     * with no check between them.
     */
    public String videoCoverUrl;

    public String title;
    /**
     * The topics are held as one String. Nothing in this class parses or validates it, so the
     * stored text comes back unchanged.
     */
    public String topicJsonList;
    public String videoDesc;
    public String phoneNum;
    /**
     * This is a String, not a number, so any arithmetic on the duration needs the caller to parse
     * it first.
     */
    public String playDuration;
    public String userId;

    //视频上传
    public Long uploadProgress;
    /**
     * There is no check that uploadProgress stays within videoTotalSize. A caller working out a
     * percentage as uploadProgress * 100 / videoTotalSize, for example 25 * 100 / 200 giving 12,
     * must handle a null or zero total itself.
     */
    public  Long videoTotalSize;


    /**
     * Five general String slots with no meaning assigned inside this class. Their getter and
     * setter indexes run from 36 to 45, continuing the sequence after videoTotalSize.
     */
    public String key1 ;
    public String key2;
    public String key3;
    public String key4;
    public String key5;


    /**
     * A redirector, if present, receives index 1 and this. Either way the body does nothing more,
     * so every field keeps its default of null.
     */
    public Draft() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9968, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    /**
     * Index 2 forwards this and id. On that path the return skips the assignment, so whatever the
     * redirector does stands in for storing id.
     */
    public Draft(Long id) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9968, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, id);
            return;
        }
        this.id = id;
    }

    /**
     * Index 3 forwards all 21 arguments in declaration order. Without a redirector, each parameter
     * is copied straight into the field of the same name, with no null or range checks.
     */
    public Draft(Long id, Long createTime, String videoFilePath, String videoUrl, Boolean save2Album, Boolean agreeProtocol, String videoCoverImagePath, String videoCoverUrl, String title, String topicJsonList, String videoDesc, String phoneNum, String playDuration, String userId, Long uploadProgress, Long videoTotalSize, String key1, String key2, String key3, String key4, String key5) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9968, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, id, createTime, videoFilePath, videoUrl, save2Album, agreeProtocol, videoCoverImagePath, videoCoverUrl, title, topicJsonList, videoDesc, phoneNum, playDuration, userId, uploadProgress, videoTotalSize, key1, key2, key3, key4, key5);
            return;
        }
        this.id = id;
        this.createTime = createTime;
        this.videoFilePath = videoFilePath;
        this.videoUrl = videoUrl;
        this.save2Album = save2Album;
        this.agreeProtocol = agreeProtocol;
        this.videoCoverImagePath = videoCoverImagePath;
        this.videoCoverUrl = videoCoverUrl;
        this.title = title;
        this.topicJsonList = topicJsonList;
        this.videoDesc = videoDesc;
        this.phoneNum = phoneNum;
        this.playDuration = playDuration;
        this.userId = userId;
        this.uploadProgress = uploadProgress;
        this.videoTotalSize = videoTotalSize;
        this.key1 = key1;
        this.key2 = key2;
        this.key3 = key3;
        this.key4 = key4;
        this.key5 = key5;
    }

    /**
     * Each getter uses an even index and its setter the next odd one, numbered in field
     * declaration order from id at 4 and 5 up to key5 at 44 and 45; agreeProtocol takes 14 and 15.
     * The index given to getRedirector is repeated in redirect, so both must change together.
     */
    public Boolean getAgreeProtocol() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9968, (short) 14);
        if (redirector != null) {
            // The redirector returns an Object that is cast to Boolean. A result of any other type
            // throws ClassCastException here, while null passes through as null.
            return (Boolean) redirector.redirect((short) 14, this);
        }
        return this.agreeProtocol;
    }

    public Long getCreateTime() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9968, (short) 6);
        if (redirector != null) {
            return (Long) redirector.redirect((short) 6, this);
        }
        return this.createTime;
    }

    /**
     * Returns null for a draft built with the no-argument constructor and never given an id.
     */
    public Long getId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9968, (short) 4);
        if (redirector != null) {
            return (Long) redirector.redirect((short) 4, this);
        }
        return this.id;
    }

    /**
     * Like every getter, this returns the field as stored; no default is substituted when the slot
     * was never set.
     */
    public String getKey1() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9968, (short) 36);
        if (redirector != null) {
            return (String) redirector.redirect((short) 36, this);
        }
        return this.key1;
    }

    public String getKey2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9968, (short) 38);
        if (redirector != null) {
            return (String) redirector.redirect((short) 38, this);
        }
        return this.key2;
    }

    public String getKey3() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9968, (short) 40);
        if (redirector != null) {
            return (String) redirector.redirect((short) 40, this);
        }
        return this.key3;
    }

    public String getKey4() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9968, (short) 42);
        if (redirector != null) {
            return (String) redirector.redirect((short) 42, this);
        }
        return this.key4;
    }

    public String getKey5() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9968, (short) 44);
        if (redirector != null) {
            return (String) redirector.redirect((short) 44, this);
        }
        return this.key5;
    }

    /**
     * The number is kept as a plain String, with no format check on the way in or out.
     */
    public String getPhoneNum() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9968, (short) 26);
        if (redirector != null) {
            return (String) redirector.redirect((short) 26, this);
        }
        return this.phoneNum;
    }

    public String getPlayDuration() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9968, (short) 28);
        if (redirector != null) {
            return (String) redirector.redirect((short) 28, this);
        }
        return this.playDuration;
    }

    /**
     * Returns the wrapper, not a primitive, so null is a possible result alongside true and false.
     */
    public Boolean getSave2Album() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9968, (short) 12);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 12, this);
        }
        return this.save2Album;
    }

    public String getTitle() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9968, (short) 20);
        if (redirector != null) {
            return (String) redirector.redirect((short) 20, this);
        }
        return this.title;
    }

    public String getTopicJsonList() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9968, (short) 22);
        if (redirector != null) {
            return (String) redirector.redirect((short) 22, this);
        }
        return this.topicJsonList;
    }

    /**
     * The Long cast on a redirector result works as in the other getters, so a redirector must
     * return a Long or null.
     */
    public Long getUploadProgress() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9968, (short) 32);
        if (redirector != null) {
            return (Long) redirector.redirect((short) 32, this);
        }
        return this.uploadProgress;
    }

    public String getUserId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9968, (short) 30);
        if (redirector != null) {
            return (String) redirector.redirect((short) 30, this);
        }
        return this.userId;
    }

    public String getVideoCoverImagePath() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9968, (short) 16);
        if (redirector != null) {
            return (String) redirector.redirect((short) 16, this);
        }
        return this.videoCoverImagePath;
    }

    public String getVideoCoverUrl() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9968, (short) 18);
        if (redirector != null) {
            return (String) redirector.redirect((short) 18, this);
        }
        return this.videoCoverUrl;
    }

    public String getVideoDesc() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9968, (short) 24);
        if (redirector != null) {
            return (String) redirector.redirect((short) 24, this);
        }
        return this.videoDesc;
    }

    public String getVideoFilePath() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9968, (short) 8);
        if (redirector != null) {
            return (String) redirector.redirect((short) 8, this);
        }
        return this.videoFilePath;
    }

    /**
     * May return null or zero, so a division by this value needs a guard in the caller.
     */
    public Long getVideoTotalSize() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9968, (short) 34);
        if (redirector != null) {
            return (Long) redirector.redirect((short) 34, this);
        }
        return this.videoTotalSize;
    }

    public String getVideoUrl() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9968, (short) 10);
        if (redirector != null) {
            return (String) redirector.redirect((short) 10, this);
        }
        return this.videoUrl;
    }

    /**
     * Each setter has the same early-return shape. A redirector receives index 15, this and the
     * new value, and this method does not write the field on that path.
     */
    public void setAgreeProtocol(Boolean agreeProtocol) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9968, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, this, agreeProtocol);
            return;
        }
        this.agreeProtocol = agreeProtocol;
    }

    public void setCreateTime(Long createTime) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9968, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, createTime);
            return;
        }
        this.createTime = createTime;
    }

    /**
     * Accepts null and overwrites any earlier id without comparing it to the old one.
     */
    public void setId(Long id) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9968, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, id);
            return;
        }
        this.id = id;
    }

    /**
     * The five key setters use indexes 37, 39, 41, 43 and 45, one above their getters, and store
     * any String, including null.
     */
    public void setKey1(String key1) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9968, (short) 37);
        if (redirector != null) {
            redirector.redirect((short) 37, this, key1);
            return;
        }
        this.key1 = key1;
    }

    public void setKey2(String key2) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9968, (short) 39);
        if (redirector != null) {
            redirector.redirect((short) 39, this, key2);
            return;
        }
        this.key2 = key2;
    }

    public void setKey3(String key3) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9968, (short) 41);
        if (redirector != null) {
            redirector.redirect((short) 41, this, key3);
            return;
        }
        this.key3 = key3;
    }

    public void setKey4(String key4) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9968, (short) 43);
        if (redirector != null) {
            redirector.redirect((short) 43, this, key4);
            return;
        }
        this.key4 = key4;
    }

    public void setKey5(String key5) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9968, (short) 45);
        if (redirector != null) {
            redirector.redirect((short) 45, this, key5);
            return;
        }
        this.key5 = key5;
    }

    public void setPhoneNum(String phoneNum) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9968, (short) 27);
        if (redirector != null) {
            redirector.redirect((short) 27, this, phoneNum);
            return;
        }
        this.phoneNum = phoneNum;
    }

    /**
     * Stores the text as given; nothing checks that it parses as a duration.
     */
    public void setPlayDuration(String playDuration) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9968, (short) 29);
        if (redirector != null) {
            redirector.redirect((short) 29, this, playDuration);
            return;
        }
        this.playDuration = playDuration;
    }

    public void setSave2Album(Boolean save2Album) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9968, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this, save2Album);
            return;
        }
        this.save2Album = save2Album;
    }

    public void setTitle(String title) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9968, (short) 21);
        if (redirector != null) {
            redirector.redirect((short) 21, this, title);
            return;
        }
        this.title = title;
    }

    public void setTopicJsonList(String topicJsonList) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9968, (short) 23);
        if (redirector != null) {
            redirector.redirect((short) 23, this, topicJsonList);
            return;
        }
        this.topicJsonList = topicJsonList;
    }

    /**
     * Stores the value as given. Negative values, or values above videoTotalSize, are not
     * rejected.
     */
    public void setUploadProgress(Long uploadProgress) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9968, (short) 33);
        if (redirector != null) {
            redirector.redirect((short) 33, this, uploadProgress);
            return;
        }
        this.uploadProgress = uploadProgress;
    }

    public void setUserId(String userId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9968, (short) 31);
        if (redirector != null) {
            redirector.redirect((short) 31, this, userId);
            return;
        }
        this.userId = userId;
    }

    public void setVideoCoverImagePath(String videoCoverImagePath) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9968, (short) 17);
        if (redirector != null) {
            redirector.redirect((short) 17, this, videoCoverImagePath);
            return;
        }
        this.videoCoverImagePath = videoCoverImagePath;
    }

    public void setVideoCoverUrl(String videoCoverUrl) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9968, (short) 19);
        if (redirector != null) {
            redirector.redirect((short) 19, this, videoCoverUrl);
            return;
        }
        this.videoCoverUrl = videoCoverUrl;
    }

    public void setVideoDesc(String videoDesc) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9968, (short) 25);
        if (redirector != null) {
            redirector.redirect((short) 25, this, videoDesc);
            return;
        }
        this.videoDesc = videoDesc;
    }

    public void setVideoFilePath(String videoFilePath) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9968, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, videoFilePath);
            return;
        }
        this.videoFilePath = videoFilePath;
    }

    /**
     * Changing the total does not adjust uploadProgress, so the two can drift apart unless the
     * caller updates both.
     */
    public void setVideoTotalSize(Long videoTotalSize) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9968, (short) 35);
        if (redirector != null) {
            redirector.redirect((short) 35, this, videoTotalSize);
            return;
        }
        this.videoTotalSize = videoTotalSize;
    }

    /**
     * Setting a URL leaves videoFilePath as it was, since nothing here links the local path to the
     * remote one.
     */
    public void setVideoUrl(String videoUrl) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9968, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this, videoUrl);
            return;
        }
        this.videoUrl = videoUrl;
    }
}
