/*
 * Describes one program entry: a required id, labels, left info and center info, plus optional
 * status, play and end times, entrance info, content type, live id, jump text and a selection
 * flag. These are encoded under JCE tags 0 to 11. readFrom fails if any of tags 0, 4, 5 or 6 is
 * missing, and fills the other fields when present. writeTo always writes the required tags and
 * the primitive fields, and writes the optional reference fields only when non-null. Static
 * templates built once at class load give the reader the types for every struct and list tag. Each
 * member defers to a redirector under key 12192 when one is registered.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class ONAATMProgramItem extends JceStruct {
    public static ATMProgramCenterInfo cache_centerInfo;
    public static ATMProgramRightInfo cache_entranceInfo;
    public static ATMProgramLeftInfo cache_leftInfo;
    /**
     * Template list for tag 4. It holds one Decor so the reader knows the element type.
     */
    public static ArrayList<Decor> cache_labels;
    /**
     * Set to 0 in the static block. readFrom reads status against the instance field, not this
     * value.
     */
    public static int cache_status;
    public static TextInfo cache_jumpText;
    public ATMProgramCenterInfo centerInfo;
    /**
     * Read from tag 3 and written as a long. Its unit is not defined in this class.
     */
    public long endTime;
    public ATMProgramRightInfo entranceInfo;
    public String id;
    public ATMProgramLeftInfo leftInfo;
    public ArrayList<Decor> labels;
    public String liveID;
    public long playTime;
    public String relatedContentType;
    public int status;
    public boolean selected;
    public TextInfo jumpText;

    public ONAATMProgramItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12192, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // No-argument defaults: empty strings, zero numbers, null structs and false. The required
        // struct fields start null here.
        this.id = "";
        this.status = 0;
        this.playTime = 0L;
        this.endTime = 0L;
        this.labels = null;
        this.leftInfo = null;
        this.centerInfo = null;
        this.entranceInfo = null;
        this.relatedContentType = "";
        this.liveID = "";
        this.jumpText = null;
        this.selected = false;
    }

    public ONAATMProgramItem(String id, int status, long playTime, long endTime, ArrayList<Decor> labels, ATMProgramLeftInfo leftInfo, ATMProgramCenterInfo centerInfo, ATMProgramRightInfo entranceInfo, String relatedContentType, String liveID, TextInfo jumpText, boolean selected) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12192, (short) 2);
        if (redirector != null) {
            // The int, the two longs and the boolean are boxed for the redirector's Object
            // arguments.
            redirector.redirect((short) 2, this, id, Integer.valueOf(status), Long.valueOf(playTime),
                    Long.valueOf(endTime), labels, leftInfo, centerInfo, entranceInfo, relatedContentType, liveID,
                    jumpText, Boolean.valueOf(selected));
            return;
        }
        // Defaults are overwritten just below, so every argument, including null labels or infos,
        // ends up stored as passed.
        this.id = "";
        this.status = 0;
        this.playTime = 0L;
        this.endTime = 0L;
        this.labels = null;
        this.leftInfo = null;
        this.centerInfo = null;
        this.entranceInfo = null;
        this.relatedContentType = "";
        this.liveID = "";
        this.jumpText = null;
        this.selected = false;
        this.id = id;
        this.status = status;
        this.playTime = playTime;
        this.endTime = endTime;
        this.labels = labels;
        this.leftInfo = leftInfo;
        this.centerInfo = centerInfo;
        this.entranceInfo = entranceInfo;
        this.relatedContentType = relatedContentType;
        this.liveID = liveID;
        this.jumpText = jumpText;
        this.selected = selected;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12192, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Required tag 0. A missing id makes the read fail.
        this.id = jceInputStream.readString(0, true);
        // Numeric tags 1 to 3 use the current field values as fallbacks. A fresh object missing
        // them keeps status 0, playTime 0 and endTime 0.
        this.status = jceInputStream.read(this.status, 1, false);
        this.playTime = jceInputStream.read(this.playTime, 2, false);
        this.endTime = jceInputStream.read(this.endTime, 3, false);
        // Tags 4, 5 and 6 are required. A stream lacking any one of them fails even if the other
        // fields decoded.
        this.labels = (ArrayList) jceInputStream.read(cache_labels, 4, true);
        this.leftInfo = (ATMProgramLeftInfo) jceInputStream.read(cache_leftInfo, 5, true);
        this.centerInfo = (ATMProgramCenterInfo) jceInputStream.read(cache_centerInfo, 6, true);
        // Tags 7 to 10 are optional. When one is absent, the field takes the reader's default for
        // a missing value rather than its prior contents.
        this.entranceInfo = (ATMProgramRightInfo) jceInputStream.read(cache_entranceInfo, 7, false);
        this.relatedContentType = jceInputStream.readString(8, false);
        this.liveID = jceInputStream.readString(9, false);
        this.jumpText = (TextInfo) jceInputStream.read(cache_jumpText, 10, false);
        // Absent tag 11 keeps selected at its current value, e.g. false on a new item.
        this.selected = jceInputStream.read(this.selected, 11, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12192, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // Tags 0 to 6 are written without null checks. The three primitives can't be null, and the
        // four references match the tags readFrom requires.
        jceOutputStream.write(this.id, 0);
        jceOutputStream.write(this.status, 1);
        jceOutputStream.write(this.playTime, 2);
        jceOutputStream.write(this.endTime, 3);
        jceOutputStream.write(this.labels, 4);
        jceOutputStream.write(this.leftInfo, 5);
        jceOutputStream.write(this.centerInfo, 6);
        ATMProgramRightInfo entranceInfo = this.entranceInfo;
        // From tag 7 on, a null field is skipped. An item with all four of these null emits only
        // tags 0 to 6 and 11.
        if (entranceInfo != null) {
            jceOutputStream.write(entranceInfo, 7);
        }
        String relatedContentType = this.relatedContentType;
        if (relatedContentType != null) {
            jceOutputStream.write(relatedContentType, 8);
        }
        String liveID = this.liveID;
        if (liveID != null) {
            jceOutputStream.write(liveID, 9);
        }
        TextInfo jumpText = this.jumpText;
        if (jumpText != null) {
            jceOutputStream.write(jumpText, 10);
        }
        // The flag is always emitted, so tag 11 is present in every encoded item.
        jceOutputStream.write(this.selected, 11);
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12192, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_status = 0;
            // Only the labels template needs an element, because its list type is decoded from
            // that single Decor.
            cache_labels = new ArrayList<>();
            cache_labels.add(new Decor());
            cache_leftInfo = new ATMProgramLeftInfo();
            cache_centerInfo = new ATMProgramCenterInfo();
            cache_entranceInfo = new ATMProgramRightInfo();
            cache_jumpText = new TextInfo();
        }
    }
}
