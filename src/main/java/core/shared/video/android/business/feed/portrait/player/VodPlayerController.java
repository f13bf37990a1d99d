/*
 * onPageSelected attaches and starts the selected row's player, turning a preloaded player into
 * the current one, and recycleOthers then drops every player that is neither current nor preload.
 * mgrMap, currentPosition and preloadPosition hold adapter positions, so notifyInserted must shift
 * them when rows are added before them. installToView attaches only to a laid-out row, and
 * onViewBound covers rows bound later.
 */
package core.shared.video.android.business.feed.portrait.player;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.videolite.android.business.framework.model.PortraitVideoFeedModel;
import com.tencent.videolite.android.business.framework.model.view.PortraitVideoFeedView;
import com.tencent.videolite.android.business.videodetail.portrait.player.PortraitFeedVodPlayerMgr;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;

import java.util.ArrayList;
import java.util.List;

import app.feed.model.SimpleItem;

/**
 * Schedules the VOD players of the portrait feed: one player for the selected page and one
 * preloading the next VOD page of the preload window. Players are keyed by adapter position; a player that is no
 * longer needed is stopped and kept for reuse, up to MAX_IDLE_COUNT.
 */
public class VodPlayerController {
    public static final String TAG = "Portrait_VodPlayerController";
    /**
     * recycleAt pools a player only while idleMgrs holds fewer than this; with 1, a second
     * recycled player is released instead.
     */
    public static final int MAX_IDLE_COUNT = 1;

    public Fragment host;
    public RecyclerView recyclerView;
    public ViewGroup offscreenContainer;
    /**
     * Adapter position to its active player; entries come from obtainMgr and leave through
     * recycleAt or release.
     */
    public SparseArray<PortraitFeedVodPlayerMgr> mgrMap = new SparseArray<>();
    /**
     * Stopped players waiting for reuse; obtainMgr takes the last one before creating a new
     * player.
     */
    public List<PortraitFeedVodPlayerMgr> idleMgrs = new ArrayList<>();
    /**
     * -1 while nothing is selected; onPageSelected sets it even when the row has no video, so
     * getCurrentMgr may then return null.
     */
    public int currentPosition = -1;
    /**
     * Position of the single preloaded player, or -1; recycleAt resets it when that player is
     * recycled.
     */
    public int preloadPosition = -1;
    public boolean scrolling;
    public int windowStart = -1;
    /**
     * When non-empty, preloadAt accepts only positions whose model is in this list; empty means no
     * limit.
     */
    public List<SimpleModel> windowModels = new ArrayList<>();

    public VodPlayerController(@NonNull Fragment host, @NonNull RecyclerView recyclerView,
            @NonNull ViewGroup offscreenContainer) {
        this.host = host;
        this.recyclerView = recyclerView;
        this.offscreenContainer = offscreenContainer;
    }

    @Nullable
    public PortraitFeedVodPlayerMgr getCurrentMgr() {
        return currentPosition == -1 ? null : mgrMap.get(currentPosition);
    }

    /**
     * Loads a video without starting it or marking it as preload, so a later onPageSelected takes
     * the existing-player branch, and the next recycleOthers drops it unless it became current.
     */
    public void prepareAt(int position) {
        if (mgrMap.get(position) != null) {
            return;
        }
        VideoInfo videoInfo = getVideoInfoAt(position);
        if (videoInfo == null) {
            return;
        }
        PortraitFeedVodPlayerMgr mgr = obtainMgr(position);
        mgr.loadVideoForPreload(videoInfo);
        installToView(position, mgr, false);
    }

    public void onPageSelected(int position) {
        currentPosition = position;
        PortraitFeedVodPlayerMgr mgr = mgrMap.get(position);
        // The preload mark is cleared so the position is tracked only as current before
        // consumePreloadAndStart.
        if (mgr != null && position == preloadPosition) {
            preloadPosition = -1;
            installToView(position, mgr, true);
            mgr.consumePreloadAndStart();
        } else if (mgr != null) {
            installToView(position, mgr, true);
            mgr.reloadVideoIfNeeded(false);
            mgr.startPlayVideo();
        } else {
            VideoInfo videoInfo = getVideoInfoAt(position);
            if (videoInfo == null) {
                return;
            }
            mgr = obtainMgr(position);
            installToView(position, mgr, true);
            mgr.loadVideo(videoInfo);
            mgr.startPlayVideo();
        }
        // E.g. players at 3 (old current) and 5 (preload), selecting 4: 3 is recycled, 4 and 5 are
        // kept.
        recycleOthers();
    }

