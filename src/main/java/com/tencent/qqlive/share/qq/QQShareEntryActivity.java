/*
 * Runs one QQ or QZone share request taken from intent extras and then closes. onCreate reads the
 * share Bundle and the action string, builds the SDK instance and dispatches on the action to the
 * matching SDK share call. Each call gets a ShareListener that reports the outcome to
 * QQShareManager. Results return through onActivityResult, which passes the SDK's request codes to
 * Tencent.onActivityResultData before finishing. onDestroy clears the listeners the SDK holds
 * under two request codes.
 */
package com.tencent.qqlive.share.qq;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.tencent.connect.common.UIListenerManager;
import com.tencent.qqlive.share.ShareConfig;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.lang.ref.WeakReference;

public class QQShareEntryActivity extends FragmentActivity {
    public static final String TAG = "QQShareEntryActivity";

    public static final String KEY_PARAMS = "key_params";
    public static final String KEY_ACTION = "key_action";
    public static final String ACTION_SHARE_TYPE_QZONE = "share_qzone";
    public static final String ACTION_SHARE_TYPE_QQ = "share_qq";
    public static final String ACTION_SHARE_TYPE_QZONE_IMAGE = "share_qzone_image";
    public static final String ACTION_SHARE_TYPE_QZONE_WEB_PAGE = "share_qzone_web_page";

    public String mShareAction = null;
    public Bundle mShareBundle;
    public Tencent mTencent;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Intent extras must be read first, because checkStateValid needs both mShareBundle and
        // mShareAction.
        initDataFromIntent();
        createShareInstance();
        if(!checkStateValid()){
            finish();
        }

        // Exceptions thrown by the SDK share calls are caught and printed so they do not crash the
        // activity.
        try {
            doShareAction();
        }catch (Exception exception){
            exception.printStackTrace();
        }
    }

    private boolean checkStateValid(){
        return mTencent != null
                && mShareBundle != null
                && !TextUtils.isEmpty(mShareAction);
    }

    private void createShareInstance(){
        mTencent = Tencent.createInstance(ShareConfig.QQ_APP_ID, this.getApplicationContext(),"com.pelvania.yangshipin.app.androidp.fileprovider");
    }

    private void doShareAction(){
        // An action that matches none of the four constants starts no share call.
        if (ACTION_SHARE_TYPE_QQ.equals(mShareAction)) {
            shareToQQ();
        } else if (ACTION_SHARE_TYPE_QZONE_IMAGE.equals(mShareAction)) {
            shareToQZoneImage();
        } else if (ACTION_SHARE_TYPE_QZONE_WEB_PAGE.equals(mShareAction)) {
            shareToQZoneWebPage();
        } else if (ACTION_SHARE_TYPE_QZONE.equals(mShareAction)) {
            shareToQZone();
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // QQ share and QZone share request codes of the QQ SDK
        if(requestCode == 10103 || requestCode == 10104) {
            Tencent.onActivityResultData(requestCode, resultCode, data, null);
        }
        // For the image publish action, request 10104 with result code 0 is counted as a success
        // directly.
        if( ACTION_SHARE_TYPE_QZONE_IMAGE.equals(mShareAction) && requestCode == 10104 && resultCode == 0 ){
            QQShareManager.getInstance().onShareSuccessed();
        }
        // Every result closes the activity, whatever its code.
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any listener registered with the SDK for these two request codes once the activity
        // is gone.
        UIListenerManager.getInstance().setListenerWithRequestcode(11104, null);
        UIListenerManager.getInstance().setListenerWithRequestcode(11103, null);
    }

    public void shareToQQ(){
        if (mTencent != null) {
            mTencent.shareToQQ(QQShareEntryActivity.this, mShareBundle, getShareListener("shareToQQ"));
        }
    }

    public void shareToQZoneImage(){
        if (mTencent != null) {
            // Image shares use publishToQzone but carry the same "shareToQZone" tag as the other
            // QZone shares.
            mTencent.publishToQzone(this, mShareBundle, getShareListener("shareToQZone"));
        }
    }

    public void shareToQZoneWebPage(){
        // Web page shares go through the same shareToQzone call, with whatever the Bundle holds.
        shareToQZone();
    }

    public void shareToQZone(){
        if (mTencent != null) {
            mTencent.shareToQzone(QQShareEntryActivity.this, mShareBundle, getShareListener("shareToQZone"));
        }
    }

    private ShareListener getShareListener(String shareType) {
        return new ShareListener(this, shareType);
    }

    private void initDataFromIntent(){
        Intent intent = getIntent();
        if (intent != null) {
            mShareBundle = intent.getBundleExtra(KEY_PARAMS);
            mShareAction = intent.getStringExtra(KEY_ACTION);
        }
    }

    public static class ShareListener implements IUiListener{
        /**
         * A weak reference lets onError finish the activity without the listener keeping it alive.
         */
        public WeakReference<Activity> activityWeakReference;
        public String shareType;

        public ShareListener(Activity activity,String shareType){
            activityWeakReference = new WeakReference<>(activity);
            this.shareType = shareType;
        }

        @Override
        public void onComplete(Object o)  {
            QQShareManager.getInstance().onShareSuccessed();
        }

        @Override
        public void onError(UiError e) {
            QQShareManager.getInstance().onShareFailed(e.errorCode);
            // The reference may already be cleared, so it is checked before use. Only onError
            // finishes the activity here, while onComplete and onCancel only report.
            if(activityWeakReference != null && activityWeakReference.get() != null){
                activityWeakReference.get().finish();
            }
        }

        @Override
        public void onCancel() {
            QQShareManager.getInstance().onShareCanceled();
        }

        @Override
        public void onWarning(int i) {
        }

    }

}
