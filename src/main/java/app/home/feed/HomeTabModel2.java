/*
 * Loads the home page channel list and clears a channel's home red dot by posting JCE requests
 * through HttpEngine, and reports back through the two callback interfaces declared here. A
 * channel-list response goes from the anonymous request callback through a static dispatch method
 * into handleChannelSuccess or handleChannelFailure. Those handlers decide whether to deliver the
 * server list, the default list stored in KvConfig, or nothing. Both handlers look up the
 * VideoPageHelper in ServiceRegistry to stop its refreshing state. Each method first asks
 * PatchRedirectCenter for a redirector under its class id and method index. When one is returned,
 * the method hands it the receiver and arguments and skips its own body.
 */
package app.home.feed;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.business.regions.Regions;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.datamodel.cctvjce.ChannelItem;
import com.tencent.videolite.android.datamodel.cctvjce.ChannelListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.ChannelListResponse;
import com.tencent.videolite.android.datamodel.cctvjce.EraseHomeRedDotRequest;
import com.tencent.videolite.android.datamodel.cctvjce.EraseHomeRedDotResponse;
import com.tencent.videolite.android.datamodel.model.ChannelItemListWrapper;
import com.tencent.videolite.android.ui.fragment.homeTab.HomeTabContract;
import com.tencent.videolite.android.ui.fragment.homeTab.HomeTabPresenterImpl;

import java.util.ArrayList;

import app.icc.IccLogger;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import app.task.registry.HttpEngine;
import app.dlna.VideoPageHelper;
import app.dlna.ServiceRegistry;
import app.config.flags.KvConfig;

/**
 * Description: 首页频道页数据处理
 */
public class HomeTabModel2 {
    public static final String TAG = "HomeTabModel";

    public HomeTabContract.Presenter presenter;

    /**
     * Receives the outcome of requestChannelList; every call on it is guarded by a null check, so
     * a null callback just suppresses delivery.
     */
    public interface ChannelListCallback{

        /**
         * Called with true once a load attempt has settled; the success path skips it when the
         * page is already ready or inSmoothPage is set.
         */
        void updateChannelDataLoaded( boolean isLoaded );

        //处理频道信息
        void handleChannelList(ArrayList<ChannelItem> channelList, int temp);

        //处理编辑页信息
        void onEditInfoLoaded( boolean editable, int editGuideTime );
    }

    /**
     * Notified by eraseHomeRedDot only after the server confirms the erase with status 0 and
     * errcode 0.
     */
    public interface RedDotClearCallback{
        void onClearHomeTabRedDot();
    }

