/*
 * Holds a channel item together with whether it is selected and the region-change scene it belongs
 * to, exposed through public fields and matching getters. Every constructor and getter first asks
 * PatchRedirectCenter for a redirector under id 2319 and a per-member index. When one is returned,
 * the call is handed to it and the plain body is skipped, so a redirected primary constructor
 * leaves the fields unset.
 */
package app.feed.model2;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.regions.ChangeRegionScene;
import com.tencent.videolite.android.datamodel.cctvjce.ChannelItem;

import kotlin.jvm.internal.DefaultConstructorMarker;
import org.jetbrains.annotations.NotNull;

public final class ChannelRegionState {

	@NotNull
	public ChannelItem channelItem;

	@NotNull
	public ChangeRegionScene regionScene;
	public boolean selected;

	public ChannelRegionState(@NotNull ChannelItem channelItem2, boolean selected2, @NotNull ChangeRegionScene scene) {
		IPatchRedirector _ipatch_redirector = PatchRedirectCenter.getRedirector(2319, (short) 1);
		if (_ipatch_redirector != null) {
			_ipatch_redirector.redirect((short) 1, new Object[]{this, channelItem2, Boolean.valueOf(selected2), scene});
			return;
		}
		this.channelItem = channelItem2;
		this.selected = selected2;
		this.regionScene = scene;
	}

	// Applies the default arguments for the bits set in defaultsMask.
	public ChannelRegionState(ChannelItem channelItem2, boolean selected2, ChangeRegionScene scene, int defaultsMask, DefaultConstructorMarker marker) {
		// Bit 2 replaces selected with false and bit 4 replaces scene with REGION_SELECT_PAGE. For
		// example, mask 6 yields an unselected state in the region select page scene, while mask 0
		// keeps both arguments as passed.
		this(channelItem2, (defaultsMask & 2) != 0 ? false : selected2, (defaultsMask & 4) != 0 ? ChangeRegionScene.REGION_SELECT_PAGE : scene);
		// Checked only after the delegated constructor has run, so redirector indices 1 and 2 can
		// both be invoked for one object.
		IPatchRedirector _ipatch_redirector = PatchRedirectCenter.getRedirector(2319, (short) 2);
		if (_ipatch_redirector != null) {
			_ipatch_redirector.redirect((short) 2, this, channelItem2, Boolean.valueOf(selected2), scene, Integer.valueOf(defaultsMask), marker);
		}
	}

	@NotNull
	public final ChannelItem getChannelItem() {
		IPatchRedirector _ipatch_redirector = PatchRedirectCenter.getRedirector(2319, (short) 3);
		return _ipatch_redirector != null ? (ChannelItem) _ipatch_redirector.redirect((short) 3, this) : this.channelItem;
	}

	@NotNull
	public final ChangeRegionScene getRegionScene() {
		IPatchRedirector _ipatch_redirector = PatchRedirectCenter.getRedirector(2319, (short) 5);
		return _ipatch_redirector != null ? (ChangeRegionScene) _ipatch_redirector.redirect((short) 5, this) : this.regionScene;
	}

	public final boolean isSelected() {
		IPatchRedirector _ipatch_redirector = PatchRedirectCenter.getRedirector(2319, (short) 4);
		return _ipatch_redirector != null ? ((Boolean) _ipatch_redirector.redirect((short) 4, this)).booleanValue() : this.selected;
	}
}
