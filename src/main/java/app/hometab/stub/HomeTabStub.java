/*
 * Field-less event that the tab config helper posts on the default EventBus after rebuilding its
 * tab list from a startup config response.
 */
package app.hometab.stub;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * 我是底部Tab配置加载完成后发送的事件
 */
public class HomeTabStub {

    public HomeTabStub() {
        // If a patch redirector is registered for this constructor, the call is handed to it and
        // returns early.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15304, (short)1);
        if (redirector != null) {
            redirector.redirect((short)1, this);
            return;
        }
    }
}
