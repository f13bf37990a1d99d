/*
 * Holds a token, a temporary secret id and key, a path, an expiry time and optional bucket,
 * region, host format and endpoint suffix strings, moved through a JCE stream under tags 0 to 8.
 * Tags 0 to 3 are required on read and written unconditionally. Tags 5 to 8 are optional on both
 * sides. expiredTime at tag 4 is optional on read but always written. Every method defers to a
 * PatchRedirectCenter redirector when one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class Credentials extends JceStruct
{

    public String token;
    public String tmpSecretId;
    public String tmpSecretKey;
    public String path;
    public long expiredTime;
    public String bucketName;
    public String region;
    public String hostFormat;
    public String endPointSuffix;
    /**
     * Reading fails if any of tags 0 to 3 is missing. An absent tag 4 leaves expiredTime at its
     * current value, which is 0 for a fresh instance. Absent tags 5 to 8 leave their fields null.
     */
    public void readFrom(JceInputStream jceInputStream)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11925, (short)4);
        if(redirector != null) {
            redirector.redirect((short)4, new Object[] {
                this, jceInputStream
            });
            return;
        } else {
            this.token = jceInputStream.readString(0, true);
            this.tmpSecretId = jceInputStream.readString(1, true);
            this.tmpSecretKey = jceInputStream.readString(2, true);
            this.path = jceInputStream.readString(3, true);
            this.expiredTime = jceInputStream.read(this.expiredTime, 4, false);
            this.bucketName = jceInputStream.readString(5, false);
            this.region = jceInputStream.readString(6, false);
            this.hostFormat = jceInputStream.readString(7, false);
            this.endPointSuffix = jceInputStream.readString(8, false);
            return;
        }
    }

    /**
     * Tags 0 to 4 are written with no null check, matching the required reads on the other side;
     * tags 5 to 8 are skipped when null.
     */
    public void writeTo(JceOutputStream jceOutputStream)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11925, (short)3);
        if(redirector != null) {
            redirector.redirect((short)3, new Object[] {
                this, jceOutputStream
            });
            return;
        } else {
            jceOutputStream.write(this.token, 0);
            jceOutputStream.write(this.tmpSecretId, 1);
            jceOutputStream.write(this.tmpSecretKey, 2);
            jceOutputStream.write(this.path, 3);
            jceOutputStream.write(this.expiredTime, 4);
            String str = this.bucketName;
            if(str != null) {
                jceOutputStream.write(str, 5);
            }
            
            str = this.region;
            if(str != null) {
                jceOutputStream.write(str, 6);
            }
            
            str = this.hostFormat;
            if(str != null) {
                jceOutputStream.write(str, 7);
            }
            
            str = this.endPointSuffix;
            if(str != null) {
                jceOutputStream.write(str, 8);
            }
            
            return;
        }
    }

    /**
     * Empty strings and a zero expiry, so writeTo on a fresh instance emits every tag from 0 to 8.
     */
    public Credentials()
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11925, (short)1);
        if(redirector != null) {
            redirector.redirect((short)1, new Object[] {
                    this
            });
            return;
        } else {
            this.token = "";
            this.tmpSecretId = "";
            this.tmpSecretKey = "";
            this.path = "";
            this.expiredTime = 0L;
            this.bucketName = "";
            this.region = "";
            this.hostFormat = "";
            this.endPointSuffix = "";
            return;
        }
    }

    /**
     * The defaults are replaced right away by the arguments. A null optional argument stays null,
     * and writeTo then leaves its tag out.
     */
    public Credentials(String token, String tmpSecretId, String tmpSecretKey, String path, long expiredTime, String bucketName, String region, String hostFormat, String endPointSuffix)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11925, (short)2);
        if(redirector != null) {
            redirector.redirect((short)2, new Object[] {
                    this, token, tmpSecretId, tmpSecretKey, path, Long.valueOf(expiredTime), bucketName, region, hostFormat, endPointSuffix
            });
            return;
        } else {
            this.token = "";
            this.tmpSecretId = "";
            this.tmpSecretKey = "";
            this.path = "";
            this.expiredTime = 0L;
            this.bucketName = "";
            this.region = "";
            this.hostFormat = "";
            this.endPointSuffix = "";
            this.token = token;
            this.tmpSecretId = tmpSecretId;
            this.tmpSecretKey = tmpSecretKey;
            this.path = path;
            this.expiredTime = expiredTime;
            this.bucketName = bucketName;
            this.region = region;
            this.hostFormat = hostFormat;
            this.endPointSuffix = endPointSuffix;
            return;
        }
    }
}
