/*
 * Hosts three swipeable pages (published works, local drafts and uploads) under a horizontal tab
 * bar kept in step with a ViewPager, with an edit mode for selecting and deleting items on the
 * drafts page. Intent extras choose the starting tab and a failed-transfer id that every page
 * receives in its arguments. initView builds three NavTabInfo entries, initNavTabData turns them
 * into tab models, and initOperationPageListData maps each tab key to a fragment class and creates
 * the pager. mLastIndex is the shared current-tab index used by the edit, select-all and delete
 * actions, which act on the DraftDbFragment at that index; that fragment reports back through the
 * AlbumCallback methods.
 */
package com.pelvania.yangshipin.app.androidp.gpai;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelvania.yangshipin.app.androidp.db.DBManager;
import com.pelvania.yangshipin.app.androidp.db.gpai.Draft;
import com.tencent.videolite.android.basicapi.helper.RecyclerHelper;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.basiccomponent.ui.SSViewPager;
import com.tencent.videolite.android.business.framework.model.NavTabFavoriteModel;
import com.tencent.videolite.android.component.simperadapter.pager.fragment.SimplePagerAdapter;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.NavTabInfo;
import com.tencent.videolite.android.datamodel.cctvjce.OperatePageNavResponse;
import com.tencent.videolite.android.datamodel.model.OperationPageFragmentBundleBean;
import com.tencent.videolite.android.util.FullScreens;

import java.util.ArrayList;
import java.util.List;

import app.raldania.album.AlbumCallback;
import app.base2.RedirectBase;
import app.material.MaterialHolder;
import app.feed.model.ItemViewTypes;
import app.feed.model.SectionedItemList;
import app.feed.model.SimpleItem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements the page listener so swipes drive the tab bar, and AlbumCallback so the drafts page
 * can report selection counts, emptiness and edit state.
 */
public class DraftsActivity extends CommonActivity implements ViewPager.OnPageChangeListener, AlbumCallback {

    /**
     * Duration passed to RecyclerHelper.scrollToPosition when the selected tab is scrolled into
     * view.
     */
    public static final int SCROLL_DURATION = 100;

    public RecyclerView recyclerViewBar;

    public SimpleAdapter simpleAdapter;

    public List<Class<? extends Fragment>> mFragmentClassList = new ArrayList<>();

    public SSViewPager operation_view_pager;

    public SimplePagerAdapter pagerAdapter;

    /**
     * Position of the current tab and page, shared by the tab bar, the ViewPager and every edit
     * action; set by initNavTabData, switchNavTab and goUplodTab.
     */
    public int mLastIndex = 0;

    // 根据Tab数据初始化列表
    public List<NavTabFavoriteModel> mNavTabModelList = new ArrayList<>();;

    /**
     * Intent extra keys: the first names the starting tab by one of the TAB_ values below, the
     * second gives a failed-transfer id that is passed on to each page.
     */
    public static final String DRAFT_TAB_FLAG = "draft_tab_flag";
    public static final String TRANSFAILED_ID = "transfailed_id";

    public static final String ITEM_TYPE = "cctv_tv_tab_favorite_ui_list";
    /**
     * Tab data keys; initOperationPageListData maps them in this order to DraftNetFragment,
     * DraftDbFragment and DraftUploadFragment, and isDbShow hides the edit button for the first
     * and third.
     */
    public static final String ITEM_TAB_DRAFT_ONE = "1000"; // 作品
    public static final String ITEM_TAB_DRAFT_TWO = "2000"; // 草稿
    public static final String ITEM_TAB_DRAFT_THREE = "3000"; // 上传

    /**
     * Accepted values of the DRAFT_TAB_FLAG extra, which tabFlagIndex maps to tab positions 0, 1
     * and 2.
     */
    public static final String TAB_ONLINE = "tab_online";
    public static final String TAB_LOCAL = "tab_local";
    public static final String TAB_UPLOAD = "tab_upload";
    public String tabIndexFlag;
    public String transfailedId;

    /**
     * With only three pages, this limit keeps every page attached while the user swipes.
     */
    public static final int OFF_SCREEN_PAGE_LIMIT = 3;

    public TextView insert_data;

