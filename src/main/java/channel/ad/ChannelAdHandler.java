/*
 * Contract for the channel ad controllers: prepareAd stores the channel and says whether an ad can
 * be shown, showAd relies on that stored channel and calls back with its id, and dismiss and
 * onDestroy tear the ad down.
 */
package channel.ad;

import androidx.fragment.app.FragmentManager;

import com.tencent.videolite.android.datamodel.cctvjce.ChannelItem;

public interface ChannelAdHandler {

    /**
     * 指定的频道是否在展示广告
     */
    boolean isAdShowingFor(ChannelItem item);

    /**
     * 准备广告
     *
     * @return 一定的条件下才会进行广告的展示
     */
    boolean prepareAd(ChannelItem item, FragmentManager fragmentManager);

    /**
     * 展示广告
     */
    void showAd(ChannelEntryAdCallback callback);

    /**
     * 广告展示中
     */
    boolean isAdShowing();

    /**
     * 销毁广告
     */
    void dismiss();

    /**
     * 销毁视图【弹窗或者视图形成】
     */
    void onDestroy();

    interface ChannelEntryAdCallback {
        void onSuccess(String channelId);
    }
}
