/*
 * Shows one of two cached TV channel lists in a vertical RecyclerView and lets the user pick the
 * channel for one-click casting. onCreateView reads the list selected by listName from KvConfig,
 * converts each channel into a VideoInfo through makeVideoInfo, and hands the results to
 * TvAdapter. Each bound row loads the channel icon and marks the row whose title matches the saved
 * channel name. A click on a row stores that channel in shared preferences, posts a ReportItem2 on
 * the default EventBus and sends a report. Every method first asks PatchRedirectCenter for a
 * redirector and, if one is returned, hands the call to it.
 */
package com.tencent.videolite.android.dlna.oneclickcast;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.dlna.DLNAReport;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.module.videoreport.inject.fragment.FragmentCollector;
import com.tencent.qqlive.module.videoreport.inject.fragment.ReportAndroidXFragment;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.player.converter.VideoInfoWrapperConverter;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.datamodel.cctvjce.ONATVLiveStreamInfo;
import com.tencent.videolite.android.datamodel.cctvjce.TopicPlayerItem;
import com.tencent.videolite.android.datamodel.model.VideoInfoWrapper;
import com.tencent.videolite.android.dlna.R;
import com.tencent.videolite.android.oneclickcast.OneClickCastUtils;

import java.util.ArrayList;
import java.util.List;

import app.config.flags.KvConfig;
import report.ReportItem2;
import app.image.request.ImageRequestBuilder2;

import org.greenrobot.eventbus.EventBus;

public class TvListFragment extends ReportAndroidXFragment {

    /**
     * Cache key that chooses which channel list is shown. It is compared against the two keys in
     * OneClickCastUtils when the view is created.
     */
    public String listName;
    public View rootView;
    public RecyclerView tvRecyclerView;

