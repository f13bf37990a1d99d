package app.video.client.core.business.network;

import android.view.View;

import com.tencent.videolite.android.business.search.ui.component.HotWordHelper;
import com.tencent.videolite.android.datamodel.cctvjce.SearchHotWord;

import app.dlna.SearchHotWordListener;

/**
 * 搜索服务实现: the hot-word click opens search; the no-argument entry starts the hot-word polling.
 */
public class NetworkSwitchManager implements SearchHotWordListener {

    @Override
    public void onDismiss() {
        HotWordHelper.startRefresh();
    }

    @Override
    public void onHotWordClick(View view, SearchHotWord hotWord, String source) {
        HotWordHelper.onHotWordClick(view, hotWord, source);
    }
}
