/*
 * Carries the two string parameters of a game-list request, pid and cameraID, and serializes them
 * with JCE tags 0 and 1. Each constructor and method first checks for a redirector under its slot
 * and returns after forwarding if one exists. Both fields are plain strings, so no static cache is
 * needed.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class LiveRoomGameListRequest extends JceStruct {
    public LiveRoomGameListRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13495, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // 索引 :0;名称 :pid;类型 :String
        this.pid = "";

        // 索引 :1;名称 :cameraID;类型 :String
        this.cameraID = "";

    }

    public LiveRoomGameListRequest(String pid, String cameraID) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13495, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, pid, cameraID);
            return;
        }
        // 索引 :0;名称 :pid;类型 :String
        this.pid = "";

        // 索引 :1;名称 :cameraID;类型 :String
        this.cameraID = "";

        this.pid = pid;
        this.cameraID = cameraID;
    }

    public void readFrom(JceInputStream _is) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13495, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _is);
            return;
        }
        // Both tags are optional; whatever the stream returns overwrites the empty-string
        // defaults.
        this.pid = _is.readString(0, false);

        this.cameraID = _is.readString(1, false);

    }

    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13495, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
            return;
        }
        // A null value is left out of the output rather than written, so the receiver sees that
        // tag as absent.
        if (null != this.pid) {
            _os.write(this.pid, 0);
        }
        if (null != this.cameraID) {
            _os.write(this.cameraID, 1);
        }
    }

    // 索引 :0;名称 :pid;类型 :String
    public String pid;

    // 索引 :1;名称 :cameraID;类型 :String
    public String cameraID;

}
