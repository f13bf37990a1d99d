/*
 * Declares how a view receives live comments: a history batch for a live id, and comments to show
 * with refresh and first-load flags.
 */
package app.livecomment;

import com.tencent.videolite.android.datamodel.cctvjce.LiveComment;

import java.util.List;

public interface CommentView {

    void addHistoryComment(List<LiveComment> list, boolean isInit, String currentLiveId);

    void showComment(String currentLiveId, List<LiveComment> list, boolean isRefresh, boolean isFirst);
}
