/*
 * Helpers for a player screen in split-screen mode. They resize a view, tell whether the player is
 * full screen in split mode, and re-notify a SimpleAdapter with its current data so a list redraws
 * after a screen change. Both refresh paths ask the private shouldRefresh on INSTANCE, the
 * singleton made in the static initializer. shouldRefresh requires split support, split mode, and
 * that AESplitPlayers has not disabled refresh for the context. Each method first hands off to a
 * PatchRedirectCenter redirector when one is registered.
 */
package app.ai.digest.markdown;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.utils.PlayerScreenStyleObserver;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.component.player.AESplitPlayers;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;

import app.split.SplitScreenHelper;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PlayerLayoutHelper {
    @NotNull
    public static final PlayerLayoutHelper INSTANCE;

    static {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4334, (short) 7);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 7);
            INSTANCE = null;
        } else {
            INSTANCE = new PlayerLayoutHelper();
        }
    }

    @JvmStatic
    public static final void setViewSize(@NotNull View view, int height, int width) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4334, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5, new Object[]{view, Integer.valueOf(height), Integer.valueOf(width)});
            return;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
    }

    // Whether the list must be redrawn after a player screen change
    private final boolean shouldRefresh(Context context) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4334, (short) 6);
        if (iPatchRedirector != null) {
            return ((Boolean) iPatchRedirector.redirect((short) 6, this, context)).booleanValue();
        }
        // All three conditions must hold. Split support is checked first, so split mode and the
        // disable flag are only queried when split is supported.
        return SplitScreenHelper.isSplitSupported(context) && SplitScreenHelper.isInSplitMode(context)
                && !AESplitPlayers.inDisableRefreshPlayerScreen(context);
    }

    /**
     * A null context returns false. Otherwise it needs split mode for the context and full screen
     * from PlayerScreenStyleObserver, which is read without the context.
     */
    @JvmStatic
    public static final boolean isInPlayerScreenStyle(@Nullable Context context) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4334, (short) 4);
        if (iPatchRedirector != null) {
            return ((Boolean) iPatchRedirector.redirect((short) 4, context)).booleanValue();
        }
        if (context == null) {
            return false;
        }
        return SplitScreenHelper.isInSplitMode(context) && PlayerScreenStyleObserver.isFullScreen();
    }

    /**
     * Does nothing for a null context or view, when shouldRefresh is false, or when the view's
     * adapter is not a SimpleAdapter.
     */
    @JvmStatic
    public static final void refreshRecyclerView(@Nullable Context context, @Nullable ImpressionRecyclerView view) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4334, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, context, view);
            return;
        }
        if (context != null && view != null && INSTANCE.shouldRefresh(context)) {
            RecyclerView.Adapter adapter = view.getAdapter();
            SimpleAdapter simpleAdapter = adapter instanceof SimpleAdapter ? (SimpleAdapter) adapter : null;
            if (simpleAdapter == null) {
                return;
            }
            // Passing the adapter's own data builder back to notifyChanged redraws the list with
            // its existing data.
            simpleAdapter.notifyChanged(simpleAdapter.getDataBuilder());
        }
    }

    /**
     * Same rule as refreshRecyclerView, for callers that already hold the adapter.
     */
    @JvmStatic
    public static final void refreshAdapter(@Nullable Context context, @Nullable SimpleAdapter adapter) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4334, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, context, adapter);
            return;
        }
        if (context != null && adapter != null && INSTANCE.shouldRefresh(context)) {
            adapter.notifyChanged(adapter.getDataBuilder());
        }
    }

    /**
     * Only consults the redirector; the static initializer creates the single instance.
     */
    public PlayerLayoutHelper() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4334, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
        }
    }
}
