package shared.core.module.app.biz.feature.event;

/**
 * Host event sent when a detail-page video starts playing; it carries no fields.
 */
public class PrestrainPlayStartEvent {
}
