package com.tencent.videolite.android.basicapi.ui.anim;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.ranges.RangesKt;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import com.tencent.videolite.android.basicapi.view.ViewUtils;

@SourceDebugExtension({"SMAP\nAtmosphereView.kt\nKotlin\n*S Kotlin\n*F\n+ 1 AtmosphereView.kt\ncom/tencent/videolite/android/basicapi/ui/anim/AtmosphereView\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,310:1\n1549#2:311\n1620#2,3:312\n1855#2,2:315\n1855#2,2:317\n1855#2,2:319\n*S KotlinDebug\n*F\n+ 1 AtmosphereView.kt\ncom/tencent/videolite/android/basicapi/ui/anim/AtmosphereView\n*L\n91#1:311\n91#1:312,3\n120#1:315,2\n280#1:317,2\n286#1:319,2\n*E\n"})
public final class AtmosphereView extends FrameLayout {
    public static final int DEFAULT_INCREASE_ELEMENT_NUM = 2;
    public static final int DEFAULT_MAX_ELEMENT_SIZE = 150;
    public static final int DEFAULT_MIN_ELEMENT_SIZE = 100;
    public static final float DEFAULT_RANDOM_OFFSET_X_PERCENT = 0.5f;
    public static final float DEFAULT_RANDOM_OFFSET_Y_PERCENT = 0.5f;
    public static final int INITIAL_ELEMENT_NUM = 5;

    @NotNull
    public static Companion Companion;
    public int cellHeight;
    public int cellWidth;

    @Nullable
    public WeightedRandomSelector<AtmosphereAnimationAttribute> elementSelector;

    @NotNull
    public StartPositionPadding startPositionPadding;
    public int currentAnimNum;
    public int velocity;

    @NotNull
    public List<PointF> positionFs;