    /**
     * Called before the next page's onPageSelected, the page is still current, so it is only
     * paused, not recycled.
     */
    public void onPageDeselected(int position) {
        PortraitFeedVodPlayerMgr mgr = mgrMap.get(position);
        if (mgr == null) {
            return;
        }
        mgr.pause(PlayerState.PAUSING_BY_HOST);
        if (position != currentPosition && position != preloadPosition) {
            recycleAt(position);
        }
    }

    public void onPause() {
        PortraitFeedVodPlayerMgr mgr = getCurrentMgr();
        if (mgr != null) {
            mgr.pause(PlayerState.PAUSING_BY_HOST);
        }
    }

    /**
     * Reloads if needed before starting; -1 or a position without a player does nothing.
     */
    public void startAt(int position) {
        PortraitFeedVodPlayerMgr mgr = position == -1 ? null : mgrMap.get(position);
        if (mgr == null) {
            return;
        }
        mgr.reloadVideoIfNeeded(false);
        mgr.startPlayVideo();
    }

    public void stopAt(int position) {
        PortraitFeedVodPlayerMgr mgr = position == -1 ? null : mgrMap.get(position);
        if (mgr != null) {
            mgr.pause(PlayerState.PAUSING_BY_HOST);
        }
    }

    public void pauseCurrent() {
        onPause();
    }

    public void onScrollStart() {
        scrolling = true;
    }

    public void onScrollIdle() {
        scrolling = false;
    }

    /**
     * The preload player is paused too; only the current one keeps playing.
     */
    public void pauseSettled() {
        for (int i = 0; i < mgrMap.size(); i++) {
            if (mgrMap.keyAt(i) != currentPosition) {
                mgrMap.valueAt(i).pause(PlayerState.PAUSING_BY_HOST);
            }
        }
    }

    /**
     * The current page is refused, as is a row outside a non-empty window.
     */
    public void preloadAt(int position) {
        if (position == currentPosition) {
            return;
        }
        if (!windowModels.isEmpty() && !windowModels.contains(findModelAt(position))) {
            return;
        }
        VideoInfo videoInfo = getVideoInfoAt(position);
        if (videoInfo == null) {
            return;
        }
        // Only one preload is kept: an older one elsewhere is recycled unless it has since become
        // current.
        if (preloadPosition != -1 && preloadPosition != position && preloadPosition != currentPosition) {
            recycleAt(preloadPosition);
        }
        // An existing player here is reused without loading its video again.
        PortraitFeedVodPlayerMgr mgr = mgrMap.get(position);
        if (mgr == null) {
            mgr = obtainMgr(position);
            mgr.loadVideoForPreload(videoInfo);
        }
        preloadPosition = position;
        installToView(position, mgr, false);
    }

    /**
     * Copies models, so later changes to the caller's list do not alter what preloadAt accepts.
     */
    public void setPreloadWindow(int startIndex, @NonNull List<SimpleModel> models) {
        windowStart = startIndex;
        windowModels = new ArrayList<>(models);
    }

    /**
     * Attaches a player whose row was not laid out when installToView ran; only the current
     * position gets bindPlayer.
     */
    public void onViewBound(int position, @NonNull PortraitVideoFeedView view) {
        PortraitFeedVodPlayerMgr mgr = mgrMap.get(position);
        if (mgr == null) {
            return;
        }
        if (position == currentPosition) {
            view.bindPlayer(mgr);
        } else {
            view.preInstallPlayer(mgr);
        }
        view.preBindBgImage(mgr);
    }

    /**
     * Keys at or after insertPosition move up by one; e.g. inserting at 3 keeps 2 and moves 3 and
     * 5 to 4 and 6.
     */
    public void notifyInserted(int insertPosition) {
        SparseArray<PortraitFeedVodPlayerMgr> shifted = new SparseArray<>();
        for (int i = 0; i < mgrMap.size(); i++) {
            int pos = mgrMap.keyAt(i);
            shifted.put(pos >= insertPosition ? pos + 1 : pos, mgrMap.valueAt(i));
        }
        mgrMap = shifted;
        if (currentPosition >= insertPosition) {
            currentPosition++;
        }
        if (preloadPosition >= insertPosition) {
            preloadPosition++;
        }
    }

