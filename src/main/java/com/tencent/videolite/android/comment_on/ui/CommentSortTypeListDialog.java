package com.tencent.videolite.android.comment_on.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.module.videoreport.inject.fragment.FragmentCollector;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.comment_on.data.CommentListSortType;

import java.util.Map;

import app.commentsort.CommentSortListener;
import app.comment2.CommentSortReporter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CommentSortTypeListDialog extends DialogFragment {
    @NotNull
    public static final Companion Companion;
    public static final int LAYOUT_RES;
    @Nullable
    public Guideline glTop;
    public int glTopPx;
    public boolean mAdding;
    @Nullable
    public OnDismissListener onDismissListener;
    @Nullable
    public CommentSortListener onSortTypeChangedCallback;
    @Nullable
    public Map<String, Object> reportParams;
    @Nullable
    public CommentListSortType sortType;
    @Nullable
    public CommentSortTypeListView typeListView;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6426, (short) 26);
        if (redirector != null) {
            redirector.redirect((short) 26);
            Companion = null;
            LAYOUT_RES = 0;
        } else {
            Companion = new Companion((DefaultConstructorMarker) null);
            LAYOUT_RES = R.layout.comment_list_sort_type_dialog;
        }
    }

    public CommentSortTypeListDialog() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6426, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public final int getGlTopPx() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6426, (short) 8);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 8, this);
        }
        return this.glTopPx;
    }

    public final void setGlTopPx(int glTopPx) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6426, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, glTopPx);
            return;
        }
        this.glTopPx = glTopPx;
    }

    @Nullable
    public final CommentSortListener getOnSortTypeChangedCallback() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6426, (short) 2);
        if (redirector != null) {
            return (CommentSortListener) redirector.redirect((short) 2, this);
        }
        return this.onSortTypeChangedCallback;
    }

    public final void setOnSortTypeChangedCallback(@Nullable CommentSortListener commentSortListener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6426, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, commentSortListener);
            return;
        }
        this.onSortTypeChangedCallback = commentSortListener;
    }

    @Nullable
    public final CommentListSortType getSortType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6426, (short) 4);
        if (redirector != null) {
            return (CommentListSortType) redirector.redirect((short) 4, this);
        }
        return this.sortType;
    }

    public final void setSortType(@Nullable CommentListSortType commentListSortType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6426, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, commentListSortType);
            return;
        }
        this.sortType = commentListSortType;
    }

    @Nullable
    public final OnDismissListener getOnDismissListener() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6426, (short) 6);
        if (redirector != null) {
            return (OnDismissListener) redirector.redirect((short) 6, this);
        }
        return this.onDismissListener;
    }

    public final void setOnDismissListener(@Nullable OnDismissListener onDismissListener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6426, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, onDismissListener);
            return;
        }
        this.onDismissListener = onDismissListener;
    }

    @Nullable
    public final Map<String, Object> getReportParams() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6426, (short) 10);
        if (redirector != null) {
            return (Map) redirector.redirect((short) 10, this);
        }
        return this.reportParams;
    }

    public final void setReportParams(@Nullable Map<String, Object> map) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6426, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this, map);
            return;
        }
        this.reportParams = map;
    }

    /* Dismisses the dialog when its root view is clicked. */
    public static final void onRootViewClicked(CommentSortTypeListDialog commentSortTypeListDialog, View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6426, (short) 25);
        if (redirector != null) {
            redirector.redirect((short) 25, commentSortTypeListDialog, view);
            return;
        }
        commentSortTypeListDialog.dismiss();
        EventCollector.getInstance().onViewClicked(view);
    }

    public interface OnDismissListener {
        void onDismiss();
    }

    private final void bindViews(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6426, (short) 16);
        if (redirector != null) {
            redirector.redirect((short) 16, this, view);
            return;
        }
        view.setOnClickListener(clicked -> onRootViewClicked(this, clicked));
        this.typeListView = (CommentSortTypeListView) view.findViewById(R.id.comment_sort_type_view);
        this.glTop = (Guideline) view.findViewById(R.id.gl_top);
    }

    private final void initTypeListView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6426, (short) 19);
        if (redirector != null) {
            redirector.redirect((short) 19, this);
            return;
        }
        CommentSortTypeListView commentSortTypeListView = this.typeListView;
        if (commentSortTypeListView != null) {
            commentSortTypeListView.setOnSortTypeChangedCallback(new CommentSortListener() {
                {
                    IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(6425, (short) 1);
                    if (initRedirector != null) {
                        initRedirector.redirect((short) 1, this, CommentSortTypeListDialog.this);
                    }
                }

                @Override
                public void onSortTypeChanged(@NotNull CommentListSortType type) {
                    IPatchRedirector changeRedirector = PatchRedirectCenter.getRedirector(6425, (short) 2);
                    if (changeRedirector != null) {
                        changeRedirector.redirect((short) 2, this, type);
                        return;
                    }
                    CommentSortListener callback = CommentSortTypeListDialog.this.getOnSortTypeChangedCallback();
                    if (callback != null) {
                        callback.onSortTypeChanged(type);
                    }
                    CommentSortReporter.reportCommentSortSelection(type, CommentSortTypeListDialog.this.getReportParams());
                    CommentSortTypeListDialog.this.dismiss();
                }
            });
            CommentListSortType commentListSortType = getSortType();
            if (commentListSortType == null) {
                commentListSortType = CommentListSortType.TIME;
            }
            commentSortTypeListView.setSortType(commentListSortType);
            UIHelper.setRoundRectOutline(commentSortTypeListView, AppUtils.dip2px(12.0f));
            Guideline guideline = this.glTop;
            if (guideline != null) {
                guideline.setGuidelineBegin(getGlTopPx());
            }
        }
    }

    public void _$_clearFindViewByIdCache() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6426, (short) 24);
        if (redirector != null) {
            redirector.redirect((short) 24, this);
        }
    }

    @Override
    public void dismiss() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6426, (short) 22);
        if (redirector != null) {
            redirector.redirect((short) 22, this);
            return;
        }
        this.mAdding = false;
        if (getFragmentManager() != null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onConfigurationChanged(@NotNull Configuration configuration) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6426, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, this, configuration);
            return;
        }
        Intrinsics.checkNotNullParameter(configuration, "newConfig");
        super.onConfigurationChanged(configuration);
        dismissAllowingStateLoss();
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6426, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this, bundle);
            return;
        }
        super.onCreate(bundle);
        setStyle(2, R.style.TransParentDialog);
    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6426, (short) 13);
        if (redirector != null) {
            return (View) redirector.redirect((short) 13, this, layoutInflater, viewGroup, bundle);
        }
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(LAYOUT_RES, viewGroup, false);
        FragmentCollector.onAndroidXFragmentViewCreated(this, inflate);
        return inflate;
    }

    @Override
    public void onDestroy() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6426, (short) 20);
        if (redirector != null) {
            redirector.redirect((short) 20, this);
            return;
        }
        super.onDestroy();
        this.onSortTypeChangedCallback = null;
    }

    @Override
    public void onDestroyView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6426, (short) 21);
        if (redirector != null) {
            redirector.redirect((short) 21, this);
            return;
        }
        super.onDestroyView();
        this.mAdding = false;
    }

    @Override
    public void onDismiss(@NotNull DialogInterface dialogInterface) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6426, (short) 23);
        if (redirector != null) {
            redirector.redirect((short) 23, this, dialogInterface);
            return;
        }
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        super.onDismiss(dialogInterface);
        OnDismissListener listener = this.onDismissListener;
        if (listener != null) {
            listener.onDismiss();
        }
    }

    @Override
    public void onStart() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6426, (short) 17);
        if (redirector != null) {
            redirector.redirect((short) 17, this);
            return;
        }
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(0));
                window.setLayout(-1, -1);
                window.getDecorView().setSystemUiVisibility(1024);
                window.setStatusBarColor(0);
                return;
            }
            return;
        }
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6426, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, this, view, bundle);
            return;
        }
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        bindViews(view);
        initTypeListView();
    }

    @Override
    public void show(@NotNull FragmentManager fragmentManager, @Nullable String str) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6426, (short) 18);
        if (redirector != null) {
            redirector.redirect((short) 18, this, fragmentManager, str);
            return;
        }
        Intrinsics.checkNotNullParameter(fragmentManager, "manager");
        if (!fragmentManager.isStateSaved() && !isAdded() && !this.mAdding) {
            FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
            Intrinsics.checkNotNullExpressionValue(beginTransaction, "manager.beginTransaction()");
            beginTransaction.add(this, str);
            this.mAdding = true;
            beginTransaction.commitAllowingStateLoss();
        }
    }

    public static final class Companion {
        public Companion() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6423, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6423, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, marker);
            }
        }
    }
}
