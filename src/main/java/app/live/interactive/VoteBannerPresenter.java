/*
 * Presenter for the vote banner: it reports BannerItemType.VOTE, carries an optional extra string,
 * and exposes the bundle bean's showVoteView value, all under class id 6272.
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

public final class VoteBannerPresenter extends BaseBannerPresenter {

    public VoteBannerPresenter(@NotNull VideoLiveBundleBean bundleBean, @NotNull LifecycleOwner lifecycleOwner, @NotNull UnfoldViewCallback mBridge) {
        // The base constructor runs first and stores the three arguments; this redirect comes
        // after it and has nothing left to skip.
        super(bundleBean, lifecycleOwner, mBridge);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6272, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, bundleBean, lifecycleOwner, mBridge);
        }
    }

    @NotNull
    @Override
    public BannerItemType getBannerType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6272, (short) 4);
        if (redirector != null) {
            return (BannerItemType) redirector.redirect((short) 4, this);
        }
        return BannerItemType.VOTE;
    }

    /**
     * Starts null and changes only through setExtraData or a direct write to the field.
     */
    @Nullable
    public String extraData;

    @Nullable
    public final String getVoteViewUrl() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6272, (short) 5);
        if (redirector != null) {
            return (String) redirector.redirect((short) 5, this);
        }
        // Goes through getBundleBean rather than the field, so a redirector on that base getter
        // (id 6267, index 2) decides which bean is read. The value is fetched on each call, so a
        // bean replaced with setBundleBean is seen at once.
        return getBundleBean().showVoteView;
    }

    @Nullable
    public final String getExtraData() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6272, (short) 2);
        if (redirector != null) {
            return (String) redirector.redirect((short) 2, this);
        }
        return extraData;
    }

    public final void setExtraData(@Nullable String extraData) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6272, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, extraData);
            return;
        }
        this.extraData = extraData;
    }
}
