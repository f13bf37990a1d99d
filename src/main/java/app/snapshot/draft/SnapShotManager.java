/*
 * Lazily created singleton that loads the current user's drafts from the database, optionally
 * limited to one act id, and wraps each as a video or image snapshot. Every call builds and
 * returns a new list.
 */
package app.snapshot.draft;

import android.text.TextUtils;

import com.pelvania.yangshipin.app.androidp.db.DBManager;
import com.pelvania.yangshipin.app.androidp.db.goshoot.GoShootDraft;
import com.tencent.videolite.android.snapshot.SnapShots;

import app.config.flags.KvConfig;

import java.util.ArrayList;
import java.util.List;

public class SnapShotManager {

    public static volatile SnapShotManager instance;

    public SnapShotManager() {

    }

    /**
     * Double-checked locking; the volatile field makes the instance fully built before other
     * threads see it.
     */
    public static SnapShotManager getInstance() {
        if (instance == null) {
            synchronized (SnapShotManager.class) {
                if (instance == null) {
                    instance = new SnapShotManager();
                }
            }
        }
        return instance;
    }

    public List<SnapShot> getAllSnapShots() {
        return getSnapShotsByActId(null);
    }

    public List<SnapShot> getSnapShotsByActId(String actId) {
        ArrayList<SnapShot> snapShots = new ArrayList<>();
        String userId = (String) KvConfig.userId.get();
        // An empty or null user id returns an empty list without querying.
        if (TextUtils.isEmpty(userId)) {
            return snapShots;
        }

        List<GoShootDraft> drafts;
        // A null or empty act id selects all of the user's drafts.
        if (TextUtils.isEmpty(actId)) {
            drafts = DBManager.getInstance().queryAllGoShootDraftsByUserId(userId);
        } else {
            drafts = DBManager.getInstance().queryActGoShootDrafts(userId, actId);
        }
        if (drafts != null && !drafts.isEmpty()) {
            addSnapShots(snapShots, drafts);
        }
        return snapShots;
    }

    private void addSnapShots(List<SnapShot> snapShots, List<GoShootDraft> drafts) {
        for (GoShootDraft draft : drafts) {
            // A draft without images becomes a VideoSnapShot, any other an ImageSnapShot.
            snapShots.add(SnapShots.hasNoImages(draft) ? new VideoSnapShot(draft) : new ImageSnapShot(draft));
        }
    }

}
