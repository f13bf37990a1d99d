/*
 * Reply to a hover-ball configuration request: a required error code at tag 0, an optional message
 * at tag 1 and a required list of TabHoverBallConfig at tag 2. The static cache_configs list is
 * built once and passed to every decode as the element-type template. The same redirector check as
 * in the other structs wraps the static initializer, the constructors and both stream methods.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

/**
 * <p>
 * 悬浮球配置请求的应答回包对象
 */
public final class TabHoverBallConfigResponse extends JceStruct {

    /**
     * A one-element list holding a default TabHoverBallConfig. The decoder uses it only to learn
     * the element type of tag 2.
     */
    public static ArrayList<TabHoverBallConfig> cache_configs;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12568, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_configs = new ArrayList<>();
            cache_configs.add(new TabHoverBallConfig());
        }
    }

    /**
     * 错误码
     */
    public int errcode;
    /**
     * 错误信息
     */
    public String errmsg;
    /**
     * 悬浮球配置列表
     */
    public ArrayList<TabHoverBallConfig> configs;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12568, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
        } else {
            // errcode and configs are required, so a stream missing tag 0 or tag 2 fails to
            // decode. errmsg may be absent.
            this.errcode = jceInputStream.read(this.errcode, 0, true);
            this.errmsg = jceInputStream.readString(1, false);
            // The decoded list comes back as a raw ArrayList and is cast without a check; its
            // element type comes from the template list.
            this.configs = (ArrayList) jceInputStream.read(cache_configs, 2, true);
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12568, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // errmsg is skipped when null. configs is written whatever its value, although the default
        // constructor leaves it null.
        jceOutputStream.write(this.errcode, 0);
        String errmsg = this.errmsg;
        if (errmsg != null) {
            jceOutputStream.write(errmsg, 1);
        }
        jceOutputStream.write(this.configs, 2);
    }

    public TabHoverBallConfigResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12568, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // Defaults: code 0, empty message and no list.
        this.errcode = 0;
        this.errmsg = "";
        this.configs = null;
    }

    public TabHoverBallConfigResponse(int errcode, String errmsg, ArrayList<TabHoverBallConfig> configs) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12568, (short) 2);
        if (redirector != null) {
            // Unlike the other structs, this call passes its arguments as an explicit Object
            // array, with errcode boxed.
            redirector.redirect((short) 2, new Object[]{this, Integer.valueOf(errcode), errmsg, configs});
            return;
        }
        // Reset, then overwritten with the arguments. The list reference is stored as given, so
        // the object shares it with the caller.
        this.errcode = 0;
        this.errmsg = "";
        this.configs = null;
        this.errcode = errcode;
        this.errmsg = errmsg;
        this.configs = configs;
    }
}
