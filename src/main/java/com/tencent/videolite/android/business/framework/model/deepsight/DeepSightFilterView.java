/*
 * A ConstraintLayout that inflates the filter row layout into itself and shows one text label
 * under a top divider. The shorter constructors delegate down to the three-argument one, which
 * inflates LAYOUT_RES; bindViews then looks up the label and divider children. setContent,
 * setSelectedStyle and setTopDividerVisible all depend on that lookup and throw
 * UninitializedPropertyAccessException if it has not run. Each method first checks
 * PatchRedirectCenter and passes the call to a returned redirector instead of running its own
 * body.
 */
package com.tencent.videolite.android.business.framework.model.deepsight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.ColorUtils;

import app.gesture.TextViewHelper;

import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DeepSightFilterView extends ConstraintLayout {
    /**
     * The layout resource inflated by every constructor path, set once in the static block.
     */
    public static final int LAYOUT_RES;
    @NotNull
    public static final Companion Companion;
    /**
     * Both views are filled by bindViews and stay null until it runs.
     */
    public TextView tvContent;
    public View vTopDivider;

    static {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2493, (short) 10);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 10);
            // A patch took over static setup; the fields keep their default values
            Companion = null;
            LAYOUT_RES = 0;
        } else {
            Companion = new Companion(null);
            LAYOUT_RES = R.layout.view_deep_sight_filter;
        }
    }

    // Applies the default arguments chosen by the mask bits
    public DeepSightFilterView(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        // For example, the one-argument constructor passes mask 6, which has bits 2 and 4 set, so
        // attributeSet becomes null and the style becomes 0. The two-argument constructor passes 4
        // and keeps its attributeSet.
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2493, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this, context, attributeSet, Integer.valueOf(i), Integer.valueOf(i2), defaultConstructorMarker);
        }
    }

    public void _$_clearFindViewByIdCache() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2493, (short) 7);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 7, (Object) this);
        }
    }

    @JvmOverloads
    public DeepSightFilterView(@NotNull Context context) {
        // The context is checked for null only after the delegated constructors have already
        // inflated the layout with it.
        this(context, null, 0, 6, null);
        Intrinsics.checkNotNullParameter(context, "context");
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2493, (short) 9);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 9, (Object) this, (Object) context);
        }
    }

    @JvmOverloads
    public DeepSightFilterView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
        Intrinsics.checkNotNullParameter(context, "context");
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2493, (short) 8);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 8, (Object) this, (Object) context, (Object) attributeSet);
        }
    }

    @JvmOverloads
    public DeepSightFilterView(@NotNull Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkNotNullParameter(context, "context");
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2493, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, new Object[]{this, context, attributeSet, Integer.valueOf(i)});
            return;
        }
        // Inflating must come before bindViews, because its lookups search the children this call
        // adds to the view.
        ViewGroup.inflate(context, LAYOUT_RES, this);
        bindViews();
    }

    private final void bindViews() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2493, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, (Object) this);
            return;
        }
        View findViewById = findViewById(R.id.tv_content);
        // If the layout lacks tv_content or v_top_divider, the failure happens here during
        // construction rather than at a later update.
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.tv_content)");
        this.tvContent = (TextView) findViewById;
        View findViewById2 = findViewById(R.id.v_top_divider);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.v_top_divider)");
        this.vTopDivider = findViewById2;
    }

    public final void setContent(@Nullable String str) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2493, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, (Object) this, (Object) str);
        } else if (str != null) {
            TextView textView = this.tvContent;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvContent");
            }
            textView.setText(str);
        }
    }

    public final void setSelectedStyle(boolean z) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2493, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5, this, Boolean.valueOf(z));
        } else if (z) {
            TextView textView = this.tvContent;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvContent");
            }
            TextViewHelper.setTextColorSafe(textView, ColorUtils.getColor(R.color.color_d7000f));
            TextView textView2 = this.tvContent;
            if (textView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvContent");
            }
            TextViewHelper.setBoldStyle(textView2, true);
        } else {
            TextView textView3 = this.tvContent;
            if (textView3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvContent");
            }
            TextViewHelper.setTextColorSafe(textView3, ColorUtils.getColor(R.color.color_1d1b28));
            TextView textView4 = this.tvContent;
            if (textView4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvContent");
            }
            TextViewHelper.setBoldStyle(textView4, false);
        }
    }

    public final void setTopDividerVisible(boolean z) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2493, (short) 6);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 6, this, Boolean.valueOf(z));
            return;
        }
        View view = this.vTopDivider;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vTopDivider");
        }
        // 0 is View.VISIBLE and 8 is View.GONE, so a hidden divider takes no space in the layout.
        view.setVisibility(z ? 0 : 8);
    }

    /**
     * Has no members of its own and serves only as the static Companion value created in the
     * static block.
     */
    public static final class Companion {

        public Companion() {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2492, (short) 1);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 1, (Object) this);
            }
        }

        /**
         * Called by the static block with a null marker; it runs the plain constructor and then
         * adds one more redirector check.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2492, (short) 2);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 2, (Object) this, (Object) defaultConstructorMarker);
            }
        }
    }
}
