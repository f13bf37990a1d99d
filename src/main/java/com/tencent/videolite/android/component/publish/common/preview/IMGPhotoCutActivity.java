/*
 * Runs a crop screen for one image. onCreate decodes the file named by the IMAGE_PATH extra at a
 * reduced size and finishes at once if that fails. Otherwise it inflates the layout, wires the
 * four buttons and shows the image in a SnapshotIMGView, then switches that view into clip mode
 * 300 ms later. Rotating or scaling enables the reset button, and reset disables it again. Done
 * clips the image, writes it as JPEG to the IMAGE_SAVE_PATH extra and posts a PhotoCutEvent on
 * EventBus before finishing. Cancel and back both go through a confirmation dialog. Method bodies
 * defer to a PatchRedirectCenter redirector whenever one is returned.
 */
package com.tencent.videolite.android.component.publish.common.preview;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.business.framework.dialog.CommonDialog;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import me.kareluo.imaging.core.IMGMode;
import me.kareluo.imaging.view.SnapshotIMGView;

import app.album.permission.EventReporter;
import app.ui.util.DebounceClickListener;
import n.z.h0.a.v2.report.ReportCenter;

import me.kareluo.imaging.core.util.IMGUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 说明：图片裁剪主界面
 */

public class IMGPhotoCutActivity extends Activity implements View.OnClickListener, SnapshotIMGView.OnScaleListener {

    /**
     * Intent extra key for the source image that getBitmap decodes.
     */
    public static final String EXTRA_IMAGE_PATH = "IMAGE_PATH";
    /**
     * Intent extra key for the output file that saveAndFinish writes.
     */
    public static final String EXTRA_IMAGE_SAVE_PATH = "IMAGE_SAVE_PATH";
    public SnapshotIMGView snapshotView;
    public ImageView rotateButton;
    public ImageButton cancelButton;
    public TextView resetButton;
    public ImageButton doneButton;
    /**
     * Main-looper handler, created in the constructor. onCreate uses it to delay entering clip
     * mode.
     */
    public Handler handler;
    /**
     * These caps drive the downsampling in getBitmap. A side only counts when it exceeds 1024.
     */
    public static final int MAX_DECODE_WIDTH = 1024;
    public static final int MAX_DECODE_HEIGHT = 1024;

    public IMGPhotoCutActivity() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8297, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Replaced on each showExitDialog call. The negative button dismisses whichever dialog is
     * current through getExitDialog.
     */
    public CommonDialog exitDialog;

