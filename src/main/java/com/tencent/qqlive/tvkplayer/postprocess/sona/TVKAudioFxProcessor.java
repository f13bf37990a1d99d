/*
 * Connects the player's audio frames to a Sona processor that runs a single surround effect.
 * addFxModel creates the SonaProcessor on first use and loads the effect's Sona model.
 * processAudio converts each frame to a Sona packet, runs it synchronously and converts the
 * matching output back. removeFx and release free the processor. Every public method is
 * synchronized, so the effect list, processor and frame counter are read and changed under the
 * object's lock.
 */
package com.tencent.qqlive.tvkplayer.postprocess.sona;

import android.content.Context;

import com.tencent.qqlive.tvkplayer.api.postprocess.effect.ITVKAudioFx;
import com.tencent.qqlive.tvkplayer.postprocess.audio.AudioFrame;
import com.tencent.qqlive.tvkplayer.postprocess.audio.AudioFxProcessor;
import com.tencent.qqlive.tvkplayer.tools.utils.LogUtil;
import com.tencent.sona.api.ISonaLogListener;
import com.tencent.sona.api.SonaAudioFrame;
import com.tencent.sona.api.SonaManager;
import com.tencent.sona.api.SonaPacket;
import com.tencent.sona.api.SonaProcessor;
import com.tencent.sona.api.effect.ISonaAudioFx;

import java.util.ArrayList;

public class TVKAudioFxProcessor implements AudioFxProcessor {

    public static String TAG = "TVKAudioFxProcessor";
    /**
     * For example, with 100, frames 0, 100, 200 and so on are logged while the others are not.
     */
    public static int LOG_INTERVAL = 100;

    /**
     * Holds at most one effect, because addFxModel refuses any new effect while the list is not
     * empty.
     */
    public ArrayList<ITVKAudioFx> effects;
    public SonaProcessor sonaProcessor = null;
    /**
     * Sona effect of the loaded fx; the first input name labels the packet sent to it, and the
     * first output name picks the packet taken back.
     */
    public ISonaAudioFx audioFx;
    public Context context;
    /**
     * Sends Sona's log output at each level to the matching LogUtil level; each method returns 0.
     */
    public ISonaLogListener logListener =
            new ISonaLogListener() {
                @Override
                public int v(String module, String info) {
                    LogUtil.v(module, info);
                    return 0;
                }

                @Override
                public int d(String module, String info) {
                    LogUtil.d(module, info);
                    return 0;
                }

                @Override
                public int i(String module, String info) {
                    LogUtil.i(module, info);
                    return 0;
                }

                @Override
                public int w(String module, String info) {
                    LogUtil.w(module, info);
                    return 0;
                }

                @Override
                public int e(String module, String info) {
                    LogUtil.e(module, info);
                    return 0;
                }

            };

    /**
     * Set to true when an effect loads, and back to false when removeFx empties the list and
     * releases the processor.
     */
    public boolean enabled;
    /**
     * Frames processed so far, used only to space out the log lines.
     */
    public int frameCount;

    public TVKAudioFxProcessor(Context context) {
        effects = new ArrayList<>();
        enabled = false;
        frameCount = 0;
        this.context = context;
        SonaManager.setLogListener(logListener);
    }

    @Override
    public synchronized boolean flush() {
        // Returns false when no processor exists, either before the first add or after release or
        // removal.
        if (sonaProcessor != null) {
            return sonaProcessor.flush();
        }
        return false;
    }

    @Override
    public synchronized boolean addFxModel(ITVKAudioFx fx) {
        // The processor is created before the checks below, so it exists even when this add is
        // refused.
        if (sonaProcessor == null) {
            sonaProcessor = new SonaProcessor(context);
            LogUtil.i(TAG, "init sona version =" + SonaManager.getCoreVersion());
        }

        // Adding the same effect again returns true and does not load the model a second time.
        if (effects.contains(fx)) {
            LogUtil.w(TAG, "effect has added!");
            return true;
        }

        // Only a single effect can be loaded at a time
        if (!effects.isEmpty() || fx == null) {
            LogUtil.w(TAG, "effect has failed!");
            return false;
        }

        boolean isSuccess = false;
        // Only TVKSurroundFx can be loaded; any other effect type returns false and is not added.
        if (fx instanceof TVKSurroundFx) {
            audioFx = ( (TVKSurroundFx) fx).getSonaSurroundFx();
            isSuccess = sonaProcessor.loadAudioFxModel(audioFx);
            if (isSuccess) {
                enabled = true;
                effects.add(fx);
            }
        }

        LogUtil.i(TAG, "addFxModel!");
        return isSuccess;
    }

