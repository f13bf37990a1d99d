package app.shared.common.core.component.live.event;

/**
 * Posted when the overlook entry of the full-screen multi-camera panel is tapped, asking the live
 * page to open its overlook view.
 */
public class OpenLiveOverLookEvent {
}
