package com.tencent.videolite.android.business.dranozo;

import android.content.Context;

import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basiccomponent.utils.PlayerScreenStyleObserver;

public class DranoZoFragment$3 extends PlayerScreenStyleObserver.PlayerScreenStyleListener {
    public final DranoZoFragment fragment;

    public DranoZoFragment$3(DranoZoFragment dranoZoFragment) {
        fragment = dranoZoFragment;
    }

    @Override // com.tencent.videolite.android.basicapi.PlayerScreenStyleObserver.PlayerScreenStyleListener
    public void enterPortraitSW(Context context) {
        DranoZoFragment.access$600(fragment, DranoZoFragment.access$400(fragment));
        // The delay lets the portrait switch settle before the follow-up runs.
        HandlerUtils.postDelayed(new DranoZoFragment$3$1(this), 500L);
    }

    /**
     * Only enterPortraitSW reacts. The other two styles are deliberately ignored.
     */
    @Override // com.tencent.videolite.android.basicapi.PlayerScreenStyleObserver.PlayerScreenStyleListener
    public void enterPortraitLW(Context context) {
    }

    @Override // com.tencent.videolite.android.basicapi.PlayerScreenStyleObserver.PlayerScreenStyleListener
    public void enterLandscapeLW(Context context) {
    }
}
