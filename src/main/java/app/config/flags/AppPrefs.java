package app.config.flags;

import app.obmetec.typed.KvBoolean;
import app.obmetec.typed.KvString;

/**
 * Stored app preferences of the credit tasks and the upgrade prompts. The upgrade entries share
 * their stored keys with the matching KvConfig entries, so both names read one value.
 */
public class AppPrefs {
    // Date of the last completed credit task, for a signed-in user and for a guest.
    public static final KvString TASK_COMPLETE_DATE = new KvString("kv_task_complete_date", "");
    public static final KvString GUEST_TASK_COMPLETE_DATE = new KvString("kv_guest_task_complete_date", "");

    // md5 of the upgrade whose dialog has been shown once.
    public static final KvString SHOW_ONCE_UPGRADE_KEY = KvConfig.upgradeDialogShowOnce;

    // New-version red dots of the Mine tab, the settings entry and the about page.
    public static final KvBoolean NEW_VERSION_MINE = KvConfig.personCenterRedDotShow;
    public static final KvBoolean NEW_VERSION_SETTING = new KvBoolean("kv_setting_version_red_dot_show", false);
    public static final KvBoolean NEW_VERSION_ABOUT = KvConfig.aboutVersionRedDotShow;

    // Whether the download of an upgrade shows its progress notification.
    public static final KvBoolean SHOW_UPGRADE_NOTIFICATION = new KvBoolean("kv_show_upgrade_notification", true);
}
