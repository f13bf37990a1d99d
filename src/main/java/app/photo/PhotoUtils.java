package app.photo;

import android.app.Activity;
import android.content.Intent;

import com.tencent.videolite.android.ui.PhotoSimpleCropActivity;
import com.tencent.videolite.android.ui.view.CircleShadowView;

/**
 * Opens the photo crop screen for a picture; the cropped file is written to outputPath and the
 * result comes back to the activity under requestCode.
 */
public class PhotoUtils {

    /**
     * Crops to the aspect aspectX:aspectY. outputX and outputY are the intended size of the result;
     * the crop screen keeps the aspect and writes the cropped area as is.
     */
    public static void startCropActivity(Activity activity, String imagePath, String outputPath,
            int aspectX, int aspectY, int outputX, int outputY,
            CircleShadowView.ShadowShape shape, int requestCode) {
        float ratio = aspectY == 0 ? 1f : (float) aspectX / aspectY;
        startCropActivityWithRatio(activity, imagePath, outputPath, shape, ratio, requestCode);
    }

    /**
     * Crops to width:height = ratio.
     */
    public static void startCropActivityWithRatio(Activity activity, String imagePath, String outputPath,
            CircleShadowView.ShadowShape shape, float ratio, int requestCode) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, PhotoSimpleCropActivity.class);
        intent.putExtra(PhotoSimpleCropActivity.KEY_ORIGIN_IMAGE_PATH, imagePath);
        intent.putExtra(PhotoSimpleCropActivity.KEY_CROP_IMAGE_PATH, outputPath);
        intent.putExtra(PhotoSimpleCropActivity.KEY_CROP_SHAPE, CircleShadowView.ShadowShape.getValue(shape));
        intent.putExtra(PhotoSimpleCropActivity.KEY_CROP_RATIO, ratio);
        activity.startActivityForResult(intent, requestCode);
    }
}
