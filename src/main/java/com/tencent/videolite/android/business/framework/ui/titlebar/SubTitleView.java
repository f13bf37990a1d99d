/*
 * Shows a title line and a subtitle line as one header title. A ConstraintLayout inflates its
 * layout resource into itself, keeps the title and subtitle TextViews found there, and answers the
 * title-view interface by reading and writing those two views. Each member first asks
 * PatchRedirectCenter for a redirector under its own index; when one is returned, the call goes to
 * it in place of the local code. The shorter constructors reach the main one through the
 * mask-taking constructor, which swaps unsupplied arguments for null and 0. The Companion exposes
 * the layout id outside the class.
 */
package com.tencent.videolite.android.business.framework.ui.titlebar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * SubTitle View
 *
 */
public final class SubTitleView extends androidx.constraintlayout.widget.ConstraintLayout implements IDoubleTitlesView {
    /**
     * Built once in the static block and used to reach the layout id from outside the class.
     */
    @org.jetbrains.annotations.NotNull()
    public static final com.tencent.videolite.android.business.framework.ui.titlebar.SubTitleView.Companion Companion;
    /**
     * Layout resource inflated by the main constructor; outside code reads it through
     * Companion.getLAYOUT_RES, which goes via access$getLAYOUT_RES$cp.
     */
    public static final int LAYOUT_RES;
    @org.jetbrains.annotations.Nullable()
    public android.widget.TextView tvTitle;
    @org.jetbrains.annotations.Nullable()
    public android.widget.TextView tvSubtitle;

    static {
        // Index 18 decides class initialization: with a redirector the patch runs instead; without
        // one the Companion is built and the layout id is read from the generated resources.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4329, (short) 18);
        if (redirector != null) {
            redirector.redirect((short) 18);
            // a patch takes over initialization; the fields keep their default values
            Companion = null;
            LAYOUT_RES = 0;
        } else {
            Companion = new Companion(null);
            LAYOUT_RES = R.layout.layout_subtitle_view;
        }
    }

