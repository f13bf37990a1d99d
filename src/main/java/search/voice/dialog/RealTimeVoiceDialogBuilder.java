/*
 * Fluent builder that collects a fragment manager, a voice-to-text callback and a tag, then shows
 * a new RealTimeSTTDialog with them.
 */
package search.voice.dialog;

import androidx.fragment.app.FragmentManager;

import com.tencent.videolite.android.business.search.ui.dialog.RealTimeSTTDialog;

public class  RealTimeVoiceDialogBuilder {
    public static final String TAG = "RealTimeVoiceDialog";
    public FragmentManager fragmentManager;
    public RealTimeSTTDialog.VoiceToTextCallback callback;
    public String dialogTag;

    public RealTimeVoiceDialogBuilder() {
    }

    public static RealTimeVoiceDialogBuilder create() {
        return new RealTimeVoiceDialogBuilder();
    }

    public RealTimeVoiceDialogBuilder setFragmentManager(FragmentManager manager) {
        this.fragmentManager = manager;
        return this;
    }

    public RealTimeVoiceDialogBuilder setCallback(RealTimeSTTDialog.VoiceToTextCallback callback) {
        this.callback = callback;
        return this;
    }

    public RealTimeVoiceDialogBuilder setTag(String tag) {
        this.dialogTag = tag;
        return this;
    }

    /**
     * Each call creates and shows a new dialog; it is shown under dialogTag from setTag rather
     * than the TAG constant, and fields never set are passed as null.
     */
    public RealTimeSTTDialog show() {
        RealTimeSTTDialog realTimeSTTDialog = new RealTimeSTTDialog();
        realTimeSTTDialog.setOnVoiceToTextCallback(callback);
        realTimeSTTDialog.show(fragmentManager, dialogTag);
        return realTimeSTTDialog;
    }
}
