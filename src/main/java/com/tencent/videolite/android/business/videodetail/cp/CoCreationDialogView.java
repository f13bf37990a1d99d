package com.tencent.videolite.android.business.videodetail.cp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.model.LoadingMoreModel;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import app.feed.model.SectionedItemList;
import com.tencent.videolite.android.datamodel.cctvjce.FollowActorItem;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CoCreationDialogView extends ConstraintLayout {
    @NotNull
    public static final Companion Companion;
    public static final int LAYOUT_RES;
    @Nullable
    public SimpleAdapter adapter;
    @Nullable
    public SectionedItemList dataBuilder;
    public ImageView ivClose;
    @Nullable
    public View.OnClickListener onCloseClickListener;
    @NotNull
    public LinearLayoutManager llm;
    public RecyclerView rvContents;
    public TextView tvTitle;

    @Nullable
    public final View.OnClickListener getOnCloseClickListener() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5189, (short) 3);
        if (redirector != null) {
            return (View.OnClickListener) redirector.redirect((short) 3, this);
        }
        return this.onCloseClickListener;
    }

    public final void setOnCloseClickListener(@Nullable View.OnClickListener onClickListener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5189, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, onClickListener);
            return;
        }
        this.onCloseClickListener = onClickListener;
    }

    @JvmOverloads
    public CoCreationDialogView(@NotNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5189, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, new Object[]{this, context, attributeSet, Integer.valueOf(defStyleAttr)});
            return;
        }
        this.llm = new LinearLayoutManager(context);
        ViewGroup.inflate(context, LAYOUT_RES, this);
        bindViews();
        viewSettings();
    }

    // Bits of mask select the default for attrs (2) and defStyleAttr (4).
    public CoCreationDialogView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5189, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attributeSet, Integer.valueOf(defStyleAttr), Integer.valueOf(mask), marker);
        }
    }

    private final void addModelData(List<FollowActorItem> list) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5189, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, list);
            return;
        }
        SectionedItemList dataBuilder = this.dataBuilder;
        if (this.dataBuilder != null) {
            dataBuilder.clearContent();
            for (FollowActorItem item : CollectionsKt.distinct(list)) {
                dataBuilder.appendContentModel(new CoFollowModel(item));
            }
            if (dataBuilder.getContentCount() >= 5) {
                dataBuilder.appendContentModel(createFooterModel());
            }
            RecyclerView.Adapter currentAdapter = this.adapter;
            if (currentAdapter != null) {
                currentAdapter.notifyDataSetChanged();
            }
        }
    }

    private final LoadingMoreModel createFooterModel() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5189, (short) 9);
        if (redirector != null) {
            return (LoadingMoreModel) redirector.redirect((short) 9, this);
        }
        return new LoadingMoreModel("", "已经到底部", "", 2);
    }

    @JvmOverloads
    public CoCreationDialogView(@NotNull Context context) {
        this(context, (AttributeSet) null, 0, 6, (DefaultConstructorMarker) null);
        Intrinsics.checkNotNullParameter(context, "context");
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5189, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this, context);
        }
    }

    @JvmOverloads
    public CoCreationDialogView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, (DefaultConstructorMarker) null);
        Intrinsics.checkNotNullParameter(context, "context");
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5189, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this, context, attributeSet);
        }
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5189, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14);
            Companion = null;
            LAYOUT_RES = 0;
        } else {
            Companion = new Companion(null);
            LAYOUT_RES = R.layout.cocreation_dialog_view;
        }
    }

    private final void bindViews() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5189, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this);
            return;
        }
        View closeView = findViewById(R.id.iv_close);
        Intrinsics.checkNotNullExpressionValue(closeView, "findViewById(R.id.iv_close)");
        this.ivClose = (ImageView) closeView;
        View titleView = findViewById(R.id.tv_title);
        Intrinsics.checkNotNullExpressionValue(titleView, "findViewById(R.id.tv_title)");
        this.tvTitle = (TextView) titleView;
        View contentsView = findViewById(R.id.rv_contents);
        Intrinsics.checkNotNullExpressionValue(contentsView, "findViewById(R.id.rv_contents)");
        this.rvContents = (RecyclerView) contentsView;
    }

    private final void viewSettings() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5189, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this);
            return;
        }
        RecyclerView recyclerView = this.rvContents;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rvContents");
            recyclerView = null;
        }
        recyclerView.setLayoutManager(this.llm);
        this.dataBuilder = new SectionedItemList();
        RecyclerView adapterHost = this.rvContents;
        if (adapterHost == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rvContents");
            adapterHost = null;
        }
        SectionedItemList dataBuilder = this.dataBuilder;
        this.adapter = new SimpleAdapter(adapterHost, dataBuilder);
        RecyclerView adapterTarget = this.rvContents;
        if (adapterTarget == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rvContents");
            adapterTarget = null;
        }
        adapterTarget.setAdapter(this.adapter);
        setOnClickListener((View.OnClickListener) null);
        ImageView imageView = this.ivClose;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ivClose");
            imageView = null;
        }
        imageView.setOnClickListener(view -> onCloseButtonClicked(this, view));
        UIHelper.setRoundRectOutlineExtendBottom(this, AppUIUtils.dip2px(12.0f));
        TextView textView = this.tvTitle;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvTitle");
            textView = null;
        }
        UIHelper.setRoundRectOutline(textView, AppUIUtils.dip2px(4.0f));
    }

    public static final void onCloseButtonClicked(CoCreationDialogView coCreationDialogView, View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5189, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, coCreationDialogView, view);
            return;
        }
        Intrinsics.checkNotNullParameter(coCreationDialogView, "this$0");
        View.OnClickListener onClickListener = coCreationDialogView.getOnCloseClickListener();
        if (onClickListener != null) {
            onClickListener.onClick(view);
        }
        EventCollector.getInstance().onViewClicked(view);
    }

    public final void setActors(@Nullable List<FollowActorItem> list) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5189, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, list);
            return;
        }
        TextView textView = null;
        if (!(list == null || list.isEmpty())) {
            TextView titleView = this.tvTitle;
            if (titleView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvTitle");
            } else {
                textView = titleView;
            }
            textView.setText(list.size() + "位共同创作");
            addModelData(list);
        }
    }

    public void _$_clearFindViewByIdCache() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5189, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this);
        }
    }

    public static final class Companion {
        public Companion() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5188, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5188, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, marker);
            }
        }
    }
}
