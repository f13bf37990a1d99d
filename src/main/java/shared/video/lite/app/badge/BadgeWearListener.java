package shared.video.lite.app.badge;

import androidx.annotation.NonNull;

/** Told when the user puts a badge on or takes one off. */
public interface BadgeWearListener {

    void onBadgeWear(@NonNull BadgeWearInfo badgeWearInfo);

    void onBadgeUnWear(@NonNull String id);
}
