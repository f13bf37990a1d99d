/*
 * Describes how one tab looks: its text, image URLs and text colors for the normal and selected
 * states, plus a threshold, a selected flag and a type, at JCE tags 0–7. Every tag is optional on
 * read. A missing string tag leaves that string without a decoded value, and a missing primitive
 * tag keeps the field's current value. writeTo skips null strings but always writes the three
 * primitives. Each constructor and stream method defers to a PatchRedirectCenter redirector when
 * one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * <p>
 * Tab Item 独立结构
 */
public final class TabItem extends JceStruct {

    /**
     * Tab 名称
     */
    public String text;
    /**
     * 普通态图片 url
     */
    public String normalImageURL;
    /**
     * 选中态图片 url
     */
    public String selectedImageURL;
    /**
     * 普通态文本颜色
     */
    public String normalTextColor;
    /**
     * 选中态文本颜色
     */
    public String selectedTextColor;
    public int tabThreshold;
    /**
     * 是否选中
     */
    public boolean selected;
    /**
     * 类型
     */
    public int type;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12571, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
        } else {
            // Tags 0–4 are the five strings, in declaration order. Each is optional, so a sender
            // can omit any of them.
            this.text = jceInputStream.readString(0, false);
            this.normalImageURL = jceInputStream.readString(1, false);
            this.selectedImageURL = jceInputStream.readString(2, false);
            this.normalTextColor = jceInputStream.readString(3, false);
            this.selectedTextColor = jceInputStream.readString(4, false);
            // Each primitive read passes the field's current value as its fallback. For a
            // default-constructed item, a stream without tag 6 leaves selected true.
            this.tabThreshold = jceInputStream.read(this.tabThreshold, 5, false);
            this.selected = jceInputStream.read(this.selected, 6, false);
            this.type = jceInputStream.read(this.type, 7, false);
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12571, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // Each string is null-checked on its own, so one null string drops only its own tag and
        // the others are still written.
        String text = this.text;
        if (text != null) {
            jceOutputStream.write(text, 0);
        }
        String normalImageURL = this.normalImageURL;
        if (normalImageURL != null) {
            jceOutputStream.write(normalImageURL, 1);
        }
        String selectedImageURL = this.selectedImageURL;
        if (selectedImageURL != null) {
            jceOutputStream.write(selectedImageURL, 2);
        }
        String normalTextColor = this.normalTextColor;
        if (normalTextColor != null) {
            jceOutputStream.write(normalTextColor, 3);
        }
        String selectedTextColor = this.selectedTextColor;
        if (selectedTextColor != null) {
            jceOutputStream.write(selectedTextColor, 4);
        }
        // The primitives are always emitted. For example, selected=false is still sent at tag 6,
        // so a receiver with a default of true sees the false value.
        jceOutputStream.write(this.tabThreshold, 5);
        jceOutputStream.write(this.selected, 6);
        jceOutputStream.write(this.type, 7);
    }

    public TabItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12571, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.text = "";
        this.normalImageURL = "";
        this.selectedImageURL = "";
        this.normalTextColor = "";
        this.selectedTextColor = "";
        this.tabThreshold = 0;
        // selected defaults to true, not false. This matters because readFrom keeps the default
        // when tag 6 is absent.
        this.selected = true;
        this.type = 0;
    }

    public TabItem(String text, String normalImageURL, String selectedImageURL, String normalTextColor, String selectedTextColor, int tabThreshold, boolean selected, int type) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12571, (short) 2);
        if (redirector != null) {
            // The primitive arguments are boxed because the redirector takes objects.
            redirector.redirect((short) 2, this, text, normalImageURL, selectedImageURL, normalTextColor,
                    selectedTextColor, Integer.valueOf(tabThreshold), Boolean.valueOf(selected), Integer.valueOf(type));
            return;
        }
        // The defaults written here, including selected=true, are immediately overwritten by the
        // eight arguments.
        this.text = "";
        this.normalImageURL = "";
        this.selectedImageURL = "";
        this.normalTextColor = "";
        this.selectedTextColor = "";
        this.tabThreshold = 0;
        this.selected = true;
        this.type = 0;
        this.text = text;
        this.normalImageURL = normalImageURL;
        this.selectedImageURL = selectedImageURL;
        this.normalTextColor = normalTextColor;
        this.selectedTextColor = selectedTextColor;
        this.tabThreshold = tabThreshold;
        this.selected = selected;
        this.type = type;
    }
}
