/*
 * Links the audio and video encoders to a packer and a sender. Each encoded buffer goes to
 * mPacker, and each packet the packer emits comes back through onPacket and is passed on to
 * mSender. start and stop wire and unwire these links under the object's lock, and stop clears the
 * packer and sender.
 */
package com.calrorio.stream;

import android.media.MediaCodec;

import com.calrorio.audioenc.AudioController;
import com.calrorio.audioenc.OnAudioEncodeListener;
import com.calrorio.stream.packer.Packer;
import com.calrorio.stream.sender.Sender;
import com.calrorio.videoenc.OnVideoEncodeListener;
import com.calrorio.videoenc.VideoRecorder;

import java.nio.ByteBuffer;

public class StreamController
        implements OnAudioEncodeListener, OnVideoEncodeListener, Packer.OnPacketListener {
    public Packer          mPacker;
    public Sender          mSender;
    public VideoRecorder   mVideoRecorder;
    public AudioController mAudioController;

    public StreamController(VideoRecorder recorder, AudioController audioController) {
        this.mVideoRecorder = recorder;
        this.mAudioController = audioController;
    }

    @Override
    public void onAudioEncode(ByteBuffer bb, MediaCodec.BufferInfo bi) {
        // Copies the field to a local first, so a concurrent stop that sets it to null cannot
        // cause an NPE between the check and the call.
        Packer packer = mPacker;
        if(packer != null){
            packer.onAudioData(bb, bi);
        }
    }

    @Override
    public void onPacket(byte[] data, int ts) {
        Sender sender = mSender;
        if(sender != null){
            sender.onData(data, ts);
        }
    }

    @Override
    public void onVideoEncode(ByteBuffer bb, MediaCodec.BufferInfo bi) {
        Packer packer = mPacker;
        if(packer != null){
            packer.onVideoData(bb, bi);
        }
    }

    public synchronized void pause() {
        mVideoRecorder.setPause(true);
        mAudioController.pause();
    }

    public synchronized void resume() {
        mVideoRecorder.setPause(false);
        mAudioController.resume();
    }

    public void setPacker(Packer packer) {
        this.mPacker = packer;
        // Registers this controller for packets, so a null packer throws here.
        mPacker.setPacketListener(this);
    }

    public void setSender(Sender sender) {
        this.mSender = sender;

    }

    public boolean setVideoBps(int bps) {
        return mVideoRecorder.setRecorderBps(bps);
    }

    public synchronized void start() {
        // Starts nothing unless both a packer and a sender have been set. Because stop clears
        // both, they must be set again before each restart.
        if (mPacker == null) {
            return;
        }
        if (mSender == null) {
            return;
        }

        // Packer and sender are started before the encoders get their listeners, so the first
        // encoded data already has somewhere to go.
        mPacker.start();
        mSender.start();

        mVideoRecorder.setVideoEncodeListener(this);
        mVideoRecorder.prepareEncoder();
        mAudioController.setAudioEncodeListener(this);
        mAudioController.start();
    }

    public synchronized void stop() {
        // Listeners are removed before the encoders stop, so no late output reaches the packer
        // while it and the sender are being torn down.
        mVideoRecorder.setVideoEncodeListener(null);
        mVideoRecorder.stop();
        mAudioController.setAudioEncodeListener(null);
        mAudioController.stop();

        if (mSender != null) {
            mSender.stop();
            mSender = null;
        }
        if (mPacker != null) {
            mPacker.stop();
            mPacker = null;
        }
    }
}
