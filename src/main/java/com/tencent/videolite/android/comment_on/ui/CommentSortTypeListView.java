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

import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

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
