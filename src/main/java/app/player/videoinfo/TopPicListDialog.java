/*
 * Shows a vertical list of videos for one dataKey using the base expandable detail dialog. The
 * overrides pick the left-picture row model, read the row models from the detail data center and
 * always use a single-column linear layout. The constructor fetches the top-picture list model
 * stored under the dataKey and copies its left and right title texts into the dialog's two titles.
 */
package app.player.videoinfo;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.videolite.android.business.videodetail.DetailBaseExpendDialog;
import com.tencent.videolite.android.business.videodetail.data.VideoDetailDataCenter;
import com.tencent.videolite.android.business.videodetail.feed.model.DetailsVideoTopPicListModel;
import com.tencent.videolite.android.business.videodetail.feed.model.HalfScrVideoLeftPicModel;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.Paging;
import com.tencent.videolite.android.datamodel.cctvjce.VideoData;

import java.util.List;

/**
 * 顶部图片
 * 目前一行一个视频
 */
public class TopPicListDialog extends DetailBaseExpendDialog {
    @Override
    public SimpleModel<VideoData> buildItemModel(VideoData item) {
        // Builds one left-picture half-screen model per VideoData row.
        return new HalfScrVideoLeftPicModel(item);
    }

    @Override
    public List<? extends SimpleModel> getModels() {
        // No data center means no list, so null is returned rather than an empty list.
        if (dataCenter == null) {
            return null;
        }
        return dataCenter.getHDVideoLeftPicModelList(dataKey);
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager(int columnCount) {
        // The passed columnCount has no effect here.
        return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }

    public TopPicListDialog(@NonNull Activity context, ViewGroup rootView,
            Paging paging, VideoDetailDataCenter dataCenter, String dataKey) {
        super(context, rootView, paging, dataCenter, dataKey, 0);
        // Yields null when nothing is stored under this key or the stored model is not a
        // top-picture list model.
        DetailsVideoTopPicListModel dataModel = dataCenter.getVideoListModelAs(this.dataKey, DetailsVideoTopPicListModel.class);
        if (dataModel != null && dataModel.mOriginData.title != null && dataModel.mOriginData.title.leftTitleInfo != null) {
            setTitle(dataModel.mOriginData.title.leftTitleInfo.text);
        } else {
            // An empty title replaces a missing model, title or left title so the header never
            // shows stale text.
            setTitle("");
        }
        // A missing right title leaves the second title unset.
        if (dataModel != null && dataModel.mOriginData.title != null && dataModel.mOriginData.title.rightTitleInfo != null) {
            setSecondTitle(dataModel.mOriginData.title.rightTitleInfo.text);
        }
    }

    /**
     * Deliberately empty: a change of current video does not alter this dialog.
     */
    @Override
    public void refreshCurrentVideo(String currentVideoVid) {
    }
}
