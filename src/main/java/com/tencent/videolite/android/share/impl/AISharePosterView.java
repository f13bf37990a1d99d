/*
 * Shows a horizontal strip of AI share posters with a title, an "all" button and a loading
 * animation, loaded on demand for a share sheet. updateViewBy is the entry point: it stores the
 * click listener and ShareExtraInfo, builds an AISharePosterGetter bound to
 * sharePosterHttpListener, and starts the request with the loading animation showing. The HTTP
 * callbacks post back onto this view. A failure hides the whole view. A success hides the
 * animation, flattens the response into one poster list, fills a new adapter and scrolls to the
 * poster of locateGameID. Poster clicks go through PosterItemClickListener, which reaches back
 * into this view's private state through the static access$ methods.
 */
package com.tencent.videolite.android.share.impl;

import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.datamodel.cctvjce.AIGameSharePoster;
import com.tencent.videolite.android.datamodel.cctvjce.AIGameSharePosterResponse;
import com.tencent.videolite.android.share.api.bean.ShareExtraInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.feed.model.SectionedItemList;
import com.tencent.videolite.android.reportapi.PageReportHelper;
import app.core.video.android.share.api.bean.AISharePosterParams;
import app.core.video.android.share.api.listener.SharePosterHttpListener;
import app.core.video.android.share.impl.AISharePosterGetter;
import video.export.ClickReporter;

/**
 * The layout is inflated with this view as its root, so its title, "all" button, list and
 * animation become children of this ConstraintLayout.
 */
public final class AISharePosterView extends ConstraintLayout {
    /**
     * Element id set on llMore for exposure and click reporting of the "all" button.
     */
    @NotNull
    public static final String EID_ALL_BTN = "AI_poster_all";
    /**
     * Event id written into the udf_kv map of each poster click report.
     */
    @NotNull
    public static final String EID_POSTER = "AI_poster";
    /**
     * Key under which reportPoster stores the clicked poster's game id.
     */
    @NotNull
    public static final String KEY_GAME_ID = "epg_id";
    /**
     * Also passed to every AISharePosterGetter created here.
     */
    @NotNull
    public static final String TAG = "AISharePosterView";

    /**
     * Replaced on every updateViewBy, and cancelled and cleared on detach.
     */
    @Nullable
    public AISharePosterGetter aiSharePosterGetter;
    @NotNull
    public LinearLayout llMore;
    @NotNull
    public LottieAnimationView loadingAnim;
    /**
     * Game id to scroll to after a load. An empty string means no scroll. It is set from the
     * response before initRecyclerView reads it.
     */
    @NotNull
    public String locateGameID;
    /**
     * Told about taps on the "all" button and on any poster, before the reports are sent.
     */
    @Nullable
    public OnClickForJumpH5Listener onClickListener;
    @NotNull
    public RecyclerView recyclerView;
    @Nullable
    public ShareExtraInfo shareExtraInfo;
    /**
     * Created once in the constructor and handed to each new getter, so every request reports back
     * to this view.
     */
    @NotNull
    public SharePosterHttpListener sharePosterHttpListener;
    /**
     * Rebuilt from scratch on each successful response.
     */
    @Nullable
    public SimpleAdapter simpleAdapter;
    @NotNull
    public TextView title;
    @NotNull
    public static AISharePosterViewCompanion Companion;
    /**
     * Layout inflated by the constructor, assigned in the static initializer.
     */
    public static int LAYOUT_RES;

