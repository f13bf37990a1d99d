/*
 * Shows one externally loaded ad inside a pager item and reports its load, no-fill and click
 * outcomes. onCreateViewHolder supplies a full-size FrameLayout in an ADHolder. onBindViewHolder
 * either creates an AdView for the slot index, wires a listener to it and stores it in the adViews
 * map passed in through setAdViews, or reuses the stored one, and then moves it into the frame.
 * Listener callbacks go through the static reportImpression and reportClick helpers to the private
 * methods that read report data from the LoopBoard poster. Every method first asks
 * PatchRedirectCenter for a redirector and, when one is returned, hands it the call instead of
 * running the local body.
 */
package com.tencent.videolite.android.business.banner.item.business;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvofen.ads.CallbackBean;
import com.dalvofen.ads.ad.AdView;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.videolive.VideoLiveActivity;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.datamodel.cctvjce.Impression;
import com.tencent.videolite.android.datamodel.cctvjce.LoopBoard;
import com.tencent.videolite.android.datamodel.cctvjce.PosterInfo;

import java.util.HashMap;

import ads.impl.AdFactory;
import app.ad.banner.AdEventListener;
import model.Slider;
import n.z.h0.a.v2.report.ReportCenter;
import app.route2.ActionUtils;
import app.pager.adapter.ItemAdapter2;
import app.pager.state.PagerStates;
import app.impression.report.ImpressionHelper;
import app.activity.util.ActivityMonitor;
import org.greenrobot.eventbus.EventBus;

public class AdItem extends ItemAdapter2<LoopBoard> {
    public static final String TAG = "AdItem";
    /**
     * Index-to-AdView map owned by the caller; this class adds entries while binding and never
     * removes them. While the map is null, no AdView is created and the frame stays empty.
     */
    public HashMap<Integer, AdView> adViews;

