/*
 * Builds a bottom title overlay: a FrameLayout that sets a mask background drawable, inflates a
 * title layout into itself and keeps handles to the title, subtitle and tag TextViews and to the
 * ConstraintLayout holding them. Every constructor runs init, which sets the background, inflates
 * the layout and then calls initViews to look up the child views. After that, setTitle,
 * setSubTitle and setTag bind TextInfo data through ONAViewHelper, and setTitleLeftMargin shifts
 * the title block. Each method first asks PatchRedirectCenter for a redirector, and a non-null one
 * takes over the call in place of the body.
 */
package com.tencent.videolite.android.business.framework.ui.title;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;

public class BottomTitleMaskView extends FrameLayout {
    /**
     * The four public view fields are filled by initViews and stay null until it has run.
     */
    public TextView titleText;
    public TextView subTitleText;
    public TextView tagText;
    public ConstraintLayout bottomTitleLayout;

    public BottomTitleMaskView(@NonNull Context context) {
        super(context);
        // When a redirector is returned, it handles the constructor and init is skipped, so none
        // of the view fields are looked up here.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4284, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
            return;
        }
        init(context);
    }

    public BottomTitleMaskView(@NonNull Context context,
                               @Nullable AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4284, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
            return;
        }
        init(context);
    }

    public BottomTitleMaskView(@NonNull Context context,
                               @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4284, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        init(context);
    }

    private void init(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4284, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, context);
            return;
        }
      // The drawable is resolved against the view's current theme, so any theme attributes it uses
      // take this context's values.
      setBackground(
          ResourcesCompat.getDrawable(getResources(), R.drawable.shape_bottom_title_mask_background_no_radius, getContext().getTheme()));
        // Inflating with this as root attaches the layout's children directly to this FrameLayout,
        // which is what lets initViews find them with findViewById; initViews must therefore come
        // after this line.
        LayoutInflater.from(context).inflate(R.layout.view_bottom_mask_title, this);
        initViews();
    }

    private void initViews() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4284, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        bottomTitleLayout = findViewById(R.id.cl_bottom_title);
        titleText = findViewById(R.id.title_tv);
        subTitleText = findViewById(R.id.tv_subtitle);
        tagText = findViewById(R.id.tv_tag);
    }

    /**
     * leftDp is in dp and is converted to pixels with AppUtils.dip2px before it is stored as the
     * left margin.
     */
    public void setTitleLeftMargin(int leftDp) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4284, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this, leftDp);
            return;
        }
        // Nothing happens if initViews has not set the layout, or if its layout params are not
        // FrameLayout, RelativeLayout or LinearLayout params; in those cases the margin is left as
        // it was.
        if (bottomTitleLayout != null) {
            if (bottomTitleLayout.getLayoutParams() instanceof FrameLayout.LayoutParams) {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) bottomTitleLayout.getLayoutParams();
                layoutParams.leftMargin = AppUtils.dip2px(leftDp);
                // Setting the modified params back on the view makes it request a new layout, so
                // the new margin takes effect.
                bottomTitleLayout.setLayoutParams(layoutParams);
            } else if (bottomTitleLayout.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bottomTitleLayout.getLayoutParams();
                layoutParams.leftMargin = AppUtils.dip2px(leftDp);
                bottomTitleLayout.setLayoutParams(layoutParams);
            } else if (bottomTitleLayout.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) bottomTitleLayout.getLayoutParams();
                layoutParams.leftMargin = AppUtils.dip2px(leftDp);
                bottomTitleLayout.setLayoutParams(layoutParams);
            }
        }
    }

    public String getTitle() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4284, (short) 7);
        if (redirector != null) {
            return (String) redirector.redirect((short) 7, this);
        }
        // Reads the text currently shown in the title view, whatever setTitle last bound,
        // converted to a plain String.
        return titleText.getText().toString();
    }

    public TextView getTitleView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4284, (short) 10);
        if (redirector != null) {
            return (TextView) redirector.redirect((short) 10, this);
        }
        return titleText;
    }

    public void setSubTitle(TextInfo textInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4284, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, textInfo);
            return;
        }
        // A null TextInfo hides the subtitle with GONE, so it takes no space. Otherwise it is made
        // visible again before the new text is bound, which undoes an earlier hide.
        if (textInfo == null) {
            subTitleText.setVisibility(GONE);
            return;
        }
        subTitleText.setVisibility(VISIBLE);
        ONAViewHelper.bindTextInfo(subTitleText, textInfo);
    }

    public void setTag(TextInfo textInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4284, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, textInfo);
            return;
        }
        // Same rule as the subtitle: null hides the tag with GONE, and any other value shows it
        // and binds the text.
        if (textInfo == null) {
            tagText.setVisibility(GONE);
            return;
        }
        tagText.setVisibility(VISIBLE);
        ONAViewHelper.bindTextInfo(tagText, textInfo);
    }

    public void setTitle(TextInfo textInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4284, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, textInfo);
            return;
        }
        // Unlike the subtitle and tag, the title's visibility is never changed here; the TextInfo
        // is passed to ONAViewHelper as is, with no null check.
        ONAViewHelper.bindTextInfo(titleText, textInfo);
    }
}
