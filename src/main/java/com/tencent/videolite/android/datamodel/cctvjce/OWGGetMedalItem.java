/*
 * Describes a medal entry and serializes it with JCE under tags 0 through 9, in field order. The
 * fields are a long time value, four strings, an Impression, an Action and three TextInfo styling
 * records. The long at tag 0 is always written, while each object field is written only when
 * non-null and is read back as optional, so absent tags do not break decoding. Struct fields are
 * decoded through static template instances, one per nested field, built once in the static
 * initializer. Every constructor, read and write first checks PatchRedirectCenter and hands off
 * entirely to a redirector when one is found.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class OWGGetMedalItem extends JceStruct {

    /**
     * Stored as a raw long. Its default of 0 is also what a fresh object sends, since writeTo
     * emits this field unconditionally.
     */
    public long medalTime;
    public String medalUrl;
    public String medalPersonName;
    public String medalIcon;
    public String medalTitle;
    public Impression impression;
    public Action action;
    public TextInfo medalPersonInfo; //姓名，比赛名称样式信息
    public TextInfo medalTitleInfo; //项目名称+比赛轮次样式信息
    public TextInfo medalTimeInfo; //时间样式信息

    public OWGGetMedalItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12402, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.medalTime = 0L;
        this.medalUrl = "";
        this.medalPersonName = "";
        this.medalIcon = "";
        this.medalTitle = "";
        this.impression = null;
        this.action = null;
        this.medalPersonInfo = null;
        this.medalTitleInfo = null;
        this.medalTimeInfo = null;
    }

    /**
     * Resets every field to its default before copying in the arguments. The net effect is a plain
     * field-by-field assignment, with nulls kept as nulls.
     */
    public OWGGetMedalItem(long medalTime, String medalUrl, String medalPersonName, String medalIcon, String medalTitle, Impression impression, Action action, TextInfo medalPersonInfo, TextInfo medalTitleInfo, TextInfo medalTimeInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12402, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Long.valueOf(medalTime), medalUrl, medalPersonName, medalIcon, medalTitle, impression, action, medalPersonInfo, medalTitleInfo, medalTimeInfo);
            return;
        }
        this.medalTime = 0L;
        this.medalUrl = "";
        this.medalPersonName = "";
        this.medalIcon = "";
        this.medalTitle = "";
        this.impression = null;
        this.action = null;
        this.medalPersonInfo = null;
        this.medalTitleInfo = null;
        this.medalTimeInfo = null;
        this.medalTime = medalTime;
        this.medalUrl = medalUrl;
        this.medalPersonName = medalPersonName;
        this.medalIcon = medalIcon;
        this.medalTitle = medalTitle;
        this.impression = impression;
        this.action = action;
        this.medalPersonInfo = medalPersonInfo;
        this.medalTitleInfo = medalTitleInfo;
        this.medalTimeInfo = medalTimeInfo;
    }

    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12402, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // The current medalTime is passed as the fallback, so a stream without tag 0 leaves the
        // field at its present value, which is 0 for a fresh object.
        this.medalTime = jceInputStream.read(this.medalTime, 0, false);
        this.medalUrl = jceInputStream.readString(1, false);
        this.medalPersonName = jceInputStream.readString(2, false);
        this.medalIcon = jceInputStream.readString(3, false);
        this.medalTitle = jceInputStream.readString(4, false);
        // The cache instances only tell the reader which struct type each tag holds, and the
        // decoded result is what lands in the field. Tags 7, 8 and 9 share the TextInfo type but
        // each uses its own template.
        this.impression = (Impression) jceInputStream.read(cache_impression, 5, false);
        this.action = (Action) jceInputStream.read(cache_action, 6, false);
        this.medalPersonInfo = (TextInfo) jceInputStream.read(cache_medalPersonInfo, 7, false);
        this.medalTitleInfo = (TextInfo) jceInputStream.read(cache_medalTitleInfo, 8, false);
        this.medalTimeInfo = (TextInfo) jceInputStream.read(cache_medalTimeInfo, 9, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12402, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // Tag 0 is a primitive with no null case, so it is written first and every time. The
        // fields after it follow the skip-if-null pattern.
        jceOutputStream.write(this.medalTime, 0);
        String medalUrl = this.medalUrl;
        if (medalUrl != null) {
            jceOutputStream.write(medalUrl, 1);
        }
        String medalPersonName = this.medalPersonName;
        if (medalPersonName != null) {
            jceOutputStream.write(medalPersonName, 2);
        }
        String medalIcon = this.medalIcon;
        if (medalIcon != null) {
            jceOutputStream.write(medalIcon, 3);
        }
        String medalTitle = this.medalTitle;
        if (medalTitle != null) {
            jceOutputStream.write(medalTitle, 4);
        }
        Impression impression = this.impression;
        if (impression != null) {
            jceOutputStream.write(impression, 5);
        }
        Action action = this.action;
        if (action != null) {
            jceOutputStream.write(action, 6);
        }
        TextInfo medalPersonInfo = this.medalPersonInfo;
        if (medalPersonInfo != null) {
            jceOutputStream.write(medalPersonInfo, 7);
        }
        TextInfo medalTitleInfo = this.medalTitleInfo;
        if (medalTitleInfo != null) {
            jceOutputStream.write(medalTitleInfo, 8);
        }
        TextInfo medalTimeInfo = this.medalTimeInfo;
        if (medalTimeInfo != null) {
            jceOutputStream.write(medalTimeInfo, 9);
        }
    }

    /**
     * Five templates, one for each struct-typed field at tags 5 to 9. They are left null when the
     * static redirector is present, since only the else branch assigns them.
     */
    public static Impression cache_impression;
    public static Action cache_action;
    public static TextInfo cache_medalPersonInfo;
    public static TextInfo cache_medalTitleInfo;
    public static TextInfo cache_medalTimeInfo;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12402, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_impression = new Impression();
            cache_action = new Action();
            cache_medalPersonInfo = new TextInfo();
            cache_medalTitleInfo = new TextInfo();
            cache_medalTimeInfo = new TextInfo();
        }
    }
}
