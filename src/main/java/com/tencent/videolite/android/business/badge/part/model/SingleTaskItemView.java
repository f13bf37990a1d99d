/*
 * Renders one task row as a ConstraintLayout. It inflates LAYOUT_RES into itself, binds its text
 * views, progress bar and progress group, and then lets callers set the number, name, time, state
 * label and progress. The time line is the only asynchronous part: setTime stores the tag and text
 * in fields, draws them at once with a blank placeholder sized from the tag, and asks ImageLoader
 * to fetch the real icon through the shared imageFetcher, whose callbacks redraw from those fields
 * on the UI thread. setState maps each UITaskState to one of five button styles on tvTaskState.
 * Most methods first ask PatchRedirectCenter for a redirector under their own index and, when one
 * exists, hand the call over and skip their body; the view fields must be bound by the constructor
 * before any setter runs, or the null checks throw.
 */
package com.tencent.videolite.android.business.badge.part.model;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.badge.Badges;
import com.tencent.videolite.android.datamodel.cctvjce.ImageInfo;

import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.image.loader.ImageLoader;
import app.lottie2.RichTextBuilder;
import ui.span.ColorSpan;
import com.tencent.qqlive.utils.TaskUtils;
import com.tencent.videolite.android.basicapi.utils.DensityUtils;
import com.tencent.videolite.android.basicapi.view.ViewUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SingleTaskItemView extends ConstraintLayout {
    /**
     * Tag size in dp that updateTime uses when timeTag is null; it is converted to pixels with
     * DensityUtils.dp2px.
     */
    public static final float DEFAULT_TAG_HEIGHT = 16.0f;
    public static final float DEFAULT_TAG_WIDTH = 28.0f;
    /**
     * Margin in dp, converted to pixels, that is given to the span inserted after the tag icon.
     */
    public static final float MARGIN_TAG_DP = 2.0f;
    /**
     * Corner radius in dp that viewSettings applies to the state button.
     */
    public static final float RADIUS = 4.0f;
    @NotNull
    public static final Companion Companion;
    /**
     * Layout that the main constructor inflates into this view; every id looked up in bindViews
     * must exist in it.
     */
    public static final int LAYOUT_RES;
    public Group groupProgress;
    public ProgressBar pbTask;
    @Nullable
    public ImageInfo timeTag;
    public TextView tvTaskName;
    public TextView tvTaskNumber;
    public TextView tvTaskProgress;
    public TextView tvTaskState;
    public TextView tvTaskTime;
    @NotNull
    public String timeText;
    @NotNull
    public ImageFetchCallback imageFetcher;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2247, (short) 27);
        if (redirector != null) {
            redirector.redirect((short) 27);
            // A hotfix patch took over initialization, the fields keep their default values.
            Companion = null;
            LAYOUT_RES = 0;
        } else {
            Companion = new Companion(null);
            LAYOUT_RES = R.layout.layout_single_task_item;
        }
    }

    /**
     * Looks up each child after inflation. The Kotlin checks throw if an id is missing from the
     * layout, rather than storing null.
     */
    private final void bindViews() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2247, (short) 19);
        if (redirector != null) {
            redirector.redirect((short) 19, this);
            return;
        }
        View findViewById = findViewById(R.id.tv_task_number);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.tv_task_number)");
        this.tvTaskNumber = (TextView) findViewById;
        View findViewById2 = findViewById(R.id.tv_task_name);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.tv_task_name)");
        this.tvTaskName = (TextView) findViewById2;
        View findViewById3 = findViewById(R.id.tv_task_time);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(R.id.tv_task_time)");
        this.tvTaskTime = (TextView) findViewById3;
        View findViewById4 = findViewById(R.id.tv_task_state);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(R.id.tv_task_state)");
        this.tvTaskState = (TextView) findViewById4;
        View findViewById5 = findViewById(R.id.group_progress);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(R.id.group_progress)");
        this.groupProgress = (Group) findViewById5;
        View findViewById6 = findViewById(R.id.pb_task);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(R.id.pb_task)");
        this.pbTask = (ProgressBar) findViewById6;
        View findViewById7 = findViewById(R.id.tv_task_progress);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "findViewById(R.id.tv_task_progress)");
        this.tvTaskProgress = (TextView) findViewById7;
    }

    /**
     * Creates a new ARGB_8888 bitmap sized from the tag's width and height in dp, so the time text
     * reserves the icon's space before the real image arrives; a newly created bitmap is fully
     * transparent. Bitmap.createBitmap throws for a zero or negative size, so the tag needs
     * positive dimensions. Example: width 30 and height 16 become a bitmap of dp2px(30) by
     * dp2px(16) pixels.
     */
    private final BitmapDrawable buildPlaceholderDrawable(ImageInfo imageInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2247, (short) 12);
        if (redirector != null) {
            return (BitmapDrawable) redirector.redirect((short) 12, this, imageInfo);
        }
        Bitmap createBitmap = Bitmap.createBitmap(DensityUtils.dp2px(Integer.valueOf(imageInfo.width)), DensityUtils.dp2px(Integer.valueOf(imageInfo.height)), Bitmap.Config.ARGB_8888);
        Resources resources = getContext().getResources();
        return new BitmapDrawable(resources, createBitmap);
    }

    /**
     * Called from the image callback, which may run off the main thread, so the redraw is posted
     * to the UI thread. The redraw pairs the current timeText field with the fetched bitmap.
     */
    private final void onTagFetchSuccess(Context context, Bitmap bitmap) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2247, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this, context, bitmap);
            return;
        }
        TaskUtils.runOnUiThread(() -> updateTime(this.timeText, new BitmapDrawable(context.getResources(), bitmap)));
    }

    /**
     * Same look as setNotStartedStyle: not clickable, with the muted background and text colours.
     */
    private final void setActiveCompletedStyle() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2247, (short) 17);
        if (redirector != null) {
            redirector.redirect((short) 17, this);
            return;
        }
        TextView textView = this.tvTaskState;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvTaskState");
            textView = null;
        }
        textView.setClickable(false);
        textView.setBackgroundResource(R.color.color_1AF0F0F0);
        textView.setTextColor(textView.getResources().getColor(R.color.color_73F0F0F0));
    }

    /**
     * Order matters here. setNotActiveStyle turns clickability off, and the next line turns it
     * back on, so this state looks inactive but still reacts to taps.
     */
    private final void setDoTaskWhenEndStyle() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2247, (short) 16);
        if (redirector != null) {
            redirector.redirect((short) 16, this);
            return;
        }
        TextView textView = this.tvTaskState;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvTaskState");
            textView = null;
        }
        setNotActiveStyle();
        textView.setClickable(true);
    }

    /**
     * The only style besides setDoTaskWhenEndStyle that leaves the button clickable; it also sets
     * its own background and text colour.
     */
    private final void setInProgressStyle() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2247, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, this);
            return;
        }
        TextView textView = this.tvTaskState;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvTaskState");
            textView = null;
        }
        textView.setClickable(true);
        textView.setBackgroundResource(R.color.color_d7000f);
        textView.setTextColor(textView.getResources().getColor(R.color.color_F0F0F0));
    }

    /**
     * Transparent background, muted text and no taps. It is also the base that
     * setDoTaskWhenEndStyle builds on.
     */
    private final void setNotActiveStyle() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2247, (short) 18);
        if (redirector != null) {
            redirector.redirect((short) 18, this);
            return;
        }
        TextView textView = this.tvTaskState;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvTaskState");
            textView = null;
        }
        textView.setClickable(false);
        textView.setBackgroundResource(R.color.transparent);
        textView.setTextColor(textView.getResources().getColor(R.color.color_73F0F0F0));
    }

    private final void setNotStartedStyle() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2247, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, this);
            return;
        }
        TextView textView = this.tvTaskState;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvTaskState");
            textView = null;
        }
        textView.setClickable(false);
        textView.setBackgroundResource(R.color.color_1AF0F0F0);
        textView.setTextColor(textView.getResources().getColor(R.color.color_73F0F0F0));
    }

    // Shows the time text with the tag icon in front of it.
    private final void updateTime(String title, BitmapDrawable bitmapDrawable) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2247, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this, title, bitmapDrawable);
            return;
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(title);
        TextView textView = this.tvTaskTime;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvTaskTime");
            textView = null;
        }
        RichTextBuilder imageSpanBuilder = new RichTextBuilder(spannableStringBuilder, textView);
        ImageInfo imageInfo = this.timeTag;
        // Width and height come from timeTag in dp, or from the 28 by 16 dp defaults when no tag
        // is stored. For example, a tag of 40 by 20 gives bounds of dp2px(40) by dp2px(20) pixels.
        Number valueOf = imageInfo != null ? (Number) Integer.valueOf(imageInfo.width) : Float.valueOf(DEFAULT_TAG_WIDTH);
        ImageInfo imageInfo2 = this.timeTag;
        imageSpanBuilder.insertDrawableWithSpan(bitmapDrawable, 0, DensityUtils.dp2px(valueOf), DensityUtils.dp2px(imageInfo2 != null ? (Number) Integer.valueOf(imageInfo2.height) : Float.valueOf(DEFAULT_TAG_HEIGHT)), null);
        // Inserted at position 1, right after the icon placed at position 0, with the 2 dp margin
        // converted to pixels.
        imageSpanBuilder.insertSpan(new ColorSpan(DensityUtils.dp2px(MARGIN_TAG_DP)), 1);
        TextView textView2 = this.tvTaskTime;
        if (textView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvTaskTime");
            textView2 = null;
        }
        textView2.setText(spannableStringBuilder);
    }

    /**
     * Needs tvTaskState bound, so the constructor runs this after bindViews.
     */
    private final void viewSettings() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2247, (short) 20);
        if (redirector != null) {
            redirector.redirect((short) 20, this);
            return;
        }
        TextView textView = this.tvTaskState;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvTaskState");
            textView = null;
        }
        ViewUtils.setCornerRadius(textView, DensityUtils.dp2px(RADIUS));
    }

    /**
     * Sets the name as plain text; tvTaskName must already be bound by the constructor.
     */
    public final void setName(@NotNull String name) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2247, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, name);
            return;
        }
        Intrinsics.checkNotNullParameter(name, "name");
        TextView textView = this.tvTaskName;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvTaskName");
            textView = null;
        }
        textView.setText(name);
    }

    /**
     * An empty string hides the number view with GONE, so it takes no space. Any other value makes
     * the view visible again before setting the text, so a view hidden by an earlier empty call
     * shows again.
     */
    public final void setNumber(@NotNull String number) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2247, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, number);
            return;
        }
        Intrinsics.checkNotNullParameter(number, "number");
        TextView textView = null;
        if (number.length() == 0) {
            TextView textView2 = this.tvTaskNumber;
            if (textView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvTaskNumber");
            } else {
                textView = textView2;
            }
            textView.setVisibility(8);
            return;
        }
        TextView textView3 = this.tvTaskNumber;
        if (textView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvTaskNumber");
            textView3 = null;
        }
        textView3.setVisibility(0);
        TextView textView4 = this.tvTaskNumber;
        if (textView4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvTaskNumber");
        } else {
            textView = textView4;
        }
        textView.setText(number);
    }

    /**
     * Only swaps the progress drawable between the valid and invalid resources; the progress and
     * max values are left as they are.
     */
    public final void setProgressValidStyle(boolean isValid) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2247, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, isValid);
            return;
        }
        if (isValid) {
            ProgressBar progressBar = this.pbTask;
            if (progressBar == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pbTask");
                progressBar = null;
            }
            progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.valid_progress_bar));
            return;
        }
        ProgressBar progressBar2 = this.pbTask;
        if (progressBar2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pbTask");
            progressBar2 = null;
        }
        progressBar2.setProgressDrawable(getResources().getDrawable(R.drawable.invalid_progress_bar));
    }

    /**
     * Shows or hides every view in the progress group at once. Hidden uses GONE, so the group
     * takes no space.
     */
    public final void setProgressVisible(boolean isVisible) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2247, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, isVisible);
            return;
        }
        Group group = this.groupProgress;
        if (group == null) {
            Intrinsics.throwUninitializedPropertyAccessException("groupProgress");
            group = null;
        }
        group.setVisibility(isVisible ? 0 : 8);
    }

    /**
     * For every state, the label text comes from uiTaskState.getValue() and is set before the
     * style; the switch then picks the colours and clickability. END_COMPLETED and
     * END_CANNOT_COMPLETED share the not-active style, and the default branch leaves the previous
     * style in place.
     */
    public final void setState(@NotNull UITaskState uiTaskState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2247, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, uiTaskState);
            return;
        }
        Intrinsics.checkNotNullParameter(uiTaskState, "uiTaskState");
        TextView textView = this.tvTaskState;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvTaskState");
            textView = null;
        }
        textView.setText(uiTaskState.getValue());
        switch (uiTaskState) {
            case NOT_STARTED:
                setNotStartedStyle();
                return;
            case IN_PROGRESS_NOT_COMPLETED:
                setInProgressStyle();
                return;
            case IN_PROGRESS_COMPLETED:
                setActiveCompletedStyle();
                return;
            case END_NOT_COMPLETED:
                setDoTaskWhenEndStyle();
                return;
            case END_COMPLETED:
            case END_CANNOT_COMPLETED:
                setNotActiveStyle();
                return;
            default:
                return;
        }
    }

    /**
     * View.setOnClickListener also marks the view clickable. Calling this after setState therefore
     * turns taps back on even for the non-clickable styles; call it before setState to keep the
     * flag that the style sets.
     */
    public final void setStateButtonClickListener(@NotNull View.OnClickListener onClickListener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2247, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, onClickListener);
            return;
        }
        Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
        TextView textView = this.tvTaskState;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvTaskState");
            textView = null;
        }
        textView.setOnClickListener(onClickListener);
    }

    /**
     * Stores both arguments first, even when the text is empty, so that later image callbacks read
     * these values.
     */
    public final void setTime(@Nullable ImageInfo timeTag, @NotNull String timeText) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2247, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, timeTag, timeText);
            return;
        }
        Intrinsics.checkNotNullParameter(timeText, "timeText");
        this.timeTag = timeTag;
        this.timeText = timeText;
        TextView textView = null;
        // Empty text hides the time view and starts no image load.
        if (timeText.length() == 0) {
            TextView textView2 = this.tvTaskTime;
            if (textView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvTaskTime");
            } else {
                textView = textView2;
            }
            textView.setVisibility(8);
            return;
        }
        TextView textView3 = this.tvTaskTime;
        if (textView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvTaskTime");
            textView3 = null;
        }
        textView3.setVisibility(0);
        // With a valid tag, the text is drawn at once with a blank placeholder of the tag's size,
        // and then the real icon is requested. The callback later redraws through
        // onTagFetchSuccess, or falls back to plain text through onFail.
        if (Badges.INSTANCE.isImageInfoValid(timeTag)) {
            // Throws if the tag is null at this point, before it is dereferenced below.
            Intrinsics.checkNotNull(timeTag);
            updateTime(timeText, buildPlaceholderDrawable(timeTag));
            ImageLoader.loadUrl(timeTag.url, imageFetcher);
            return;
        }
        // Without a valid tag the text is shown plain; setting a plain string also replaces any
        // icon span left by an earlier call.
        TextView textView4 = this.tvTaskTime;
        if (textView4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvTaskTime");
        } else {
            textView = textView4;
        }
        textView.setText(timeText);
    }

    /**
     * Sets the progress before the max and writes both raw values as text. For example, progress 3
     * and max 5 give a bar at 3 of 5 and the label "3/5". The bar takes int, so the long values
     * are cast and any value outside the int range wraps, while the label still shows the full
     * long numbers.
     */
    public final void updateProgress(long progress, long max) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2247, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, new Object[]{this, Long.valueOf(progress), Long.valueOf(max)});
            return;
        }
        TextView textView;
        ProgressBar progressBar = this.pbTask;
        if (progressBar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pbTask");
            progressBar = null;
        }
        progressBar.setProgress((int) progress);
        ProgressBar progressBar2 = this.pbTask;
        if (progressBar2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pbTask");
            progressBar2 = null;
        }
        progressBar2.setMax((int) max);
        TextView textView3 = this.tvTaskProgress;
        if (textView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvTaskProgress");
            textView = null;
        } else {
            textView = textView3;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(progress);
        sb.append('/');
        sb.append(max);
        textView.setText(sb.toString());
    }

    // Loads the time tag icon and falls back to the plain time text on failure.
    private final class ImageFetchCallback implements ImageLoader.ResultCallback {

        /**
         * Context of the view that created this callback; onSuccess passes it on so the bitmap is
         * wrapped with its resources.
         */
        final Context context;

        /**
         * Unlike most methods here, the context is stored before the redirector check, and the
         * redirector does not replace the body, so the field is set either way.
         */
        ImageFetchCallback(Context context) {
            this.context = context;
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2246, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, SingleTaskItemView.this, context);
            }
        }

        /**
         * Does nothing itself, so a cancelled load leaves the time text with the blank placeholder
         * that setTime drew.
         */
        @Override
        public void onCancel(@Nullable String str) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2246, (short) 4);
            if (redirector != null) {
                redirector.redirect((short) 4, this, str);
            }
        }

        /**
         * Restores the plain time text on the UI thread, which drops the placeholder icon span.
         */
        @Override
        public void onFail(@Nullable String str) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2246, (short) 3);
            if (redirector != null) {
                redirector.redirect((short) 3, this, str);
                return;
            }
            SingleTaskItemView singleTaskItemView = SingleTaskItemView.this;
            TaskUtils.runOnUiThread(() -> refreshTimeText(singleTaskItemView));
        }

        /**
         * Passes the bitmap on as it is; the switch to the UI thread happens in onTagFetchSuccess.
         */
        @Override
        public void onSuccess(@Nullable Bitmap bitmap, @Nullable String str) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2246, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, bitmap, str);
                return;
            }
            SingleTaskItemView.this.onTagFetchSuccess(this.context, bitmap);
        }

        /**
         * Static helper run by the task that onFail posts. It reads timeText at the moment it
         * runs.
         */
        public static final void refreshTimeText(SingleTaskItemView singleTaskItemView) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2246, (short) 5);
            if (redirector != null) {
                redirector.redirect((short) 5, singleTaskItemView);
                return;
            }
            Intrinsics.checkNotNullParameter(singleTaskItemView, "this$0");
            TextView textView = singleTaskItemView.tvTaskTime;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvTaskTime");
                textView = null;
            }
            textView.setText(singleTaskItemView.timeText);
        }
    }

    /**
     * Fills in defaults from a bit mask: bit 2 replaces attributeSet with null and bit 4 replaces
     * defStyleAttr with 0. For example, the one-argument constructor passes 6, so both are
     * defaulted, while the two-argument one passes 4 and keeps its attributes.
     */
    public SingleTaskItemView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2247, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attributeSet, Integer.valueOf(defStyleAttr), Integer.valueOf(mask), marker);
        }
    }

    @JvmOverloads
    public SingleTaskItemView(@NotNull Context context) {
        this(context, null, 0, 6, null);
        Intrinsics.checkNotNullParameter(context, "context");
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2247, (short) 22);
        if (redirector != null) {
            redirector.redirect((short) 22, this, context);
        }
    }

    @JvmOverloads
    public SingleTaskItemView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
        Intrinsics.checkNotNullParameter(context, "context");
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2247, (short) 21);
        if (redirector != null) {
            redirector.redirect((short) 21, this, context, attributeSet);
        }
    }

    /**
     * Order matters here. timeText and imageFetcher are set before inflating, and the layout must
     * be inflated into this view before bindViews can find its children. viewSettings then needs
     * the tvTaskState that bindViews sets. If a redirector takes over, none of these steps run and
     * the view fields stay null.
     */
    @JvmOverloads
    public SingleTaskItemView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2247, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        this.timeText = "";
        this.imageFetcher = new ImageFetchCallback(context);
        ViewGroup.inflate(context, LAYOUT_RES, this);
        bindViews();
        viewSettings();
    }

    /**
     * Holds no state and no members beyond its constructors; the static Companion field holds the
     * only instance created here.
     */
    public static final class Companion {
        public Companion() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2244, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2244, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, marker);
            }
        }
    }
}
