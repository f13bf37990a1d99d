package app.module.business.core.cloud;

import com.pelvania.tvclould.manager.CCTVCloudDVManager;
import com.pelvania.tvclould.param.UnBindBean;
import com.pelvania.tvclould.result.BaseCallback;
import com.tencent.qqlive.module.cloud.CloudBaseCallback;

/**
 * The user's bound cloud TV devices, as the app's pages see them: each call goes to the cloud-TV
 * manager and its result comes back through a CloudBaseCallback.
 */
public class CloudDeviceManager {
    private static final CloudDeviceManager INSTANCE = new CloudDeviceManager();

    public static CloudDeviceManager getInstance() {
        return INSTANCE;
    }

    public void unbindDevice(String userId, String deviceId, final CloudBaseCallback<UnBindBean> callback) {
        CCTVCloudDVManager.getInstance().unbindDevice(userId, deviceId, new BaseCallback<UnBindBean>() {
            @Override
            public void onError(int code, String message) {
                if (callback != null) {
                    callback.onError(code, message);
                }
            }

            @Override
            public void onSuccess(UnBindBean result) {
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }
        });
    }

    public void bindDevice(String userId, String nickname, String uuid, final CloudBaseCallback<Integer> callback) {
        CCTVCloudDVManager.getInstance().bindDevice(userId, uuid, nickname, new BaseCallback<Integer>() {
            @Override
            public void onError(int code, String message) {
                if (callback != null) {
                    callback.onError(code, message);
                }
            }

            @Override
            public void onSuccess(Integer result) {
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }
        });
    }
}
