/*
 * Shows a full-screen popup, anchored to the bottom of the window, that lets the user take a photo
 * with the camera or pick one from the gallery, then starts the matching external activity for a
 * result. The constructor does all the work: it names two timestamped cache files, inflates and
 * animates the layout, shows the popup and wires four click targets. The camera and gallery
 * buttons each ask for one runtime permission through PermissionHelper and dismiss the popup at
 * once. The permission callback keeps a reference to this popup, so it can still read photoFile
 * after the popup is dismissed and launch the intent. Each method and listener first asks
 * PatchRedirectCenter for a redirector and, if one is returned, hands the call over and skips its
 * own body.
 */
package app.photo;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.core.content.FileProvider;

import com.example.hippy.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;

import java.io.File;

import app.comment2.PermissionHelper;

/**
 * 用户选择照片来源的PopupWindow
 */
public class PhotoSourcePopup extends PopupWindow {
    /**
     * Static, so every new popup overwrites it with the id passed to its constructor, and all
     * instances share the latest value.
     */
    public static int popupId = 0;

    public static final int REQUEST_CODE_CAMERA = 0x100;
    public static final int REQUEST_CODE_PICK = 0x101;

    /**
     * Set by launchCamera to the URI handed to the camera as its output target; it stays null
     * until the camera is launched.
     */
    public Uri cameraUri;
    /**
     * Camera output file in the external cache dir, named photo<millis>.jpg from the time of
     * construction.
     */
    public File photoFile;
    /**
     * A second cache file whose name comes from its own currentTimeMillis call, so its timestamp
     * can differ from photoFile's. Tapping the empty area sets it to null.
     */
    public File photoCoreFile;
    public Uri pickedUri;

    public String[] permissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Builds the popup and shows it at once, anchored to the bottom of parent. popupId_Root is
     * stored in the static popupId.
     */
    public PhotoSourcePopup(Activity context, View parent, int popupId_Root) {
        super();
        // If a redirector exists, it receives all the arguments, and the popup is neither built
        // nor shown here.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16543, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, new Object[]{this, context, parent, Integer.valueOf(popupId_Root)});
            return;
        }
        // A null or finishing activity cannot host the window, so the popup is left without
        // content and never shown, and its file fields stay null.
        if (context == null || context.isFinishing()) {
            return;
        }
        popupId = popupId_Root;
        photoFile = new File(context.getExternalCacheDir() + "/photo" + System.currentTimeMillis() + ".jpg");
        photoCoreFile = new File(context.getExternalCacheDir() + "/photoCore" + System.currentTimeMillis() + ".jpg");

        View view = View.inflate(context, com.pelvania.yangshipin.app.androidp.R.layout.item_popupwindows, null);
        // The whole layout fades in while the inner ll_popup panel slides up from the bottom:
        // these are two separate animations on nested views.
        Animation appearAnimation_background = AnimationUtils.loadAnimation(context, org.cybergarage.R.anim.fade_in);
        view.startAnimation(appearAnimation_background);
        LinearLayout linearLayout = (LinearLayout) view.findViewById(com.pelvania.yangshipin.app.androidp.R.id.ll_popup);
        Animation appearAnimation = AnimationUtils.loadAnimation(context, R.anim.push_bottom_in);
        linearLayout.startAnimation(appearAnimation);

