/*
 * Shows a tip dialog whose content is one layout inflated into the inherited action list
 * container, placed under an anchor view with an arrow pointing at it. Most methods first ask
 * PatchRedirectCenter for a redirector under their own id and, when one is returned, hand the call
 * to it and skip the local body. fillDataToView inflates the layout and records its measured
 * height in mViewHeight, which updateDialogPosition later passes on, so the content must be filled
 * before positioning. A tap on the content fires the registered ActionListener once, clears it and
 * dismisses the dialog.
 */
package com.tencent.videolite.android.business.framework.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basiccomponent.R;

import ui.action.ActionListener;

public class GuideTipsDialog extends BaseActionDialog {

    /**
     * Stays -1 unless the three-argument constructor sets it; fillDataToView inflates only when it
     * is positive, so a zero or negative id leaves the container empty.
     */
    public int mLayoutResId = -1;
    /**
     * Stays 0 until fillDataToView measures the content; updateDialogPosition passes it to
     * updatePosition as the content height.
     */
    public int mViewHeight = 0; //内容布局高度
    /**
     * Fired at most once per assignment, because the click handler nulls it right after calling
     * it.
     */
    public ActionListener mIActionListener;

    /**
     * Uses theme 0; the redirector here runs after the delegate constructor has already finished,
     * so it cannot skip that constructor's field assignment.
     */
    public GuideTipsDialog(Context context, int layoutResId) {
        this(context, 0, layoutResId);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4049, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context, layoutResId);
        }
    }

    public GuideTipsDialog(Context context, int theme, int layoutResId) {
        super(context, theme);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4049, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, new Object[]{this, context, theme, layoutResId});
            return;
        }
        mLayoutResId = layoutResId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4049, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, savedInstanceState);
            return;
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void fillDataToView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4049, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        if (mLayoutResId > 0) {
            View view = View.inflate(getContext(), mLayoutResId, null);
            mActionListView.addView(view);

            // A MeasureSpec value of 0 is UNSPECIFIED, so the measured height is the content's
            // natural height with no parent limit.
            view.measure(0,0);
            mViewHeight = view.getMeasuredHeight();

            view.setOnClickListener(new View.OnClickListener() {
                {
                    IPatchRedirector listenerRedirector = PatchRedirectCenter.getRedirector(4048, (short) 1);
                    if (listenerRedirector != null) {
                        listenerRedirector.redirect((short) 1, this, GuideTipsDialog.this);
                    }
                }

                @Override
                public void onClick(View v) {
                    IPatchRedirector listenerRedirector = PatchRedirectCenter.getRedirector(4048, (short) 2);
                    if (listenerRedirector != null) {
                        listenerRedirector.redirect((short) 2, this, v);
                        return;
                    }
                    // When the dialog is not showing, the callback and dismiss are skipped, but
                    // the click is still recorded below.
                    if (isShowing()) {
                        if (mIActionListener != null) {
                            mIActionListener.onAction(null, v, null);
                        }
                        // Cleared even when already null, so a later tap cannot reach the same
                        // listener again.
                        mIActionListener = null;
                        dismiss();
                    }
                    EventCollector.getInstance().onViewClicked(v);
                }
            });
        }

    }

    @Override
    public int getUserActionCount() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4049, (short) 12);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 12, this);
        }
        // The inflated content counts as one user action.
        return 1;
    }

    public int getViewHeight() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4049, (short) 7);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 7, this);
        }
        return mViewHeight;
    }

    /**
     * 根据arrow的坐标位置, 移动actionList的位置
     *
     */
    private void layoutContentView(int left) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4049, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, left);
            return;
        }
        // Screen width includes the navigation bar height, and the tip takes the portrait screen
        // width. If x is at or past the left edge a centered tip would have plus the w24 inset,
        // the tip is centered; otherwise it is pinned left with the inset subtracted. Example:
        // screen 1200, tip 1000, inset 24 gives a threshold of 124; x 150 centers the tip, x 80
        // sets leftMargin 56.
        if (mActionListView != null) {
            int screenWidth = AppUIUtils.getScreenWidth() + AppUIUtils.getNavigationBarHeight(getContext());
            int tipWidth = AppUIUtils.getVerticalScreenWidth();
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mActionListView.getLayoutParams();
            layoutParams.width = tipWidth;
            if (left >=  (screenWidth - tipWidth ) /2 + AppUIUtils.getDimen(R.dimen.w24)) {
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            } else {
                layoutParams.leftMargin =  left - AppUIUtils.getDimen(R.dimen.w24);
            }
            mActionListView.setLayoutParams(layoutParams);
        }
    }

    /**
     * 将x坐标左移上箭头宽度的一半
     */
    @Override
    public int modifyArrowXValue(int left) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4049, (short) 10);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 10, this, left);
        }
        // Shifts x left by half the top arrow's width so the arrow's middle, not its left edge,
        // sits on the anchor x; for example, x 200 with a 30-wide arrow gives 185. Without layout
        // params, x is returned unchanged.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mArrowTop.getLayoutParams();
        if ( lp != null) {
            left = left - lp.width/2 ;
        }
        return left;
    }

    @Override
    public void setArrowXValue(int left) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4049, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this, left);
            return;
        }
        // Both arrows get the same left margin measured from the parent's left edge; each arrow is
        // skipped if it has no layout params.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mArrowTop.getLayoutParams();
        if( lp != null) {
            lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            lp.leftMargin = left;
        }
        lp = (RelativeLayout.LayoutParams)mArrowBottom.getLayoutParams();
        if( lp != null) {
            lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            lp.leftMargin = left;
        }

    }

    public void setOnActionClickListener(ActionListener actionClickListener){
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4049, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, actionClickListener);
            return;
        }
        // A null argument is ignored, so this cannot clear a listener that is already set.
        if (actionClickListener != null) {
            this.mIActionListener = actionClickListener;
        }
    }


    /**
     * 根据anchorView在屏幕上的位置, 设置弹窗和箭头的位置
     */
    public void updateDialogPosition(View anchorView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4049, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, anchorView);
            return;
        }
        // Does nothing until the inherited isInited flag is set.
        if (!isInited) return;

        int[] anchorLocation = new int[2];
        anchorView.getLocationOnScreen(anchorLocation);
        int contentY = anchorLocation[1];
        // x is the anchor's horizontal middle on screen and y is its top edge.
        int contentX = anchorLocation[0] + anchorView.getMeasuredWidth()/2;
        // 弹窗的位置
        updatePosition(contentY + AppUIUtils.getDimen(R.dimen.d02), getViewHeight(anchorView),
                contentX, mViewHeight);
        // The content is laid out with the arrow-adjusted x, so the centering threshold compares
        // against the arrow's left edge.
        layoutContentView(modifyArrowXValue(contentX));
    }

    private int getViewHeight(View view) { //anchorView的高度,上面定义的是弹窗高度
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4049, (short) 9);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 9, this, view);
        }
        // A null view yields 0; getHeight is the laid-out height, so an anchor that has not been
        // laid out also gives 0.
        if (view == null) {
            return 0;
        } else {
            return view.getHeight();
        }
    }


}
