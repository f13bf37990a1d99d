package app.dlna;

import com.tencent.videolite.android.datamodel.cctvjce.Action;

/**
 * Action 提供者接口
 */
public interface ActionProvider {

    /**
     * 构建 Action
     */
    Action buildAction(int source, String cid, String vid, String title);
}
