/*
 * Holds one points-task record as a serializable bean of public boxed fields: ids, timestamps,
 * task type, play progress of an on-demand video, a finished flag and five spare string slots.
 * Every constructor and accessor first asks PatchRedirectCenter for a redirector under this
 * class's key and a per-method index. If one is returned, the call is handed to it and the local
 * body is skipped. Otherwise the plain field read or write runs. No method reads another's state,
 * so calls may come in any order, and any field may still be null when read.
 */
package com.pelvania.yangshipin.app.androidp.db.jifen;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.Serializable;

/**
 * 任务model
 * 记录积分相关的任务操作
 */
public class TaskRecord implements Serializable {
    /**
     * Null until set through the id constructor, the full constructor or setId; nothing here
     * assigns a default or generated value.
     */
    public Long id;
    //创建时间戳
    public Long createTime;
    //更新时间戳
    public Long updateTime;
    //目标id
    public String targetId;
    //用户id
    public String userId;
    //任务类型
    public String taskType;
    //点播视频已播放时长
    public String videoPlayedTime;
    //点播视频总时长
    public String originVideoLength;
    //是否播放完成
    public Boolean isPlayedFinish;
    //扩展字段
    public String key1;
    //扩展字段
    public String key2;
    //扩展字段
    public String key3;
    //扩展字段
    public String key4;
    //扩展字段
    public String key5;

