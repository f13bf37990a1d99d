/*
 * Carries a booking request: a required data key at tag 0, then optional state, type, channel and
 * scene at tags 1 to 4. readFrom and writeTo use the same tags, and each method first yields to a
 * redirector registered under key 11841 if one exists.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class BookActionRequest extends JceStruct {
    public String dataKey;
    // 0 - 预约 1 - 取消
    public int state;
    // 0 - video 1 - event
    public int type;
    // 所属 channel
    public String belong_channel;
    // 场景
    public String scene;

    @Override
    public void readFrom(JceInputStream _ios) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11841, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _ios);
            return;
        }
        this.dataKey = _ios.readString(0, true);
        // Passing the current state and type as defaults means absent tags 1 or 2 leave these ints
        // unchanged, 0 on a fresh instance.
        this.state = _ios.read(this.state, 1, false);
        this.type = _ios.read(this.type, 2, false);
        this.belong_channel = _ios.readString(3, false);
        this.scene = _ios.readString(4, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11841, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
            return;
        }
        // dataKey, state and type are always written; the two ints cannot be null, and dataKey has
        // no null check.
        _os.write(this.dataKey, 0);
        _os.write(this.state, 1);
        _os.write(this.type, 2);
        // The two optional strings are skipped when null, so a caller can leave channel or scene
        // out of the request by nulling them.
        if (this.belong_channel != null) {
            _os.write(this.belong_channel, 3);
        }
        if (this.scene != null) {
            _os.write(this.scene, 4);
        }
    }

    /**
     * Both optional strings start as empty, so a request sent without changes still carries tags 3
     * and 4 as empty strings.
     */
    public BookActionRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11841, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.dataKey = "";
        this.state = 0;
        this.type = 0;
        this.belong_channel = "";
        this.scene = "";
    }

    public BookActionRequest(String dataKey, int state, int type, String belong_channel, String scene) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11841, (short) 2);
        if (redirector != null) {
            // The int arguments are boxed so the redirector gets them in a uniform object argument
            // list.
            redirector.redirect((short) 2, this, dataKey, Integer.valueOf(state), Integer.valueOf(type), belong_channel, scene);
            return;
        }
        this.dataKey = "";
        this.state = 0;
        this.type = 0;
        this.belong_channel = "";
        this.scene = "";
        this.dataKey = dataKey;
        this.state = state;
        this.type = type;
        this.belong_channel = belong_channel;
        this.scene = scene;
    }
}
