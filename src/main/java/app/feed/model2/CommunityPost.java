/*
 * Carries the display data of one community post: text, images, video stream, vote item,
 * decoration and link fields, all public and filled in by callers. The no-argument constructor
 * starts position at -1. hasText and setDecorPoster read or store the fields, each first deferring
 * to a patch redirector under id 2314 when one exists.
 */
package app.feed.model2;

import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.datamodel.cctvjce.CommunitySingleImageInfo;
import com.tencent.videolite.android.datamodel.cctvjce.DecorPoster;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityComponentTextItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityVoteItem;
import com.tencent.videolite.android.datamodel.cctvjce.VideoStreamInfo;

import java.util.ArrayList;

public class CommunityPost {

	public String actionUrl;
	public String description;
	public DecorPoster decorPoster;
	public ArrayList<CommunitySingleImageInfo> imageInfos;
	public int position;
	public String reportId;
	public String summary;
	public ArrayList<ONACommunityComponentTextItem> textItems;
	public String title;
	public VideoStreamInfo videoStreamInfo;
	public ONACommunityVoteItem voteItem;
	public String jumpUrl;
	public String extra;

	public CommunityPost() {
		IPatchRedirector _ipatch_redirector = PatchRedirectCenter.getRedirector(2314, (short) 1);
		if (_ipatch_redirector != null) {
			_ipatch_redirector.redirect((short) 1, this);
		} else {
			// Starts position at -1 rather than the int default of 0; a redirected construction
			// leaves it at 0.
			this.position = -1;
		}
	}

	public boolean hasText() {
		IPatchRedirector _ipatch_redirector = PatchRedirectCenter.getRedirector(2314, (short) 2);
		if (_ipatch_redirector != null) {
			return ((Boolean) _ipatch_redirector.redirect((short) 2, this)).booleanValue();
		}
		// True when either summary or description has characters; title and text items are not
		// consulted, so a post with only a title reports false.
		return !TextUtils.isEmpty(this.summary) || !TextUtils.isEmpty(this.description);
	}

	public void setDecorPoster(DecorPoster decorPoster) {
		IPatchRedirector _ipatch_redirector = PatchRedirectCenter.getRedirector(2314, (short) 3);
		if (_ipatch_redirector != null) {
			_ipatch_redirector.redirect((short) 3, this, decorPoster);
			return;
		}
		// A non-empty decoration list is replaced by an empty one.
		if (decorPoster != null && !Utils.isEmpty(decorPoster.decorList)) {
			decorPoster.decorList = new ArrayList();
		}
		this.decorPoster = decorPoster;
	}
}