        // Both dimensions are MATCH_PARENT, so the popup spans the whole window, and the panel's
        // position comes from the layout.
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        // A background drawable, focusable and outside-touchable together let the popup take focus
        // and receive touches outside its content.
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);

        // The content view must be set before showAtLocation, which places it at the bottom edge
        // of parent's window with no offset.
        setContentView(view);
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        update();

        Button bt1 = (Button) view
                .findViewById(com.pelvania.yangshipin.app.androidp.R.id.item_popupwindows_camera);
        Button bt2 = (Button) view
                .findViewById(com.pelvania.yangshipin.app.androidp.R.id.item_popupwindows_Photo);
        Button bt3 = (Button) view
                .findViewById(com.pelvania.yangshipin.app.androidp.R.id.item_popupwindows_cancel);
        bt1.setOnClickListener(new View.OnClickListener() {
            {
                // Instance initializers in these listeners only notify the redirector; they cannot
                // skip construction, so the listener is always created.
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16542, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, this, PhotoSourcePopup.this, context);
                }
            }

            @Override
            public void onClick(View v) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16542, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, v);
                    return;
                }
                // The permission is requested first. The popup is then dismissed without waiting
                // for the user's answer, and the camera starts later from the granted callback.
                requestCameraPermission(context);
                dismiss();
                EventCollector.getInstance().onViewClicked(v);
            }
        });
        bt2.setOnClickListener(new View.OnClickListener() {
            {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16545, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, this, PhotoSourcePopup.this, context);
                }
            }

            @Override
            public void onClick(View v) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16545, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, v);
                    return;
                }
                // Same order as the camera button, but for the storage permission and the gallery.
                requestStoragePermission(context);
                dismiss();
                EventCollector.getInstance().onViewClicked(v);
            }
        });
        bt3.setOnClickListener(new View.OnClickListener() {
            {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16539, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, this, PhotoSourcePopup.this);
                }
            }

            @Override
            public void onClick(View v) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16539, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, v);
                    return;
                }
                // Cancel only dismisses; unlike a tap on the empty area, it keeps photoCoreFile.
                dismiss();
                EventCollector.getInstance().onViewClicked(v);
            }
        });

        view.findViewById(R.id.empty_view).setOnClickListener(new View.OnClickListener() {
            {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16546, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, this, PhotoSourcePopup.this);
                }
            }

            @Override
            public void onClick(View v) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16546, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, v);
                    return;
                }
                dismiss();
                // Only photoCoreFile is cleared here; photoFile and cameraUri keep their values.
                photoCoreFile = null;
                EventCollector.getInstance().onViewClicked(v);
            }
        });
    }

    /**
     * Requests only READ_EXTERNAL_STORAGE, with a string resource for the denial tip and
     * PermissionHelper's shared rationale policy. Only the granted path is handled here.
     */
    private void requestStoragePermission(Activity activity) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16543, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, activity);
            return;
        }
        PermissionHelper.requestPermissions(activity, R.string.read_photo_storage_permission_deny_tips, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, PermissionHelper.policyRationale, new PermissionHelper.PermissionCallback() {
            {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16544, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, this, PhotoSourcePopup.this, activity);
                }
            }

            @Override
            public void granted(String permission) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16544, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, permission);
                    return;
                }
                // activity is the one captured from the constructor, so the gallery result returns
                // to that activity.
                launchGallery(activity);
            }
        });
    }

    /**
     * Requests only the CAMERA permission and, once it is granted, launches the camera with
     * photoFile as its output.
     */
    private void requestCameraPermission(Activity activity) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16543, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, activity);
            return;
        }
        PermissionHelper.requestPermissions(activity, R.string.record_permission_tips, new String[]{Manifest.permission.CAMERA}, PermissionHelper.policyRationale, new PermissionHelper.PermissionCallback() {
            {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16547, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, this, PhotoSourcePopup.this, activity);
                }
            }

            @Override
            public void granted(String permission) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16547, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, permission);
                    return;
                }
                launchCamera(activity);
            }
        });
    }

    private void launchCamera(Activity activity) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16543, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, activity);
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            cameraUri = FileProvider.getUriForFile(activity, "com.pelvania.yangshipin.app.androidp.fileprovider", photoFile);
            // Grants the receiving camera app read access to the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            // Before N, the camera app accepts a plain file URI.
            cameraUri = Uri.fromFile(photoFile);
        }
        // EXTRA_OUTPUT sends the full image to photoFile rather than returning it in the result
        // Intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        // Request code 1 identifies the camera result in the activity's onActivityResult.
        activity.startActivityForResult(intent, 1);
    }

    private void launchGallery(Activity activity) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16543, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, activity);
            return;
        }
        Intent keyIntent = new Intent();
        keyIntent.setAction(Intent.ACTION_PICK);
        keyIntent.setType("image/*");
        activity.startActivityForResult(keyIntent, 2);
    }
}
