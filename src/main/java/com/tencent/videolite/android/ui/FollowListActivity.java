/*
 * Shows a follow list for the user id passed as the "vuid" extra, with a horizontal two-tab strip
 * (accounts and topics) above a pager holding FollowAccountsFragment and FollowTopicsFragment. Tab
 * and page stay in step by index. A tab click updates the selection and moves the pager, and a
 * swipe reports the new page back to update the selection. The title marks the list as the
 * viewer's own when the vuid matches the logged-in userId from config. CreditManager is attached
 * to the root layout on create and resume, and given onPageResume on pause and destroy.
 */
package com.tencent.videolite.android.ui;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.basiccomponent.ui.SSViewPager;
import com.tencent.videolite.android.business.framework.model.FollowNavModel;
import com.tencent.videolite.android.component.simperadapter.pager.fragment.SimplePagerAdapter;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.datamodel.cctvjce.NavTabInfo;
import com.tencent.videolite.android.ui.followlist.FollowAccountsFragment;
import com.tencent.videolite.android.ui.followlist.FollowTopicsFragment;
import com.tencent.videolite.android.util.FullScreens;

import java.util.ArrayList;
import java.util.List;

import app.feed.model.SectionedItemList;
import app.config.flags.KvConfig;
import app.ai.digest.markdown.PlayerLayoutHelper;
import app.credit.CreditManager;

public class FollowListActivity extends CommonActivity {

    public RecyclerView mTabView;
    public SSViewPager mMsgViewPager;
    public List<Class<? extends Fragment>> mFragmentClassList = new ArrayList<>();
    public List<FollowNavModel> mNavTabModels = new ArrayList<>();
    public SectionedItemList mSimpleDataBuilder;
    public SimpleAdapter mSimpleAdapter;
    public SimplePagerAdapter mSimplePagerAdapter;
    public String userId;
    public TextView tvFollowListName;
    public ImageView ivFollowListBack;
    public View view;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follow_list);
        if (getIntent().getStringExtra("vuid") !=null) {
            userId = getIntent().getStringExtra("vuid");
        }
        // findView reads userId through updateTitle and initViewPager, so the extra must be copied
        // before this call.
        findView();
        view = findViewById(R.id.ll_follow_list);
        CreditManager.getInstance().attachView(this, view);
        FullScreens.setLightFullScreenModeWithContentPadding(this);
    }

    /**
     * The tab adapter is set on mTabView before initNavTabViewData fills mSimpleDataBuilder and
     * notifies it, so the first two tabs render at once.
     */
    private void findView() {
        ivFollowListBack = findViewById(R.id.follow_back_iv);
        tvFollowListName = findViewById(R.id.follow_list_name_tv);
        ivFollowListBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTabView = findViewById(R.id.nav_tab);
        mMsgViewPager = findViewById(R.id.vp_follow_list);
        mTabView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mSimpleDataBuilder = new SectionedItemList();
        mSimpleAdapter = new SimpleAdapter(mTabView, mSimpleDataBuilder);
        mTabView.setAdapter(mSimpleAdapter);
        updateTitle();
        initNavTabViewData();
        initViewPager();
    }

    /**
     * Tab index 0 is accounts and 1 is topics, the same order as the fragments in initViewPager;
     * the click handler relies on that shared index to drive both views.
     */
    private void initNavTabViewData() {
        NavTabInfo tabFollowAccount = new NavTabInfo();
        tabFollowAccount.tabDataKey = "1000";
        tabFollowAccount.tabName = "账号";
        // Only the first tab starts selected, which matches the pager's initial page 0.
        tabFollowAccount.select = true;
        NavTabInfo tabFollowTopic = new NavTabInfo();
        tabFollowTopic.tabDataKey = "2000";
        tabFollowTopic.tabName = "话题";
        tabFollowTopic.select = false;
        mNavTabModels.add(new FollowNavModel(tabFollowAccount));
        mNavTabModels.add(new FollowNavModel(tabFollowTopic));
        mSimpleDataBuilder.appendContentModels(mNavTabModels);
        mSimpleAdapter.notifyDataSetChanged();
        mSimpleAdapter.setOnItemListener(new SimpleAdapter.OnItemListener() {
            @Override
            public void onClick(RecyclerView.ViewHolder viewHolder, int position, int clickerId) {
                super.onClick(viewHolder, position, clickerId);
                // switchNavTab gives the same state for the same position, so a repeat call from
                // onPageSelected after the pager moves changes nothing.
                switchNavTab(position);
                switchViewPager(position);
            }
        });
    }

    private void initViewPager() {
        mFragmentClassList.clear();
        mFragmentClassList.add(FollowAccountsFragment.class);
        mFragmentClassList.add(FollowTopicsFragment.class);
        // One Bundle instance is shared by both pages, so each fragment receives the same vuid
        // argument; with no extra, that value is null.
        Bundle itemBundle = new Bundle();
        itemBundle.putString("vuid",userId);
        List<Bundle> bundleList = new ArrayList<>();
        // The list is in the same order as mFragmentClassList, one entry per page.
        bundleList.add(itemBundle);
        bundleList.add(itemBundle);
        mSimplePagerAdapter = new SimplePagerAdapter(this, mFragmentClassList);
        mSimplePagerAdapter.setArgs(bundleList);
        mMsgViewPager.setOffscreenPageLimit(0);
        mMsgViewPager.setAdapter(mSimplePagerAdapter);
        mMsgViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipes reach the tab strip only through this callback; the scroll callbacks are
                // left empty.
                switchNavTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Marks only the tab at position as selected and clears the rest, so position 1 leaves
     * accounts false and topics true. Out-of-range positions are ignored and the selection stays
     * as it was.
     */
    private void switchNavTab(int position) {
        if (position < 0 || position >= mNavTabModels.size())
            return;
        for (int i = 0; i < mNavTabModels.size(); i ++) {
            // mOriginData is cast back to the NavTabInfo that each FollowNavModel was built from
            // in initNavTabViewData.
            NavTabInfo navTabInfo = (NavTabInfo) mNavTabModels.get(i).mOriginData;
            navTabInfo.select = i == position;
        }
        mSimpleAdapter.notifyDataSetChanged();
    }

    private void switchViewPager(int position) {
        mMsgViewPager.setCurrentItem(position);
    }

    private void updateTitle() {
        // When no vuid extra was passed, userId is null, equals returns false, and the other-user
        // title is shown.
        if (((String) KvConfig.userId.getValue()).equals(userId)) {
            tvFollowListName.setText("我的关注");
        } else {
            tvFollowListName.setText("TA的关注");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        CreditManager.getInstance().attachView(this, view);
    }

    @Override
    public void onPause() {
        super.onPause();
        CreditManager.getInstance().onPageResume();
    }

    @Override
    public void onDestroy() {
        // Makes the same onPageResume call as onPause, placed before super.onDestroy.
        CreditManager.getInstance().onPageResume();
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Outside the player screen style, the tab adapter is refreshed after the configuration
        // change.
        if (!PlayerLayoutHelper.isInPlayerScreenStyle(this)) {
            PlayerLayoutHelper.refreshAdapter(this, mSimpleAdapter);
        }
    }

    @Override
    public String getPageId() {
        return "page_followlist";
    }
}
