/*
 * Builds and shows the update dialogs from an UpgradeInfo and click listeners supplied by the
 * caller. Callers set the info and listeners through the chaining setters, then call showIfNeeded
 * for the optional or forced update dialog, or show for a fixed prompt. Each of these returns
 * early when its required fields are null. Two CommonDialog.Builder instances keep the prompt and
 * the update dialog configured separately. Showing also sends exposure events through
 * reportExposure and may record the package md5 in KvConfig.
 */
package n.z.h0.a.upgrade2;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.StringUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basiccomponent.ui.MaxHeightScrollView;
import com.tencent.videolite.android.business.framework.dialog.CommonDialog;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.component.upgrade.constants.SourceType;

import java.util.HashMap;
import java.util.Map;

import app.config.flags.KvConfig;
import n.z.h0.a.v2.report.ReportCenter;

/**
 * Desc:版本更新弹框
 */
public class UpdateDialogBuilder {
    /**
     * Used only by showIfNeeded; forceDialogBuilder is used only by show.
     */
    public CommonDialog.Builder dialogBuilder;
    public CommonDialog.Builder forceDialogBuilder;
    /**
     * Must be set before either show method, since both return early while it is null.
     */
    public UpgradeInfo updateInfo;
    public DialogInterface.OnClickListener negativeListener;
    public DialogInterface.OnClickListener positiveListener;
    public Context context;

