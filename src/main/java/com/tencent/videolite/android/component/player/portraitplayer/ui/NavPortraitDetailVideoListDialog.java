/*
 * Shows a bottom float panel with a horizontal strip of titles built from the CPCidData item list,
 * above a pager holding one NavPortraitContentFragment per item. Callers set the cid data, sid,
 * current video id and top view before show(). show() then builds the title models and the pager,
 * makes the top view clickable, notifies the callback with true and reports an impression. Taps on
 * a title and swipes of the pager both go through switchIndicator, which keeps the selected flags,
 * the title text, currentIndex and the pager page in step. Hiding removes the fragments, clears
 * the lists, reports a fold event, and finally notifies the callback with false and drops it.
 */
package com.tencent.videolite.android.component.player.portraitplayer.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelvania.yangshipin.app.androidp.framework.NavPortraitContentFragment;
import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.ui.NoScrollViewPager;
import com.tencent.videolite.android.business.framework.model.view.BaseFloatView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.business.videodetail.portrait.model.NavPortraitModel;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.component.simperadapter.pager.fragment.SimplePagerAdapter;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.datamodel.cctvjce.CPCidData;
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.feed.model.ItemViewTypes;
import app.feed.model.SectionedItemList;
import app.listener.BooleanCallback;
import app.impression.report.ImpressionHelper;
import app.account.AccountManager;
import n.z.h0.a.v2.report.ReportCenter;

public class NavPortraitDetailVideoListDialog extends BaseFloatView implements ViewPager.OnPageChangeListener {

    public static final String TAG = "PortraitDetailVideoListDialog";
    /**
     * The pager keeps this many pages on each side of the current one alive, so neighbouring
     * content fragments are not rebuilt on every swipe.
     */
    public static int OFF_SCREEN_PAGE_LIMIT = 2;
    public BooleanCallback listener;
    public View rootView;
    public CPCidData cpCidData;
    public FragmentActivity context;
    public List<NavPortraitModel> navPortraitModelList;
    public String sid;
    public String cid;
    public String currentPlayVid;
    public View topView;
    /**
     * Index of the selected nav item. createNav sets it from the sid and switchIndicator updates
     * it. It stays 0 when no item matches the sid, and it decides the first pager page and the
     * strip's scroll position.
     */
    public int currentIndex = 0;
    public TextView titleView;
    public RelativeLayout titleRootView;
    public ImageView closeView;
    /**
     * Holds one argument bundle per nav item, in the same order as navPortraitModelList, so bundle
     * i goes to the fragment at page i.
     */
    public List<Bundle> bundles = new ArrayList<>();
    public RecyclerView rcvNavPortraitTitle;
    public NoScrollViewPager navPortraitContentViewPager;
    public SimpleAdapter mAdapter;
    public View vTop;
    public LinearLayoutManager layoutManager;
    public SimplePagerAdapter navPortraitContentAdapter;
    public List<Class<? extends Fragment>> navPortraitContentFragmentClassList;
    /**
     * Comes from the constructor and is copied into every content fragment's arguments.
     */
    public int portraitDetailFragmentHashCode;


    /**
     * Rebuilds the model list on each call and returns an empty list when the data or its item
     * list is null or empty. For example, with item keys a, b, c and sid "b", item 1 starts
     * selected, currentIndex becomes 1 and the title comes from b. If several items match, each is
     * selected and currentIndex ends on the last one.
     */
    private List<NavPortraitModel> createNav() {
        navPortraitModelList = new ArrayList<>();
        if (cpCidData != null && cpCidData.itemList != null && cpCidData.itemList.size() > 0) {
            for (int i = 0; i < cpCidData.itemList.size(); i++) {
                NavPortraitModel navPortraitModel = new NavPortraitModel(cpCidData.itemList.get(i));
                // the item matching the current sid starts out selected
                if (!TextUtils.isEmpty(sid) && sid.equals(cpCidData.itemList.get(i).dataKey)) {
                    currentIndex = i;
                    navPortraitModel.setSelect(true);
                    setTitle(cpCidData.itemList.get(i).title);
                } else {
                    navPortraitModel.setSelect(false);
                }
                navPortraitModelList.add(navPortraitModel);
            }
        }
        return navPortraitModelList;
    }


