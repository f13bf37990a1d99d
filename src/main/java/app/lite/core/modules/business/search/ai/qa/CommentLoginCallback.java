package app.lite.core.modules.business.search.ai.qa;

import com.tencent.videolite.android.business.search.ui.component.AIQAActivity;
import com.tencent.videolite.android.component.login.constants.LoginType;

import app.ui.util.KeyboardUtil;

import login.callback.LoginResultCallback;

/**
 * After login, opens the keyboard on the question box the user tapped.
 */
public class CommentLoginCallback extends LoginResultCallback {
    public final AIQAActivity activity;

    public CommentLoginCallback(AIQAActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(LoginType loginType) {
        KeyboardUtil.showSoftInput2(activity.editText);
    }
}
