/*
 * Stores an app id, a key type, a byte array of token data, TokenUin, a token id, a main-login
 * flag and a string form of the token, encoded with JCE under tags 0 to 5 and 100. Tags 0 to 2
 * must be present when reading; the rest are optional. Each method and the static initializer
 * first checks PatchRedirectCenter for a redirector and returns after delegating to it.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 *   登录信息
 */
public final class CurLoginToken extends JceStruct
{

    /**
     * One-element byte array passed to read for tag 2, so the decoder reads that tag as a byte
     * array.
     */
    public static byte[] cache_TokenValue;

    public String TokenAppID;
    public byte TokenKeyType;
    public byte TokenValue[];
    public long TokenUin;
    public String TokenID;
    public boolean bMainLogin;
    public String TokenValueString;

    /**
     * The required reads fail when tag 0, 1 or 2 is missing. Missing tags 3 and 5 keep the current
     * TokenUin and bMainLogin. Missing tags 4 and 100 set TokenID and TokenValueString to null.
     */
    public void readFrom(JceInputStream jceinputstream)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11926, (short)4);
        if(redirector != null) {
            redirector.redirect((short)4, new Object[] {
                    this, jceinputstream
            });
            return;
        } else {
            TokenAppID = jceinputstream.readString(0, true);
            TokenKeyType = jceinputstream.read(TokenKeyType, 1, true);
            TokenValue = jceinputstream.read(cache_TokenValue, 2, true);
            TokenUin = jceinputstream.read(TokenUin, 3, false);
            TokenID = jceinputstream.readString(4, false);
            bMainLogin = jceinputstream.read(bMainLogin, 5, false);
            // Tag 100 sits apart from tags 0 to 5; writeTo uses the same number, and the two must
            // change together.
            TokenValueString = jceinputstream.readString(100, false);
            return;
        }
    }

    /**
     * Only TokenID and TokenValueString are null-checked; the other five fields are written every
     * time, including the TokenValue array at tag 2.
     */
    public void writeTo(JceOutputStream jceoutputstream)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11926, (short)3);
        if(redirector != null) {
            redirector.redirect((short)3, new Object[] {
                this, jceoutputstream
            });
            return;
        } else {
            jceoutputstream.write(TokenAppID, 0);
            jceoutputstream.write(TokenKeyType, 1);
            jceoutputstream.write(TokenValue, 2);
            jceoutputstream.write(TokenUin, 3);
            if(TokenID != null)
                jceoutputstream.write(TokenID, 4);
            jceoutputstream.write(bMainLogin, 5);
            if(TokenValueString != null)
                jceoutputstream.write(TokenValueString, 100);
            return;
        }
    }

    static {
        // Creates the single-byte prototype only when no redirector is returned.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11926, (short)5);
        if(redirector != null) {
            redirector.redirect((short)5, new Object[0]);
        } else {
            cache_TokenValue = new byte[1];
            cache_TokenValue[0] = 0;
        }
    }

    /**
     * Strings default to empty, numbers to zero, bMainLogin to false and TokenValue to null.
     */
    public CurLoginToken()
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11926, (short)1);
        if(redirector != null) {
            redirector.redirect((short)1, new Object[] {
                    this
            });
            return;
        } else {
            TokenAppID = "";
            TokenKeyType = 0;
            TokenValue = null;
            TokenUin = 0L;
            TokenID = "";
            bMainLogin = false;
            TokenValueString = "";
            return;
        }
    }

    /**
     * Overwrites every default with its argument, so the array passed as tokenValue is stored by
     * reference rather than copied.
     */
    public CurLoginToken(String tokenAppID, byte tokenKeyType, byte tokenValue[], long tokenUin, String tokenID, boolean mainLogin, String tokenValueString)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11926, (short)2);
        if(redirector != null) {
            redirector.redirect((short)2, new Object[] {
                    this, tokenAppID, Byte.valueOf(tokenKeyType), tokenValue, Long.valueOf(tokenUin), tokenID, Boolean.valueOf(mainLogin), tokenValueString
            });
            return;
        } else {
            TokenAppID = "";
            TokenKeyType = 0;
            TokenValue = null;
            TokenUin = 0L;
            TokenID = "";
            bMainLogin = false;
            TokenValueString = "";
            TokenAppID = tokenAppID;
            TokenKeyType = tokenKeyType;
            TokenValue = tokenValue;
            TokenUin = tokenUin;
            TokenID = tokenID;
            bMainLogin = mainLogin;
            TokenValueString = tokenValueString;
            return;
        }
    }
}
