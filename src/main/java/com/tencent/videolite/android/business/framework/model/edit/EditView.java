/*
 * A text view that serves as the edit toggle. It shows either the edit or the cancel-edit label,
 * and is turned off when editing is unavailable. Clicks reach the listener that bindClickListener
 * stores only through the inner listener that provideEventListener returns, so the outer listener
 * can be bound or swapped after construction. The view also returns itself as its tool view, and
 * every method first defers to a redirector when one is returned.
 */
package com.tencent.videolite.android.business.framework.model.edit;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;

import app.gesture.TextViewHelper;
import ui.header.ToolViewProvider;

public class EditView extends AppCompatTextView implements IEditView, ToolViewProvider {

    /**
     * String resource ids for the two labels, assigned once in the static block.
     */
    public static final int EDIT_STR_ID;
    public static final int CANCEL_EDIT_STR_ID;
    /**
     * Set by bindClickListener and null until then; while it is null, clicks are only reported to
     * EventCollector.
     */
    public View.OnClickListener mOuterClickListener;
    /**
     * Built once in the three-argument constructor and returned by provideEventListener.
     */
    public View.OnClickListener mInnerClickListener;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2509, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11);
            EDIT_STR_ID = 0;
            CANCEL_EDIT_STR_ID = 0;
        } else {
            EDIT_STR_ID = R.string.offline_module_edit_str;
            CANCEL_EDIT_STR_ID = R.string.offline_module_cancel_edit_str;
        }
    }

    /**
     * The one- and two-argument constructors delegate down to the three-argument one, so the
     * listener and styling already exist when their own redirector check runs.
     */
    public EditView(Context context) {
        this(context, null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2509, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
        }
    }

    public EditView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2509, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
        }
    }

    public EditView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2509, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, defStyleAttr});
            return;
        }
        mInnerClickListener = new View.OnClickListener() {
            {
                IPatchRedirector innerRedirector = PatchRedirectCenter.getRedirector(2508, (short) 1);
                if (innerRedirector != null) {
                    innerRedirector.redirect((short) 1, this, EditView.this);
                }
            }

            @Override
            public void onClick(View view) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2508, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, view);
                    return;
                }
                if (mOuterClickListener != null) {
                    mOuterClickListener.onClick(view);
                }
                EventCollector.getInstance().onViewClicked(view);
            }
        };
        init();
    }

    private void init() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2509, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        setTextColor(getResources().getColor(R.color.c1));
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.d16));
        TextViewHelper.setBoldStyle(this, false);
    }

    @Override
    public void bindClickListener(View.OnClickListener onClickListener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2509, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, onClickListener);
            return;
        }
        // Only stores the listener. The view never sets a click listener on itself here, so clicks
        // reach this listener only through the one from provideEventListener.
        mOuterClickListener = onClickListener;
    }

    @Override
    public View provideToolView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2509, (short) 8);
        if (redirector != null) {
            return (View) redirector.redirect((short) 8, this);
        }
        return this;
    }

    @Override
    public View.OnClickListener provideEventListener() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2509, (short) 9);
        if (redirector != null) {
            return (View.OnClickListener) redirector.redirect((short) 9, this);
        }
        // The host must attach this listener for clicks to be passed on to the bound one.
        return mInnerClickListener;
    }

    @Override
    public void setEditMode(boolean isEditMode) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2509, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, isEditMode);
            return;
        }
        // In edit mode the label offers cancelling; otherwise it offers editing.
        if (isEditMode) {
            setText(getResources().getString(CANCEL_EDIT_STR_ID));
        } else {
            setText(getResources().getString(EDIT_STR_ID));
        }
    }

    @Override
    public void setEnable(boolean enable) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2509, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, enable);
            return;
        }
        // The flag goes to AppUIUtils.setVisibility rather than View.setEnabled, so it controls
        // whether the view is visible.
        AppUIUtils.setVisibility(this, enable);
    }

}
