/*
 * Half-screen cover card in the video detail list that adds analytics on top of its base cover
 * item: each bind reports an exposure and each click reports a click, both keyed by the impression
 * data in the model's poster. Every method first asks the patch redirector for its own index under
 * class id 5340 and, when a patch is present, hands the call over and skips the local body.
 */
package app.videodetail.item;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.business.videodetail.feed.item.DetailsCoverItem;
import com.tencent.videolite.android.business.videodetail.feed.model.HalfScrCoverModel;
import com.tencent.videolite.android.datamodel.cctvjce.Impression;

import java.util.List;

import app.impression.report.ImpressionHelper;
import app.ai.digest.markdown.PageReporter2;

public class HalfScrCoverItem extends DetailsCoverItem {
    public HalfScrCoverItem(HalfScrCoverModel model) {
        super(model);
        // an installed hot-fix patch takes over from here
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5340, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }

    @Override
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5340, (short) 6);
        if (redirector != null) {
            return redirector.redirect((short) 6, this);
        }
        // Returns null unless a patch supplies a value; exposure for this card is sent directly
        // from bindView instead.
        return null;
    }

    @Override
    public void bindView(
            RecyclerView.ViewHolder holder,
            int position,
            List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5340, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, new Object[]{this, holder, Integer.valueOf(position), payloads});
            return;
        }
        super.bindView(holder, position, payloads);
        // Runs on every bind, including partial rebinds with payloads, so one card can report
        // several exposures as it is recycled or refreshed.
        reportExposureEvent();
    }

    @Override
    public void onClick(View v) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5340, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, v);
            return;
        }
        super.onClick(v);
        // Order is base click behavior, then the page-level click report, then the generic
        // view-click collector; a patch replaces all three.
        reportClickEvent();
        EventCollector.getInstance().onViewClicked(v);
    }

    private void reportClickEvent() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5340, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        // Each level of the poster chain may be null; any null leaves impression null and skips
        // the report.
        Impression impression = null;
        if (mModel.mOriginData != null
                && mModel.mOriginData.poster != null
                && mModel.mOriginData.poster.poster != null) {
            impression = mModel.mOriginData.poster.poster.impression;
        }

        // A missing or empty reportKey means nothing is sent; params are passed through the helper
        // with the fixed half-screen page id.
        if (impression != null && !TextUtils.isEmpty(impression.reportKey)) {
            PageReporter2.reportClickWithParams(impression.reportKey, "page_video_list_halfscr",
                    ImpressionHelper.parseReportParamsAsObjects(impression.reportParams));
        }
    }

    private void reportExposureEvent() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5340, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
            return;
        }
        // Same null-safe lookup as the click path, so both reports share one key and parameter
        // set.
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
}