    /**
     * Unlike the other members, there is no return after the redirect, but the body is empty, so
     * both paths leave every field null.
     */
    public TaskRecord() {
        // All members share this class key, and indexes 1 to 31 are each used by exactly one
        // constructor or accessor, so a new member needs an unused index.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9969, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    /**
     * Sets only id; every other field stays null.
     */
    public TaskRecord(Long id) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9969, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, id);
            // Returning here means this constructor does not itself assign id when redirected.
            return;
        }
        this.id = id;
    }

    /**
     * Stores each argument exactly as passed, with no checks, so nulls and empty strings are kept
     * as they are.
     */
    public TaskRecord(Long id, Long createTime, Long updateTime, String targetId, String userId,
                      String taskType, String videoPlayedTime, String originVideoLength,
                      Boolean isPlayedFinish, String key1, String key2, String key3, String key4,
                      String key5) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9969, (short) 3);
        if (redirector != null) {
            // The redirector receives the arguments in the same order as the parameter list, after
            // this.
            redirector.redirect((short) 3, this, id, createTime, updateTime, targetId, userId, taskType,
                    videoPlayedTime, originVideoLength, isPlayedFinish, key1, key2, key3, key4, key5);
            return;
        }
        this.id = id;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.targetId = targetId;
        this.userId = userId;
        this.taskType = taskType;
        this.videoPlayedTime = videoPlayedTime;
        this.originVideoLength = originVideoLength;
        this.isPlayedFinish = isPlayedFinish;
        this.key1 = key1;
        this.key2 = key2;
        this.key3 = key3;
        this.key4 = key4;
        this.key5 = key5;
    }

    /**
     * Each getter casts the redirector's result to the field's type, so a value of another type
     * throws ClassCastException.
     */
    public Long getId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9969, (short) 4);
        if (redirector != null) {
            return (Long) redirector.redirect((short) 4, this);
        }
        return id;
    }

    /**
     * Each setter returns right after redirecting, so a redirected call leaves the field itself
     * unchanged by this code.
     */
    public void setId(Long id) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9969, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, id);
            return;
        }
        this.id = id;
    }

    public Long getCreateTime() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9969, (short) 6);
        if (redirector != null) {
            return (Long) redirector.redirect((short) 6, this);
        }
        return this.createTime;
    }

    public void setCreateTime(Long createTime) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9969, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, createTime);
            return;
        }
        this.createTime = createTime;
    }

    public Long getUpdateTime() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9969, (short) 8);
        if (redirector != null) {
            return (Long) redirector.redirect((short) 8, this);
        }
        return this.updateTime;
    }

    public void setUpdateTime(Long updateTime) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9969, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, updateTime);
            return;
        }
        this.updateTime = updateTime;
    }

    public String getTargetId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9969, (short) 10);
        if (redirector != null) {
            return (String) redirector.redirect((short) 10, this);
        }
        return this.targetId;
    }

    public void setTargetId(String targetId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9969, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this, targetId);
            return;
        }
        this.targetId = targetId;
    }

    public String getUserId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9969, (short) 12);
        if (redirector != null) {
            return (String) redirector.redirect((short) 12, this);
        }
        return this.userId;
    }

    public void setUserId(String userId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9969, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this, userId);
            return;
        }
        this.userId = userId;
    }

    public String getTaskType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9969, (short) 14);
        if (redirector != null) {
            return (String) redirector.redirect((short) 14, this);
        }
        return this.taskType;
    }

    public void setTaskType(String taskType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9969, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, this, taskType);
            return;
        }
        this.taskType = taskType;
    }

    /**
     * The played time is kept as a String, so comparing it with originVideoLength needs parsing by
     * the caller; nothing here checks that it is numeric or no larger than the total.
     */
    public String getVideoPlayedTime() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9969, (short) 16);
        if (redirector != null) {
            return (String) redirector.redirect((short) 16, this);
        }
        return this.videoPlayedTime;
    }

    public void setVideoPlayedTime(String videoPlayedTime) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9969, (short) 17);
        if (redirector != null) {
            redirector.redirect((short) 17, this, videoPlayedTime);
            return;
        }
        this.videoPlayedTime = videoPlayedTime;
    }

    public String getOriginVideoLength() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9969, (short) 18);
        if (redirector != null) {
            return (String) redirector.redirect((short) 18, this);
        }
        return this.originVideoLength;
    }

    public void setOriginVideoLength(String originVideoLength) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9969, (short) 19);
        if (redirector != null) {
            redirector.redirect((short) 19, this, originVideoLength);
            return;
        }
        this.originVideoLength = originVideoLength;
    }

    /**
     * Returns the boxed Boolean, which may be null; unboxing it directly, as in if
     * (r.getIsPlayedFinish()), throws NullPointerException for a record that never set it.
     */
    public Boolean getIsPlayedFinish() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9969, (short) 20);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 20, this);
        }
        return this.isPlayedFinish;
    }

    public void setIsPlayedFinish(Boolean isPlayedFinish) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9969, (short) 21);
        if (redirector != null) {
            redirector.redirect((short) 21, this, isPlayedFinish);
            return;
        }
        this.isPlayedFinish = isPlayedFinish;
    }

    /**
     * key1 to key5 carry no format or meaning in this class; each getter and setter pair simply
     * reads or writes its own slot.
     */
    public String getKey1() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9969, (short) 22);
        if (redirector != null) {
            return (String) redirector.redirect((short) 22, this);
        }
        return this.key1;
    }

    public void setKey1(String key1) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9969, (short) 23);
        if (redirector != null) {
            redirector.redirect((short) 23, this, key1);
            return;
        }
        this.key1 = key1;
    }

    public String getKey2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9969, (short) 24);
        if (redirector != null) {
            return (String) redirector.redirect((short) 24, this);
        }
        return this.key2;
    }

    public void setKey2(String key2) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9969, (short) 25);
        if (redirector != null) {
            redirector.redirect((short) 25, this, key2);
            return;
        }
        this.key2 = key2;
    }

    public String getKey3() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9969, (short) 26);
        if (redirector != null) {
            return (String) redirector.redirect((short) 26, this);
        }
        return this.key3;
    }

    public void setKey3(String key3) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9969, (short) 27);
        if (redirector != null) {
            redirector.redirect((short) 27, this, key3);
            return;
        }
        this.key3 = key3;
    }

    public String getKey4() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9969, (short) 28);
        if (redirector != null) {
            return (String) redirector.redirect((short) 28, this);
        }
        return this.key4;
    }

    public void setKey4(String key4) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9969, (short) 29);
        if (redirector != null) {
            redirector.redirect((short) 29, this, key4);
            return;
        }
        this.key4 = key4;
    }

    public String getKey5() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9969, (short) 30);
        if (redirector != null) {
            return (String) redirector.redirect((short) 30, this);
        }
        return this.key5;
    }

    /**
     * Index 31 is the highest used in this class.
     */
    public void setKey5(String key5) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9969, (short) 31);
        if (redirector != null) {
            redirector.redirect((short) 31, this, key5);
            return;
        }
        this.key5 = key5;
    }
}
