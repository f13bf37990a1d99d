package com.tencent.videolite.android.component.publish.common.event;

/**
 * Asks the open publish/edit screen to finish.
 */
public class FinishCurrentActivityEvent {
}
