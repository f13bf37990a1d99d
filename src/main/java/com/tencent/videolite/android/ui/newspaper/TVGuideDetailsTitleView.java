/*
 * Builds a two-line title view, with a title and a subtitle, by inflating the layout in LAYOUT_RES
 * into this ConstraintLayout. The three-argument constructor inflates the layout and looks up
 * tvTitle and tvSubtitle, and the shorter constructors delegate to it. As an IDoubleTitlesView it
 * supplies itself as the title view with no click listener, and its text, color, size and
 * visibility methods act on the two TextViews. Null handling differs: getTitleText, setTitleText
 * and both visibility setters tolerate a missing TextView, while the subtitle getters,
 * setSubtitleText and the title color and size setters fail through Intrinsics.checkNotNull. Each
 * method first asks PatchRedirectCenter for a redirector and hands the call to it when one is
 * returned.
 */
package com.tencent.videolite.android.ui.newspaper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import com.tencent.videolite.android.business.framework.ui.titlebar.IDoubleTitlesView;
import com.tencent.videolite.android.business.framework.ui.titlebar.ITitleView;

import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TVGuideDetailsTitleView extends ConstraintLayout implements IDoubleTitlesView {

    /**
     * Assigned in the static initializer only when no redirector handles it.
     */
    @NotNull
    public static TVGuideDetailsTitleView.Companion Companion;
    /**
     * Layout inflated by the three-argument constructor and returned by Companion.getLayoutRes;
     * the else branch below is its only assignment in this class.
     */
    public static int LAYOUT_RES;
    /**
     * Null when the inflated layout has no tv_subtitle view; the methods below differ in whether
     * they check for that.
     */
    @Nullable
    public TextView tvSubtitle;
    @Nullable
    public TextView tvTitle;

    static {
        // When a redirector handles the static initializer, the Companion and LAYOUT_RES
        // assignments are skipped.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16935, (short) 18);
        if (redirector != null) {
            redirector.redirect((short) 18);
        } else {
            Companion = new TVGuideDetailsTitleView.Companion();
            LAYOUT_RES = R.layout.newspaper_details_title;
        }
    }

    @JvmOverloads
    public TVGuideDetailsTitleView(@NotNull Context context) {
        // Delegates with null attrs and style 0. For example, new TVGuideDetailsTitleView(context)
        // inflates and looks up both TextViews inside the three-argument constructor before this
        // redirector is consulted, so it sees a fully built view.
        this(context, null, 0);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16935, (short) 16);
        if (redirector != null) {
            redirector.redirect((short) 16, this, context);
        }
    }

    @JvmOverloads
    public TVGuideDetailsTitleView(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16935, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, this, context, attrs);
        }
    }

    @JvmOverloads
    public TVGuideDetailsTitleView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16935, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context, attrs, defStyleAttr);
            return;
        }
        // Because attachToRoot is true, the layout's views become children of this view and the
        // returned view is this view itself, so the lookups below search its children.
        View view = LayoutInflater.from(this.getContext()).inflate(LAYOUT_RES, this, true);
        this.tvTitle = (TextView)view.findViewById(com.example.evvivo.R.id.tv_title);
        this.tvSubtitle = (TextView)view.findViewById(com.example.evvivo.R.id.tv_subtitle);
    }

    /**
     * Without a redirector this method does nothing.
     */
    public void _$_clearFindViewByIdCache() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16935, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, this);
        }
    }

    @Override
    @NotNull
    public View provideTitleView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16935, (short) 8);
        if (redirector != null) {
            return (View) redirector.redirect((short) 8, this);
        }
        // Returns this view itself, so the title bar hosts the whole two-line layout.
        return this;
    }

    @Override
    @Nullable
    public View.OnClickListener provideEventListener() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16935, (short) 9);
        if (redirector != null) {
            return (View.OnClickListener) redirector.redirect((short) 9, this);
        }
        // Returning null means this view adds no click handling of its own.
        return null;
    }

    @Override
    @Nullable
    public String getSubtitleText() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16935, (short) 3);
        if (redirector != null) {
            return (String) redirector.redirect((short) 3, this);
        }
        TextView tvSubtitle = this.tvSubtitle;
        // Fails through Intrinsics.checkNotNull when tvSubtitle is null; otherwise returns the
        // displayed text, which is empty when nothing is shown.
        Intrinsics.checkNotNull(tvSubtitle);
        return tvSubtitle.getText().toString();
    }

    @Override
    @NotNull
    public TextView getSubtitleView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16935, (short) 5);
        if (redirector != null) {
            return (TextView) redirector.redirect((short) 5, this);
        }
        TextView tvSubtitle = this.tvSubtitle;
        Intrinsics.checkNotNull(tvSubtitle);
        return tvSubtitle;
    }

    @Override
    @NotNull
    public String getTitleText() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16935, (short) 7);
        if (redirector != null) {
            return (String) redirector.redirect((short) 7, this);
        }
        // Never fails: a missing TextView or null text falls back to the empty string, so a layout
        // without tv_title gives "".
        TextView tvTitle = this.tvTitle;
        String result;
        if(tvTitle != null) {
            CharSequence text = tvTitle.getText();
            if(text != null) {
                String textString = text.toString();
                if(textString != null) {
                    result = textString;
                    return result;
                }
            }
        }

        result = "";
        return result;
    }

    @Override
    public void setSubtitleText(@Nullable String value) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16935, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, value);
            return;
        }
        TextView tvSubtitle = this.tvSubtitle;
        Intrinsics.checkNotNull(tvSubtitle);
        // A null value clears the subtitle, because TextView.setText treats null as empty text.
        tvSubtitle.setText(value);
    }

    public final void setSubtitleVisibility(int visibility) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16935, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this, visibility);
            return;
        }
        // Does nothing when tvSubtitle is missing; visibility takes View.VISIBLE, INVISIBLE or
        // GONE.
        TextView tvSubtitle = this.tvSubtitle;
        if(tvSubtitle != null) {
            tvSubtitle.setVisibility(visibility);
        }

    }

    @Override
    @NotNull
    public ITitleView setTitleText(@Nullable String titleText) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16935, (short) 6);
        if (redirector != null) {
            return (ITitleView) redirector.redirect((short) 6, this, titleText);
        }
        // A missing tvTitle leaves nothing changed, and returning this lets callers chain further
        // calls.
        TextView tvTitle = this.tvTitle;
        if(tvTitle != null) {
            tvTitle.setText(titleText);
        }

        return this;
    }

    @Override
    public void setTitleTextColor(int color) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16935, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this, color);
            return;
        }
        TextView tvTitle = this.tvTitle;
        Intrinsics.checkNotNull(tvTitle);
        tvTitle.setTextColor(color);
    }

    @Override
    public void setTitleTextSize(int textSize) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16935, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, textSize);
            return;
        }
        TextView tvTitle = this.tvTitle;
        Intrinsics.checkNotNull(tvTitle);
        // The int is widened to float and TextView.setTextSize reads it in sp, so 16 gives 16sp
        // text.
        tvTitle.setTextSize(textSize);
    }

    public final void setTitleVisibility(int visibility) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16935, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this, visibility);
            return;
        }
        // Does nothing when tvTitle is missing, like setSubtitleVisibility.
        TextView tvTitle = this.tvTitle;
        if(tvTitle != null) {
            tvTitle.setVisibility(visibility);
        }

    }

    /**
     * Static accessor for LAYOUT_RES, created in the static initializer.
     */
    public static final class Companion {
        public Companion() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16932, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }

        public final int getLayoutRes() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16932, (short) 2);
            if (redirector != null) {
                return (Integer) redirector.redirect((short) 2, this);
            }
            // Reads LAYOUT_RES at call time, so it returns 0 if the static initializer's
            // assignment was skipped.
            return TVGuideDetailsTitleView.LAYOUT_RES;
        }

    }

}
