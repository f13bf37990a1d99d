/*
 * Module callbacks for a dialog showing, a refresh, and a query on whether auto-play is blocked.
 */
package shared.video.lite.android.business.service;

public interface ModuleService {

    void onDialogShow();

    void refresh();

    boolean isBlockingAutoPlay();
}
