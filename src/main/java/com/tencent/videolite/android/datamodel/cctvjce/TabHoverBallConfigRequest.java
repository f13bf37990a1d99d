/*
 * Request payload for hover-ball configuration, carrying one optional string, dataKey, at JCE tag
 * 0. Every method routes through a PatchRedirectCenter redirector when one is returned, and
 * otherwise runs the local body.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * <p>
 * 悬浮球配置请求对象
 */
public final class TabHoverBallConfigRequest extends JceStruct {
    //客户端用于获取该数据的业务标志
    public String dataKey;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12567, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
        } else {
            // Read as optional, so a stream without tag 0 leaves dataKey without a decoded value.
            this.dataKey = jceInputStream.readString(0, false);
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12567, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // Copied to a local and written only when non-null, so a null key produces a struct with
        // no fields.
        String dataKey = this.dataKey;
        if (dataKey != null) {
            jceOutputStream.write(dataKey, 0);
        }
    }

    public TabHoverBallConfigRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12567, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // An empty string, not null, so a default request still emits tag 0.
        this.dataKey = "";
    }

    public TabHoverBallConfigRequest(String dataKey) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12567, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, dataKey);
            return;
        }
        // The reset to "" is immediately overwritten by the argument, which may be null.
        this.dataKey = "";
        this.dataKey = dataKey;
    }
}