    /**
     * Static accessors let the anonymous dialog listeners and the runnable read the activity's
     * fields.
     */
    public static SnapshotIMGView getSnapshotView(IMGPhotoCutActivity activity) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8297, (short) 11);
        if (redirector != null) {
            return (SnapshotIMGView) redirector.redirect((short) 11, activity);
        }
        return activity.snapshotView;
    }

    public static CommonDialog getExitDialog(IMGPhotoCutActivity activity) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8297, (short) 12);
        if (redirector != null) {
            return (CommonDialog) redirector.redirect((short) 12, activity);
        }
        return activity.exitDialog;
    }

    private void initViews() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8297, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        snapshotView = findViewById(R.id.image_canvas);
        rotateButton = findViewById(R.id.ib_clip_rotate);
        cancelButton = findViewById(R.id.ib_clip_cancel);
        resetButton = findViewById(R.id.tv_clip_reset);
        doneButton = findViewById(R.id.ib_clip_done);
        // Each button gets its own DebounceClickListener wrapping this activity, so all clicks
        // reach onClick through that wrapper.
        rotateButton.setOnClickListener(new DebounceClickListener(this));
        cancelButton.setOnClickListener(new DebounceClickListener(this));
        resetButton.setOnClickListener(new DebounceClickListener(this));
        doneButton.setOnClickListener(new DebounceClickListener(this));
        snapshotView.setOnScaleListener(this);
        // Reset starts disabled and dimmed to 0.6 alpha. onScale and the rotate click restore full
        // alpha and enable it.
        resetButton.setEnabled(false);
        resetButton.setAlpha(0.6f);
    }

    private void showExitDialog() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8297, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this);
            return;
        }
        // An impression event is reported every time the dialog is shown, whether opened from back
        // or from cancel.
        EventReporter.reportEvent("popup_edit_cancel", "imp", new HashMap<>(), "page_editpics");
        exitDialog = new CommonDialog.Builder(this)
                .setMessageRes(R.string.gpai_edit_cancle_tips)
                .setButton(DialogInterface.BUTTON_NEGATIVE, R.string.loginimpl_module_login_cancle_str, new DialogInterface.OnClickListener() {
                    {
                        IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(8296, (short) 1);
                        if (initRedirector != null) {
                            initRedirector.redirect((short) 1, this, IMGPhotoCutActivity.this);
                        }
                    }

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8296, (short) 2);
                        if (redirector != null) {
                            redirector.redirect((short) 2, this, dialog, which);
                            return;
                        }
                        // The click report carries state "0" for staying on the screen; the
                        // confirm button reports "1".
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("state", "0");
                        EventReporter.reportEvent("popup_edit_cancel", "clck", map, "page_editpics");
                        IMGPhotoCutActivity.getExitDialog(IMGPhotoCutActivity.this).dismiss();
                    }
                })
                .setButton(DialogInterface.BUTTON_POSITIVE, R.string.loginimpl_module_confirm_str, new DialogInterface.OnClickListener() {
                    {
                        IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(8295, (short) 1);
                        if (initRedirector != null) {
                            initRedirector.redirect((short) 1, this, IMGPhotoCutActivity.this);
                        }
                    }

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8295, (short) 2);
                        if (redirector != null) {
                            redirector.redirect((short) 2, this, dialog, which);
                            return;
                        }
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("state", "1");
                        EventReporter.reportEvent("popup_edit_cancel", "clck", map, "page_editpics");
                        // Confirming discards the pending clip and finishes without posting any
                        // PhotoCutEvent.
                        IMGPhotoCutActivity.getSnapshotView(IMGPhotoCutActivity.this).cancelClip();
                        IMGPhotoCutActivity.this.finish();
                    }
                })
                .create();
        exitDialog.show();
    }

    private void saveAndFinish() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8297, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this);
            return;
        }
        // There are three outcomes. If the image is saved, the event carries the path and the
        // view's image. If the save path is empty or saveBitmap returns null, the event carries an
        // empty string instead. If there is no view or no intent, the screen finishes with no
        // event.
        if (snapshotView != null && getIntent() != null) {
            String path = getIntent().getStringExtra(EXTRA_IMAGE_SAVE_PATH);
            if (!TextUtils.isEmpty(path)) {
                Bitmap bitmap = snapshotView.saveBitmap();
                if (bitmap != null) {
                    File file = new File(path);
                    BufferedOutputStream bos = null;
                    try {
                        bos = new BufferedOutputStream(new FileOutputStream(file));
                        // JPEG quality is 80. A FileNotFoundException is printed, and execution
                        // still reaches the event post below with the same path.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } finally {
                        if (bos != null) {
                            try {
                                // Closing in finally flushes the buffered bytes and releases the
                                // file on both success and failure.
                                bos.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    EventBus.getDefault().post(new PhotoCutEvent(path, snapshotView.getImage()));
                    finish();
                    return;
                }
            }
            EventBus.getDefault().post(new PhotoCutEvent(""));
            finish();
            return;
        }
        finish();
    }

    private void reportPageView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8297, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
            return;
        }
        // The page id and item_type params let later reports on this activity be attributed to the
        // edit page.
        ReportCenter.getReportProvider().setPageId(this, "page_editpics");
        Map reportMapRegion = new HashMap<>();
        reportMapRegion.put("item_type", "snapshot_id");
        ReportCenter.getReportProvider().setPageParams(this, reportMapRegion);
    }


    /**
     * Returns null when there is no intent or the path extra is empty. onCreate treats null as a
     * reason to finish immediately.
     */
    public Bitmap getBitmap() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8297, (short) 4);
        if (redirector != null) {
            return (Bitmap) redirector.redirect((short) 4, this);
        }
        Intent extras = getIntent();
        if (extras == null) {
            return null;
        }
        String imagePath = extras.getStringExtra(EXTRA_IMAGE_PATH);
        if (TextUtils.isEmpty(imagePath)) {
            return null;
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode only fills outWidth and outHeight. The sample size starts at 1 so small
        // images are decoded at full size.
        options.inSampleSize = 1;
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        if (options.outWidth > MAX_DECODE_WIDTH) {
            // The bounds pass fills outWidth and outHeight without allocating pixels. For
            // 4000x3000, the width gives round(3.91) = 4 and the height gives round(2.93) = 3,
            // each passed through inSampleSize. The larger result is kept.
            options.inSampleSize = IMGUtils.inSampleSize(Math.round(options.outWidth * 1.0f / MAX_DECODE_WIDTH));
        }
        // Height is checked separately so an image that is only too tall is still downsampled.
        // Math.max keeps the stronger reduction of the two.
        if (options.outHeight > MAX_DECODE_HEIGHT) {
            options.inSampleSize = Math.max(options.inSampleSize,
                    IMGUtils.inSampleSize(Math.round(options.outHeight * 1.0f / MAX_DECODE_HEIGHT)));
        }
        // The second decode allocates the real pixels using the chosen sample size. It returns
        // null if the file cannot be decoded.
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(imagePath, options);

    }


    @Override
    public void onBackPressed() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8297, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this);
            return;
        }
        // Back never finishes directly. It always shows the confirmation dialog.
        showExitDialog();
    }

    @Override
    public void onClick(View v) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8297, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, v);
            return;
        }
        // An id that matches no branch falls through to the click collector only.
        int id = v.getId();
        if (id == R.id.ib_clip_rotate) {
            snapshotView.doRotate();
            resetButton.setEnabled(true);
            resetButton.setAlpha(1.0f);
            EventReporter.reportEvent("pic_rotate", "clck", new HashMap<>(), "page_editpics");
        } else if (id == R.id.ib_clip_cancel) {
            EventReporter.reportEvent("goback", "clck", new HashMap<>(), "page_editpics");
            showExitDialog();
        } else if (id == R.id.tv_clip_reset) {
            snapshotView.resetClip();
            resetButton.setEnabled(false);
            resetButton.setAlpha(0.6f);
        } else if (id == R.id.ib_clip_done) {
            EventReporter.reportEvent("next", "clck", new HashMap<>(), "page_editpics");
            // doClip runs before saveAndFinish, which then reads saveBitmap and getImage from the
            // same view.
            snapshotView.doClip();
            saveAndFinish();
        }
        // The click collector is notified for every click, after any branch has run.
        EventCollector.getInstance().onViewClicked(v);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8297, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, savedInstanceState);
            return;
        }
        super.onCreate(savedInstanceState);
        // The bitmap is decoded before any layout is set. When it is null, the activity finishes,
        // yet reportPageView below still runs.
        Bitmap bitmap = getBitmap();
        if (bitmap == null) {
            finish();
        } else {
            setContentView(R.layout.image_photo_cut_activity);
            initViews();
            // When the static image from SnapshotAlbumPicturePreviewActivity is set, it is shown
            // instead, and the decoded bitmap only serves as the success check.
            if (SnapshotAlbumPicturePreviewActivity.mImgView != null) {
                snapshotView.setIMGImage(SnapshotAlbumPicturePreviewActivity.mImgView);
            } else {
                snapshotView.setImageBitmap(bitmap);
            }
            // Clip mode is entered 300 ms after setup. The runnable rechecks the view for null
            // before switching.
            handler.postDelayed(new Runnable() {
                {
                    IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(8294, (short) 1);
                    if (initRedirector != null) {
                        initRedirector.redirect((short) 1, this, IMGPhotoCutActivity.this);
                    }
                }

                @Override
                public void run() {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8294, (short) 2);
                    if (redirector != null) {
                        redirector.redirect((short) 2, this);
                        return;
                    }
                    if (getSnapshotView(IMGPhotoCutActivity.this) != null) {
                        getSnapshotView(IMGPhotoCutActivity.this).setMode(IMGMode.CLIP);
                    }
                }
            }, 300);
        }
        // Runs on both branches, including the one that has already called finish.
        reportPageView();
    }

    @Override
    public void onScale(int currentScale) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8297, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, currentScale);
            return;
        }
        resetButton.setEnabled(true);
        resetButton.setAlpha(1.0f);

        if (currentScale == 0) {
            rotateButton.setVisibility(View.GONE);
        } else {
            rotateButton.setVisibility(View.VISIBLE);
            EventReporter.reportEvent("pic_cut", "clck", new HashMap<>(), "page_editpics");
        }
    }

}
