/*
 * Click and impression methods come in pairs per element; the int is the row position, and the
 * booleans say whether exchange was possible or the dialog was confirmed.
 */
package com.tencent.videolite.android.business.badge.icc;

import app.icc.binding.PayloadMarker;

/**
 * Reports the clicks and impressions of the badge detail dialog's parts.
 */
public interface BadgeDetailReportIcc extends PayloadMarker {

    void reportTaskBtnClick(int position);

    void reportTaskBtnImp(int position);

    void reportExchangeBtnClick(boolean canExchange);

    void reportExchangeBtnImp(boolean canExchange);

    void reportPointsLackDialogImp();

    void reportPointsLackDialogClick(boolean confirm);

    void reportRedemptionDialogImp();

    void reportRedemptionDialogClick(boolean confirm);
}
