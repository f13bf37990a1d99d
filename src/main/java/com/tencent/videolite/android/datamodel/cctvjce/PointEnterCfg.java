/*
 * Describes an entry point: a picture URL, a text for the not-logged-in case, a list of logged-in
 * texts, an Action and an Impression, all optional under tags 0 to 4. readFrom passes the static
 * cache_ fields to the list and struct reads as samples of the expected types, and the static
 * initializer builds those samples once for the class. writeTo skips every null field, so any
 * subset of the five tags may appear. As in the sibling classes, each method first hands off to a
 * PatchRedirectCenter redirector when one exists.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class PointEnterCfg extends JceStruct {
    /**
     * The three cache_ fields are shared by all instances and are passed to the stream reads as
     * type samples. They are set in the static initializer.
     */
    public static Action cache_action;
    public static Impression cache_impression;
    public static ArrayList<String> cache_loginTxts;
    public Action action;
    public String enterPicUrl;
    public Impression impression;
    public ArrayList<String> loginTxts;
    public String notLoginTxt;

    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12429, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        this.enterPicUrl = jceInputStream.readString(0, false);
        this.notLoginTxt = jceInputStream.readString(1, false);
        // The cast relies on the read returning a list shaped like cache_loginTxts, whose single
        // empty string gives the element type.
        this.loginTxts = (ArrayList) jceInputStream.read(cache_loginTxts, 2, false);
        this.action = (Action) jceInputStream.read(cache_action, 3, false);
        this.impression = (Impression) jceInputStream.read(cache_impression, 4, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12429, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        String enterPicUrl = this.enterPicUrl;
        if (enterPicUrl != null) {
            jceOutputStream.write(enterPicUrl, 0);
        }
        String notLoginTxt = this.notLoginTxt;
        if (notLoginTxt != null) {
            jceOutputStream.write(notLoginTxt, 1);
        }
        ArrayList<String> loginTxts = this.loginTxts;
        if (loginTxts != null) {
            jceOutputStream.write(loginTxts, 2);
        }
        Action action = this.action;
        if (action != null) {
            jceOutputStream.write(action, 3);
        }
        Impression impression = this.impression;
        if (impression != null) {
            jceOutputStream.write(impression, 4);
        }
    }

    public PointEnterCfg() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12429, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.enterPicUrl = "";
        this.notLoginTxt = "";
        // The object fields start as null rather than as empty instances, so writeTo leaves tags 2
        // to 4 out until they are set.
        this.loginTxts = null;
        this.action = null;
        this.impression = null;
    }

    public PointEnterCfg(String enterPicUrl, String notLoginTxt, ArrayList<String> loginTxts, Action action, Impression impression) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12429, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, enterPicUrl, notLoginTxt, loginTxts, action, impression);
            return;
        }
        this.enterPicUrl = "";
        this.notLoginTxt = "";
        this.loginTxts = null;
        this.action = null;
        this.impression = null;
        this.enterPicUrl = enterPicUrl;
        this.notLoginTxt = notLoginTxt;
        this.loginTxts = loginTxts;
        this.action = action;
        this.impression = impression;
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12429, (short) 5);
        if (redirector != null) {
            // When a redirector handles this block, none of the caches are assigned here.
            redirector.redirect((short) 5);
        } else {
            // The list needs one element, because an empty list would give the read no sample of
            // the element type; the empty string only marks the element as a String.
            cache_loginTxts = new ArrayList<>();
            cache_loginTxts.add("");
            cache_action = new Action();
            cache_impression = new Impression();
        }
    }
}
