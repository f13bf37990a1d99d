/*
 * Holds the member three-picture layout, made of a list of posters plus left and right operation
 * bars, and moves it through JCE tags 0 to 2. All three fields are required on read and written
 * unconditionally. A successful local decode therefore sets each of them, and writeTo expects all
 * three to be non-null. The static cache_ templates supply element and struct types for readFrom,
 * and redirectors under id 12393 can replace any of the members.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

/**
 * 会员三图结构
 */
public final class ONAVipThreePictureItem extends JceStruct {

    /**
     * One-element template list: the VipDecorPoster inside tells the stream how to decode each
     * poster element.
     */
    public static ArrayList<VipDecorPoster> cache_poster;

    public static OperationBar cache_leftOperationBar;

    public static OperationBar cache_rightOperationBar;


    /**
     * 海报
     */
    public ArrayList<VipDecorPoster> poster;


    /**
     * 左侧运营腰带
     */
    public OperationBar leftOperationBar;


    /**
     * 右侧运营腰带
     */
    public OperationBar rightOperationBar;


    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12393, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // All three reads are required, so a stream missing any of tags 0, 1 or 2 makes decoding
        // fail instead of leaving a null field.
        this.poster = (ArrayList) jceInputStream.read(cache_poster, 0, true);
        this.leftOperationBar = (OperationBar) jceInputStream.read(cache_leftOperationBar, 1, true);
        this.rightOperationBar = (OperationBar) jceInputStream.read(cache_rightOperationBar, 2, true);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12393, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // No null checks here: every field is written in the order readFrom expects, so the object
        // must be fully populated before it is serialized.
        jceOutputStream.write(this.poster, 0);
        jceOutputStream.write(this.leftOperationBar, 1);
        jceOutputStream.write(this.rightOperationBar, 2);
    }

    public ONAVipThreePictureItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12393, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.poster = null;
        this.leftOperationBar = null;
        this.rightOperationBar = null;
    }

    public ONAVipThreePictureItem(ArrayList<VipDecorPoster> poster, OperationBar leftOperationBar, OperationBar rightOperationBar) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12393, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, poster, leftOperationBar, rightOperationBar);
            return;
        }
        // Fields are reset to their defaults first, then overwritten with the given references as
        // they are.
        this.poster = null;
        this.leftOperationBar = null;
        this.rightOperationBar = null;
        this.poster = poster;
        this.leftOperationBar = leftOperationBar;
        this.rightOperationBar = rightOperationBar;
    }

    // 热补丁可接管静态初始化，否则创建读取用的模板对象
    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12393, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_poster = new ArrayList();
            cache_poster.add(new VipDecorPoster());
            cache_leftOperationBar = new OperationBar();
            cache_rightOperationBar = new OperationBar();
        }
    }
}
