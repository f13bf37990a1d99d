/*
 * A TextView that serves as an action button through IActionView: callers bind a click listener,
 * then set its enabled state and label in one call. The three constructors chain from fewest
 * arguments to most. Each reaches super once, with a null AttributeSet and a zero style unless
 * given. Their redirect checks run innermost first.
 */
package com.tencent.videolite.android.business.framework.model.edit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.gesture.TextUtil;

// Every member first hands over to an installed hotfix patch, if there is one.
public class ActionView extends TextView implements IActionView {

    /**
     * Chains with a null AttributeSet. On this path the checks for indexes 3, 2 and 1 can each
     * fire, in that order, because each constructor checks only after its delegate returns.
     */
    public ActionView(Context context) {
        this(context, null);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2499, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, context);
        }
    }

    public ActionView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2499, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this, context, attrs);
        }
    }

    public ActionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2499, (short) 3);
        if (iPatchRedirector != null) {
            // There is no early return here, but no later statement exists for it to skip.
            iPatchRedirector.redirect((short) 3, new Object[] { this, context, attrs, Integer.valueOf(defStyleAttr) });
        }
    }

    @Override
    public void bindClickListener(View.OnClickListener listener) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2499, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5, this, listener);
            return;
        }

        // The listener replaces any earlier one, since a View holds a single click listener.
        setOnClickListener(listener);
    }

    @Override
    public void updateActionView(boolean enable, String text) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2499, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, new Object[] { this, Boolean.valueOf(enable), text });
            return;
        }

        // Setting enabled and text together keeps the clickable state and the label in step. The
        // text goes through TextUtil.nullToEmpty rather than straight to setText.
        setEnabled(enable);
        setText(TextUtil.nullToEmpty(text));
    }
}