    public UpdateDialogBuilder(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9752, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
            return;
        }
        // Both builders are created from the same context.
        this.context = context;
        dialogBuilder = new CommonDialog.Builder(context);
        forceDialogBuilder = new CommonDialog.Builder(this.context);
    }


    /**
     * 取消监听
     */
    public UpdateDialogBuilder setNegativeListener(final DialogInterface.OnClickListener listener) {
        // Returns this so that calls chain; show needs this listener.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9752, (short) 3);
        if (redirector != null) {
            return (UpdateDialogBuilder) redirector.redirect((short) 3, this, listener);
        }
        this.negativeListener = listener;
        return this;
    }

    public UpdateDialogBuilder setUpdateInfo(final UpgradeInfo updateInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9752, (short) 4);
        if (redirector != null) {
            return (UpdateDialogBuilder) redirector.redirect((short) 4, this, updateInfo);
        }
        this.updateInfo = updateInfo;
        return this;
    }

    public UpdateDialogBuilder setPositiveListener(DialogInterface.OnClickListener positiveListener) {
        // Returns this for chaining; showIfNeeded refuses to show without this listener.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9752, (short) 2);
        if (redirector != null) {
            return (UpdateDialogBuilder) redirector.redirect((short) 2, this, positiveListener);
        }
        this.positiveListener = positiveListener;
        return this;
    }

    public void show() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9752, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        // Shows nothing unless negativeListener and updateInfo are both set, although updateInfo
        // is not read further here.
        if (negativeListener == null || updateInfo == null) {
            return;
        }
        // Both buttons of this priority-7 prompt report to negativeListener. The text comes from
        // createMessageView's fixed string, not from updateInfo.
        String cancel = StringUtils.getString(R.string.update_degree);
        forceDialogBuilder.setPriority(7)
                .setContentText(StringUtils.getString(R.string.update_warm_prompt_title))
                .setButton(DialogInterface.BUTTON_NEGATIVE, cancel, negativeListener)
                .setButton(DialogInterface.BUTTON_POSITIVE, StringUtils.getString(R.string.update_agree), negativeListener)
                .setWindowAnimations(1)
                .setButtonTextSize(DialogInterface.BUTTON_POSITIVE, 1)
                .setButtonTextSize(DialogInterface.BUTTON_POSITIVE, 1)
                .setFlag(true)
                .setCustomView(createMessageView())
                .show();
    }

    /**
     * 显示更新弹窗，分为提示和强制
     */
    public boolean showIfNeeded(boolean isLogSuc) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9752, (short) 9);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 9, this, isLogSuc);
        }
        // Returns false without showing when a listener or the info is missing, or for updateType
        // 1 from any source other than ABOUT. From ABOUT, type 1 is shown as the two-button
        // dialog.
        if (positiveListener == null || updateInfo == null
                || (updateInfo.sourceType != SourceType.ABOUT && updateInfo.updateType == 1)) {
            return false;
        }

        // Only updateType 3 from a source other than ABOUT gets the agree-only dialog; type 3
        // opened from ABOUT falls to the two-button branch.
        if (updateInfo.updateType == 3 && updateInfo.sourceType != SourceType.ABOUT) {
            //强制更新类型，只有同意
            dialogBuilder.setPriority(7)
                    .setContentText(updateInfo.updateTitle)
                    .setButton(DialogInterface.BUTTON_POSITIVE, StringUtils.getString(R.string.update_agree), positiveListener)
                    .setWindowAnimations(1)
                    .setButtonTextSize(DialogInterface.BUTTON_POSITIVE, 1)
                    .setFlag(true)
                    .setCustomView(createMessageViewWithContent())
                    .show();
            reportExposure("upgrade_force");
        } else {
            // Both buttons report to positiveListener, so it receives the clicks for either
            // choice.
            dialogBuilder.setPriority(7)
                    .setContentText(updateInfo.updateTitle)
                    .setButton(DialogInterface.BUTTON_NEGATIVE, StringUtils.getString(R.string.update_degree), positiveListener)
                    .setButton(DialogInterface.BUTTON_POSITIVE, StringUtils.getString(R.string.update_agree), positiveListener)
                    .setWindowAnimations(1)
                    .setButtonTextSize(DialogInterface.BUTTON_NEGATIVE, 1)
                    .setButtonTextSize(DialogInterface.BUTTON_POSITIVE, 1)
                    .setFlag(true)
                    .setCustomView(createMessageViewWithContent())
                    .show();
            reportExposure("upgrade_cancel");
            reportExposure("upgrade_now");

        }

        // When isLogSuc is false, the package md5 is stored as upgradeDialogShowOnce after the
        // dialog is shown.
        if(!isLogSuc){
            KvConfig.upgradeDialogShowOnce.setValue(updateInfo.md5);
        }
        // Event order for the optional dialog is upgrade_cancel, upgrade_now, then upgrade_alert;
        // for the forced dialog it is upgrade_force, then upgrade_alert.
        reportExposure("upgrade_alert");
        return true;
    }

    /**
     * @param eid 曝光事件eid字段
     */
    public static void reportExposure(String eid) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9752, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, eid);
            return;
        }
        try {
            // Builds udf_kv holding eid and cur_pg, where cur_pg holds ref_pg with the previous
            // page id, pg_stp with the page depth as a string, and pgid with the current page as a
            // string.
            Map<String,Object> params = new HashMap<>();
            Map<String,Object> udfKv = new HashMap<>();
            udfKv.put("eid", eid);

            Map<String,Object> cur_pg=new HashMap<>();
            Map<String,Object> ref_pg=new HashMap<>();
            ref_pg.put("pgid",ReportCenter.getPrePageId());
            cur_pg.put("ref_pg",ref_pg);
            cur_pg.put("pg_stp", ReportCenter.getPageDepth()+"");
            cur_pg.put("pgid",ReportCenter.getCurPageId()+"");

            udfKv.put("cur_pg", cur_pg);
            params.put("udf_kv",udfKv);

            // putAll runs last, so a common param keyed udf_kv would replace the map built above.
            params.putAll(ReportCenter.getReportProvider().getCommonParams());

            // The params are sent as an imp event with an empty third argument.
            MTAReport.reportWithKeyValues("imp",params,"");
        } catch (Exception ignore) {
        }
    }

    public View createMessageView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9752, (short) 8);
        if (redirector != null) {
            return (View) redirector.redirect((short) 8, this);
        }
        // The inflated root must be a MaxHeightScrollView, or the cast throws. The message is a
        // fixed string resource.
        ScrollView layout = (MaxHeightScrollView) Utils.getInflater().inflate(R.layout.dialog_update_message, null);
        TextView textView = (TextView) layout.findViewById(R.id.tv_update_message);
        textView.setText(StringUtils.getString(R.string.update_warm_prompt_content));
        return layout;
    }

    public View createMessageViewWithContent() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9752, (short) 7);
        if (redirector != null) {
            return (View) redirector.redirect((short) 7, this);
        }
        ScrollView layout = (MaxHeightScrollView) Utils.getInflater().inflate(R.layout.dialog_update_message, null);
        TextView textView = layout.findViewById(R.id.tv_update_message);
        // Reads updateInfo without a null check, relying on callers such as showIfNeeded having
        // checked it first.
        String updateContent = updateInfo.updateDesc;
        if (!TextUtils.isEmpty(updateContent)) {
            // Turns each literal backslash-n pair in the server text into a real line break: the
            // four characters a, backslash, n, b become a and b on two lines. An empty or null
            // description leaves the layout's own text.
            updateContent = updateContent.replace("\\n", "\n");
            textView.setText(updateContent);
        }
        return layout;
    }
}
