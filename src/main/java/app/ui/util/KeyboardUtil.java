/*
 * Measures the soft keyboard's height for a window and shows or hides the input method. Each of
 * the two register methods attaches a global layout listener to the window's decor view; that
 * listener compares the visible display frame with a reference height and reports changes through
 * SoftKeyboardListener. The height listener also records the largest portrait height in the static
 * keyboardHeight. Both store their listener in the single static layoutListener, so
 * removeKeyboardListener detaches only the most recent one. All state is static and shared by
 * every window.
 */
package app.ui.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basicapi.R;
import com.tencent.videolite.android.basicapi.ui.TransparentDialog;

public class KeyboardUtil {

    /**
     * Holds only the latest registered listener; registering again replaces the reference without
     * detaching the earlier listener.
     */
    public static ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    /**
     * 键盘高度
     */
    public static int keyboardHeight;


    /**
     * 上一次记录的窗口可见区域高度
     */
    public static int lastVisibleHeight;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11690, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14);
        } else {
            // Starts at 0, so the first positive portrait measurement becomes the stored height.
            keyboardHeight = 0;
        }
    }


    public interface SoftKeyboardListener {

        void onSoftKeyBoardChange(int softKeybardHeight);
    }

    public static final int MIN_KEYBOARD_HEIGHT = 100;

    public static int getKeyboardHeight() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11690, (short) 10);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 10);
        }
        return keyboardHeight;
    }

    /**
     * Returns the new value so a caller can assign it and use it in one expression.
     */
    public static int setKeyboardHeight(int height) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11690, (short) 11);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 11, new Object[]{Integer.valueOf(height)});
        }
        keyboardHeight = height;
        return keyboardHeight;
    }


    public static int setLastVisibleHeight(int height) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11690, (short) 13);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 13, new Object[]{Integer.valueOf(height)});
        }
        lastVisibleHeight = height;
        return lastVisibleHeight;
    }

    public static int getLastVisibleHeight() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11690, (short) 12);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 12);
        }
        return lastVisibleHeight;
    }


    /**
     * Reads the same field as getKeyboardHeight, but directly rather than through that getter's
     * redirector.
     */
    public static int getStoredKeyboardHeight() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11690, (short) 4);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 4);
        }
        return KeyboardUtil.keyboardHeight;
    }

    public static void hideSoftInput(Activity activity) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11690, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, activity);
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the decor view's token, so the request targets the activity's window rather than
        // one particular view.
        imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * 注册键盘高度观察者
     */
    public static void registerKeyboardHeightListener(Window window, final SoftKeyboardListener listener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11690, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, window, listener);
            return;
        }
        // Captured as final so the anonymous listener measures this same decor view on every
        // layout pass.
        final View decorView = window.getDecorView();
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

            public int previousKeyboardHeight;

            {
                IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(11687, (short) 1);
                if (patchRedirector != null) {
                    patchRedirector.redirect((short) 1, this, decorView, listener);
                } else {
                    // Starting at -1 makes the first layout pass report its height to the
                    // listener, even when that height is 0.
                    previousKeyboardHeight = -1;
                }
            }

            @Override
            public void onGlobalLayout() {
                IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(11687, (short) 2);
                if (patchRedirector != null) {
                    patchRedirector.redirect((short) 2, this);
                    return;
                }
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);

                int displayHeight = rect.bottom - rect.top;
                // Height is the screen height minus the visible frame height. For example, screen
                // 2340 with a frame from 80 to 1500 gives 2340 - 1420 = 920, and with the keyboard
                // closed a frame from 80 to 2340 still gives 80, not 0.
                int height = AppUIUtils.getScreenHeight() - displayHeight;

                // The callback fires only on a change, but previousKeyboardHeight is updated on
                // every pass.
                if (previousKeyboardHeight != height) {
                    listener.onSoftKeyBoardChange(height);
                }
                previousKeyboardHeight = height;

                // Only a height above the stored one is kept, so keyboardHeight holds the largest
                // value seen and does not drop when the keyboard closes.
                if (height > getKeyboardHeight()) {
                    // Without resources or a configuration the orientation cannot be checked, so
                    // nothing is stored.
                    if (decorView.getResources() == null
                            || decorView.getResources().getConfiguration() == null) {
                        return;
                    }
                    // Landscape heights are skipped, so the stored value comes only from
                    // non-landscape layouts.
                    if (decorView.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
                        setKeyboardHeight(height);
                    }
                }
            }
        };
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public static void registerKeyboardVisibilityListener(Window window, final SoftKeyboardListener listener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11690, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, window, listener);
            return;
        }
        // Resetting to 0 makes this listener's first layout pass record a baseline instead of
        // reporting a height.
        lastVisibleHeight = 0;
        final View decorView = window.getDecorView();
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

            public int previousKeyboardHeight;

            {
                IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(11688, (short) 1);
                if (patchRedirector != null) {
                    patchRedirector.redirect((short) 1, this, decorView, listener);
                } else {
                    previousKeyboardHeight = -1;
                }
            }

            @Override
            public void onGlobalLayout() {
                IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(11688, (short) 2);
                if (patchRedirector != null) {
                    patchRedirector.redirect((short) 2, this);
                    return;
                }
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);

                int currentVisibleHeight = rect.bottom - rect.top;

                // A value of 0 means no baseline yet, so the first pass stores the current visible
                // height and reports nothing.
                if (getLastVisibleHeight() == 0) {
                    setLastVisibleHeight(currentVisibleHeight);
                    return;
                }

                if (getLastVisibleHeight() == currentVisibleHeight) {
                    return;
                }

                // Height is the drop in visible height since the last change. For example, 2200 to
                // 1400 gives 800 when the keyboard opens, and 1400 to 2200 gives -800 when it
                // closes.
                int height = getLastVisibleHeight() - currentVisibleHeight;
                if (previousKeyboardHeight != height) {
                    listener.onSoftKeyBoardChange(height);
                }
                previousKeyboardHeight = height;

                // The baseline moves to the current height after each change, so every report is
                // relative to the previous visible height, not to the original window.
                setLastVisibleHeight(currentVisibleHeight);
            }
        };
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    /**
     * 显示软键盘
     */
    public static void showSoftInput2(EditText editText) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11690, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, editText);
            return;
        }
        // Focus is made possible and requested first because showSoftInput acts on the view that
        // holds input focus.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editText, 0);
    }

    /**
     * 获取焦点并拉起键盘
     */
    public static void focusAndShowKeyboard(EditText editText) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11690, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, editText);
            return;
        }
        // A null field is ignored here, while showSoftInput2 dereferences its argument directly.
        if (editText == null) {
            return;
        }
        final Context context = editText.getContext();

        // 首次调用时弹出并立即关闭一个透明对话框
        if (editText.getTag(R.id.edit) == null) {
            // The tag under R.id.edit marks this EditText so the dialog step runs once per
            // instance; any exception it throws is printed and ignored.
            editText.setTag(R.id.edit, new Object());
            try {
                Dialog dialog = new TransparentDialog(context);
                dialog.show();
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The keyboard is requested 200 ms later through the view's handler, on every call and not
        // only the first.
        editText.postDelayed(() -> {
            IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(11690, (short) 9);
            if (patchRedirector != null) {
                patchRedirector.redirect((short) 9, editText);
                return;
            }
            showSoftInput2(editText);
        }, 200L);
    }




    public static void removeKeyboardListener(Window window) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11690, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, window);
            return;
        }
        // Both checks allow a call with a null window or before any registration, and the
        // reference is cleared either way.
        if (layoutListener != null && window != null) {
            // This is the deprecated alias of removeOnGlobalLayoutListener, and it only detaches
            // the listener if this window's decor view is the one it was added to.
            window.getDecorView().getViewTreeObserver().removeGlobalOnLayoutListener(layoutListener);
        }
        layoutListener = null;
    }

    public KeyboardUtil() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11690, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
