/*
 * Shows an anchored popup with a pointed leg ("bubble") beside a given view, using a reused bubble
 * layout that wraps the caller's content. A caller builds it with an Activity context, calls
 * setContent first, optionally sets colors, radius, size and yOffset, and then calls one of the
 * show methods. showBubbleAt turns the requested side into a leg orientation, reads the anchor's
 * screen position (made window-relative in split-screen mode), and places the popup. For the
 * ORIENT_TOP and ORIENT_BOTTOM sides, it also checks whether a centered popup would run past the
 * right edge; if so, it shifts the popup left and moves the leg so it still points at the anchor.
 */
package app.ui.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.business.circlepage.ui.widget.BubbleRelativeLayout;

import app.fold.WindowBoundsUtils;
import app.split.SplitScreenHelper;

/**
 * PopupWindow 带小尾巴的能力
 */
public class BubblePopupWindow extends PopupWindow {

    /**
     * These two values are accepted by showBubbleAt alongside Gravity.TOP, BOTTOM, LEFT and RIGHT,
     * none of which equal 1 or 2, so the switch cases stay distinct; they select the edge-aware
     * placement in showTopLeg and showBottomLeg.
     */
    public static final int ORIENT_TOP = 1;
    public static final int ORIENT_BOTTOM = 2;

    /**
     * Only read by isContextGone; placement code uses the anchor's own context instead.
     */
    public Context context;
    public BubbleRelativeLayout bubbleLayout;
    /**
     * Vertical offset applied only by showTopLeg; every other placement ignores it.
     */
    public int yOffset;

    public BubblePopupWindow(Context context) {
        super();
        this.context = context;
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(false);
        this.setTouchable(true);
        this.setOutsideTouchable(false);
        // Clipping is disabled so the popup may be positioned partly outside the window bounds,
        // for example when shifted next to an edge.
        this.setClippingEnabled(false);
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Created once and reused for every show; setContent only swaps its child.
        bubbleLayout = new BubbleRelativeLayout(context);
    }

    /**
     * Must run before any show or size query, because getContentWidth and getContentHeight measure
     * getContentView(), which is the bubble layout only after this call. Removing old children
     * keeps exactly one child across repeated calls.
     */
    public void setContent(View view) {
        bubbleLayout.setBackgroundColor(Color.TRANSPARENT);
        bubbleLayout.removeAllViews();
        bubbleLayout.addView(view);
        this.setContentView(bubbleLayout);
    }

    public void setCornerRadius(float cornerRadius) {
        bubbleLayout.setCornerRadius(cornerRadius);
    }

    /**
     * 设置气泡背景色
     */
    public void setBubbleColor(int bgColor, int flipColor) {
        bubbleLayout.setBgColor(bgColor, flipColor);
    }


    /**
     * Has the same effect as setCornerRadius.
     */
    public void setBubbleCornerRadius(float cornerRadius) {
        bubbleLayout.setCornerRadius(cornerRadius);
    }

    public void setSize(int width, int height) {
        this.setWidth(width);
        this.setHeight(height);
    }

    public void setYOffset(int yOffset) {
        this.yOffset = yOffset;
    }

    public void showBubbleAtTop(View view) {
        if (isContextGone()) {
            return;
        }
        // Shows the bubble above the anchor with the leg on its bottom edge, placed at the
        // horizontal middle of the content.
        showBubbleAt(view, Gravity.TOP, getContentWidth() / 2);
    }

    public void showBubble(View view, int orient) {
        if (isContextGone()) {
            return;
        }
        showBubbleAt(view, orient, getContentWidth() / 2);
    }

    // 只有未结束的 Activity 才能展示
    private boolean isContextGone() {
        return context == null || !(context instanceof Activity) || ((Activity) context).isFinishing() || ((Activity) context).isDestroyed();
    }

