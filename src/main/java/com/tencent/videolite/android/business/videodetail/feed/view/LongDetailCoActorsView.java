package com.tencent.videolite.android.business.videodetail.feed.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.business.framework.model.follow.CoFollows;
import com.tencent.videolite.android.business.videodetail.tab.icc.CoCreationIcc;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.datamodel.cctvjce.ActorItem;
import com.tencent.videolite.android.datamodel.cctvjce.FollowActorItem;
import com.tencent.videolite.android.datamodel.cctvjce.Impression;

import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.image.request.ImageRequestBuilder2;
import app.impression.report.ImpressionParamsKt;
import app.gesture.TextViewExtKt;
import n.z.h0.a.v2.report.ViewReportKt;
import app.icc.IccViewKt;

public final class LongDetailCoActorsView extends ConstraintLayout {
    @NotNull
    public static Companion Companion;
    public static int LAYOUT_RES;
    @Nullable
    public List<FollowActorItem> followActors;
    public NormalFollowButton ivFollowMain;
    public NormalFollowButton ivFollowSecondary;
    public Layer layerMore;
    public LiteImageView livAvatarMain;
    public LiteImageView livAvatarSecondary;
    public TextView tvCount;

    // Each member first asks the hot-fix center whether a patch replaces it.
    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5481, (short) 16);
        if (redirector != null) {
            redirector.redirect((short) 16);
        } else {
            Companion = new Companion(null);
            LAYOUT_RES = R.layout.long_detail_co_actors_view;
        }
    }

    public static final class Companion {
        public Companion() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5480, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5480, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, marker);
            }
        }
    }

    private final void bindViews() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5481, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this);
            return;
        }
        this.tvCount = (TextView) findViewById(R.id.tv_count);
        this.livAvatarMain = (LiteImageView) findViewById(R.id.liv_avatar_main);
        this.ivFollowMain = (NormalFollowButton) findViewById(R.id.btn_follow_main);
        this.livAvatarSecondary = (LiteImageView) findViewById(R.id.liv_avatar_secondary);
        this.ivFollowSecondary = (NormalFollowButton) findViewById(R.id.btn_follow_secondary);
        this.layerMore = (Layer) findViewById(R.id.layer_more);
    }

    private final void setFirstFollow(FollowActorItem followActorItem) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5481, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, followActorItem);
            return;
        }
        NormalFollowButton normalFollowButton = this.ivFollowMain;
        Impression impression = null;
        if (followActorItem != null) {
            ActorItem actorItem = followActorItem.actorItem;
            if (actorItem != null) {
                impression = actorItem.impression;
            }
        }
        CoFollows.INSTANCE.reportFollow(normalFollowButton, "follow", "", impression);
    }

    private final void setSecondFollow(FollowActorItem followActorItem) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5481, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, followActorItem);
            return;
        }
        NormalFollowButton normalFollowButton = this.ivFollowSecondary;
        Impression impression = null;
        if (followActorItem != null) {
            ActorItem actorItem = followActorItem.actorItem;
            if (actorItem != null) {
                impression = actorItem.impression;
            }
        }
        CoFollows.INSTANCE.reportFollow(normalFollowButton, "follow", "", impression);
    }

    public void _$_clearFindViewByIdCache() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5481, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this);
        }
    }

    @JvmOverloads
    public LongDetailCoActorsView(@NotNull Context context) {
        this(context, null, 0, 6, null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5481, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, this, context);
        }
    }

    @JvmOverloads
    public LongDetailCoActorsView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5481, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this, context, attributeSet);
        }
    }

    @JvmOverloads
    public LongDetailCoActorsView(@NotNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5481, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, new Object[]{this, context, attributeSet, Integer.valueOf(defStyleAttr)});
            return;
        }
        ViewGroup.inflate(context, LAYOUT_RES, this);
        bindViews();
        viewSettings();
    }

    // Bits in mask mark the arguments that take their default values.
    public LongDetailCoActorsView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5481, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attributeSet, Integer.valueOf(defStyleAttr), Integer.valueOf(mask), marker);
        }
    }

    public final void setFollowActors(@Nullable List<FollowActorItem> followActors, boolean z) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5481, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, followActors, Boolean.valueOf(z)});
            return;
        }
        this.followActors = followActors;
        if (followActors == null || followActors.isEmpty()) {
            return;
        }
        this.tvCount.setText(String.valueOf(followActors.size()));
        updateFollowActorNumbers(z);
        updateMoreButtonVisibility(z, followActors.size());
        FollowActorItem firstFollowActor = CollectionsKt.getOrNull(followActors, 0);
        FollowActorItem secondFollowActor = CollectionsKt.getOrNull(followActors, 1);
        this.ivFollowMain.setFollowInfo(firstFollowActor != null ? firstFollowActor.followInfo : null);
        setFirstFollow(firstFollowActor);
        this.ivFollowSecondary.setFollowInfo(secondFollowActor != null ? secondFollowActor.followInfo : null);
        setSecondFollow(secondFollowActor);
        String firstHeadUrl = null;
        if (firstFollowActor != null && firstFollowActor.actorItem != null) {
            firstHeadUrl = firstFollowActor.actorItem.headUrl;
        }
        loadAvatar(this.livAvatarMain, firstHeadUrl);
        String secondHeadUrl = null;
        if (secondFollowActor != null && secondFollowActor.actorItem != null) {
            secondHeadUrl = secondFollowActor.actorItem.headUrl;
        }
        loadAvatar(this.livAvatarSecondary, secondHeadUrl);
        setMoreReport(followActors);
    }

    private final void setMoreReport(List<FollowActorItem> list) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5481, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, list);
            return;
        }
        ViewReportKt.bindElementId(this, "more_collab_account");
        FollowActorItem followActorItem = list.get(0);
        Map<String, String> params = null;
        if (followActorItem != null) {
            Impression impression = followActorItem.impression;
            if (impression != null) {
                params = ImpressionParamsKt.toReportParams(impression);
            }
        }
        ViewReportKt.bindElementParams(this, params);
    }

    private final void updateMoreButtonVisibility(boolean z, int i) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5481, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, new Object[]{this, Boolean.valueOf(z), Integer.valueOf(i)});
            return;
        }
        if (z || i > 2) {
            this.layerMore.setVisibility(0);
        } else {
            this.layerMore.setVisibility(8);
        }
    }

    private final void updateFollowActorNumbers(boolean z) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5481, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, z);
            return;
        }
        if (z) {
            this.livAvatarSecondary.setVisibility(8);
            this.ivFollowSecondary.setVisibility(8);
            this.ivFollowSecondary.setNeedKeepHide(true);
        } else {
            this.livAvatarSecondary.setVisibility(0);
            this.ivFollowSecondary.setVisibility(0);
            this.ivFollowSecondary.setNeedKeepHide(false);
        }
    }

    private final void loadAvatar(LiteImageView liteImageView, String str) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5481, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, liteImageView, str);
            return;
        }
        ImageRequestBuilder2.create().loadString(liteImageView, str).setCircleBorderWidth(1.0f).setError(R.drawable.bg_circle_place_holder, ImageView.ScaleType.FIT_XY).setPlaceholder(R.drawable.bg_circle_place_holder, ImageView.ScaleType.FIT_XY).setCacheEnabled(true).execute();
    }

    private final void viewSettings() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5481, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this);
            return;
        }
        TextViewExtKt.setGone(this.tvCount);
        setOnClickListener(clicked -> onCoActorsClicked(this, clicked));
    }

    public static final void onCoActorsClicked(LongDetailCoActorsView coActorsView, View clicked) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5481, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, coActorsView, clicked);
            return;
        }
        CoCreationIcc icc = IccViewKt.findIccService(coActorsView, CoCreationIcc.class);
        if (icc != null) {
            icc.showCoCreationDialog(coActorsView.followActors);
        }
        EventCollector.getInstance().onViewClicked(clicked);
    }
}
