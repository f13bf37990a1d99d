package com.tencent.videolite.android.business.videodetail.tab.ui;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.business.videodetail.data.VideoDetailDataObserver;
import com.tencent.videolite.android.business.videodetail.tab.icc.CoCreationIcc;

import app.event.Subscribe;
import app.videodetail.model.CidVidProvider;
import app.videodetail.recycler.RecyclerRefreshListener;

/**
 * Video detail feed fragment. Each method first hands the call to an installed
 * hotfix patch when one is registered for it.
 */
public class DetailFeedBaseFragment extends CommonFragment implements CidVidProvider, RecyclerRefreshListener,
        VideoDetailDataObserver.DataObserverListener,
        VideoDetailDataObserver.VideoUpdateListener, CoCreationIcc {
    private void initModelLogic() {
        // The pair (5761, 26) selects this method's patch slot; keep the index passed to redirect
        // equal to the one looked up here.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5761, (short) 26);
        if (redirector != null) {
            redirector.redirect((short)26, this);
            // Returning right after the redirect lets the patch stand in for this body rather than
            // run in front of it.
            return;
        }
    }

    @Subscribe
    public void onFreeAdsViewDismissEvent() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5761, (short) 19);
        if (redirector != null) {
            redirector.redirect((short)19, this);
            return;
        }
    }

    public void onPlayerHideModeChange(boolean z) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5761, (short) 15);
        if (redirector != null) {
            // The patch receives the receiver first, then z, in parameter order.
            redirector.redirect((short)15, this, z);
            return;
        }
    }

    public void onRefreshManagerCreate() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5761, (short) 124);
        if (redirector != null) {
            redirector.redirect((short)124, this);
            return;
        }
    }

    public void onVideoDetailListPlayEnd() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5761, (short) 20);
        if (redirector != null) {
            redirector.redirect((short)20, this);
            return;
        }
    }

    @Override
    public void refreshCurrentVideo(String str) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5761, (short) 135);
        if (redirector != null) {
            // str reaches the patch as given, null included.
            redirector.redirect((short)135, this, str);
            return;
        }
    }

}
