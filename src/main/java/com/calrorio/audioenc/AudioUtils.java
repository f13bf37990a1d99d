/*
 * Checks whether the microphone can record with a given AudioConfiguration, using its frequency,
 * encoding, channelCount and aec fields. getRecordBufferSize gets the platform minimum buffer
 * size, getAudioRecord builds a recorder with that size, and checkMicSupport starts that recorder,
 * reads one buffer and releases it. Each method first asks PatchRedirectCenter for a redirector
 * under its own key; if one is returned, the call goes to it and the local body is skipped.
 */
package com.calrorio.audioenc;

import android.annotation.TargetApi;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Build;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class AudioUtils {

    /** check if current mic support the specified configuration. */
    public static boolean checkMicSupport(AudioConfiguration configuration) {

        IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(16483, (short)2);
        if ($redirector_ != null) {
            return (boolean) $redirector_.redirect((short)2, (Object)configuration);
        } else {
            int bufferSizeInBytes = getRecordBufferSize(configuration);

            byte[] audioData = new byte[bufferSizeInBytes];
            AudioRecord audioRecord = getAudioRecord(configuration);
            // A recorder that failed to initialize is reported as unsupported, and no read is
            // tried.
            if (audioRecord == null) {
                return false;
            }
            // A failure to start is only logged; the read below still runs, and its return value
            // decides the result.
            try {
                audioRecord.startRecording();
            } catch (Exception e) {
                e.printStackTrace();
            }

            int readSize = audioRecord.read(audioData, 0, bufferSizeInBytes);
            // AudioRecord.read returns a negative error code on failure, so any count of zero or
            // more means supported.
            boolean result = readSize >= 0;
            // Releasing before returning keeps the probe from holding on to the microphone.
            try {
                audioRecord.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static AudioRecord getAudioRecord(AudioConfiguration configuration) {

        IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(16483, (short)4);
        if ($redirector_ != null) {
            return (AudioRecord) $redirector_.redirect((short)4, (Object)configuration);
        } else {
            int sampleRate = configuration.frequency;
            int audioFormat = configuration.encoding;
            // A channelCount of 2 selects stereo; 1 or any other value selects mono.
            int channelConfig = (configuration.channelCount == 2) ? AudioFormat.CHANNEL_CONFIGURATION_STEREO : AudioFormat.CHANNEL_CONFIGURATION_MONO;

            // With aec set, the voice-communication source is used; otherwise the plain microphone
            // source is used.
            int audioSource = configuration.aec ? MediaRecorder.AudioSource.VOICE_COMMUNICATION : MediaRecorder.AudioSource.MIC;
            AudioRecord audioRecord = new AudioRecord(audioSource,
                    sampleRate,
                    channelConfig,
                    audioFormat,
                    AudioUtils.getRecordBufferSize(configuration));
            // An uninitialized recorder becomes null, which checkMicSupport treats as unsupported.
            if (audioRecord.getState() == AudioRecord.STATE_UNINITIALIZED) {
                return null;
            }
            return audioRecord;
        }
    }

    public static int getRecordBufferSize(AudioConfiguration configuration) {

        IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(16483, (short)3);
        if ($redirector_ != null) {
            return (int) $redirector_.redirect((short)3, (Object)configuration);
        } else {
            int sampleRate = configuration.frequency;
            int audioFormat = configuration.encoding;
            int channelConfig = (configuration.channelCount == 2) ? AudioFormat.CHANNEL_CONFIGURATION_STEREO : AudioFormat.CHANNEL_CONFIGURATION_MONO;

            return AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat);
        }
    }

    public AudioUtils() {
        IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(16483, (short)1);
        if ($redirector_ != null) {
            $redirector_.redirect((short)1, (Object)this);
        }
    }
}
