/*
 * Pairs a required integer bucket id at tag 0 with an optional extra string at tag 1, encoded and
 * decoded with the same tags. Each method first hands off to a redirector under key 11844 when one
 * is present.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class BucketConfig extends JceStruct {
    public int bucketId;
    public String extra;

    @Override
    public void readFrom(JceInputStream _ios) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11844, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _ios);
            return;
        }
        // A missing tag 0 makes decoding fail, while a missing tag 1 does not.
        this.bucketId = _ios.read(this.bucketId, 0, true);
        this.extra = _ios.readString(1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11844, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
            return;
        }
        _os.write(this.bucketId, 0);
        // extra is omitted from the output when null; a default instance still sends it as an
        // empty string.
        if (this.extra != null) {
            _os.write(this.extra, 1);
        }
    }

    public BucketConfig() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11844, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.bucketId = 0;
        this.extra = "";
    }

    public BucketConfig(int bucketId, String extra) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11844, (short) 2);
        if (redirector != null) {
            // bucketId is boxed automatically when passed to the redirector.
            redirector.redirect((short) 2, this, bucketId, extra);
            return;
        }
        this.bucketId = 0;
        this.extra = "";
        this.bucketId = bucketId;
        this.extra = extra;
    }
}
