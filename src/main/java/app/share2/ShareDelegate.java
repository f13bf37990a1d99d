/*
 * Contract for a share entry point. It covers availability and enablement queries, an onCreate
 * hook that takes the Activity, and adding and removing ShareEntryClickListener. It also has five
 * show methods that all take the same Activity, ShareParams and ShareActionHandler.
 */
package app.share2;

import android.app.Activity;

import app.share.dialog.ShareActionHandler;
import app.share.dialog.ShareEntryClickListener;
import app.share.model.ShareParams;

public interface ShareDelegate {
    boolean isAvailable();

    /**
     * Counterpart of removeShareEntryClickListener below.
     */
    void addShareEntryClickListener(ShareEntryClickListener listener);

    boolean isShareEnabled();

    boolean isPortraitEnabled();

    boolean isShowing();

    void onCreate(Activity activity);

    void removeShareEntryClickListener(ShareEntryClickListener shareEntryClickListener);

    void showDefinitionDialog(Activity activity, ShareParams params, ShareActionHandler actionHandler);

    void showPortraitDialog(Activity activity, ShareParams params, ShareActionHandler actionHandler);

    void showShareDialog(Activity activity, ShareParams params, ShareActionHandler actionHandler);

    void showMoreDialog(Activity activity, ShareParams params, ShareActionHandler actionHandler);

    void showLandscapeDialog(Activity activity, ShareParams params, ShareActionHandler actionHandler);
}
