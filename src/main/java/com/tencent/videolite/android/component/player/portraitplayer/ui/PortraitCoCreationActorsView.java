/*
 * Shows FollowActorItem entries in a horizontal RecyclerView and, when they overflow the visible
 * width, appends a trailing "more" entry built from the whole list. setFollowActors stores the
 * list and calls updateViewBy. That method rebuilds the layout manager binding, the
 * SectionedItemList and the SimpleAdapter, adds one PortraitActorModel per item, then posts
 * addMoreModelIfNeeded SAFE_DELAY milliseconds later. During a touch gesture, dispatchTouchEvent
 * turns off touch handling on the host activity's view pager through
 * PortraitDetailViewPagerManager and turns it back on when the gesture ends. Each method first
 * asks PatchRedirectCenter for a redirector and delegates to it when one is returned.
 */
package com.tencent.videolite.android.component.player.portraitplayer.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.component.player.portraitplayer.ui.model.PortraitActorModel;
import com.tencent.videolite.android.component.player.portraitplayer.ui.model.PortraitActorMoreModel;
import com.tencent.videolite.android.component.player.portraitplayer.utils.PortraitDetailViewPagerManager;
import app.feed.model.SectionedItemList;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.datamodel.cctvjce.FollowActorItem;

import java.lang.ref.WeakReference;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PortraitCoCreationActorsView extends RecyclerView {
    @NotNull
    public static final PortraitCoCreationActorsView.Companion Companion;
    /**
     * Wait in milliseconds before the overflow check, giving the adapter change time to be laid
     * out, since canScrollHorizontally reads the current layout.
     */
    public static final long SAFE_DELAY = 200L;
    /**
     * The adapter and dataBuilder are created together in initAdapter and replaced on every
     * updateViewBy; both are null until the first setFollowActors.
     */
    @Nullable
    public SimpleAdapter adapter;
    @Nullable
    public CommonFragment commonFragment;
    @Nullable
    public SectionedItemList dataBuilder;
    /**
     * Last list passed to setFollowActors; addMoreModelIfNeeded hands it to the "more" entry and
     * does nothing while it is null.
     */
    @Nullable
    public List<FollowActorItem> followActors;
    /**
     * Set by initAdapter; updateViewBy reads it only to add MyItemDecoration once, so repeated
     * updates do not stack the spacing.
     */
    public boolean hasInit;
    /**
     * Activity whose view pager is toggled on touch; it is passed to
     * PortraitDetailViewPagerManager as is, including when null.
     */
    @Nullable
    public Activity hostActivity;
    /**
     * Orientation 0 is LinearLayoutManager.HORIZONTAL, not reversed. It is created in each
     * constructor when no redirector is returned and attached in initAdapter.
     */
    @NotNull
    public LinearLayoutManager llm;

    public static final class Companion {
        public Companion() {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7972, (short) 1);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 1, this);
            }
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7972, (short) 2);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 2, this, marker);
            }
        }
    }

    static {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7974, (short) 17);
        // Companion is built only when no redirector is returned; otherwise the redirector runs
        // and Companion is left null.
        if (iPatchRedirector == null) {
            Companion = new Companion(null);
        } else {
            iPatchRedirector.redirect((short) 17);
            Companion = null;
        }
    }

    
    /**
     * Each constructor calls super first, then either creates llm or delegates to the redirector,
     * in which case llm is not assigned here.
     */
    public PortraitCoCreationActorsView(@NotNull Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7974, (short) 7);
        if (iPatchRedirector == null) {
            this.llm = new LinearLayoutManager(getContext(), 0, false);
        } else {
            iPatchRedirector.redirect((short) 7, this, context);
        }
    }

    
    public PortraitCoCreationActorsView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7974, (short) 8);
        if (iPatchRedirector == null) {
            this.llm = new LinearLayoutManager(getContext(), 0, false);
        } else {
            iPatchRedirector.redirect((short) 8, this, context, attributeSet);
        }
    }

    
    public PortraitCoCreationActorsView(@NotNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7974, (short) 9);
        if (iPatchRedirector == null) {
            this.llm = new LinearLayoutManager(getContext(), 0, false);
        } else {
            iPatchRedirector.redirect((short) 9, new Object[]{this, context, attributeSet, Integer.valueOf(defStyleAttr)});
        }
    }

    /**
     * Appends one PortraitActorMoreModel after the actor entries only when the list can still
     * scroll right (direction 1), meaning the actors overflow the width, and when followActors and
     * dataBuilder are both set. The model gets the full actor list and a WeakReference to
     * commonFragment, so it does not keep the fragment reachable. Example: five actors fill
     * positions 0–4, the "more" model is appended, getContentCount() returns 6, and
     * notifyItemInserted(5) inserts only that row.
     */
    private final void addMoreModelIfNeeded() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7974, (short) 13);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 13, this);
        } else if (canScrollHorizontally(1) && this.followActors != null && this.dataBuilder != null) {
            SectionedItemList sectionedItemList = this.dataBuilder;
            Intrinsics.checkNotNull(sectionedItemList);
            List<FollowActorItem> list = this.followActors;
            Intrinsics.checkNotNull(list);
            PortraitActorMoreModel portraitActorMoreModel = new PortraitActorMoreModel(list);
            portraitActorMoreModel.setCommonFragmentWR(new WeakReference<>(getCommonFragment()));
            Unit unit = Unit.INSTANCE;
            sectionedItemList.appendContentModel(portraitActorMoreModel);
            RecyclerView.Adapter adapter2 = this.adapter;
            if (adapter2 != null) {
                SectionedItemList sectionedItemList2 = this.dataBuilder;
                Intrinsics.checkNotNull(sectionedItemList2);
                adapter2.notifyItemInserted(sectionedItemList2.getContentCount() - 1);
            }
        }
    }

    /**
     * Attaches llm, builds a new empty SectionedItemList and a SimpleAdapter bound to it, and
     * installs that adapter. This runs on every updateViewBy, so the previous adapter and its
     * content are discarded.
     */
    private final void initAdapter() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7974, (short) 14);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 14, this);
            return;
        }
        setLayoutManager(this.llm);
        this.dataBuilder = new SectionedItemList();
        this.adapter = new SimpleAdapter((RecyclerView) this, this.dataBuilder);
        setAdapter(this.adapter);
        this.hasInit = true;
    }

    /**
     * Rebuilds the list from scratch. It adds the decoration once, installs a fresh adapter,
     * clears the content and appends one PortraitActorModel per item in list order; a null list
     * leaves the list empty. notifyDataSetChanged only requests a relayout, so the overflow check
     * is posted SAFE_DELAY ms later instead of running now.
     */
    private final void updateViewBy(List<FollowActorItem> list) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7974, (short) 12);
        if (iPatchRedirector == null) {
            if (!this.hasInit) {
                addItemDecoration(new MyItemDecoration());
            }
            initAdapter();
            SectionedItemList sectionedItemList = this.dataBuilder;
            if (sectionedItemList != null) {
                sectionedItemList.clearContent();
            }
            if (list != null) {
                for (FollowActorItem followActorItem : list) {
                    PortraitActorModel portraitActorModel = new PortraitActorModel(followActorItem);
                    SectionedItemList sectionedItemList2 = this.dataBuilder;
                    if (sectionedItemList2 != null) {
                        sectionedItemList2.appendContentModel(portraitActorModel);
                    }
                }
            }
            RecyclerView.Adapter adapter2 = this.adapter;
            if (adapter2 != null) {
                adapter2.notifyDataSetChanged();
            }
            // Each call posts its own check, which runs against whichever dataBuilder and adapter
            // exist when it fires.
            postDelayed(() -> updateViewBy$lambda_1(this), SAFE_DELAY);
            return;
        }
        iPatchRedirector.redirect((short) 12, this, list);
    }

    /**
     * Body of the posted runnable; it receives the view explicitly and runs addMoreModelIfNeeded
     * on it.
     */
    public static final void updateViewBy$lambda_1(PortraitCoCreationActorsView portraitCoCreationActorsView) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7974, (short) 16);
        if (iPatchRedirector == null) {
            Intrinsics.checkNotNullParameter(portraitCoCreationActorsView, "this$0");
            portraitCoCreationActorsView.addMoreModelIfNeeded();
            return;
        }
        iPatchRedirector.redirect((short) 16, portraitCoCreationActorsView);
    }

    /**
     * Action 0 is ACTION_DOWN, 1 is ACTION_UP and 3 is ACTION_CANCEL. The pager stops taking
     * touches when a gesture starts on this list and takes them again when it ends or is
     * cancelled. Move events leave the setting as it is, and the event then goes on to
     * RecyclerView.
     */
    @Override
    public boolean dispatchTouchEvent(@Nullable MotionEvent motionEvent) {
        boolean isActionDown;
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7974, (short) 10);
        if (iPatchRedirector != null) {
            return ((Boolean) iPatchRedirector.redirect((short) 10, this, motionEvent)).booleanValue();
        }
        // A null event counts as neither a down nor an end, so it changes no pager state before
        // being passed to super.
        if (motionEvent == null || motionEvent.getAction() != 0) {
            isActionDown = false;
        } else {
            isActionDown = true;
        }
        if (isActionDown) {
            PortraitDetailViewPagerManager.INSTANCE.setViewPagerTouchEnabled(this.hostActivity, false);
        } else if ((motionEvent != null && motionEvent.getAction() == 1) || (motionEvent != null && motionEvent.getAction() == 3)) {
            PortraitDetailViewPagerManager.INSTANCE.setViewPagerTouchEnabled(this.hostActivity, true);
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    @Nullable
    public final CommonFragment getCommonFragment() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7974, (short) 3);
        if (iPatchRedirector == null) {
            return this.commonFragment;
        }
        return (CommonFragment) iPatchRedirector.redirect((short) 3, this);
    }

    /**
     * Returning 0 means no fade is drawn at the left edge even when horizontal fading edges are
     * enabled, while the right edge keeps its default strength.
     */
    @Override
    public float getLeftFadingEdgeStrength() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7974, (short) 11);
        if (iPatchRedirector != null) {
            return ((Float) iPatchRedirector.redirect((short) 11, this)).floatValue();
        }
        return 0.0f;
    }

    @Nullable
    public final List<FollowActorItem> getFollowActors() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7974, (short) 5);
        if (iPatchRedirector == null) {
            return this.followActors;
        }
        return (List) iPatchRedirector.redirect((short) 5, this);
    }

    @Nullable
    public final Activity getHostActivity() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7974, (short) 1);
        if (iPatchRedirector == null) {
            return this.hostActivity;
        }
        return (Activity) iPatchRedirector.redirect((short) 1, this);
    }

    public final void setCommonFragment(@Nullable CommonFragment commonFragment) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7974, (short) 4);
        if (iPatchRedirector == null) {
            this.commonFragment = commonFragment;
        } else {
            iPatchRedirector.redirect((short) 4, this, commonFragment);
        }
    }

    /**
     * Stores the list and rebuilds at once, so each call redraws every entry and schedules a new
     * "more" check; calling it twice with the same list still rebuilds.
     */
    public final void setFollowActors(@Nullable List<FollowActorItem> list) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7974, (short) 6);
        if (iPatchRedirector == null) {
            this.followActors = list;
            updateViewBy(list);
            return;
        }
        iPatchRedirector.redirect((short) 6, this, list);
    }

    /**
     * Used only by dispatchTouchEvent, so it should be set before touches arrive for the pager
     * toggle to reach an activity.
     */
    public final void setHostActivity(@Nullable Activity activity) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7974, (short) 2);
        if (iPatchRedirector == null) {
            this.hostActivity = activity;
        } else {
            iPatchRedirector.redirect((short) 2, this, activity);
        }
    }

    /**
     * Adds an 8dp gap before every item except adapter position 0; for example, three items get
     * left offsets 0, 8dp and 8dp, with dip2px converting to pixels for the screen density. A view
     * being removed reports NO_POSITION (-1) and so also gets the gap.
     */
    public static final class MyItemDecoration extends RecyclerView.ItemDecoration {
        @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
        public void getItemOffsets(@NotNull Rect rect, @NotNull View view, @NotNull RecyclerView recyclerView, @NotNull RecyclerView.State state) {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7973, (short) 2);
            if (iPatchRedirector == null) {
                Intrinsics.checkNotNullParameter(rect, "outRect");
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(recyclerView, "parent");
                Intrinsics.checkNotNullParameter(state, "state");
                // The base implementation sets all four offsets to zero, so left is the only side
                // this decoration ever makes nonzero.
                super.getItemOffsets(rect, view, recyclerView, state);
                if (recyclerView.getChildAdapterPosition(view) == 0) {
                    rect.left = 0;
                } else {
                    rect.left = AppUIUtils.dip2px(8.0f);
                }
            } else {
                iPatchRedirector.redirect((short) 2, this, rect, view, recyclerView, state);
            }
        }

        public MyItemDecoration() {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7973, (short) 1);
            if (iPatchRedirector == null) {
                return;
            }
            iPatchRedirector.redirect((short) 1, this);
        }
    }

    /**
     * Forwards to the redirector when one is returned; otherwise it returns without doing
     * anything.
     */
    public void _$_clearFindViewByIdCache() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7974, (short) 15);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 15, this);
        }
    }
}