    @Override
    public synchronized void release() {
        LogUtil.i(TAG, "destroy!");
        // The effects list and enabled stay as they are, so processAudio afterwards finds a null
        // processor and returns frames unchanged.
        if (sonaProcessor != null) {
            sonaProcessor.releaseModel();
            sonaProcessor = null;
        }
    }

    @Override
    public synchronized void removeFx(ITVKAudioFx fx) {
        LogUtil.i(TAG, "removeFxModel!");
        if (effects.contains(fx)) {
            effects.remove(fx);
        }

        // When the list is empty, the processor is released even if fx was never in the list.
        if (effects.isEmpty() && sonaProcessor != null) {
            sonaProcessor.releaseModel();
            sonaProcessor = null;
            enabled = false;
        }
    }

    @Override
    public synchronized AudioFrame processAudio(AudioFrame audioFrame) {
        // With no effect or no processor, the frame is returned as given.
        if (effects.isEmpty()) {
            LogUtil.w(TAG, "onAudioData empty effect!");
            return audioFrame;
        }

        if (sonaProcessor == null) {
            LogUtil.w(TAG, "sonaProcessor is null!");
            return audioFrame;
        }

        SonaAudioFrame sonaFrame = toSonaFrame(audioFrame);
        SonaPacket packet = new SonaPacket(audioFx.getInputName().get(0), sonaFrame,
                SonaPacket.SonaDataType.AUDIO_DATA);
        ArrayList<SonaPacket> output = new ArrayList<>();
        output.add(packet);

        try {
            // Log only once every LOG_INTERVAL frames
            if (frameCount % LOG_INTERVAL == 0) {
                LogUtil.i(TAG, "sonaProcessor! name=" + audioFx.getInputName().get(0));
            }
            frameCount++;

            // If no output packet has the effect's output name, sonaFrame is still the converted
            // input, so a copy of the input is returned.
            ArrayList<SonaPacket> out = sonaProcessor.processSync(output);
            for (int i = 0; i < out.size(); i++) {
                if (out.get(i).getName().equals(audioFx.getOutputName().get(0))) {
                    sonaFrame = (SonaAudioFrame) out.get(i).getFrame();
                    break;
                }
            }
            return fromSonaFrame(sonaFrame);
        } catch (Exception e) {
            LogUtil.w(TAG, "sonaProcessor failed!" + e.toString());
        }
        return audioFrame;
    }

    /**
     * Copies the fields one by one; data is assigned, so both frames refer to the same buffer
     * object. A null frame gives null.
     */
    private SonaAudioFrame toSonaFrame(AudioFrame audioFrame) {
        if (audioFrame == null) {
            return null;
        }
        SonaAudioFrame sonaFrame = new SonaAudioFrame();
        sonaFrame.data = audioFrame.data;
        sonaFrame.sampleRate = audioFrame.sampleRate;
        sonaFrame.nbSamples = audioFrame.nbSamples;
        sonaFrame.linesize = audioFrame.lineSize;
        sonaFrame.format = audioFrame.format;
        sonaFrame.channels = audioFrame.channels;
        sonaFrame.channelLayout = audioFrame.channelLayout;
        sonaFrame.ptsUs = audioFrame.ptsUs;
        sonaFrame.perfData = audioFrame.perfData;
        return sonaFrame;
    }

    /**
     * Reverse of toSonaFrame, with the same field-by-field assignment and the same null rule.
     */
    private AudioFrame fromSonaFrame(SonaAudioFrame sonaFrame) {
        if (sonaFrame == null) {
            return null;
        }
        AudioFrame audioFrame = new AudioFrame();
        audioFrame.data = sonaFrame.data;
        audioFrame.sampleRate = sonaFrame.sampleRate;
        audioFrame.nbSamples = sonaFrame.nbSamples;
        audioFrame.lineSize = sonaFrame.linesize;
        audioFrame.format = sonaFrame.format;
        audioFrame.channels = sonaFrame.channels;
        audioFrame.channelLayout = sonaFrame.channelLayout;
        audioFrame.ptsUs = sonaFrame.ptsUs;
        audioFrame.perfData = sonaFrame.perfData;
        return audioFrame;
    }
}
