/*
 * Holds one recorded user action on a program item as a plain serializable value, with public
 * fields and a getter and setter for each. Every accessor, toString and both constructors first
 * ask PatchRedirectCenter for a redirector, passing 11209 and a short that differs per method.
 * When one comes back, the call and its arguments go to it and its result replaces the local body.
 * Only when no redirector is returned do the methods read or write the fields. Direct field access
 * and the accessors therefore share the same state.
 */
package com.pelvania.yangshipin.app.androidp.db.missionrecord;

import androidx.annotation.NonNull;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.Serializable;

/**
 * Implements Serializable, so every field must stay a serializable type (here String and Long) for
 * a record to be written out as a whole.
 */
public class MissionRecord implements Serializable {

    /**
     * Identifier of the record; it is the first argument of the full constructor and the first
     * value printed by toString.
     */
    public String uuid;

    //节目id
    public String itemId;
    //节目类型
    public String itemType;
    //用户行为
    public String action;
    //用户行为的次数
    public Long count;
    //用户单次行为的时长
    public Long duration;
    //用户连续观看时长
    public Long continueDuration;
    //用户行为的其他信息
    public String actionExtraInfo;
    //用户行为发生的时间戳
    public Long timestamp;

    //预留字段1
    public String extra1;
    //预留字段2
    public String extra2;
    //预留字段3
    public String extra3;
    //预留字段4
    public String extra4;

    /**
     * Each getter follows one pattern: fetch the redirector for its own index, and if present
     * return the redirector's result cast to the field type, otherwise return the field. A
     * redirector result of another type fails here with ClassCastException.
     */
    public String getAction() {
        // Index 9 belongs to this getter only; the matching setter uses the next index, 10.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11209, (short) 9);
        if (redirector != null) {
            return (String) redirector.redirect((short) 9, this);
        }
        return action;
    }

