/*
 * Reply to a red-dot configuration request: an error code at required tag 0, an optional message
 * at tag 1 and an optional list of TabRedDotConfig at tag 2.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class RedDotConfigResponse extends JceStruct {
    /**
     * Seeded with one TabRedDotConfig so the decoder has the list's element type.
     */
    public static ArrayList<TabRedDotConfig> cache_configs = new ArrayList<>();
    public ArrayList<TabRedDotConfig> configs = null;
    public int errcode = 0;
    public String errmsg = "";

    public RedDotConfigResponse() {
    }

    public RedDotConfigResponse(int errcode, String errmsg, ArrayList<TabRedDotConfig> configs) {
        this.errcode = errcode;
        this.errmsg = errmsg;
        this.configs = configs;
    }

    static {
        cache_configs.add(new TabRedDotConfig());
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // errcode is the only required tag; a reply without it fails to decode, while the message
        // and configs may be absent.
        this.errcode = jceInputStream.read(this.errcode, 0, true);
        this.errmsg = jceInputStream.readString(1, false);
        this.configs = (ArrayList) jceInputStream.read(cache_configs, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.errcode, 0);
        String errmsg = this.errmsg;
        if (errmsg != null) {
            jceOutputStream.write(errmsg, 1);
        }
        ArrayList<TabRedDotConfig> configs = this.configs;
        if (configs != null) {
            jceOutputStream.write(configs, 2);
        }
    }
}
