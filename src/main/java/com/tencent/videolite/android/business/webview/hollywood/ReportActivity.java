/*
 * Web page activity that rewrites each :: in its appended parameter string to &, e.g. a=1::b=2
 * becomes a=1&b=2.
 */
package com.tencent.videolite.android.business.webview.hollywood;

import com.tencent.videolite.android.business.framework.activity.H5BaseActivity;

public class ReportActivity extends H5BaseActivity {

    @Override
    public String interceptAppendParams(String paramsString) {
        // 参数中的 :: 替换为 &
        return paramsString.replace("::","&");
    }
}
