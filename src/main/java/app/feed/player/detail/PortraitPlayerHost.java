package app.feed.player.detail;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

/**
 * ZalreZoRegistry keeps the implementing class through setPortraitPageClass, not an instance.
 */
public interface PortraitPlayerHost {
    void setPrePagePortraitZalreZoApi(ZalreZoApi api);
    Fragment getFragment();
    ViewPager getViewPager();
}
