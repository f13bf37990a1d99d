package app.ad.load;

import com.tencent.videolite.android.datamodel.cctvjce.ADInfo;
import com.tencent.videolite.android.datamodel.model.AdItemInfo;

/**
 * 广告代理
 */
public class AdLoaderProxy {

    /**
     * Every call is forwarded to this single loader, created once in the constructor.
     */
    public AdItemLoader loader;

    public AdLoaderProxy() {
        loader = new AdItemLoader();
    }

    /**
     * 广告数据加载
     *
     * @param currentPid 当前pid
     * @param adInfo     广告结构体
     * @param type       刷新类型
     * @return 广告数据对象
     */
    public AdItemInfo getAdItemInfo(String currentPid, ADInfo adInfo, int type) {
        return loader.getAdItemInfo(currentPid, adInfo, type);
    }

    /**
     * 清空上一次播放前贴片时候的状态
     */
    public void clearPlayedState() {
        // The played flag is reset only after the configured hold time has passed since the last
        // ad was shown.
        loader.clearPlayedPid();
    }

}
