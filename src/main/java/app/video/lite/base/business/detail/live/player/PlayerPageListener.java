package app.video.lite.base.business.detail.live.player;

import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;

import java.util.List;

/**
 * Page events of a paged player list, passed on to the controller that owns the players.
 */
public interface PlayerPageListener {
    void preload(int position, List<SimpleModel> pendingData);

    void onPageSelected(int position);

    void onPageStop(int currentPosition);

    void onPageRelease(int position);

    void onPause();

    void onResume(int currentPosition);

    void release();
}
