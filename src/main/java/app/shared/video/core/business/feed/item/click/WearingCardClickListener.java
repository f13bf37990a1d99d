package app.shared.video.core.business.feed.item.click;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.tencent.videolite.android.business.badge.BadgeDetailDialog;
import com.tencent.videolite.android.business.framework.model.item.BadgeWallUserInfoModel;
import com.tencent.videolite.android.component.log.LogTools;

import java.util.HashMap;
import java.util.Map;

import app.dialog.SafeClickListener;

/**
 * Click on the badge the user wears: opens that badge's detail dialog, without the badge wall
 * entry since the wall is the page it is opened from.
 */
public class WearingCardClickListener extends SafeClickListener {
    private static final String TAG = "WearingCardClickListener";

    private final FragmentActivity activity;
    private final BadgeWallUserInfoModel model;

    public WearingCardClickListener(FragmentActivity activity, BadgeWallUserInfoModel model) {
        this.activity = activity;
        this.model = model;
    }

    @Override
    public void onNoDoubleClick(View v) {
        if (model.mOriginData.badge == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put(BadgeDetailDialog.KEY_BADGE_ID, model.mOriginData.badge.badgeID);
        params.put(BadgeDetailDialog.KEY_HAS_BADGE_WALL_ENTRY, "0");
        // build rejects an empty badge id; the click then opens nothing.
        try {
            BadgeDetailDialog.Builder.create()
                    .setFragmentManager(activity.getSupportFragmentManager())
                    .setParams(params)
                    .build(true);
        } catch (IllegalArgumentException e) {
            LogTools.logError(TAG, "onNoDoubleClick: " + e);
        }
    }
}
