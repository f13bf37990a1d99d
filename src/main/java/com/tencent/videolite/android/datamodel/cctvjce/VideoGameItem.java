/*
 * Maps a game item to and from the JCE tagged binary format, using tags 0 through 10 for its
 * eleven instance fields. readFrom and writeTo walk the fields in the same ascending tag order.
 * readFrom passes the shared static cache_ objects as type templates for the nested structs and
 * the list, while writeTo leaves out optional reference fields that are null. The static block,
 * both constructors and both stream methods first ask PatchRedirectCenter for a redirector, and
 * when one is returned they hand the call to it and skip their own body.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class VideoGameItem extends JceStruct {

    /**
     * Template objects passed to the stream reader so it knows which struct or list element type
     * to decode for each tag. They are shared by all instances and set up once in the static
     * block.
     */
    public static ArrayList<GameLabelInfo> cache_labels;
    public static GameCenterInfo cache_centerInfo;
    public static GameRightInfo cache_entranceInfo;
    public static TextInfo cache_playTimeInfo;
    public static Action cache_action;
    public static Impression cache_impression;
    public int combat;
    public ArrayList<GameLabelInfo> labels;
    public String gameID;
    public int status;
    public GameCenterInfo centerInfo;
    public GameRightInfo entranceInfo;
    public TextInfo playTimeInfo;
    public Action action;
    public String bgColor;
    public Impression impression;
    public boolean canShow;

    static {
        // Runs once when the class loads, and readFrom depends on it because every nested read
        // passes one of these templates. When a redirector takes over, none of the templates is
        // created here, so they stay null unless the redirector sets them.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12644, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_labels = new ArrayList<>();

            // The list template holds one GameLabelInfo so the reader has an element of the
            // expected type to go by; an empty list would carry no element type.
            GameLabelInfo labelInfo = new GameLabelInfo();
            cache_labels.add(labelInfo);

            cache_centerInfo = new GameCenterInfo();

            cache_entranceInfo = new GameRightInfo();

            cache_playTimeInfo = new TextInfo();

            cache_action = new Action();

            cache_impression = new Impression();
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12644, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Tags 0, 1 and 4 are read as required and the rest are optional. For optional primitives,
        // the current field value is passed in as the fallback that is kept when the tag is
        // absent.
        this.combat = jceInputStream.read(this.combat, 0, true);

        this.labels = (ArrayList<GameLabelInfo>) jceInputStream.read(cache_labels, 1, true);

        this.gameID = jceInputStream.readString(2, false);

        this.status = jceInputStream.read(this.status, 3, false);

        this.centerInfo = (GameCenterInfo) jceInputStream.read(cache_centerInfo, 4, true);

        this.entranceInfo = (GameRightInfo) jceInputStream.read(cache_entranceInfo, 5, false);

        this.playTimeInfo = (TextInfo) jceInputStream.read(cache_playTimeInfo, 6, false);

        this.action = (Action) jceInputStream.read(cache_action, 7, false);

        this.bgColor = jceInputStream.readString(8, false);

        this.impression = (Impression) jceInputStream.read(cache_impression, 9, false);

        this.canShow = jceInputStream.read(this.canShow, 10, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12644, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }

        // Fields go out in the same tag order that readFrom uses. combat, labels, status,
        // centerInfo and canShow are written unconditionally. The other six reference fields are
        // written only when non-null, so an absent value leaves its tag out of the stream.
        jceOutputStream.write(this.combat, 0);

        jceOutputStream.write(this.labels, 1);

        if (null != this.gameID) {
            jceOutputStream.write(this.gameID, 2);
        }

        jceOutputStream.write(this.status, 3);

        jceOutputStream.write(this.centerInfo, 4);

        if (null != this.entranceInfo) {
            jceOutputStream.write(this.entranceInfo, 5);
        }

        if (null != this.playTimeInfo) {
            jceOutputStream.write(this.playTimeInfo, 6);
        }

        if (null != this.action) {
            jceOutputStream.write(this.action, 7);
        }

        if (null != this.bgColor) {
            jceOutputStream.write(this.bgColor, 8);
        }

        if (null != this.impression) {
            jceOutputStream.write(this.impression, 9);
        }

        jceOutputStream.write(this.canShow, 10);
    }

    public VideoGameItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12644, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // Both strings start as "" and the other reference fields start null. Example: for a fresh
        // item, writeTo emits empty strings at tags 2 and 8 and skips tags 5, 6, 7 and 9.
        this.combat = 0;
        this.labels = null;
        this.gameID = "";
        this.status = 0;
        this.centerInfo = null;
        this.entranceInfo = null;
        this.playTimeInfo = null;
        this.action = null;
        this.bgColor = "";
        this.impression = null;
        this.canShow = false;
    }

    public VideoGameItem(
            int combat,
            ArrayList<GameLabelInfo> labels,
            String gameID,
            int status,
            GameCenterInfo centerInfo,
            GameRightInfo entranceInfo,
            TextInfo playTimeInfo,
            Action action,
            String bgColor,
            Impression impression,
            boolean canShow) {
        // The int and boolean arguments are boxed with Integer.valueOf and Boolean.valueOf so they
        // can be passed to the redirector along with this and the reference arguments.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12644, (short) 2);
        if (redirector != null) {
            redirector.redirect(
                    (short) 2,
                    this,
                    Integer.valueOf(combat),
                    labels,
                    gameID,
                    Integer.valueOf(status),
                    centerInfo,
                    entranceInfo,
                    playTimeInfo,
                    action,
                    bgColor,
                    impression,
                    Boolean.valueOf(canShow));
            return;
        }
        // Stores every argument as given, with no checks or copies. The list and nested objects
        // are shared with the caller, so a change made through either reference shows in both.
        this.combat = combat;
        this.labels = labels;
        this.gameID = gameID;
        this.status = status;
        this.centerInfo = centerInfo;
        this.entranceInfo = entranceInfo;
        this.playTimeInfo = playTimeInfo;
        this.action = action;
        this.bgColor = bgColor;
        this.impression = impression;
        this.canShow = canShow;
    }
}