    public AdItem(LoopBoard loopBoard) {
        super(loopBoard);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2042, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this, (Object) loopBoard);
        }
    }

    @Override
    public int getItemCount() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2042, (short) 6);
        // Unless redirected, the count is the constant PagerStates.STATE_FIRST.
        return iPatchRedirector != null ? ((Integer) iPatchRedirector.redirect((short) 6, (Object) this)).intValue() : PagerStates.STATE_FIRST;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2042, (short) 2);
        if (iPatchRedirector != null) {
            return (RecyclerView.ViewHolder) iPatchRedirector.redirect((short) 2, (Object) this, (Object) viewGroup, viewType);
        }
        FrameLayout frameLayout = new FrameLayout(viewGroup.getContext());
        // -1 is MATCH_PARENT, so the frame fills the page.
        frameLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        return new ADHolder(frameLayout);
    }

    public static void reportClick(AdItem adItem, View view) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2042, (short) 9);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 9, adItem, view);
        } else {
            adItem.reportClickEvent(view);
        }
    }

    /**
     * succeed is 1 when called from onADLoaded and 0 when called from onNoAD; it becomes the
     * ad_succeed report value.
     */
    public static void reportImpression(AdItem adItem, View view, int succeed) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2042, (short) 8);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 8, (Object) adItem, view, succeed);
        } else {
            adItem.reportImpressionResult(view, succeed);
        }
    }

    public static class ADHolder extends RecyclerView.ViewHolder {
        public FrameLayout frameLayout;

        public ADHolder(@NonNull View view) {
            super(view);
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2041, (short) 1);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 1, (Object) this, (Object) view);
                return;
            }
            // The cast holds because onCreateViewHolder only passes a FrameLayout; when the call
            // is redirected, frameLayout stays null.
            this.frameLayout = (FrameLayout) view;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, int index) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2042, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, new Object[]{this, viewHolder, Integer.valueOf(position), Integer.valueOf(index)});
            return;
        }
        AdView adView = null;
        final ADHolder aDHolder = (ADHolder) viewHolder;
        HashMap<Integer, AdView> hashMap = this.adViews;
        // A view is created only when the map exists and has no entry for this index. Later binds
        // of the same index reuse the stored view, so each index loads its ad once per map.
        if (hashMap != null && hashMap.get(Integer.valueOf(index)) == null) {
            adView = new AdView(aDHolder.frameLayout.getContext());
            adView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
            // The listener is set first, then the placement id from the LoopBoard's externalAdId,
            // and then createAdViewController attaches this setup to the new AdView.
            AdFactory.createDefault().setConfig(new AdEventListener() {
                {
                    IPatchRedirector listenerRedirector = PatchRedirectCenter.getRedirector(2040, (short) 1);
                    if (listenerRedirector != null) {
                        listenerRedirector.redirect((short) 1, this, AdItem.this, aDHolder, viewHolder);
                    }
                }

                @Override
                public void onADLoaded() {
                    IPatchRedirector listenerRedirector = PatchRedirectCenter.getRedirector(2040, (short) 2);
                    if (listenerRedirector != null) {
                        listenerRedirector.redirect((short) 2, this);
                        return;
                    }
                    super.onADLoaded();
                    AdItem.reportImpression(AdItem.this, aDHolder.frameLayout, 1);
                }

                @Override
                public void onADClicked(CallbackBean callbackBean) {
                    IPatchRedirector listenerRedirector = PatchRedirectCenter.getRedirector(2040, (short) 3);
                    if (listenerRedirector != null) {
                        listenerRedirector.redirect((short) 3, this, callbackBean);
                        return;
                    }
                    super.onADClicked(callbackBean);
                    // A Slider event goes on the default EventBus only when the top activity is a
                    // VideoLiveActivity.
                    if (ActivityMonitor.getTopActivity() instanceof VideoLiveActivity) {
                        EventBus.getDefault().post(new Slider());
                    }
                    // The click is reported before the null check, so it is recorded even without
                    // a CallbackBean; only opening the link needs the bean.
                    AdItem.reportClick(AdItem.this, viewHolder.itemView);
                    if (callbackBean != null) {
                        ActionUtils.openUrl(viewHolder.itemView.getContext(), callbackBean.getLinkUrl());
                    }
                }

                @Override
                public void onNoAD() {
                    IPatchRedirector listenerRedirector = PatchRedirectCenter.getRedirector(2040, (short) 4);
                    if (listenerRedirector != null) {
                        listenerRedirector.redirect((short) 4, this);
                        return;
                    }
                    super.onNoAD();
                    AdItem.reportImpression(AdItem.this, aDHolder.frameLayout, 0);
                }
            }).setPlacementId(((LoopBoard) this.data).externalAdId).createAdViewController(adView);
            this.adViews.put(Integer.valueOf(index), adView);
        } else {
            // Reuse the ad view already created for this index
            try {
                if (this.adViews != null) {
                    adView = this.adViews.get(Integer.valueOf(index));
                }
            } catch (Exception e) {
                // Any exception here is only logged; adView stays null and the frame ends up
                // empty.
                LogTools.logVerbose2(TAG, e.getMessage());
            }
        }
        // The frame is cleared on every bind so a view from an earlier bind does not remain under
        // the new one.
        aDHolder.frameLayout.removeAllViews();
        if (adView != null) {
            ViewParent parent = adView.getParent();
            // A view can have only one parent, and addView throws if it already has one. The
            // stored AdView may still sit in another holder's frame, so that parent is emptied
            // first, which removes its other children as well.
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeAllViews();
            }
            aDHolder.frameLayout.addView(adView);
        }
    }

    private void reportClickEvent(View view) {
        Impression impression;
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2042, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, (Object) this, (Object) view);
            return;
        }
        // Nothing is reported unless data, its poster and the poster's impression are all
        // non-null.
        LoopBoard data = getData();
        if (data != null) {
            PosterInfo posterInfo = data.poster;
            if (posterInfo != null && (impression = posterInfo.impression) != null) {
                ReportCenter.getReportProvider().setElementId(view, impression.reportKey);
                HashMap hashMap = new HashMap();
                hashMap.put("ad_succeed", 1);
                // ad_succeed goes in first and the parsed reportParams are merged after it, so a
                // parsed ad_succeed key would replace the 1.
                hashMap.putAll(ImpressionHelper.parseReportParams(impression.reportParams));
                ReportCenter.getReportProvider().setElementParams(view, hashMap);
                // The "clck" event takes the output of parseReportParamsAsObjects, not the map
                // just set on the view.
                ReportCenter.getReportProvider().reportEvent("clck", view, ImpressionHelper.parseReportParamsAsObjects(impression.reportParams));
                // The report key is replaced on the view once the click is sent, whereas
                // reportImpressionResult leaves it set.
                ReportCenter.getReportProvider().setElementId(view, "");
            }
        }
    }

    private void reportImpressionResult(View view, int succeed) {
        Impression impression;
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2042, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5, (Object) this, view, succeed);
            return;
        }
        LoopBoard data = getData();
        if (data != null) {
            PosterInfo posterInfo = data.poster;
            if (posterInfo != null && (impression = posterInfo.impression) != null) {
                ReportCenter.getReportProvider().setElementId(view, impression.reportKey);
                HashMap<String, Object> hashMap = new HashMap<>();
                // After onNoAD, for example, the map starts as ad_succeed=0 before the parsed
                // reportParams are merged over it.
                hashMap.put("ad_succeed", Integer.valueOf(succeed));
                hashMap.putAll(ImpressionHelper.parseReportParams(data.poster.impression.reportParams));
                ReportCenter.getReportProvider().setElementParams(view, hashMap);
                ReportCenter.getReportProvider().reportEvent("imp", view, hashMap);
            }
        }
    }

    public void setAdViews(HashMap<Integer, AdView> hashMap) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2042, (short) 7);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 7, (Object) this, (Object) hashMap);
        } else {
            // The map is kept by reference, so entries added while binding are visible to whoever
            // passed it in.
            this.adViews = hashMap;
        }
    }
}
