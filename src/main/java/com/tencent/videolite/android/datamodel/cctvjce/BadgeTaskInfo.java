/*
 * Describes one badge task as a JCE struct: an id, title and validity text, an image tag, a task
 * status, a button action, two long counters and the user's status on the task. Nested structs are
 * decoded against static cache_ instances, which the static initializer builds once and which act
 * as type templates for the stream. readFrom and writeTo share tags 0 to 8, and every field is
 * optional on read. Each method and the static initializer defer to a redirector from
 * PatchRedirectCenter under class id 13173 when one exists.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class BadgeTaskInfo extends JceStruct {
    /**
     * The cache_ templates are shared by every instance. readFrom passes them straight to the
     * stream for tags 1, 2, 3 and 5, so they must be non-null before any decode.
     */
    public static Action cache_buttonAction = null;
    public static ImageInfo cache_tag = null;
    public static TextInfo cache_taskTitle = null;
    public static int cache_taskStatus = 0;
    public static TextInfo cache_validityPeriodFmt = null;
    public static int cache_userTaskStatus = 0;
    /**
     * The two long counters travel as tags 6 and 7, and readFrom keeps their current value when
     * either tag is absent.
     */
    public long completeConditions;
    public long completedCount;
    public Action buttonAction;
    public ImageInfo tag;
    public String taskID;
    public int taskStatus;
    public TextInfo taskTitle;
    public TextInfo validityPeriodFmt;
    public int userTaskStatus;

    public BadgeTaskInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13173, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, (Object) this);
            return;
        }
        // taskID starts as an empty string but the nested structs start as null. As a result,
        // writeTo on a fresh object emits tag 0 plus the primitive tags 4, 6, 7 and 8, and nothing
        // else.
        this.taskID = "";
        this.taskTitle = null;
        this.validityPeriodFmt = null;
        this.tag = null;
        this.taskStatus = 0;
        this.buttonAction = null;
        this.completeConditions = 0;
        this.completedCount = 0;
        this.userTaskStatus = 0;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13173, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, (Object) this, (Object) _is);
            return;
        }
        // All nine tags are read as optional. The primitive reads pass the current field as the
        // fallback, so a missing tag 4, 6, 7 or 8 leaves that field unchanged.
        this.taskID = _is.readString(0, false);
        this.taskTitle = (TextInfo) _is.read((JceStruct) cache_taskTitle, 1, false);
        this.validityPeriodFmt = (TextInfo) _is.read((JceStruct) cache_validityPeriodFmt, 2, false);
        this.tag = (ImageInfo) _is.read((JceStruct) cache_tag, 3, false);
        this.taskStatus = _is.read(this.taskStatus, 4, false);
        this.buttonAction = (Action) _is.read((JceStruct) cache_buttonAction, 5, false);
        this.completeConditions = _is.read(this.completeConditions, 6, false);
        this.completedCount = _is.read(this.completedCount, 7, false);
        this.userTaskStatus = _is.read(this.userTaskStatus, 8, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13173, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, (Object) this, (Object) _os);
            return;
        }
        // Reference fields are written only when non-null, so a null field is simply absent from
        // the stream rather than encoded as an empty value.
        if (this.taskID != null) {
            _os.write(this.taskID, 0);
        }
        if (this.taskTitle != null) {
            _os.write((JceStruct) this.taskTitle, 1);
        }
        if (this.validityPeriodFmt != null) {
            _os.write((JceStruct) this.validityPeriodFmt, 2);
        }
        if (this.tag != null) {
            _os.write((JceStruct) this.tag, 3);
        }
        _os.write(this.taskStatus, 4);
        if (this.buttonAction != null) {
            _os.write((JceStruct) this.buttonAction, 5);
        }
        _os.write(this.completeConditions, 6);
        _os.write(this.completedCount, 7);
        _os.write(this.userTaskStatus, 8);
    }

    public BadgeTaskInfo(String taskID, TextInfo taskTitle, TextInfo validityPeriodFmt, ImageInfo tag, int taskStatus, Action buttonAction, long completeConditions, long completedCount, int userTaskStatus) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13173, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, taskID, taskTitle, validityPeriodFmt, tag, Integer.valueOf(taskStatus),
                    buttonAction, Long.valueOf(completeConditions), Long.valueOf(completedCount),
                    Integer.valueOf(userTaskStatus));
            return;
        }
        // The defaults are overwritten right away by the arguments, so any nulls passed in are
        // kept and later omitted by writeTo.
        this.taskID = "";
        this.taskTitle = null;
        this.validityPeriodFmt = null;
        this.tag = null;
        this.taskStatus = 0;
        this.buttonAction = null;
        this.completeConditions = 0;
        this.completedCount = 0;
        this.userTaskStatus = 0;
        this.taskID = taskID;
        this.taskTitle = taskTitle;
        this.validityPeriodFmt = validityPeriodFmt;
        this.tag = tag;
        this.taskStatus = taskStatus;
        this.buttonAction = buttonAction;
        this.completeConditions = completeConditions;
        this.completedCount = completedCount;
        this.userTaskStatus = userTaskStatus;
    }

    static {
        // Runs once when the class loads. The templates must exist before the first readFrom,
        // which hands them directly to the stream.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13173, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_taskTitle = new TextInfo();
            cache_validityPeriodFmt = new TextInfo();
            cache_tag = new ImageInfo();
            cache_taskStatus = 0;
            cache_buttonAction = new Action();
            cache_userTaskStatus = 0;
        }
    }
}
