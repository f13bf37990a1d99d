/*
 * Implements one strategy in a mutex group. It records its own visibility and holds the one
 * strategy it depends on. Each real visibility change goes first to an optional listener and then
 * to MutexManager, which toggles the dependent strategy. canShow lets a view check before showing
 * whether its prerequisite is currently visible. Like the manager, each method first defers to a
 * PatchRedirectCenter redirector when one is returned.
 */
package app.videolive.mutex;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.videolive.mutex.MutexType;
import com.tencent.videolite.android.component.log.LogTools;

public class MutexStrategyImpl implements MutexStrategy {
    public static final String TAG = "MutexStrategyImpl";

    /**
     * Three states: null until the first onVisibilityChanged, then true or false; isShowing reads
     * null as not showing.
     */
    public Boolean visible = null;
    public int mutexId;
    public MutexType type;

    public MutexListener listener;
    /**
     * The strategy that must be hidden before this one may show; null at the head of the chain.
     */
    public MutexStrategy prerequisite;

    public MutexStrategyImpl(int mutexId, MutexType type, MutexStrategy prerequisite) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5961, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, new Object[]{this, Integer.valueOf(mutexId), type, prerequisite});
            return;
        }
        this.mutexId = mutexId;
        this.type = type;
        this.prerequisite = prerequisite;
    }

    @Override
    public MutexType getPrerequisiteType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5961, (short) 7);
        if (redirector != null) {
            return (MutexType) redirector.redirect((short) 7, this);
        }
        // A missing prerequisite reports NONE rather than null, so type comparisons in
        // findSameTypeStrategy never see null from here.
        if (null == prerequisite) {
            return MutexType.NONE;
        }

        return prerequisite.getType();
    }

    @Override
    public boolean canShow() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5961, (short) 2);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 2, this);
        }
        // Example: product, whose prerequisite is lottery, gets false while lottery's isShowing is
        // true, and true once lottery is hidden or has never been set.
        boolean result = null == prerequisite || !prerequisite.isShowing();

        // 日志输出
        LogTools.logInfo2(TAG, "canShow mutexId = " + mutexId + ",type = " + type + ",canShow = " + result + ",hashCode = " + hashCode());

        return result;
    }

    @Override
    public void setListener(MutexListener showMonitor) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5961, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, showMonitor);
            return;
        }
        this.listener = showMonitor;
    }

    @Override
    public int getMutexId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5961, (short) 5);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 5, this);
        }
        return mutexId;
    }

    @Override
    public MutexType getType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5961, (short) 6);
        if (redirector != null) {
            return (MutexType) redirector.redirect((short) 6, this);
        }
        return type;
    }

    @Override
    public boolean isShowing() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5961, (short) 4);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 4, this);
        }
        // 日志输出
        LogTools.logInfo2(TAG, "isShowing mutexId = " + mutexId + ",type = " + type + ",isShowing = " + this.visible + ",hashCode = " + hashCode());

        boolean result = null != visible && visible;
        return result;
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5961, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, visible);
            return;
        }
        // A repeat of the stored value is dropped; the first call always goes through because
        // visible starts as null, even when the value passed is false.
        if (null != this.visible && visible == this.visible) {
            return;
        }

        // 日志输出
        LogTools.logInfo2(TAG, "onVisibilityChanged mutexId = " + mutexId + ",type = " + type + ",visible = " + visible + ",hashCode = " + hashCode());

        if (null != listener) {
            // 日志输出
            LogTools.logInfo2(TAG, "onMutexViewVisibilityChanged mutexId = " + mutexId + ",type = " + type + ",visible = " + visible + ",hashCode = " + hashCode());
            // The listener hears the change before the intercept check, so it is told even when it
            // then intercepts.
            listener.onMutexViewVisibilityChanged(visible);
        }

        // When interceptVisibilityChange returns true, visible keeps its old value and no
        // dependent is toggled; the same call repeated will therefore reach the listener again.
        if (null != listener && listener.interceptVisibilityChange(visible)) {
            return;
        }

        // State is stored before notifying because hideOther checks isShowing on this strategy and
        // would return early if it still saw the old value.
        this.visible = visible;
        MutexManager.notifyVisibilityChanged(this, visible);
    }

    @Override
    public void release() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5961, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this);
            return;
        }
        // Only the listener is dropped; the visibility and prerequisite link stay, and later
        // changes still propagate through MutexManager.
        this.listener = null;
    }
}
