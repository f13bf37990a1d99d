// Stand-in for ITVKSwitchDispatcher of the player SDK, which is not served: queues track switch tasks; only the members the app calls.
package com.tencent.qqlive.tvkplayer.qqliveasset.strategy;

public interface ITVKSwitchDispatcher {
    Ret addTask(SwitchInfo switchInfo);

    void clear();

    Ret driveTaskWhenCGIFailed(long taskId);

    Ret driveTaskWhenCGISuccess(long taskId);

    Ret driveTaskWhenPlayerFailed(long taskId);

    Ret driveTaskWhenPlayerSuccess(long taskId);

    Ret queryTaskByTaskId(long taskId);

    class Ret {
        public int retCode;
        public long taskId;
        public int type;
        public SwitchInfo info;
    }

    class SwitchInfo {
        private final String mAudioTrack;

        SwitchInfo(Builder builder) {
            mAudioTrack = builder.mAudioTrack;
        }

        public String getAudioTrack() {
            return mAudioTrack;
        }

        public static class Builder {
            private String mAudioTrack;

            public Builder audioTrack(String audioTrack) {
                mAudioTrack = audioTrack;
                return this;
            }

            public SwitchInfo build() {
                return new SwitchInfo(this);
            }
        }
    }
}
