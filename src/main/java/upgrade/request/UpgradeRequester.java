/*
 * Base for upgrade requests: subclasses run one for a source type and report through the callback.
 */
package upgrade.request;

import com.tencent.videolite.android.component.upgrade.constants.SourceType;

import app.upgrade.callback.UpgradeResultCallback;

/**
 * 升级请求基类
 */
public abstract class UpgradeRequester {

    public abstract void execute(SourceType source,UpgradeResultCallback callback);

}
