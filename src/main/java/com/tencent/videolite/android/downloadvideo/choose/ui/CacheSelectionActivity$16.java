/*
 * Updates the cache selection list after a payment completes, then applies the selection the user
 * had pending. Only a non-null result with result code 0 does anything, and that work is posted to
 * run 1000 ms later. For a single purchase, the task sets hasPaid on the item data whose content
 * was bought, matching first by the activity's cid and otherwise by vid. For a VIP purchase, it
 * sets hasPaid on every item when the pending item's paymentType is 1 or 2. The paid flags are
 * written before the pending item or text is applied, so that step runs against the updated list.
 */
package com.tencent.videolite.android.downloadvideo.choose.ui;

import android.text.TextUtils;

import com.pelvania.yangshipin.app.androidp.pay.data.BuyType;
import com.pelvania.yangshipin.app.androidp.pay.data.PayResultBean;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.CacheSelectionVideoInfo;
import com.tencent.videolite.android.downloadvideo.choose.item.ChooseCacheItemModel;

import java.util.ArrayList;
import java.util.HashMap;

import app.config.flags.KvConfig;
import app.pay.result.PayResultNotifier;

public class CacheSelectionActivity$16 implements PayResultNotifier.PayResultObserver {
    /**
     * Activity whose presenter item list, video info and pending state the delayed task reads; it
     * is set before the redirector check.
     */
    public final CacheSelectionActivity activity;

