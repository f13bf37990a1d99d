/*
 * Defines intent extra keys for a media picker. Each key is the class's simple name plus a suffix,
 * for example "PickerIntentKeys_show_toast".
 */
package app.raldania.album.select;

@Deprecated
public class PickerIntentKeys {
    /**
     * The keys are built when the class initializes, so they are not compile-time constants and
     * cannot be used as switch case labels.
     */
    public static final String SHOW_TOAST_KEY = PickerIntentKeys.class.getSimpleName() + "_show_toast";
    public static final String ONLY_PIC_MODE_KEY = PickerIntentKeys.class.getSimpleName() + "_only_pic_mode";
    public static final String ONLY_VID_MODE_KEY = PickerIntentKeys.class.getSimpleName() + "_only_vid_mode";
    public static final String MAX_SELECTED_COUNT_KEY = PickerIntentKeys.class.getSimpleName() + "_max_selected_count";
    public static final String SELECTED_DATA_KEY = PickerIntentKeys.class.getSimpleName() + "_selected_data";

    public PickerIntentKeys() {
    }
}
