package app.lite.core.modules.business.search.ai.qa;

import com.tencent.videolite.android.business.search.ui.component.AIQAActivity;
import com.tencent.videolite.android.component.login.constants.LoginType;

import app.ui.util.KeyboardUtil;

import login.callback.LoginResultCallback;

/**
 * After login, sends the typed question and empties the box, as a logged-in send does.
 */
public class SendLoginCallback extends LoginResultCallback {
    public final AIQAActivity activity;

    public SendLoginCallback(AIQAActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(LoginType loginType) {
        KeyboardUtil.hideSoftInput(activity);
        activity.handleNewQuestion(activity.userInputStr);
        activity.editText.setText("");
    }
}
