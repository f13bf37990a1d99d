/*
 * Describes a circle info card as a JCE struct on tags 0 to 6: a circle item, title and text, an
 * icon action, an impression, an integer type and a list of badge strings. readFrom decodes the
 * tags in order against the static prototypes, writeTo emits them in the same order, and the
 * constructors just assign fields. Every member, the static initializer included, looks up a
 * redirector under class id 12218 and defers to it when one is present.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class ONACircleInfoCardItem extends JceStruct {
    /**
     * Prototype objects shared by all instances; readFrom passes each one so the stream knows what
     * type to decode for the matching tag.
     */
    public static CircleItem cache_cirlceItem;
    public static TextInfo cache_title;
    public static TextInfo cache_text;
    public static Action cache_iconAction;
    public static Impression cache_impression;
    public static ArrayList<String> cache_badge;
    public CircleItem cirlceItem;
    public TextInfo title;
    public TextInfo text;
    public Action iconAction;
    public Impression impression;
    public int type;
    public ArrayList<String> badge;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12218, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_cirlceItem = new CircleItem();
            cache_title = new TextInfo();
            cache_text = new TextInfo();
            cache_iconAction = new Action();
            cache_impression = new Impression();
            // The single element only marks tag 6 as a list of strings.
            cache_badge = new ArrayList<>();
            cache_badge.add("");
        }
    }

    /**
     * cirlceItem at tag 0 is the only required field; the rest are optional, and type falls back
     * to its current value when tag 5 is absent.
     */
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12218, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        this.cirlceItem = (CircleItem) jceInputStream.read(cache_cirlceItem, 0, true);
        this.title = (TextInfo) jceInputStream.read(cache_title, 1, false);
        this.text = (TextInfo) jceInputStream.read(cache_text, 2, false);
        this.iconAction = (Action) jceInputStream.read(cache_iconAction, 3, false);
        this.impression = (Impression) jceInputStream.read(cache_impression, 4, false);
        this.type = jceInputStream.read(this.type, 5, false);
        this.badge = (ArrayList) jceInputStream.read(cache_badge, 6, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12218, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // cirlceItem has no null guard, so it must be set before writeTo.
        jceOutputStream.write(this.cirlceItem, 0);
        // Each optional reference field is read into a local, checked, and written only when
        // non-null, so a null field leaves its tag out of the output.
        TextInfo title = this.title;
        if (title != null) {
            jceOutputStream.write(title, 1);
        }
        TextInfo text = this.text;
        if (text != null) {
            jceOutputStream.write(text, 2);
        }
        Action iconAction = this.iconAction;
        if (iconAction != null) {
            jceOutputStream.write(iconAction, 3);
        }
        Impression impression = this.impression;
        if (impression != null) {
            jceOutputStream.write(impression, 4);
        }
        // type is a primitive and is always emitted, even as 0.
        jceOutputStream.write(this.type, 5);
        ArrayList<String> badge = this.badge;
        if (badge != null) {
            jceOutputStream.write(badge, 6);
        }
    }

    public ONACircleInfoCardItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12218, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.cirlceItem = null;
        this.title = null;
        this.text = null;
        this.iconAction = null;
        this.impression = null;
        this.type = 0;
        this.badge = null;
    }

    /**
     * Fields are first reset to the no-argument defaults and then overwritten with the arguments,
     * so the end state is just the arguments as passed.
     */
    public ONACircleInfoCardItem(CircleItem cirlceItem, TextInfo title, TextInfo text, Action iconAction, Impression impression, int type, ArrayList<String> badge) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12218, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, cirlceItem, title, text, iconAction, impression, Integer.valueOf(type),
                    badge);
            return;
        }
        this.cirlceItem = null;
        this.title = null;
        this.text = null;
        this.iconAction = null;
        this.impression = null;
        this.type = 0;
        this.badge = null;
        this.cirlceItem = cirlceItem;
        this.title = title;
        this.text = text;
        this.iconAction = iconAction;
        this.impression = impression;
        this.type = type;
        this.badge = badge;
    }
}
