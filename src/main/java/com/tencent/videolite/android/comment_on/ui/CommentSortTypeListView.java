package com.tencent.videolite.android.comment_on.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.comment_on.data.CommentListSortType;

import app.gesture.TextViewHelper;
import app.commentsort.CommentSortListener;

import kotlin.Metadata;
import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(d1 = {"\0D\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\t\u0018\0  2\u00020\u0001:\u0001 B%\b\u0007\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\n\b\u0002\u0010\u0004\u001a\u0004\u0018\u00010\u0005\u0012\b\b\u0002\u0010\u0006\u001a\u00020\u0007\u00a2\u0006\u0002\u0010\bJ\b\u0010\u0014\u001a\u00020\u0015H\u0002J\u0010\u0010\u0016\u001a\u00020\u00152\u0006\u0010\u0017\u001a\u00020\u0018H\u0002J\u0010\u0010\u0019\u001a\u00020\u00152\u0006\u0010\u0017\u001a\u00020\u0018H\u0002J\u0010\u0010\u001a\u001a\u00020\u00152\u0006\u0010\u001b\u001a\u00020\u0012H\u0002J\u000e\u0010\u001c\u001a\u00020\u00152\u0006\u0010\u001d\u001a\u00020\u0010J\u0010\u0010\u001e\u001a\u00020\u00152\u0006\u0010\u001b\u001a\u00020\u0012H\u0002J\b\u0010\u001f\u001a\u00020\u0015H\u0002R\u001c\u0010\t\u001a\u0004\u0018\u00010\nX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u000b\u0010\f\"\u0004\b\r\u0010\u000eR\u000e\u0010\u000f\u001a\u00020\u0010X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0011\u001a\u00020\u0012X\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u0013\u001a\u00020\u0012X\u0082.\u00a2\u0006\u0002\n\0\u00a8\u0006!"}, d2 = {"Lcom/tencent/videolite/android/comment_on/ui/CommentSortTypeListView;", "Landroidx/constraintlayout/widget/ConstraintLayout;", "context", "Landroid/content/Context;", "attrs", "Landroid/util/AttributeSet;", "defStyleAttr", "", "(Landroid/content/Context;Landroid/util/AttributeSet;I)V", "onSortTypeChangedCallback", "Lcom/tencent/videolite/android/comment_on/ui/OnSortTypeChangedCallback;", "getOnSortTypeChangedCallback", "()Lcom/tencent/videolite/android/comment_on/ui/OnSortTypeChangedCallback;", "setOnSortTypeChangedCallback", "(Lcom/tencent/videolite/android/comment_on/ui/OnSortTypeChangedCallback;)V", "sortType", "Lcom/tencent/videolite/android/comment_on/data/CommentListSortType;", "tvSortByHot", "Landroid/widget/TextView;", "tvSortByTime", "bindViews", "", "onHotSortClick", "v", "Landroid/view/View;", "onTimeSortClick", "setSelectedStyle", "tv", "setSortType", "type", "setUnselectedStyle", "viewSettings", "Companion", "framework_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
public final class CommentSortTypeListView extends ConstraintLayout {

    @NotNull
    public static final Companion Companion;
    public static final int LAYOUT_RES;
    @Nullable
    public CommentSortListener onSortTypeChangedCallback;
    @NotNull
    public CommentListSortType sortType;

    public TextView tvSortByTime;

    public TextView tvSortByHot;

    // Every member first asks the hotfix center whether a patch replaces its body.
    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6429, (short) 17);
        if (redirector != null) {
            redirector.redirect((short) 17);
            Companion = null;
            LAYOUT_RES = 0;
        } else {
            Companion = new Companion(null);
            LAYOUT_RES = R.layout.comment_sort_type_list_view;
        }
    }

    @JvmOverloads
    public CommentSortTypeListView(@NotNull Context context) {
        this(context, null, 0, 6, null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6429, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, this, context);
        }
    }

    @JvmOverloads
    public CommentSortTypeListView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6429, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this, context, attributeSet);
        }
    }

    @JvmOverloads
    public CommentSortTypeListView(@NotNull Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkNotNullParameter(context, "context");
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6429, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, new Object[]{this, context, attributeSet, Integer.valueOf(i)});
            return;
        }
        this.sortType = CommentListSortType.TIME;
        ViewGroup.inflate(context, LAYOUT_RES, this);
        bindViews();
        viewSettings();
    }

    private final void viewSettings() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6429, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this);
            return;
        }
        TextView textView = this.tvSortByTime;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvSortByTime");
            textView = null;
        }
        textView.setOnClickListener(v -> {
            IPatchRedirector clickRedirector = PatchRedirectCenter.getRedirector(6429, (short) 15);
            if (clickRedirector != null) {
                clickRedirector.redirect((short) 15, this, v);
                return;
            }
            onTimeSortClick(v);
            EventCollector.getInstance().onViewClicked(v);
        });
        TextView textView2 = this.tvSortByHot;
        if (textView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvSortByHot");
            textView2 = null;
        }
        textView2.setOnClickListener(v -> {
            IPatchRedirector clickRedirector = PatchRedirectCenter.getRedirector(6429, (short) 16);
            if (clickRedirector != null) {
                clickRedirector.redirect((short) 16, this, v);
                return;
            }
            onHotSortClick(v);
            EventCollector.getInstance().onViewClicked(v);
        });
    }

    @Nullable
    public final CommentSortListener getOnSortTypeChangedCallback() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6429, (short) 3);
        if (redirector != null) {
            return (CommentSortListener) redirector.redirect((short) 3, this);
        }
        return this.onSortTypeChangedCallback;
    }

    public final void setOnSortTypeChangedCallback(@Nullable CommentSortListener callback) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6429, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, callback);
            return;
        }
        this.onSortTypeChangedCallback = callback;
    }

    private final void bindViews() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6429, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        View findViewById = findViewById(R.id.tv_sort_by_time);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.tv_sort_by_time)");
        this.tvSortByTime = (TextView) findViewById;
        View findViewById2 = findViewById(R.id.tv_sort_by_hot);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.tv_sort_by_hot)");
        this.tvSortByHot = (TextView) findViewById2;
    }

    public final void setSortType(@NotNull CommentListSortType commentListSortType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6429, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, commentListSortType);
            return;
        }
        Intrinsics.checkNotNullParameter(commentListSortType, "type");
        this.sortType = commentListSortType;
        TextView textView = null;
        switch (commentListSortType) {
            case TIME:
                TextView textView2 = this.tvSortByTime;
                if (textView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvSortByTime");
                    textView2 = null;
                }
                setSelectedStyle(textView2);
                TextView textView3 = this.tvSortByHot;
                if (textView3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvSortByHot");
                } else {
                    textView = textView3;
                }
                setUnselectedStyle(textView);
                return;
            case HOT:
                TextView textView4 = this.tvSortByHot;
                if (textView4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvSortByHot");
                    textView4 = null;
                }
                setSelectedStyle(textView4);
                TextView textView5 = this.tvSortByTime;
                if (textView5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvSortByTime");
                } else {
                    textView = textView5;
                }
                setUnselectedStyle(textView);
                return;
            default:
                return;
        }
    }

    public void _$_clearFindViewByIdCache() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6429, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this);
        }
    }

    private final void setSelectedStyle(TextView textView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6429, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, textView);
            return;
        }
        TextViewHelper.setBoldStyle(textView, true);
        TextViewHelper.setTextColorSafe(textView, getContext().getResources().getColor(R.color.color_d7000f));
    }

    private final void setUnselectedStyle(TextView textView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6429, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this, textView);
            return;
        }
        TextViewHelper.setBoldStyle(textView, false);
        TextViewHelper.setTextColorSafe(textView, getContext().getResources().getColor(R.color.color_1d1b28));
    }

    private final void onHotSortClick(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6429, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, view);
            return;
        }
        CommentSortListener callback = this.onSortTypeChangedCallback;
        if (callback != null) {
            callback.onSortTypeChanged(CommentListSortType.HOT);
        }
    }

    private final void onTimeSortClick(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6429, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, view);
            return;
        }
        CommentSortListener callback = this.onSortTypeChangedCallback;
        if (callback != null) {
            callback.onSortTypeChanged(CommentListSortType.TIME);
        }
    }

    public CommentSortTypeListView(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker marker) {
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6429, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attributeSet, Integer.valueOf(i), Integer.valueOf(i2), marker);
        }
    }

    public static final class Companion {
        public Companion() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6427, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6427, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, marker);
            }
        }
    }
}
