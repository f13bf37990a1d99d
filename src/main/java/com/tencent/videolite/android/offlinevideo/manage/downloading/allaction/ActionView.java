package com.tencent.videolite.android.offlinevideo.manage.downloading.allaction;

import android.view.View;

public interface ActionView {
    void setActionText(String actionText);

    void setActionClickListener(View.OnClickListener listener);
}
