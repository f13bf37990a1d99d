/*
 * Base for item logic that needs a refresh manager: attach stores the manager and then calls the
 * subclass's initLogic, so subclasses can use refreshManager there.
 */
package app.videodetail.logic;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.refreshmanager.datarefresh.RefreshManager;

/**
 * 这个 Item 的复杂逻辑都放这
 **/
public abstract class AbsItemLogic {

    public static final String TAG = "AbsItemLogic";

    public RefreshManager refreshManager;

    public void attach(RefreshManager refreshManager) {
        // an installed hot-fix patch takes over this method
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5253, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, refreshManager);
            return;
        }
        // A null manager is logged and ignored; refreshManager keeps its old value and initLogic
        // is not called.
        if (refreshManager == null) {
            LogTools.dispatchReport("SimpleTracer", TAG, "", "refreshManager must not be null");
            return;
        }
        this.refreshManager = refreshManager;
        // Runs on every successful attach, so attaching twice initializes the logic twice.
        initLogic();
    }

    public AbsItemLogic() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5253, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    /**
     * 初始化一些复杂逻辑
     */
    public abstract void initLogic();

    /**
     * Has no local body; without a patch or an override, release leaves refreshManager attached.
     */
    public void release() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5253, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
        }
    }

}
