/*
 * Groups the parts of a snapshot detail page into one mutable value object. These are the photo
 * list, the title, subtitle, summary and bottom rich text, the location, the poster and a
 * free-form extras map. The constructor stores each argument in the public field of the same role.
 */
package app.client.mobile.core.business.snapshot;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.cctvjce.Location;
import com.tencent.videolite.android.datamodel.cctvjce.PosterInfo;
import com.tencent.videolite.android.datamodel.cctvjce.RichTextInfo;
import com.tencent.videolite.android.datamodel.cctvjce.SnapshotPhotoItem;

import java.util.ArrayList;
import java.util.Map;

public class SnapshotDetailInfo {
	public ArrayList<SnapshotPhotoItem> photoItems;
	public RichTextInfo titleText;
	public RichTextInfo subtitleText;
	public RichTextInfo summaryText;
	public Location location;
	public RichTextInfo bottomText;
	public PosterInfo poster;
	public Map<String, Object> extras;

	public SnapshotDetailInfo(ArrayList<SnapshotPhotoItem> photoItems,
						   RichTextInfo titleText,
						   RichTextInfo subtitleText,
						   RichTextInfo summaryText,
						   Location location,
						   RichTextInfo bottomText,
						   PosterInfo poster,
						   Map<String, Object> extras) {
		// When a redirector is returned, all eight arguments are forwarded to it and the
		// constructor returns before any field is assigned here.
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4975, (short) 1);
		if (redirector != null) {
			redirector.redirect((short) 1, this, photoItems, titleText, subtitleText, summaryText, location, bottomText, poster, extras);
			return;
		}

		// Arguments are stored by reference, so later changes to the passed list or map show
		// through these fields.
		this.photoItems = photoItems;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.summaryText = summaryText;
		this.location = location;
		this.bottomText = bottomText;
		this.poster = poster;
		this.extras = extras;
	}
}
