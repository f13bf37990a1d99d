/*
 * Measures the soft keyboard height with an invisible, full-height popup window placed over the
 * activity and resized by the input method. startTracking posts showPopup to the content view,
 * which attaches a global-layout listener to the popup's resize container and shows the popup.
 * Each layout pass then runs updateHeight, which compares the display height with the container's
 * visible frame. The result is kept in keyboardHeight, copied into the KeyboardState singleton and
 * pushed to registered HeightListeners when it changes. stopTracking detaches that same listener
 * and dismisses the popup, and every method first lets a registered patch redirector take over and
 * then skips its own body.
 */
package keyboard.popup;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 当软键盘弹起时筛选出不可显示的区域，在主界面添加用于监听软键盘弹起的view
 */
public final class KeyboardHeightPopup extends PopupWindow {
    /**
     * Host activity; supplies the display size, the decor view used for cutouts, and the lifecycle
     * checks made before showing.
     */
    @NotNull
    public Activity activity;
    /**
     * The activity's android.R.id.content view, set by startTracking and used as the anchor for
     * showAtLocation; null until then or when the activity has no such view.
     */
    @Nullable
    public View contentView;
    /**
     * Last measured height in pixels, compared on each layout pass so that listeners hear only
     * changes.
     */
    public int keyboardHeight;
    /**
     * View inside the popup layout whose visible display frame shrinks when the keyboard appears;
     * its ViewTreeObserver also holds the layout listener.
     */
    @NotNull
    public View resizeContainer;
    @NotNull
    public ArrayList<HeightListener> listeners;
    /**
     * Created lazily by createLayoutListener and reused for both adding and removing.
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public KeyboardHeightPopup(@NotNull Activity activity) {
        super(activity);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4710, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, activity);
            return;
        }
        this.activity = activity;
        // -1 marks "not yet measured", so the first layout pass notifies listeners unless its
        // computed height is also -1.
        this.keyboardHeight = -1;
        this.listeners = new ArrayList<>();
        this.setContentView(View.inflate(this.activity, R.layout.keyboard_popup, null));
        View newContentView = this.getContentView();
        View resizeView = newContentView.findViewById(R.id.keyResizeContainer);
        this.resizeContainer = resizeView;
        // Adjust-resize lets the popup's window shrink above the keyboard, and updateHeight reads
        // that shrink from the visible frame.
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        this.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        // Zero width keeps the popup from covering content, while full height lets its window span
        // the screen so the keyboard's top edge shows up in its frame.
        this.setWidth(0);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Runs on every global layout of the resize container and writes both the local height and the
     * shared KeyboardState values.
     */
    private void updateHeight() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4710, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        Point point = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(point);
        Rect r = new Rect();
        resizeContainer.getWindowVisibleDisplayFrame(r);
        int orientation = activity.getResources().getConfiguration().orientation;
        // The top cutout height is added to the display height before subtracting the visible
        // bottom; example: display 2000, cutout 0, visible bottom 1200 gives 800, while a visible
        // bottom of 2000 gives 0.
        int height = point.y + getCutoutHeight() - r.bottom;
        // Stores 1 for a positive height and 0 otherwise, matching KeyboardState.OPEN and CLOSED.
        KeyboardState.INSTANCE.setStoredOffset((height > 0) ? 1 : 0);
        // Only positive heights are stored, so the last open-keyboard height survives after the
        // keyboard closes.
        if (height > 0) {
            KeyboardState.INSTANCE.setStoredHeight(height);
        }
        if (height != keyboardHeight) {
            notifyHeightChanged(height, orientation);
        }
        // Updated after notifying, so listeners run while getKeyboardHeight still returns the
        // previous value.
        keyboardHeight = height;
    }

    private ViewTreeObserver.OnGlobalLayoutListener createLayoutListener() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4710, (short) 4);
        if (redirector != null) {
            return (ViewTreeObserver.OnGlobalLayoutListener) redirector.redirect((short) 4, this);
        }
        // One shared instance, so that stopTracking() removes the listener that was added
        if (layoutListener == null) {
            layoutListener = () -> handleGlobalLayout(this);
        }
        return layoutListener;
    }

    /**
     * Static entry point that the shared layout listener calls on each layout pass.
     */
    public static final void handleGlobalLayout(KeyboardHeightPopup popup) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4710, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, popup);
            return;
        }
        popup.updateHeight();
    }

    /**
     * Returns the summed height of display cutouts touching the top edge, or 0 when the decor view
     * or its root insets are missing, there is no cutout, or the API level is below 28.
     */
    private int getCutoutHeight() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4710, (short) 6);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 6, this);
        }
        View activityDecorView = this.activity.getWindow().getDecorView();
        if (activityDecorView == null) {
            return 0;
        } else {
            View decorView = activityDecorView;
            if (Build.VERSION.SDK_INT >= 23) {
                WindowInsets rootWindowInsets = decorView.getRootWindowInsets();
                if (rootWindowInsets == null) {
                    return 0;
                }
                WindowInsets windowInsets = rootWindowInsets;
                if (Build.VERSION.SDK_INT >= 28) {
                    DisplayCutout displayCutout = windowInsets.getDisplayCutout();
                    if (displayCutout == null) {
                        return 0;
                    }
                    List<Rect> boundingList = displayCutout.getBoundingRects();
                    int cutoutHeight = 0;
                    Iterator<Rect> iterator = boundingList.iterator();
                    while (iterator.hasNext()) {
                        Rect it = iterator.next();
                        // Only rects that start at the top edge count; example: a notch from
                        // (400,0) to (680,90) adds 90, and a second top rect 60 high would make
                        // the total 150.
                        if (it.top == 0) {
                            cutoutHeight += it.bottom - it.top;
                        }
                    }
                    return cutoutHeight;
                } else {
                    return 0;
                }
            } else {
                return 0;
            }
        }
    }

    /**
     * Calls each listener synchronously on the layout thread, in the order they were added.
     */
    private void notifyHeightChanged(int height, int orientation) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4710, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, new Object[]{this, Integer.valueOf(height), Integer.valueOf(orientation)});
            return;
        }
        Iterator<HeightListener> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            HeightListener listener = iterator.next();
            listener.onHeightChanged(height);
        }
    }

    /**
     * Returns -1 until the first layout pass after showPopup has measured a height.
     */
    public final int getKeyboardHeight() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4710, (short) 10);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 10, this);
        }
        return keyboardHeight;
    }

    public final void startTracking() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4710, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        View view = activity.findViewById(android.R.id.content);
        contentView = view;
        // With no content view nothing is posted, so no listener is added and the popup is not
        // shown.
        if (view != null) {
            // Posting runs showPopup after the current UI work, giving the content view a chance
            // to be attached; showPopup still checks for a window token.
            view.post(() -> {
                showPopup(this);
            });
        }
    }

    public final void stopTracking() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4710, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
            return;
        }
        ViewTreeObserver observer = resizeContainer.getViewTreeObserver();
        observer.removeOnGlobalLayoutListener(createLayoutListener());
        // keyboardHeight and listeners are kept, so a later startTracking compares new heights
        // against the last measured value.
        this.dismiss();
    }

    public static final void showPopup(KeyboardHeightPopup popup) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4710, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, popup);
            return;
        }
        // The listener is attached even when the checks below keep the popup from being shown.
        popup.resizeContainer.getViewTreeObserver().addOnGlobalLayoutListener(popup.createLayoutListener());
        // The popup is shown only when not already showing, only when the anchor is attached to a
        // window, and only while the activity is neither destroyed nor finishing.
        if (!popup.isShowing() && popup.contentView != null && popup.contentView.getWindowToken() != null && !popup.activity.isDestroyed() && !popup.activity.isFinishing()) {
            // Gravity 0 with offset (0,0) places the popup at the window's top-left corner.
            popup.showAtLocation(popup.contentView, 0, 0, 0);
        }
    }

    public final void addHeightListener(@NotNull HeightListener listener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4710, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, listener);
            return;
        }
        // Duplicates are not filtered; a listener added twice is called twice per change.
        listeners.add(listener);
    }

    public final void removeHeightListener(@NotNull HeightListener listener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4710, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, listener);
            return;
        }
        // Removes one occurrence; removing a listener that was never added does nothing.
        listeners.remove(listener);
    }

    public interface HeightListener {
        /**
         * Receives the new height in pixels each time it differs from the last measured value.
         */
        void onHeightChanged(int height);
    }
}
