/*
 * Feeds a RecyclerView with banner items from a shared list, each shown in a
 * PortraitLiveBannerView held by VHLoopBanner. When there is more than one banner, the item count
 * exceeds the real count by two, and onBindViewHolder maps each position back into the list
 * through OutlineHelper.wrapIndex, while getStartItemIndex gives 1 as the first slot to show.
 * Binding also fires impression reports, limited to one per adapter for ClickListenerHolder data
 * and to one per content key for MoreLiveCarouselInfo data. Every method first asks
 * PatchRedirectCenter for a redirector and, when one is returned, hands its arguments to it
 * instead of running its own body.
 */
package com.tencent.videolite.android.business.portraitlive.view.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.portraitlive.view.PortraitLiveBannerView;
import com.tencent.videolite.android.datamodel.cctvjce.MoreLiveCarouselInfo;

import java.util.ArrayList;
import java.util.List;

import app.live.comment.portrait.ReportParamsFactory;
import app.portrait.live.observer.ClickListenerHolder;
import app.pager.outline.OutlineHelper;

public class LoopBannerAdapter extends RecyclerView.Adapter<LoopBannerAdapter.VHLoopBanner> {
    /**
     * Stored as the reference passed in, so changes made through the caller's list alter counts
     * and bound data here.
     */
    public List<Object> bannersData;
    /**
     * Starts at 0 and is only read and written through its getter and setter; nothing else in this
     * class uses it.
     */
    public int itemsCountLastTime;
    public ReportParamsFactory reportParamsFactory;
    public PortraitLiveBannerView.MoreLiveCarouselClick carouselClick;
    /**
     * Set when the first ClickListenerHolder item is bound, so that kind of item is reported only
     * once per adapter.
     */
    public boolean hasReportMoveLiveImp;
    /**
     * Keys from getCarouselId for carousel items already reported; it is a list, so each lookup
     * scans every stored key.
     */
    public List<String> hasReportedCarouses;

