/*
 * Custom ConstraintLayout for one channel entry. It inflates LAYOUT_RES into itself, looks up the
 * name text and the divider, and lets callers set the name, the click listener and the selected
 * look. The one- and two-argument constructors both chain to the three-argument one. That
 * constructor inflates before binding, and the style methods rely on this order because they
 * dereference tvChannelName and vDivider. Each member checks PatchRedirectCenter under key 2485
 * and hands the call to a redirector when one exists; the static block fills Companion and
 * LAYOUT_RES the same way.
 */
package com.tencent.videolite.android.business.framework.model.channels;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SingleChannelView extends ConstraintLayout {

    /**
     * The selected name is drawn at full opacity, while an unselected name is dimmed to 45
     * percent.
     */
    public static final float SELECTED_ALPHA   = 1f;
    public static final float UNSELECTED_ALPHA = 0.45f;

    @Nullable
    public View.OnClickListener onChannelClickListener;

    /**
     * These are assigned by bindViews and stay null until the constructor's inflate and lookup
     * have run.
     */
    public TextView tvChannelName;
    public View     vDivider;

    public SingleChannelView(@NotNull Context context) {
        this(context, null, 0);
        // This runs after the chained constructor has finished. Because there is no early return,
        // a redirector here is called in addition to the full setup.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2485, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, (Object) this, (Object) context);
        }
    }

    public SingleChannelView(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2485, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, (Object) this, (Object) context, (Object) attrs);
        }
    }

    public SingleChannelView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2485, (short) 1);
        if (redirector != null) {
            // The arguments are packed into an array with defStyleAttr boxed. Returning skips
            // inflation, so in that case the child views are never looked up.
            redirector.redirect((short) 1, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        // Inflation must come first, because findViewById in bindViews only finds the children
        // once the layout is attached under this view.
        ViewGroup.inflate(context, LAYOUT_RES, this);
        bindViews();
        viewSettings();
    }

    /**
     * Apart from the redirect check this method has no body, so it changes nothing when no
     * redirector is set.
     */
    private void viewSettings() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2485, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, (Object) this);
        }
    }

    private void bindViews() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2485, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, (Object) this);
            return;
        }
        tvChannelName = findViewById(R.id.tv_channel_name);
        // Both ids must exist in the inflated layout; otherwise findViewById leaves the fields
        // null and the style methods throw.
        vDivider = findViewById(R.id.divider);
    }

    private void setSelectedStyle() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2485, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, (Object) this);
            return;
        }
        tvChannelName.setAlpha(SELECTED_ALPHA);
        vDivider.setVisibility(View.VISIBLE);
    }

    private void setUnselectedStyle() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2485, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, (Object) this);
            return;
        }
        tvChannelName.setAlpha(UNSELECTED_ALPHA);
        // GONE removes the divider from layout, unlike INVISIBLE, so it takes no space while the
        // entry is unselected.
        vDivider.setVisibility(View.GONE);
    }

    @Nullable
    public final View.OnClickListener getOnChannelClickListener() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2485, (short) 3);
        if (redirector != null) {
            return (View.OnClickListener) redirector.redirect((short) 3, (Object) this);
        }
        return onChannelClickListener;
    }

    public final void setOnChannelClickListener(@Nullable View.OnClickListener listener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2485, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, (Object) this, (Object) listener);
            return;
        }
        onChannelClickListener = listener;
        // The same listener is registered on the whole view, so a tap anywhere inside it fires.
        // Passing null clears both the stored and the registered listener.
        setOnClickListener(onChannelClickListener);
    }

    public final void updateChannelName(@Nullable String name) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2485, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, (Object) this, (Object) name);
            return;
        }
        // A null name is ignored and the current text is kept, while an empty string still clears
        // the text.
        if (name == null) {
            return;
        }
        tvChannelName.setText(name);
    }

    public final void updateSelectedStyle(boolean isSelected) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2485, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, (Object) this, (Object) isSelected);
            return;
        }
        // For example, true sets alpha 1 and shows the divider, and false sets alpha 0.45 and
        // removes the divider.
        if (isSelected) {
            setSelectedStyle();
        } else {
            setUnselectedStyle();
        }
    }

    /**
     * This is assigned in the static block below; the class has only a constructor.
     */
    @NotNull
    public static Companion Companion;

    public static int LAYOUT_RES;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2485, (short) 14);
        if (redirector != null) {
            // When the call is redirected, Companion stays null and LAYOUT_RES stays 0, and the
            // constructor then passes that 0 to inflate.
            redirector.redirect((short) 14);
        } else {
            Companion = new Companion();
            LAYOUT_RES = R.layout.view_single_channel;
        }
    }

    public static final class Companion {
        public Companion() {
            // This lookup uses key 2484 rather than the outer class's 2485.
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2484, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, (Object) this);
            }
        }
    }
}
