/*
 * Holds one gift message (an id plus a nested gift record and user record) and converts it to and
 * from the JCE tagged binary format under tags 0 to 2. Each constructor, readFrom and writeTo
 * first asks PatchRedirectCenter for a redirector under its own slot number. When one is returned,
 * the call is forwarded with its arguments and the local body is skipped. The static block
 * prepares the template objects that readFrom hands to the stream for the two nested fields.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class LiveGiftMsgItem extends JceStruct {
    public LiveGiftMsgItem() {
        // Slot 1 is the no-argument constructor; on the redirect path no field below is assigned,
        // so the instance keeps Java defaults.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13478, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // 索引 :0;名称 :id;类型 :String
        this.msgId = "";

        // 索引 :1;名称 :礼物;类型 :LiveGiftItem
        this.giftInfo = null;

        // 索引 :2;名称 :用户信息;类型 :AccountUserInfo
        this.userInfo = null;

    }

    public LiveGiftMsgItem(String msgId, LiveGiftItem giftInfo, AccountUserInfo userInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13478, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, msgId, giftInfo, userInfo);
            return;
        }
        // 索引 :0;名称 :id;类型 :String
        this.msgId = "";

        // 索引 :1;名称 :礼物;类型 :LiveGiftItem
        this.giftInfo = null;

        // 索引 :2;名称 :用户信息;类型 :AccountUserInfo
        this.userInfo = null;

        // Arguments replace the defaults just set, exactly as given, so a null argument leaves
        // that field null and writeTo will then omit its tag.
        this.msgId = msgId;
        this.giftInfo = giftInfo;
        this.userInfo = userInfo;
    }

    public void readFrom(JceInputStream _is) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13478, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _is);
            return;
        }
        // Every tag is optional, and the value the stream returns replaces the field outright; the
        // nested structs are decoded using the static cache objects as type templates.
        this.msgId = _is.readString(0, false);

        this.giftInfo = (LiveGiftItem) _is.read(cache_giftInfo, 1, false);

        this.userInfo = (AccountUserInfo) _is.read(cache_userInfo, 2, false);

    }

    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13478, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
            return;
        }
        // Null fields are skipped, so their tag is simply absent from the output.
        if (null != this.msgId) {
            _os.write(this.msgId, 0);
        }
        if (null != this.giftInfo) {
            _os.write(this.giftInfo, 1);
        }
        if (null != this.userInfo) {
            _os.write(this.userInfo, 2);
        }
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13478, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            // Created only when slot 5 has no redirector; readFrom passes these to the stream to
            // say which types to decode.
            cache_giftInfo = new LiveGiftItem();
            cache_userInfo = new AccountUserInfo();
        }
    }

    // 索引 :0;名称 :id;类型 :String
    public String msgId;

    // 索引 :1;名称 :礼物;类型 :LiveGiftItem
    public LiveGiftItem giftInfo;

    // 索引 :2;名称 :用户信息;类型 :AccountUserInfo
    public AccountUserInfo userInfo;

    public static LiveGiftItem cache_giftInfo;


    public static AccountUserInfo cache_userInfo;

}
