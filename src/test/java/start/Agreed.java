package start;

import android.content.Context;

import com.tencent.videolite.android.application.VideoLiteApplicationLike;

import org.robolectric.shadows.ShadowLooper;

import app.config.flags.PolicyStorage;

/**
 * Brings a test to where the program stands once the user has agreed to the privacy policy: the
 * consent is stored and the start that the agreement screen runs (init1, init2) has run.
 */
public final class Agreed {

    private Agreed() {
    }

    public static void agree(Context context) {
        PolicyStorage.userAuthorization.setValue(true);
        PolicyStorage.agreePolicy.setValue(true);
        if (!VideoLiteApplicationLike.hasInitSdk) {
            VideoLiteApplicationLike.init1(context);
            VideoLiteApplicationLike.init2(context);
        }
        ShadowLooper.idleMainLooper();
    }
}