    /**
     * Runs once from the constructor, before any data exists. It only binds views and click
     * handlers.
     */
    private void findView() {
        vTop = rootView.findViewById(R.id.v_top);
        titleRootView = rootView.findViewById(R.id.title_container);
        titleView = rootView.findViewById(R.id.title_tv);
        closeView = rootView.findViewById(R.id.title_close_iv);
        rcvNavPortraitTitle = rootView.findViewById(R.id.rcv_nav_portrait_title);
        navPortraitContentViewPager = rootView.findViewById(R.id.ssp_nav_portrait_detail);

        layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        rcvNavPortraitTitle.setLayoutManager(layoutManager);

        // Tapping the area above the panel or the close icon hides the panel without the fade-out
        // animation.
        vTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideAnimation(false);
            }
        });
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideAnimation(false);
            }
        });
    }

    /**
     * Runs on every show(), so the title strip and the pager are rebuilt from whatever cid data
     * and sid are set at that moment.
     */
    private void initData() {
        mAdapter = new SimpleAdapter(rcvNavPortraitTitle, new SectionedItemList().appendContentModels(createNav()));
        rcvNavPortraitTitle.setAdapter(mAdapter);
        mAdapter.setOnItemListener(new SimpleAdapter.OnItemListener() {
            @Override
            public void onClick(RecyclerView.ViewHolder vh, int section, int position) {
                onNavTitleItemClick(vh, section, position);
            }
        });
        initNavPortraitContentFragmentData();
    }

    /**
     * Needs navPortraitModelList, which createNav fills inside initData just before this runs.
     * Each page gets the same fragment class and is told apart only by its bundle.
     */
    private void initNavPortraitContentFragmentData() {
        if (navPortraitContentFragmentClassList == null) {
            navPortraitContentFragmentClassList = new ArrayList<>();
        } else {
            navPortraitContentFragmentClassList.clear();
        }
        for (int i = 0; i < navPortraitModelList.size(); i++) {
            navPortraitContentFragmentClassList.add(NavPortraitContentFragment.class);
        }
        // Replaces the list rather than refilling it, and the new list is the one handed to the
        // adapter's setArgs.
        bundles = new ArrayList<>();
        for (int i = 0; i < navPortraitModelList.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("portraitDetailFragmentHashCode", this.portraitDetailFragmentHashCode);
            bundle.putString("dataKey", navPortraitModelList.get(i).getNavItem().dataKey);
            bundle.putString("pageContext", navPortraitModelList.get(i).getNavItem().pageContext);
            bundles.add(bundle);
        }
        navPortraitContentAdapter = new SimplePagerAdapter(((FragmentActivity) context), navPortraitContentFragmentClassList);
        navPortraitContentAdapter.setArgs(bundles);

        if (navPortraitContentViewPager != null) {
            // With an empty item list the count is 0, so the cast and getItem are skipped.
            // Otherwise the selected fragment gets the playing video id before the adapter is
            // attached.
            if (navPortraitContentAdapter.getCount() > currentIndex) {
                ((NavPortraitContentFragment) navPortraitContentAdapter.getItem(currentIndex)).setCurrentPlayId(currentPlayVid);
            }
            navPortraitContentViewPager.setAdapter(navPortraitContentAdapter);
            navPortraitContentViewPager.setOffscreenPageLimit(OFF_SCREEN_PAGE_LIMIT);
            navPortraitContentViewPager.addOnPageChangeListener(this);
            // Opens on the selected page and scrolls the title strip so that this title sits 60dp
            // from its leading edge.
            navPortraitContentViewPager.setCurrentItem(currentIndex);
            layoutManager.scrollToPositionWithOffset(currentIndex, AppUIUtils.dip2px(60));
        }
    }


    /**
     * Ignores a tap on the item that is already selected or when the strip has no models. It
     * passes the section argument, not the position, to switchIndicator as the index.
     */
    private void onNavTitleItemClick(RecyclerView.ViewHolder viewHolder, final int section, final int position) {
        int type = viewHolder.getItemViewType();
        switch (type) {
            case ItemViewTypes.NAV_PORTRAIT_ITEM:
                NavPortraitModel model = (NavPortraitModel) viewHolder.itemView.getTag();
                if (mAdapter.getDataBuilder().getContentModels() == null || mAdapter.getDataBuilder().getContentModels().size() == 0 || model.isSelect()) {
                    return;
                }

                switchIndicator(section);
                break;
        }
    }

    /**
     * Parsed impression params go in first, so the explicit eid, owner_id and video_id entries
     * override any keys with the same name. The common params sit at the top level next to udf_kv,
     * and cur_pg nests the previous page id under ref_pg.
     */
    private void reportBoard(String eventId, String eid) {
        Map<String, Object> udfKv = new HashMap<>();
        if(cpCidData != null && cpCidData.impression != null && !TextUtils.isEmpty(cpCidData.impression.reportParams)) {
            udfKv.putAll(ImpressionHelper.parseReportParams(cpCidData.impression.reportParams));
        }
        udfKv.put("eid", eid);
        udfKv.put("owner_id", AccountManager.getInstance().getInnerId());
        udfKv.put("video_id", currentPlayVid);
        Map<String, Object> curPgMap = new HashMap<>();
        Map<String, Object> refPgMap = new HashMap<>();
        refPgMap.put("pgid", ReportCenter.getPrePageId());
        curPgMap.put("ref_pg", refPgMap);
        // The page depth is sent as a string.
        curPgMap.put("pg_stp", ReportCenter.getPageDepth() + "");
        curPgMap.put("pgid", ReportCenter.getCurPageId());
        udfKv.put("cur_pg", curPgMap);

        Map<String, Object> reportParams = new HashMap<>();
        reportParams.put("udf_kv", udfKv);
        reportParams.putAll(ReportCenter.getReportProvider().getCommonParams());
        MTAReport.reportWithKeyValues(eventId, reportParams, "");
    }

    /**
     * Non-empty text is bound in white. Otherwise the text is cleared. Either way the title
     * container is made visible, since 0 is View.VISIBLE.
     */
    private void setTitle(TextInfo titleText) {
        if (titleText != null && !TextUtils.isEmpty(titleText.text)) {
            titleView.setTextColor(getContext().getResources().getColor(R.color.white));
            ONAViewHelper.bindTextInfo(titleView, titleText);
        } else {
            titleView.setText("");
        }
        UIHelper.setViewVisibility(titleRootView, 0);
    }

    /**
     * Inflates the layout, sets the rounded background and the fade-in-from-bottom show animation,
     * and binds views. No data is loaded until show().
     */
    public NavPortraitDetailVideoListDialog(FragmentActivity context, ViewGroup parent, int hashcode, BooleanCallback listener) {
        super(context, parent);
        this.context = context;
        this.portraitDetailFragmentHashCode = hashcode;
        this.listener = listener;
        rootView = View.inflate(context, R.layout.dialog_nav_portrait_expend, null);
        rootView.setBackgroundResource(R.drawable.bg_corner12_1d1b28_circle);
        setContentView(rootView);
        setShowAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_in_from_bottom));
        findView();
    }

    /**
     * The normal hide path uses the fade-out animation.
     */
    @Override
    public void hide() {
        hideAnimation(true);
    }

    /**
     * Passing false clears any hide animation, which is what the top-area and close taps use.
     */
    public void hideAnimation(boolean hasAnim) {
        if (hasAnim) {
            setHideAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_out_from_top));
        } else {
            setHideAnimation(null);
        }

        // drop the content fragments that were attached for the pager
        if (context != null && context.getSupportFragmentManager() != null && navPortraitContentAdapter != null) {
            FragmentTransaction transaction = context.getSupportFragmentManager().beginTransaction();
            for (int i = 0; i < navPortraitContentAdapter.getCount(); i++) {
                Fragment fragment = navPortraitContentAdapter.getItem(i);
                if (transaction != null) {
                    transaction.remove(fragment);
                }
                // Calls onDestroy directly on each adapter fragment, in addition to removing it in
                // the transaction.
                fragment.onDestroy();
            }
            if (transaction != null) {
                // commitAllowingStateLoss lets the removal go through even after the activity has
                // saved its state, where a plain commit would throw.
                transaction.commitAllowingStateLoss();
            }
        }

        // After the list is cleared, switchIndicator rejects every position until the next show()
        // rebuilds it.
        if (navPortraitModelList != null) {
            navPortraitModelList.clear();
        }

        if (bundles != null) {
            bundles.clear();
        }

        if (navPortraitContentViewPager != null) {
            navPortraitContentViewPager.removeOnPageChangeListener(this);
        }
        if (topView != null) {
            topView.setClickable(false);
        }

        // The fold event is reported on both the animated and the plain hide path, before the base
        // hide runs.
        reportBoard("clck", "highlights_board_fold");

        super.hide();
    }

    /**
     * Notifies false and then drops the listener, so a later show() will not notify it again
     * unless callers supply a new callback object.
     */
    @Override
    public void doHide() {
        if (listener != null) {
            listener.onEnabledChanged(false);
            listener = null;
        }
        super.doHide();
    }

    @Override
    public void show() {
        // The base show runs before initData, so the panel appears first and its strip and pager
        // are then filled in.
        super.show();
        initData();

        if (topView != null) {
            topView.setClickable(true);
        }

        if (listener != null) {
            listener.onEnabledChanged(true);
        }

        reportBoard("imp", "highlights_board");
    }


    /**
     * Read only when show() calls initData, so the cid data must be set before show() to take
     * effect.
     */
    public void setCidData(CPCidData cpCidData) {
        this.cpCidData = cpCidData;
    }

    public void setTopView(View topView) {
        this.topView = topView;
    }

    /**
     * Compared with each item's dataKey to choose the item that starts selected.
     */
    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    /**
     * Handed to the selected content fragment and sent as video_id in reports.
     */
    public void setCurrentPlayVid(String vid) {
        this.currentPlayVid = vid;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    /**
     * A swipe goes through the same path as a title tap, so the strip and the title follow the
     * page.
     */
    @Override
    public void onPageSelected(int i) {
        switchIndicator(i);
    }

    /**
     * Out-of-range positions and a null list are ignored. For example, with 3 items and position
     * 2, items 0 and 1 are deselected, item 2 is selected and supplies the title, currentIndex
     * becomes 2, fragment 2 gets the video id and the pager jumps there without a smooth scroll.
     */
    private void switchIndicator(int position) {
        if (position < 0 || navPortraitModelList == null || position >= navPortraitModelList.size()) {
            return;
        }

        for (int i = 0; i < navPortraitModelList.size(); i++) {
            NavPortraitModel model = navPortraitModelList.get(i);
            if (i != position) {
                model.setSelect(false);
            } else {
                model.setSelect(true);
                setTitle(model.getNavItem().title);
            }
        }
        currentIndex = position;
        // The strip is redrawn so that the changed selected flags show up.
        mAdapter.notifyDataSetChanged();
        ((NavPortraitContentFragment) navPortraitContentAdapter.getItem(position)).setCurrentPlayId(currentPlayVid);
        navPortraitContentViewPager.setCurrentItem(position, false);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

}
