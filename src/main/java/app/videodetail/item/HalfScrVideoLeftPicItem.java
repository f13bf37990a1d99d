/*
 * Half-screen left-picture video card that layers exposure and click reporting onto its base item,
 * using the same poster impression lookup and page id as the half-screen cover card. Binding
 * reports an exposure; clicking runs base handling, then a click report, then the view-click
 * collector. Each method checks the patch redirector under class id 5341 with its own index first
 * and returns early when a patch handles the call.
 */
package app.videodetail.item;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.business.videodetail.feed.item.DetailsVideoLeftPicItem;
import com.tencent.videolite.android.business.videodetail.feed.model.HalfScrVideoLeftPicModel;
import com.tencent.videolite.android.datamodel.cctvjce.Impression;

import java.util.List;

import app.impression.report.ImpressionHelper;
import app.ai.digest.markdown.PageReporter2;

public class HalfScrVideoLeftPicItem extends DetailsVideoLeftPicItem {
    public HalfScrVideoLeftPicItem(HalfScrVideoLeftPicModel model) {
        super(model);
        // an installed hot-fix patch takes over from here
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5341, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }

    @Override
    public void bindView(
            RecyclerView.ViewHolder holder,
            int position,
            List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5341, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, new Object[]{this, holder, Integer.valueOf(position), payloads});
            return;
        }
        super.bindView(holder, position, payloads);
        // Fires on each bind, so recycling or a payload-only update reports the card again.
        reportExposureEvent();
    }

    @Override
    public void onClick(View v) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5341, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, v);
            return;
        }
        super.onClick(v);
        reportClickEvent();
        // A patch replaces this whole sequence, so neither the report nor the collector call
        // happens unless the patch does them.
        EventCollector.getInstance().onViewClicked(v);
    }

    private void reportClickEvent() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5341, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        // Impression stays null if origin data, the outer poster or the inner poster is absent.
        Impression impression = null;
        if (mModel.mOriginData != null
                && mModel.mOriginData.poster != null
                && mModel.mOriginData.poster.poster != null) {
            impression = mModel.mOriginData.poster.poster.impression;
        }

        // Only a non-empty reportKey triggers a click report; the raw reportParams are parsed by
        // the helper and sent with the half-screen page id.
        if (impression != null && !TextUtils.isEmpty(impression.reportKey)) {
            PageReporter2.reportClickWithParams(impression.reportKey, "page_video_list_halfscr",
                    ImpressionHelper.parseReportParamsAsObjects(impression.reportParams));
        }
    }

    private void reportExposureEvent() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5341, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
            return;
        }
        // Lookup mirrors reportClickEvent so exposures and clicks for a card carry identical keys.
        Impression impression = null;
        if (mModel.mOriginData != null
                && mModel.mOriginData.poster != null
                && mModel.mOriginData.poster.poster != null) {
            impression = mModel.mOriginData.poster.poster.impression;
        }

        if (impression != null && !TextUtils.isEmpty(impression.reportKey)) {
            PageReporter2.reportImpressionWithParams(impression.reportKey, "page_video_list_halfscr",
                    ImpressionHelper.parseReportParamsAsObjects(impression.reportParams));
        }
    }

    @Override
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5341, (short) 6);
        if (redirector != null) {
            return redirector.redirect((short) 6, this);
        }
        // Null unless a patch returns something; exposure is reported from bindView instead.
        return null;
    }


}
