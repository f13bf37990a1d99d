/*
 * Chooses how the splash image is scaled for a fold posture: undefined uses CENTER_CROP and normal
 * uses FIT_CENTER. A null or any other state falls back to the device type, with fold devices
 * using FIT_CENTER and all others CENTER_CROP.
 */
package app.splash;

import android.widget.ImageView;

import app.ui.util.DeviceUtils;

import com.zalnetia.ysp.fold.FoldPostureState;

public class SplashScaleTypes {

    public static ImageView.ScaleType getScaleType(FoldPostureState currentState) {
        if (currentState != null) {
            if (currentState == FoldPostureState.STATE_UNDEF) {
                return ImageView.ScaleType.CENTER_CROP;
            }
            if (currentState == FoldPostureState.STATE_NORMAL) {
                return ImageView.ScaleType.FIT_CENTER;
            }
        }
        return DeviceUtils.isFoldDevice() ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.CENTER_CROP;
    }
}