    public CacheSelectionActivity$16(CacheSelectionActivity cacheSelectionActivity) {
        this.activity = cacheSelectionActivity;
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(8638, (short) 1);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 1, (Object) this, (Object) cacheSelectionActivity);
        }
    }

    @Override
    public void result(final PayResultBean payResultBean) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(8638, (short) 2);
        // A non-null redirector handles the whole notification and returns, skipping the null and
        // result-code checks below.
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 2, (Object) this, (Object) payResultBean);
            return;
        }
        if (payResultBean == null) {
            return;
        }
        // Any result code other than 0 is ignored, leaving hasPaid flags and pending state
        // unchanged.
        if (payResultBean.getResultCode() == 0) {
            // Mark the purchased items as paid, then apply the pending selection.
            HandlerUtils.postDelayed(new Runnable() {
                {
                    IPatchRedirector patchRedirector2 = PatchRedirectCenter.getRedirector(8637, (short) 1);
                    if (patchRedirector2 != null) {
                        patchRedirector2.redirect((short) 1, (Object) this, (Object) CacheSelectionActivity$16.this, (Object) payResultBean);
                    }
                }

                @Override
                public void run() {
                    IPatchRedirector patchRedirector2 = PatchRedirectCenter.getRedirector(8637, (short) 2);
                    if (patchRedirector2 != null) {
                        patchRedirector2.redirect((short) 2, (Object) this);
                        return;
                    }
                    // The logged values show which branch below runs; a buy type that is neither
                    // BUY_SINGLE nor BUY_VIP skips the flag updates but still reaches the
                    // pending-selection step at the end.
                    LogTools.logInfo2(CacheSelectionActivity.getLogTag(activity), "BuyType: " + payResultBean.getBuyType() + " getPurchaseType: " + payResultBean.getPurchaseType());
                    if (payResultBean.getBuyType() == BuyType.BUY_SINGLE) {
                        HashMap<String, ArrayList<String>> purchaseContentMap = payResultBean.getPurchaseContentMap();
                        if (CacheSelectionActivity.getPresenter(activity) != null && CacheSelectionActivity.getPresenter(activity).getItemList() != null && purchaseContentMap != null) {
                            // The purchase map is read by content kind: the "cid" entry first and,
                            // failing a match, the "vid" entry, each a list of ids.
                            ArrayList<String> arrayList = purchaseContentMap.get("cid");
                            // Example: with a cid list of ["c1"] and an activity video info cid of
                            // "c1", every item that has a model is marked paid, whatever its vid.
                            if (!TextUtils.isEmpty(CacheSelectionActivity.getVideoInfo(activity).cid) && arrayList != null && arrayList.contains(CacheSelectionActivity.getVideoInfo(activity).cid)) {
                                for (int i2 = 0; i2 < CacheSelectionActivity.getPresenter(activity).getItemList().getCount(); i2++) {
                                    if (CacheSelectionActivity.getPresenter(activity).getItemList().getItem(i2) != null) {
                                        // The cast requires each item model to be a
                                        // ChooseCacheItemModel whose mOriginData is a
                                        // CacheSelectionVideoInfo; any other type throws
                                        // ClassCastException.
                                        SimpleModel model = (ChooseCacheItemModel) CacheSelectionActivity.getPresenter(activity).getItemList().getItem(i2).getModel();
                                        if (model != null) {
                                            ((CacheSelectionVideoInfo) model.mOriginData).hasPaid = true;
                                        }
                                    }
                                }
                            } else {
                                // Reached when the activity's cid is empty or not in the cid list;
                                // an absent or empty vid list leaves every flag unchanged.
                                ArrayList<String> arrayList2 = purchaseContentMap.get("vid");
                                if (arrayList2 != null && arrayList2.size() > 0) {
                                    for (int i3 = 0; i3 < CacheSelectionActivity.getPresenter(activity).getItemList().getCount(); i3++) {
                                        if (CacheSelectionActivity.getPresenter(activity).getItemList().getItem(i3) != null) {
                                            SimpleModel model2 = (ChooseCacheItemModel) CacheSelectionActivity.getPresenter(activity).getItemList().getItem(i3).getModel();
                                            // Each item is compared with every purchased vid.
                                            // Example: vids ["v1","v3"] against items with vids
                                            // v1, v2 and v3 marks the first and third items.
                                            for (int i4 = 0; i4 < arrayList2.size(); i4++) {
                                                if (model2 != null && ((CacheSelectionVideoInfo) model2.mOriginData).vid.equals(arrayList2.get(i4))) {
                                                    ((CacheSelectionVideoInfo) model2.mOriginData).hasPaid = true;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else if (payResultBean.getBuyType() == BuyType.BUY_VIP) {
                        // VIP flags are set only when a pending item with origin data exists and
                        // its paymentType is 1 or 2; with no pending item, nothing is marked even
                        // though the payment succeeded.
                        if (CacheSelectionActivity.getPendingItem(activity) != null && CacheSelectionActivity.getPendingItem(activity).mOriginData != null && CacheSelectionActivity.getPresenter(activity) != null && CacheSelectionActivity.getPresenter(activity).getItemList() != null && (((CacheSelectionVideoInfo) CacheSelectionActivity.getPendingItem(activity).mOriginData).paymentType == 1 || ((CacheSelectionVideoInfo) CacheSelectionActivity.getPendingItem(activity).mOriginData).paymentType == 2)) {
                            // This loop dereferences each item and its model directly, so every
                            // position below getCount() must hold an item with a
                            // ChooseCacheItemModel.
                            for (int i5 = 0; i5 < CacheSelectionActivity.getPresenter(activity).getItemList().getCount(); i5++) {
                                ((CacheSelectionVideoInfo) ((ChooseCacheItemModel) CacheSelectionActivity.getPresenter(activity).getItemList().getItem(i5).getModel()).mOriginData).hasPaid = true;
                            }
                        }
                    }
                    // Runs after the flag updates above, so handlePendingItem sees the items
                    // already marked paid.
                    if (CacheSelectionActivity.getPendingItem(activity) != null) {
                        CacheSelectionActivity.handlePendingItem(activity, CacheSelectionActivity.getPendingItem(activity));
                    } else if (!TextUtils.isEmpty(CacheSelectionActivity.getPendingText(activity)) && CacheSelectionActivity.getSelectionTextView(activity) != null) {
                        CacheSelectionActivity.getSelectionTextView(activity).setText(CacheSelectionActivity.getPendingText(activity));
                        KvConfig.downloadDefinition.setValue(CacheSelectionActivity.getPendingText(activity));
                        CacheSelectionActivity.updateSelectionState(activity, true, -1);
                        // Pending text is reset to empty, as in the login callback, so the next
                        // check treats nothing as pending.
                        CacheSelectionActivity.setPendingText(activity, "");
                    }
                }
            }, 1000L);
        }
    }
}
