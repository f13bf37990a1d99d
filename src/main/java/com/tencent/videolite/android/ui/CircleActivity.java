/*
 * Shows a two-tab circle list screen: a fixed, non-scrolling tab bar above a pager that holds two
 * instances of the same fragment class. onCreate reads the viewed user's id and a starting tab
 * from the intent, builds the views, then fills the tab states, whose count values become each
 * page's type argument. The tab bar, the pager and the adapter share mTitleBeanList and
 * mLastIndex, and selectPage keeps them in step whether a tab is tapped or the pager is swiped.
 */
package com.tencent.videolite.android.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.basiccomponent.ui.SSViewPager;
import com.tencent.videolite.android.business.personalcenter.ui.ItemAdapter;
import com.tencent.videolite.android.component.simperadapter.pager.fragment.SimplePagerAdapter;
import com.tencent.videolite.android.util.FullScreens;

import java.util.ArrayList;
import java.util.List;

import app.config.flags.KvConfig;
import app.personalcenter.PersonalCenterState;
import app.personalcenter.model.ItemState;
import n.z.h0.a.v2.report.ReportCenter;

/**
 * 我的圈子页面
 */
public class CircleActivity extends CommonActivity implements ViewPager.OnPageChangeListener {

    private RecyclerView navBarRecyclerView;
    private ItemAdapter itemAdapter;
    private LinearLayoutManager linearLayoutManager;

    private SSViewPager viewPager;
    private List<Class<? extends Fragment>> circleFragment = new ArrayList<>();

    private SimplePagerAdapter simplePagerAdapter;
    private List<ItemState> mTitleBeanList = new ArrayList<>();


    //上一次点击的位置
    private int mLastIndex;

    private String userId = "";

    private static final int OFF_SCREEN_PAGE_LIMIT = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_total_circle);

        // Missing extras keep the defaults: the empty user id and tab 0.
        if (getIntent().getStringExtra("vuid") != null) {
            userId = getIntent().getStringExtra("vuid");
        }
        if (getIntent().getStringExtra("pageId") != null) {
            mLastIndex = Integer.parseInt(getIntent().getStringExtra("pageId"));
            // Only 0 and 1 are valid tab indexes, matching the two pages; for example a pageId of
            // "2" or "-1" falls back to tab 0.
            if (mLastIndex > 1 || mLastIndex < 0) {
                mLastIndex = 0;
            }
        }

        // initView must run first because initData attaches the adapter to the RecyclerView that
        // initView finds.
        initView();
        initData();
        ReportCenter.getReportProvider().setPageId(this, "page_circlelist_my");
        FullScreens.setLightFullScreenModeWithContentPadding(this);
    }

    private void initView() {
        navBarRecyclerView = findViewById(R.id.circle_nav_bar_list);
        viewPager = findViewById(R.id.circle_operation_view_pager);

        findViewById(R.id.circle_back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                EventCollector.getInstance().onViewClicked(v);
            }
        });
        // Horizontal scrolling is switched off so the tab bar stays fixed and changes only through
        // clicks and selectPage.
        linearLayoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        navBarRecyclerView.setLayoutManager(linearLayoutManager);
    }

    private void initData() {
        //将其保存在集合中
        ItemState allCircle = new ItemState();
        allCircle.text = "全部圈子";
        // visible marks the selected tab; only the tab equal to mLastIndex starts selected.
        allCircle.visible = mLastIndex == 0;
        // count is not a tally here: it is sent to the page as its type, 1 for all circles and 0
        // for the joined ones.
        allCircle.count = 1;


        ItemState myCircle = new ItemState();
        // The label reads as the viewer's own list only when the logged-in id from KvConfig equals
        // the vuid extra.
        myCircle.text = KvConfig.userId.get().equals(userId) ? "我加入的" : "TA加入的";
        myCircle.visible = mLastIndex == 1;
        myCircle.count = 0;

        mTitleBeanList.add(allCircle);
        mTitleBeanList.add(myCircle);

        itemAdapter = new ItemAdapter(mTitleBeanList);
        navBarRecyclerView.setAdapter(itemAdapter);
        // With no item animator, the notifyDataSetChanged calls in selectPage and updateTitle
        // redraw the tabs without change animations.
        navBarRecyclerView.setItemAnimator(null);

        // Must follow the two add calls, since the pager arguments are read from mTitleBeanList by
        // position.
        initCirclePageListData();

        itemAdapter.setmOnRecyclerItemClickListener(new ItemAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int postion, List list) {

                selectPage(postion, list);
            }
        });

    }


    //初始化viewpager分页
    private void initCirclePageListData() {
        circleFragment.clear();
        circleFragment.add(MyCircleFragment.class);
        circleFragment.add(MyCircleFragment.class);
        List<Bundle> args = new ArrayList<>();
        for (int i = 0; i < circleFragment.size(); i++) {
            Bundle bundle = new Bundle();
            // Each page gets its tab's count as its type plus the viewed user id, which is how two
            // copies of one fragment class show different lists.
            bundle.putInt("key_circle_fragment_bundle_type", mTitleBeanList.get(i).count);
            bundle.putString("userId", userId);
            args.add(bundle);
        }
        simplePagerAdapter = new SimplePagerAdapter(this, circleFragment);
        simplePagerAdapter.setArgs(args);
        viewPager.setAdapter(simplePagerAdapter);
        // A limit of 1 with only two pages keeps both fragments created while either one is shown.
        viewPager.setOffscreenPageLimit(OFF_SCREEN_PAGE_LIMIT);

        // The start page is set before the listener is registered, so this first jump does not
        // call onPageSelected.
        viewPager.setCurrentItem(mLastIndex);
        viewPager.setOnPageChangeListener(this);

    }

    /**
     * Re-reads the logged-in id after 500 ms and relabels tab 1, so the title follows an id that
     * changed after onCreate.
     */
    public void updateTitle() {
        HandlerUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                String titleText = KvConfig.userId.get().equals(userId) ? "我加入的" : "TA加入的";
                mTitleBeanList.get(1).text = titleText;
                itemAdapter.notifyDataSetChanged();
            }
        }, 500);

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int index) {
        selectPage(index, mTitleBeanList);
    }

    /**
     * Shared by tab clicks and page swipes: clears every visible flag, selects the tab at index,
     * records it in mLastIndex and moves the pager there, which can call back through
     * onPageSelected with the same index. A null list falls back to mTitleBeanList, and an index
     * outside the list leaves no tab selected.
     */
    public void selectPage(int index, List<ItemState> list) {
        if (list == null) {
            list = mTitleBeanList;
        }

        for (int i = 0; i < list.size(); i++) {
            ItemState bean = (ItemState) list.get(i);
            if (bean.visible) {
                bean.visible = false;
            }
            if (i == index) {
                bean.visible = true;
                // Selecting a tab resets its time, and choosing tab 1 also zeroes the shared
                // PersonalCenterState.lastTimestamp.
                bean.time = 0;
                if (i == 1) {
                    PersonalCenterState.lastTimestamp = 0;
                }
                mLastIndex = index;
                viewPager.setCurrentItem(index);
            }
            itemAdapter.setmList(list);
            itemAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
