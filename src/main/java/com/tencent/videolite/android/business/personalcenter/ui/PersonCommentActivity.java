/*
 * Shows the personal-center comment page: a horizontal title bar of ItemState tabs above an
 * SSViewPager whose pages a SimplePagerAdapter builds from fragment classes. onCreate sets the
 * layout and calls initView. initView binds the back button and views, builds a layout manager
 * that refuses horizontal scrolling, and then calls initData, which adds one tab and one
 * CommentFragment page. Tab clicks and pager page changes both go through selectPage. selectPage
 * leaves only the chosen ItemState marked visible, resets its time, records mLastIndex and moves
 * the pager. Each method of the activity first defers to a PatchRedirectCenter redirector under id
 * 235 when one is present.
 */
package com.tencent.videolite.android.business.personalcenter.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.basiccomponent.ui.SSViewPager;
import com.tencent.videolite.android.business.personalcenter.R;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.simperadapter.pager.fragment.SimplePagerAdapter;
import com.tencent.videolite.android.util.FullScreens;

import java.util.ArrayList;
import java.util.List;

import app.personalcenter.PersonalCenterState;
import app.personalcenter.model.ItemState;

/**
 * 页面：个人中心-我的评论
 */
public class PersonCommentActivity extends CommonActivity {
    /**
     * Passed unchanged to the pager's setOffscreenPageLimit in initData.
     */
    public static final int OFF_SCREEN_PAGE_LIMIT = 0;    //缓存fragment数量
    /**
     * Stored in the tab's position field when the single tab is created.
     */
    public static final int PERSON_COMMENT_TYPE = 1;
    public static final int SCROLL_DURATION = 100;  //滚动时间

    public RecyclerView mTitleBarRecyclerView;
    public SSViewPager mViewPager;

    public LinearLayoutManager linearLayoutManager;
    public SimplePagerAdapter mSimplePagerAdapter;
    public ItemAdapter mItemAdapter;
    public ImageView mBackButton;

    /**
     * Parallel lists: tab i in mTitleBeanList goes with page i in mFragmentClassList, which is why
     * a tab index can be passed straight to setCurrentItem.
     */
    public List<ItemState> mTitleBeanList;
    public List<Class<? extends Fragment>> mFragmentClassList;

    /**
     * Index of the last selected tab and page. It starts at 0 and becomes the pager's first item
     * in initData.
     */
    public int mLastIndex;

