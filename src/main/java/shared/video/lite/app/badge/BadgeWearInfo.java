package shared.video.lite.app.badge;

import java.util.List;

/** A badge that the user has just put on, with the labels it shows beside the user's name. */
public interface BadgeWearInfo {

    List<?> getLabels();
}
