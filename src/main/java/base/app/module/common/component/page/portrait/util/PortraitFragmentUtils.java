/*
 * Finds the nearest CommonFragment for a player by starting at the host's fragment and walking up
 * through parent fragments. It returns null when the context or host is missing or when no
 * ancestor matches.
 */
package base.app.module.common.component.page.portrait.util;

import androidx.fragment.app.Fragment;

import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.component.player.meta.PlayerContext;

public class PortraitFragmentUtils {

    public static CommonFragment getCommonFragment(PlayerContext playerContext) {
        if (playerContext == null || playerContext.getHost() == null) {
            return null;
        }
        Object host = playerContext.getHost().getFragment();
        // A host object that is not a Fragment starts the walk at null, so the method returns
        // null.
        Fragment fragment = host instanceof Fragment ? (Fragment) host : null;
        while (fragment != null && !(fragment instanceof CommonFragment)) {
            fragment = fragment.getParentFragment();
        }
        return (CommonFragment) fragment;
    }
}