    public void clearAll() {
        // Keys are copied first because recycleAt removes entries from mgrMap, which would skip
        // entries while indexing it.
        List<Integer> positions = new ArrayList<>();
        for (int i = 0; i < mgrMap.size(); i++) {
            positions.add(mgrMap.keyAt(i));
        }
        for (Integer position : positions) {
            recycleAt(position);
        }
        currentPosition = -1;
        preloadPosition = -1;
        windowStart = -1;
        windowModels.clear();
    }

    public void release() {
        // Releases every active and pooled player, then empties both collections.
        for (int i = 0; i < mgrMap.size(); i++) {
            mgrMap.valueAt(i).release();
        }
        for (PortraitFeedVodPlayerMgr mgr : idleMgrs) {
            mgr.release();
        }
        mgrMap.clear();
        idleMgrs.clear();
        currentPosition = -1;
        preloadPosition = -1;
    }

    /**
     * Reuses the most recently pooled player or creates one; callers first check that the position
     * has no player.
     */
    private PortraitFeedVodPlayerMgr obtainMgr(int position) {
        PortraitFeedVodPlayerMgr mgr;
        if (!idleMgrs.isEmpty()) {
            mgr = idleMgrs.remove(idleMgrs.size() - 1);
        } else {
            mgr = new PortraitFeedVodPlayerMgr(offscreenContainer, host);
        }
        mgrMap.put(position, mgr);
        return mgr;
    }

    private void recycleOthers() {
        List<Integer> positions = new ArrayList<>();
        for (int i = 0; i < mgrMap.size(); i++) {
            int pos = mgrMap.keyAt(i);
            if (pos != currentPosition && pos != preloadPosition) {
                positions.add(pos);
            }
        }
        for (Integer position : positions) {
            recycleAt(position);
        }
    }

    /**
     * Unregisters the position's player, stops it and clears its preload data, then pools it or,
     * with a full pool, releases it.
     */
    private void recycleAt(int position) {
        PortraitFeedVodPlayerMgr mgr = mgrMap.get(position);
        if (mgr == null) {
            return;
        }
        mgrMap.remove(position);
        if (position == preloadPosition) {
            preloadPosition = -1;
        }
        mgr.stop();
        mgr.clearPrestrain();
        if (idleMgrs.size() >= MAX_IDLE_COUNT) {
            mgr.release();
        } else {
            idleMgrs.add(mgr);
        }
        LogTools.logInfo(TAG, "recycleAt: position=" + position);
    }

    /**
     * A row that is not laid out, or not a PortraitVideoFeedView, is skipped; selected rows get
     * bindPlayer, others preInstallPlayer, and both get the background image.
     */
    private void installToView(int position, @NonNull PortraitFeedVodPlayerMgr mgr, boolean selected) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        View view = layoutManager == null ? null : layoutManager.findViewByPosition(position);
        if (!(view instanceof PortraitVideoFeedView)) {
            return;
        }
        PortraitVideoFeedView feedView = (PortraitVideoFeedView) view;
        if (selected) {
            feedView.bindPlayer(mgr);
        } else {
            feedView.preInstallPlayer(mgr);
        }
        feedView.preBindBgImage(mgr);
    }

    @Nullable
    private VideoInfo getVideoInfoAt(int position) {
        SimpleModel model = findModelAt(position);
        if (model instanceof PortraitVideoFeedModel) {
            return ((PortraitVideoFeedModel) model).mOriginData;
        }
        return null;
    }

    @Nullable
    private SimpleModel findModelAt(int position) {
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (position < 0 || !(adapter instanceof SimpleAdapter)) {
            return null;
        }
        SimpleItem item = ((SimpleAdapter) adapter).getItem(position);
        if (item == null) {
            return null;
        }
        Object wrapper = item.getExtra(SimpleItem.TAG_WRAPPER);
        return wrapper instanceof SimpleModel ? (SimpleModel) wrapper : null;
    }
}
