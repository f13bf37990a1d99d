/*
 * Holds a poll reply as ten Jce fields under tags 0 to 9 and converts it to and from the Jce
 * binary format. readFrom and writeTo use the same tag numbers, so fields line up by tag across
 * the two. On read only errCode is required. The static block builds the two cache objects once,
 * and readFrom hands them to the stream as templates for the nested struct and the map. Each
 * member first asks PatchRedirectCenter for a redirector, using a number that differs per class
 * and one that differs per member; when a redirector is returned, the call goes to it and the
 * normal body is skipped.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.HashMap;
import java.util.Map;

public final class SuperLivePollResponse extends JceStruct {
    /**
     * Passed to stream.read in readFrom as the template for tag 6; the value that read returns is
     * assigned to liveShiftInfo, not to this field.
     */
    public static LiveShiftInfo cache_liveShiftInfo;
    public static Map<String, LiveShiftPointInfo> cache_shiftPointInfoMap;
    public int errCode;
    public int liveStatus;
    public int copyright;
    public int pollTimeOut;
    public long serverTime;
    public long liveStartTime;
    public LiveShiftInfo liveShiftInfo;
    public int status;
    public String clients;
    public Map<String, LiveShiftPointInfo> shiftPointInfoMap;

    static {
        // When a redirector is returned here, this block creates neither cache object and leaves
        // that setup to the redirector.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12541, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_liveShiftInfo = new LiveShiftInfo();
            cache_shiftPointInfoMap = new HashMap<>();
            // Prototype entry so the Jce reader knows the map's key and value types
            LiveShiftPointInfo info = new LiveShiftPointInfo();
            cache_shiftPointInfoMap.put("", info);
        }
    }

    public SuperLivePollResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12541, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // Numeric fields start at 0, clients starts empty and the two object fields start null, so
        // writeTo leaves tags 6 and 9 out of a fresh instance.
        this.errCode = 0;
        this.liveStatus = 0;
        this.copyright = 0;
        this.pollTimeOut = 0;
        this.serverTime = 0;
        this.liveStartTime = 0;
        this.liveShiftInfo = null;
        this.status = 0;
        this.clients = "";
        this.shiftPointInfoMap = null;
    }

    /**
     * Arguments are stored by reference with no null check, so the struct and map stay shared with
     * the caller, and a null liveShiftInfo, clients or shiftPointInfoMap leaves that tag out of
     * writeTo.
     */
    public SuperLivePollResponse(int errCode, int liveStatus, int copyright, int pollTimeOut, long serverTime, long liveStartTime, LiveShiftInfo liveShiftInfo, int status, String clients, Map<String, LiveShiftPointInfo> shiftPointInfoMap) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12541, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Integer.valueOf(errCode), Integer.valueOf(liveStatus),
                    Integer.valueOf(copyright), Integer.valueOf(pollTimeOut), Long.valueOf(serverTime),
                    Long.valueOf(liveStartTime), liveShiftInfo, Integer.valueOf(status), clients, shiftPointInfoMap);
            return;
        }
        this.errCode = 0;
        this.liveStatus = 0;
        this.copyright = 0;
        this.pollTimeOut = 0;
        this.serverTime = 0;
        this.liveStartTime = 0;
        this.liveShiftInfo = null;
        this.status = 0;
        this.clients = "";
        this.shiftPointInfoMap = null;
        this.errCode = errCode;
        this.liveStatus = liveStatus;
        this.copyright = copyright;
        this.pollTimeOut = pollTimeOut;
        this.serverTime = serverTime;
        this.liveStartTime = liveStartTime;
        this.liveShiftInfo = liveShiftInfo;
        this.status = status;
        this.clients = clients;
        this.shiftPointInfoMap = shiftPointInfoMap;
    }

    @Override
    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12541, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }
        // Only tag 0 is required, so decoding fails if errCode is missing; each optional numeric
        // read gets the field's current value as its fallback, so an absent tag keeps it.
        this.errCode = stream.read(this.errCode, 0, true);
        this.liveStatus = stream.read(this.liveStatus, 1, false);
        this.copyright = stream.read(this.copyright, 2, false);
        this.pollTimeOut = stream.read(this.pollTimeOut, 3, false);
        this.serverTime = stream.read(this.serverTime, 4, false);
        this.liveStartTime = stream.read(this.liveStartTime, 5, false);
        this.liveShiftInfo = (LiveShiftInfo) stream.read(cache_liveShiftInfo, 6, false);
        this.status = stream.read(this.status, 7, false);
        // Unlike the numeric reads, no current value is passed here, so clients comes only from
        // the stream.
        this.clients = stream.readString(8, false);
        // The map's key and value types come from the prototype map; the cast to raw Map is
        // unchecked.
        this.shiftPointInfoMap = (Map) stream.read(cache_shiftPointInfoMap, 9, false);
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12541, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }
        // Tags must stay identical to those in readFrom; numeric fields are always written, even
        // at 0, while each object field is written only when it is non-null.
        stream.write(this.errCode, 0);
        stream.write(this.liveStatus, 1);
        stream.write(this.copyright, 2);
        stream.write(this.pollTimeOut, 3);
        stream.write(this.serverTime, 4);
        stream.write(this.liveStartTime, 5);
        LiveShiftInfo liveShiftInfo = this.liveShiftInfo;
        if (liveShiftInfo != null) {
            stream.write(liveShiftInfo, 6);
        }
        stream.write(this.status, 7);
        String clients = this.clients;
        if (clients != null) {
            stream.write(clients, 8);
        }
        Map<String, LiveShiftPointInfo> shiftPointInfoMap = this.shiftPointInfoMap;
        if (shiftPointInfoMap != null) {
            stream.write(shiftPointInfoMap, 9);
        }
    }
}
