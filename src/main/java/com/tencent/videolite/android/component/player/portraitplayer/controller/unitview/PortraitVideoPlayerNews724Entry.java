/*
 * Shows an entry point to a 7x24 news list in the portrait player and opens that list when tapped.
 * When a player context arrives, init724News hides the view if the video has no news data.
 * Otherwise it finds the current portrait detail fragment and uses its hashCode to fetch a
 * PortraitVideoListResponse from PortraitVideoDataCenter. It then loads the icon image and title
 * text from that response. Whether the entry ends up visible depends on the per-video news
 * poster's first line, not on the response. A click posts a ShowPortrait724NewsListDialogEvent
 * carrying the news data and the current vid.
 */
package com.tencent.videolite.android.component.player.portraitplayer.controller.unitview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.business.videodetail.portrait.PortraitDetailCommonFragment;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.portraitplayer.event.ShowPortrait724NewsListDialogEvent;
import com.tencent.videolite.android.datamodel.cctvjce.PortraitVideoListResponse;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import app.image.request.ImageRequestBuilder2;
import app.ui.util.DebounceClickListener;
import app.videodetail.portrait.PortraitVideoDataCenter;
import com.tencent.videolite.android.reportapi.PageReportHelper;

public class PortraitVideoPlayerNews724Entry extends PortraitVideoPlayerBaseUnitView {

    /**
     * The clickable container: initClick attaches the listener here, and init724News tags this
     * same view with a report element id.
     */
    public LinearLayout news724Entry;
    /**
     * findView sets this, and init724News sets it again by looking inside news724Entry instead of
     * the whole unit view.
     */
    public LiteImageView news724EntryIcon;
    public TextView news724EntryText;


    public PortraitVideoPlayerNews724Entry(Context context) {
        super(context);
        // Hotfix hook: an installed patch may take over each method through its redirector
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8885, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
        }
    }

    public PortraitVideoPlayerNews724Entry(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8885, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
        }
    }

    public PortraitVideoPlayerNews724Entry(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8885, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
        }
    }


    @Override
    public void findView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8885, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        news724Entry = findViewById(R.id.news_724_entry);
        news724EntryIcon = findViewById(R.id.news_724_entry_icon);
        news724EntryText = findViewById(R.id.news_724_entry_text);
    }

    @Override
    public int getLayoutInflate() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8885, (short) 4);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 4, this);
        }
        // The layout must provide news_724_entry, news_724_entry_icon and news_724_entry_text,
        // because findView and init724News look these ids up.
        return R.layout.portrait_video_news_entry;
    }

    @Override
    public void initClick() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8885, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        // Uses the one-argument DebounceClickListener, unlike the more button, which passes 500.
        news724Entry.setOnClickListener(new DebounceClickListener(new View.OnClickListener() {
            {
                // Instance initializer of the anonymous listener; its redirector gets the listener
                // and the enclosing view, and construction goes on either way.
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(8884, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, PortraitVideoPlayerNews724Entry.this);
                }
            }

            @Override
            public void onClick(View v) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8884, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, v);
                    return;
                }
                // The news data and vid are read at click time, so the dialog gets what the
                // current context holds, not values stored when the entry was bound.
                EventBus.getDefault().post(new ShowPortrait724NewsListDialogEvent(getVideoInfo().getNewsData(),getPlayerContext().getVid()));
                EventCollector.getInstance().onViewClicked(v);
            }
        }));
    }

    @Override
    public void setPlayerContext(PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8885, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, playerContext);
            return;
        }
        super.setPlayerContext(playerContext);
        // Rebinds the entry on each new context, so a reused view picks up the new video's news
        // data and visibility.
        init724News();
    }


    private void init724News(){
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8885, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this);
            return;
        }
        // Missing video info or news data hides the whole unit view and skips every lookup below.
        if (getVideoInfo() == null || getVideoInfo().getNewsData() == null) {
            UIHelper.setViewVisibility(this, GONE);
            return;
        }
        Fragment fragment = getPortraitDetailFragment();
        // From here on, an early return leaves visibility as it was before this call, because only
        // the news-data check above and the first-line check below change it.
        if (fragment == null){
            return;
        }
        // The data center is keyed by the fragment's hashCode, so a response is found only if it
        // was stored under the same fragment instance that is now last in the fragment list.
        PortraitVideoListResponse response = PortraitVideoDataCenter.getInstance().getVideoListResponse(fragment.hashCode());
        if (response == null){
            return;
        }

        news724EntryIcon = news724Entry.findViewById(R.id.news_724_entry_icon);
        // The loaded newsTitleImage is drawn CENTER_CROP; the transparent placeholder and the
        // bundled icon_724_entry error image are drawn FIT_XY, so a failed load falls back to that
        // icon.
        ImageRequestBuilder2.create().loadStringWithScale(news724EntryIcon, response.newsTitleImage, ImageView.ScaleType.CENTER_CROP)
                .placeholder(R.drawable.transparent, ImageView.ScaleType.FIT_XY).error(R.drawable.icon_724_entry, ImageView.ScaleType.FIT_XY).show();



        news724EntryText = news724Entry.findViewById(R.id.news_724_entry_text);
        // The title comes from the list response, while the visibility check below reads the
        // per-video news data instead.
        ONAViewHelper.bindTextInfo(news724EntryText, response.newsTitle);

        // Example: news data is present but poster.poster.firstLine.text is empty, so the view
        // becomes GONE even though the icon and title were just bound.
        if (!TextUtils.isEmpty(getVideoInfo().getNewsData().poster.poster.firstLine.text)) {
            UIHelper.setViewVisibility(this, VISIBLE);
        } else {
            UIHelper.setViewVisibility(this, GONE);
        }
        // The element id goes on the container, the same view that carries the click listener.
        PageReportHelper.getInstance().setElementId(news724Entry, "7x24_sidebar_icon");
    }



    public Fragment getPortraitDetailFragment(){
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8885, (short) 9);
        if (redirector != null) {
            return (Fragment) redirector.redirect((short) 9, this);
        }
        // Returns null when there is no player context or its activity is not a FragmentActivity,
        // and init724News then stops without binding.
        if (getPlayerContext() == null) {
            return null;
        }
        if (!(getPlayerContext().getActivity() instanceof FragmentActivity)) {
            return null;
        }
        FragmentActivity activity = (FragmentActivity)getPlayerContext().getActivity();
        return findPortraitDetailFragment(activity);
    }


    private Fragment findPortraitDetailFragment(FragmentActivity activity) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8885, (short) 10);
        if (redirector != null) {
            return (Fragment) redirector.redirect((short) 10, this, activity);
        }
        // A finishing activity or a missing fragment manager yields null, so nothing is bound
        // while the screen is closing.
        if (activity == null || activity.isFinishing() || activity.getSupportFragmentManager() == null) {
            return null;
        }
        List<Fragment> fragmentList = activity.getSupportFragmentManager().getFragments();
        // Only the last entry of the support fragment list is checked. If that entry is not a
        // PortraitDetailCommonFragment, the result is null even when an earlier entry is one, and
        // an empty list also gives null.
        if (fragmentList.size() > 0) {
            Fragment fragment = fragmentList.get(fragmentList.size() - 1);
            if (fragment instanceof PortraitDetailCommonFragment) {
                return fragment;
            } else {
                return null;
            }
        } else {
            return null;
        }
    }
}
