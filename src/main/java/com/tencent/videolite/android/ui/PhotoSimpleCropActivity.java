/*
 * Lets the user crop a local image file and returns the crop as a JPEG. Callers pass the source
 * path, output path, overlay shape, aspect ratio and an optional confirm-button label as intent
 * extras. onCreate reads them, finishes at once if no source path was given, and then wires the
 * views. Once the crop view has been laid out, the image is decoded with downsampling, turned
 * upright from its EXIF orientation, and scaled so its shorter side fills the view width.
 * Confirming clips the view's bitmap, writes it to the output path and returns that path with
 * RESULT_OK, while cancelling returns RESULT_CANCELED.
 */
package com.tencent.videolite.android.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.ui.view.CircleShadowView;
import com.tencent.videolite.android.ui.view.ClipImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class PhotoSimpleCropActivity extends CommonActivity implements View.OnClickListener {

    /**
     * These keys serve both as intent extra names for callers and as saved-state keys, and the
     * result intent also carries the output path under KEY_CROP_IMAGE_PATH.
     */
    public static final String KEY_ORIGIN_IMAGE_PATH = "ImagePath";
    public static final String KEY_CROP_IMAGE_PATH = "cropImagePath";
    public static final String KEY_CROP_SHAPE = "cropShape";
    public static final String KEY_CROP_RATIO = "cropRatio";
    public static final String KEY_CROP_PICK_TITLE = "cropPickTitle";

    public String mOriginImagePath;
    public String mOutputImagePath;
    public float mAspectRatio;
    public CircleShadowView.ShadowShape mShape;
    public String mPickTitle;

    public TextView mCancelBtn;
    public TextView mPickBtn;
    public ClipImageView mClipImageView;

    /**
     * Set only when the source file exists; if it stays null, initViews finishes the activity.
     */
    public Uri mUri;

    /**
     * These defaults (circle, 1:1) match the fallbacks used when the extras or saved state lack a
     * shape or ratio.
     */
    public PhotoSimpleCropActivity() {
        mShape = CircleShadowView.ShadowShape.SHAPE_CIRCLE;
        mAspectRatio = 1.f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title bar is removed on every API level except 23.
        if(Build.VERSION.SDK_INT != 23){
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        setContentView(R.layout.photo_simple_crop_page);

        initData();
        // Without a source path there is nothing to crop, so the activity closes without setting a
        // result and initViews is skipped.
        if (TextUtils.isEmpty(mOriginImagePath)) {
            finish();
            return;
        }
        initViews();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // This runs after onCreate, so the views were already built from the intent values. These
        // restored values replace the fields for later use, such as the output path written on
        // confirm. The pick title is not saved, so it keeps its intent value.
        mOriginImagePath = savedInstanceState.getString(KEY_ORIGIN_IMAGE_PATH);
        mOutputImagePath = savedInstanceState.getString(KEY_CROP_IMAGE_PATH);
        // The shape enum is stored in the bundle as its int value and mapped back here, defaulting
        // to circle.
        mShape = CircleShadowView.ShadowShape.getShadowShape(savedInstanceState
                .getInt(KEY_CROP_SHAPE, CircleShadowView.ShadowShape.getValue(CircleShadowView.ShadowShape.SHAPE_CIRCLE)));
        mAspectRatio = savedInstanceState.getFloat(KEY_CROP_RATIO, 1.f);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putString(KEY_ORIGIN_IMAGE_PATH, mOriginImagePath);
        outState.putString(KEY_CROP_IMAGE_PATH, mOutputImagePath);
        outState.putInt(KEY_CROP_SHAPE, CircleShadowView.ShadowShape.getValue(mShape));
        outState.putFloat(KEY_CROP_RATIO, mAspectRatio);
    }

    private void initData() {
        Intent intent = getIntent();
        mOriginImagePath = intent.getStringExtra(KEY_ORIGIN_IMAGE_PATH);
        mOutputImagePath = intent.getStringExtra(KEY_CROP_IMAGE_PATH);
        mShape = CircleShadowView.ShadowShape.getShadowShape(intent
                .getIntExtra(KEY_CROP_SHAPE, CircleShadowView.ShadowShape.getValue(CircleShadowView.ShadowShape.SHAPE_CIRCLE)));
        mAspectRatio = intent.getFloatExtra(KEY_CROP_RATIO, 1.f);
        mPickTitle = intent.getStringExtra(KEY_CROP_PICK_TITLE);

        // A zero or negative ratio, including one passed explicitly, falls back to square, so the
        // overlay and clip view always get a positive ratio.
        if (mAspectRatio <= 0f) {
            mAspectRatio = 1f;
        }

    }

    private void initViews() {

        mClipImageView = findViewById(R.id.crap_image_view);
        mCancelBtn = findViewById(R.id.crop_photo_cancel);
        mPickBtn = findViewById(R.id.crop_photo_pick);
        ((CircleShadowView) findViewById(R.id.crap_circle_shape)).setShape(mShape, mAspectRatio);
        mClipImageView.setAspectRatio(mAspectRatio);

        mCancelBtn.setOnClickListener(this);
        mPickBtn.setOnClickListener(this);

        if (!TextUtils.isEmpty(mPickTitle)) {
            mPickBtn.setText(mPickTitle);
        }


        if (!TextUtils.isEmpty(mOriginImagePath)) {
            File file = new File(mOriginImagePath);
            if (file.exists()) {
                mUri = Uri.fromFile(file);
            }
            final Uri clipUri = mUri;
            // A path to a file that does not exist leaves mUri null and closes the activity
            // without a result.
            if (mUri == null) {
                finish();
                return;
            } else {
                // 等布局完成、拿到控件宽度后再加载图片
                mClipImageView.getViewTreeObserver()
                        .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                // Removing the listener first keeps the image from being decoded
                                // again on every later layout pass.
                                mClipImageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                initPhotoView(clipUri);
                            }
                        });
            }
        }
    }

    /**
     * Returns null if clipping throws or runs out of memory, and saveBitmapToFile then does
     * nothing.
     */
    private Bitmap getCropBitmap() {
        Bitmap bm = null;
        try {
            bm = mClipImageView.clipBitmap();
        } catch (Exception | OutOfMemoryError e) {
            e.printStackTrace();
        }
        return bm;
    }

    private void initPhotoView(Uri uri) {
        try {
            Bitmap bitmap = decodeSampledBitmap(this, uri);
            int bitmapHeight = bitmap.getHeight();
            int bitmapWidth = bitmap.getWidth();
            // If layout left the view with zero width, the activity's shorter screen side is used
            // instead.
            float clipImageViewWidth = mClipImageView.getMeasuredWidth() > 0 ?
                    mClipImageView.getMeasuredWidth() : UIHelper.getActivityShortSide(this);
            // Dividing the view width by the bitmap's shorter side makes that side match the
            // width. For example, a 1024x768 bitmap in a 1080-pixel view gets scale 1.40625 and
            // becomes 1440x1080.
            float scale = clipImageViewWidth / (bitmapHeight < bitmapWidth ? bitmapHeight : bitmapWidth);
            Matrix matrix = new Matrix();
            // 缩放图片动作
            matrix.postScale(scale, scale);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, true);
            mClipImageView.setImageBitmap(bitmap);
        } catch (Throwable throwable) {
            Throwable e = throwable;
            e.printStackTrace();
            Toast.makeText(this, "暂不支持此种格式文件", Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    /**
     * 把图片转换成 Bitmap
     */

    private Bitmap decodeSampledBitmap(Context context, Uri selectedImage) throws IOException {
        // Decoding makes two passes over two separately opened streams. The first reads only the
        // dimensions into options, and the second decodes the pixels with the sample size derived
        // from them.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        InputStream imageStream = context.getContentResolver().openInputStream(selectedImage);
        BitmapFactory.decodeStream(imageStream, null, options);
        if (imageStream != null) {
            imageStream.close();
        }

        // 如果原来的太大，使用这档 size 的 bitmap
        options.inSampleSize = calculateInSampleSize(options, 1024, 1024);
        options.inJustDecodeBounds = false; // 读图

        imageStream = context.getContentResolver().openInputStream(selectedImage);

        Bitmap img = BitmapFactory.decodeStream(imageStream, null, options);
        if (imageStream != null) {
            imageStream.close();
        }

        return rotateImageIfRequired(context, img, selectedImage);
    }

    /**
     * Picks the smaller of the rounded height and width ratios, then raises it until the decoded
     * pixel count is at most twice the requested area. For 4000x3000 against 1024x1024, the ratios
     * round to 3 and 4, so 3 is chosen; 12,000,000 / 9 = 1,333,333 is under the 2,097,152 cap, so
     * 3 is returned. An image within the requested size in both dimensions keeps 1.
     */
    private int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            // Calculate ratios of height and width to requested height and width
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);

            final float totalPixels = width * height;

            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;

            // Keep the decoded pixel count at most twice the requested one
            final float totalReqPixelsCap = reqWidth * reqHeight * 2;

            while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
                inSampleSize++;
            }
        }
        return inSampleSize;
    }

    private Bitmap rotateImageIfRequired(Context context, Bitmap img, Uri selectedImage) throws IOException {

        InputStream input = null;
        try {
            input = context.getContentResolver().openInputStream(selectedImage);
            ExifInterface ei;
            // Above API 23 the EXIF data is read from the content stream; on older levels it is
            // read from the URI's file path, which works here because the URI is always built from
            // a file.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                ei = new ExifInterface(input);

            } else {
                ei = new ExifInterface(selectedImage.getPath());
            }
            int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            // Only the three pure rotations are handled; flipped or transposed orientations and a
            // missing tag return the bitmap unchanged.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return rotateImage(img, 90);
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return rotateImage(img, 180);
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return rotateImage(img, 270);
                default:
                    return img;
            }

        } finally {
            if (input != null) {
                input.close();
            }
        }
    }

    /**
     * Recycles the input bitmap, so callers must use only the returned one.
     */
    private Bitmap rotateImage(Bitmap img, int degree) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        Bitmap rotatedImg = Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(), matrix, true);
        img.recycle();
        return rotatedImg;
    }

    /**
     * The runnable writes the bitmap and returns the path. When the output stream was opened, bm
     * is recycled afterwards, so the clipped bitmap must not be reused.
     */
    private void saveBitmapToFile(Bitmap bm) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A null bitmap means clipping failed; the activity stays open and no result is
                // set.
                if (bm == null) {
                    return;
                }
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(mOutputImagePath);
                    // Always written as JPEG at quality 80, whatever extension the output path
                    // has.
                    bm.compress(Bitmap.CompressFormat.JPEG, 80, fos);

                    Intent intent = new Intent();
                    intent.putExtra(KEY_CROP_IMAGE_PATH, mOutputImagePath);
                    setResult(RESULT_OK, intent);
                    finish();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } finally {
                    if (fos != null) {
                        try {
                            fos.flush();
                            fos.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        if (bm != null) {
                            bm.recycle();
                        }

                    }
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.crop_photo_cancel:
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.crop_photo_pick:
                saveBitmapToFile(getCropBitmap());
                break;
        }
        // Every click is reported to the event collector after handling, including the one that
        // finished the activity.
        EventCollector.getInstance().onViewClicked(v);
    }
}
