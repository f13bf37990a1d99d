/*
 * Shows the banner's page position through a CommunityBoardIndicatorView child rather than drawing
 * dots itself. getIndicatorView creates that child and adds it over the whole indicator. Only
 * after that call do setPageProgress and onPageSelected forward count and selection to the board;
 * before it, they update only the shared config. Scroll offsets are recorded but trigger no redraw
 * here. Each method checks for a redirector under class id 2036 first and forwards the call to it
 * when present.
 */
package com.tencent.videolite.android.business.banner.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.model.view.CommunityBoardIndicatorView;

/**
 * 看板Indicator
 */
public class BoardIndicator extends BaseIndicator {

    /**
     * Null until getIndicatorView runs, which is why every update below checks it.
     */
    public CommunityBoardIndicatorView communityBoardView; // 社区通用看板指示器

    @Override
    public void setPageProgress(int count, int currentPosition) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2036, (short) 6);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 6, new Object[]{this, Integer.valueOf(count), Integer.valueOf(currentPosition)});
            return;
        }
        // The config is updated first, so page state stays current even when the board view hasn't
        // been created yet.
        getIndicatorConfig().setIndicatorSize(count);
        getIndicatorConfig().setCurrentPosition(currentPosition);
        if (communityBoardView != null) {
            // A single page or none hides the board with GONE so it takes no space; e.g. count 1
            // hides it and count 2 shows it.
            UIHelper.setViewVisibility(communityBoardView, count > 1 ? View.VISIBLE : View.GONE);
            communityBoardView.setCount(count);
            communityBoardView.setSelect(currentPosition);
        }
    }

    @NonNull
    @Override
    public ViewGroup getIndicatorView() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2036, (short) 4);
        if (iPatchRedirector != null) {
            return (ViewGroup) iPatchRedirector.redirect((short) 4, (Object) this);
        }
        // The base call applies the bottom gravity and margins when attached to the banner and
        // returns this view, which becomes the board's parent.
        ViewGroup root = super.getIndicatorView();
        // Each call builds a new board view and replaces the field, so later updates go to the
        // most recently added one.
        communityBoardView = new CommunityBoardIndicatorView(getContext());
        // Match-parent in both dimensions makes the board occupy the indicator's full area.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        communityBoardView.setLayoutParams(layoutParams);
        root.addView(communityBoardView);
        return root;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2036, (short) 7);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 7, new Object[]{this, Integer.valueOf(position), Float.valueOf(positionOffset), Integer.valueOf(positionOffsetPixels)});
            return;
        }
        // Only the offset is stored; unlike the base class, no invalidate follows.
        setOffset(positionOffset);
    }

    @Override
    public void onPageSelected(int position) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2036, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5, this, position);
            return;
        }
        // Selection goes to both the config and the board view, if one exists.
        getIndicatorConfig().setCurrentPosition(position);
        if (communityBoardView != null) {
            communityBoardView.setSelect(position);
        }
    }

    /**
     * Each constructor runs the base setup, so config and paint exist before getIndicatorView is
     * called.
     */
    public BoardIndicator(@Nullable Context context) {
        super(context);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2036, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, this, context);
        }
    }

    public BoardIndicator(@Nullable Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2036, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this, context, attrs);
        }
    }

    public BoardIndicator(@Nullable Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2036, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
        }
    }
}
