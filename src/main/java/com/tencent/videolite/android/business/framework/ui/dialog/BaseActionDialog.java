/*
 * Shows a popup action list that points at an anchor view with an arrow, sizes itself from the
 * subclass's action count, and opens either below or above the anchor. onCreate sets up an
 * untitled, full-screen, transparent window, inflates the layout from getResuourceId, binds the
 * views and sets isInited, then lets the subclass fill mActionListView through fillDataToView and
 * computes mDialogHeight. updatePosition does nothing until isInited is set; after that it picks
 * the top or bottom arrow, places the window, aligns both arrows to the anchor's centre and starts
 * a scale-in animation from that point. Setters such as forceShowBottomArrow, setItemHeight and
 * setDurationMillis only store fields that these later steps read. Every method first looks up a
 * redirector for its index and, if one exists, forwards the call to it instead of running its own
 * body.
 */
package com.tencent.videolite.android.business.framework.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.inject.dialog.ReportDialog;
import com.tencent.qqlive.utils.AndroidUtils;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.log.LogTools;

public abstract class BaseActionDialog extends ReportDialog {
    public static final String TAG = "BaseActionDialog";
    public Context mContext;
    public LinearLayout mActionListView;
    public View mArrowTop;
    public View mArrowBottom;
    public View mRootView;
    /**
     * Height of one action row in pixels. Zero or less means initDialogHeight replaces it with a
     * value built from theme dimensions, so setItemHeight only takes effect if it is called before
     * onCreate.
     */
    public int mItemHeight;

    /**
     * Gravity applied to the window in updatePosition. It is TOP|LEFT by default and becomes
     * BOTTOM|LEFT through forceShowBottomArrow.
     */
    public int mWindowGravity;
    /**
     * Estimated total height that decides whether the popup fits below the anchor. setDialogHeight
     * computes it from row height and action count; it is not measured from the views.
     */
    public int mDialogHeight;
    /**
     * When true, updatePosition always uses the bottom arrow and never checks the space below the
     * anchor.
     */
    public boolean mIsShowButtomArrow;
    /**
     * Zero is treated as unset and is replaced by 300 ms the first time setAnimation runs.
     */
    public long mDurationMillis;
    public float mDimAmount;
    /**
     * Becomes true in onCreate once the views are bound. updatePosition returns early while it is
     * false, because the arrow and root views would still be null.
     */
    public boolean isInited;

