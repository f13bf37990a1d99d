/*
 * Carries the reply to a comment-count query: an error code and message, the count, a show flag, a
 * display string and a map of extra formats. readFrom and writeTo map these fields to tags 0 to 5
 * in the same ascending order, and those tags are the wire contract with the peer. Each method and
 * the static block first asks PatchRedirectCenter for a redirector under this class's id and its
 * own index. If one is returned, the call goes to it and the local body is skipped.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.HashMap;
import java.util.Map;

public final class CommentCountResponse extends JceStruct {
    /**
     * Template handed to the reader so it knows the key and value types of the map at tag 5. It is
     * built once in the static block, and the code here uses it only for reading.
     */
    public static Map<String, NumberFormat> cache_formatMap;
    public int errCode;
    public String errMsg;
    public int num;
    /**
     * 是否展示评论总数
     */
    public boolean isShow;
    public String firstValue;
    /**
     * 对评论数额外的格式化, 比如面板的展示文案
     * key: 标识, value: 待展示的样式文案
     */
    public Map<String, NumberFormat> formatMap;

    @Override
    public void readFrom(JceInputStream _is) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11896, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _is);
            return;
        }
        // Tags 0 to 2 are required, so a stream that lacks any of them makes the read fail.
        this.errCode = _is.read(this.errCode, 0, true);
        this.errMsg = _is.readString(1, true);
        this.num = _is.read(this.num, 2, true);
        // The optional boolean passes its current value, so when tag 3 is absent isShow keeps what
        // it held, which is false on a fresh instance.
        this.isShow = _is.read(this.isShow, 3, false);
        this.firstValue = _is.readString(4, false);
        this.formatMap = (Map<String, NumberFormat>) _is.read(cache_formatMap, 5, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11896, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
            return;
        }
        _os.write(this.errCode, 0);
        // errMsg is written without a null check, so it must be non-null before writeTo.
        // firstValue and formatMap below are left out of the stream when null.
        _os.write(this.errMsg, 1);
        _os.write(this.num, 2);
        _os.write(this.isShow, 3);
        if (null != this.firstValue) {
            _os.write(this.firstValue, 4);
        }
        if (null != this.formatMap) {
            _os.write(this.formatMap, 5);
        }
    }

    public CommentCountResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11896, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        this.num = 0;
        this.isShow = false;
        this.firstValue = "";
        // formatMap starts null, so writing a freshly built instance omits tag 5 entirely.
        this.formatMap = null;
    }

    public CommentCountResponse(int errCode, String errMsg, int num, boolean isShow, String firstValue, Map<String, NumberFormat> formatMap) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11896, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Integer.valueOf(errCode), errMsg, Integer.valueOf(num), Boolean.valueOf(isShow), firstValue, formatMap);
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        this.num = 0;
        this.isShow = false;
        this.firstValue = "";
        this.formatMap = null;
        // The defaults above are overwritten at once, so a null errMsg passed here stays null and
        // must be replaced before writeTo.
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.num = num;
        this.isShow = isShow;
        this.firstValue = firstValue;
        this.formatMap = formatMap;
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11896, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            // The map holds one sample entry so the reader learns the NumberFormat value type. If
            // a redirector takes index 5, this template is not created here.
            cache_formatMap = new HashMap<>();
            NumberFormat format = new NumberFormat();
            cache_formatMap.put("", format);
        }
    }
}
