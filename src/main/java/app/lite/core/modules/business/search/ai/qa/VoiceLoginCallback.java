package app.lite.core.modules.business.search.ai.qa;

import com.tencent.videolite.android.business.search.ui.component.AIQAActivity;
import com.tencent.videolite.android.component.login.constants.LoginType;

import login.callback.LoginResultCallback;

/**
 * After login, opens the voice input dialog the user tapped.
 */
public class VoiceLoginCallback extends LoginResultCallback {
    public final AIQAActivity activity;

    public VoiceLoginCallback(AIQAActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(LoginType loginType) {
        activity.openVoiceDialog();
    }
}