    public PersonCommentActivity() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(235, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        mTitleBeanList = new ArrayList<>();
        mFragmentClassList = new ArrayList<>();
        mLastIndex = 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(235, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, savedInstanceState);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_comment_list);
        initView();
        // Full-screen mode with content padding is applied after the layout is set, once the
        // content view exists.
        FullScreens.setLightFullScreenModeWithContentPadding(this);
    }

    @Override
    public String getPageId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(235, (short) 6);
        if (redirector != null) {
            return (String) redirector.redirect((short) 6, this);
        }
        return "page_mycomment";
    }

    private void initView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(235, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
            return;
        }
        mBackButton = findViewById(R.id.back_btn);
        mBackButton.setOnClickListener(new View.OnClickListener() {
            {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(231, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, this, PersonCommentActivity.this);
                }
            }

            @Override
            public void onClick(View v) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(231, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, v);
                    return;
                }
                // The activity finishes first, and the click is then reported to EventCollector.
                finish();
                EventCollector.getInstance().onViewClicked(v);
            }
        });


        mTitleBarRecyclerView = findViewById(R.id.nav_bar_list);
        mViewPager = findViewById(R.id.operation_view_pager);
        final Context context = getApplicationContext();
        // Built with the application context and horizontal orientation. canScrollHorizontally
        // returns false, so the user cannot drag the tab bar.
        linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
            {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(232, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, this, PersonCommentActivity.this, context,
                            LinearLayoutManager.HORIZONTAL, false);
                }
            }

            @Override
            public boolean canScrollHorizontally() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(232, (short) 2);
                if (redirector != null) {
                    return (Boolean) redirector.redirect((short) 2, this);
                }
                return false;
            }
        };

        // initData installs linearLayoutManager, so it has to run after the manager is built
        // above.
        initData();
    }


    private void initData() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(235, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        mTitleBarRecyclerView.setLayoutManager(linearLayoutManager);

        // The single tab starts with visible true, which marks it as the selected tab before any
        // click.
        ItemState itemState1 = new ItemState();
        itemState1.text = "我的评论";
        itemState1.visible = true;
        itemState1.position = PERSON_COMMENT_TYPE;
        mTitleBeanList.add(itemState1);
        mItemAdapter = new ItemAdapter(mTitleBeanList);

        mTitleBarRecyclerView.setAdapter(mItemAdapter);
        // With no item animator, the notifyDataSetChanged calls in selectPage redraw tabs without
        // change animations.
        mTitleBarRecyclerView.setItemAnimator(null);

        // One fragment class gives one page, so index 0 is the only page index.
        mFragmentClassList.add(CommentFragment.class);

        mSimplePagerAdapter = new SimplePagerAdapter(this, mFragmentClassList);
        mViewPager.setAdapter(mSimplePagerAdapter);
        mViewPager.setOffscreenPageLimit(OFF_SCREEN_PAGE_LIMIT);
        // Opens on mLastIndex, which is 0 at this point.
        mViewPager.setCurrentItem(mLastIndex);

        mItemAdapter.setmOnRecyclerItemClickListener(new ItemAdapter.ItemClickListener() {
            {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(233, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, this, PersonCommentActivity.this);
                }
            }

            @Override
            public void onItemClick(int position, List list) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(233, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, position, list);
                    return;
                }
                // Clicks pass the adapter's list, so selection is applied to whatever list the
                // listener hands back.
                selectPage(position, list);
            }
        });


        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(234, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, this, PersonCommentActivity.this);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(234, (short) 4);
                if (redirector != null) {
                    redirector.redirect((short) 4, this, i);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(234, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2,
                            new Object[]{this, position, positionOffset, positionOffsetPixels});
                }
            }

            @Override
            public void onPageSelected(int position) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(234, (short) 3);
                if (redirector != null) {
                    redirector.redirect((short) 3, this, position);
                    return;
                }
                // Swipes and programmatic page changes select the matching tab in mTitleBeanList.
                selectPage(position, mTitleBeanList);
            }
        });
    }

    /**
     * For example, with one tab and position 0: the tab's visible is cleared, then set again, its
     * time becomes 0, mLastIndex becomes 0 and the pager is set to item 0. Tabs at other indices
     * end with visible false.
     */
    private void selectPage(int position, List<ItemState> list) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(235, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, position, list);
            return;
        }

        for (int i_upload = 0; i_upload < list.size(); i_upload++) {
            ItemState itemBean = list.get(i_upload);
            LogTools.logVerbose2("danjiang", "i_upload == " + i_upload + "  position == " + position + "  itemBean.isSelect == " + itemBean.visible);
            if (itemBean.visible) {
                itemBean.visible = false;
            }
            if (i_upload == position) {
                if (!itemBean.visible) {
                    itemBean.visible = true;
                }
                itemBean.time = 0L;
                // The shared PersonalCenterState.lastTimestamp is reset only when index 1 is the
                // selected one.
                if (i_upload == 1) {
                    PersonalCenterState.lastTimestamp = 0L;
                }
                mLastIndex = position;
                // When the pager actually changes page, its onPageSelected callback calls
                // selectPage again with the same position, which produces the same state.
                mViewPager.setCurrentItem(position);
            }
            // The adapter gets the list and a full refresh on every pass of the loop, not once
            // after it.
            mItemAdapter.setmList(list);
            mItemAdapter.notifyDataSetChanged();

        }

    }
}
