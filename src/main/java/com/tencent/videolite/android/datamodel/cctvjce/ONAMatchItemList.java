/*
 * Wraps a list of MatchItem entries and an optional more-button Action as a JCE struct with two
 * optional tags, 0 and 1. Both fields default to null, writeTo omits whichever one is null, and
 * readFrom accepts a stream with neither tag. Constructors, stream methods and the static setup
 * first check PatchRedirectCenter for a redirector.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class ONAMatchItemList extends JceStruct {
    /**
     * cache_list carries one MatchItem purely as the element-type sample for decoding the list.
     */
    public static ArrayList<MatchItem> cache_list;
    public static Action cache_moreButton;

    public ArrayList<MatchItem> list;
    /**
     * 更多按钮
     */
    public Action moreButton;

    public ONAMatchItemList() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12288, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // Both fields default to null, so a default instance writes no tags at all.
        this.list = null;
        this.moreButton = null;
    }

    public ONAMatchItemList(ArrayList<MatchItem> list, Action moreButton) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12288, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, list, moreButton);
            return;
        }
        this.list = null;
        this.moreButton = null;
        this.list = list;
        this.moreButton = moreButton;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12288, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Both tags are optional, so an empty struct decodes without error.
        this.list = (ArrayList) jceInputStream.read(cache_list, 0, false);
        this.moreButton = (Action) jceInputStream.read(cache_moreButton, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12288, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // A null list writes no tag 0, while an empty list is still written, so the receiver sees
        // tag 0 only in the second case.
        ArrayList<MatchItem> list = this.list;
        if (list != null) {
            jceOutputStream.write(list, 0);
        }
        Action moreButton = this.moreButton;
        if (moreButton != null) {
            jceOutputStream.write(moreButton, 1);
        }
    }

    static {
        // 补丁重定向存在时跳过默认初始化
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12288, (short) 5);
        // When slot 5 has a redirector, the samples below are not created here.
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_list = new ArrayList<>();
            cache_list.add(new MatchItem());
            cache_moreButton = new Action();
        }
    }
}