    /**
     * Setters return right after redirecting, so when a redirector exists this method leaves the
     * field untouched and any change must come from the redirector.
     */
    public void setAction(String action) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11209, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, action);
            return;
        }
        this.action = action;
    }

    /**
     * Uses index 17, and its setter uses 18; both are placed after the duration pair and before
     * timestamp.
     */
    public String getActionExtraInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11209, (short) 17);
        if (redirector != null) {
            return (String) redirector.redirect((short) 17, this);
        }
        return actionExtraInfo;
    }

    public void setActionExtraInfo(String actionExtraInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11209, (short) 18);
        if (redirector != null) {
            redirector.redirect((short) 18, this, actionExtraInfo);
            return;
        }
        this.actionExtraInfo = actionExtraInfo;
    }

    /**
     * Returns the boxed Long as stored, so a value never set comes back as null and callers must
     * check before unboxing to long.
     */
    public Long getContinueDuration() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11209, (short) 15);
        if (redirector != null) {
            return (Long) redirector.redirect((short) 15, this);
        }
        return continueDuration;
    }

    /**
     * Accepts null and stores it as is; no range check is made, so a negative duration is kept.
     */
    public void setContinueDuration(Long continueDuration) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11209, (short) 16);
        if (redirector != null) {
            redirector.redirect((short) 16, this, continueDuration);
            return;
        }
        this.continueDuration = continueDuration;
    }

    /**
     * The count is a boxed Long and starts as null, not 0, after the no-argument constructor.
     */
    public Long getCount() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11209, (short) 11);
        if (redirector != null) {
            return (Long) redirector.redirect((short) 11, this);
        }
        return count;
    }

    /**
     * Index 12 pairs with getter index 11; the getter and setter for one field always use
     * consecutive numbers in this class.
     */
    public void setCount(Long count) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11209, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this, count);
            return;
        }
        this.count = count;
    }

    /**
     * Returns the single-action duration as stored, with null when unset.
     */
    public Long getDuration() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11209, (short) 13);
        if (redirector != null) {
            return (Long) redirector.redirect((short) 13, this);
        }
        return duration;
    }

    /**
     * Stores the value without checks; continueDuration is a separate field and is not updated
     * here.
     */
    public void setDuration(Long duration) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11209, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, this, duration);
            return;
        }
        this.duration = duration;
    }

    /**
     * The four extra fields use indices 21 to 28, in getter-then-setter order, following
     * timestamp's 19 and 20.
     */
    public String getExtra1() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11209, (short) 21);
        if (redirector != null) {
            return (String) redirector.redirect((short) 21, this);
        }
        return extra1;
    }

    /**
     * Overwrites extra1 with the given string, including null.
     */
    public void setExtra1(String extra1) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11209, (short) 22);
        if (redirector != null) {
            redirector.redirect((short) 22, this, extra1);
            return;
        }
        this.extra1 = extra1;
    }

    /**
     * Same pattern as extra1, with indices 23 and 24.
     */
    public String getExtra2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11209, (short) 23);
        if (redirector != null) {
            return (String) redirector.redirect((short) 23, this);
        }
        return extra2;
    }

    public void setExtra2(String extra2) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11209, (short) 24);
        if (redirector != null) {
            redirector.redirect((short) 24, this, extra2);
            return;
        }
        this.extra2 = extra2;
    }

    /**
     * Same pattern, with indices 25 and 26.
     */
    public String getExtra3() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11209, (short) 25);
        if (redirector != null) {
            return (String) redirector.redirect((short) 25, this);
        }
        return extra3;
    }

    public void setExtra3(String extra3) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11209, (short) 26);
        if (redirector != null) {
            redirector.redirect((short) 26, this, extra3);
            return;
        }
        this.extra3 = extra3;
    }

    /**
     * Same pattern, with indices 27 and 28, the highest accessor indices in the class.
     */
    public String getExtra4() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11209, (short) 27);
        if (redirector != null) {
            return (String) redirector.redirect((short) 27, this);
        }
        return extra4;
    }

    public void setExtra4(String extra4) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11209, (short) 28);
        if (redirector != null) {
            redirector.redirect((short) 28, this, extra4);
            return;
        }
        this.extra4 = extra4;
    }

    /**
     * itemId and itemType take indices 5 to 8, right after uuid's 3 and 4.
     */
    public String getItemId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11209, (short) 5);
        if (redirector != null) {
            return (String) redirector.redirect((short) 5, this);
        }
        return itemId;
    }

    public void setItemId(String itemId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11209, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, itemId);
            return;
        }
        this.itemId = itemId;
    }

    public String getItemType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11209, (short) 7);
        if (redirector != null) {
            return (String) redirector.redirect((short) 7, this);
        }
        return itemType;
    }

    public void setItemType(String itemType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11209, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, itemType);
            return;
        }
        this.itemType = itemType;
    }

    /**
     * The timestamp is returned as stored; its unit is not set by this class.
     */
    public Long getTimestamp() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11209, (short) 19);
        if (redirector != null) {
            return (Long) redirector.redirect((short) 19, this);
        }
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11209, (short) 20);
        if (redirector != null) {
            redirector.redirect((short) 20, this, timestamp);
            return;
        }
        this.timestamp = timestamp;
    }

    /**
     * Indices 3 and 4 follow the two constructors, which use 1 and 2.
     */
    public String getUuid() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11209, (short) 3);
        if (redirector != null) {
            return (String) redirector.redirect((short) 3, this);
        }
        return uuid;
    }

    public void setUuid(String uuid) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11209, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, uuid);
            return;
        }
        this.uuid = uuid;
    }

    /**
     * Builds one line listing all thirteen fields in declaration order, with strings in single
     * quotes and Long values bare. A null field prints as the word null, so an unset count gives
     * ", count=null".
     */
    @NonNull
    @Override
    public String toString() {
        // Index 29 is the last one used in the class; a redirector here supplies the whole text.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11209, (short) 29);
        if (redirector != null) {
            return (String) redirector.redirect((short) 29, this);
        }
        return "MissionRecord{" +
                "uuid='" + uuid + '\'' +
                ", itemId='" + itemId + '\'' +
                ", itemType='" + itemType + '\'' +
                ", action='" + action + '\'' +
                ", count=" + count +
                ", duration=" + duration +
                ", continueDuration=" + continueDuration +
                ", actionExtraInfo='" + actionExtraInfo + '\'' +
                ", timestamp=" + timestamp +
                ", extra1='" + extra1 + '\'' +
                ", extra2='" + extra2 + '\'' +
                ", extra3='" + extra3 + '\'' +
                ", extra4='" + extra4 + '\'' +
                '}';
    }

    /**
     * Leaves every field null. Unlike the other members it does not return after redirecting, but
     * nothing follows, so the result is the same.
     */
    public MissionRecord() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11209, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    /**
     * Takes all thirteen values in the order toString prints them. The Long arguments count,
     * duration and continueDuration sit next to each other, so swapping two of them compiles but
     * stores wrong values.
     */
    public MissionRecord(String uuid,
                         String itemId,
                         String itemType,
                         String action,
                         Long count,
                         Long duration,
                         Long continueDuration,
                         String actionExtraInfo,
                         Long timestamp,
                         String extra1,
                         String extra2,
                         String extra3,
                         String extra4) {
        // When redirected, all thirteen arguments go to the redirector and the method returns
        // before any field is assigned, so every field stays null here.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11209, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, uuid, itemId, itemType, action, count, duration,
                    continueDuration, actionExtraInfo, timestamp, extra1, extra2, extra3, extra4);
            return;
        }
        // Stores each argument as given, with no null or range check, so a null timestamp or count
        // is kept as null.
        this.uuid = uuid;
        this.itemId = itemId;
        this.itemType = itemType;
        this.action = action;
        this.count = count;
        this.duration = duration;
        this.continueDuration = continueDuration;
        this.actionExtraInfo = actionExtraInfo;
        this.timestamp = timestamp;
        this.extra1 = extra1;
        this.extra2 = extra2;
        this.extra3 = extra3;
        this.extra4 = extra4;
    }
}
