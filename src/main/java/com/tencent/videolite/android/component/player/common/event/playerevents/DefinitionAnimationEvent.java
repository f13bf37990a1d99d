package com.tencent.videolite.android.component.player.common.event.playerevents;

/**
 * Posted when the definition-switch animation starts and when it ends.
 */
public class DefinitionAnimationEvent {

    public enum AnimationState {
        START,
        END
    }

    private final AnimationState state;

    public DefinitionAnimationEvent(AnimationState state) {
        this.state = state;
    }

    public AnimationState getState() {
        return state;
    }
}
