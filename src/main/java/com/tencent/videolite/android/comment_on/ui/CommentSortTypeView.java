package com.tencent.videolite.android.comment_on.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.comment_on.data.CommentListSortType;

import java.util.LinkedHashMap;
import java.util.Map;

import app.commentsort.CommentSortListener;
import app.comment.request.CommentSortHelper;
import app.comment2.CommentSortReporter;

import kotlin.Unit;
import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CommentSortTypeView extends ConstraintLayout {
    public static final float MARGIN_BETWEEN_BUTTON_AND_DIALOG_DP = 12.0f;
    @NotNull
    public static Companion Companion;
    public static int LAYOUT_RES;
    @NotNull
    public CommentListSortType sortType;
    @Nullable
    public CommentSortTypeListDialog dialog;
    public ImageView ivSortType;
    public TextView tvSortType;
    @Nullable
    public CommentSortListener onSortTypeChangedCallback;
    @NotNull
    public Map<String, Object> reportParams;
    @NotNull
    public CommentSortTypeListDialog.OnDismissListener onDismissListener;
    @NotNull
    public CommentSortListener onDialogSortCallback;

    static {
        // A hotfix patch, when present, takes over the method body.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6433, (short) 20);
        if (redirector != null) {
            redirector.redirect((short) 20);
        } else {
            Companion = new Companion(null);
            LAYOUT_RES = R.layout.comment_sort_type_view;
        }
    }

    public static final class Companion {
        public Companion() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6430, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6430, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, marker);
            }
        }
    }

    public static final ImageView access$getIvSortType$p(CommentSortTypeView view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6433, (short) 17);
        if (redirector != null) {
            return (ImageView) redirector.redirect((short) 17, view);
        }
        return view.ivSortType;
    }

    public static final void access$onSortTypeChanged(CommentSortTypeView view, CommentListSortType type) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6433, (short) 19);
        if (redirector != null) {
            redirector.redirect((short) 19, view, type);
            return;
        }
        view.onSortTypeChanged(type);
    }

    public static final void access$setDialog$p(CommentSortTypeView view, CommentSortTypeListDialog dialog) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6433, (short) 18);
        if (redirector != null) {
            redirector.redirect((short) 18, view, dialog);
            return;
        }
        view.dialog = dialog;
    }

    @JvmOverloads
    public CommentSortTypeView(@NotNull Context context) {
        this(context, null, 0, 6, null);
        Intrinsics.checkNotNullParameter(context, "context");
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6433, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, this, context);
        }
    }

    @JvmOverloads
    public CommentSortTypeView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
        Intrinsics.checkNotNullParameter(context, "context");
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6433, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, this, context, attributeSet);
        }
    }

    public CommentSortTypeView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6433, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attributeSet, Integer.valueOf(defStyleAttr), Integer.valueOf(mask), marker);
        }
    }

    @JvmOverloads
    public CommentSortTypeView(@NotNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6433, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, new Object[]{this, context, attributeSet, Integer.valueOf(defStyleAttr)});
            return;
        }
        sortType = CommentListSortType.TIME;
        reportParams = new LinkedHashMap<>();
        onDismissListener = new CommentSortTypeListDialog.OnDismissListener() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(6432, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, CommentSortTypeView.this);
                }
            }

            @Override
            public void onDismiss() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6432, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this);
                    return;
                }
                ImageView imageView = CommentSortTypeView.access$getIvSortType$p(CommentSortTypeView.this);
                if (imageView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ivSortType");
                    imageView = null;
                }
                imageView.setImageResource(R.drawable.icon_comment_sort_type_down);
                CommentSortTypeView.access$setDialog$p(CommentSortTypeView.this, null);
            }
        };
        onDialogSortCallback = new CommentSortListener() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(6431, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, CommentSortTypeView.this);
                }
            }

            @Override
            public void onSortTypeChanged(@NotNull CommentListSortType sortType) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6431, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, sortType);
                    return;
                }
                Intrinsics.checkNotNullParameter(sortType, "sortType");
                CommentSortTypeView.access$onSortTypeChanged(CommentSortTypeView.this, sortType);
            }
        };
        ViewGroup.inflate(context, LAYOUT_RES, this);
        bindViews();
        viewSettings();
    }

    private final void bindViews() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6433, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this);
            return;
        }
        View sortTypeText = findViewById(R.id.tv_sort_type);
        Intrinsics.checkNotNullExpressionValue(sortTypeText, "findViewById(R.id.tv_sort_type)");
        this.tvSortType = (TextView) sortTypeText;
        View sortTypeIcon = findViewById(R.id.iv_sort_type);
        Intrinsics.checkNotNullExpressionValue(sortTypeIcon, "findViewById(R.id.iv_sort_type)");
        this.ivSortType = (ImageView) sortTypeIcon;
    }

    private final void viewSettings() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6433, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this);
            return;
        }
        setOnClickListener(v -> viewSettings$lambda_0(this, v));
    }

    public static final void viewSettings$lambda_0(CommentSortTypeView view, View clickedView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6433, (short) 16);
        if (redirector != null) {
            redirector.redirect((short) 16, view, clickedView);
            return;
        }
        Intrinsics.checkNotNullParameter(view, "this$0");
        Intrinsics.checkNotNullExpressionValue(clickedView, "it");
        view.onSortTypeClick(clickedView);
        EventCollector.getInstance().onViewClicked(clickedView);
    }

    @Nullable
    public final CommentSortListener getOnSortTypeChangedCallback() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6433, (short) 3);
        if (redirector != null) {
            return (CommentSortListener) redirector.redirect((short) 3, this);
        }
        return this.onSortTypeChangedCallback;
    }

    public final void setOnSortTypeChangedCallback(@Nullable CommentSortListener commentSortListener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6433, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, commentSortListener);
            return;
        }
        this.onSortTypeChangedCallback = commentSortListener;
    }

    @Override
    public void onDetachedFromWindow() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6433, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        super.onDetachedFromWindow();
        DialogFragment dialogFragment = this.dialog;
        if (dialogFragment != null) {
            dialogFragment.dismissAllowingStateLoss();
        }
    }

    public final void updateReportParams(@Nullable String objectId, int objectType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6433, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, objectId, objectType);
            return;
        }
        Map<String, Object> map = this.reportParams;
        if (objectId == null) {
            objectId = "";
        }
        map.put("object_id", objectId);
        this.reportParams.put("object_type", Integer.valueOf(objectType));
    }

    private final void onSortTypeChanged(CommentListSortType commentListSortType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6433, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this, commentListSortType);
            return;
        }
        if (this.sortType != commentListSortType) {
            this.sortType = commentListSortType;
            TextView textView = this.tvSortType;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvSortType");
                textView = null;
            }
            textView.setText(CommentSortHelper.getSortLabel(commentListSortType));
            CommentSortListener commentSortListener = this.onSortTypeChangedCallback;
            if (commentSortListener != null) {
                commentSortListener.onSortTypeChanged(commentListSortType);
            }
        }
    }

    public final void changeSortType(@NotNull CommentListSortType commentListSortType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6433, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, commentListSortType);
            return;
        }
        Intrinsics.checkNotNullParameter(commentListSortType, "sortType");
        this.sortType = commentListSortType;
        TextView textView = this.tvSortType;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvSortType");
            textView = null;
        }
        textView.setText(CommentSortHelper.getSortLabel(commentListSortType));
    }

    private final void onSortTypeClick(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6433, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, view);
            return;
        }
        CommentSortReporter.reportCommentSort(this.sortType, this.reportParams);
        ImageView imageView = this.ivSortType;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ivSortType");
            imageView = null;
        }
        imageView.setImageResource(R.drawable.icon_comment_sort_type_up);
        showDialog();
    }

    private final void showDialog() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6433, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this);
            return;
        }
        Context context = getContext();
        FragmentActivity fragmentActivity = context instanceof FragmentActivity ? (FragmentActivity) context : null;
        if (fragmentActivity == null) {
            return;
        }
        View view = this;
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int height = location[1] + view.getHeight();
        CommentSortTypeListDialog commentSortTypeListDialog = new CommentSortTypeListDialog();
        commentSortTypeListDialog.setOnSortTypeChangedCallback(this.onDialogSortCallback);
        commentSortTypeListDialog.setOnDismissListener(this.onDismissListener);
        commentSortTypeListDialog.setGlTopPx(height + AppUIUtils.dip2px(12.0f));
        commentSortTypeListDialog.setSortType(this.sortType);
        commentSortTypeListDialog.setReportParams(this.reportParams);
        FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "activity.supportFragmentManager");
        commentSortTypeListDialog.show(supportFragmentManager, "CommentSortTypeListDialog");
        Unit unit = Unit.INSTANCE;
        this.dialog = commentSortTypeListDialog;
    }

    public void _$_clearFindViewByIdCache() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6433, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this);
        }
    }
}