    /**
     * Toggled by the edit button; editPage flips it and goEditPage applies it.
     */
    public boolean mIsEditState = false;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.drafts_list);

        // Registered here and unregistered in onDestroy, so goUplodTab receives RedirectBase
        // events for the activity's lifetime.
        EventBus.getDefault().register(this);

        initData(getIntent());

        // findView must run before initView, which uses recyclerViewBar, operation_view_pager and
        // mEditView looked up there.
        findView();

        initView();

        FullScreens.setFullScreen(DraftsActivity.this);
    }

    public ViewGroup mSellectViewGroup;

    public TextView mEditView;

    public TextView mAllSelectText;
    public TextView mCancleFavoriteText;

    /**
     * Looks up the views and wires the clicks: select-all, back, edit toggle, delete selected
     * drafts, and a button that saves ten sample Draft rows through DBManager.
     */
    private void findView() {
        recyclerViewBar = findViewById(R.id.nav_bar_list);
        operation_view_pager = findViewById(R.id.operation_view_pager);
        mSellectViewGroup = findViewById(R.id.edit_action_container);
        mAllSelectText = findViewById(R.id.select_all);
        mEditView = findViewById(R.id.edit_btn);
        insert_data = findViewById(R.id.insert_data);

        mAllSelectText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectAllClick();
            }
        });

        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mEditView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editPage();

            }
        });

        mCancleFavoriteText = findViewById(R.id.cancle_favorite);

        mCancleFavoriteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleterDraftList();
            }
        });
        insert_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each pass saves one Draft whose description and file path end with the loop
                // counter, so the ten saved rows differ.
                for (int i = 0; i < 10; i++) {
                    Draft draft = new Draft();
                    draft.setVideoCoverUrl("http://puui.qpic.cn/vpic/0/d0031gtyomg.png/0");
                    draft.setVideoUrl("http://puui.qpic.cn/vpic/0/d0031gtyomg.png/0");
                    draft.setVideoDesc("在大阪马路边的公共展览不仅美还解决了社会问题" + i);
                    draft.setVideoFilePath("http://puui.qpic.cn/vpic/0/d0031gtyomg.png/0" + i);
                    draft.setCreateTime(System.currentTimeMillis());
                    draft.setTopicJsonList("#大阪展览");
                    draft.setPlayDuration("00:47");
                    DBManager.getInstance().saveDraft(draft);
                }
            }
        });

    }

    /**
     * Flips edit mode, so a second tap on the same button leaves it.
     */
    private void editPage() {
        mIsEditState = !mIsEditState;
        goEditPage(mIsEditState);
    }

    /**
     * Delegates deletion of the selected items to the DraftDbFragment at mLastIndex; on the works
     * or upload tab the instanceof check fails and the click does nothing.
     */
    private void deleterDraftList() {
        Fragment mCurrentFragment = pagerAdapter.getItem(mLastIndex);
        if (mCurrentFragment instanceof DraftDbFragment) {
            DraftDbFragment mDraftDbFragment = (DraftDbFragment) mCurrentFragment;
            mDraftDbFragment.cancleDeleterList();
        }
    }

    /**
     * Entering edit mode swaps the button label and shows the select/delete bar; leaving it goes
     * through cancleEditPage. In both cases the current drafts fragment gets the new mode, and the
     * edit button hides when that fragment has no data.
     */
    private void goEditPage(boolean isSelect) {

        if (isSelect) { // 编辑状态
            mEditView.setText(getResources().getString(R.string.gai_caner));
            mSellectViewGroup.setVisibility(View.VISIBLE);
        } else {
            cancleEditPage();
        }

        if (pagerAdapter != null) {
            Fragment mCurrentFragment = pagerAdapter.getItem(mLastIndex);
            if (mCurrentFragment instanceof DraftDbFragment) {
                DraftDbFragment mDraftDbFragment = (DraftDbFragment) mCurrentFragment;
                mDraftDbFragment.setAllModelEditMode(isSelect);
                setEditVis(mDraftDbFragment.getIsDataEmpty());
            }
        }
    }

    /**
     * Restores the button label, hides the action bar and clears any selection, so edit mode
     * starts with nothing selected the next time it is entered.
     */
    private void cancleEditPage() {
        mEditView.setText(getResources().getString(R.string.gai_edit));
        mSellectViewGroup.setVisibility(View.GONE);
        mAllSelectText.setText(getResources().getString(R.string.gai_select_all));
        isSelectAll = false;
        selectAll(false);
    }

    /**
     * Tracks whether every draft is selected; selectAllClick toggles it and updateNumber corrects
     * it from the fragment's counts.
     */
    public boolean isSelectAll;

    private void selectAllClick() {

        // The label shows the next action: once everything is selected it offers unselect-all.
        isSelectAll = !isSelectAll;

        if (!isSelectAll) {
            mAllSelectText.setText(getResources().getString(R.string.gai_select_all));
        } else {
            mAllSelectText.setText(getResources().getString(R.string.gai_unselect_all));
        }

        selectAll(isSelectAll);
    }

    /**
     * The parameter shadows the field; only a drafts fragment reacts, and the other tabs ignore
     * the call.
     */
    private void selectAll(boolean isSelectAll) {
        if (pagerAdapter != null) {
            Fragment mCurrentFragment = pagerAdapter.getItem(mLastIndex);
            if (mCurrentFragment instanceof DraftDbFragment) {
                DraftDbFragment mDraftDbFragment = (DraftDbFragment) mCurrentFragment;
                mDraftDbFragment.selectAll(isSelectAll);
            }
        }

    }

    @Override
    public void updateNumber(int mCurrentSize, int mDraftDbSize) {

        if (mCurrentSize == 0) {
            mCancleFavoriteText.setText(getResources().getString(R.string.gai_deter_des));
            mCancleFavoriteText.setTextColor(getResources().getColor(R.color.color_59_no_check));
            mAllSelectText.setText(getResources().getString(R.string.gai_select_all));
            isSelectAll = false;
        } else {
            mCancleFavoriteText.setText(getResources().getString(R.string.gai_deter_des) + " " + mCurrentSize);
            mCancleFavoriteText.setTextColor(getResources().getColor(R.color.color_59_check));
            if (mCurrentSize == mDraftDbSize) {
                mAllSelectText.setText(getResources().getString(R.string.gai_unselect_all));
                isSelectAll = true;
            } else {
                isSelectAll = false;
                mAllSelectText.setText(getResources().getString(R.string.gai_select_all));
            }

        }
    }

    @Override
    public void isDataEmpty() {
        isDbShow(mLastIndex);
    }

    @Override
    public void updateEditState(boolean isEditState) {
        goEditPage(isEditState);
        mIsEditState = false;
    }

    public void setEditVis(boolean isEmpty) {
        if (isEmpty) {
            mEditView.setVisibility(View.GONE);
        } else {
            mEditView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * A null intent leaves the previous flag and id in place; a non-empty tab flag also posts a
     * MaterialHolder event on EventBus.
     */
    private void initData(Intent intent) {

        if (null == intent) {
            return;
        }
        tabIndexFlag = intent.getStringExtra(DRAFT_TAB_FLAG);
        transfailedId = intent.getStringExtra(TRANSFAILED_ID);
        if (!TextUtils.isEmpty(tabIndexFlag)) {
            EventBus.getDefault().post(new MaterialHolder());
        }

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // setIntent keeps getIntent current, so a relaunch rereads the extras and rebuilds the
        // tabs and pages from them.
        setIntent(intent);

        initData(getIntent());

        initView();

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Recreates the tab-bar adapter and the three fixed tab descriptors on each call; only the tab
     * chosen by tabFlagIndex is flagged select.
     */
    private void initView() {

        DraftsLayoutManager mDraftsLayoutManager = new DraftsLayoutManager(this, DraftsActivity.this.getApplicationContext(), OrientationHelper.HORIZONTAL, false);
        recyclerViewBar.setLayoutManager(mDraftsLayoutManager);
        SectionedItemList tabBarList = new SectionedItemList();
        simpleAdapter = new SimpleAdapter(recyclerViewBar, tabBarList);
        recyclerViewBar.setAdapter(simpleAdapter);
        recyclerViewBar.setItemAnimator(null);

        // Tab点击逻辑绑定
        simpleAdapter.setOnItemListener(new SimpleAdapter.OnItemListener() {
            @Override
            public void onClick(RecyclerView.ViewHolder holder, int position, int type) {
                // Clicks on anything other than a nav tab item are ignored.
                if (holder.getItemViewType() != ItemViewTypes.NAV_TAB) {
                    return;
                }
                switchNavTab(position);
            }
        });

        // Example: the extra tab_local gives 1, so only the second descriptor, the drafts tab, is
        // flagged select.
        int mTagIndex = tabFlagIndex();
        OperatePageNavResponse response = new OperatePageNavResponse();
        response.tabList = new ArrayList<>();

        NavTabInfo mNavTabInfo = new NavTabInfo();
        mNavTabInfo.tabDataKey = ITEM_TAB_DRAFT_ONE;
        mNavTabInfo.tabName = "作品";
        mNavTabInfo.select = mTagIndex == 0 ? true : false;

        NavTabInfo mNavTabInfo2 = new NavTabInfo();
        mNavTabInfo2.select = mTagIndex == 1 ? true : false;
        mNavTabInfo2.tabDataKey = ITEM_TAB_DRAFT_TWO;
        mNavTabInfo2.tabName = "草稿";


        NavTabInfo mNavTabInfo3 = new NavTabInfo();
        mNavTabInfo3.select = mTagIndex == 2 ? true : false;
        mNavTabInfo3.tabDataKey = ITEM_TAB_DRAFT_THREE;
        mNavTabInfo3.tabName = "上传";

        response.tabList.add(mNavTabInfo);
        response.tabList.add(mNavTabInfo2);
        response.tabList.add(mNavTabInfo3);


        initNavTabData(response);
    }

    /**
     * Falls back to mLastIndex when the flag is empty or not recognised, so a relaunch without a
     * flag keeps the tab already shown; on first launch that is 0.
     */
    private int tabFlagIndex() {

        int selectIndex = mLastIndex;
        if (!TextUtils.isEmpty(tabIndexFlag)) {
            if (TAB_ONLINE.equals(tabIndexFlag)) {
                selectIndex = 0;
            } else if (TAB_LOCAL.equals(tabIndexFlag)) {
                selectIndex = 1;
            } else if (TAB_UPLOAD.equals(tabIndexFlag)) {
                selectIndex = 2;
            }
        }

        return selectIndex;
    }

    /**
     * 收到事件后切换到上传Tab
     */
    @Subscribe
    public void goUplodTab(RedirectBase mRedirectBase) {
        // Any RedirectBase posted on the default bus moves both the tab bar and the pager to the
        // upload tab at position 2.
        mLastIndex = 2;
        switchNavTab(mLastIndex);
    }

    /**
     * 初始化 NavTab
     */
    private void initNavTabData(OperatePageNavResponse operatePageNavResponse) {
        if (operatePageNavResponse == null) {
            return;
        }

        mNavTabModelList.clear();

        SectionedItemList dataBuilder = simpleAdapter.getDataBuilder();
        dataBuilder.clearContent();

        // The first entry with select set becomes mLastIndex and is the only model created as
        // selected; any later flagged entries are created unselected.
        boolean navTabHasSelect = false;
        for (int i = 0; i < operatePageNavResponse.tabList.size(); i++) {
            NavTabInfo navTabInfo = operatePageNavResponse.tabList.get(i);
            if (navTabInfo != null) {
                // 只选中第一个被标记为选中的Tab
                if (!navTabHasSelect && navTabInfo.select) {
                    navTabHasSelect = true;
                    mLastIndex = i;
                    mNavTabModelList.add(new NavTabFavoriteModel(navTabInfo, true));
                } else {
                    mNavTabModelList.add(new NavTabFavoriteModel(navTabInfo, false));
                }
            }
        }

        switchNavTab(mLastIndex);

        dataBuilder.appendContentModels(mNavTabModelList);
        simpleAdapter.notifyDataSetChanged();

        // Pages are built only after the tab models are in the adapter, because
        // initOperationPageListData reads them back from there.
        initOperationPageListData();
    }

    /**
     * 加载多个Fragment
     */
    private void initOperationPageListData() {
        // Adds one fragment class per tab item in adapter order, chosen by tab data key; an item
        // whose key is empty or unknown adds no class.
        mFragmentClassList.clear();
        List<SimpleItem> mItems = simpleAdapter.getDataBuilder().getContentItems();
        for (int j = 0; j < mItems.size(); j++) {
            Object mData = mItems.get(j).getModel();
            if (mData != null && mData instanceof NavTabFavoriteModel) {
                Object mOginData = ((NavTabFavoriteModel) mData).mOriginData;
                if (mOginData != null) {
                    String tabDataKey = ((NavTabInfo) mOginData).tabDataKey;
                    if (!TextUtils.isEmpty(tabDataKey)) {

                        if (ITEM_TAB_DRAFT_ONE.equals(tabDataKey)) { // 作品
                            mFragmentClassList.add(DraftNetFragment.class);
                        } else if (ITEM_TAB_DRAFT_TWO.equals(tabDataKey)) { // 草稿 本地
                            mFragmentClassList.add(DraftDbFragment.class);
                        } else if (ITEM_TAB_DRAFT_THREE.equals(tabDataKey)) { // 上传
                            mFragmentClassList.add(DraftUploadFragment.class);
                        }

                    }
                }
            }
        }

        // Each page gets its tab's NavTabInfo wrapped in a bundle bean, plus a type string that is
        // empty without a failed-transfer id; otherwise transfailedId abc gives
        // transfailed_id=abc.
        List<Bundle> argsList = new ArrayList<>();
        // 为Fragment设置传递数据
        for (int j = 0; j < mItems.size(); j++) {
            SimpleModel mData = (NavTabFavoriteModel) mItems.get(j).getModel();
            Bundle mBundle = new Bundle();
            mBundle.putSerializable("key_operation_page_fragment_bundle_bean",
                    new OperationPageFragmentBundleBean((NavTabInfo) (mData.mOriginData)));
            mBundle.putString("key_operation_page_fragment_type", TextUtils.isEmpty(transfailedId) ? "" : "transfailed_id=" + transfailedId);
            argsList.add(mBundle);
        }

        // The offscreen limit, start page and listener are set once the adapter exists; isDbShow
        // then sets the edit button for the starting tab.
        pagerAdapter = new SimplePagerAdapter(this, mFragmentClassList);
        pagerAdapter.setArgs(argsList);
        operation_view_pager.setAdapter(pagerAdapter);
        operation_view_pager.setOffscreenPageLimit(OFF_SCREEN_PAGE_LIMIT);
        operation_view_pager.setCurrentItem(mLastIndex);
        operation_view_pager.setOnPageChangeListener(DraftsActivity.this);
        isDbShow(mLastIndex);

        // Registers this activity as the drafts page's callback for selection counts, emptiness
        // and edit state.
        for (int i = 0; i < mItems.size(); i++) {
            Fragment mCurrentFragment = pagerAdapter.getItem(i);
            if (mCurrentFragment instanceof DraftDbFragment) {
                DraftDbFragment mDraftDbFragment = (DraftDbFragment) mCurrentFragment;
                mDraftDbFragment.setIBottomViewListener(this);
            }
        }


    }

    /**
     * 切换 NavTab
     *
     * @param targetIndex 目标Position
     */
    private void switchNavTab(int targetIndex) {
        // Ignores targets past the end of either the adapter items or mNavTabModelList.
        if (targetIndex >= simpleAdapter.getDataBuilder().getContentItems().size() || targetIndex >= mNavTabModelList.size()) {
            return;
        }
        // 根据位置切换选中状态
        for (SimpleItem item : simpleAdapter.getDataBuilder().getContentItems()) { // 遍历数据模型更改每个模型的选中状态
            ((NavTabFavoriteModel) item.getModel()).isSelected = false;
        }

        ((NavTabFavoriteModel) simpleAdapter.getDataBuilder().getContentItems().get(targetIndex).getModel()).isSelected = true;
        simpleAdapter.notifyDataSetChanged(); // 批量刷新每个Tab的选中状态

        // Updated before the pager call below, so a page listener triggered by that call finds the
        // index already current.
        mLastIndex = targetIndex;

        RecyclerHelper.scrollToPosition(recyclerViewBar, mLastIndex, SCROLL_DURATION); // 滚动到目标item

        // 刷新ViewPager
        if (operation_view_pager.getCurrentItem() != targetIndex) {
            operation_view_pager.setCurrentItem(targetIndex, false);
        }

    }

    /* ------------------------------------- ViewPager Listener ------------------------------------ */

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        switchNavTab(operation_view_pager.getCurrentItem());
        goEditPage(false);
        isDbShow(position);
    }

    /**
     * 根据Tab类型及数据是否为空控制编辑按钮的显示
     *
     * @param index 是哪个tab
     */

    public void isDbShow(int index) {

        // The works and upload tabs hide the edit button; the drafts tab shows it only when its
        // fragment holds data.
        if (mNavTabModelList != null && mNavTabModelList.size() > 0) {

            NavTabFavoriteModel mNavTabFavoriteModel = mNavTabModelList.get(index);
            if (mNavTabFavoriteModel != null) {
                if (!TextUtils.isEmpty(((NavTabInfo) mNavTabFavoriteModel.mOriginData).tabDataKey)
                        && (ITEM_TAB_DRAFT_ONE.equals(((NavTabInfo) mNavTabFavoriteModel.mOriginData).tabDataKey)
                        || ITEM_TAB_DRAFT_THREE.equals(((NavTabInfo) mNavTabFavoriteModel.mOriginData).tabDataKey))
                ) { // 作品、上传Tab不显示编辑按钮
                    mEditView.setVisibility(View.GONE);
                } else {
                    if (pagerAdapter != null) {
                        Fragment mCurrentFragment = pagerAdapter.getItem(mLastIndex);
                        if (mCurrentFragment instanceof DraftDbFragment) {
                            DraftDbFragment mDraftDbFragment = (DraftDbFragment) mCurrentFragment;
                            if (mDraftDbFragment.getIsDataEmpty()) {
                                mEditView.setVisibility(View.GONE);
                            } else {
                                mEditView.setVisibility(View.VISIBLE);
                            }

                        }
                    }

                }
            }

        }


    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so the bus stops delivering events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
