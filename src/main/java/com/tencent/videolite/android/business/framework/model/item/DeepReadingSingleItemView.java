/*
 * A list-row view that inflates its bound layout and shows one deep-reading news entry: a poster
 * image with an optional bottom shade and mark labels, a title, a subtitle, a category, a source
 * line and a divider. Callers fill it piece by piece through the update methods, and each method
 * touches only its own child views. Those methods read the binding field, which only initView
 * assigns, so the three-argument constructor must have run initView before any update call. Most
 * updates ignore null input and leave the old content in place. updateSource and
 * updatePosterBottomShadowView are the exceptions: they hide their view when there is nothing to
 * show.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.pelvania.yangshipin.app.androidp.framework.databinding.DeepReadingSingleItemViewBinding;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.datamodel.cctvjce.Decor;
import com.tencent.videolite.android.datamodel.cctvjce.DecorPoster;
import com.tencent.videolite.android.datamodel.cctvjce.PosterInfo;
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;

import java.util.List;

import app.gesture.TextViewExtKt;
import app.image.request.ImageRequestBuilder2;

import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DeepReadingSingleItemView extends ConstraintLayout {

    @NotNull
    public static final Companion Companion;
    /**
     * Opacity of the title and subtitle for an entry not yet read; updateReadStyle switches
     * between this and ALPHA_READ.
     */
    public static final float ALPHA_UNREAD = 1.0f;
    /**
     * Opacity of the title and subtitle once the entry has been read, which dims them to 45
     * percent.
     */
    public static final float ALPHA_READ = 0.45f;

    /**
     * Set by initView. It stays null when a redirector takes over the full constructor, because
     * initView is then skipped.
     */
    public DeepReadingSingleItemViewBinding binding;

    // Each member first defers to an installed hot-patch redirector, if any.
    static {
        // With a redirector present, Companion is left null, so code that reads it must expect
        // that.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2658, (short) 16);
        if (redirector != null) {
            redirector.redirect((short) 16);
            Companion = null;
        } else {
            Companion = new Companion(null);
        }
    }

    /**
     * Only this constructor calls initView. The other constructors chain into it, so every
     * instance built without a redirector gets its layout here.
     */
    @JvmOverloads
    public DeepReadingSingleItemView(@NotNull Context context, @Nullable final AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2658, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, new Object[]{this, context, attrs, defStyleAttr});
            return;
        }
        // 初始化
        this.initView();
    }

    // Set bits of mask mark the arguments that take their default values.
    public DeepReadingSingleItemView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker $constructor_marker) {
        // The mask picks the defaults. For example, mask 4 keeps attrs and replaces defStyleAttr
        // with 0, while mask 6 (2 plus 4) also replaces attrs with null.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2658, (short) 2);
        if (redirector != null) {
            // Unlike the redirect in the full constructor, this one runs after chaining and does
            // not return, so initView has already happened by then.
            redirector.redirect((short) 2, this, context, attrs, defStyleAttr, mask, $constructor_marker);
        }
    }

    @JvmOverloads
    public DeepReadingSingleItemView(@NotNull Context context, @Nullable final AttributeSet attrs) {
        // Mask 4 sets only defStyleAttr to its default of 0; the caller's attrs pass through.
        this(context, attrs, 0, 4, null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2658, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, this, context, attrs);
        }
    }

    @JvmOverloads
    public DeepReadingSingleItemView(@NotNull Context context) {
        // Mask 6 sets attrs to null and defStyleAttr to 0.
        this(context, null, 0, 6, null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2658, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, this, context);
        }
    }

    private final void initView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2658, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
            return;
        }
        // Passing true attaches the inflated layout to this ConstraintLayout, so its child views
        // become this view's children.
        this.binding = DeepReadingSingleItemViewBinding.inflate(LayoutInflater.from(getContext()), this, true);
        // The title is gone right after inflation. Nothing in this class makes it visible
        // directly; updateTitle only hands it to ONAViewHelper.bindTextInfo.
        TextViewExtKt.setGone(binding.tvTitle);
    }

    public final void setDividerVisibility(final int visibility) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2658, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this, visibility);
            return;
        }
        // The value goes straight to View.setVisibility, so callers pass View.VISIBLE,
        // View.INVISIBLE or View.GONE.
        binding.vDivider.setVisibility(visibility);
    }

    public final void updateReadStyle(boolean hasRead) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2658, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this, hasRead);
            return;
        }
        // Both branches set both views, so a view reused for another entry always ends up with the
        // right opacity. The category, source and poster keep full opacity either way.
        if (hasRead) {
            binding.tvTitle.setAlpha(ALPHA_READ);
            binding.tvSubTitle.setAlpha(ALPHA_READ);
        } else {
            binding.tvTitle.setAlpha(ALPHA_UNREAD);
            binding.tvSubTitle.setAlpha(ALPHA_UNREAD);
        }
    }

    public final void updateMarkLabel(@Nullable List<Decor> newDecorList) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2658, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, newDecorList);
            return;
        }
        // A null list leaves the current labels unchanged, while an empty list is still passed to
        // buildDecorList. Top and bottom padding are turned off before the labels are applied.
        if (newDecorList != null) {
            binding.posterMarkLabel.setTopBottomPadding(false);
            binding.posterMarkLabel.setLabelAttr(ONAViewHelper.buildDecorList(newDecorList));
        }
    }

    public final void updateTitle(@Nullable final TextInfo newTitle) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2658, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, newTitle);
            return;
        }
        // A null title leaves the previous title text in place.
        if (newTitle != null) {
            ONAViewHelper.bindTextInfo(binding.tvTitle, newTitle);
        }
    }

    public final void updateSubTitle(@Nullable final TextInfo newSubtitle) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2658, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, newSubtitle);
            return;
        }
        if (newSubtitle != null) {
            ONAViewHelper.bindTextInfo(binding.tvSubTitle, newSubtitle);
        }
    }

    public final void updateCategory(@Nullable final TextInfo newCategory) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2658, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, newCategory);
            return;
        }
        String text;
        // Text is set only when both the TextInfo and its text are non-null. An empty string is
        // still set, and the category's visibility is never changed here.
        if (newCategory != null && (text = newCategory.text) != null) {
            binding.tvCategory.setText(text);
        }
    }

    public final void updateSource(@Nullable final TextInfo sourceText) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2658, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, sourceText);
            return;
        }
        String sourceText2 = null;
        boolean hasText = false;
        CharSequence sourceText3 = sourceText == null ? null : sourceText.text;

        // The source shows only for non-empty text. A null TextInfo, null text or "" all lead to
        // GONE, while "CCTV" makes the view visible and sets that text.
        if (sourceText3 != null && sourceText3.length() != 0) {
            hasText = true;
        }
        if (!hasText) {
            binding.tvSource.setVisibility(View.GONE);
        } else {
            binding.tvSource.setVisibility(View.VISIBLE);
            TextView textView = binding.tvSource;
            // When this branch runs, hasText has already proved that sourceText and its text are
            // non-null.
            if (sourceText != null) {
                sourceText2 = sourceText.text;
            }
            textView.setText(sourceText2);
        }
    }

    public final void updatePosterBottomShadowView(@Nullable final DecorPoster poster) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2658, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, poster);
            return;
        }
        DecorPoster decorPoster = poster;
        Unit unit;
        // A null poster leaves unit null, which hides the shade below. Otherwise
        // showPosterBottomShadow picks whether the shade is VISIBLE or GONE.
        if (decorPoster != null) {
            if (decorPoster.showPosterBottomShadow) {
                binding.posterShade.setVisibility(View.VISIBLE);
                // The height is in dp and is converted only when positive. For example, 40 becomes
                // AppUtils.dip2px(40) pixels, while 0 or a negative value keeps the shade's
                // current size.
                if (decorPoster.bottomShadowHeight > 0.0f) {
                    UIHelper.setLayoutSize(binding.posterShade, -100, AppUtils.dip2px(decorPoster.bottomShadowHeight));
                }
            } else {
                binding.posterShade.setVisibility(View.GONE);
            }
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }

        if (unit == null) {
            binding.posterShade.setVisibility(View.GONE);
        }
    }

    public final void updatePoster(@Nullable final PosterInfo newPoster) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2658, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, newPoster);
            return;
        }
        // A null poster or null imageUrl skips loading, so the image view keeps whatever it showed
        // before.
        if (newPoster != null) {
            String imageUrl = newPoster.imageUrl;
            if (imageUrl != null) {
                // The image is scaled with CENTER_CROP, and the item placeholder is centered while
                // it loads.
                ImageRequestBuilder2.create().loadStringWithScale(binding.livPoster, imageUrl, ImageView.ScaleType.CENTER_CROP).setPlaceholder(R.drawable.pic_txt_item_holder, ImageView.ScaleType.CENTER).execute();
            }
        }
    }

    public void _$_clearFindViewByIdCache() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2658, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this);
        }
    }

    public static final class Companion {

        public Companion() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2657, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }

        /**
         * Chains to the no-argument constructor, then offers the marker call to the redirector.
         */
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2657, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, $constructor_marker);
            }
        }
    }
}
