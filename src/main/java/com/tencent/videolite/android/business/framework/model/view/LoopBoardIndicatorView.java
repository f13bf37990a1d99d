/*
 * Row of small dot images used as a loop indicator, in which one dot can be marked as selected and
 * is then rotated 45 degrees. setCount has to come first: it rebuilds the dots and resets the
 * selection. setSelect then swaps the drawables and starts the rotation on the new dot through
 * playAnimation. viewList mirrors the child dots in order, and curIndex holds the selected
 * position.
 */
package com.tencent.videolite.android.business.framework.model.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.AppUtils;

import java.util.ArrayList;

public class LoopBoardIndicatorView extends LinearLayout {

    public ArrayList<ImageView> viewList;
    /**
     * -1 means no dot is selected; setCount resets it so that a following setSelect(0) is not
     * skipped as a repeat.
     */
    public int curIndex;

    public LoopBoardIndicatorView(Context context) {
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3583, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
            return;
        }
        viewList = new ArrayList<>();
        curIndex = -1;
        init(context);
    }

    public LoopBoardIndicatorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3583, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
            return;
        }
        viewList = new ArrayList<>();
        curIndex = -1;
        init(context);
    }

    public LoopBoardIndicatorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3583, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        viewList = new ArrayList<>();
        curIndex = -1;
        init(context);
    }

    private void init(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3583, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, context);
            return;
        }
        // Horizontal orientation lays the dots added in setCount out left to right.
        setOrientation(LinearLayout.HORIZONTAL);
    }

    private void playAnimation() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3583, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        // Returns when nothing is selected, for example after setSelect(-1).
        if (viewList == null || curIndex < 0) {
            return;
        }
        //选中项旋转动画
        RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 45.0f
                , Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // Rotates from 0 to 45 degrees around the dot's center (0.5 of its own width and height)
        // over 400 ms.
        rotateAnimation.setDuration(400L);

        // curIndex must be below viewList.size(); a larger index passed to setSelect makes this
        // get throw.
        View v = viewList.get(curIndex);
        if (v == null) {
            return;
        }
        // fillAfter keeps the dot at 45 degrees after the animation ends, until setSelect clears
        // it.
        rotateAnimation.setFillAfter(true);
        v.setAnimation(rotateAnimation);
        v.startAnimation(rotateAnimation);
    }

    public void setCount(int count) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3583, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, count);
            return;
        }
        // Clears the selection first, because the old dots and their indices are discarded below.
        curIndex = -1;
        this.removeAllViews();
        viewList.clear();
        // Each dot is 4 dp square with a 3 dp right margin, and the first dot also gets 3 dp on
        // the left, so three dots span 3+4+3+4+3+4+3 = 24 dp.
        int viewWidth = AppUtils.dip2px(4);
        LinearLayout.LayoutParams params;
        for (int i = 0; i < count; i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setImageResource(R.drawable.circle_white_30_indicator);//默认所有都是这个
            params = new LinearLayout.LayoutParams(viewWidth, viewWidth);
            params.rightMargin = AppUIUtils.dip2px(3);
            if (i == 0) {
                params.leftMargin = AppUIUtils.dip2px(3);
            }
            params.gravity = Gravity.CENTER;
            this.addView(imageView, params);
            viewList.add(imageView);
        }
    }

    public void setSelect(int index) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3583, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, index);
            return;
        }
        // A repeated index is skipped, so the rotation already applied is neither cleared nor
        // restarted.
        if (index == curIndex) {
            return;
        }
        curIndex = index;
        for (int i = 0; i < viewList.size(); i++) {
            ImageView imageView = viewList.get(i);
            // Removes the rotation from the previously selected dot before the drawables are
            // swapped.
            imageView.clearAnimation();
            if (i == index) {//是选中
                imageView.setImageResource(R.drawable.circle_white_indicator);
            } else {
                imageView.setImageResource(R.drawable.circle_white_30_indicator);//未选中
            }
        }
        // With count 3, setSelect(1) highlights and rotates the middle dot; a later setSelect(2)
        // clears it and rotates the last one.
        playAnimation();
    }
}