    @NotNull
    public CopyOnWriteArrayList<AtomsAnimationListener> animationListeners;
    public boolean isIncreasing;
    public float randomOffsetXPercent;
    public float randomOffsetYPercent;
    public int minElementSize;
    public int maxElementSize;
    public long appearDuration;
    public long baseTranslationDuration;
    public long disappearDuration;
    public int maxElementNum;
    public int increaseElementNum;
    public int baseTranslationX;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12963, (short) 48);
        if (redirector != null) {
            redirector.redirect((short) 48);
        } else {
            Companion = new Companion(null);
        }
    }

    public static final class Companion {
        public Companion() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12960, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12960, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, marker);
            }
        }
    }

    public AtmosphereView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12963, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attributeSet, Integer.valueOf(defStyleAttr), Integer.valueOf(mask), marker);
        }
    }

    public final boolean isIncreasing() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12963, (short) 3);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 3, this);
        }
        return this.isIncreasing;
    }

    public final boolean isPlaying() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12963, (short) 29);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 29, this);
        }
        return getChildCount() > 0;
    }

    public final long getAppearDuration() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12963, (short) 13);
        if (redirector != null) {
            return (Long) redirector.redirect((short) 13, this);
        }
        return this.appearDuration;
    }

    public final long getBaseTranslationDuration() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12963, (short) 15);
        if (redirector != null) {
            return (Long) redirector.redirect((short) 15, this);
        }
        return this.baseTranslationDuration;
    }

    public final int getBaseTranslationX() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12963, (short) 23);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 23, this);
        }
        return this.baseTranslationX;
    }

    public final long getDisappearDuration() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12963, (short) 17);
        if (redirector != null) {
            return (Long) redirector.redirect((short) 17, this);
        }
        return this.disappearDuration;
    }

    public final int getIncreaseElementNum() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12963, (short) 21);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 21, this);
        }
        return this.increaseElementNum;
    }

    public final int getMaxElementNum() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12963, (short) 19);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 19, this);
        }
        return this.maxElementNum;
    }

    public final int getMaxElementSize() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12963, (short) 11);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 11, this);
        }
        return this.maxElementSize;
    }

    public final int getMinElementSize() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12963, (short) 9);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 9, this);
        }
        return this.minElementSize;
    }

    public final float getRandomOffsetXPercent() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12963, (short) 5);
        if (redirector != null) {
            return (Float) redirector.redirect((short) 5, this);
        }
        return this.randomOffsetXPercent;
    }

    public final float getRandomOffsetYPercent() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12963, (short) 7);
        if (redirector != null) {
            return (Float) redirector.redirect((short) 7, this);
        }
        return this.randomOffsetYPercent;
    }

    @NotNull
    public final StartPositionPadding getStartPositionPadding() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12963, (short) 27);
        if (redirector != null) {
            return (StartPositionPadding) redirector.redirect((short) 27, this);
        }
        return this.startPositionPadding;
    }

    public final int getVelocity() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12963, (short) 25);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 25, this);
        }
        return this.velocity;
    }

    public final void setAppearDuration(long appearDuration) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12963, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, this, appearDuration);
            return;
        }
        this.appearDuration = appearDuration;
    }

    public final void setBaseTranslationDuration(long baseTranslationDuration) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12963, (short) 16);
        if (redirector != null) {
            redirector.redirect((short) 16, this, baseTranslationDuration);
            return;
        }
        this.baseTranslationDuration = baseTranslationDuration;
    }

    public final void setBaseTranslationX(int baseTranslationX) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12963, (short) 24);
        if (redirector != null) {
            redirector.redirect((short) 24, this, baseTranslationX);
            return;
        }
        this.baseTranslationX = baseTranslationX;
    }

    public final void setDisappearDuration(long disappearDuration) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12963, (short) 18);
        if (redirector != null) {
            redirector.redirect((short) 18, this, disappearDuration);
            return;
        }
        this.disappearDuration = disappearDuration;
    }

    public final void setIncreaseElementNum(int increaseElementNum) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12963, (short) 22);
        if (redirector != null) {
            redirector.redirect((short) 22, this, increaseElementNum);
            return;
        }
        this.increaseElementNum = increaseElementNum;
    }

    public final void setIncreasing(boolean increasing) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12963, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, increasing);
            return;
        }
        this.isIncreasing = increasing;
    }

    public final void setMaxElementNum(int maxElementNum) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12963, (short) 20);
        if (redirector != null) {
            redirector.redirect((short) 20, this, maxElementNum);
            return;
        }
        this.maxElementNum = maxElementNum;
    }

    public final void setMaxElementSize(int maxElementSize) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12963, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this, maxElementSize);
            return;
        }
        this.maxElementSize = maxElementSize;
    }

    public final void setMinElementSize(int minElementSize) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12963, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, minElementSize);
            return;
        }
        this.minElementSize = minElementSize;
    }

    public final void setRandomOffsetXPercent(float randomOffsetXPercent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12963, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, new Object[]{this, Float.valueOf(randomOffsetXPercent)});
            return;
        }
        this.randomOffsetXPercent = randomOffsetXPercent;
    }

    public final void setRandomOffsetYPercent(float randomOffsetYPercent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12963, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, new Object[]{this, Float.valueOf(randomOffsetYPercent)});
            return;
        }
        this.randomOffsetYPercent = randomOffsetYPercent;
    }

    public final void setStartPositionPadding(@NotNull StartPositionPadding startPositionPadding) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12963, (short) 28);
        if (redirector != null) {
            redirector.redirect((short) 28, this, startPositionPadding);
            return;
        }
        Intrinsics.checkNotNullParameter(startPositionPadding, "<set-?>");
        this.startPositionPadding = startPositionPadding;
    }

    public final void setVelocity(int velocity) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12963, (short) 26);
        if (redirector != null) {
            redirector.redirect((short) 26, this, velocity);
            return;
        }
        this.velocity = velocity;
    }

    @JvmOverloads
    public AtmosphereView(@NotNull Context context) {
        this(context, null, 0, 6, null);
        Intrinsics.checkNotNullParameter(context, "context");
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12963, (short) 46);
        if (redirector != null) {
            redirector.redirect((short) 46, this, context);
        }
    }

    @JvmOverloads
    public AtmosphereView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
        Intrinsics.checkNotNullParameter(context, "context");
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12963, (short) 45);
        if (redirector != null) {
            redirector.redirect((short) 45, this, context, attributeSet);
        }
    }

    @JvmOverloads
    public AtmosphereView(@NotNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12963, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, new Object[]{this, context, attributeSet, Integer.valueOf(defStyleAttr)});
            return;
        }
        this.currentAnimNum = 5;
        this.positionFs = new ArrayList<>();
        this.animationListeners = new CopyOnWriteArrayList<>();
        this.isIncreasing = true;
        this.randomOffsetXPercent = 0.5f;
        this.randomOffsetYPercent = 0.5f;
        this.minElementSize = 100;
        this.maxElementSize = 150;
        this.appearDuration = 300L;
        this.baseTranslationDuration = 2000L;
        this.disappearDuration = 500L;
        this.maxElementNum = 30;
        this.increaseElementNum = 2;
        this.baseTranslationX = ViewUtils.dp2px(70);
        this.velocity = ViewUtils.dp2px(30);
        this.startPositionPadding = new StartPositionPadding(0, 0, 0, 0, 15, null);
    }

    // Called from the animator listener once an element has finished or was cancelled.
    public static final void handleElementDisappear(AtmosphereView atmosphereView, ImageView imageView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12963, (short) 47);
        if (redirector != null) {
            redirector.redirect((short) 47, atmosphereView, imageView);
            return;
        }
        atmosphereView.onAnimationDisappear(imageView);
    }

    private final AnimatorSet createTranslationAnimatorSet(ImageView target, int size) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12963, (short) 40);
        if (redirector != null) {
            return (AnimatorSet) redirector.redirect((short) 40, this, target, size);
        }
        long duration = this.baseTranslationDuration + ((long) (Math.random() * 1000L));
        float startY = target.getY();
        float speed = this.velocity;
        float millisPerSecond = 1000L;
        // Time needed to reach the top edge; the drift is shortened if that comes first.
        float timeToTop = startY / (speed / millisPerSecond);
        float plannedDuration = duration;
        float endY;
        if (timeToTop < plannedDuration) {
            duration = (long) timeToTop;
            endY = 0.0f;
        } else {
            endY = target.getY() - plannedDuration / millisPerSecond * this.velocity;
        }
        ObjectAnimator translationY = ObjectAnimator.ofFloat(target, "translationY", target.getY(), endY);
        float endX = RangesKt.coerceAtMost(RangesKt.coerceAtLeast(target.getX() + ((float) (Math.random() - 0.5d)) * this.baseTranslationX, 0.0f), getWidth() - size);
        ObjectAnimator translationX = ObjectAnimator.ofFloat(target, "translationX", target.getX(), endX);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(translationY, translationX);
        animatorSet.setDuration(duration);
        return animatorSet;
    }

    private final Rect generationRandomGrid(int elements, StartPositionPadding startPositionPadding) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12963, (short) 37);
        if (redirector != null) {
            return (Rect) redirector.redirect((short) 37, this, elements, startPositionPadding);
        }
        this.positionFs.clear();
        double count = elements;
        int rows = (int) Math.ceil(Math.sqrt(count));
        int columns = (int) Math.ceil(count / rows);
        int width = getWidth() - startPositionPadding.getLeft() - startPositionPadding.getRight();
        int height = getHeight() - startPositionPadding.getTop() - startPositionPadding.getBottom();
        this.cellWidth = width / columns;
        this.cellHeight = height / rows;
        for (int index = 0; index < elements; index++) {
            int row = index / columns;
            int column = index % columns;
            int cellWidth = this.cellWidth;
            int centerX = column * cellWidth + cellWidth / 2 + startPositionPadding.getLeft();
            int cellHeight = this.cellHeight;
            int centerY = row * cellHeight + cellHeight / 2 + startPositionPadding.getTop();
            double randomX = Math.random() - 0.5;
            double factor = 2;
            double offsetX = randomX * factor * this.cellWidth * this.randomOffsetXPercent;
            double offsetY = (Math.random() - 0.5) * factor * this.cellHeight * this.randomOffsetYPercent;
            this.positionFs.add(new PointF((float) (centerX + offsetX), (float) (centerY + offsetY)));
        }
        return new Rect(startPositionPadding.getLeft(), startPositionPadding.getTop(), startPositionPadding.getLeft() + width, startPositionPadding.getTop() + height);
    }

    private final void increaseElementsIfNeeded() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12963, (short) 36);
        if (redirector != null) {
            redirector.redirect((short) 36, this);
            return;
        }
        if (this.isIncreasing) {
            int current = this.currentAnimNum;
            int max = this.maxElementNum;
            if (current < max) {
                this.currentAnimNum = RangesKt.coerceAtMost(current + this.increaseElementNum, max);
            }
        }
    }

    private final void notifyAnimationEnd() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12963, (short) 44);
        if (redirector != null) {
            redirector.redirect((short) 44, this);
            return;
        }
        Iterator<AtomsAnimationListener> it = this.animationListeners.iterator();
        while (it.hasNext()) {
            it.next().onEnd();
        }
    }

    private final void notifyAnimationStart() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12963, (short) 43);
        if (redirector != null) {
            redirector.redirect((short) 43, this);
            return;
        }
        Iterator<AtomsAnimationListener> it = this.animationListeners.iterator();
        while (it.hasNext()) {
            it.next().onStart();
        }
    }

    private final void onAnimationDisappear(ImageView target) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12963, (short) 42);
        if (redirector != null) {
            redirector.redirect((short) 42, this, target);
            return;
        }
        removeView(target);
        if (!isPlaying()) {
            notifyAnimationEnd();
        }
        target.setLayerType(0, null);
    }

    private final void playRandomAnimation(final ImageView target, int size) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12963, (short) 39);
        if (redirector != null) {
            redirector.redirect((short) 39, this, target, size);
            return;
        }
        target.setLayerType(2, null);
        ObjectAnimator fadeInAnim = ObjectAnimator.ofFloat(target, "alpha", 0.0f, 1.0f);
        fadeInAnim.setDuration(this.appearDuration);
        ObjectAnimator fadeOutAnim = ObjectAnimator.ofFloat(target, "alpha", 1.0f, 0.0f);
        fadeOutAnim.setDuration(this.disappearDuration);
        AnimatorSet transAnimSet = createTranslationAnimatorSet(target, size);
        playSequentially(fadeInAnim, transAnimSet, fadeOutAnim, target);
    }

    private final void playSequentially(ObjectAnimator fadeInAnim, AnimatorSet transAnimSet, ObjectAnimator fadeOutAnim, final ImageView target) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12963, (short) 41);
        if (redirector != null) {
            redirector.redirect((short) 41, this, fadeInAnim, transAnimSet, fadeOutAnim, target);
            return;
        }
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playSequentially(fadeInAnim, transAnimSet, fadeOutAnim);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            {
                IPatchRedirector listenerRedirector = PatchRedirectCenter.getRedirector(12962, (short) 1);
                if (listenerRedirector != null) {
                    listenerRedirector.redirect((short) 1, this, AtmosphereView.this, target);
                }
            }

            @Override
            public void onAnimationCancel(@NotNull Animator animation) {
                IPatchRedirector listenerRedirector = PatchRedirectCenter.getRedirector(12962, (short) 3);
                if (listenerRedirector != null) {
                    listenerRedirector.redirect((short) 3, this, animation);
                    return;
                }
                Intrinsics.checkNotNullParameter(animation, "animation");
                AtmosphereView.handleElementDisappear(AtmosphereView.this, target);
            }

            @Override
            public void onAnimationEnd(@NotNull Animator animation) {
                IPatchRedirector listenerRedirector = PatchRedirectCenter.getRedirector(12962, (short) 2);
                if (listenerRedirector != null) {
                    listenerRedirector.redirect((short) 2, this, animation);
                    return;
                }
                Intrinsics.checkNotNullParameter(animation, "animation");
                AtmosphereView.handleElementDisappear(AtmosphereView.this, target);
            }
        });
        animatorSet.start();
    }

    private final void startPlayEachElement(WeightedRandomSelector<AtmosphereAnimationAttribute> elementSelector, PointF pointF, Rect rect) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12963, (short) 38);
        if (redirector != null) {
            redirector.redirect((short) 38, this, elementSelector, pointF, rect);
            return;
        }
        AtmosphereAnimationAttribute select = elementSelector.select();
        double random = Math.random();
        int maxSize = this.maxElementSize;
        int minSize = this.minElementSize;
        double elementSize = (random * (maxSize - minSize)) + minSize;
        ImageView imageView = new ImageView(getContext());
        imageView.setImageResource(select.getResId());
        int size = (int) elementSize;
        imageView.setLayoutParams(new FrameLayout.LayoutParams(size, size));
        float clampedX = RangesKt.coerceAtMost(RangesKt.coerceAtLeast(pointF.x, rect.left), rect.right - (float) elementSize);
        float clampedY = RangesKt.coerceAtMost(RangesKt.coerceAtLeast(pointF.y, rect.top), rect.bottom - (float) elementSize);
        imageView.setX(clampedX);
        imageView.setY(clampedY);
        addView(imageView);
        playRandomAnimation(imageView, size);
    }

    public final void addListener(@NotNull AtomsAnimationListener listener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12963, (short) 33);
        if (redirector != null) {
            redirector.redirect((short) 33, this, listener);
            return;
        }
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.animationListeners.add(listener);
    }

    public final void load(@NotNull List<AtmosphereAnimationAttribute> attrs) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12963, (short) 30);
        if (redirector != null) {
            redirector.redirect((short) 30, this, attrs);
            return;
        }
        Intrinsics.checkNotNullParameter(attrs, "attrs");
        int collectionSizeOrDefault = CollectionsKt.collectionSizeOrDefault(attrs, 10);
        ArrayList arrayList = new ArrayList(collectionSizeOrDefault);
        Iterator<AtmosphereAnimationAttribute> it = attrs.iterator();
        while (it.hasNext()) {
            arrayList.add(it.next().getWeight());
        }
        this.elementSelector = new WeightedRandomSelector<>(attrs, arrayList);
    }

    public final void release() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12963, (short) 32);
        if (redirector != null) {
            redirector.redirect((short) 32, this);
            return;
        }
        removeAllViews();
    }

    public final void removeListener(@NotNull AtomsAnimationListener listener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12963, (short) 34);
        if (redirector != null) {
            redirector.redirect((short) 34, this, listener);
            return;
        }
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.animationListeners.remove(listener);
    }

    public final void start() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12963, (short) 35);
        if (redirector != null) {
            redirector.redirect((short) 35, this);
            return;
        }
        final Rect generationRandomGrid = generationRandomGrid(this.currentAnimNum, this.startPositionPadding);
        final WeightedRandomSelector<AtmosphereAnimationAttribute> weightedRandomSelector = this.elementSelector;
        if (weightedRandomSelector == null) {
            return;
        }
        if (!isPlaying()) {
            notifyAnimationStart();
        }
        Iterator<PointF> it = this.positionFs.iterator();
        while (it.hasNext()) {
            startPlayEachElement(weightedRandomSelector, it.next(), generationRandomGrid);
        }
        increaseElementsIfNeeded();
    }

    public final void stop() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12963, (short) 31);
        if (redirector != null) {
            redirector.redirect((short) 31, this);
            return;
        }
        removeAllViews();
        notifyAnimationEnd();
    }

    public static final class StartPositionPadding {
        public int bottom;
        public int left;
        public int right;
        public int top;

        public StartPositionPadding() {
            this(0, 0, 0, 0, 15, null);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12961, (short) 16);
            if (redirector != null) {
                redirector.redirect((short) 16, this);
            }
        }

        public static StartPositionPadding copy$default(StartPositionPadding startPositionPadding, int left, int top, int right, int bottom, int mask, Object marker) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12961, (short) 12);
            if (redirector != null) {
                return (StartPositionPadding) redirector.redirect((short) 12, startPositionPadding, Integer.valueOf(left), Integer.valueOf(top),
                        Integer.valueOf(right), Integer.valueOf(bottom), Integer.valueOf(mask), marker);
            }
            if ((mask & 1) != 0) {
                left = startPositionPadding.left;
            }
            if ((mask & 2) != 0) {
                top = startPositionPadding.top;
            }
            if ((mask & 4) != 0) {
                right = startPositionPadding.right;
            }
            if ((mask & 8) != 0) {
                bottom = startPositionPadding.bottom;
            }
            return startPositionPadding.copy(left, top, right, bottom);
        }

        public final int component1() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12961, (short) 7);
            if (redirector != null) {
                return (Integer) redirector.redirect((short) 7, this);
            }
            return this.left;
        }

        public final int component2() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12961, (short) 8);
            if (redirector != null) {
                return (Integer) redirector.redirect((short) 8, this);
            }
            return this.top;
        }

        public final int component3() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12961, (short) 9);
            if (redirector != null) {
                return (Integer) redirector.redirect((short) 9, this);
            }
            return this.right;
        }

        public final int component4() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12961, (short) 10);
            if (redirector != null) {
                return (Integer) redirector.redirect((short) 10, this);
            }
            return this.bottom;
        }

        @NotNull
        public final StartPositionPadding copy(int left, int top, int right, int bottom) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12961, (short) 11);
            if (redirector != null) {
                return (StartPositionPadding) redirector.redirect((short) 11, this, Integer.valueOf(left), Integer.valueOf(top),
                        Integer.valueOf(right), Integer.valueOf(bottom));
            }
            return new StartPositionPadding(left, top, right, bottom);
        }

        @Override
        public boolean equals(@Nullable Object other) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12961, (short) 15);
            if (redirector != null) {
                return (Boolean) redirector.redirect((short) 15, this, other);
            }
            if (this == other) {
                return true;
            }
            if (!(other instanceof StartPositionPadding)) {
                return false;
            }
            StartPositionPadding startPositionPadding = (StartPositionPadding) other;
            if (this.left == startPositionPadding.left && this.top == startPositionPadding.top && this.right == startPositionPadding.right && this.bottom == startPositionPadding.bottom) {
                return true;
            }
            return false;
        }

        public final int getBottom() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12961, (short) 6);
            if (redirector != null) {
                return (Integer) redirector.redirect((short) 6, this);
            }
            return this.bottom;
        }

        public final int getLeft() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12961, (short) 3);
            if (redirector != null) {
                return (Integer) redirector.redirect((short) 3, this);
            }
            return this.left;
        }

        public final int getRight() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12961, (short) 5);
            if (redirector != null) {
                return (Integer) redirector.redirect((short) 5, this);
            }
            return this.right;
        }

        public final int getTop() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12961, (short) 4);
            if (redirector != null) {
                return (Integer) redirector.redirect((short) 4, this);
            }
            return this.top;
        }

        @Override
        public int hashCode() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12961, (short) 14);
            if (redirector != null) {
                return (Integer) redirector.redirect((short) 14, this);
            }
            return (((((this.left * 31) + this.top) * 31) + this.right) * 31) + this.bottom;
        }

        @Override
        @NotNull
        public String toString() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12961, (short) 13);
            if (redirector != null) {
                return (String) redirector.redirect((short) 13, this);
            }
            return "StartPositionPadding(left=" + this.left + ", top=" + this.top + ", right=" + this.right + ", bottom=" + this.bottom + ")";
        }

        public StartPositionPadding(int left, int top, int right, int bottom) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12961, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, Integer.valueOf(left), Integer.valueOf(top), Integer.valueOf(right),
                        Integer.valueOf(bottom));
                return;
            }
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }

        public StartPositionPadding(int left, int top, int right, int bottom, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? 0 : left, (mask & 2) != 0 ? 0 : top, (mask & 4) != 0 ? 0 : right, (mask & 8) != 0 ? 0 : bottom);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12961, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, Integer.valueOf(left), Integer.valueOf(top), Integer.valueOf(right),
                        Integer.valueOf(bottom), Integer.valueOf(mask), marker);
            }
        }
    }
}
