/*
 * Describes one badge a user has obtained: its sequence number, a formatted obtained-date string,
 * validity and wearing flags, and an Action for the detail button, all as optional JCE tags 0 to
 * 4. readFrom uses the static Action prototype to decode tag 4, and writeTo writes the tags back
 * in the same order, skipping null references. Each method and the static initializer defers to a
 * PatchRedirectCenter redirector when one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ObtainedBadgeInfo extends JceStruct {
    /**
     * 徽章ID
     */
    public long userBadgeSeqNum;
    /**
     * 该徽章获得时间
     */
    public String obtainedDateFmt;
    /**
     * 徽章有效性
     */
    public boolean isBadgeValid;
    /**
     * 是否佩戴
     */
    public boolean isWearing;
    /**
     * 查看详情按钮action
     */
    public Action shareAction;

    @Override
    public void readFrom(JceInputStream _is) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13812, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _is);
            return;
        }
        this.userBadgeSeqNum = _is.read(this.userBadgeSeqNum, 0, false);
        this.obtainedDateFmt = _is.readString(1, false);
        // The current flags serve as fallbacks, and the constructors set both to true. A stream
        // without tag 2 or 3 therefore yields true, not false. For example, a default instance
        // that reads only tags 0 and 1 still reports a valid, worn badge.
        this.isBadgeValid = _is.read(this.isBadgeValid, 2, false);
        this.isWearing = _is.read(this.isWearing, 3, false);
        this.shareAction = (Action) _is.read(cache_shareAction, 4, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13812, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
            return;
        }
        _os.write(this.userBadgeSeqNum, 0);
        if (null != this.obtainedDateFmt) {
            _os.write(this.obtainedDateFmt, 1);
        }
        _os.write(this.isBadgeValid, 2);
        _os.write(this.isWearing, 3);
        // A null shareAction is skipped, so tag 4 is absent from the output.
        if (null != this.shareAction) {
            _os.write(this.shareAction, 4);
        }
    }

    public ObtainedBadgeInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13812, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.userBadgeSeqNum = 0L;
        this.obtainedDateFmt = "";
        this.isBadgeValid = true;
        this.isWearing = true;
        this.shareAction = null;
    }

    public ObtainedBadgeInfo(long userBadgeSeqNum, String obtainedDateFmt, boolean isBadgeValid, boolean isWearing, Action shareAction) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13812, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Long.valueOf(userBadgeSeqNum), obtainedDateFmt, Boolean.valueOf(isBadgeValid), Boolean.valueOf(isWearing), shareAction);
            return;
        }
        this.userBadgeSeqNum = 0L;
        this.obtainedDateFmt = "";
        this.isBadgeValid = true;
        this.isWearing = true;
        this.shareAction = null;
        this.userBadgeSeqNum = userBadgeSeqNum;
        this.obtainedDateFmt = obtainedDateFmt;
        this.isBadgeValid = isBadgeValid;
        this.isWearing = isWearing;
        this.shareAction = shareAction;
    }

    static {
        // Builds the Action prototype once at class load, only when no redirector is returned,
        // before readFrom needs it.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13812, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_shareAction = new Action();
        }
    }

    /**
     * Shared template telling readFrom what type tag 4 holds.
     */
    public static Action cache_shareAction;
}
