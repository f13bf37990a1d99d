/*
 * Turns a numeric cache failure code into a user-facing Chinese message prefixed with the code in
 * parentheses, and gives a generic retry message for any code it does not list; when a redirector
 * is registered, it supplies the result instead.
 */
package video.offline.download;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * 获取缓存错误提示
 */
public class CacheErrorMessages {

    /**
     * Example: 10110 yields "(10110)" followed by the missing-file retry text, and 1300054 and
     * 1300025 map to the same login message. An unlisted code such as 0 gets the generic failure
     * text.
     */
    public static String getErrorMessage(int code) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8584, (short) 2);
        if (redirector != null) {
            return (String)redirector.redirect((short)2, code);
        } else {
            // Every branch below overwrites this empty initial value, so the returned string
            // always starts with the parenthesised code.
            String errMsg = "";
            if (code == 1300081) {
                errMsg = "("+code+")" + "版权限制不可缓存";
            } else if (code == 1300054) {
                errMsg = "("+code+")" + "VIP专享内容，请确认登录账号";
            } else if (code == 1300025) {
                errMsg = "("+code+")" + "VIP专享内容，请确认登录账号";
            } else if (code == 1510201) {
                errMsg ="("+code+")" + "手机剩余空间不足，请清理文件";
            } else if (code == 1300062) {
                errMsg ="("+code+")" + "文件不存在，缓存失败";
            } else if (code == 10110) {
                errMsg ="("+code+")" + "文件缺失，请点击重试";
            } else if (code == 1300056) {
                errMsg = "("+code+")" + "会员清晰度，点击开通";
            } else if (code == 1300058) {
                errMsg = "("+code+")" + "付费内容，请确认登录账号";
            } else {
                errMsg ="("+code+")" + "发生异常缓存失败，请点击重试";
            }
            return errMsg;
        }
    }

    public CacheErrorMessages() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8584, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
