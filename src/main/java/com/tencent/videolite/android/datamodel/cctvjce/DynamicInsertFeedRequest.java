/*
 * Request message holding a single string key, sent under JCE tag 0.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class DynamicInsertFeedRequest extends JceStruct {
    public DynamicInsertFeedRequest() {
        // If a redirector is registered for method index 1, it takes over and the empty-string
        // default below is never set.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11950, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.dataKey = "";
    }

    public DynamicInsertFeedRequest(String dataKey) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11950, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, dataKey);
            return;
        }
        this.dataKey = "";
        // The field is first set to the empty string and then replaced by the argument, so passing
        // null leaves dataKey null.
        this.dataKey = dataKey;
    }

    public String dataKey;

    @Override
    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11950, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }
        // The key is written without a null check, and readFrom treats tag 0 as required, so both
        // directions expect the key to be present.
        stream.write(this.dataKey, 0);
    }

    @Override
    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11950, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }
        this.dataKey = stream.readString(0, true);
    }
}
