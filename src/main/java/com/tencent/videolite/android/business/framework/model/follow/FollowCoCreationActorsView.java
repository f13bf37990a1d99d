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

import kotlin.collections.CollectionsKt;
import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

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
