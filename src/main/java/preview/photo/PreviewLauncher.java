/*
 * Opens image previews through one shared instance, which hands each request to a strategy object
 * chosen once by platform version. Thumbnail-based requests go to the viewer field and list-based
 * requests go to the navigator field. The static buildIntent methods build an Intent for a
 * BaseImgPreviewActivity subclass, with the start index, image info list, local paths and post id
 * as extras. Every method first asks PatchRedirectCenter for a redirector and forwards the call
 * when one is returned.
 */
package preview.photo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.imgpreview.BaseImgPreviewActivity;
import com.tencent.videolite.android.business.framework.ui.imgpreview.PreviewImgInfo;

import java.util.ArrayList;

import n.z.h0.a.u.f.n.ninegrid.ViewHost;
import app.imgpreview.strategy.DirectPreviewLauncher;
import app.imgpreview.strategy.NineGridPreviewStrategyV21;
import app.imgpreview.strategy.NineGridPreviewStrategyV9;
import app.imgpreview.strategy.SharedElementPreviewLauncherV21;

public class PreviewLauncher implements ImagePreviewNavigator, ThumbnailPreviewStarter {

    /**
     * Receives openPreview calls; the constructor sets it according to SDK level.
     */
    public ThumbnailPreviewStarter viewer;
    /**
     * Receives openPreviewFromList calls; the constructor sets it together with viewer.
     */
    public ImagePreviewNavigator navigator;

    /**
     * Lazy holder: the JVM runs the static block once, on first use of this class, and makes it
     * thread-safe, so the shared instance is created only when first requested.
     */
    public static class InstanceHolder {
        public static PreviewLauncher instance;
        static {
            IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(4126, (short) 3);
            if (patchRedirector != null) {
                // When a redirector is present, it runs in place of the constructor call, and
                // instance is not assigned here.
                patchRedirector.redirect((short) 3);
            } else {
                instance = new PreviewLauncher();
            }
        }

        public static PreviewLauncher getInstance() {
            IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(4126, (short) 2);
            return patchRedirector != null ? (PreviewLauncher) patchRedirector.redirect((short) 2) : instance;
        }

        public InstanceHolder() {
            IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(4126, (short) 1);
            if (patchRedirector != null) {
                patchRedirector.redirect((short) 1, this);
            }

        }
    }

    public PreviewLauncher() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(4127, (short) 1);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 1, this);
        } else {
            // API 21 and above get the shared-element viewer and the V21 navigator; older versions
            // get the direct launcher and the V9 navigator. Each branch assigns both fields, so
            // neither stays null.
            if (Build.VERSION.SDK_INT >= 21) {
                this.viewer = new SharedElementPreviewLauncherV21();
                this.navigator = new NineGridPreviewStrategyV21();
            } else {
                this.viewer = new DirectPreviewLauncher();
                this.navigator = new NineGridPreviewStrategyV9();
            }

        }
    }

    public static Intent buildIntent(Context context, Class<? extends BaseImgPreviewActivity> activity, int index, ArrayList<PreviewImgInfo> urlList) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(4127, (short) 6);
        // Delegates with a null path list and an empty post id, for previews that have only image
        // info.
        return patchRedirector != null ? (Intent) patchRedirector.redirect((short) 6, new Object[]{context, activity, Integer.valueOf(index), urlList}) : buildIntentWithPaths(context, activity, index, urlList, null, "");
    }

    public static Intent buildIntentWithPaths(Context context, Class<? extends BaseImgPreviewActivity> activity, int index, ArrayList<PreviewImgInfo> urlList, ArrayList<String> pathList, String postId) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(4127, (short) 5);
        if (patchRedirector != null) {
            return (Intent) patchRedirector.redirect((short) 5, context, activity, index, urlList, pathList, postId);
        } else {
            // The index goes straight onto the Intent as an int extra. The lists and post id go
            // into a Bundle that putExtras merges in, so a reader must use the keys index, photos,
            // paths and postId.
            Intent intent = new Intent(context, activity);
            intent.putExtra("index", index);
            Bundle bundle = new Bundle();
            bundle.putSerializable("photos", urlList);
            bundle.putSerializable("paths", pathList);
            bundle.putSerializable("postId", postId);
            intent.putExtras(bundle);
            return intent;
        }
    }

    /**
     * Goes through InstanceHolder, so the first call triggers creation of the shared launcher.
     */
    public static PreviewLauncher getInstance() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(4127, (short) 2);
        return patchRedirector != null ? (PreviewLauncher) patchRedirector.redirect((short) 2) : InstanceHolder.getInstance();
    }

    @Override
    public void openPreview(Activity activity, SimpleDraweeView holderV, int position, PreviewDataSource source) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(4127, (short) 3);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 3, this, activity, holderV, position, source);
        } else {
            // Delegates unchanged to the strategy chosen in the constructor; the same holds for
            // openPreviewFromList and navigator below.
            this.viewer.openPreview(activity, holderV, position, source);
        }
    }

    @Override
    public void openPreviewFromList(@NonNull Activity activity, @NonNull ViewHost viewHost, int location, @NonNull PreviewDataSource source) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(4127, (short) 4);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 4, this, activity, viewHost, location, source);
        } else {
            this.navigator.openPreviewFromList(activity, viewHost, location, source);
        }
    }
}
