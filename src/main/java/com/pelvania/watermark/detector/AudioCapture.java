/*
 * Records 16-bit mono microphone audio at 44100 Hz and streams it to an AudioWatermarkDetector on
 * its own thread. The constructor sets the shared WatermarkDetectorConstants.bufferLength,
 * allocates a buffer of that size and starts the recorder once it has initialized. run then reads
 * into that buffer and feeds the detector until the thread is interrupted, and stopDetect stops
 * and releases the recorder and the detector. Each method first asks PatchRedirectCenter for a
 * redirector; when one is registered, it takes the call and the local body is skipped.
 */
package com.pelvania.watermark.detector;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import app.watermark.detector.AudioWatermarkDetector;
import app.watermark.detector.WatermarkDetectorConstants;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * 录音
 */

public class AudioCapture extends Thread {
    /**
     * Buffer used to send or receive samples.
     */
    public byte[] mBuffer;

    /**
     * Set to null by stopDetect, so a repeated call skips the stop and release.
     */
    public AudioRecord mAudio;
    public AudioWatermarkDetector audioDetector;

    static public final int BUFFER_SIZE_MIN = 1024;

    @Override
    public void run() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9979, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, (Object) this);
            return;
        }
        super.run();
        while (!isInterrupted()) {
            if (WatermarkDetectorConstants.bufferLength <= 0) {
                continue;
            }
            // read blocks until data is available and returns a byte count or a negative error
            // code.
            int bytesRead = mAudio.read(mBuffer, 0, WatermarkDetectorConstants.bufferLength);
            if (audioDetector == null)
            {
                continue;
            }
            // Zero and these two error codes are dropped, so the detector only sees buffers after
            // a successful read.
            if (bytesRead != 0 && bytesRead != AudioRecord.ERROR_INVALID_OPERATION && bytesRead != AudioRecord.ERROR_BAD_VALUE) {
                audioDetector.feedAudio(mBuffer, WatermarkDetectorConstants.bufferLength);
            }
        }
    }


    public void stopDetect() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9979, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, (Object) this);
            return;
        }
        try {
            if (mAudio != null) {
                mAudio.stop();
                mAudio.release();
                mAudio = null;
            }
            if (audioDetector != null) {
                audioDetector.release();
            }
        } catch (Exception e) {
        }
        if (audioDetector != null) {
            audioDetector.release();
        }
    }

    public AudioCapture(Context c) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9979, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, (Object) this, (Object) c);
            return;
        }
        // The result goes into a static field shared with other code. For example, a reported
        // minimum of 3584 bytes is kept, while 1024 or a negative error code becomes 16384.
        WatermarkDetectorConstants.bufferLength = AudioRecord.getMinBufferSize(44100, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        // fall back to a 16 KiB buffer when the reported minimum is too small or an error code
        if (WatermarkDetectorConstants.bufferLength <= BUFFER_SIZE_MIN) {
            WatermarkDetectorConstants.bufferLength = 1024 * 16;
        }
        audioDetector = new AudioWatermarkDetector(c);
        mBuffer = new byte[WatermarkDetectorConstants.bufferLength];
        mAudio = new AudioRecord(MediaRecorder.AudioSource.MIC, 44100, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, WatermarkDetectorConstants.bufferLength);
        if (mAudio.getState() == AudioRecord.STATE_INITIALIZED) {
            mAudio.startRecording();
        }
    }
}
