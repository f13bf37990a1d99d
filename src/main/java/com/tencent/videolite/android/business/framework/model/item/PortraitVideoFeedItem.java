/*
 * Wraps a VideoInfo as a feed item whose view is a PortraitVideoFeedView, and passes that view the
 * host fragment and player controller held on the item. Every method first asks
 * PatchRedirectCenter for a redirector under its own index; when one is returned, the call is
 * delegated to it and the local body is skipped. setHost and setVodPlayerController must run
 * before onViewBind, because binding copies the current field values into the view; values set
 * later reach the view only on the next bind. getViewType returns 64, the same type that
 * createWarmUpViewHolder writes onto its holders, so a RecyclerView pool can file those holders
 * under this item's type.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.base.SimpleViewItem;
import com.tencent.videolite.android.business.framework.model.PortraitVideoFeedModel;
import com.tencent.videolite.android.business.framework.model.view.PortraitVideoFeedView;
import com.tencent.videolite.android.component.player.meta.VideoInfo;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;

import app.player.callback.DataReceiver;
import core.shared.video.android.business.feed.portrait.player.VodPlayerController;

public class PortraitVideoFeedItem extends SimpleViewItem<VideoInfo> {

    public static final String TAG = "PortraitVideoFeedItem";
    public Fragment host;
    public VodPlayerController vodPlayerController;
    /**
     * Reassigned on every bind to the view just bound, and null until the first onViewBind, so
     * getPortraitView returns null before that.
     */
    public PortraitVideoFeedView portraitVideoFeedView;

    /**
     * Builds a holder around a new PortraitVideoFeedView outside the adapter's own creation path;
     * the anonymous subclass's initializer offers construction to its own redirector key before
     * the holder is returned.
     */
    public static RecyclerView.ViewHolder createWarmUpViewHolder(Context context) {
        IPatchRedirector redirector = (IPatchRedirector) PatchRedirectCenter.getRedirector(3229, (short) 5);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 5, context);
        }
        PortraitVideoFeedView view = new PortraitVideoFeedView(context);
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {
            {
                IPatchRedirector holderRedirector = (IPatchRedirector) PatchRedirectCenter.getRedirector(3228, (short) 1);
                if (holderRedirector != null) {
                    holderRedirector.redirect((short) 1, this, (View) view);
                }
            }
        };
        // 通过反射预先设置 ViewHolder 的 viewType
        try {
            Field field = RecyclerView.ViewHolder.class.getDeclaredField("mItemViewType");
            field.setAccessible(true);
            // ViewHolder has no public setter for its type, so the private field is written with
            // 64 to match getViewType; if the lookup or write throws, the exception is swallowed
            // and the holder keeps its default type.
            field.setInt(holder, 64);
        } catch (Exception e) {
        }
        return holder;
    }

    public PortraitVideoFeedView getPortraitView() {
        IPatchRedirector redirector = (IPatchRedirector) PatchRedirectCenter.getRedirector(3229, (short) 9);
        return redirector != null ? (PortraitVideoFeedView) redirector.redirect((short) 9, this) : this.portraitVideoFeedView;
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = (IPatchRedirector) PatchRedirectCenter.getRedirector(3229, (short) 4);
        // The fixed 64 ties every instance of this item to one view type, shared with the holders
        // from createWarmUpViewHolder.
        return redirector != null ? ((Integer) redirector.redirect((short) 4, this)).intValue() : 64;
    }

    @Override
    public DataReceiver onCreateView(ViewGroup parent) {
        IPatchRedirector redirector = (IPatchRedirector) PatchRedirectCenter.getRedirector(3229, (short) 2);
        if (redirector != null) {
            return (DataReceiver) redirector.redirect((short) 2, this, parent);
        }
        long t0 = SystemClock.elapsedRealtime();
        // Parents that are not a RecyclerView skip the pool lookup; in both cases a new
        // PortraitVideoFeedView is built from the parent's context.
        if (parent instanceof RecyclerView) {
            RecyclerView.RecycledViewPool pool = ((RecyclerView) parent).getRecycledViewPool();
            int cnt = pool.getRecycledViewCount(64);
            String str = "onCreateView CALLED! pool has " + cnt + " viewType=64 holders";
        }
        PortraitVideoFeedView view = new PortraitVideoFeedView(parent.getContext());
        long t1 = SystemClock.elapsedRealtime();
        return view;
    }

    @Override
    public void onViewBind(View view, final int position, List payloads) {
        IPatchRedirector redirector = (IPatchRedirector) PatchRedirectCenter.getRedirector(3229, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, view, Integer.valueOf(position), payloads});
            return;
        }
        long t0 = SystemClock.elapsedRealtime();
        // The superclass bind runs first; then the view is cast, which requires it to be a
        // PortraitVideoFeedView, and given the fragment and controller currently stored here
        // before bindView runs, so bindView can rely on both.
        super.onViewBind(view, position, payloads);
        long t1 = SystemClock.elapsedRealtime();
        this.portraitVideoFeedView = (PortraitVideoFeedView) view;
        this.portraitVideoFeedView.setHostFragment(this.host);
        this.portraitVideoFeedView.setVodPlayerController(this.vodPlayerController);
        long t2 = SystemClock.elapsedRealtime();
        this.portraitVideoFeedView.bindView(position);
        long t3 = SystemClock.elapsedRealtime();
        // Splits the bind time into phases, e.g. t0=100, t1=103, t2=104, t3=110 gives total=10ms
        // [super=3ms setup=1ms bindView=6ms].
        String str = "onViewBind: position=" + position + " total=" + (t3 - t0) + "ms" + " [super=" + (t1 - t0) + "ms" + " setup=" + (t2 - t1) + "ms" + " bindView=" + (t3 - t2) + "ms]";
    }

    public void setHost(Fragment host) {
        IPatchRedirector redirector = (IPatchRedirector) PatchRedirectCenter.getRedirector(3229, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, host);
        } else {
            this.host = host;
        }
    }

    public void setVodPlayerController(VodPlayerController vodPlayerController) {
        IPatchRedirector redirector = (IPatchRedirector) PatchRedirectCenter.getRedirector(3229, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this, vodPlayerController);
        } else {
            this.vodPlayerController = vodPlayerController;
        }
    }

    @Override
    public String toString() {
        String str;
        IPatchRedirector redirector = (IPatchRedirector) PatchRedirectCenter.getRedirector(3229, (short) 8);
        if (redirector != null) {
            return (String) redirector.redirect((short) 8, this);
        }
        // Defaults for a null model: empty vid and title, and a streamRatio of -1.0.
        String vid = "";
        String title = "";
        float streamRatio = -1.0f;
        if (this.mModel != null) {
            vid = ((VideoInfo) this.mModel).getVid();
            streamRatio = ((VideoInfo) this.mModel).getStreamRatio();
        }
        // The title comes from the poster's first line only when the model, its poster info and
        // that first line are all non-null; otherwise it stays empty.
        if (this.mModel == null || ((VideoInfo) this.mModel).getPosterInfo() == null || ((VideoInfo) this.mModel).getPosterInfo().firstLine == null) {
            str = title;
        } else {
            str = ((VideoInfo) this.mModel).getPosterInfo().firstLine.text;
        }
        return "TVBigVideoItem{vid=" + vid + ", title=" + str + ", streamRatio=" + streamRatio + ", position=" + getPos() + '}';
    }

    public PortraitVideoFeedItem(VideoInfo model, PortraitVideoFeedModel portraitVideoFeedModel) {
        super(model);
        IPatchRedirector redirector = (IPatchRedirector) PatchRedirectCenter.getRedirector(3229, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model, portraitVideoFeedModel);
            return;
        }
        // Stores the wrapping PortraitVideoFeedModel as an extra under tag_wrapper, so code
        // holding the item can reach it through that key.
        setExtra("tag_wrapper", portraitVideoFeedModel);
    }

    @Override
    public void bindElement(View itemView, HashMap<View, String> elements) {
        IPatchRedirector redirector = (IPatchRedirector) PatchRedirectCenter.getRedirector(3229, (short) 7);
        if (redirector != null) {
            // Without a redirector this adds nothing to the map and does not call the superclass
            // version.
            redirector.redirect((short) 7, this, itemView, elements);
        }
    }

    @Override
    public Object getImpression() {
        IPatchRedirector redirector = (IPatchRedirector) PatchRedirectCenter.getRedirector(3229, (short) 6);
        // Without a redirector the item reports no impression object.
        return redirector != null ? redirector.redirect((short) 6, this) : null;
    }
}
