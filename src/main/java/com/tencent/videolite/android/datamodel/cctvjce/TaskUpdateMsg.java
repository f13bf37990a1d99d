/*
 * Carries one update record (identifiers, an action name, a count, two durations, extra info and a
 * timestamp) and converts it to and from JCE's tagged binary format with tags 0 to 8. readFrom and
 * writeTo walk the same tags in the same ascending order. Each method first asks
 * PatchRedirectCenter for a redirector, and if one comes back it hands the call over and skips its
 * own body. TaskUpdateRequest and TaskUpdateNoAuthRequest carry lists of these records.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class TaskUpdateMsg extends JceStruct {
    public String uuid;
    public String itemId;
    public String itemType;
    public String action;
    public long count;
    public long duration;
    public long continueDuration;
    public String actionExtraInfo;
    public long timestamp;

    public void readFrom(JceInputStream _is) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14001, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _is);
            return;
        }
        // Every tag here is optional. For the long fields the current value is passed as the
        // fallback, so an absent tag keeps what the object already held.
        this.uuid = _is.readString(0, false);
        this.itemId = _is.readString(1, false);
        this.itemType = _is.readString(2, false);
        this.action = _is.readString(3, false);
        this.count = _is.read(this.count, 4, false);
        this.duration = _is.read(this.duration, 5, false);
        this.continueDuration = _is.read(this.continueDuration, 6, false);
        this.actionExtraInfo = _is.readString(7, false);
        this.timestamp = _is.read(this.timestamp, 8, false);
    }

    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14001, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
            return;
        }
        // String fields are written only when non-null. If only action is null, the output holds
        // tags 0, 1, 2, 4, 5, 6, 7 and 8, and a reader treats tag 3 as missing.
        if (this.uuid != null) {
            _os.write(this.uuid, 0);
        }
        if (this.itemId != null) {
            _os.write(this.itemId, 1);
        }
        if (this.itemType != null) {
            _os.write(this.itemType, 2);
        }
        if (this.action != null) {
            _os.write(this.action, 3);
        }
        // The three long fields between tags 4 and 6 are always written, even when zero.
        _os.write(this.count, 4);
        _os.write(this.duration, 5);
        _os.write(this.continueDuration, 6);
        if (this.actionExtraInfo != null) {
            _os.write(this.actionExtraInfo, 7);
        }
        _os.write(this.timestamp, 8);
    }

    /**
     * The class has no field initializers, so when a redirector takes the call the fields keep
     * Java's defaults: null strings and zero longs.
     */
    public TaskUpdateMsg() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14001, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // Strings default to empty rather than null, so a freshly built record writes all nine
        // tags.
        this.uuid = "";
        this.itemId = "";
        this.itemType = "";
        this.action = "";
        this.count = 0L;
        this.duration = 0L;
        this.continueDuration = 0L;
        this.actionExtraInfo = "";
        this.timestamp = 0L;
    }

    public TaskUpdateMsg(String uuid, String itemId, String itemType, String action, long count, long duration, long continueDuration, String actionExtraInfo, long timestamp) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14001, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, uuid, itemId, itemType, action, Long.valueOf(count), Long.valueOf(duration), Long.valueOf(continueDuration), actionExtraInfo, Long.valueOf(timestamp));
            return;
        }
        this.uuid = "";
        this.itemId = "";
        this.itemType = "";
        this.action = "";
        this.count = 0L;
        this.duration = 0L;
        this.continueDuration = 0L;
        this.actionExtraInfo = "";
        this.timestamp = 0L;
        // The arguments replace the defaults just set, so a null argument survives and writeTo
        // then skips that tag.
        this.uuid = uuid;
        this.itemId = itemId;
        this.itemType = itemType;
        this.action = action;
        this.count = count;
        this.duration = duration;
        this.continueDuration = continueDuration;
        this.actionExtraInfo = actionExtraInfo;
        this.timestamp = timestamp;
    }
}
