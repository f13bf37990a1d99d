/*
 * View that inflates a layout holding a count label and a clickable container, and turns a list of
 * FollowActorItem into that label plus reporting data. Construction inflates LAYOUT_RES into
 * itself, bindViews then caches the two child views, and viewSettings hides the label and wires
 * the container click. That order is required because viewSettings reads the fields bindViews
 * fills. setActors stores the list, writes its size into the label and binds reporting data. A
 * container click looks up a CoCreationIcc service from this view, passes it the stored list, then
 * reports the click to EventCollector.
 */
package com.tencent.videolite.android.business.framework.model.follow;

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
import com.tencent.videolite.android.business.videodetail.tab.icc.CoCreationIcc;
import com.tencent.videolite.android.datamodel.cctvjce.FollowActorItem;
import com.tencent.videolite.android.datamodel.cctvjce.Impression;

import java.util.List;
import java.util.Map;

import app.gesture.TextViewExtKt;
import app.impression.report.ImpressionParamsKt;
import n.z.h0.a.v2.report.ViewReportKt;

import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.icc.IccViewKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CoActorFollowMoreView extends ConstraintLayout {
    @NotNull
    public static final Companion Companion;
    /**
     * Layout inflated into this view by the three-argument constructor.
     */
    public static final int LAYOUT_RES;
    /**
     * Holds the last non-empty list given to setActors, or any list given to setFollowActors; the
     * click handler reads it when the click happens.
     */
    @Nullable
    public List<FollowActorItem> followActors;
    /**
     * Assigned by bindViews; reading it before then triggers the uninitialized-property checks in
     * viewSettings and setActors.
     */
    public TextView tvMoreActors;
    /**
     * Click target and reporting element, assigned by bindViews alongside tvMoreActors.
     */
    public View vContainer;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2521, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12);
            // the patch takes over initialization; fields keep their defaults
            Companion = null;
            LAYOUT_RES = 0;
        } else {
            Companion = new Companion(null);
            LAYOUT_RES = R.layout.co_actor_follow_more_view;
        }
    }

    @JvmOverloads
    public CoActorFollowMoreView(@NotNull Context context) {
        // Mask 6 sets bits 2 and 4, so the synthetic constructor replaces attributeSet with null
        // and defStyleAttr with 0.
        this(context, null, 0, 6, null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2521, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, context);
        }
    }

    /**
     * Each set mask bit discards the matching argument: mask 4 keeps attributeSet but forces
     * defStyleAttr to 0, and mask 6 drops both.
     */
    public CoActorFollowMoreView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2521, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attributeSet, Integer.valueOf(defStyleAttr), Integer.valueOf(mask), defaultConstructorMarker);
        }
    }

    /**
     * Must run after inflation, since both lookups search the children just inflated into this
     * view.
     */
    private final void bindViews() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2521, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        View findViewById = findViewById(R.id.tv_more_actors);
        // Fails fast, quoting this expression, if the inflated layout lacks the id, so a layout
        // change surfaces at construction rather than on first use.
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.tv_more_actors)");
        this.tvMoreActors = (TextView) findViewById;
        View findViewById2 = findViewById(R.id.container);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.container)");
        this.vContainer = findViewById2;
    }

    private final void viewSettings() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2521, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this);
            return;
        }
        TextView textView = this.tvMoreActors;
        View view = null;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvMoreActors");
            textView = null;
        }
        // setActors later changes this label's text but leaves the visibility set here unchanged.
        TextViewExtKt.setGone(textView);
        View view2 = this.vContainer;
        if (view2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vContainer");
        } else {
            view = view2;
        }
        // The lambda captures this view, so the static handler reads followActors as it is at
        // click time, not as it was when the listener was wired.
        view.setOnClickListener(clicked -> onContainerClicked(this, clicked));
    }

    /**
     * Static handler that the container click lambda delegates to, taking the view explicitly
     * instead of using this.
     */
    public static final void onContainerClicked(CoActorFollowMoreView moreView, View clicked) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2521, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, moreView, clicked);
            return;
        }
        Intrinsics.checkNotNullParameter(moreView, "this$0");
        // The lookup result is null-checked, so a view without a reachable CoCreationIcc simply
        // skips the dialog.
        CoCreationIcc coCreationIcc = (CoCreationIcc) IccViewKt.findIccService(moreView, CoCreationIcc.class);
        if (coCreationIcc != null) {
            // Passes the list as stored at click time, which is null if neither setter has run.
            coCreationIcc.showCoCreationDialog(moreView.getFollowActors());
        }
        // The click is reported whether or not the dialog was shown.
        EventCollector.getInstance().onViewClicked(clicked);
    }

    @Nullable
    public final List<FollowActorItem> getFollowActors() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2521, (short) 3);
        if (redirector != null) {
            return (List) redirector.redirect((short) 3, this);
        }
        return this.followActors;
    }

    /**
     * Null or empty input returns at once, leaving the previous list, label text and report
     * bindings untouched.
     */
    public final void setActors(@Nullable List<FollowActorItem> list) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2521, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, list);
            return;
        }
        if (list == null || list.isEmpty()) {
            return;
        }
        this.followActors = list;
        TextView textView = this.tvMoreActors;
        Map<String, String> map = null;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvMoreActors");
            textView = null;
        }
        // The label is the list size followed by a fixed suffix; for example, three actors give
        // "3位共创".
        textView.setText(Intrinsics.stringPlus(String.valueOf(list.size()), "位共创"));
        View view = this.vContainer;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vContainer");
            view = null;
        }
        // Same value as CoFollows.EID_MORE_COLLAB_ACCOUNT, written here as a literal.
        ViewReportKt.bindElementId(view, "more_collab_account");
        // Report params come only from the first item; a null first item, or one without an
        // impression, binds null params.
        FollowActorItem followActorItem = list.get(0);
        Impression impression = followActorItem == null ? null : followActorItem.impression;
        if (impression != null) {
            map = ImpressionParamsKt.toReportParams(impression);
        }
        ViewReportKt.bindElementParams(view, map);
    }

    /**
     * Only stores the list: unlike setActors, it accepts null or empty lists and touches neither
     * the label nor the report bindings.
     */
    public final void setFollowActors(@Nullable List<FollowActorItem> list) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2521, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, list);
            return;
        }
        this.followActors = list;
    }

    @JvmOverloads
    public CoActorFollowMoreView(@NotNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2521, (short) 1);
        // When a redirector handles this constructor, it returns before inflation, so bindViews
        // and viewSettings do not run.
        if (redirector != null) {
            redirector.redirect((short) 1, new Object[]{this, context, attributeSet, Integer.valueOf(defStyleAttr)});
            return;
        }
        // Inflate, bind, then configure; viewSettings reads the fields that bindViews assigns, so
        // swapping those two calls would throw.
        ViewGroup.inflate(context, LAYOUT_RES, this);
        bindViews();
        viewSettings();
    }

    @JvmOverloads
    public CoActorFollowMoreView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        // Mask 4 keeps the supplied attributeSet and forces defStyleAttr to 0.
        this(context, attributeSet, 0, 4, null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2521, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, context, attributeSet);
        }
    }

    /**
     * Has no local body; it does something only when a redirector is registered.
     */
    public void _$_clearFindViewByIdCache() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2521, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this);
        }
    }

    /**
     * Empty holder, created once in the static block.
     */
    public static final class Companion {
        public Companion() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2520, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2520, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, defaultConstructorMarker);
            }
        }
    }
}
