/*
 * Puts one ONATVShortWithLongListItem into the feed as a playable card with report data.
 * onCreateView builds a TVShortWithLongListView, onViewBind keeps a reference to it, and
 * onPlayEvent forwards player events to that view according to their numeric type. getVideoInfo
 * packs the model's info, poster, share, favorite, report and forward items into a
 * VideoInfoWrapper and decides whether playback starts muted. getImpression and getFeedReportInfo
 * both build on mModel.impression. Each method first offers the call to a PatchRedirectCenter
 * redirector under id 3194 and, outside the constructor, returns without running its body when one
 * exists.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.view.View;
import android.view.ViewGroup;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.base.SimpleViewItem;
import com.tencent.videolite.android.business.framework.model.view.TVShortWithLongListView;
import com.tencent.videolite.android.datamodel.cctvjce.ONATVShortWithLongListItem;
import com.tencent.videolite.android.datamodel.model.VideoInfoWrapper;

import java.util.HashMap;
import java.util.List;

import app.split.SplitScreenHelper;
import app.impression.report.ImpressionHelper;
import app.ai.digest.markdown.PlayerFlags;
import app.player.callback.DataReceiver;
import app.ui.util.DeviceUtils;
import app.player.core.PlayerEvent;
import app.player.playable.PlayableCard;
import n.z.h0.a.t0.report.FeedReportProvider;
import n.z.h0.a.t0.report.ReportInfo;

public class TVShortWithLongListItem extends SimpleViewItem<ONATVShortWithLongListItem> implements
		PlayableCard, FeedReportProvider {


	/**
	 * Null until the first onViewBind and replaced on each bind. onPlayEvent returns early while
	 * it is null, so events before the first bind are dropped.
	 */
	public TVShortWithLongListView tvShortWithLongListView;

	public TVShortWithLongListItem(ONATVShortWithLongListItem d) {
		super(d);
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3194, (short) 1);
		if (redirector != null) {
			redirector.redirect((short) 1, this, d);
		}
	}

	@Override
	public int getViewType() {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3194, (short) 4);
		if (redirector != null) {
			return (Integer) redirector.redirect((short) 4, this);
		}
		return 30;
	}

	@Override
	public DataReceiver onCreateView(ViewGroup parent) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3194, (short) 2);
		if (redirector != null) {
			return (DataReceiver) redirector.redirect((short) 2, this, parent);
		}
		return new TVShortWithLongListView(parent.getContext());
	}

	@Override
	public Object getImpression() {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3194, (short) 5);
		if (redirector != null) {
			return redirector.redirect((short) 5, this);
		}
		return mModel.impression;
	}

	@Override
	public Object getVideoInfo(HashMap<String, Object> extra) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3194, (short) 8);
		if (redirector != null) {
			return redirector.redirect((short) 8, this, extra);
		}
		// getVideoInfo needs mModel.rightPoster to be non-null, since its poster is read directly.
		VideoInfoWrapper iVideoInfo = new VideoInfoWrapper(
				mModel.info, mModel.rightPoster.poster,
				mModel.shareItem, mModel.favoriteItem,
				mModel.reportItem, mModel.forwardItem
		);
		boolean fromUser = PlayerFlags.isPlayFromUser(extra);
		if (extra != null) {
			// When present, play_act_source must hold an Integer, because the cast unboxes it; any
			// other type throws ClassCastException.
			Object object = extra.get("play_act_source");
			if(object != null) {
				iVideoInfo.playActSource = (int)object;
			}
		}
		iVideoInfo.playFromUserClick = fromUser;
		// A user-started play is never muted; otherwise mutePlay follows isAutoPlayEnabled. For
		// example, an automatic start with autoplay enabled gives playFromUserClick false and
		// mutePlay true.
		if (fromUser) {
			iVideoInfo.mutePlay = false;
		} else {
			iVideoInfo.mutePlay = PlayerFlags.isAutoPlayEnabled();
		}
		iVideoInfo.notShowSmallTitle = true; // 不显示小窗口title
		// This 0 matches what getPlayableCardType returns.
		iVideoInfo.playableCardType = 0;
		return iVideoInfo;
	}

	@Override
	public View getPlayView(ViewGroup parent) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3194, (short) 6);
		if (redirector != null) {
			return (View) redirector.redirect((short) 6, this, parent);
		}
		return getPlayFollowView(parent);
	}

	@Override
	public void onViewBind(View view, int parentPosition, List payloads) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3194, (short) 3);
		if (redirector != null) {
			redirector.redirect((short) 3, new Object[]{this, view, Integer.valueOf(parentPosition), payloads});
			return;
		}
		// super.onViewBind runs first, and the cast requires the view to be the
		// TVShortWithLongListView built by onCreateView. On devices that support split screen or
		// fold, updateSize runs on every bind.
		super.onViewBind(view, parentPosition, payloads);
		tvShortWithLongListView = (TVShortWithLongListView) view;
		if (SplitScreenHelper.isSplitSupported(view.getContext()) || DeviceUtils.isFoldDevice()) {
			tvShortWithLongListView.updateSize();
		}
	}

	@Override
	public void onPlayEvent(PlayerEvent event) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3194, (short) 7);
		if (redirector != null) {
			redirector.redirect((short) 7, this, event);
			return;
		}
		if (tvShortWithLongListView == null) {
			return;
		}
		// Types 4 and 105 are matched and do nothing, and 8 and 106 both call launchPlay with
		// different arguments. Types 2 and 102 share onPlayStart, and only type 1 also shows the
		// follow-actor view. Any other type is ignored.
		if (event.getType() == 4) {
			// ignored
		} else if (event.getType() == 8) {
			tvShortWithLongListView.launchPlay(2);
		} else if (event.getType() == 1) {
			tvShortWithLongListView.onPlayStart();
			tvShortWithLongListView.showFollowActor();
		} else if (event.getType() == 2 || event.getType() == 102) {
			tvShortWithLongListView.onPlayStart();
		} else if(event.getType() == 106){
			tvShortWithLongListView.launchPlay(1);
		} else if (event.getType() == 105) {
			// ignored
		} else if (event.getType() == 104) {
			tvShortWithLongListView.showPortraitDetailFragment();
		} else if (event.getType() == 113) {
			tvShortWithLongListView.handleClickPlayer();
		} else if (event.getType() == 112) {
			tvShortWithLongListView.handleCollapseEnd();
		}
	}

	@Override
	public ReportInfo getFeedReportInfo() {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3194, (short) 10);
		if (redirector != null) {
			return (ReportInfo) redirector.redirect((short) 10, this);
		}
		// Built from the same mModel.impression that getImpression returns.
		return ImpressionHelper.createReportEvent(
				mModel.impression
		);
	}

	@Override
	public String toString() {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3194, (short) 9);
		if (redirector != null) {
			return (String) redirector.redirect((short) 9, this);
		}
		// mModel.info is read without a check, while the title falls back to an empty string when
		// the right poster, its poster or firstLine is null.
		String vid = mModel.info.vid;
		float ratio = mModel.info.streamRatio;
		String title = (mModel.rightPoster == null || mModel.rightPoster.poster == null
				|| mModel.rightPoster.poster.firstLine == null ? "" : mModel.rightPoster.poster.firstLine.text);
		return "TVShortWithLongListItem{" +
				"vid=" + vid +
				", title=" + title +
				", streamRatio=" + ratio +
				", position=" + getPos() +
				'}';
	}

	@Override
	public int getPlayableCardType() {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3194, (short) 11);
		if (redirector != null) {
			return (Integer) redirector.redirect((short) 11, this);
		}
		return 0;
	}
}
