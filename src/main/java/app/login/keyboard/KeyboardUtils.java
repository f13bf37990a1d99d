/*
 * Static helpers that show, hide, toggle or detect the soft keyboard. Each fetches the
 * InputMethodManager through the context's input_method service and does nothing when it is null.
 * The Activity variants act on the window's decor view or its current focus, and the EditText
 * variants act on that field. isKeyboardShown instead measures the visible window frame. Every
 * method defers to a patch redirector when one is returned for its index.
 */
package app.login.keyboard;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class KeyboardUtils {
    public static boolean isKeyboardShown(Activity activity) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9343, (short) 7);
        if (iPatchRedirector != null) {
            return ((Boolean) iPatchRedirector.redirect((short) 7, activity)).booleanValue();
        }
        int height = activity.getWindow().getDecorView().getHeight();
        Rect rect = new Rect();
        // getWindowVisibleDisplayFrame fills rect with the window area left visible by system
        // windows such as the keyboard. For example, a height of 1920 gives a threshold of 1280,
        // so a frame bottom of 1100 counts as shown and 1920 does not. Multiplying before dividing
        // keeps integer division from dropping the fraction early.
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // Treated as shown when the visible frame ends above two thirds of the window height
        return (height * 2) / 3 > rect.bottom;
    }

    public static void showSoftInputFromActivity(Activity activity) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9343, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, activity);
            return;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService("input_method");
        if (inputMethodManager != null) {
            // Flag 2 is InputMethodManager.SHOW_FORCED. The target is the decor view, not a
            // particular text field.
            inputMethodManager.showSoftInput(activity.getWindow().getDecorView(), 2);
        }
    }

    public static void toggleSoftInput(Activity activity) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9343, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, activity);
            return;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService("input_method");
        if (inputMethodManager != null) {
            // Show flags 0 and hide flags 2 (HIDE_NOT_ALWAYS): the keyboard is shown if hidden and
            // hidden if shown, so the result depends on its current state.
            inputMethodManager.toggleSoftInput(0, 2);
        }
    }

    public static void showSoftInputFromView(EditText editText) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9343, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, editText);
            return;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) editText.getContext().getSystemService("input_method");
        if (inputMethodManager != null) {
            // This also requests SHOW_FORCED, here targeting the given field.
            inputMethodManager.showSoftInput(editText, 2);
        }
    }

    public static void hideSoftInputFromActivity(Activity activity) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9343, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5, activity);
            return;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService("input_method");
        if (inputMethodManager != null) {
            View currentFocus = activity.getCurrentFocus();
            // Without a focused view there is no window token to hide the keyboard from
            if (currentFocus != null) {
                inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
            }
        }
    }

    public static void hideSoftInputFromView(EditText editText) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9343, (short) 6);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 6, editText);
            return;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) editText.getContext().getSystemService("input_method");
        if (inputMethodManager != null) {
            // Uses the field's own window token, so unlike hideSoftInputFromActivity it needs no
            // focused view.
            inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * Nothing to set up; all helpers are static.
     */
    public KeyboardUtils() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9343, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
        }
    }
}
