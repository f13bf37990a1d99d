/*
 * Handles image clicks and exposure reporting for the nine-grid view. A click opens the previewer
 * at the tapped index, with a data source that builds its lists on demand from the same image
 * list. Exposure sets a report element id and parameters on the view, including a flag for whether
 * the image is a GIF.
 */
package n.z.h0.a.u.f.n.ninegrid;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.tencent.videolite.android.business.framework.ui.imgpreview.PreviewImgInfo;
import com.tencent.videolite.android.business.framework.ui.ninegrid.NineGridView;
import com.tencent.videolite.android.datamodel.cctvjce.CommunitySingleImageInfo;
import com.tencent.videolite.android.datamodel.cctvjce.Impression;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.impression.report.ImpressionHelper;
import preview.photo.PreviewDataSource;
import preview.photo.PreviewLauncher;
import n.z.h0.a.v2.report.ReportCenter;

public class NineGridPreviewHandler implements NineGridView.OnImageActionListener {
    @Override
    public void onImageClick(ViewHost host, ImageView view, final int index, final List<CommunitySingleImageInfo> imageInfos, final String postId) {
        // The host's context is cast to Activity, so a host backed by any other context makes this
        // throw ClassCastException.
        PreviewLauncher.getInstance().openPreviewFromList((Activity) host.getViewContext(), host, index, new PreviewDataSource() {
            @Override
            public ArrayList<PreviewImgInfo> getUrlList() {
                // Each call builds a new list in imageInfos order, which is the order the index
                // passed above refers to.
                ArrayList<PreviewImgInfo> previewlist = new ArrayList<>();
                for (CommunitySingleImageInfo ii : imageInfos) {
                    previewlist.add(new PreviewImgInfo(ii.previewPicInfo.url, ii.previewPicInfo.width, ii.previewPicInfo.height, ii.previewPicInfo.type));
                }
                return previewlist;
            }

            @Override
            public ArrayList<String> getPathList() {
                // Uses the same preview URL as getUrlList rather than a separate path.
                ArrayList<String> originImageList = new ArrayList<>();
                for (CommunitySingleImageInfo ii : imageInfos) {
                    originImageList.add(ii.previewPicInfo.url);
                }
                return originImageList;
            }

            @Override
            public String getPostId() {
                return postId;
            }
        });
    }

    @Override
    public void reportExposure(View view, Impression impression, boolean isGif) {
        if (impression == null) {
            return;
        }
        // Without a report key nothing is set, even when reportParams is present.
        if (!TextUtils.isEmpty(impression.reportKey)) {
            ReportCenter.getReportProvider().setElementId(view, impression.reportKey);
            Map<String, String> params = ImpressionHelper.parseReportParams(impression.reportParams);
            // The parsed map is written to here, so parseReportParams must return a mutable map.
            params.put("is_GIF", isGif ? "1" : "0");
            ReportCenter.getReportProvider().setElementParams(view, params);
        }
    }
}
