package com.tencent.videolite.android.business.badge.icc;

import com.tencent.videolite.android.datamodel.cctvjce.Action;

import com.elvomex.icc.event.EventIccService;

/**
 * Actions the parts of the badge detail dialog ask the dialog for.
 */
public interface BadgeDialogEventIcc extends EventIccService {

    void closeDialog();

    void exchangeBadge(long cost);

    void onDoTaskClick();

    void showInfoDialog(String info);

    void showShareDialog(Action shareAction);

    void wearBadge();

    void unWearBadge();
}
