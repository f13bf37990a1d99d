/*
 * Models a video card as a JCE struct on tags 0 through 8: a poster, two lists of
 * InteractionButtonInfo, two integer UI type codes, a search action item, a second poster, an icon
 * URL string and an action. readFrom decodes each tag in order against the static prototypes, and
 * writeTo writes them back in the same order, skipping null optional fields. Constructors,
 * serialization and the static initializer each consult PatchRedirectCenter under class id 12219
 * with their own index and return early when a redirector handles the call.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class ONACommentVideoMod extends JceStruct {
    /**
     * Shared prototypes, one per struct or list tag, passed to the reader so it knows which type
     * to build.
     */
    public static DecorPoster cache_poster;
    public static ArrayList<InteractionButtonInfo> cache_buttonInfoList;
    public static ArrayList<InteractionButtonInfo> cache_videoList;
    public static SearchActionItem cache_actionItem;
    public static DecorPoster cache_circlePoster;
    public static Action cache_fourthLineAction;
    public DecorPoster poster;
    public ArrayList<InteractionButtonInfo> buttonInfoList;
    public int uiType;
    public ArrayList<InteractionButtonInfo> videoList;
    public int picUiType;
    public SearchActionItem actionItem;
    public DecorPoster circlePoster;
    public String fourthLineIconUrl;
    public Action fourthLineAction;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12219, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_poster = new DecorPoster();
            // Both list prototypes hold one InteractionButtonInfo so the reader can tell the
            // element type of tags 1 and 3; they are separate lists but describe the same type.
            cache_buttonInfoList = new ArrayList<>();
            cache_buttonInfoList.add(new InteractionButtonInfo());
            cache_videoList = new ArrayList<>();
            cache_videoList.add(new InteractionButtonInfo());
            cache_actionItem = new SearchActionItem();
            cache_circlePoster = new DecorPoster();
            cache_fourthLineAction = new Action();
        }
    }

    /**
     * poster at tag 0 is required and the other eight tags are optional; uiType and picUiType keep
     * their current values when their tags are missing, so a default-constructed object keeps 0.
     */
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12219, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        this.poster = (DecorPoster) jceInputStream.read(cache_poster, 0, true);
        this.buttonInfoList = (ArrayList) jceInputStream.read(cache_buttonInfoList, 1, false);
        this.uiType = jceInputStream.read(this.uiType, 2, false);
        this.videoList = (ArrayList) jceInputStream.read(cache_videoList, 3, false);
        this.picUiType = jceInputStream.read(this.picUiType, 4, false);
        this.actionItem = (SearchActionItem) jceInputStream.read(cache_actionItem, 5, false);
        this.circlePoster = (DecorPoster) jceInputStream.read(cache_circlePoster, 6, false);
        // The URL is the only plain string field, so it is read with readString and needs no
        // prototype.
        this.fourthLineIconUrl = jceInputStream.readString(7, false);
        this.fourthLineAction = (Action) jceInputStream.read(cache_fourthLineAction, 8, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12219, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // poster is written unguarded and must be non-null before writeTo is called.
        jceOutputStream.write(this.poster, 0);
        ArrayList<InteractionButtonInfo> buttonInfoList = this.buttonInfoList;
        if (buttonInfoList != null) {
            jceOutputStream.write(buttonInfoList, 1);
        }
        // The two int codes are written every time; after tag 0, every reference field is written
        // only if it is non-null.
        jceOutputStream.write(this.uiType, 2);
        ArrayList<InteractionButtonInfo> videoList = this.videoList;
        if (videoList != null) {
            jceOutputStream.write(videoList, 3);
        }
        jceOutputStream.write(this.picUiType, 4);
        SearchActionItem actionItem = this.actionItem;
        if (actionItem != null) {
            jceOutputStream.write(actionItem, 5);
        }
        DecorPoster circlePoster = this.circlePoster;
        if (circlePoster != null) {
            jceOutputStream.write(circlePoster, 6);
        }
        // Tag 7 is skipped only for null, so the empty-string default set by the constructors is
        // still written.
        String fourthLineIconUrl = this.fourthLineIconUrl;
        if (fourthLineIconUrl != null) {
            jceOutputStream.write(fourthLineIconUrl, 7);
        }
        Action fourthLineAction = this.fourthLineAction;
        if (fourthLineAction != null) {
            jceOutputStream.write(fourthLineAction, 8);
        }
    }

    public ONACommentVideoMod() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12219, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.poster = null;
        this.buttonInfoList = null;
        this.uiType = 0;
        this.videoList = null;
        this.picUiType = 0;
        this.actionItem = null;
        this.circlePoster = null;
        // Unlike the other reference fields, the URL defaults to an empty string, not null.
        this.fourthLineIconUrl = "";
        this.fourthLineAction = null;
    }

    /**
     * A null fourthLineIconUrl argument replaces the empty default, after which writeTo omits tag
     * 7.
     */
    public ONACommentVideoMod(DecorPoster poster, ArrayList<InteractionButtonInfo> buttonInfoList, int uiType, ArrayList<InteractionButtonInfo> videoList, int picUiType, SearchActionItem actionItem, DecorPoster circlePoster, String fourthLineIconUrl, Action fourthLineAction) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12219, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, poster, buttonInfoList, Integer.valueOf(uiType), videoList,
                    Integer.valueOf(picUiType), actionItem, circlePoster, fourthLineIconUrl, fourthLineAction);
            return;
        }
        this.poster = null;
        this.buttonInfoList = null;
        this.uiType = 0;
        this.videoList = null;
        this.picUiType = 0;
        this.actionItem = null;
        this.circlePoster = null;
        this.fourthLineIconUrl = "";
        this.fourthLineAction = null;
        this.poster = poster;
        this.buttonInfoList = buttonInfoList;
        this.uiType = uiType;
        this.videoList = videoList;
        this.picUiType = picUiType;
        this.actionItem = actionItem;
        this.circlePoster = circlePoster;
        this.fourthLineIconUrl = fourthLineIconUrl;
        this.fourthLineAction = fourthLineAction;
    }
}
