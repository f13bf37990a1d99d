/*
 * Builds the channel picker as a titled bottom sheet with a close button, a tab strip and a pager.
 * The pager's pages are created from two parallel arrays of cache keys and title strings. While
 * its view exists, the sheet listens on the default EventBus and closes on a ReportItem2 or an
 * EnterPipCloseDialogEvent.
 */
package com.tencent.videolite.android.dlna.oneclickcast;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.tencent.videolite.android.component.player.EnterPipCloseDialogEvent;
import com.tencent.videolite.android.dlna.R;
import com.tencent.videolite.android.oneclickcast.BottomDialogTitleView;
import com.tencent.videolite.android.oneclickcast.OneClickCastUtils;
import com.tencent.videolite.android.oneclickcast.YspBottomSheetDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import report.ReportItem2;

/**
 * Bottom sheet for choosing the one-click cast channel: one TvListFragment page per cached live
 * list (CCTV, satellite). A tapped channel is stored by TvListFragment, which posts ReportItem2;
 * the sheet then closes.
 */
public class OneClickCastChangeChannelDialog extends YspBottomSheetDialog {
    /**
     * LIST_KEYS and LIST_TITLES are read by the same page index, so both arrays must keep the same
     * length and order. The page count comes from LIST_KEYS alone.
     */
    private static final String[] LIST_KEYS = {OneClickCastUtils.CCTV_LIST_CACHE_KEY, OneClickCastUtils.WEI_LIST_CACHE_KEY};
    private static final int[] LIST_TITLES = {R.string.one_click_cast_cctv_list, R.string.one_click_cast_wei_list};

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_one_click_cast_change_channel, container, false);
        BottomDialogTitleView titleView = rootView.findViewById(R.id.title);
        titleView.setDialogTitle(getString(R.string.one_click_cast_channel));
        titleView.setCloseIvClickListener(new BottomDialogTitleView.CloseClickListener() {
            @Override
            public void onCloseClick() {
                dismiss();
            }
        });
        ViewPager pager = rootView.findViewById(R.id.tv_list_pager);
        // The child fragment manager ties the pages to this dialog.
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT caps pages that are not shown at STARTED, so only
        // the visible list is resumed.
        pager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // A fragment is requested here only the first time a position is shown; after that
                // the adapter reuses the one it finds in the fragment manager.
                return new TvListFragment(LIST_KEYS[position]);
            }

            @Override
            public int getCount() {
                return LIST_KEYS.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(LIST_TITLES[position]);
            }
        });
        TabLayout tabs = rootView.findViewById(R.id.tv_list_tabs);
        // Fills the tabs from getPageTitle and keeps tab and page selection in step.
        tabs.setupWithViewPager(pager);
        // Registered here and unregistered in onDestroyView, so the subscriptions last as long as
        // the view does.
        EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe
    public void onChannelChosenEvent(ReportItem2 event) {
        dismiss();
    }

    @Subscribe
    public void onEnterPipCloseDialogEvent(EnterPipCloseDialogEvent event) {
        dismiss();
    }
}
