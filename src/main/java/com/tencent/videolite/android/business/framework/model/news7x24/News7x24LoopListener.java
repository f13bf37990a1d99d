package com.tencent.videolite.android.business.framework.model.news7x24;


public interface News7x24LoopListener {
    void onLoopEnd();
}