    public HomeTabModel2(HomeTabPresenterImpl presenter) {
        // hotfix hook: an installed patch takes over the method body
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15953, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, presenter);
            return;
        }
        this.presenter = presenter;
    }

    /**
     * Posts a ChannelListRequest for scene "0" and the current region's district code, and the
     * result arrives later in the anonymous callback. When inSmoothPage is true, both handlers
     * return before handing any channel list to the callback, so only the loaded flag (on failure)
     * and the refresh state are touched.
     */
    public void requestChannelList(ChannelListCallback callback, final boolean inSmoothPage) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15953, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, callback, Boolean.valueOf(inSmoothPage)});
            return;
        }
        ChannelListRequest request = new ChannelListRequest();
        request.scene = "0";
        request.districtCode = Regions.getDistrictCode();
        IccLogger.logVerbose(TAG, "requestChannelList districtCode: " + request.districtCode);
        HttpEngine.createRequest(JceHttpPostTask.class).setTag(request).setStatePending()
                .setCallback(new BaseRequest.RequestCallback() {
                    {
                        // Instance initializer of the anonymous callback: it forwards the captured
                        // outer instance, flag and callback to a redirector for class id 15957 if
                        // one exists, and construction still continues.
                        IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(15957, (short) 1);
                        if (redirector1 != null) {
                            redirector1.redirect((short) 1, new Object[]{this, HomeTabModel2.this, Boolean.valueOf(inSmoothPage), callback});
                        }
                    }

                    @Override
                    public void onSuccess(int statusCode,
                                          RequestData data,
                                          ResponseData result) {
                        IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(15957, (short) 2);
                        if (redirector1 != null) {
                            redirector1.redirect((short) 2, new Object[]{this, Integer.valueOf(statusCode), data, result});
                            return;
                        }
                        LogTools.logInfo2(TAG, "load Channel Data onSuccess statusCode" + statusCode);
                        // Routed through the static dispatcher rather than calling
                        // handleChannelSuccess directly, which adds the dispatcher's own
                        // redirector check (index 6) before the handler runs.
                        dispatchChannelSuccess( HomeTabModel2.this, statusCode, result, inSmoothPage, callback );
                    }

                    @Override
                    public void onFailure(int errorCode,
                                          RequestData data,
                                          ResponseData result, Throwable t) {
                        IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(15957, (short) 3);
                        if (redirector1 != null) {
                            redirector1.redirect((short) 3, this, Integer.valueOf(errorCode), data, result, t);
                            return;
                        }
                        LogTools.logInfo2(TAG, "load Channel Data onFailure errorCode" + errorCode);
                        // Failures take the same route via index 7, and the stack trace is printed
                        // only after the fallback handling has run.
                        dispatchChannelFailure(HomeTabModel2.this, callback, inSmoothPage);
                        t.printStackTrace();
                    }
                }).getRequestType();
    }

    /**
     * Only checks its redirector and forwards to instance.handleChannelSuccess, so instance must
     * not be null.
     */
    public static void dispatchChannelSuccess(HomeTabModel2 instance,
            int statusCode,
            ResponseData result,
            boolean inSmoothPage,
            final ChannelListCallback callback) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15953, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, instance, Integer.valueOf(statusCode), result, Boolean.valueOf(inSmoothPage), callback);
            return;
        }
        instance.handleChannelSuccess( statusCode, result, inSmoothPage, callback );
    }

    /**
     * Counterpart for failures, forwarding to instance.handleChannelFailure with the same non-null
     * requirement on instance.
     */
    public static void dispatchChannelFailure(HomeTabModel2 instance, final ChannelListCallback callback,
            boolean inSmoothPage) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15953, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, new Object[]{instance, callback, Boolean.valueOf(inSmoothPage)});
            return;
        }
        instance.handleChannelFailure( callback, inSmoothPage );
    }

    /**
     * Marks the data as loaded and stops page refreshing before the inSmoothPage check, so both
     * effects happen on every failure that reaches this body. The default channel list from
     * KvConfig is delivered only outside a smooth page.
     */
    private void handleChannelFailure(final ChannelListCallback callback, boolean inSmoothPage) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15953, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, callback, Boolean.valueOf(inSmoothPage)});
            return;
        }
        if( callback != null){
            callback.updateChannelDataLoaded(true);
        }
        VideoPageHelper videoPageHelper = ServiceRegistry.getInstance(VideoPageHelper.class);
        if (videoPageHelper != null) {
            videoPageHelper.setRefreshing(false);
        }
        if(inSmoothPage){
            LogTools.logInfo2(TAG, "loadData onFailure inSmoothPage = true");
            return;
        }
        ChannelItemListWrapper channelItemList = KvConfig.defaultChannelItemList.getValue();
        LogTools.logVerbose2("2times", "加载频道列表失败，从本地的默认频道列表加载，需要从网络获取feed数据");
        if( callback != null){
            // The default list is passed with the fixed second argument 4, whereas the success
            // paths pass the server's response.temp.
            callback.handleChannelList(channelItemList.channelList, 4);
        }
    }

    private void handleChannelSuccess(int statusCode, ResponseData result, boolean inSmoothPage,
            final ChannelListCallback callback) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15953, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, Integer.valueOf(statusCode), result, Boolean.valueOf(inSmoothPage), callback);
            return;
        }
        VideoPageHelper videoPageHelper = ServiceRegistry.getInstance(VideoPageHelper.class);

        boolean isPageReady = false;
        if (videoPageHelper != null) {
            isPageReady = videoPageHelper.isPageReady();
        }

        // When the page is already ready, the response is dropped: refreshing is stopped, but the
        // callback is never told the data loaded.
        if (isPageReady) {
            LogTools.logInfo2(TAG, "loadData onSuccess isChannelTabClicked = true");
            if (videoPageHelper != null) {
                videoPageHelper.setRefreshing(false);
            }
            return;
        }
        if(inSmoothPage){
            LogTools.logInfo2(TAG, "loadData onSuccess inSmoothPage = true");
            return;
        }
        // The loaded flag is set before the response is inspected, so a null response or an empty
        // channel list still counts as loaded but delivers no list.
        if( callback != null){
            callback.updateChannelDataLoaded(true);
        }
        ChannelListResponse response = (ChannelListResponse) result.getResult();
        if (response == null) {
            return;
        }
        if (Utils.isEmpty(response.channelList)) {
            return;
        }
        // Status 0 uses the server list. Status 1 falls back to the stored default list but keeps
        // response.temp. Any other status delivers nothing. For example, statusCode 1 with temp 2
        // hands the default channels and 2 to handleChannelList.
        if (statusCode == 0) {
            boolean editable = response.editable;
            // The editable flag is persisted to KvConfig.homeEditBtn before the callback hears
            // about it.
            KvConfig.homeEditBtn.setValue(editable);
            if( callback != null){
                callback.onEditInfoLoaded(editable, response.editGuideTime);
            }
            // ChannelListMerger builds the final list from the whole response; the callback
            // receives its result, not response.channelList directly.
            ArrayList<ChannelItem> mergedChannelList = ChannelListMerger
                    .mergeChannelList(response);
            LogTools.logVerbose2("2times", "加载频道列表成功，需要从网络获取feed数据");
            if( callback != null){
                callback.handleChannelList(mergedChannelList, response.temp);
            }
        } else if (statusCode == 1) {
            ChannelItemListWrapper channelItemList = KvConfig.defaultChannelItemList.getValue();
            LogTools.logVerbose2("2times", "加载频道列表网络成功，但返回码出错，从本地默认频道列表加载，需要从网络获取feed数据");
            if( callback != null){
                callback.handleChannelList(channelItemList.channelList, response.temp);
            }
        }
    }

    /**
     * Asks the server to erase the home red dot for channelID. The callback fires only on a
     * confirmed success, and a failure only prints its stack trace, so callers get no signal when
     * the erase fails.
     */
    public void eraseHomeRedDot( String channelID, final RedDotClearCallback callback){
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15953, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, channelID, callback);
            return;
        }
        EraseHomeRedDotRequest request = new EraseHomeRedDotRequest();
        request.channelId = channelID;
        HttpEngine.createRequest(JceHttpPostTask.class).setTag(request).setStatePending()
                .setCallback(new BaseRequest.RequestCallback() {
                    {
                        IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(15959, (short) 1);
                        if (redirector1 != null) {
                            redirector1.redirect((short) 1, this, HomeTabModel2.this, callback);
                        }
                    }

                    @Override
                    public void onSuccess(int statusCode,
                            RequestData data,
                            ResponseData result) {
                        IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(15959, (short) 2);
                        if (redirector1 != null) {
                            redirector1.redirect((short) 2, new Object[]{this, Integer.valueOf(statusCode), data, result});
                            return;
                        }
                        // The instanceof test also rejects a null result body, so the cast below
                        // cannot fail.
                        if (result != null && result.getResult() instanceof EraseHomeRedDotResponse) {
                            EraseHomeRedDotResponse response = (EraseHomeRedDotResponse) result.getResult();
                            if (statusCode == 0 && response.errcode == 0) {
                                if( callback != null){
                                    callback.onClearHomeTabRedDot();
                                }
                            }
                        }
                    }
                    @Override
                    public void onFailure(int errorCode,
                            RequestData data,
                            ResponseData result, Throwable t) {
                        IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(15959, (short) 3);
                        if (redirector1 != null) {
                            redirector1.redirect((short) 3, this, Integer.valueOf(errorCode), data, result, t);
                            return;
                        }
                        t.printStackTrace();
                    }
                }).getRequestType();
    }
}
