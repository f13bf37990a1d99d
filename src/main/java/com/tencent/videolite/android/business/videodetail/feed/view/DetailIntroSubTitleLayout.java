package com.tencent.videolite.android.business.videodetail.feed.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.HashSet;
import java.util.Set;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

@Metadata(d1 = "\0>\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0010\u000b\n\u0002\b\u0002\n\u0002\u0010#\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\f\u0018\0 \u001e2\u00020\u0001:\u0001\u001eB\u000f\b\u0016\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004B\u0017\b\u0016\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0005\u001a\u00020\u0006\u00a2\u0006\u0002\u0010\u0007B\u001f\b\u0016\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0005\u001a\u00020\u0006\u0012\u0006\u0010\b\u001a\u00020\t\u00a2\u0006\u0002\u0010\nJ\u0010\u0010\u0012\u001a\u00020\u00132\u0006\u0010\u0014\u001a\u00020\u0010H\u0016J0\u0010\u0015\u001a\u00020\u00132\u0006\u0010\u0016\u001a\u00020\f2\u0006\u0010\u0017\u001a\u00020\t2\u0006\u0010\u0018\u001a\u00020\t2\u0006\u0010\u0019\u001a\u00020\t2\u0006\u0010\u001a\u001a\u00020\tH\u0014J\u0018\u0010\u001b\u001a\u00020\u00132\u0006\u0010\u001c\u001a\u00020\t2\u0006\u0010\u001d\u001a\u00020\tH\u0014R\u000e\u0010\u000b\u001a\u00020\fX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\r\u001a\u00020\tX\u0082D\u00a2\u0006\u0002\n\0R\u0014\u0010\u000e\u001a\b\u0012\u0004\u0012\u00020\u00100\u000fX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0011\u001a\u00020\tX\u0082D\u00a2\u0006\u0002\n\0\u00a8\u0006\u001f", d2 = {"Lcom/tencent/videolite/android/business/videodetail/feed/view/DetailIntroSubTitleLayout;", "Landroid/widget/LinearLayout;", "context", "Landroid/content/Context;", "(Landroid/content/Context;)V", "attrs", "Landroid/util/AttributeSet;", "(Landroid/content/Context;Landroid/util/AttributeSet;)V", "defStyleAttr", "", "(Landroid/content/Context;Landroid/util/AttributeSet;I)V", "hasHandleTailView", "", "horizontalSpacing", "tailViewSet", "", "Landroid/view/View;", "verticalSpacing", "addView", "", "child", "onLayout", "changed", "l", "t", "r", "b", "onMeasure", "widthMeasureSpec", "heightMeasureSpec", "Companion", "framework_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
public final class DetailIntroSubTitleLayout extends LinearLayout {
    @NotNull
    public Set<View> tailViewSet;
    public int verticalSpacing;
    public int horizontalSpacing;
    @NotNull
    public static final String TAG = "DetailIntroSubTitleLayout";
    @NotNull
    public static final Companion Companion;
    public boolean hasHandleTailView;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5457, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8);
            Companion = null;
        } else {
            Companion = new Companion(null);
        }
    }

    @Override
    public void addView(@NotNull View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5457, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, view);
            return;
        }
        Intrinsics.checkNotNullParameter(view, "child");
        this.hasHandleTailView = false;
        super.addView(view);
    }


    @Override
    public void onMeasure(int i, int i2) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5457, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, Integer.valueOf(i), Integer.valueOf(i2)});
            return;
        }
        measureChildren(i, i2);
        int size = View.MeasureSpec.getSize(i);
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int i3 = 0;
        int childCount = getChildCount();
        if (childCount > 0) {
            while (true) {
                View childAt = getChildAt(i3);
                int i4 = i3 + 1;
                paddingTop = Math.max(paddingTop, childAt.getMeasuredHeight() + getPaddingTop());
                if (childAt.getMeasuredWidth() + paddingLeft + getPaddingRight() > size) {
                    paddingTop += childAt.getMeasuredHeight() + this.verticalSpacing;
                    paddingLeft = getPaddingLeft();
                }
                paddingLeft += childAt.getMeasuredWidth() + this.horizontalSpacing;
                if (i4 >= childCount) {
                    break;
                }
                i3 = i4;
            }
        }
        setMeasuredDimension(size, paddingTop + getPaddingBottom());
    }

    @Override
    public void onLayout(boolean z, int i, int i2, int i3, int i4) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5457, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, Boolean.valueOf(z), Integer.valueOf(i), Integer.valueOf(i2),
                    Integer.valueOf(i3), Integer.valueOf(i4));
            return;
        }
        int i5 = i3 - i;
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int i6 = 0;
        int childCount = getChildCount();
        if (childCount > 0) {
            while (true) {
                View childAt = getChildAt(i6);
                int i7 = i6 + 1;
                if (childAt.getVisibility() != 8) {
                    if (childAt.getMeasuredWidth() + paddingLeft + getPaddingRight() > i5) {
                        // 换行时记录上一行末尾的 view
                        if (!this.hasHandleTailView && i6 > 0) {
                            Set<View> set = this.tailViewSet;
                            View childAt2 = getChildAt(i6 - 1);
                            Intrinsics.checkNotNullExpressionValue(childAt2, "getChildAt(i - 1)");
                            set.add(childAt2);
                        }
                        paddingTop += childAt.getMeasuredHeight() + this.verticalSpacing;
                        paddingLeft = getPaddingLeft();
                    }
                    childAt.layout(paddingLeft, paddingTop, childAt.getMeasuredWidth() + paddingLeft, childAt.getMeasuredHeight() + paddingTop);
                    paddingLeft += childAt.getMeasuredWidth() + this.horizontalSpacing;
                }
                if (i7 >= childCount) {
                    break;
                }
                i6 = i7;
            }
        }
        // 行末的 view 不显示分隔点
        for (View view : this.tailViewSet) {
            this.hasHandleTailView = true;
            if (view instanceof DetailIntroSubTitleView) {
                ((DetailIntroSubTitleView) view).setSpotVisibility(8);
            }
        }
    }

    public void resetLayout() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5457, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this);
        }
    }

    public static final class Companion {
        public Companion() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5456, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }

        public Companion( DefaultConstructorMarker introSubTitleLayout) {
            this();
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5456, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, introSubTitleLayout);
            }
        }
    }


    public DetailIntroSubTitleLayout(@NotNull Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5457, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
            return;
        }
        this.tailViewSet = new HashSet<>();
        this.verticalSpacing = 10;
        this.horizontalSpacing = 5;
    }

    public DetailIntroSubTitleLayout(@NotNull Context context, @NotNull AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attrs");
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5457, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attributeSet);
            return;
        }
        this.tailViewSet = new HashSet<>();
        this.verticalSpacing = 10;
        this.horizontalSpacing = 5;
    }

    public DetailIntroSubTitleLayout(@NotNull Context context, @NotNull AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attrs");
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5457, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attributeSet, Integer.valueOf(i)});
            return;
        }
        this.tailViewSet = new HashSet<>();
        this.verticalSpacing = 10;
        this.horizontalSpacing = 5;
    }
}
