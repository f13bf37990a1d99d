/*
 * Presenter for the lottery banner: it reports BannerItemType.LOTTERY and carries one optional
 * extra string on top of the shared base state.
 */
package app.live.interactive;

import androidx.lifecycle.LifecycleOwner;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.videolive.view.lottery.data.BannerItemType;
import com.tencent.videolite.android.datamodel.model.VideoLiveBundleBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import live.detail.report.unfold.UnfoldViewCallback;

public final class LotteryBannerPresenter extends BaseBannerPresenter {

    /**
     * Null until setExtraData is called or the field is written directly.
     */
    @Nullable
    public String extraData;

    @NotNull
    @Override
    public BannerItemType getBannerType() {
        // Uses class id 6271, separate from the base class's 6267, so methods declared here are
        // redirected independently of the base ones.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6271, (short) 4);
        if (redirector != null) {
            return (BannerItemType) redirector.redirect((short) 4, this);
        }
        return BannerItemType.LOTTERY;
    }

    @Nullable
    public final String getExtraData() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6271, (short) 2);
        if (redirector != null) {
            return (String) redirector.redirect((short) 2, this);
        }
        return extraData;
    }

    public final void setExtraData(@Nullable String extraData) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6271, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, extraData);
            return;
        }
        this.extraData = extraData;
    }

    public LotteryBannerPresenter(@NotNull VideoLiveBundleBean bundleBean, @NotNull LifecycleOwner lifecycleOwner, @NotNull UnfoldViewCallback mBridge) {
        // Java requires super to come first, so the base constructor's own redirect check under id
        // 6267 runs before this one. When both redirectors are present, both are invoked. There is
        // no body after this check for it to skip.
        super(bundleBean, lifecycleOwner, mBridge);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6271, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, bundleBean, lifecycleOwner, mBridge);
        }
    }
}
