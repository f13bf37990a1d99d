/*
 * Hosts the local album picker: it waits for read-storage permission, then shows an
 * AlbumListFragment built from the intent extras. onCreate inflates the layout, registers on the
 * default EventBus and asks for the permission. The grant path calls initData, which first copies
 * a topicName out of originalUrl when needed and then places the fragment in fragmentContainer, or
 * refreshes it if it already exists. Declining either goes back or finishes the activity. Any
 * MaterialHolder posted on the bus finishes the screen, and onDestroy unregisters from the bus.
 * Methods defer to a redirector under id 324 (323 for the permission callback) when
 * PatchRedirectCenter returns one.
 */
package com.pelvania.yangshipin.app.androidp.gpai.album;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pelvania.yangshipin.app.androidp.gpai.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.util.FullScreens;

import app.material.MaterialHolder;
import app.comment2.PermissionHelper;
import app.ui.util.UriUtils2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AlbumActivity extends CommonActivity {

    public static final String TAG = "LocalAlbumActivity";

    /**
     * Null until the first grant; initData uses it to choose between creating the fragment and
     * refreshing it.
     */
    public AlbumListFragment mCurPhotoListFragment;

    public AlbumActivity() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(324, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    @Override
    public String getPageId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(324, (short) 8);
        if (redirector != null) {
            return (String) redirector.redirect((short) 8, this);
        }
        // Fixed page id for this screen whenever no redirector supplies one.
        return "page_selectvideo";
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(324, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, savedInstanceState);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album);
        // Registration pairs with the unregister in onDestroy and lets
        // onFinishCurrentActivityEvent receive events.
        EventBus.getDefault().register(this);
        // The callback's branches decide whether the album loads, the user goes back, or the
        // activity ends.
        PermissionHelper.requestPermissions(this, R.string.read_photo_storage_permission_deny_tips,
                new String[]{"android.permission.READ_EXTERNAL_STORAGE"},
                PermissionHelper.policyAlways,
                new PermissionHelper.PermissionCallback() {
                    {
                        IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(323, (short) 1);
                        if (redirector1 != null) {
                            redirector1.redirect((short) 1, this, AlbumActivity.this);
                        }
                    }

                    @Override
                    public void goSystemPermissionPage() {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(323, (short) 3);
                        if (redirector != null) {
                            redirector.redirect((short) 3, this);
                            return;
                        }
                        // Leaves through onBackPressed, so the screen closes without loading the
                        // album.
                        onBackPressed();
                    }

                    @Override
                    public void granted(String permission) {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(323, (short) 2);
                        if (redirector != null) {
                            redirector.redirect((short) 2, this, permission);
                            return;
                        }
                        // Only the grant path loads album content.
                        initData();
                    }

                    @Override
                    public void notGoSystemPermissionPage(String permission) {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(323, (short) 4);
                        if (redirector != null) {
                            redirector.redirect((short) 4, this, permission);
                            return;
                        }
                        // Permission refused without going to the system page, so the activity
                        // ends.
                        finish();
                    }
                });

        // Applied in onCreate regardless of which callback branch later runs.
        FullScreens.setDarkFullScreenMode(this);
    }

    private void initData() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(324, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
            return;
        }
        if (mCurPhotoListFragment == null) {
            // Must run before the extras are read below, so the fragment's arguments include any
            // topicName it copies from originalUrl.
            ensureTopicName();
            mCurPhotoListFragment = (AlbumListFragment) Fragment.instantiate(this, AlbumListFragment.class.getName(), getIntent().getExtras());
            // Animation ids are 0 and shouldAnim is false, so the first display has no custom
            // transition.
            replaceCurrentContent(mCurPhotoListFragment, 0, 0, false);
        } else {
            // A later grant reuses the existing fragment instead of adding a second one.
            mCurPhotoListFragment.refreshData();
        }
    }

    @Override
    public void onDestroy() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(324, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void replaceCurrentContent(final Fragment fragmentToShow, int animIn, int animOut, boolean shouldAnim) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(324, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, fragmentToShow, Integer.valueOf(animIn), Integer.valueOf(animOut),
                    Boolean.valueOf(shouldAnim));
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // animIn and animOut take effect only when shouldAnim is true; otherwise they are ignored.
        if (shouldAnim) {
            ft.setCustomAnimations(animIn, animOut);
        }
        // The fragment's class name is used as its tag, so it can later be looked up by that name.
        ft.replace(R.id.fragmentContainer, fragmentToShow, fragmentToShow.getClass().getName());
        if (!ft.isEmpty()) {
            // commitAllowingStateLoss does not throw if the activity state was already saved, and
            // executePendingTransactions runs the replace at once, so the fragment is attached
            // before this method returns.
            ft.commitAllowingStateLoss();
            fm.executePendingTransactions();
        }
    }

    @Subscribe
    public void onFinishCurrentActivityEvent(MaterialHolder evt) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(324, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, evt);
            return;
        }
        // Any MaterialHolder event on the default bus closes this screen; the payload is not read.
        finish();
    }

    //确保topicName被赋值
    private void ensureTopicName() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(324, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }

        //如果传递过来的topicName为null，但从originalUrl获取到topicName,则赋值给intent用于传递
        if (getIntent() == null || getIntent().getExtras() == null) {
            return;
        }

        // Acts only when originalUrl is present and topicName is absent, so a caller-supplied
        // topicName is never overwritten.
        if (!(getIntent().getExtras().get("originalUrl") != null && getIntent().getExtras().get("topicName") == null)) {
            return;
        }

        // Reads the topicName value carried by originalUrl; a null result leaves the intent
        // unchanged.
        String promptValue = UriUtils2.getQueryValue((String) getIntent().getExtras().get("originalUrl"), "topicName");
        if (promptValue == null) {
            return;
        }

        // Written back into the intent, so the later getExtras call that supplies the fragment's
        // arguments includes it.
        getIntent().putExtra("topicName", promptValue);
    }
}
