/*
 * Holds the Android Context and the client callback that SttEngine.initialize copies out; the
 * callback then receives each AAIClient built once credentials are applied, so both setters should
 * be called before initialize.
 */
package app.speech.report;

import android.content.Context;

import com.tencent.aai.AAIClient;

/**
 * Description: 语音引擎 SttEngine 的上下文
 */
public class RecognitionContext {
    public Context context;
    public RecognizerClientCallback callback;

    public RecognizerClientCallback getCallback() {
        return callback;
    }

    public Context getContext() {
        return context;
    }


    public void setCallback(RecognizerClientCallback callback) {
        this.callback = callback;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public interface RecognizerClientCallback {
        void onClientCreated(AAIClient client);
    }
}
