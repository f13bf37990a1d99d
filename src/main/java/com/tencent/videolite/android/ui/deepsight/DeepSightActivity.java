package com.tencent.videolite.android.ui.deepsight;

import android.os.Bundle;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;

import app.route.SchemeRouter;
import app.gesture.FragmentHelper;

import kotlin.Metadata;

import org.jetbrains.annotations.Nullable;

@Metadata(d1 = {"\0\"\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\u0005\u001a\u00020\u0006H\u0002J\u0012\u0010\u0007\u001a\u00020\u00062\b\u0010\b\u001a\u0004\u0018\u00010\tH\u0014J\b\u0010\n\u001a\u00020\u0006H\u0002R\u0010\u0010\u0003\u001a\u0004\u0018\u00010\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u000b"}, d2 = {"Lcom/tencent/videolite/android/ui/deepsight/DeepSightActivity;", "Lcom/tencent/videolite/android/basiccomponent/activity/CommonActivity;", "()V", "bundleBean", "Lcom/tencent/videolite/android/ui/deepsight/DeepSightBundleBean;", "createFragment", "", "onCreate", "savedInstanceState", "Landroid/os/Bundle;", "parseBundle", "app__defaultRelease"}, k = 1, mv = {1, 5, 1}, xi = 48)
public final class DeepSightActivity extends CommonActivity {
    @Nullable
    public DeepSightBundleBean bundleBean;

    public DeepSightActivity() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16800, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
        }
    }

    private final void parseBundle() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16800, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, this);
            return;
        }
        this.bundleBean = SchemeRouter.parseIntent(getIntent(), DeepSightBundleBean.class);
    }

    private final void createFragment() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16800, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, this);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable(DeepSightBundleBean.KEY_ID, this.bundleBean);
        FragmentHelper.addFragmentToActivity(this, R.id.deep_sight_root, DeepSightTabFragment.class, bundle, null);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16800, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this, bundle);
            return;
        }
        super.onCreate(bundle);
        setContentView(R.layout.activity_deepsight_detail);
        parseBundle();
        createFragment();
    }

    public void _$_clearFindViewByIdCache() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16800, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5, this);
        }
    }
}