    @Override
    public int getItemCount() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4869, (short) 4);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 4, this);
        }
        // With two or more banners, two extra positions are added, so 3 banners give 5 items; with
        // 0 or 1 banner the count equals the real size, and a single banner gets no extra
        // positions.
        int count = bannersData.size();
        if (count > 1) {
            count += 2;
        }
        return count;
    }

    /**
     * The report factory is later passed into every view holder, but the click callback goes only
     * to holders bound to carousel data.
     */
    public LoopBannerAdapter(@NonNull List<Object> mData, ReportParamsFactory reportParamsFactory,
            PortraitLiveBannerView.MoreLiveCarouselClick carouselClick) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4869, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, mData, reportParamsFactory, carouselClick);
            return;
        }
        itemsCountLastTime = 0;
        hasReportMoveLiveImp = false;
        hasReportedCarouses = new ArrayList<>();
        bannersData = mData;
        this.reportParamsFactory = reportParamsFactory;
        this.carouselClick = carouselClick;
    }

    public int getItemsCountLastTime() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4869, (short) 8);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 8, this);
        }
        return itemsCountLastTime;
    }

    public void setItemsCountLastTime(int itemsCountLastTime) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4869, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, itemsCountLastTime);
            return;
        }
        this.itemsCountLastTime = itemsCountLastTime;
    }

    /**
     * Real banner count, without the two extra positions that getItemCount may add.
     */
    public int getRealItemCount() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4869, (short) 5);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 5, this);
        }
        return bannersData.size();
    }

    /**
     * Uses the same more-than-one test as getItemCount, so it gives 1 exactly when the extra
     * positions exist and 0 otherwise, including for an empty list.
     */
    public int getStartItemIndex() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4869, (short) 6);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 6, this);
        }
        return bannersData.size() > 1 ? 1 : 0;
    }

    /**
     * True if any banner in the list is a MoreLiveCarouselInfo, so a mixed list counts as
     * carousel; the list is scanned again on each onCreateViewHolder call.
     */
    private boolean isCarousel() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4869, (short) 9);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 9, this);
        }
        for (Object h : bannersData) {
            if (h instanceof MoreLiveCarouselInfo) {
                return true;
            }
        }
        return false;
    }

    public void onBindViewHolder(@NonNull VHLoopBanner holder, int position) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4869, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, holder, position);
            return;
        }
        // wrapIndex receives the adapter position and the real size and yields the list index to
        // bind; once the extra positions exist, adapter position and list index differ.
        int adjPos = OutlineHelper.INSTANCE.wrapIndex(true, position, bannersData.size());
        Object data = bannersData.get(adjPos);
        holder.bannerView.setData(data);
        // Only carousel data gets the click callback wired into the holder.
        if (data instanceof MoreLiveCarouselInfo) {
            holder.setOnMoreLiveCarouselClick(carouselClick);
        }
        // Runs on every bind, including rebinds while scrolling, so the checks inside tryReportImp
        // are what keep each impression to one report.
        tryReportImp(data, holder.bannerView);
    }

    private void tryReportImp(Object data, PortraitLiveBannerView bannerView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4869, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, data, bannerView);
            return;
        }
        // ClickListenerHolder data returns here after its first report without reaching the
        // carousel branch.
        if (data instanceof ClickListenerHolder) {
            if (!hasReportMoveLiveImp) {
                hasReportMoveLiveImp = true;
                bannerView.report(true);
            }
            return;
        }
        // Carousel items are reported once per distinct key, so two carousels with equal image
        // url, icon url and name share a single report.
        if (data instanceof MoreLiveCarouselInfo) {
            String carouseId = getCarouselId((MoreLiveCarouselInfo) data);
            if (!hasReportedCarouses.contains(carouseId)) {
                hasReportedCarouses.add(carouseId);
                bannerView.report(true);
            }
        }
    }

    private String getCarouselId(MoreLiveCarouselInfo data) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4869, (short) 11);
        if (redirector != null) {
            return (String) redirector.redirect((short) 11, this, data);
        }
        if (data == null) {
            return "";
        }
        // The key joins the three fields with no separator; StringBuilder writes a null field as
        // the text null.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(data.imgUrl);
        stringBuilder.append(data.iconUrl);
        stringBuilder.append(data.name);
        return stringBuilder.toString();
    }

    @NonNull
    @Override
    public VHLoopBanner onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4869, (short) 2);
        if (redirector != null) {
            return (VHLoopBanner) redirector.redirect((short) 2, this, parent, viewType);
        }
        // The carousel flag is read when the holder is created, so a recycled holder keeps that
        // value even if the list changes later.
        PortraitLiveBannerView view = new PortraitLiveBannerView(parent.getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new VHLoopBanner(view, reportParamsFactory, isCarousel());
    }

    /**
     * Holds one PortraitLiveBannerView and sets its report parameters once, at construction.
     */
    public static class VHLoopBanner extends RecyclerView.ViewHolder {
        public PortraitLiveBannerView bannerView;

        public VHLoopBanner(@NonNull View itemView, ReportParamsFactory reportParamsFactory, boolean isCarousel) {
            super(itemView);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4868, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, new Object[]{this, itemView, reportParamsFactory, Boolean.valueOf(isCarousel)});
                return;
            }
            // The cast requires itemView to be a PortraitLiveBannerView, which onCreateViewHolder
            // always supplies.
            bannerView = (PortraitLiveBannerView) itemView;

            bannerView.setReportParams(reportParamsFactory, isCarousel);
        }

        public void setOnMoreLiveCarouselClick(PortraitLiveBannerView.MoreLiveCarouselClick click){
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4868, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, click);
                return;
            }
            bannerView.setOnMoreLiveCarouselClick(click);
        }

        /**
         * Reports unconditionally, bypassing the once-only checks that tryReportImp applies during
         * binding.
         */
        public void reportImp(){
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4868, (short) 3);
            if (redirector != null) {
                redirector.redirect((short) 3, this);
                return;
            }
            bannerView.report(true);
        }
    }
}
