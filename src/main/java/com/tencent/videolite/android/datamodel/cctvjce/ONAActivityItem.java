/*
 * Holds one activity entry as a JCE struct with tags 0 to 8: an icon URL, a title and subtitle, an
 * action, a DecorPoster list, impression data, an int state, and an optional button action and
 * text. Tags 0–5 are required both ways. readFrom requires them and writeTo writes them without
 * null checks, so those fields must be non-null before serialising. Tags 6–8 are optional on read.
 * Like the other files here, each method first asks PatchRedirectCenter for a redirector under
 * class id 12195; when one exists, the local body does not run.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class ONAActivityItem extends JceStruct {
    /**
     * The static cache_ fields are type templates handed to the stream in readFrom, one for each
     * struct or list field, and are built in the static block.
     */
    public static Action cache_action;
    public static Action cache_buttonAction;
    public static TextInfo cache_buttonText;
    public static TextInfo cache_subTitle;
    public static TextInfo cache_title;
    public ArrayList<DecorPoster> activityPosterList;
    public Action action;
    public Action buttonAction;
    public TextInfo buttonText;
    public Impression impression;
    public String iconUrl;
    public int state;
    public TextInfo subTitle;
    public TextInfo title;
    /**
     * This template list holds exactly one DecorPoster so the stream can tell the element type of
     * tag 4.
     */
    public static ArrayList<DecorPoster> cache_activityPosterList;
    public static Impression cache_impression;

    static {
        // When a redirector handles slot 5, none of the templates are built and all remain null.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12195, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_title = new TextInfo();
            cache_subTitle = new TextInfo();
            cache_action = new Action();
            cache_activityPosterList = new ArrayList<>();
            DecorPoster localDecorPoster = new DecorPoster();
            cache_activityPosterList.add(localDecorPoster);
            cache_impression = new Impression();
            cache_buttonAction = new Action();
            cache_buttonText = new TextInfo();
        }
    }

    public ONAActivityItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12195, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // Only iconUrl gets a non-null default; the required struct and list fields start null and
        // must be assigned before writeTo.
        this.iconUrl = "";
        this.title = null;
        this.subTitle = null;
        this.action = null;
        this.activityPosterList = null;
        this.impression = null;
        this.state = 0;
        this.buttonAction = null;
        this.buttonText = null;
    }

    public ONAActivityItem(String iconUrl, TextInfo title, TextInfo subTitle, Action action, ArrayList<DecorPoster> activityPosterList, Impression impression, int state, Action buttonAction, TextInfo buttonText) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12195, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, iconUrl, title, subTitle, action, activityPosterList, impression,
                    Integer.valueOf(state), buttonAction, buttonText);
            return;
        }
        // Defaults are assigned and then overwritten, so the result holds the arguments exactly as
        // given, nulls included.
        this.iconUrl = "";
        this.title = null;
        this.subTitle = null;
        this.action = null;
        this.activityPosterList = null;
        this.impression = null;
        this.state = 0;
        this.buttonAction = null;
        this.buttonText = null;
        this.iconUrl = iconUrl;
        this.title = title;
        this.subTitle = subTitle;
        this.action = action;
        this.activityPosterList = activityPosterList;
        this.impression = impression;
        this.state = state;
        this.buttonAction = buttonAction;
        this.buttonText = buttonText;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream paramJceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12195, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, paramJceInputStream);
            return;
        }
        // Tags 0–5 are read as required, so input missing any of them fails to decode.
        this.iconUrl = paramJceInputStream.readString(0, true);
        this.title = ((TextInfo)paramJceInputStream.read(cache_title, 1, true));
        this.subTitle = ((TextInfo)paramJceInputStream.read(cache_subTitle, 2, true));
        this.action = ((Action)paramJceInputStream.read(cache_action, 3, true));
        this.activityPosterList = ((ArrayList)paramJceInputStream.read(cache_activityPosterList, 4, true));
        this.impression = ((Impression)paramJceInputStream.read(cache_impression, 5, true));
        // The current state is passed as the fallback, so when tag 6 is absent state keeps its
        // value, for example 0 after the no-argument constructor.
        this.state = paramJceInputStream.read(this.state, 6, false);
        this.buttonAction = ((Action)paramJceInputStream.read(cache_buttonAction, 7, false));
        this.buttonText = ((TextInfo)paramJceInputStream.read(cache_buttonText, 8, false));
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream paramJceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12195, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, paramJceOutputStream);
            return;
        }
        // Tags 0–6 are written unconditionally, so iconUrl, title, subTitle, action,
        // activityPosterList and impression must all be non-null here.
        paramJceOutputStream.write(this.iconUrl, 0);
        paramJceOutputStream.write(this.title, 1);
        paramJceOutputStream.write(this.subTitle, 2);
        paramJceOutputStream.write(this.action, 3);
        paramJceOutputStream.write(this.activityPosterList, 4);
        paramJceOutputStream.write(this.impression, 5);
        paramJceOutputStream.write(this.state, 6);
        // Tags 7 and 8 are emitted only when set, matching their optional reads.
        if (this.buttonAction != null) {
            paramJceOutputStream.write(this.buttonAction, 7);
        }
        if (this.buttonText != null) {
            paramJceOutputStream.write(this.buttonText, 8);
        }
    }
}