    /**
     * Row holder for item_tv that caches the icon, name, selection mark and divider views.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public LiteImageView channelIcon;
        public TextView channelName;
        public ImageView tvSelect;
        public View line;

        public ViewHolder(View view) {
            super(view);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(830, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, TvListFragment.this, view);
                // Returning here skips the view lookups, so a redirected holder leaves all four
                // fields null unless the redirector fills them.
                return;
            }
            this.channelIcon = (LiteImageView) view.findViewById(R.id.tv_channel_icon);
            this.channelName = (TextView) view.findViewById(R.id.tv_channel_name);
            this.tvSelect = (ImageView) view.findViewById(R.id.tv_channel_select);
            this.line = view.findViewById(R.id.line);
        }
    }

    public TvListFragment(String listName) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(831, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, listName);
        } else {
            // The name is stored only on the non-redirected path.
            this.listName = listName;
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(831, (short) 2);
        if (redirector != null) {
            return (View) redirector.redirect((short) 2, this, layoutInflater, viewGroup, bundle);
        }
        this.rootView = layoutInflater.inflate(R.layout.fragment_tv_list, viewGroup, false);
        this.tvRecyclerView = (RecyclerView) this.rootView.findViewById(R.id.dlna_tv_list);
        // Rows stack top to bottom, with no reversed layout.
        this.tvRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        ArrayList<VideoInfo> videoInfoLiveList = new ArrayList<>();
        ArrayList<ONATVLiveStreamInfo> channelList = null;
        String sourceTag = "";
        // The matched key picks both the channel list and the source tag that is passed into every
        // VideoInfoWrapper built for this list.
        if (OneClickCastUtils.CCTV_LIST_CACHE_KEY.equals(this.listName)) {
            channelList = KvConfig.tvLiveList.get();
            sourceTag = "500102";
        } else if (OneClickCastUtils.WEI_LIST_CACHE_KEY.equals(this.listName)) {
            channelList = KvConfig.weiLiveList.get();
            sourceTag = "500105";
        }
        for (int i = 0; i < channelList.size(); i++) {
            // Serializing to JSON and parsing back yields a new ONATVLiveStreamInfo instance, so
            // the VideoInfo is built from a copy rather than from the object held in the returned
            // list.
            ONATVLiveStreamInfo channel = new Gson().fromJson(new Gson().toJson(channelList.get(i)), ONATVLiveStreamInfo.class);
            VideoInfo process = makeVideoInfo(channel, sourceTag);
            // makeVideoInfo returns null for channels without a usable stream, so only real
            // results get the live flag.
            if (process != null) {
                process.setIsTvLive(true);
            }
            // The null is still appended, which keeps each row position equal to its index in
            // channelList.
            videoInfoLiveList.add(process);
        }
        this.tvRecyclerView.setAdapter(new TvAdapter(videoInfoLiveList));
        View inflate = rootView;
        // Tells the report collector that this fragment's view exists before returning it to the
        // fragment manager.
        FragmentCollector.onAndroidXFragmentViewCreated(this, inflate);
        return inflate;
    }

    /**
     * Builds a playable VideoInfo for one channel. It returns null when streamInfo is missing or
     * its streamId is null or empty.
     */
    private VideoInfo makeVideoInfo(ONATVLiveStreamInfo info, String sourceTag) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(831, (short) 3);
        if (iPatchRedirector != null) {
            return (VideoInfo) iPatchRedirector.redirect((short) 3, this, info, sourceTag);
        }
        VideoInfo videoInfo = null;
        VideoInfoWrapperConverter convert = new VideoInfoWrapperConverter();
        if (!(info.streamInfo == null || TextUtils.isEmpty(info.streamInfo.streamId))) {
            // Takes the topic player item from the first topic entry only when the list is
            // non-null and non-empty and that entry is non-null. Otherwise null is passed.
            TopicPlayerItem topicPlayerItem = (info.topicEntryItemList != null && info.topicEntryItemList.size() > 0 && info.topicEntryItemList.get(0) != null) ? info.topicEntryItemList.get(0).topicPlayerItem : null;
            // The boolean true and the sourceTag argument are the same for every channel in this
            // list. The null arguments fill wrapper slots this conversion does not supply.
            VideoInfoWrapper videoInfoWrapper = new VideoInfoWrapper(info.pid, info.streamInfo, info.poster.poster, true, info.shareItem, info.favoriteItem, info.reportItem, info.followActorItem, null, topicPlayerItem, info.castItem, null, null, info.audioPosterUrl, info.vipPowerItem, sourceTag);
            videoInfoWrapper.needAudioPlay = true;
            videoInfoWrapper.playableCardType = 1;
            // The converter turns the wrapper, with its audio-play and card-type settings, into
            // the VideoInfo the adapter binds.
            videoInfo = convert.convert(videoInfoWrapper);
        }
        return videoInfo;
    }

    /**
     * Adapter over the VideoInfo list built in onCreateView. It keeps the passed list itself, so
     * the item count equals the number of channels, null entries included.
     */
    public class TvAdapter extends RecyclerView.Adapter {
        public List<VideoInfo> videos;

        public TvAdapter(ArrayList<VideoInfo> videosList) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(829, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, TvListFragment.this, videosList);
                return;
            }
            this.videos = videosList;
        }

        @Override
        public int getItemCount() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(829, (short) 4);
            if (redirector != null) {
                return ((Integer) redirector.redirect((short) 4, this)).intValue();
            }
            return this.videos.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(829, (short) 5);
            if (redirector != null) {
                redirector.redirect((short) 5, this, viewHolder, position);
            } else {
                // Every holder comes from createItemViewHolder, so the cast to ViewHolder holds
                // and binding goes to the typed overload below.
                onBindViewHolder((ViewHolder) viewHolder, position);
            }
        }

        @Override
        @NonNull
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(829, (short) 6);
            if (redirector != null) {
                return (RecyclerView.ViewHolder) redirector.redirect((short) 6, this, viewGroup, Integer.valueOf(viewType));
            }
            return createItemViewHolder(viewGroup, viewType);
        }

        public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(829, (short) 3);
            if (redirector != null) {
                redirector.redirect((short) 3, this, viewHolder, position);
                return;
            }
            final VideoInfo videoInfo = this.videos.get(position);
            // The icon is cropped to a circle. The circle placeholder drawable is shown while
            // loading and again if loading fails.
            ImageRequestBuilder2.create().setError(com.pelvania.yangshipin.app.androidp.framework.R.drawable.bg_circle_place_holder, ImageView.ScaleType.FIT_XY).setPlaceholder(com.pelvania.yangshipin.app.androidp.framework.R.drawable.bg_circle_place_holder, ImageView.ScaleType.FIT_XY).loadStringWithScale(viewHolder.channelIcon, videoInfo.getAudioPosterUrl(), ImageView.ScaleType.CENTER_CROP).setCircleCrop().execute();
            viewHolder.channelName.setText(videoInfo.getTvTitle());
            // The divider is hidden (GONE, 8) only under the last row and shown (VISIBLE, 0)
            // otherwise. Both branches are needed because holders are reused across positions.
            if (position == getItemCount() - 1) {
                UIHelper.setViewVisibility(viewHolder.line, 8);
            } else {
                UIHelper.setViewVisibility(viewHolder.line, 0);
            }
            // A new listener is set on each bind, so a click always refers to the VideoInfo at the
            // row's current position.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(828, (short) 1);
                    if (redirector != null) {
                        redirector.redirect((short) 1, this, TvAdapter.this, videoInfo);
                    }
                }

                @Override
                public void onClick(View view) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(828, (short) 2);
                    if (redirector != null) {
                        redirector.redirect((short) 2, this, view);
                        return;
                    }
                    // Saving and reporting need a Context, so they are skipped when the fragment
                    // has none. The click is still recorded below.
                    if (TvListFragment.this.getContext() != null) {
                        // Mode 0 is Context.MODE_PRIVATE. apply() updates the in-memory
                        // preferences at once and writes to disk asynchronously.
                        SharedPreferences.Editor edit = TvListFragment.this.getContext().getSharedPreferences("ONE_CLICK_CAST", 0).edit();
                        edit.putString("ChannelName", videoInfo.getTvTitle());
                        edit.putString("ChannelIcon", videoInfo.getAudioPosterUrl());
                        // The full VideoInfo is stored as JSON next to the plain name and icon
                        // URL.
                        edit.putString("VideoInfo", new Gson().toJson(videoInfo));
                        edit.apply();
                        // Subscribers on the default EventBus receive the new channel's title,
                        // icon URL and pid.
                        EventBus.getDefault().post(new ReportItem2(videoInfo.getTvTitle(), videoInfo.getAudioPosterUrl(), videoInfo.getPid()));
                        DLNAReport.reportOneClickCasSetting("oneclick_cast_channel_change", "clck", "", "", videoInfo.getPid());
                    }
                    // Reached on every click, whether or not a Context was available.
                    EventCollector.getInstance().onViewClicked(view);
                }
            });
            if (TvListFragment.this.getContext() != null) {
                // A row is marked selected when its title equals the saved channel name. For
                // example, after a click saves a title, rows bound later with that title show the
                // check mark and the red text color.
                if (videoInfo.getTvTitle().equals(OneClickCastUtils.getChannelName())) {
                    UIHelper.setViewVisibility(viewHolder.tvSelect, 0);
                    viewHolder.channelName.setTextColor(TvListFragment.this.getResources().getColor(R.color.color_d7000f));
                    // Returning here skips the unselected styling below.
                    return;
                }
                // Both visibility and color are reset because a recycled holder may still carry
                // the selected styling.
                UIHelper.setViewVisibility(viewHolder.tvSelect, 8);
                viewHolder.channelName.setTextColor(TvListFragment.this.getResources().getColor(R.color.c1));
            }
        }

        @NonNull
        public ViewHolder createItemViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(829, (short) 2);
            if (redirector != null) {
                return (ViewHolder) redirector.redirect((short) 2, this, viewGroup, Integer.valueOf(viewType));
            }
            // viewType is not used. Every row inflates item_tv without attaching it to the parent,
            // as RecyclerView requires.
            return new ViewHolder(LayoutInflater.from(TvListFragment.this.getContext()).inflate(R.layout.item_tv, viewGroup, false));
        }
    }
}
