package com.tencent.videolite.android.business.framework.model.follow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import app.feed.model.SectionedItemList;
import com.tencent.videolite.android.datamodel.cctvjce.FollowActorItem;

import java.util.List;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(d1 = "\0J\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\0 \u00182\u00020\u0001:\u0001\u0018B%\b\u0007\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\n\b\u0002\u0010\u0004\u001a\u0004\u0018\u00010\u0005\u0012\b\b\u0002\u0010\u0006\u001a\u00020\u0007\u00a2\u0006\u0002\u0010\bJ\b\u0010\u0011\u001a\u00020\u0012H\u0002J\u0018\u0010\u0013\u001a\u00020\u00122\u0010\u0010\u0014\u001a\f\u0012\u0006\u0012\u0004\u0018\u00010\u0016\u0018\u00010\u0015J\b\u0010\u0017\u001a\u00020\u0012H\u0002R\u0010\u0010\t\u001a\u0004\u0018\u00010\nX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u000b\u001a\u0004\u0018\u00010\fX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\r\u001a\u00020\u000eX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u000f\u001a\u00020\u0010X\u0082.\u00a2\u0006\u0002\n\0\u00a8\u0006\u0019", d2 = {"Lcom/tencent/videolite/android/business/framework/model/follow/FollowCoCreationActorsView;", "Landroidx/constraintlayout/widget/ConstraintLayout;", "context", "Landroid/content/Context;", "attrs", "Landroid/util/AttributeSet;", "defStyleAttr", "", "(Landroid/content/Context;Landroid/util/AttributeSet;I)V", "adapter", "Lcom/tencent/videolite/android/component/simperadapter/recycler/SimpleAdapter;", "dataBuilder", "Lcom/tencent/videolite/android/component/simperadapter/recycler/SectionedItemList;", "navigationLLM", "Landroidx/recyclerview/widget/LinearLayoutManager;", "rvActors", "Landroidx/recyclerview/widget/RecyclerView;", "bindViews", "", "setActors", "actors", "", "Lcom/tencent/videolite/android/datamodel/cctvjce/FollowActorItem;", "viewSettings", "Companion", "framework_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
public final class FollowCoCreationActorsView extends ConstraintLayout {
    @NotNull
    public static final Companion Companion;
    public static final int LAYOUT_RES;
    @Nullable
    public SimpleAdapter adapter;
    @Nullable
    public SectionedItemList dataBuilder;
    @NotNull
    public LinearLayoutManager navigationLLM;
    public RecyclerView rvActors;

    static {
        // Hot-patch hook: a registered redirector replaces the original body; the fields then keep their defaults.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2525, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9);
            Companion = null;
            LAYOUT_RES = 0;
        } else {
            Companion = new Companion(null);
            LAYOUT_RES = com.pelvania.yangshipin.app.androidp.framework.R.layout.follow_co_creation_actors_view;
        }
    }

    // Default-argument bridge: bits of the mask select the defaults for attrs and defStyleAttr.
    public FollowCoCreationActorsView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2525, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attributeSet, Integer.valueOf(defStyleAttr), Integer.valueOf(mask), marker);
        }
    }

    public void _$_clearFindViewByIdCache() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2525, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
        }
    }

    @JvmOverloads
    public FollowCoCreationActorsView(@NotNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2525, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, new Object[]{this, context, attributeSet, Integer.valueOf(defStyleAttr)});
            return;
        }
        this.navigationLLM = new LinearLayoutManager(context, 0, false);
        ViewGroup.inflate(context, LAYOUT_RES, this);
        bindViews();
        viewSettings();
    }

    private final void bindViews() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2525, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        View findViewById = findViewById(com.pelvania.yangshipin.app.androidp.framework.R.id.rv_actors);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.rv_actors)");
        this.rvActors = (RecyclerView) findViewById;
    }

    private final void viewSettings() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2525, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        RecyclerView recyclerView = this.rvActors;
        RecyclerView adapterTarget = null;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rvActors");
            recyclerView = null;
        }
        recyclerView.setLayoutManager(this.navigationLLM);
        this.dataBuilder = new SectionedItemList();
        RecyclerView adapterOwner = this.rvActors;
        if (adapterOwner == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rvActors");
            adapterOwner = null;
        }
        SectionedItemList simpleDataBuilder = this.dataBuilder;
        this.adapter = new SimpleAdapter(adapterOwner, simpleDataBuilder);
        RecyclerView boundView = this.rvActors;
        if (boundView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rvActors");
        } else {
            adapterTarget = boundView;
        }
        adapterTarget.setAdapter(this.adapter);
    }

    public final void setActors(@Nullable List<FollowActorItem> list) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2525, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, list);
            return;
        }
        if (list == null || list.isEmpty()) {
            return;
        }
        SectionedItemList builder = this.dataBuilder;
        if (builder != null) {
            builder.clearContent();
        }
        for (FollowActorItem followActorItem : CollectionsKt.distinct(list)) {
            SingleActorFollowingModel singleActorFollowingModel = new SingleActorFollowingModel(followActorItem);
            SectionedItemList itemBuilder = this.dataBuilder;
            if (itemBuilder != null) {
                itemBuilder.appendContentModel(singleActorFollowingModel);
            }
        }
        CoActorFollowMoreModel coActorFollowMoreModel = new CoActorFollowMoreModel(list);
        SectionedItemList moreBuilder = this.dataBuilder;
        if (moreBuilder != null) {
            moreBuilder.appendContentModel(coActorFollowMoreModel);
        }
    }

    @JvmOverloads
    public FollowCoCreationActorsView(@NotNull final Context context) {
        this(context, null, 0, 6, null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2525, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, context);
        }
    }

    @JvmOverloads
    public FollowCoCreationActorsView(@NotNull final Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2525, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, context, attributeSet);
        }
    }

    @Metadata(d1 = "\0\u0012\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\b\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u0005", d2 = {"Lcom/tencent/videolite/android/business/framework/model/follow/FollowCoCreationActorsView$Companion;", "", "()V", "LAYOUT_RES", "", "framework_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
    public static final class Companion {
        public Companion() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2524, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2524, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, marker);
            }
        }
    }
}
