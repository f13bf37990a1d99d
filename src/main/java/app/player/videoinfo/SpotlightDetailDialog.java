/*
 * Supplies the spotlight-list variant of the expandable detail dialog. The constructor sets the
 * header from the spotlight list model held in the data center. The overridden hooks give the base
 * class its item list, a vertical linear layout and a row model per video. Each member first asks
 * PatchRedirectCenter under class key 5120 and hands the call to a redirector when one exists.
 */
package app.player.videoinfo;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.videodetail.DetailBaseExpendDialog;
import com.tencent.videolite.android.business.videodetail.data.VideoDetailDataCenter;
import com.tencent.videolite.android.business.videodetail.feed.model.DetailsSpotLightListModel;
import com.tencent.videolite.android.business.videodetail.feed.model.HalfScrVideoLeftPicModel;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONADetailsSpotlightListItem;
import com.tencent.videolite.android.datamodel.cctvjce.Paging;
import com.tencent.videolite.android.datamodel.cctvjce.VideoData;

import java.util.List;

public class SpotlightDetailDialog extends DetailBaseExpendDialog{

    public SpotlightDetailDialog(@NonNull Activity context, ViewGroup container, Paging paging, VideoDetailDataCenter dataCenter, String dataKey) {
        // super must come first, so the base constructor, called with a trailing 0, runs even when
        // the redirector then takes over and skips the title setup.
        super(context, container, paging, dataCenter, dataKey, 0);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5120, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context, container, paging, dataCenter, dataKey);
            return;
        }

        // The lookup uses the inherited dataKey field rather than the constructor argument, and
        // asks for the model as DetailsSpotLightListModel.
        DetailsSpotLightListModel data = (DetailsSpotLightListModel) dataCenter.getVideoListModelAs(this.dataKey, DetailsSpotLightListModel.class);
        // Each link in the chain (data, title and leftTitleInfo) is null-checked. If any is
        // missing, the title is set to an empty string.
        if (data != null && ((ONADetailsSpotlightListItem) data.mOriginData).title != null
                && ((ONADetailsSpotlightListItem) data.mOriginData).title.leftTitleInfo != null) {
            setTitle(((ONADetailsSpotlightListItem) data.mOriginData).title.leftTitleInfo.text);
        }else {
            setTitle("");
        }
        // The second title has no else branch: when rightTitleInfo or anything before it is
        // missing, setSecondTitle is not called at all.
        if (data != null && ((ONADetailsSpotlightListItem) data.mOriginData).title != null
                && ((ONADetailsSpotlightListItem) data.mOriginData).title.rightTitleInfo != null) {
            setSecondTitle(((ONADetailsSpotlightListItem) data.mOriginData).title.rightTitleInfo.text);
        }
    }

    @Override
    public List<? extends SimpleModel> getModels() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5120, (short) 3);
        if (redirector != null) {
            return (List<? extends SimpleModel>) redirector.redirect((short) 3, this);
        }
        VideoDetailDataCenter dataCenter = this.dataCenter;
        // A null data center yields null rather than an empty list. Otherwise the list comes from
        // getHDVideoLeftPicModelList for the same dataKey.
        if (dataCenter == null)
            return null;
        return dataCenter.getHDVideoLeftPicModelList(this.dataKey);
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager(int itemType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5120, (short) 2);
        if (redirector != null) {
            return (RecyclerView.LayoutManager) redirector.redirect((short) 2, this, itemType);
        }
        // Orientation 1 is RecyclerView's vertical constant, and false means the layout is not
        // reversed. itemType is ignored, so every item type gets the same manager.
        return new LinearLayoutManager(getContext(), 1, false);
    }

    @Override
    public SimpleModel<VideoData> buildItemModel(VideoData data) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5120, (short) 4);
        if (redirector != null) {
            return (SimpleModel<VideoData>) redirector.redirect((short) 4, this, data);
        }
        // Each VideoData is wrapped in a new HalfScrVideoLeftPicModel on every call.
        return new HalfScrVideoLeftPicModel(data);
    }

    @Override
    public void refreshCurrentVideo(String vid) {
        // Without a redirector this does nothing: the vid is ignored and no row is refreshed.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5120, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, vid);
        }
    }
}
