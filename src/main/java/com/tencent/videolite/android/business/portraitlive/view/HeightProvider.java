/*
 * Measures the soft keyboard height with an invisible popup and pushes each accepted value to two
 * listener sets. The constructor gives the popup an empty View as content, makes it zero wide and
 * full height, and sets it to resize for the keyboard, so a keyboard change starts a layout pass
 * on that View. onGlobalLayout then compares the decor view's visible bottom with the popup's
 * visible bottom, drops implausible results, and notifies fragment listeners and plain callbacks.
 * Nothing is measured until showPopup has put the popup on screen. Every method first asks
 * PatchRedirectCenter for a redirector and, if one comes back, hands the call to it and skips its
 * own body.
 */
package com.tencent.videolite.android.business.portraitlive.view;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.helper.UIHelper;

import java.lang.ref.WeakReference;
import java.util.concurrent.CopyOnWriteArraySet;

import keyboard.popup.KeyboardHeightPopup;

public class HeightProvider extends PopupWindow
        implements ViewTreeObserver.OnGlobalLayoutListener {

    public Activity activity;
    public View anchorView;
    /**
     * Last computed height. It is written on every layout pass before the range check, so it can
     * hold a value that no listener was told about; it stays 0 until the first pass.
     */
    public int keyboardHeight;
    public int visibleHeight;
    public FragmentHeightListener fragmentHeightListener;
    /**
     * Copy-on-write sets let onGlobalLayout remove dead or null entries while looping over them
     * without a ConcurrentModificationException, and adding the same listener twice keeps one
     * entry.
     */
    public CopyOnWriteArraySet<FragmentHeightListener> heightListeners;
    public CopyOnWriteArraySet<KeyboardHeightPopup.HeightListener> heightCallbacks;

    public HeightProvider(Activity activity) {
        super(activity);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4734, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, activity);
            return;
        }

        // Both sets are created only on the non-redirected path; the add and clear methods below
        // assume they exist.
        heightListeners = new CopyOnWriteArraySet<>();
        heightCallbacks = new CopyOnWriteArraySet<>();

        this.activity = activity;
        // 用一个空View作为内容视图，监听其布局变化
        anchorView = new View(activity);
        setContentView(anchorView);

        // This registration is what makes onGlobalLayout run; it is never removed in this class.
        anchorView.getViewTreeObserver().addOnGlobalLayoutListener(this);

        // A transparent ColorDrawable as background, so the popup draws nothing visible.
        setBackgroundDrawable(new ColorDrawable(0));
        // 宽度为0、高度撑满，随软键盘调整大小
        setWidth(0);
        // Zero width keeps the popup from covering content, while full height lets its bottom edge
        // follow the top of the keyboard.
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        // ADJUST_RESIZE together with INPUT_METHOD_NEEDED makes the input method shrink this
        // popup's window, which is the change onGlobalLayout measures.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setInputMethodMode(INPUT_METHOD_NEEDED);
    }

    @Override
    public void onGlobalLayout() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4734, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }

        Rect rect = new Rect();
        //获取窗口可见显示区域
        anchorView.getWindowVisibleDisplayFrame(rect);
        visibleHeight = getVisibleHeight();
        // Example: decor visible bottom 2340 and popup visible bottom 1440 give a keyboard height
        // of 900. With the keyboard closed the two bottoms match and the result is 0.
        keyboardHeight = visibleHeight - rect.bottom;

        int screenHeight = UIHelper.getContextScreenHeight(activity);
        // 键盘收起(高度为0)或高度在屏幕的1/4到1/2之间时才通知
        boolean inputKeyboardMeet = keyboardHeight >= 0
                && (keyboardHeight == 0
                || (keyboardHeight <= screenHeight / 2 && keyboardHeight >= screenHeight / 4));
        if (!inputKeyboardMeet) {
            // Rejected values reach neither listener set, so listeners keep the last height they
            // were given.
            return;
        }
        // fg height listener
        for (FragmentHeightListener listener : heightListeners) {
            // Entries whose fragment has been collected are removed here and skipped. A null entry
            // is skipped but stays in the set.
            if (removeIfDead(listener)) {
                continue;
            }
            listener.onHeightChanged(keyboardHeight);
        }
        // activity height listener
        for (KeyboardHeightPopup.HeightListener callback : heightCallbacks) {
            if (callback == null) {
                heightCallbacks.remove(callback);
            } else {
                callback.onHeightChanged(keyboardHeight);
            }
        }
    }

    // 移除所有监听
    public void clearListeners() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4734, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this);
            return;
        }

        heightListeners.clear();
        heightCallbacks.clear();
    }

    /**
     * Returns the raw value from the last layout pass, filtered or not.
     */
    public int getKeyboardHeight() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4734, (short) 9);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 9, this);
        }
        return keyboardHeight;
    }

    public void addHeightCallback(KeyboardHeightPopup.HeightListener callback) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4734, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, callback);
            return;
        }

        heightCallbacks.add(callback);
    }

    public void addHeightListener(FragmentHeightListener listener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4734, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, listener);
            return;
        }

        heightListeners.add(listener);
    }

    /**
     * 显示弹窗
     */
    public HeightProvider showPopup() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4734, (short) 2);
        if (redirector != null) {
            return (HeightProvider) redirector.redirect((short) 2, this);
        }
        // Early return only once the popup is actually showing; before the posted Runnable runs,
        // isShowing is still false.
        if (isShowing()) {
            return this;
        }
        // 等DecorView可用后再展示，且页面未销毁
        View view = activity.getWindow().getDecorView();
        // The method returns at once so calls can be chained; the popup appears later, when the
        // decor view runs the posted Runnable.
        view.post(new Runnable() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(4732, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, HeightProvider.this, view);
                }
            }

            @Override
            public void run() {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(4732, (short) 2);
                if (redirector1 != null) {
                    redirector1.redirect((short) 2, this);
                    return;
                }

                // The activity's state is checked again at run time, because it may have started
                // finishing between the post and the run.
                if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
                    // Anchored at the top-left of the activity window with no gravity; the popup's
                    // size comes from the constructor's settings.
                    showAtLocation(view, Gravity.NO_GRAVITY, 0, 0);
                }
            }
        });
        return this;
    }

    /**
     * Returns true when the listener should be skipped: it is null, or its weakly held fragment
     * has been collected. Only the second case also removes it from heightListeners.
     */
    private boolean removeIfDead(FragmentHeightListener listener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4734, (short) 7);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 7, this, listener);
        }
        if (listener == null) {
            return true;
        }
        //弱引用的对象是否还在
        if (listener.plfWR.get() == null) {
            heightListeners.remove(listener);
            return true;
        }
        return false;
    }

    /**
     * Bottom of the activity decor view's visible display frame. If the window or decor view is
     * unavailable, it falls back to the real screen height.
     */
    private int getVisibleHeight() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4734, (short) 5);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 5, this);
        }
        int visibleHeight = 0;
        if (activity != null && activity.getWindow() != null && activity.getWindow().getDecorView() != null) {
            View rootView = activity.getWindow().getDecorView();
            Rect r = new Rect();
            rootView.getWindowVisibleDisplayFrame(r);
            visibleHeight = r.bottom;
        } else {
            visibleHeight = UIHelper.getRealScreenHeight(activity);
        }
        return visibleHeight;
    }

    /**
     * Holds its fragment only through a WeakReference, so being registered here does not keep the
     * fragment alive; removeIfDead uses that reference to drop the listener. Subclasses supply
     * onHeightChanged.
     */
    public abstract static  class FragmentHeightListener  implements KeyboardHeightPopup.HeightListener {

        public WeakReference<Fragment> plfWR;

        public FragmentHeightListener(Fragment fragment) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4733, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, fragment);
                return;
            }

            plfWR = new WeakReference<>(fragment);
        }

        @Override
        public abstract void onHeightChanged(int height) ;
    }
}