    /**
     * Acts as a toggle: a call while showing dismisses instead. The leg always points toward the
     * anchor, so it sits on the side opposite the bubble. An orient matching no case leaves the
     * LEFT leg and shows nothing. Unlike the other show methods, this one does not check
     * isContextGone.
     */
    public void showBubbleAt(View anchor, int orient, final float xOffset) {
        BubbleRelativeLayout.BubbleLegOrientation orientation = BubbleRelativeLayout.BubbleLegOrientation.LEFT;
        if (!isShowing()) {
            switch (orient) {
                case Gravity.BOTTOM:
                    orientation = BubbleRelativeLayout.BubbleLegOrientation.TOP;
                    break;
                case Gravity.RIGHT:
                    orientation = BubbleRelativeLayout.BubbleLegOrientation.LEFT;
                    break;
                case Gravity.TOP:
                    orientation = BubbleRelativeLayout.BubbleLegOrientation.BOTTOM;
                    break;
                case ORIENT_TOP:
                    orientation = BubbleRelativeLayout.BubbleLegOrientation.TOP;
                    break;
                case ORIENT_BOTTOM:
                    orientation = BubbleRelativeLayout.BubbleLegOrientation.BOTTOM;
                    break;
                case Gravity.LEFT:
                    orientation = BubbleRelativeLayout.BubbleLegOrientation.RIGHT;
                    break;
            }
            // Set before showing; the ORIENT_TOP and ORIENT_BOTTOM branches set it again once the
            // final horizontal position is known.
            bubbleLayout.setBubbleParams(orientation, xOffset);

            int[] location = new int[2];
            anchor.getLocationOnScreen(location);

            // In split mode, the screen x is made window-relative so it matches the window width
            // used by canFitHorizontally and getSpaceRight.
            if (SplitScreenHelper.isInSplitMode(anchor.getContext())) {
                Rect windowBounds = WindowBoundsUtils.getCurrentWindowBounds((Activity) anchor.getContext());
                location[0] = location[0] - windowBounds.left; // 转换成窗口区域的坐标
            }

            int anchorHeight, anchorWidth;
            switch (orient) {
                case Gravity.BOTTOM:
                    // bubble在下
                    showAsDropDown(anchor, -getContentWidth() / 2 + anchor.getMeasuredWidth() / 2, 0);
                    break;
                case Gravity.RIGHT:
                    // bubble在右
                    anchorHeight = anchor.getHeight();
                    anchorWidth = anchor.getWidth();
                    // The popup's left edge sits at the anchor's right edge, and its top is half
                    // the anchor's height above the anchor's top.
                    showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] + anchorWidth, location[1] - anchorHeight / 2);
                    break;
                case Gravity.TOP:
                    // bubble在上
                    showAtLocation(anchor, Gravity.NO_GRAVITY, location[0], location[1] - getContentHeight());
                    break;
                case ORIENT_TOP:
                    // bubble在下
                    showTopLeg(anchor, xOffset, orientation, location);
                    break;
                case ORIENT_BOTTOM:
                    // bubble在上
                    showBottomLeg(anchor, xOffset, orientation, location);
                    break;
                case Gravity.LEFT:
                    // bubble在左
                    anchorHeight = anchor.getHeight();
                    // The content's right edge meets the anchor's left edge.
                    showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] - getContentWidth(), location[1] - anchorHeight / 2);
                    break;
            }
        } else {
            dismiss();
        }
    }

    /**
     * Example: anchor at x 900, 100 wide, content 400 wide, screen 1080. The centered popup does
     * not fit, so spaceRight is 180 and dx is 220. The popup then spans 680 to 1080, and the leg
     * at 220 + 50 = 270 from its left lands on the anchor's center at 950.
     */
    private void showTopLeg(View anchor, float xOffset, BubbleRelativeLayout.BubbleLegOrientation orientation, int[] location) {
        if (canFitHorizontally(location[0], anchor)) {
            showAsDropDown(anchor, -getContentWidth() / 2 + anchor.getMeasuredWidth() / 2, yOffset);
            bubbleLayout.setBubbleParams(orientation, xOffset);
        } else {
            int spaceRight = getSpaceRight(location, anchor);
            final int dx = getContentWidth() - spaceRight;
            showAsDropDown(anchor, -dx, yOffset);
            bubbleLayout.setBubbleParams(orientation, dx + anchor.getMeasuredWidth() / 2f);
        }
    }

    /**
     * Uses the same horizontal logic as showTopLeg, but places the bubble above the anchor with
     * absolute coordinates, and its bottom meets the anchor's top.
     */
    private void showBottomLeg(View anchor, float xOffset, BubbleRelativeLayout.BubbleLegOrientation orientation, int[] location) {
        if (canFitHorizontally(location[0], anchor)) {
            showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] - getContentWidth() / 2 + anchor.getMeasuredWidth() / 2, location[1] - getContentHeight());
            bubbleLayout.setBubbleParams(orientation, xOffset);
        } else {
            int spaceRight = getSpaceRight(location, anchor);
            final int dx = getContentWidth() - spaceRight;
            showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] - dx, location[1] - getContentHeight());
            bubbleLayout.setBubbleParams(orientation, dx + anchor.getMeasuredWidth() / 2f);
        }
    }

    public int getContentHeight() {
        // Measures with an unconstrained spec on each call, so the result is the content's natural
        // size; this needs setContent to have been called.
        getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        return getContentView().getMeasuredHeight();
    }

    public int getContentWidth() {
        getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        return getContentView().getMeasuredWidth();
    }

    /**
     * Distance from the anchor's left edge to the right edge of the window in split mode, or of
     * the screen otherwise; for example, 1080 - 900 = 180.
     */
    public static int getSpaceRight(int[] location, View anchor) {
        if (SplitScreenHelper.isInSplitMode(anchor.getContext())) {
            // 小窗模式，设置为窗口区域
            return WindowBoundsUtils.getWindowWidth((Activity) anchor.getContext()) - location[0];
        } else {
            return AppUIUtils.getScreenWidth() - location[0];
        }
    }

    /**
     * True when a popup centered on the anchor would end left of the available width. With x 900,
     * anchor 100 wide and content 400 wide, 900 + 50 + 200 = 1150 is not below 1080, so this
     * returns false. The left edge is not checked.
     */
    private boolean canFitHorizontally(int x, View anchor) {
        if (SplitScreenHelper.isInSplitMode(anchor.getContext())) {
            // 小窗模式，设置为窗口区域
            int width = WindowBoundsUtils.getWindowWidth((Activity) anchor.getContext());// 转换成窗口尺寸
            return x + anchor.getMeasuredWidth() / 2 + getContentWidth() / 2 < width;
        }
        return x + anchor.getMeasuredWidth() / 2 + getContentWidth() / 2 < AppUIUtils.getScreenWidth();
    }
}
