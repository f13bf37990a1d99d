/*
 * A plain image preview activity on top of BaseImgPreviewActivity, with no drag-to-close,
 * transitions or split-screen handling. Each method first offers the call to a PatchRedirectCenter
 * redirector under id 4169 and skips its own body when one is returned. onCreate only runs the
 * base setup.
 */
package com.tencent.videolite.android.business.framework.ui.imgpreview.compat;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.imgpreview.BaseImgPreviewActivity;

import app.ui.PlaceholderHolder;
import org.greenrobot.eventbus.EventBus;

public class ImgPreviewActivityImplV9 extends BaseImgPreviewActivity {

    public ImgPreviewActivityImplV9() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4169, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
        }
    }

    @Override
    public void onBackPressed() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4169, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, this);
            return;
        }
        // Unlike the V21 version, PlaceholderHolder is posted after the base back handling rather
        // than before it.
        super.onBackPressed();
        EventBus.getDefault().post(new PlaceholderHolder());
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4169, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this, bundle);
            return;
        }
        // All setup comes from the base class; no drag helper or shared-element callback is
        // installed here.
        super.onCreate(bundle);
    }
}
