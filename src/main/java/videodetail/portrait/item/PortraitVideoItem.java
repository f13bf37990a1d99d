/*
 * Shows one VideoInfo as a PortraitView inside the portrait video detail list. The constructor
 * stores the PortraitModel as an extra. onCreateView builds the PortraitView. onViewBind keeps
 * that view, passes it the host fragment and asks it to prepare video resources for the bound
 * position. Each method first asks PatchRedirectCenter for a redirector under this class's number
 * and its own method number; when one is returned, the call is handed to it and the local body is
 * skipped.
 */
package videodetail.portrait.item;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.base.SimpleViewItem;
import com.tencent.videolite.android.business.videodetail.portrait.model.PortraitModel;
import com.tencent.videolite.android.business.videodetail.portrait.view.PortraitView;
import com.tencent.videolite.android.component.player.meta.VideoInfo;

import java.util.HashMap;
import java.util.List;

import app.player.callback.DataReceiver;

public class PortraitVideoItem extends SimpleViewItem<VideoInfo> {
    public static final String TAG = "PortraitItem";

    /**
     * Null until onViewBind first runs; after that it points to the most recently bound view,
     * which a later rebind can replace.
     */
    public PortraitView portraitView;

    /**
     * Reaches the view only during onViewBind, so it must be set through setHostFragment before
     * binding to take effect on that view.
     */
    public Fragment hostFragment;

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5652, (short) 4);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 4, this);
        }
        // Fixed value, the same for every instance of this item.
        return 64;
    }

    public PortraitVideoItem(VideoInfo info, PortraitModel model) {
        super(info);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5652, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, info, model);
            return;
        }
        // The model is kept under the extra key tag_wrapper, not in a field of this class.
        setExtra("tag_wrapper", model);
    }

    @Override
    public DataReceiver onCreateView(ViewGroup parent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5652, (short) 2);
        if (redirector != null) {
            return (DataReceiver) redirector.redirect((short) 2, this, parent);
        }
        // Builds a new view on each call from the parent's context; onViewBind later casts the
        // bound view back to PortraitView.
        return new PortraitView(parent.getContext());
    }

    public PortraitView getPortraitView(){
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5652, (short) 8);
        if (redirector != null) {
            return (PortraitView) redirector.redirect((short) 8, this);
        }
        return portraitView;
    }

    public void setHostFragment(Fragment hostFragment){
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5652, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, hostFragment);
            return;
        }
        this.hostFragment = hostFragment;
    }

    @Override
    public void onViewBind(View view, int position, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5652, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, view, Integer.valueOf(position), payloads});
            return;
        }
        super.onViewBind(view, position, payloads);
        // The cast holds because onCreateView only creates PortraitView instances.
        portraitView = (PortraitView) view;
        // The fragment is pushed to the view on every bind, after the superclass bind and before
        // preInitVideoRes.
        portraitView.setHostFragment(hostFragment);
        portraitView.preInitVideoRes(position);
    }

    @Override
    public void bindElement(View rootView, HashMap<View, String> elementMap) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5652, (short) 6);
        if (redirector != null) {
            // With no redirector, nothing is added to elementMap.
            redirector.redirect((short) 6, this, rootView, elementMap);
        }
    }

    @Override
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5652, (short) 5);
        if (redirector != null) {
            return redirector.redirect((short) 5, this);
        }
        // With no redirector, the item reports no impression object.
        return null;
    }

    @Override
    public String toString() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5652, (short) 7);
        if (redirector != null) {
            return (String) redirector.redirect((short) 7, this);
        }
        // These are the fallbacks when mModel is null: an empty vid and a ratio of -1.
        String vid = "";
        float streamRatio = -1f;
        if(mModel != null){
            vid = mModel.getVid();
            streamRatio = mModel.getStreamRatio();
        }

        String title = "";
        // Each link of the poster chain is checked, so a missing poster or first line leaves the
        // title empty.
        if(mModel != null
                && mModel.getPosterInfo() != null
                && mModel.getPosterInfo().firstLine != null){
            title = mModel.getPosterInfo().firstLine.text;
        }
        // Example: vid abc with ratio 0.56 at position 3 gives TVBigVideoItem{vid=abc, title=...,
        // streamRatio=0.56, position=3}.
        return "TVBigVideoItem{" +
                "vid=" + vid +
                ", title=" + title +
                ", streamRatio=" + streamRatio +
                ", position=" + getPos() +
                '}';
    }
}