    /**
     * Both constructors set the same defaults: top-left gravity, no forced bottom arrow, and
     * half-strength dimming behind the window.
     */
    public BaseActionDialog(Context context) {
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4044, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
            return;
        }
        mWindowGravity = Gravity.TOP | Gravity.LEFT;
        mIsShowButtomArrow = false;
        mDimAmount = .5f;
        mContext = context;
    }

    public BaseActionDialog(Context context, int themeResId) {
        super(context, themeResId);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4044, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, themeResId);
            return;
        }
        mWindowGravity = Gravity.TOP | Gravity.LEFT;
        mIsShowButtomArrow = false;
        mDimAmount = .5f;
        mContext = context;
    }

    public abstract int getUserActionCount();

    public abstract void fillDataToView();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4044, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, savedInstanceState);
            return;
        }
        super.onCreate(savedInstanceState);
        // Android requires a window feature to be requested before setContentView, which initView
        // calls next.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        initWindow();
        initView();
        // isInited is set before fillDataToView and initDialogHeight run. An updatePosition call
        // made from fillDataToView therefore goes ahead, but it sees mDialogHeight still at zero.
        isInited = true;
        fillDataToView();
        //未设置item高度时使用默认高度
        initDialogHeight();

        // A tap outside the window cancels the dialog.
        setCanceledOnTouchOutside(true);
    }

    private void initWindow() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4044, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        Window window = getWindow();
        // The full-screen flag, plus the hide-navigation layout flag on Jelly Bean and later, lets
        // the window be laid out over the whole display.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (AndroidUtils.hasJellyBean()) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        }
        window.setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams lp = window.getAttributes();
        // The width starts as the screen's shorter side, so it stays at the portrait width in
        // landscape. updatePosition later replaces it with MATCH_PARENT.
        lp.width = UIHelper.getScreenMinSide(getContext());
        window.setAttributes(lp);
        // Passing zero clears the window animations; the entry effect comes from setAnimation on
        // mRootView instead.
        window.setWindowAnimations(0);
    }

    private void initView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4044, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        // A subclass may override getResuourceId, but its layout must still provide
        // user_action_list as a LinearLayout, both arrow ids and root_view. updatePosition and
        // setAnimation use these views without null checks.
        setContentView(getResuourceId());
        mActionListView = (LinearLayout) findViewById(R.id.user_action_list);
        mArrowTop = findViewById(R.id.user_action_dialog_arrow_top);
        mArrowBottom = findViewById(R.id.user_action_dialog_arrow_bottom);
        mRootView = findViewById(R.id.root_view);
    }

    public int getResuourceId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4044, (short) 5);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 5, this);
        }
        return R.layout.layout_user_action_dialog;
    }

    private void initDialogHeight() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4044, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this);
            return;
        }
        int corHeight = 0;
        // Only a missing row height is derived. For example, if spacedp_16 resolves to 32 px and
        // spacedp_20 to 40 px, the row height becomes 32 + 40 × 2 = 112 px.
        if (mItemHeight <= 0) {
            // action_layer_margin
            corHeight = AppUIUtils.getCurrentDimensionPixelSize(new int[]{com.pelvania.yangshipin.app.androidp.framework.R.attr.spacedp_16}, 32);
            // action_vertical_height
            corHeight += AppUIUtils.getCurrentDimensionPixelSize(new int[]{com.pelvania.yangshipin.app.androidp.framework.R.attr.spacedp_20}, 40) * 2;
            mItemHeight = corHeight;
        }
        // It passes mItemHeight rather than corHeight, so a positive height given through
        // setItemHeight is kept.
        setDialogHeight(mItemHeight);
    }

    /**
     * 修改箭头
     */
    public int modifyArrowXValue(int xValue) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4044, (short) 7);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 7, this, xValue);
        }
        //修正箭头偏移量
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mArrowTop.getLayoutParams();
        if (params != null) {
            xValue += (params.width / 2);
        }
        return xValue;
    }

    /**
     * 设置箭头位置
     */
    public void setArrowXValue(int xValue) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4044, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, xValue);
            return;
        }
        // rightMargin is the screen's shorter side minus xValue. With a 1080 px side and xValue
        // 310, the margin is 770 and the arrow's right edge sits at 310. Both arrows get the same
        // margin, so whichever one is visible lines up.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mArrowTop.getLayoutParams();
        if (params != null) {
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params.rightMargin = UIHelper.getScreenMinSide(getContext()) - xValue;
        }
        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) mArrowBottom.getLayoutParams();
        if (params2 != null) {
            params2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params2.rightMargin = UIHelper.getScreenMinSide(getContext()) - xValue;
        }
    }

    public void setTopArrowImage(int topArrowImage) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4044, (short) 17);
        if (redirector != null) {
            redirector.redirect((short) 17, this, topArrowImage);
            return;
        }
        // Does nothing if it is called before onCreate has bound the view. setBottomArrowImage
        // works the same way for the bottom arrow.
        if (mArrowTop != null) {
            mArrowTop.setBackgroundResource(topArrowImage);
        }
    }

    public void setBottomArrowImage(int bottomArrowImage) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4044, (short) 18);
        if (redirector != null) {
            redirector.redirect((short) 18, this, bottomArrowImage);
            return;
        }
        if (mArrowBottom != null) {
            mArrowBottom.setBackgroundResource(bottomArrowImage);
        }
    }


    private void setAnimation(int xValue, float pivotY) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4044, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, new Object[]{this, Integer.valueOf(xValue), Float.valueOf(pivotY)});
            return;
        }
        // Clearing the old animation first makes a repeated updatePosition call restart from zero
        // scale.
        mRootView.clearAnimation();
        // Scales both axes from 0 to 1. Pivot X is the absolute arrow x, and pivot Y is the top
        // (0) or bottom (1) edge of the root view, so the popup grows out of the arrow.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0, 1, 0, 1, Animation.ABSOLUTE, xValue, Animation.RELATIVE_TO_SELF, pivotY);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        // The default is written back into the field, so later runs also use 300 ms.
        if (mDurationMillis == 0) {
            mDurationMillis = 300;
        }
        // Before Marshmallow the duration is halved, so 300 ms runs as 150 ms.
        if (AndroidUtils.hasMarshmallow()) {
            scaleAnimation.setDuration(mDurationMillis);
        } else {
            scaleAnimation.setDuration(mDurationMillis / 2);
        }
        // Keeps the final full-scale state after the animation ends instead of snapping back.
        scaleAnimation.setFillAfter(true);
        mRootView.startAnimation(scaleAnimation);
    }

    public void setDurationMillis(long durationMillis) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4044, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, durationMillis);
            return;
        }
        // The value is read only when the next animation starts; 0 restores the 300 ms default.
        this.mDurationMillis = durationMillis;
    }

    public void setItemHeight(int itemHeight) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4044, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this, itemHeight);
            return;
        }
        // The value is read only in onCreate through initDialogHeight, so it must be set before
        // the dialog is first created.
        mItemHeight = itemHeight;
    }

    private void setDialogHeight(int corHeight) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4044, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this, corHeight);
            return;
        }
        // Total height is the row height × getUserActionCount() plus a spacedp_6 padding. For
        // example, 112 px rows, 3 actions and 12 px of padding give 348 px.
        mDialogHeight = corHeight * getUserActionCount() + AppUIUtils.getCurrentDimensionPixelSize(
            new int[]{com.pelvania.yangshipin.app.androidp.framework.R.attr.spacedp_6}, 12);
    }

    public void updatePosition(View anchorView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4044, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, this, anchorView);
            return;
        }
        int[] location = new int[2];
        // The anchor's top-left position in its window plus its measured size give the arrow x at
        // the anchor's horizontal centre. An anchor that has not been measured yields 0 for its
        // width and height.
        anchorView.getLocationInWindow(location);
        updatePosition(location[1], anchorView.getMeasuredHeight(), location[0] + anchorView.getMeasuredWidth() / 2);
    }

    public void updatePosition(int anchorY, int anchorHeight, int anchorCenterX) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4044, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15,
                    new Object[]{this, Integer.valueOf(anchorY), Integer.valueOf(anchorHeight), Integer.valueOf(anchorCenterX)});
            return;
        }
        if (!isInited) {
            return;
        }
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(mWindowGravity);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        // The default position is directly below the anchor, growing downward from its top edge.
        int top = anchorY + anchorHeight;
        float pivotY = 0f;

        int screenHeight = AppUIUtils.getScreenHeight();

        //是否显示在上面
        boolean isShowTop = true;

        //强制底部箭头或屏幕不够高时向上弹dialog
        if (mIsShowButtomArrow || top + mDialogHeight > screenHeight) {
            isShowTop = false;
        }

        if (isShowTop) {
            mArrowTop.setVisibility(View.VISIBLE);
            mArrowBottom.setVisibility(View.GONE);
            top = anchorY + anchorHeight;
            pivotY = 0f;
        } else {
            mArrowTop.setVisibility(View.GONE);
            mArrowBottom.setVisibility(View.VISIBLE);
            // A forced bottom arrow also sets BOTTOM gravity, and Android then measures lp.y up
            // from the bottom edge, so anchorY is passed unchanged. Otherwise the window's top is
            // placed mDialogHeight above the anchor.
            top = mIsShowButtomArrow ? anchorY : anchorY - mDialogHeight;
            pivotY = 1f;
        }
        // The width switches to MATCH_PARENT, replacing the shorter-side width set in initWindow;
        // the height wraps the content.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.y = top;
        lp.dimAmount = mDimAmount;
        dialogWindow.setAttributes(lp);
        // The same shifted x drives both the arrow margins and the animation's pivot.
        anchorCenterX = modifyArrowXValue(anchorCenterX);
        setArrowXValue(anchorCenterX);
        setAnimation(anchorCenterX, pivotY);
    }

    /**
     * 传入anchorView 的高度，以及弹出框的高度，自适应合适位置弹出
     */
    public void updatePosition(int anchorY, int anchorHeight, int anchorCenterX, int corHeight) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4044, (short) 16);
        if (redirector != null) {
            redirector.redirect((short) 16, this, Integer.valueOf(anchorY), Integer.valueOf(anchorHeight),
                    Integer.valueOf(anchorCenterX), Integer.valueOf(corHeight));
            return;
        }
        // corHeight is treated as a per-row height, because setDialogHeight multiplies it by
        // getUserActionCount() and adds padding before the positioning runs.
        setDialogHeight(corHeight);
        updatePosition(anchorY, anchorHeight, anchorCenterX);
    }

    /**
     * 强制底部弹出arrow状态
     */
    public void forceShowBottomArrow(boolean forceShowBottomArrow) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4044, (short) 19);
        if (redirector != null) {
            redirector.redirect((short) 19, this, forceShowBottomArrow);
            return;
        }
        // Arrow mode and gravity always change together here. A later setWindowGravity call can
        // still override the gravity on its own.
        if (forceShowBottomArrow) {
            mIsShowButtomArrow = true;
            mWindowGravity = Gravity.BOTTOM | Gravity.LEFT;
        } else {
            mIsShowButtomArrow = false;
            mWindowGravity = Gravity.TOP | Gravity.LEFT;
        }
    }

    public void setWindowDimAmount(float mDimAmount) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4044, (short) 20);
        if (redirector != null) {
            redirector.redirect((short) 20, new Object[]{this, Float.valueOf(mDimAmount)});
            return;
        }
        // The value reaches lp.dimAmount only on the next updatePosition.
        this.mDimAmount = mDimAmount;
    }

    public void setWindowGravity(int gravity) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4044, (short) 21);
        if (redirector != null) {
            redirector.redirect((short) 21, this, gravity);
            return;
        }
        // The value is read on the next updatePosition, and forceShowBottomArrow overwrites it.
        mWindowGravity = gravity;
    }

    @Override
    public void show() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4044, (short) 22);
        if (redirector != null) {
            redirector.redirect((short) 22, this);
            return;
        }
        try {
            // Unwraps one ContextWrapper layer to reach the base context. The dialog is shown only
            // when that context is an Activity that is not finishing. Any exception from showing
            // is logged under DialogException and not rethrown.
            Context context = getContext();
            if (context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (context instanceof Activity) {
                if (!((Activity) context).isFinishing()) {
                    super.show();
                }
            }
        } catch (Exception e) {
            LogTools.logInfoWithThrowable("DialogException", e, "showDialog");
        }
    }

    @Override
    public void dismiss() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4044, (short) 23);
        if (redirector != null) {
            redirector.redirect((short) 23, this);
            return;
        }
        try {
            // Uses the same Activity check as show, and also calls super only while the dialog is
            // showing. If the Activity is already finishing, this call dismisses nothing.
            Context context = getContext();
            if (context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (context instanceof Activity) {
                if (!((Activity) context).isFinishing()) {
                    if (isShowing()) {
                        super.dismiss();
                    }
                }
            }
        } catch (Exception e) {
            LogTools.logInfoWithThrowable("DialogException", e, "dismissDialog");
        }
    }
}
