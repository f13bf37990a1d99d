/*
 * Handles taps on the poster list built by AISharePosterView. It shares that view's posterModels
 * list, so the adapter position selects the tapped model. For a position inside the list, it
 * notifies the host listener, sends the poster click event through AISharePosterView.reportPoster
 * with the pid and game id, then reports the click to ClickReporter with the pid and the poster's
 * id. Positions outside the list, such as -1, do nothing.
 */
package com.tencent.videolite.android.share.impl;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.share.api.bean.ShareExtraInfo;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

import app.core.video.android.share.api.bean.AISharePosterParams;
import video.export.ClickReporter;

public final class PosterItemClickListener extends SimpleAdapter.OnItemListener {
    public final ArrayList<AIGameSharePosterModel> posterModels;
    public final AISharePosterView posterView;

    public PosterItemClickListener(ArrayList<AIGameSharePosterModel> posterModels, AISharePosterView posterView) {
        this.posterModels = posterModels;
        this.posterView = posterView;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10840, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, posterModels, posterView);
        }
    }

    @Override
    public void onClick(@NotNull RecyclerView.ViewHolder viewHolder, int position, int type) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10840, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, new Object[]{this, viewHolder, Integer.valueOf(position), Integer.valueOf(type)});
            return;
        }
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        // The bounds check stops stale or negative positions from indexing past the model list.
        if (position >= 0 && position < this.posterModels.size()) {
            AISharePosterView.OnClickForJumpH5Listener onClickForJumpH5Listener = AISharePosterView.access$getOnClickListener$p(this.posterView);
            if (onClickForJumpH5Listener != null) {
                onClickForJumpH5Listener.onAISharePosterViewClick();
            }
            AIGameSharePosterModel posterModel = this.posterModels.get(position);
            Intrinsics.checkNotNullExpressionValue(posterModel, "posterModels.get(position)");
            AIGameSharePosterModel model = posterModel;
            AISharePosterView view = this.posterView;
            ShareExtraInfo shareExtraInfo = AISharePosterView.access$getShareExtraInfo$p(view);
            // For the poster event, a missing pid becomes an empty string. The ClickReporter call
            // below passes null in that case.
            String pid = "";
            if (shareExtraInfo != null) {
                AISharePosterParams aiSharePosterParams = shareExtraInfo.getAiSharePosterParams();
                String paramsPid = aiSharePosterParams != null ? aiSharePosterParams.getPid() : null;
                if (paramsPid != null) {
                    pid = paramsPid;
                }
            }
            // The game id goes under epg_id in the report, while the poster's own id goes to
            // ClickReporter.
            String gameId = model.mOriginData.gameID;
            Intrinsics.checkNotNullExpressionValue(gameId, "model.mOriginData.gameID");
            AISharePosterView.access$reportPoster(view, pid, gameId);
            ClickReporter instance = ClickReporter.getInstance();
            // Shared info is read a second time; it is the same field on the view, with no update
            // in between.
            ShareExtraInfo clickExtraInfo = AISharePosterView.access$getShareExtraInfo$p(this.posterView);
            String clickPid = null;
            if (clickExtraInfo != null) {
                AISharePosterParams clickParams = clickExtraInfo.getAiSharePosterParams();
                clickPid = clickParams != null ? clickParams.getPid() : null;
            }
            instance.reportClick(clickPid, model.mOriginData.id);
        }
    }
}
