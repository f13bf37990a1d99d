/*
 * Shows a help page for binding a cloud TV device: a step-by-step image and a button that opens
 * the QR scanner. A successful scan result is forwarded to BindCloudDeviceResultActivity, and this
 * page then closes. onCreate lays out the page, then init wires the views and starts the image
 * load, then registerActivityResult creates the launcher that the scan button later uses. The step
 * image view's height follows the loaded bitmap's sample size, or fixed 750 by 1980 numbers when
 * the load fails. Each method and anonymous callback first asks PatchRedirectCenter for a
 * redirector under a class id and its own index; when one is returned, the call is handed to it
 * and the method's own body is skipped.
 */
package com.tencent.videolite.android.tvcloud;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.dlna.R;
import com.tencent.videolite.android.scan.ScanActivity;

import app.config.flags.AppContextHolder;
import app.image.request.ImageRequestBuilder2;
import n.z.h0.a.v2.report.ReportCenter;
import app.home.cache.FullScreenHelper;
import app.dialog.SafeClickListener;
import app.config.flags.RemoteConfig;

public class BindCloudDeviceActivity extends CommonActivity {
    /**
     * Extra key read from the scanner's result Intent, then reused unchanged as the key under
     * which the scanned text is passed to BindCloudDeviceResultActivity.
     */
    public static final String SCAN_QR_CODE_RESULT = "scan_qr_code_result";
    /**
     * Fallback step-image size. The failure path passes the same numbers as the literals 750 and
     * 1980, so changing these constants alone does not change that path.
     */
    public static final int STEP_TIP_IMG_HEIGHT = 1980;
    public static final int STEP_TIP_IMG_WIDTH = 750;
    /**
     * Assigned in registerActivityResult during onCreate, and launched through by goScanQrCode, so
     * it stays null until onCreate has run that step.
     */
    public ActivityResultLauncher activityResultLauncher;
    /**
     * Target of the remote step image; assigned in initViews and resized by
     * updateScanBindStepTipViewWH.
     */
    public LiteImageView scanBindStepTipView;
    public View scanDeviceQrCodeBtn;

