package app.feed.player.detail;

import androidx.fragment.app.Fragment;

/**
 * Registered by class through ZalreZoRegistry.setFirstPageClass; no instance is held there.
 */
public interface FirstPagePlayerHost {
    void setFirstZalreZoApi(ZalreZoApi api);
    void setPrePageZalreZoApi(ZalreZoApi api);
    Fragment getFragment();
}
