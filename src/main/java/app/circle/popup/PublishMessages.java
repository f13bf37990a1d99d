/*
 * Picks the text shown after a post is published. Success always gets the fixed success text,
 * while a failure shows the result's own message when it has one and the fixed failure text
 * otherwise. Both methods first defer to a patch redirector when one is registered.
 */
package app.circle.popup;

import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.circlepage.ui.util.PostPublishResult;

/**
 * 负责转换发布的一些消息
 */
public class PublishMessages {
    public static final String SUCCESS_MESSAGE = "发布成功";
    public static final String FAILURE_MESSAGE = "发布失败";

    public static String getPublishMessage(boolean isSuccess, PostPublishResult postPublishResult) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2140, (short) 2);
        if (iPatchRedirector != null) {
            return (String) iPatchRedirector.redirect((short) 2, new Object[]{Boolean.valueOf(isSuccess), postPublishResult});
        }
        if (isSuccess) {
            return SUCCESS_MESSAGE;
        }
        // A null result and an empty message both fall back to FAILURE_MESSAGE.
        return (postPublishResult == null || TextUtils.isEmpty(postPublishResult.getMessage())) ? FAILURE_MESSAGE : postPublishResult.getMessage();
    }

    public PublishMessages() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2140, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
        }
    }
}