    // Every member first hands its call to a registered hotfix patch, if there is one.
    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10843, (short) 24);
        if (redirector != null) {
            redirector.redirect((short) 24);
        } else {
            Companion = new AISharePosterViewCompanion(null);
            LAYOUT_RES = R.layout.ai_poster_share_view;
        }
    }

    /**
     * defaultsMask picks which arguments take defaults: bit 2 forces a null AttributeSet and bit 4
     * forces defStyleAttr 0. For example, mask 6 = 2|4 replaces both.
     */
    public /* synthetic */ AISharePosterView(Context context, AttributeSet attributeSet, int defStyleAttr, int defaultsMask, DefaultConstructorMarker marker) {
        this(context, (defaultsMask & 2) != 0 ? null : attributeSet, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10843, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attributeSet, Integer.valueOf(defStyleAttr), Integer.valueOf(defaultsMask), marker);
        }
    }

    @JvmOverloads
    public AISharePosterView(@NotNull Context context) {
        // Mask 6 defaults both the AttributeSet and the style attribute.
        this(context, null, 0, 6, null);
        Intrinsics.checkNotNullParameter(context, "context");
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10843, (short) 17);
        if (redirector != null) {
            redirector.redirect((short) 17, this, context);
        }
    }

    @JvmOverloads
    public AISharePosterView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        // Mask 4 keeps the given AttributeSet and defaults only defStyleAttr to 0.
        this(context, attributeSet, 0, 4, null);
        Intrinsics.checkNotNullParameter(context, "context");
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10843, (short) 16);
        if (redirector != null) {
            redirector.redirect((short) 16, this, context, attributeSet);
        }
    }

    @JvmOverloads
    public AISharePosterView(@NotNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10843, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, new Object[]{this, context, attributeSet, Integer.valueOf(defStyleAttr)});
            return;
        }
        // Starts with no scroll target, so initRecyclerView skips scrolling until a response
        // supplies one.
        this.locateGameID = "";
        // Both callbacks use View.post, so the view is changed on its UI thread queue and never
        // directly on the thread that delivered the response.
        this.sharePosterHttpListener = new SharePosterHttpListener() {
            {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10842, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, this, AISharePosterView.this);
                }
            }

            // Failure path: sets the whole strip to GONE (8).
            public static final void onValidResponse$lambda$0(AISharePosterView posterView) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10842, (short) 5);
                if (redirector != null) {
                    redirector.redirect((short) 5, posterView);
                    return;
                }
                Intrinsics.checkNotNullParameter(posterView, "this$0");
                posterView.setVisibility(8);
            }

            // Success path, run on the UI thread, hands the response to onValidResponse.
            public static final void onValidResponse$lambda$2(AISharePosterView posterView, AIGameSharePosterResponse response) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10842, (short) 4);
                if (redirector != null) {
                    redirector.redirect((short) 4, posterView, response);
                    return;
                }
                Intrinsics.checkNotNullParameter(posterView, "this$0");
                Intrinsics.checkNotNullParameter(response, "$response");
                AISharePosterView.access$onValidResponse(posterView, response);
            }

            @Override
            public void onFailure(@Nullable Integer errorCode, @Nullable String errorMessage) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10842, (short) 3);
                if (redirector != null) {
                    redirector.redirect((short) 3, this, errorCode, errorMessage);
                    return;
                }
                AISharePosterView posterView = AISharePosterView.this;
                // The loading animation is not stopped here, because the hidden view makes it
                // invisible anyway.
                posterView.post(() -> onValidResponse$lambda$0(posterView));
            }

            @Override
            public void onSuccess(int code, @NotNull AIGameSharePosterResponse response) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10842, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, code, response);
                    return;
                }
                Intrinsics.checkNotNullParameter(response, "response");
                AISharePosterView posterView = AISharePosterView.this;
                posterView.post(() -> onValidResponse$lambda$2(posterView, response));
            }
        };
        // Views must be inflated before the findViewById lookups below. Each lookup is checked as
        // non-null, so a layout missing one of these ids throws here.
        View.inflate(context, LAYOUT_RES, this);
        View titleView = findViewById(R.id.title);
        Intrinsics.checkNotNullExpressionValue(titleView, "findViewById(R.id.title)");
        this.title = (TextView) titleView;
        View moreView = findViewById(R.id.ll_more);
        Intrinsics.checkNotNullExpressionValue(moreView, "findViewById(R.id.ll_more)");
        this.llMore = (LinearLayout) moreView;
        View posterListView = findViewById(R.id.rv_poster_list);
        Intrinsics.checkNotNullExpressionValue(posterListView, "findViewById(R.id.rv_poster_list)");
        this.recyclerView = (RecyclerView) posterListView;
        View loadingView = findViewById(R.id.loading_anim);
        Intrinsics.checkNotNullExpressionValue(loadingView, "findViewById(R.id.loading_anim)");
        this.loadingAnim = (LottieAnimationView) loadingView;
        // Passing null still makes the root clickable, so taps on its blank areas are consumed by
        // this view.
        setOnClickListener(null);
        // The "all" button's handler reads onClickListener and shareExtraInfo when tapped, so it
        // sees whatever updateViewBy stored last.
        this.llMore.setOnClickListener(view -> _init_$lambda$0(this, view));
    }

    /**
     * Linear scan that returns the index of the first poster whose gameID equals gameId. For
     * example, with game ids [a, a, b] and gameId b, it returns 2.
     */
    private final int findPosterIndexByGameID(List<AIGameSharePoster> posters, String gameId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10843, (short) 8);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 8, this, posters, gameId);
        }
        int size = posters.size();
        for (int index = 0; index < size; index++) {
            if (Intrinsics.areEqual(posters.get(index).gameID, gameId)) {
                return index;
            }
        }
        // A missing id also yields 0, the same as a match on the first poster. The caller scrolls
        // only for indexes above 0, so neither case scrolls.
        return 0;
    }

    private final void hideLoadingAnim() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10843, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, this);
            return;
        }
        this.loadingAnim.cancelAnimation();
        // Sets the animation view to GONE (8) after stopping it, so it takes no space in the
        // layout.
        this.loadingAnim.setVisibility(8);
    }

    /**
     * Builds a horizontal list from the flattened posters. The click listener gets the same
     * posterModels list as the adapter, so an adapter position indexes straight into it.
     */
    private final void initRecyclerView(List<AIGameSharePoster> list) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10843, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, list);
            return;
        }
        // If the response gave no posters, the whole view is hidden instead of showing an empty
        // strip.
        if (list == null || list.isEmpty()) {
            setVisibility(8);
            return;
        }
        Context context = getContext();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        // Orientation 0 is HORIZONTAL.
        linearLayoutManager.setOrientation(0);
        this.recyclerView.setLayoutManager(linearLayoutManager);
        ArrayList<AIGameSharePosterModel> posterModels = new ArrayList<>();
        for (AIGameSharePoster poster : list) {
            // Each model carries the pid from shareExtraInfo, or null if there is no extra info or
            // no poster params.
            String pid = null;
            if (this.shareExtraInfo != null) {
                AISharePosterParams aiSharePosterParams = shareExtraInfo.getAiSharePosterParams();
                pid = aiSharePosterParams != null ? aiSharePosterParams.getPid() : null;
            }
            posterModels.add(new AIGameSharePosterModel(poster, pid));
        }
        RecyclerView recyclerView = this.recyclerView;
        // A new adapter replaces any previous one, together with its listener and model list.
        SimpleAdapter simpleAdapter = new SimpleAdapter(recyclerView, new SectionedItemList().setDataList(posterModels));
        this.simpleAdapter = simpleAdapter;
        if (simpleAdapter != null) {
            simpleAdapter.setOnItemListener(new PosterItemClickListener(posterModels, this));
        }
        this.recyclerView.setAdapter(this.simpleAdapter);
        SimpleAdapter currentAdapter = this.simpleAdapter;
        if (currentAdapter != null) {
            // With locateGameID "b" and posters of game ids [a, a, b], the index is 2, so the list
            // scrolls to the third poster. With "a", the index is 0 and no scroll happens.
            currentAdapter.notifyDataSetChanged();
        }
        if (this.locateGameID.length() > 0) {
            int findPosterIndexByGameID = findPosterIndexByGameID(list, this.locateGameID);
            if (findPosterIndexByGameID > 0) {
                scrollToLocate(findPosterIndexByGameID);
            }
        }
    }

    /**
     * Flattens the response in the order of response.gameIDs. Ids with no entry in gamePosterMap
     * add nothing, and an id listed twice adds its posters twice. For example, gameIDs [a, b] with
     * map {a: [p1, p2], b: [p3]} gives [p1, p2, p3].
     */
    private final void onValidResponse(AIGameSharePosterResponse response) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10843, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this, response);
            return;
        }
        hideLoadingAnim();
        ArrayList<AIGameSharePoster> posters = new ArrayList<>();
        for (String gameId : response.gameIDs) {
            ArrayList<AIGameSharePoster> gamePosters = response.gamePosterMap.get(gameId);
            if (gamePosters != null) {
                posters.addAll(gamePosters);
            }
        }
        String locateGameID = response.locateGameID;
        Intrinsics.checkNotNullExpressionValue(locateGameID, "response.locateGameID");
        // Must be stored before initRecyclerView, which reads it to choose the scroll target.
        this.locateGameID = locateGameID;
        this.title.setText(response.listTitle);
        initRecyclerView(posters);
    }

    /**
     * Sends a "clck" event. Its udf_kv map holds eid, pid and epg_id, plus cur_pg with the current
     * page id, the pg_stp counter and ref_pg holding the previous page id. The callback's public
     * parameters are copied in beside udf_kv at the top level.
     */
    final void reportPoster(String pid, String gameId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10843, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, pid, gameId);
            return;
        }
        Map eventParams = new HashMap();
        eventParams.put("eid", EID_POSTER);
        eventParams.put("pid", pid);
        eventParams.put(KEY_GAME_ID, gameId);
        Map curPage = new HashMap();
        Map refPage = new HashMap();
        String prePageId = PageReportHelper.getPrePageId();
        Intrinsics.checkNotNullExpressionValue(prePageId, "getPrePageId()");
        refPage.put("pgid", prePageId);
        curPage.put("ref_pg", refPage);
        curPage.put("pg_stp", String.valueOf(PageReportHelper.getPgStp()));
        String curPageId = PageReportHelper.getCurPageId();
        Intrinsics.checkNotNullExpressionValue(curPageId, "getCurPageId()");
        curPage.put("pgid", curPageId);
        Map udfKv = new HashMap();
        udfKv.putAll(eventParams);
        udfKv.put("cur_pg", curPage);
        Map<String, Object> reportParams = new HashMap<>();
        reportParams.put("udf_kv", udfKv);
        Map<String, String> allPublicParams = PageReportHelper.getCallback().getAllPublicParams();
        Intrinsics.checkNotNullExpressionValue(allPublicParams, "getCallback().allPublicParams");
        reportParams.putAll(allPublicParams);
        PageReportHelper.getCallback().reportEvent("clck", reportParams);
    }

    /**
     * Starts the fetch and shows the animation. The animation is hidden again only by a successful
     * response, since a failure hides the whole view instead.
     */
    private final void requestNewSharePoster() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10843, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this);
            return;
        }
        AISharePosterGetter aISharePosterGetter = this.aiSharePosterGetter;
        if (aISharePosterGetter != null) {
            aISharePosterGetter.request();
        }
        showLoadingAnim();
    }

    /**
     * Posted to the list so the scroll runs after the adapter just set has been laid out, not
     * while it is still empty.
     */
    private final void scrollToLocate(final int position) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10843, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, position);
            return;
        }
        this.recyclerView.post(() -> scrollToLocate$lambda$1(this, position));
    }

    /**
     * Puts the item's leading edge at the start of the list (offset 0). Nothing happens if the
     * layout manager is not a LinearLayoutManager.
     */
    public static final void scrollToLocate$lambda$1(AISharePosterView posterView, int position) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10843, (short) 19);
        if (redirector != null) {
            redirector.redirect((short) 19, posterView, position);
            return;
        }
        Intrinsics.checkNotNullParameter(posterView, "this$0");
        RecyclerView.LayoutManager layoutManager = posterView.recyclerView.getLayoutManager();
        LinearLayoutManager linearLayoutManager = null;
        if (layoutManager instanceof LinearLayoutManager) {
            linearLayoutManager = (LinearLayoutManager) layoutManager;
        }
        if (linearLayoutManager != null) {
            linearLayoutManager.scrollToPositionWithOffset(position, 0);
        }
    }

    /**
     * Tags the "all" button with its element id and the pid, so the reporting callback can attach
     * them to that view's events.
     */
    private final void setAllBtnReport(String pid) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10843, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, pid);
            return;
        }
        Map elementParams = new HashMap();
        elementParams.put("pid", pid);
        PageReportHelper.getCallback().setElementId(this.llMore, EID_ALL_BTN);
        PageReportHelper.getCallback().setElementParams(this.llMore, elementParams);
    }

    /**
     * Tags the button first, then calls traverseExposure so exposure reporting can pick up the new
     * tags.
     */
    private final void setReportConfig(String id) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10843, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, id);
            return;
        }
        setAllBtnReport(id);
        PageReportHelper.getCallback().traverseExposure();
    }

    /**
     * The animation is started only when it is not already running, so repeated requests do not
     * restart it.
     */
    private final void showLoadingAnim() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10843, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, this);
            return;
        }
        this.loadingAnim.setVisibility(0);
        if (!this.loadingAnim.isAnimating()) {
            this.loadingAnim.playAnimation();
        }
    }

    /**
     * A new getter replaces the field on each call and fires its request right away. Responses
     * come back through sharePosterHttpListener.
     */
    private final void updateAISharePosterGetter(AISharePosterParams aiSharePosterParams) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10843, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this, aiSharePosterParams);
            return;
        }
        this.aiSharePosterGetter = new AISharePosterGetter(aiSharePosterParams, this.sharePosterHttpListener, TAG);
        requestNewSharePoster();
    }

    /**
     * Stops the animation and cancels the pending request through the getter. The reference is
     * then dropped, so a later updateViewBy must build a new getter.
     */
    @Override // android.view.View
    public void onDetachedFromWindow() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10843, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this);
            return;
        }
        super.onDetachedFromWindow();
        this.loadingAnim.cancelAnimation();
        AISharePosterGetter aISharePosterGetter = this.aiSharePosterGetter;
        if (aISharePosterGetter != null) {
            aISharePosterGetter.cancel();
        }
        this.aiSharePosterGetter = null;
    }

    /**
     * When poster params are disabled, the view is only hidden; the earlier listener, extra info
     * and getter stay as they were.
     */
    public final void updateViewBy(@NotNull ShareExtraInfo shareExtraInfo, @NotNull OnClickForJumpH5Listener onClickForJumpH5Listener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10843, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, shareExtraInfo, onClickForJumpH5Listener);
            return;
        }
        Intrinsics.checkNotNullParameter(shareExtraInfo, "shareExtraInfo");
        Intrinsics.checkNotNullParameter(onClickForJumpH5Listener, "onClickForJumpListener");
        if (!shareExtraInfo.getAiSharePosterParams().isEnabled()) {
            setVisibility(8);
            return;
        }
        // Both are stored before the request starts, so the click handlers and reporting read the
        // current values.
        this.onClickListener = onClickForJumpH5Listener;
        this.shareExtraInfo = shareExtraInfo;
        setVisibility(0);
        updateAISharePosterGetter(shareExtraInfo.getAiSharePosterParams());
        // Uses the same pid that initRecyclerView later copies into each poster model.
        setReportConfig(shareExtraInfo.getAiSharePosterParams().getPid());
    }

    /**
     * Handler for the "all" button: it notifies the listener, reports a click with the pid (null
     * when there is no extra info or no params) and an empty second argument, then passes the view
     * to EventCollector.
     */
    public static final void _init_$lambda$0(AISharePosterView posterView, View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10843, (short) 18);
        if (redirector != null) {
            redirector.redirect((short) 18, posterView, view);
            return;
        }
        Intrinsics.checkNotNullParameter(posterView, "this$0");
        OnClickForJumpH5Listener onClickForJumpH5Listener = posterView.onClickListener;
        if (onClickForJumpH5Listener != null) {
            onClickForJumpH5Listener.onAISharePosterViewClick();
        }
        ClickReporter instance = ClickReporter.getInstance();
        String pid = null;
        if (posterView.shareExtraInfo != null) {
            AISharePosterParams aiSharePosterParams = posterView.shareExtraInfo.getAiSharePosterParams();
            pid = aiSharePosterParams != null ? aiSharePosterParams.getPid() : null;
        }
        instance.reportClick(pid, "");
        EventCollector.getInstance().onViewClicked(view);
    }

    /**
     * Static accessors through which PosterItemClickListener and the HTTP listener reach this
     * view's private fields and methods.
     */
    public static final OnClickForJumpH5Listener access$getOnClickListener$p(AISharePosterView posterView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10843, (short) 20);
        if (redirector != null) {
            return (OnClickForJumpH5Listener) redirector.redirect((short) 20, posterView);
        }
        return posterView.onClickListener;
    }

    public static final ShareExtraInfo access$getShareExtraInfo$p(AISharePosterView posterView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10843, (short) 22);
        if (redirector != null) {
            return (ShareExtraInfo) redirector.redirect((short) 22, posterView);
        }
        return posterView.shareExtraInfo;
    }

    public static final void access$onValidResponse(AISharePosterView posterView, AIGameSharePosterResponse response) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10843, (short) 23);
        if (redirector != null) {
            redirector.redirect((short) 23, posterView, response);
            return;
        }
        posterView.onValidResponse(response);
    }

    public static final void access$reportPoster(AISharePosterView posterView, String pid, String gameId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10843, (short) 21);
        if (redirector != null) {
            redirector.redirect((short) 21, posterView, pid, gameId);
            return;
        }
        posterView.reportPoster(pid, gameId);
    }

    /**
     * Holds no state. One instance is made in the static initializer.
     */
    public static final class AISharePosterViewCompanion {
        public AISharePosterViewCompanion() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10839, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }

        public AISharePosterViewCompanion(DefaultConstructorMarker marker) {
            this();
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10839, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, marker);
            }
        }
    }

    /**
     * Implemented by the host. It is called on taps of the "all" button or of any poster.
     */
    public interface OnClickForJumpH5Listener {
        void onAISharePosterViewClick();
    }
}
