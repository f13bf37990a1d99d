/*
 * Shows the payment dialogs declared by PayManager. showPayInfo defers its work through
 * HandlerUtils.post. When the posted task runs, it asks RepeatPayChecker whether a payment
 * happened recently. If one did, it first shows a confirmation dialog: the confirm button opens
 * the pay-info bottom sheet and the cancel button only closes the dialog. Otherwise it opens the
 * bottom sheet directly. showSinglePayDialog shows a SinglePayDialog right away. Each method and
 * listener first offers the call to a redirector from PatchRedirectCenter; where one is returned,
 * the methods return without running their own code.
 */
package app.pay.ui;

import android.content.DialogInterface;
import android.view.Gravity;

import androidx.fragment.app.FragmentActivity;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.business.framework.dialog.CommonDialog;
import com.tencent.videolite.android.business.pay.data.SinglePayData;
import com.tencent.videolite.android.business.pay.ui.dialog.PayInfoBottomDialog;
import com.tencent.videolite.android.business.pay.ui.dialog.SinglePayDialog;
import com.tencent.videolite.android.component.log.LogTools;

import java.util.Map;

import app.pay.check.RepeatPayChecker;

public class DefaultPayManager extends PayManager {
    /**
     * Log tag for the product id line written in showPayInfoDialog.
     */
    public static final String TAG = "PayUIManager";

    public DefaultPayManager() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4571, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    @Override
    public void showPayInfo(FragmentActivity activity, Map<String, Object> data) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4571, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, activity, data);
            return;
        }
        // The recent-pay check happens when the posted task runs, not when showPayInfo is called,
        // so a payment recorded in between is taken into account.
        HandlerUtils.post(() -> {
            IPatchRedirector lambdaRedirector = PatchRedirectCenter.getRedirector(4571, (short) 6);
            if (lambdaRedirector != null) {
                lambdaRedirector.redirect((short) 6, this, activity, data);
                return;
            }
            if (RepeatPayChecker.getInstance().hasRecentPay()) {
                showDuplicatePurchaseDialog(activity, data);
            } else {
                showPayInfoDialog(activity, data);
            }
        });
    }

    @Override
    public void showSinglePayDialog(FragmentActivity activity, SinglePayData data) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4571, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, activity, data);
            return;
        }
        // Shown without the activity-state checks used for the bottom sheet, so the activity must
        // still be live and must not have saved its state.
        SinglePayDialog dialog = SinglePayDialog.newInstance(data);
        dialog.show(activity.getSupportFragmentManager(), "singlePayDialog");
    }

    private void showPayInfoDialog(FragmentActivity activity, Map<String, Object> data) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4571, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, activity, data);
            return;
        }
        // String.valueOf turns a missing key or a null value into the text "null", so the dialog
        // receives "null" rather than a null reference. The data map itself must not be null.
        String productId = String.valueOf(data.get("productId"));
        String token = String.valueOf(data.get("token"));
        String price = String.valueOf(data.get("price"));
        LogTools.v(TAG, "productId:    " + productId);
        // Skips the dialog without notice when the activity is finishing or destroyed, or has
        // saved its state. Showing a DialogFragment after onSaveInstanceState throws
        // IllegalStateException.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed() && activity.getSupportFragmentManager() != null && !activity.getSupportFragmentManager().isStateSaved()) {
            PayInfoBottomDialog payInfoBottomDialog = PayInfoBottomDialog.newInstance(productId, token, price);
            payInfoBottomDialog.show(activity.getSupportFragmentManager(), "payInfoBottomDialog");
        }

    }

    public void showDuplicatePurchaseDialog(FragmentActivity activity, Map<String, Object> payInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4571, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, activity, payInfo);
            return;
        }
        // Unlike showPayInfoDialog, this checks only whether the activity is finishing or
        // destroyed, not saved fragment state. The dialog is shown through create().show() with no
        // FragmentManager.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            // The message asks whether to keep buying after a recent purchase, under a
            // duplicate-purchase reminder title. Margins are 20dp on the left, right and bottom,
            // with none on top.
            new CommonDialog.Builder(activity)
                    .setMessage("您刚才已购买过套餐,\r\n请确定是否继续购买?")
                    .setContentGravity(Gravity.CENTER)
                    .setMargins(AppUtils.dip2px(20.0F), 0, AppUtils.dip2px(20.0F), AppUtils.dip2px(20.0F))
                    .setContentText("重复购买提醒")
                    .setButton(DialogInterface.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
                        {
                            // Instance initializer of the anonymous listener. The listener
                            // captures activity and payInfo so that onClick can use them.
                            IPatchRedirector listenerRedirector = PatchRedirectCenter.getRedirector(4570, (short) 1);
                            if (listenerRedirector != null) {
                                listenerRedirector.redirect((short) 1, this, DefaultPayManager.this, activity, payInfo);
                            }
                        }

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            IPatchRedirector listenerRedirector = PatchRedirectCenter.getRedirector(4570, (short) 2);
                            if (listenerRedirector != null) {
                                listenerRedirector.redirect((short) 2, this, dialog, which);
                                return;
                            }
                            // Confirming goes straight to the bottom sheet with the same map, and
                            // RepeatPayChecker is not asked again.
                            dialog.dismiss();
                            showPayInfoDialog(activity, payInfo);
                        }
                    })
                    .setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
                        {
                            IPatchRedirector listenerRedirector = PatchRedirectCenter.getRedirector(4569, (short) 1);
                            if (listenerRedirector != null) {
                                listenerRedirector.redirect((short) 1, this, DefaultPayManager.this);
                            }
                        }

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            IPatchRedirector listenerRedirector = PatchRedirectCenter.getRedirector(4569, (short) 2);
                            if (listenerRedirector != null) {
                                listenerRedirector.redirect((short) 2, this, dialog, which);
                                return;
                            }
                            // Cancel ends the flow, and no pay-info dialog is shown.
                            dialog.dismiss();
                        }
                    })
                    .create()
                    .show();
        }
    }
}