    public BindCloudDeviceActivity() {
        // Class id 894 is shared by this class's own methods, each asking with a different index.
        // The anonymous listeners below use ids 888 to 893.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(894, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this);
        }
    }

    /**
     * Starts the result page with the scanned text under SCAN_QR_CODE_RESULT, then finishes this
     * page so that Back from the result page does not return here. The text is null when the
     * scanner's extras lacked that key, and it is forwarded as is.
     */
    private void goBindCloudDevice(String str) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(894, (short) 8);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 8, (Object) this, (Object) str);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(SCAN_QR_CODE_RESULT, str);
        Intent intent = new Intent(this, BindCloudDeviceResultActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    /**
     * Opens ScanActivity for a result only while the given activity is alive; a null, finishing or
     * destroyed activity makes the click do nothing. The request carries 10001 under
     * SCAN_FROM_KEY, and the reply arrives in the callback built by registerActivityResult.
     */
    private void goScanQrCode(Activity activity) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(894, (short) 9);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 9, (Object) this, (Object) activity);
            return;
        }
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            Intent intent = new Intent(this, ScanActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("SCAN_FROM_KEY", 10001);
            intent.putExtras(bundle);
            this.activityResultLauncher.launch(intent);
        }
    }

    /**
     * Only delegates to initViews. Registering the result launcher is left to onCreate, which
     * calls it right after this method.
     */
    private void init() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(894, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, (Object) this);
            return;
        }
        initViews();
    }

    private void initViews() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(894, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, (Object) this);
            return;
        }
        // The back control closes the page without setting a result.
        findViewById(R.id.back).setOnClickListener(new SafeClickListener() {
            {
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(888, (short) 1);
                if (iPatchRedirector != null) {
                    iPatchRedirector.redirect((short) 1, (Object) this, (Object) BindCloudDeviceActivity.this);
                }
            }

            @Override
            public void onNoDoubleClick(View view) {
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(888, (short) 2);
                if (iPatchRedirector != null) {
                    iPatchRedirector.redirect((short) 2, (Object) this, (Object) view);
                    return;
                }
                BindCloudDeviceActivity.this.finish();
            }
        });
        // Both views must be looked up before the next calls, since reportGoScanAndBindBtn and
        // setScanBindStepTipView read these fields.
        this.scanBindStepTipView = (LiteImageView) findViewById(R.id.scan_bind_step_tip_view);
        this.scanDeviceQrCodeBtn = findViewById(R.id.scan_cloud_device_qr);
        reportGoScanAndBindBtn();
        this.scanDeviceQrCodeBtn.setOnClickListener(new SafeClickListener() {
            {
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(889, (short) 1);
                if (iPatchRedirector != null) {
                    iPatchRedirector.redirect((short) 1, (Object) this, (Object) BindCloudDeviceActivity.this);
                }
            }

            @Override
            public void onNoDoubleClick(View view) {
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(889, (short) 2);
                if (iPatchRedirector != null) {
                    iPatchRedirector.redirect((short) 2, (Object) this, (Object) view);
                    return;
                }
                // Passes this activity itself, so the liveness check in goScanQrCode tests this
                // page.
                BindCloudDeviceActivity.this.goScanQrCode(BindCloudDeviceActivity.this);
            }
        });
        setScanBindStepTipView();
    }

    private void registerActivityResult() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(894, (short) 7);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 7, (Object) this);
            return;
        }
        // The raw ActivityResultCallback type makes the framework call the Object overload below,
        // which casts and forwards to the typed one. Registering from onCreate meets the AndroidX
        // rule that launchers be registered before the activity is started.
        this.activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback() {
            {
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(893, (short) 1);
                if (iPatchRedirector != null) {
                    iPatchRedirector.redirect((short) 1, (Object) this, (Object) BindCloudDeviceActivity.this);
                }
            }

            @Override
            public void onActivityResult(Object obj) {
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(893, (short) 3);
                if (iPatchRedirector != null) {
                    iPatchRedirector.redirect((short) 3, (Object) this, obj);
                    return;
                }
                onActivityResult((ActivityResult) obj);
            }

            public void onActivityResult(ActivityResult activityResult) {
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(893, (short) 2);
                if (iPatchRedirector != null) {
                    iPatchRedirector.redirect((short) 2, (Object) this, (Object) activityResult);
                    return;
                }
                // -1 is Activity.RESULT_OK. A cancelled scan, or a reply without an Intent or
                // extras, leaves the user on this page with nothing done.
                if (activityResult != null && -1 == activityResult.getResultCode()) {
                    Intent data = activityResult.getData();
                    if (!(data == null || data.getExtras() == null)) {
                        String str = data.getExtras().getString(BindCloudDeviceActivity.SCAN_QR_CODE_RESULT, null);
                        BindCloudDeviceActivity.this.goBindCloudDevice(str);
                    }
                }
            }
        });
    }

    private void reportGoScanAndBindBtn() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(894, (short) 11);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 11, (Object) this);
            return;
        }
        // Tags the scan button with element id "scan_tv" in the report provider, using the field
        // assigned just before in initViews.
        ReportCenter.getReportProvider().setElementId(this.scanDeviceQrCodeBtn, "scan_tv");
    }

    private void setScanBindStepTipView() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(894, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5, (Object) this);
            return;
        }
        // The step image URL comes from remote config under remote_cast_screen_config /
        // remote_info_pic, with an empty default.
        String nonEmptyString = RemoteConfig.getNonEmptyString("remote_cast_screen_config", "remote_info_pic", "");
        // The remote image is drawn with MATRIX scaling, while the bundled
        // cloud_device_scan_step_tip drawable fills the view with FIT_XY as both placeholder and
        // error image. The listener then resizes the view once a size is known.
        ImageRequestBuilder2.create().loadStringWithScale(this.scanBindStepTipView, nonEmptyString, ImageView.ScaleType.MATRIX).setError(R.drawable.cloud_device_scan_step_tip, ImageView.ScaleType.FIT_XY).setPlaceholder(R.drawable.cloud_device_scan_step_tip, ImageView.ScaleType.FIT_XY).setListener(new ImageRequestBuilder2.ImageLoadListener() {
            {
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(892, (short) 1);
                if (iPatchRedirector != null) {
                    iPatchRedirector.redirect((short) 1, (Object) this, (Object) BindCloudDeviceActivity.this);
                }
            }

            // onStart does nothing beyond the redirector check.
            @Override
            public void onStart(String str, ImageRequestBuilder2.ImageLoadRequest imageLoadRequest) {
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(892, (short) 2);
                if (iPatchRedirector != null) {
                    iPatchRedirector.redirect((short) 2, (Object) this, (Object) str, (Object) imageLoadRequest);
                }
            }

            @Override
            public void onFailure(String str, ImageRequestBuilder2.ImageLoadRequest imageLoadRequest, ImageRequestBuilder2.LoadResult loadResult) {
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(892, (short) 4);
                if (iPatchRedirector != null) {
                    iPatchRedirector.redirect((short) 4, (Object) this, (Object) str, (Object) imageLoadRequest, (Object) loadResult);
                    return;
                }
                // The listener reference is captured for the Runnable's redirector call. The
                // resize is queued through HandlerUtils.post instead of running inside the load
                // callback.
                final ImageRequestBuilder2.ImageLoadListener listener = this;
                // Fall back to the size of the bundled step tip image.
                HandlerUtils.post(new Runnable() {
                    {
                        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(891, (short) 1);
                        if (iPatchRedirector != null) {
                            iPatchRedirector.redirect((short) 1, (Object) this, (Object) listener);
                        }
                    }

                    @Override
                    public void run() {
                        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(891, (short) 2);
                        if (iPatchRedirector != null) {
                            iPatchRedirector.redirect((short) 2, (Object) this);
                            return;
                        }
                        BindCloudDeviceActivity.this.updateScanBindStepTipViewWH(750, 1980);
                    }
                });
            }

            @Override
            public void onSuccess(String str, ImageRequestBuilder2.ImageLoadRequest imageLoadRequest, final ImageRequestBuilder2.LoadResult loadResult, Bitmap bitmap) {
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(892, (short) 3);
                if (iPatchRedirector != null) {
                    iPatchRedirector.redirect((short) 3, (Object) this, (Object) str, (Object) imageLoadRequest, (Object) loadResult, (Object) bitmap);
                    return;
                }
                // Queued the same way as the failure path, but sized from the decoded sample's
                // width and height. A null loadResult leaves the view at its current size.
                final ImageRequestBuilder2.ImageLoadListener listener = this;
                HandlerUtils.post(new Runnable() {
                    {
                        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(890, (short) 1);
                        if (iPatchRedirector != null) {
                            iPatchRedirector.redirect((short) 1, this, listener, (Object) loadResult);
                        }
                    }

                    @Override
                    public void run() {
                        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(890, (short) 2);
                        if (iPatchRedirector != null) {
                            iPatchRedirector.redirect((short) 2, (Object) this);
                            return;
                        }
                        if (loadResult == null) {
                            return;
                        }
                        BindCloudDeviceActivity.this.updateScanBindStepTipViewWH(loadResult.getSampleWidth(), loadResult.getSampleHeight());
                    }
                });
            }
        }).execute();
    }

    /**
     * Sets the step view's height from a source size i2 by i3, using a width no smaller than the
     * screen width. Example: a view measured at 0 on a 1080-pixel-wide screen uses 1080, and 750
     * by 1980 gives 1080 / 750 * 1980 = 2851.2, cast down to 2851.
     */
    final void updateScanBindStepTipViewWH(int i2, int i3) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(894, (short) 6);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 6, this, i2, i3);
            return;
        }
        ImageView imageView = this.scanBindStepTipView;
        if (imageView != null) {
            int measuredWidth = imageView.getMeasuredWidth();
            int contextScreenWidth = UIHelper.getContextScreenWidth(this);
            // Taking the larger width also covers a view not yet laid out, whose measured width is
            // still 0.
            if (measuredWidth < contextScreenWidth) {
                measuredWidth = contextScreenWidth;
            }
            // Scale the height so the image keeps its aspect ratio at the shown width.
            int i4 = (int) (((double) measuredWidth) / i2 * i3);
            // Only the height is set; -100 for the width is the same value onCreate passes for the
            // padding sides it leaves alone. A zero i2 with a positive width and i3 makes the
            // double quotient infinite, which the int cast turns into Integer.MAX_VALUE.
            UIHelper.setLayoutSize(this.scanBindStepTipView, -100, i4);
        }
    }

    /**
     * Fixed page id for this screen. A redirected call's return value is cast to String, so the
     * redirector must return one.
     */
    @Override
    public String getPageId() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(894, (short) 10);
        if (iPatchRedirector != null) {
            return (String) iPatchRedirector.redirect((short) 10, (Object) this);
        }
        return "page_cloudplayontv_help";
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(894, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, (Object) this, (Object) bundle);
            return;
        }
        super.onCreate(bundle);
        // The layout must be set before any findViewById call here and in init.
        setContentView(R.layout.activity_bind_cloud_device);
        FullScreenHelper.getInstance().setTransparentStatusBar(this, 2);
        // Pads the root by the status bar height so content starts below the now transparent
        // status bar; -100 is passed for the other three sides.
        UIHelper.setPaddingIfChanged(findViewById(R.id.layout_root), -100, UIHelper.getStatusBarHeight(AppContextHolder.getAppContext()), -100, -100);
        // init runs before registerActivityResult, and this order holds because the launcher is
        // only read when the scan button is clicked, after onCreate has returned.
        init();
        registerActivityResult();
    }
}
