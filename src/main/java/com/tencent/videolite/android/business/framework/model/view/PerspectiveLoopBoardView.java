/*
 * Specializes LoopBoardView to a board whose poster area is sized to a 16:9 ratio of the screen's
 * shorter side minus 32dp. The data checks read the board list and moreAction from the
 * ONALoopBoardItem inside a LoopBoardModel held in dataObj, and buildData passes that list to
 * updateBoardList. Both adjustViewPagerHeight and configuration changes outside picture-in-picture
 * call adjustSuitableWH, which sets posterHeight and sizes mViewPager and the container view. Each
 * method first asks PatchRedirectCenter for a redirector, and all but the constructors skip their
 * own body when one exists.
 */
package com.tencent.videolite.android.business.framework.model.view;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.model.LoopBoardModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONALoopBoardItem;

public class PerspectiveLoopBoardView extends LoopBoardView {
    /**
     * Looked up in adjustSuitableWH and returned from getADProContainer. It stays null until
     * adjustSuitableWH has run and found the view in the layout.
     */
    public ViewGroup containerView;
    public PerspectiveLoopBoardView(@NonNull Context context) {
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3602, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
        }
    }

    public PerspectiveLoopBoardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3602, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
        }
    }

    public PerspectiveLoopBoardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3602, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
        }
    }

    @Override
    public void adjustViewPagerHeight(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3602, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, context);
            return;
        }
        adjustSuitableWH();
    }

    @Override
    public ViewGroup getADProContainer() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3602, (short) 10);
        if (redirector != null) {
            return (ViewGroup) redirector.redirect((short) 10, this);
        }
        return containerView;
    }

    @Override
    public int getLayoutResId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3602, (short) 11);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 11, this);
        }
        // This layout must contain the view_pager_container id, or containerView stays null and
        // only the pager gets resized.
        return R.layout.item_perspective_loop_board;
    }

    @Override
    public void buildData() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3602, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this);
            return;
        }
        // Does nothing unless dataObj is a LoopBoardModel with origin data. A null boardList is
        // still passed on to updateBoardList here.
        if (dataObj instanceof LoopBoardModel
                && ((LoopBoardModel) dataObj).mOriginData != null) {
            updateBoardList(((ONALoopBoardItem) ((LoopBoardModel) dataObj).mOriginData).boardList);
        }
    }

    @Override
    public boolean isValidAndUpdateData() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3602, (short) 8);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 8, this);
        }
        // Data counts as valid only when the board list has at least one entry. moreAction is
        // copied only in that case, so a rejected model leaves the earlier moreAction in place.
        if (dataObj instanceof LoopBoardModel
                && ((LoopBoardModel) dataObj).mOriginData != null
                && ((ONALoopBoardItem) ((LoopBoardModel) dataObj).mOriginData).boardList != null
                && ((ONALoopBoardItem) ((LoopBoardModel) dataObj).mOriginData).boardList.size() != 0) {
            moreAction = ((ONALoopBoardItem) ((LoopBoardModel) dataObj).mOriginData).moreAction;
            return true;
        }
        return false;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3602, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, newConfig);
            return;
        }
        super.onConfigurationChanged(newConfig);
        // In picture-in-picture, the parent still handles the change, but the sizes are left as
        // they are.
        if (isInPip()) {
            return;
        }
        adjustSuitableWH();
    }

    /**
     * 按照 16:9 调整海报区域高度
     */
    private void adjustSuitableWH() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3602, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        // Example: a 1080 px short side at 3x density gives (1080 - 96) * 0.5625 = 553.5.
        // posterHeight becomes 553, the pager is set to 554, and the container is set to 553.
        int minSide = UIHelper.getScreenMinSide(getContext());
        // Basing the height on the shorter screen side keeps the result the same in portrait and
        // landscape. The factor 0.5625 is 9/16.
        double minViewPagerHeight = (minSide - UIHelper.dpToPx(getContext(), 32f)) * 0.5625f;
        if (containerView == null) {
            containerView = findViewById(R.id.view_pager_container);
        }
        posterHeight = (int) minViewPagerHeight;
        // A fractional height rounds the pager up by one pixel, while a whole value is used as is.
        // The container always gets the truncated value.
        if (isIntegerNumber(minViewPagerHeight)) {
            UIHelper.setLayoutSize(mViewPager, -100, posterHeight);
        } else {
            UIHelper.setLayoutSize(mViewPager, -100, posterHeight + 1);
        }
        if (containerView != null) {
            UIHelper.setLayoutSize(containerView, -100, posterHeight);
        }
    }

    private boolean isIntegerNumber(double mNumber) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3602, (short) 7);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 7, new Object[]{this, Double.valueOf(mNumber)});
        }
        // A fractional part under 1e-10 counts as whole, which absorbs tiny floating error just
        // above an integer. A value just below an integer, such as 553.99999999999, still counts
        // as fractional.
        double precision = 0.0000000001;
        return (mNumber - Math.floor(mNumber)) < precision;
    }
}
