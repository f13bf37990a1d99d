/*
 * Server reply describing one badge: an error code and message, a badge type and ownership flag,
 * and up to five nested info structs plus two Action structs, carried in JCE tags 0 to 10. Only
 * errCode (tag 0) is required on read, and all other tags are optional. writeTo always emits
 * errCode, badgeType and hasBadge, and skips errMsg and any nested struct that is null. The static
 * cache_ instances built in the static block give readFrom the struct type for each nested tag.
 * Constructors, read, write and the class initializer first defer to a PatchRedirectCenter
 * redirector if one is registered.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class BadgeDetailResponse extends JceStruct {
    public static int cache_badgeType;
    /**
     * Type templates for the nested reads at tags 4 to 10; the two Action templates are separate
     * instances even though they share a type.
     */
    public static BadgeBasicInfo cache_basicInfo;
    public static ObtainedBadgeInfo cache_obtainedInfo;
    public static TaskBadgeInfo cache_taskInfo;
    public static IntegralBadgeInfo cache_integralBadgeInfo;
    public static TokenBadgeInfo cache_tokenBadgeInfo;
    public static Action cache_badgeWallAction;
    public static Action cache_IntegralCenterAction;
    /**
     * errCode is the only required tag; the remaining fields may be absent from a decoded reply.
     */
    public int errCode;
    public String errMsg;
    public int badgeType;
    /**
     * Both constructors set this to true before any argument is applied, so true is the starting
     * value.
     */
    public boolean hasBadge;
    public BadgeBasicInfo basicInfo;
    public ObtainedBadgeInfo obtainedInfo;
    public TaskBadgeInfo taskInfo;
    public IntegralBadgeInfo integralBadgeInfo;
    public TokenBadgeInfo tokenBadgeInfo;
    public Action badgeWallAction;
    public Action IntegralCenterAction;

    public BadgeDetailResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13168, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // Defaults are a zero code, an empty message, hasBadge true and every nested struct null,
        // so a fresh instance written out carries tags 0 to 3 only.
        this.errCode = 0;
        this.errMsg = "";
        this.badgeType = 0;
        this.hasBadge = true;
        this.basicInfo = null;
        this.obtainedInfo = null;
        this.taskInfo = null;
        this.integralBadgeInfo = null;
        this.tokenBadgeInfo = null;
        this.badgeWallAction = null;
        this.IntegralCenterAction = null;
    }

    public BadgeDetailResponse(int errCode, String errMsg, int badgeType, boolean hasBadge, BadgeBasicInfo basicInfo, ObtainedBadgeInfo obtainedInfo, TaskBadgeInfo taskInfo, IntegralBadgeInfo integralBadgeInfo, TokenBadgeInfo tokenBadgeInfo, Action badgeWallAction, Action IntegralCenterAction) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13168, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Integer.valueOf(errCode), errMsg, Integer.valueOf(badgeType), Boolean.valueOf(hasBadge), basicInfo, obtainedInfo, taskInfo, integralBadgeInfo, tokenBadgeInfo, badgeWallAction, IntegralCenterAction);
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        this.badgeType = 0;
        this.hasBadge = true;
        this.basicInfo = null;
        this.obtainedInfo = null;
        this.taskInfo = null;
        this.integralBadgeInfo = null;
        this.tokenBadgeInfo = null;
        this.badgeWallAction = null;
        this.IntegralCenterAction = null;
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.badgeType = badgeType;
        this.hasBadge = hasBadge;
        this.basicInfo = basicInfo;
        this.obtainedInfo = obtainedInfo;
        this.taskInfo = taskInfo;
        this.integralBadgeInfo = integralBadgeInfo;
        this.tokenBadgeInfo = tokenBadgeInfo;
        this.badgeWallAction = badgeWallAction;
        this.IntegralCenterAction = IntegralCenterAction;
    }

    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13168, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Primitive reads pass the current field value as the fallback, so an absent optional tag
        // leaves the field unchanged. errCode's tag is required, so its absence ends decoding with
        // an error.
        this.errCode = jceInputStream.read(this.errCode, 0, true);
        this.errMsg = jceInputStream.readString(1, false);
        // For example, a reply carrying only tags 0 and 1, read into a freshly constructed
        // instance, leaves badgeType at 0 and hasBadge at true.
        this.badgeType = jceInputStream.read(this.badgeType, 2, false);
        this.hasBadge = jceInputStream.read(this.hasBadge, 3, false);
        // Each nested read uses its cache_ template to choose the struct type; tags 9 and 10 both
        // decode an Action, each from its own template.
        this.basicInfo = (BadgeBasicInfo) jceInputStream.read(cache_basicInfo, 4, false);
        this.obtainedInfo = (ObtainedBadgeInfo) jceInputStream.read(cache_obtainedInfo, 5, false);
        this.taskInfo = (TaskBadgeInfo) jceInputStream.read(cache_taskInfo, 6, false);
        this.integralBadgeInfo = (IntegralBadgeInfo) jceInputStream.read(cache_integralBadgeInfo, 7, false);
        this.tokenBadgeInfo = (TokenBadgeInfo) jceInputStream.read(cache_tokenBadgeInfo, 8, false);
        this.badgeWallAction = (Action) jceInputStream.read(cache_badgeWallAction, 9, false);
        this.IntegralCenterAction = (Action) jceInputStream.read(cache_IntegralCenterAction, 10, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13168, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // errCode, badgeType and hasBadge are primitives and are written every time; only the
        // reference fields are null-checked.
        jceOutputStream.write(this.errCode, 0);
        String errMsg = this.errMsg;
        if (errMsg != null) {
            jceOutputStream.write(errMsg, 1);
        }
        jceOutputStream.write(this.badgeType, 2);
        jceOutputStream.write(this.hasBadge, 3);
        BadgeBasicInfo basicInfo = this.basicInfo;
        if (basicInfo != null) {
            jceOutputStream.write(basicInfo, 4);
        }
        ObtainedBadgeInfo obtainedInfo = this.obtainedInfo;
        if (obtainedInfo != null) {
            jceOutputStream.write(obtainedInfo, 5);
        }
        TaskBadgeInfo taskInfo = this.taskInfo;
        if (taskInfo != null) {
            jceOutputStream.write(taskInfo, 6);
        }
        IntegralBadgeInfo integralBadgeInfo = this.integralBadgeInfo;
        if (integralBadgeInfo != null) {
            jceOutputStream.write(integralBadgeInfo, 7);
        }
        TokenBadgeInfo tokenBadgeInfo = this.tokenBadgeInfo;
        if (tokenBadgeInfo != null) {
            jceOutputStream.write(tokenBadgeInfo, 8);
        }
        Action badgeWallAction = this.badgeWallAction;
        if (badgeWallAction != null) {
            jceOutputStream.write(badgeWallAction, 9);
        }
        Action integralCenterAction = this.IntegralCenterAction;
        if (integralCenterAction != null) {
            jceOutputStream.write(integralCenterAction, 10);
        }
    }

    static {
        // Creates the templates for tags 4 to 10 once per class load, unless a redirector handles
        // class initialization instead.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13168, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_badgeType = 0;
            cache_basicInfo = new BadgeBasicInfo();
            cache_obtainedInfo = new ObtainedBadgeInfo();
            cache_taskInfo = new TaskBadgeInfo();
            cache_integralBadgeInfo = new IntegralBadgeInfo();
            cache_tokenBadgeInfo = new TokenBadgeInfo();
            cache_badgeWallAction = new Action();
            cache_IntegralCenterAction = new Action();
        }
    }
}
