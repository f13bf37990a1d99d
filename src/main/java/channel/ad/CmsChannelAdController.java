/*
 * Shows a channel's CMS float image as a ChannelAdDialog. prepareAd first closes any dialog still
 * being added and, when the channel config has a floatImg, stores the channel and fragment
 * manager. showAd then builds the dialog from that config and shows it under the tag "TabAdDialog"
 * plus the channel id, which isAdShowingFor matches to tell which channel the visible dialog
 * belongs to. Every method first hands the call to a PatchRedirectCenter redirector when one is
 * returned and runs its own logic only otherwise.
 */
package channel.ad;

import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.datamodel.cctvjce.ChannelItem;
import com.tencent.videolite.android.ui.dialog.ChannelAdDialog;

/**
 * Desc: CMS 广告 弹窗控制
 */
public class CmsChannelAdController implements ChannelAdHandler {

    public static final String LOG_TAG = "CMSChannelAd";

    /**
     * Last dialog built by showAd; it stays set after dismiss and is cleared only by onDestroy.
     */
    public ChannelAdDialog dialog;

    /**
     * Set together by a successful prepareAd and read by showAd; a later prepareAd without
     * floatImg leaves the old values in place.
     */
    public ChannelItem channelItem;
    public FragmentManager fragmentManager;

    public CmsChannelAdController() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15614, (short)1);
        if (redirector != null) {
            redirector.redirect((short)1, this);
        }
    }

    @Override
    public boolean isAdShowingFor(ChannelItem item) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15614, (short)6);
        if (redirector != null) {
            return (Boolean)redirector.redirect((short)6, this, item);
        } else if (dialog != null && dialog.isAdding() && !TextUtils.isEmpty(dialog.getTag()) && dialog.getTag().equals("TabAdDialog" + item.id)) {
            LogTools.logVerbose2("CMSChannelAd", "广告正在展示");
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean prepareAd(ChannelItem item, FragmentManager manager) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15614, (short)2);
        if (redirector != null) {
            return (Boolean)redirector.redirect((short)2, this, item, manager);
        } else {
            // item and item.channelConfig are read without a null check, so both must be non-null.
            // Both branches close the current dialog first, so one controller has at most one
            // active CMS dialog.
            if (!TextUtils.isEmpty(item.channelConfig.floatImg)) {
                this.dismiss();
                this.channelItem = item;
                this.fragmentManager = manager;
                return true;
            } else {
                this.dismiss();
                LogTools.logVerbose2("CMSChannelAd", "CMS 没有广告");
                return false;
            }
        }
    }

    @Override
    public void showAd(ChannelEntryAdCallback callback) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15614, (short)4);
        if (redirector != null) {
            redirector.redirect((short)4, this, callback);
        } else {
            // Guards against showAd being called before any successful prepareAd.
            if (this.channelItem != null && this.channelItem.channelConfig != null && !TextUtils.isEmpty(this.channelItem.channelConfig.floatImg)) {
                this.dialog = ChannelAdDialog.newInstance(this.channelItem.channelConfig.floatImg, this.channelItem.channelConfig.floatImgScheme, this.channelItem.channelConfig.isAd, this.channelItem.channelConfig.floatImgType);
                if (this.fragmentManager != null) {
                    LogTools.logVerbose2("CMSChannelAd", "展示弹窗广告");
                    this.dialog.show(this.fragmentManager, "TabAdDialog" + this.channelItem.id);
                }

                // The callback fires even when fragmentManager is null and no dialog was shown.
                if (callback != null) {
                    callback.onSuccess(this.channelItem.id);
                }
            } else {
                LogTools.logVerbose2("CMSChannelAd", "不满足广告出现条件");
            }
        }
    }

    @Override
    public boolean isAdShowing() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15614, (short)7);
        if (redirector != null) {
            return (Boolean)redirector.redirect((short)7, this);
        } else if (this.dialog != null && this.dialog.isAdding()) {
            LogTools.logVerbose2("CMSChannelAd", "广告正在展示");
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void dismiss() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15614, (short)3);
        if (redirector != null) {
            redirector.redirect((short)3, this);
        } else if (this.dialog != null && this.dialog.isAdding()) {
            this.dialog.dismiss();
        }

    }

    @Override
    public void onDestroy() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15614, (short)5);
        if (redirector != null) {
            redirector.redirect((short)5, this);
        } else {
            // Only drops the reference without dismissing the dialog, after which isAdShowing and
            // dismiss treat the controller as having no dialog.
            if (this.dialog != null) {
                this.dialog = null;
            }
        }
    }
}
