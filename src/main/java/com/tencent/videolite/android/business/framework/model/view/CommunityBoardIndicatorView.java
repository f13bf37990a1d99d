/*
 * Draws a horizontal row of small dots, one per position. setCount rebuilds the row with every dot
 * dimmed, and setSelect brightens one dot and rotates it 45 degrees. When the view is attached to
 * a window, the rotation is played again on the selected dot. viewList mirrors the child dots in
 * order, and curIndex holds the selected position, with -1 meaning none. Each method first asks
 * PatchRedirectCenter for a redirector under id 3466; when one exists, the call is handed over and
 * the body is skipped.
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
import com.tencent.qqlive.utils.Utils;

import java.util.ArrayList;

public class CommunityBoardIndicatorView extends LinearLayout {

    /**
     * Kept in the same order as the child views, so an index given to setSelect addresses the dot
     * at that position.
     */
    public ArrayList<ImageView> viewList;

    /**
     * -1 means no dot is selected; playAnimation treats any value outside the list range the same
     * way.
     */
    public int curIndex;

    public CommunityBoardIndicatorView(Context context) {
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3466, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
            return;
        }
        // The list and index must exist before init and before any setCount or setSelect call uses
        // them.
        viewList = new ArrayList<>();
        curIndex = -1;
        init(context);
    }

    public CommunityBoardIndicatorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3466, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
            return;
        }
        viewList = new ArrayList<>();
        curIndex = -1;
        init(context);
    }

    public CommunityBoardIndicatorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3466, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        viewList = new ArrayList<>();
        curIndex = -1;
        init(context);
    }

    private void init(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3466, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, context);
            return;
        }
        setOrientation(LinearLayout.HORIZONTAL);
    }

    public void setCount(int size) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3466, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, size);
            return;
        }
        // Resetting curIndex makes the next setSelect repaint and animate even if its index equals
        // the earlier selection. A size of 0 or less leaves the row empty.
        curIndex = -1;
        removeAllViews();
        viewList.clear();

        // Each dot is a 4dp square with a 3dp right margin, and the first dot also gets a 3dp left
        // margin. For example, three dots take 3×4 + 3×3 + 3 = 24dp.
        int indicatorWidth = AppUtils.dip2px(4.0f);

        for (int i = 0; i < size; i++) {
            ImageView indicator = new ImageView(getContext());
            indicator.setImageResource(R.drawable.circle_white_30_indicator);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(indicatorWidth, indicatorWidth);
            params.rightMargin = AppUIUtils.dip2px(3.0f);
            if (i == 0) {
                params.leftMargin = AppUIUtils.dip2px(3.0f);
            }
            params.gravity = Gravity.CENTER;

            addView(indicator, params);
            viewList.add(indicator);
        }
    }

    public void setSelect(int index) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3466, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, index);
            return;
        }
        // Repeating the current index returns early, so the rotation is not restarted.
        if (index == curIndex) {
            return;
        }
        curIndex = index;
        for (int i = 0; i < viewList.size(); i++) {
            ImageView indicator = viewList.get(i);
            // Clearing every dot's animation puts a dot rotated by an earlier selection back
            // upright before the new one turns. An out-of-range index dims every dot and stores
            // that index, and playAnimation then does nothing.
            indicator.clearAnimation();
            if (i == index) {
                indicator.setImageResource(R.drawable.circle_white_indicator);
            } else {
                indicator.setImageResource(R.drawable.circle_white_30_indicator);
            }
        }
        playAnimation();
    }

    private void playAnimation() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3466, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this);
            return;
        }
        // Nothing plays when there are no dots or when curIndex is -1 or past the last dot.
        if (Utils.isEmpty(viewList) || curIndex < 0 || curIndex >= viewList.size()) {
            return;
        }
        // Rotates from 0 to 45 degrees around the dot's centre over 400 ms; setFillAfter keeps the
        // dot at 45 degrees after the animation ends.
        RotateAnimation rotate = new RotateAnimation(0, 45, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(400);
        View view = viewList.get(curIndex);
        if (view == null) {
            return;
        }
        rotate.setFillAfter(true);
        view.setAnimation(rotate);
        view.startAnimation(rotate);
    }

    @Override
    public void onAttachedToWindow() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3466, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        // The base class handles attachment first; replaying then restarts the selected dot's
        // rotation from 0, and this is a no-op when nothing is selected.
        super.onAttachedToWindow();
        playAnimation();
    }
}
