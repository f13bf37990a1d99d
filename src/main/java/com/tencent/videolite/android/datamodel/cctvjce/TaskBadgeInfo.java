/*
 * Describes a badge task set: completed and total task counts, a list of BadgeTaskInfo, an
 * integral amount still to be supplemented, a user badge status and two TextInfo texts, all
 * serialised over JCE tags 0 to 6. The static initialiser builds type samples for the list and for
 * the two TextInfo tags, and readFrom hands these to the stream reader. Every method first offers
 * the call to PatchRedirectCenter and skips its own work when a redirector is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class TaskBadgeInfo extends JceStruct {

    public static ArrayList<BadgeTaskInfo> cache_taskList;
    public static int cache_userBadgeStatus;
    public static TextInfo cache_supplementSubtitle;
    public static TextInfo cache_failureDialog;
    public int completedTaskCount;    // 已完成的任务数量
    public int totalTaskCount;    // 总的任务数量
    public ArrayList<BadgeTaskInfo> taskList;    // 勋章任务信息
    public long supplementIntegral;    // 需要补充的积分数目
    public int userBadgeStatus;
    public TextInfo supplementSubtitle;
    public TextInfo failureDialog;

    /**
     * Counts start at zero and all object fields at null, so a default instance writes only the
     * four numeric tags 0, 1, 3 and 4.
     */
    public TaskBadgeInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13990, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        } else {
            this.completedTaskCount = 0;
            this.totalTaskCount = 0;
            this.taskList = null;
            this.supplementIntegral = 0L;
            this.userBadgeStatus = 0;
            this.supplementSubtitle = null;
            this.failureDialog = null;
        }
    }

    /**
     * References are stored without copying. Nothing ties completedTaskCount to totalTaskCount or
     * to the size of taskList.
     */
    public TaskBadgeInfo(int completedTaskCount, int totalTaskCount, ArrayList<BadgeTaskInfo> taskList, long supplementIntegral, int userBadgeStatus, TextInfo supplementSubtitle, TextInfo failureDialog) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13990, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Integer.valueOf(completedTaskCount), Integer.valueOf(totalTaskCount),
                    taskList, Long.valueOf(supplementIntegral), Integer.valueOf(userBadgeStatus), supplementSubtitle,
                    failureDialog);
        } else {
            this.completedTaskCount = 0;
            this.totalTaskCount = 0;
            this.taskList = null;
            this.supplementIntegral = 0L;
            this.userBadgeStatus = 0;
            this.supplementSubtitle = null;
            this.failureDialog = null;
            this.completedTaskCount = completedTaskCount;
            this.totalTaskCount = totalTaskCount;
            this.taskList = taskList;
            this.supplementIntegral = supplementIntegral;
            this.userBadgeStatus = userBadgeStatus;
            this.supplementSubtitle = supplementSubtitle;
            this.failureDialog = failureDialog;
        }
    }

    public void readFrom(JceInputStream _is) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13990, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _is);
        } else {
            // The integer and long reads use the current field value as the fallback, so missing
            // tags 0, 1, 3 and 4 leave those fields unchanged.
            this.completedTaskCount = _is.read(this.completedTaskCount, 0, false);
            this.totalTaskCount = _is.read(this.totalTaskCount, 1, false);
            // The list sample holds one default BadgeTaskInfo, so the reader knows to build each
            // element as that struct. The TextInfo samples below play the same role for tags 5 and
            // 6.
            this.taskList = (ArrayList) _is.read(cache_taskList, 2, false);
            this.supplementIntegral = _is.read(this.supplementIntegral, 3, false);
            this.userBadgeStatus = _is.read(this.userBadgeStatus, 4, false);
            this.supplementSubtitle = (TextInfo) _is.read(cache_supplementSubtitle, 5, false);
            this.failureDialog = (TextInfo) _is.read(cache_failureDialog, 6, false);
        }
    }

    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13990, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
        } else {
            // Numeric tags 0, 1, 3 and 4 are written every time. The list and both texts are
            // written only when non-null, and all tags still go out in ascending order.
            _os.write(this.completedTaskCount, 0);
            _os.write(this.totalTaskCount, 1);
            if (this.taskList != null) {
                _os.write(this.taskList, 2);
            }

            _os.write(this.supplementIntegral, 3);
            _os.write(this.userBadgeStatus, 4);
            if (this.supplementSubtitle != null) {
                _os.write(this.supplementSubtitle, 5);
            }

            if (this.failureDialog != null) {
                _os.write(this.failureDialog, 6);
            }
        }
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13990, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            // Built once when the class loads and shared by every instance's readFrom call.
            cache_taskList = new ArrayList();
            BadgeTaskInfo info = new BadgeTaskInfo();
            cache_taskList.add(info);
            cache_userBadgeStatus = 0;
            cache_supplementSubtitle = new TextInfo();
            cache_failureDialog = new TextInfo();
        }
    }
}
