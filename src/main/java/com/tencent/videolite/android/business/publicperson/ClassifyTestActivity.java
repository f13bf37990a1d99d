/*
 * Hosts a ClassifyFragment in the feed_fragment container. It sets the source trace value to "4"
 * on each create and logs that value on each resume.
 */
package com.tencent.videolite.android.business.publicperson;

import android.os.Bundle;
import androidx.fragment.app.FragmentTransaction;

import com.tencent.videolite.android.basicapi.log.LogUtils;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.business.config.base.AppConfig;

public class ClassifyTestActivity extends CommonActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classifytest);
        AppConfig.SOURCE_TRACE.setValue("4");

        //添加内容Fragment
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        ClassifyFragment classifyFragment = new ClassifyFragment();
        transaction.add(R.id.feed_fragment, classifyFragment);

        // commitAllowingStateLoss lets the add go through even after state was saved. Such a
        // transaction can be lost if the activity is later restored.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onResume() {
        // resume sourcetrace
        super.onResume();
        LogUtils.log("SourceTrace", "--------------------" + AppConfig.SOURCE_TRACE.getValue());
    }

}
