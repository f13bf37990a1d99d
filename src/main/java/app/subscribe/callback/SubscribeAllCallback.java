/*
 * Handles the reply to a batch subscribe request for the matches held in a SubscribeAllItem. On
 * success it posts a fixed text toast first. Then, only when both the server code and the
 * response's own errCode are 0, it posts a second task that broadcasts a book-state event and
 * updates two status centers for each match. Every entry point first asks PatchRedirectCenter for
 * a redirector and hands the call to it when one is returned. Failures do nothing beyond that
 * check.
 */
package app.subscribe.callback;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.business.framework.bean.HomeLiveCardBookStatusCenter;
import com.tencent.videolite.android.business.framework.bean.MatchIDBookStatusCenter;
import com.tencent.videolite.android.business.videodetail.feed.model.SubscribeAllItem;
import com.tencent.videolite.android.datamodel.cctvjce.BatchSubscribeAPPResponse;
import com.tencent.videolite.android.datamodel.event.search.SearchBookStateChangedEvent;

import org.greenrobot.eventbus.EventBus;

import app.album.permission.ToastUtils;
import app.config.flags.AppContextHolder;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;

public class SubscribeAllCallback extends BaseRequest.RequestCallback {
    /**
     * Read through SubscribeAllItem's static getters for parallel match-id and pid lists; set once
     * in the constructor.
     */
    public final SubscribeAllItem subscribeItem;

    @Override
    public void onFailure(int errCode, RequestData requestData, ResponseData responseData, Throwable error) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5438, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, this, Integer.valueOf(errCode), requestData, responseData, error);
        }
    }

    @Override
    public void onSuccess(int serverCode, RequestData requestData, ResponseData responseData) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5438, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this, Integer.valueOf(serverCode), requestData, responseData);
            return;
        }
        // A null result passes this cast and is caught by the null check below; a result of any
        // other type would throw here.
        final BatchSubscribeAPPResponse response = (BatchSubscribeAPPResponse) responseData.getResult();
        // Posted before the result is checked, so the toast appears for a failed errCode as well
        // as a successful one.
        HandlerUtils.post(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5438, (short) 5);
                if (iPatchRedirector != null) {
                    iPatchRedirector.redirect((short) 5);
                    return;
                }
                ToastUtils.showTextToast(AppContextHolder.getContext(), "正在努力预约比赛中，请稍后查看");
            }
        });
        // All three conditions must hold. For example, serverCode 0 with response.errCode 5 shows
        // the toast but leaves every book state unchanged.
        if (serverCode == 0 && response != null && response.errCode == 0) {
            HandlerUtils.post(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5438, (short) 4);
                    if (iPatchRedirector != null) {
                        iPatchRedirector.redirect((short) 4, SubscribeAllCallback.this);
                        return;
                    }
                    // Index i is used on both getMatchIds and getPids, so the pid list must be at
                    // least as long as the match-id list or get(i) throws. The size is re-read on
                    // each pass.
                    for (int i = 0; i < SubscribeAllItem.getMatchIds(subscribeItem).size(); i++) {
                        SearchBookStateChangedEvent event = new SearchBookStateChangedEvent();
                        // For match id m1 and pid p1 this builds epgID=m1&from=4&pid=p1.
                        event.dataKey = "epgID=" + SubscribeAllItem.getMatchIds(subscribeItem).get(i) + "&from=" + 4 + "&pid=" + SubscribeAllItem.getPids(subscribeItem).get(i);
                        event.isBookedOrCanceled = 0;
                        EventBus.getDefault().post(event);
                        MatchIDBookStatusCenter.getInstance().updateDataModels(SubscribeAllItem.getMatchIds(subscribeItem).get(i), 0);
                        HomeLiveCardBookStatusCenter.updateFromUserClick(SubscribeAllItem.getPids(subscribeItem).get(i), 2);
                    }
                }
            });
        }
    }

    /**
     * The item is stored before the redirector check, so the field is set even when construction
     * is redirected.
     */
    public SubscribeAllCallback(SubscribeAllItem subscribeItem) {
        this.subscribeItem = subscribeItem;
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5438, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, subscribeItem);
        }
    }
}