    /**
     * Lets Companion.getLAYOUT_RES read the static field; a redirector at index 17 can supply a
     * different id.
     */
    public static final int access$getLAYOUT_RES$cp() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4329, (short) 17);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 17);
        }
        return LAYOUT_RES;
    }

    @kotlin.jvm.JvmOverloads()
    public SubTitleView(@org.jetbrains.annotations.NotNull()
    android.content.Context context, @org.jetbrains.annotations.Nullable()
    android.util.AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4329, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        // With attachToRoot true, inflate returns the root it was given, so view is this layout
        // itself and both lookups search its own children.
        View view = LayoutInflater.from(getContext()).inflate(LAYOUT_RES, this, true);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvSubtitle = (TextView) view.findViewById(R.id.tv_subtitle);
    }

    // Fills in the default arguments selected by the bits of mask.
    public SubTitleView(Context context, AttributeSet attrs, int defStyleAttr, int mask,
            kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // Example: the one-argument constructor passes mask 6 (bits 2 and 4), so attrs becomes
        // null and defStyleAttr 0; the two-argument one passes 4, keeping attrs and zeroing only
        // defStyleAttr. The redirect at index 2 runs only after the main constructor has inflated
        // the layout.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4329, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs, Integer.valueOf(defStyleAttr), Integer.valueOf(mask), marker);
        }
    }

    @kotlin.jvm.JvmOverloads()
    public SubTitleView(@org.jetbrains.annotations.NotNull()
    android.content.Context context) {
        // null and 0 are overwritten by the mask constructor; the trailing null only selects that
        // constructor's signature.
        this(context, null, 0, 6, null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4329, (short) 16);
        if (redirector != null) {
            redirector.redirect((short) 16, this, context);
        }
    }

    @kotlin.jvm.JvmOverloads()
    public SubTitleView(@org.jetbrains.annotations.NotNull()
    android.content.Context context, @org.jetbrains.annotations.Nullable()
    android.util.AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4329, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, this, context, attrs);
        }
    }

    @org.jetbrains.annotations.Nullable()
    @java.lang.Override()
    public java.lang.String getSubtitleText() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4329, (short) 3);
        if (redirector != null) {
            return (String) redirector.redirect((short) 3, this);
        }
        // Reads tvSubtitle with no null check, so it relies on the layout holding tv_subtitle;
        // getTitleText instead falls back to an empty string.
        TextView tvSubtitle = this.tvSubtitle;
        return tvSubtitle.getText().toString();
    }

    @java.lang.Override()
    public void setSubtitleText(@org.jetbrains.annotations.Nullable()
    java.lang.String value) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4329, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, value);
            return;
        }
        TextView tvSubtitle = this.tvSubtitle;
        tvSubtitle.setText(value);
    }

    @org.jetbrains.annotations.NotNull()
    @java.lang.Override()
    public android.widget.TextView getSubtitleView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4329, (short) 5);
        if (redirector != null) {
            return (TextView) redirector.redirect((short) 5, this);
        }
        // Hands out the subtitle TextView itself, so callers can style it beyond what the setters
        // cover.
        TextView tvSubtitle = this.tvSubtitle;
        return tvSubtitle;
    }

    @org.jetbrains.annotations.NotNull()
    @java.lang.Override()
    public com.tencent.videolite.android.business.framework.ui.titlebar.ITitleView setTitleText(@org.jetbrains.annotations.Nullable()
    java.lang.String titleText) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4329, (short) 6);
        if (redirector != null) {
            return (ITitleView) redirector.redirect((short) 6, this, titleText);
        }
        // Returns this whether or not tvTitle exists, so calls chain; with no title view the text
        // is dropped.
        TextView tvTitle = this.tvTitle;
        if (tvTitle != null) {
            tvTitle.setText(titleText);
        }
        return this;
    }

    @org.jetbrains.annotations.NotNull()
    @java.lang.Override()
    public java.lang.String getTitleText() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4329, (short) 7);
        if (redirector != null) {
            return (String) redirector.redirect((short) 7, this);
        }
        // Yields "" when tvTitle is missing or its text is null, keeping the not-null return.
        TextView tvTitle = this.tvTitle;
        if (tvTitle != null) {
            CharSequence text = tvTitle.getText();
            if (text != null) {
                return text.toString();
            }
        }
        return "";
    }

    @java.lang.Override()
    public void setTitleTextColor(int color) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4329, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this, color);
            return;
        }
        // color is an ARGB value applied as is, not a resource id as in
        // TitleView.setTitleTextColor.
        TextView tvTitle = this.tvTitle;
        tvTitle.setTextColor(color);
    }

    @java.lang.Override()
    public void setTitleTextSize(int textSize) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4329, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, textSize);
            return;
        }
        // TextView.setTextSize(float) uses sp, so 16 means 16sp; TitleView.setTitleTextSize uses
        // dp instead.
        TextView tvTitle = this.tvTitle;
        tvTitle.setTextSize(textSize);
    }

    public final void setTitleVisibility(int visibility) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4329, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this, visibility);
            return;
        }
        TextView tvTitle = this.tvTitle;
        if (tvTitle != null) {
            // Changes only tvTitle; the subtitle keeps its own visibility.
            tvTitle.setVisibility(visibility);
        }
    }

    public final void setSubtitleVisibility(int visibility) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4329, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this, visibility);
            return;
        }
        TextView tvSubtitle = this.tvSubtitle;
        if (tvSubtitle != null) {
            tvSubtitle.setVisibility(visibility);
        }
    }

    /**
     * With no redirector at index 14 this does nothing.
     */
    public void _$_clearFindViewByIdCache() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4329, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, this);
        }
    }

    @org.jetbrains.annotations.NotNull()
    @java.lang.Override()
    public android.view.View provideTitleView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4329, (short) 8);
        if (redirector != null) {
            return (View) redirector.redirect((short) 8, this);
        }
        // The whole layout, holding both lines, is handed over as the title view.
        return this;
    }

    @org.jetbrains.annotations.Nullable()
    @java.lang.Override()
    public android.view.View.OnClickListener provideEventListener() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4329, (short) 9);
        if (redirector != null) {
            return (View.OnClickListener) redirector.redirect((short) 9, this);
        }
        // Without a patch this always returns null, so no click handler is offered for the title
        // area.
        return null;
    }

    /**
     * getLAYOUT_RES passes through two redirector checks, index 2 here and index 17 in
     * access$getLAYOUT_RES$cp, before falling back to the static field.
     */
    public static final class Companion {

        public Companion() {
            super();
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4328, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4328, (short) 3);
            if (redirector != null) {
                redirector.redirect((short) 3, this, marker);
            }
        }

        public final int getLAYOUT_RES() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4328, (short) 2);
            if (redirector != null) {
                return (Integer) redirector.redirect((short) 2, this);
            }
            return SubTitleView.access$getLAYOUT_RES$cp();
        }
    }
}
