/*
 * Shows a pager of DeepSightFragment pages, one per channel, under a shared header, mask and
 * background layer. onActivityCreated reads the arguments, then loads the channel list from the
 * network or from the cached KvConfig copy, and posts initData to the handler. initData rebuilds
 * the per-page class and argument lists and the adapter, then wires header callbacks only onto the
 * selected page. Those callbacks feed currentProgress and the background state back into the mask,
 * header and top-color updates. channelDataLoaded and feedDataLoaded must both be true before
 * updateMargin touches the current page.
 */
package com.tencent.videolite.android.ui.deepsight

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import com.pelvania.yangshipin.app.androidp.R
import com.tencent.qqlive.utils.AppUIUtils
import com.tencent.qqlive.utils.ColorUtils
import com.tencent.qqlive.utils.HandlerUtils
import com.tencent.videolite.android.basicapi.helper.UIHelper
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper
import com.tencent.videolite.android.business.framework.model.deepsight.DeepSightLoopItemIcc
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask
import com.tencent.videolite.android.component.simperadapter.pager.fragment.SimplePagerAdapter
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter
import com.tencent.videolite.android.data.model.LiveIndicatorModel
import com.tencent.videolite.android.datamodel.cctvjce.ChannelItem
import com.tencent.videolite.android.datamodel.cctvjce.ChannelListRequest
import com.tencent.videolite.android.datamodel.cctvjce.ChannelListResponse
import com.tencent.videolite.android.datamodel.model.ChannelItemListWrapper
import com.tencent.videolite.android.datamodel.model.FeedFragmentBundleBean
import com.tencent.videolite.android.ui.fragment.commonBg.BgTabEventIcc
import com.tencent.videolite.android.ui.fragment.commonBg.CommonBgFeedFragment
import com.tencent.videolite.android.ui.fragment.commonBg.CommonBgTabFragment
import com.tencent.videolite.android.ui.view.DeepSightTabHeaderView
import app.icc.binding.PayloadMarker
import app.http.task.BaseRequest
import app.http.task.RequestData
import app.http.task.ResponseData
import app.task.registry.HttpEngine
import app.net.util.NetworkUtil
import app.config.flags.KvConfig
import app.home.cache.FullScreenHelper
import app.player.callback.HeaderChangeListener
import app.feed.model.SimpleItem
import kotlin.math.abs
import kotlin.math.max

class DeepSightTabFragment :
    CommonBgTabFragment(),
    BgTabEventIcc,
    DeepSightLoopItemIcc {
    /**
     * Last header offset reported by the selected page; passed to updateMaskProgressColor and the
     * header's updateUIByProgress, and reset to 0 by updateCurrentProgress when the selected page
     * is far from mLastIndex.
     */
    private var currentProgress = 0F
    /**
     * Set only by onSelectedPageLoadFinishListener; together with channelDataLoaded it gates
     * updateMargin.
     */
    private var feedDataLoaded = false
    /**
     * Set after a channel-list success, an empty list or a failure, but not when the response
     * result is not a ChannelListResponse.
     */
    private var channelDataLoaded = false
    /**
     * Filled by parseBundle and copied into every page's arguments under "key_deep_sight_bundle".
     */
    private var dsBundle: DeepSightBundleBean? = null
    /**
     * Index of the channel flagged isSelect. It is reset to 0 in initData, and the last flagged
     * channel wins when several are flagged.
     */
    private var selectPosition = 0

    private lateinit var tabHeaderView: DeepSightTabHeaderView
    /**
     * Used both as the pager's offscreen limit and as the distance threshold for progress resets:
     * with selectPosition 5, index 1 is 4 pages away, which is more than 3, so it is reset.
     */
    private var OFF_SCREEN_PAGE_LIMIT = 3
    private var SCROLL_DURATION = 100
    override fun getLayoutId(): Int {
        return R.layout.fragment_deep_sight_tab
    }

    /**
     * Parallel to mFeedFragmentClassList: entry i holds the arguments for page i, and restData
     * clears both together.
     */
    private var bundles: MutableList<Bundle?> = mutableListOf()

    private var mFeedAdapter: SimplePagerAdapter? = null
    private var mChannelList: ArrayList<ChannelItem> = ArrayList()
    private var mIndicatorAdapter: SimpleAdapter? = null
    private var mIndicatorModelList: MutableList<LiveIndicatorModel> = mutableListOf()
    private var mFeedFragmentClassList: MutableList<Class<out Fragment?>?> = ArrayList()

    override fun findView() {
        super.findView()
        tabHeaderView = mRootView.findViewById(R.id.ds_tab_header_view)
    }

    override fun initView() {
        super.initView()
        // 54F is the same value as FADE_MASK_HEIGHT_DP.
        homeTabTopMaskView.setDefaultOneChannelHeight(54F)
        val defaultTopColor = resources.getColor(org.cybergarage.R.color.c2)
        updateDefaultTopColor(defaultTopColor)
        homeTabBottomBGView.setNeedSetPivotX(true)
    }

    /**
     * Does nothing while mIndicatorModelList is empty, and otherwise changes the top color only
     * when the current channel has no background.
     */
    fun updateDefaultTopColor(defaultBarColor: Int) {
        if (mIndicatorModelList.size == 0) return
        val needSetDefaultTopColor = !hasBackGround()
        if (needSetDefaultTopColor) {
            updateTopColor(defaultBarColor)
        }
    }

    fun updateDeepSightTopColor() {
    }

    override fun updateTopColor(color: Int) {
        tabHeaderView.updateTopColor(color)
    }

    /**
     * parseBundle runs first so dsBundle is set before initData copies it into page arguments;
     * initTabView runs synchronously, while initData arrives later through a posted runnable.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        parseBundle()
        loadDataFirstly()
        initTabView()
    }

    private fun initTabView() {
        updateTopSmallBg(View.VISIBLE)
        UIHelper.setViewVisibility(backgroundColorView, View.VISIBLE)
        homeTabTopMaskView.setFadeOffset(
            if (FullScreenHelper.getInstance().isTransparentStatusBar) {
                UIHelper.getStatusBarHeight(context)
            } else {
                0
            }
        )
        topSmallBg.updateOneChannelHeight()
        // A lambda is passed instead of a fragment so the header reads the page at mLastIndex each
        // time it calls, after the adapter or index has changed.
        tabHeaderView.setCurrentDeepSightFragmentFunc {
            return@setCurrentDeepSightFragmentFunc currentDeepSightFragment
        }
    }

    override fun updateTopBackground(index: Int, isSwitch: Boolean) {
         updateMargin()
         updateBackground(isSwitch)
    }

    /**
     * True only when the current page reports a loop view and the current channel has no
     * background of its own.
     */
    override fun needUpdateLoopViewBg(): Boolean {
        return (currentDeepSightFragment?.hasLoopView() == true) && !hasBackGround()
    }

    /**
     * Needs initAdapter to have run, because mFeedAdapter is dereferenced with !!. Falls back to
     * the parent's answer when the page is not a CommonBgFeedFragment or its anotherHasBgImage
     * result is null.
     */
    override fun anotherHasBgImg(): Boolean {
       return (mFeedAdapter!!.getItem(mLastIndex) as? CommonBgFeedFragment)?.anotherHasBgImage() ?: super.anotherHasBgImg()
    }

    /**
     * Zero or one channel counts as the single-channel layout, which sets the fade offset instead
     * of resetting it.
     */
    override fun oneChannelNeedIntercept(): Boolean {
        return mChannelList.size <= 1
    }

    /**
     * Without a network, only the cached list is used: if it is missing or empty, all views are
     * hidden and a short network-error toast is shown; otherwise initData is posted with scene 4.
     */
    private fun loadDataFirstly() {
        if (NetworkUtil.isNetworkReady()) {
            loadFromNet()
        } else {
            val channelItemListWrapper = KvConfig.moreTabDeepSightDefaultChannelItemList.get()
            val channelList = channelItemListWrapper?.channelList
            if (channelList.isNullOrEmpty()) {
                hideAllViews()
                ToastHelper.showShortToast(context, "网络错误，请检查您的网络")
            } else {
                HandlerUtils.post(Runnable { initData(channelItemListWrapper.channelList, 4) })
            }
        }
    }


    private val onSelectedPageLoadFinishListener: DeepSightFragment.OnLoadFinishListener =
        object : DeepSightFragment.OnLoadFinishListener {
            override fun onLoadFinish() {
                feedDataLoaded = true
            }
        }

    /**
     * The cache is rendered first so cached channels appear at once; a successful response with
     * channels then posts a second initData that replaces them.
     */
    private fun loadFromNet() {
        initDataFromCache()
        val request = ChannelListRequest()
        request.scene = SCENE
        HttpEngine.createRequest(JceHttpPostTask::class.java)
            .setTag(request)
            .setStatePending()
            .setCallback(channelListHttpListener).requestType
    }

    private val channelListHttpListener: BaseRequest.RequestCallback = object : BaseRequest.RequestCallback() {
        // A result that is not a ChannelListResponse returns before channelDataLoaded is set. An
        // empty list falls back to the cache, while a non-empty one is saved to KvConfig and then
        // posted to initData with result.temp as the scene.
        override fun onSuccess(type: Int, requestData: RequestData?, responseData: ResponseData?) {
            val result =
                responseData?.result as? ChannelListResponse ?: return
            val list = result.channelList
            if (list.isNullOrEmpty()) {
                initDataFromCache()
            } else {
                KvConfig.moreTabDeepSightDefaultChannelItemList.set(
                    ChannelItemListWrapper.createChannelItemListWrapper(
                        result.channelList
                    )
                )
                HandlerUtils.post(Runnable { initData(result.channelList, result.temp) })
            }
            channelDataLoaded = true
        }

        override fun onFailure(
            httpCode: Int,
            reqData: RequestData?,
            respData: ResponseData?,
            err: Throwable?
        ) {
            // Failure still marks the channel data as loaded, so updateMargin can run once the
            // feed data has also loaded.
            channelDataLoaded = true
            initDataFromCache()
        }
    }
    /**
     * Attached only to the selected page by setListener. Its callbacks record the loop position in
     * loopBgColor and choose between recoloring the mask for the page's loop view and restoring
     * the channel background.
     */
    private val onChangeHeaderListener: HeaderChangeListener = object : HeaderChangeListener {
            override fun onHeaderVisibilityChanged(index: Int, isShow: Boolean) {
            }

            // If the loop view drives the color, only the mask is recolored. If another page has a
            // background image, a visible bottom background gets showLoopColor(false); otherwise
            // the top background for mLastIndex is redrawn without switching.
            override fun onSelected(position: Int) {
                loopBgColor = position
                if (needUpdateLoopViewBg()) {
                    // 判断当前为信息流的loopview背景色
                    updateMaskColor(position)
                    return
                } else if (anotherHasBgImg()) {
                    if (UIHelper.isVisible(homeTabBottomBGView)) {
                         showLoopColor(false)
                         return
                     }
                     updateTopBackground(mLastIndex, false)
                 }
            }

            // Same branching as onSelected, but posted to the handler. In the loop-view case it
            // also uses defaultBarColor for the mask and starts loading a blurred bitmap from url.
            override fun onHeaderTextChanged(url: String, defaultBarColor:Int,position: Int) {
                HandlerUtils.post(Runnable {
                    loopBgColor = position
                    if (needUpdateLoopViewBg()) {
                        // 判断当前为信息流的loopview背景色
                        updateMaskColor(
                            defaultBarColor
                        )
                        //加载背景
                        bitmapBlurModel.loadBlurBitmap(url)
                        return@Runnable
                    } else if (anotherHasBgImg()) {
                        if (UIHelper.isVisible(this@DeepSightTabFragment.homeTabBottomBGView)) {
                            showLoopColor(false)
                            return@Runnable
                        }
                        updateTopBackground(mLastIndex, false)
                    }
                })
            }

            override fun onHeaderOffsetChanged(offset: Float, position: Int) {

                // The new offset and the previous currentProgress are both passed before the field
                // is overwritten, so this order must be kept.
                updateStatusBarByProgress(offset, currentProgress)
                currentProgress = offset
                updateProgressColor()
            }
        }


    /**
     * Runs from posted runnables, so it stops if the activity is gone or finishing or the root
     * view is null. The steps run in order: channels, visibility, reset, page data, adapter,
     * full-screen margins, selected-page listener, default mask, and the background for index 0.
     */
    private fun initData(list: ArrayList<ChannelItem>?, sceneTemp: Int) {
        val activity = activity
        if (activity == null || activity.isFinishing || mRootView == null) {
            return
        }
        selectPosition = 0
        initChannelList(list)
        // initChannelList keeps the previous list when given null or empty input, so this is empty
        // only if no channels were ever loaded.
        if (mChannelList.isEmpty()) {
            hideAllViews()
            return
        }
        updateViewsByChannels()
        restData()
        initFragmentData(sceneTemp)
        initAdapter()
        setFullScreenStyle()
        setListener(selectPosition)
        val defaultTopColor = resources.getColor(org.cybergarage.R.color.c2)
        updateMaskColor(defaultTopColor)
        updateTopBackground(0,true)
    }

    private fun updateViewsByChannels() {
        // Exactly one channel hides the indicator strip; zero cannot reach here, and two or more
        // show everything.
        if (mChannelList.size == 1) {
            hideChannelView()
        } else {
            showAllViews()
        }
    }

    private fun hideAllViews() {
        indicatorRecyclerView.visibility = View.GONE
        divider.visibility = View.GONE
        feedViewPager.visibility = View.GONE
        UIHelper.setViewVisibility(homeTabBottomBGView, View.GONE)
        UIHelper.setViewVisibility(homeTabBottomMaskView, View.GONE)
        UIHelper.setViewVisibility(homeTabTopMaskView, View.GONE)
        updateTopSmallBg(View.GONE)
        UIHelper.setViewVisibility(backgroundColorView, View.GONE)
    }

    /**
     * Single-channel layout: the indicator and divider are hidden, the rest is shown, and the fade
     * offset is set to the status-bar height only under a transparent status bar.
     */
    private fun hideChannelView() {
        UIHelper.setViewVisibility(indicatorRecyclerView, View.GONE)
        UIHelper.setViewVisibility(divider, View.GONE)
        UIHelper.setViewVisibility(feedViewPager, View.VISIBLE)
        UIHelper.setViewVisibility(homeTabBottomBGView, View.VISIBLE)
        UIHelper.setViewVisibility(homeTabBottomMaskView, View.VISIBLE)
        UIHelper.setViewVisibility(homeTabTopMaskView, View.VISIBLE)
        updateTopSmallBg(View.VISIBLE)
        UIHelper.setViewVisibility(backgroundColorView, View.VISIBLE)
        homeTabTopMaskView.setFadeOffset(
            if (FullScreenHelper.getInstance().isTransparentStatusBar) {
                UIHelper.getStatusBarHeight(context)
            } else {
                0
            }
        )
        topSmallBg.updateOneChannelHeight()
    }

    /**
     * A new adapter is built on every initData, so pages are recreated from the refreshed class
     * and argument lists.
     */
    private fun initAdapter() {
        mFeedAdapter = SimplePagerAdapter(this, mFeedFragmentClassList)
        mFeedAdapter!!.setArgs(bundles)
        feedViewPager.adapter = mFeedAdapter
        feedViewPager.offscreenPageLimit = OFF_SCREEN_PAGE_LIMIT
    }

    /**
     * Null or empty input returns early and leaves mChannelList unchanged; otherwise the list is
     * replaced item by item.
     */
    private fun initChannelList(list: ArrayList<ChannelItem>?) {
        if (list == null || list.size <= 0) {
            return
        }
        mChannelList.clear()
        for (item in list) {
            mChannelList.add(item)
        }
    }

    /**
     * mLastIndex returns to 0 and the presenter's per-channel map is cleared before
     * initFragmentData refills them, so no entries from an earlier load survive.
     */
    private fun restData() {
        mFeedFragmentClassList.clear()
        mIndicatorModelList.clear()
        bundles.clear()
        mLastIndex = 0
        presenter.clearMap()
    }

    /**
     * Adds one DeepSightFragment page per channel, with its FeedFragmentBundleBean and dsBundle,
     * and records each channel's background data in the presenter. The flagged channel sets both
     * selectPosition and mLastIndex; if none is flagged, both stay 0.
     */
    private fun initFragmentData(scene: Int) {
        val pageTitleConbinedBuilder = StringBuilder()
        for (i in mChannelList.indices) {
            val channel = mChannelList[i]
            if (channel.isSelect) {
                selectPosition = i
                mLastIndex = i
            }
            if (!TextUtils.isEmpty(channel.title)) {
                pageTitleConbinedBuilder.append(channel.title)
            }
            mFeedFragmentClassList.add(DeepSightFragment::class.java)
            val args = Bundle()
            args.putSerializable(
                "key_feed_bundle_bean",
                FeedFragmentBundleBean(channel)
            )
            args.putSerializable("key_deep_sight_bundle", dsBundle)
            bundles.add(args)
            presenter.saveHasBgColorAndImageChannel(i, channel)

        }
        // Keeps mCurrentChannelItem unchanged when the list is empty, so it is only set from a
        // valid index.
        if (selectPosition in mChannelList.indices) {
            mCurrentChannelItem = mChannelList[selectPosition]
        }
        mCurrentChannelItem?.let {
            updateSearchAndShare(it)
        }
    }

    private fun updateSearchAndShare(channel: ChannelItem) {
        tabHeaderView.setSearchIconVisible(channel.search)
        tabHeaderView.shareItem = channel.share
    }

    /**
     * A missing key or a value of another type leaves dsBundle null, and null is then stored in
     * each page's arguments.
     */
    private fun parseBundle() {
        val arguments = arguments
        dsBundle = arguments?.get("DeepSightBundleBean") as? DeepSightBundleBean
    }

    private fun setFullScreenStyle() {
        FullScreenHelper.getInstance()
            .setTransparentStatusBar(
                activity,
                1
            )
        updateFullScreenUI(UIHelper.getStatusBarHeight(context))
    }

    private fun updateFullScreenUI(statusBarHeight: Int) {
        // Example: a 60px status bar plus dip2px(24F)=72 at density 3 gives a pager top margin of
        // 132px; with 44dp (132px) the divider sits at 192px.
        val topHeight: Int = (max(statusBarHeight.toDouble(), 0.0) + AppUIUtils.dip2px(24F)).toInt()
        UIHelper.setMargins(feedViewPager, 0, topHeight, 0, 0)
        UIHelper.setMargins(
            divider,
            0,
            (max(statusBarHeight.toDouble(), 0.0) + AppUIUtils.dip2px(44F)).toInt(),
            0,
            0
        )
        // A single channel sets a fixed fade offset, while several channels reset it, mirroring
        // hideChannelView and showAllViews.
        if (homeTabTopMaskView != null) {
            if (oneChannelNeedIntercept()) {
                homeTabTopMaskView.setFadeOffset(statusBarHeight)
            } else {
                homeTabTopMaskView.resetFadeOffset(statusBarHeight)
            }
        }
        tabHeaderView.updateTopHeight(statusBarHeight)
    }

    /**
     * Null before the adapter exists or when the page at mLastIndex is not a DeepSightFragment.
     */
    private val currentDeepSightFragment: DeepSightFragment?
        get() = mFeedAdapter?.getItem(mLastIndex) as? DeepSightFragment

    /**
     * Only the page at position gets the header and load-finish listeners, so no other page
     * reports offsets or load completion to this fragment.
     */
    private fun setListener(position: Int) {
        if (mFeedAdapter == null) return
        if (mFeedAdapter?.count ?: 0 > position) {
            val feedFragment: Any? = mFeedAdapter?.getItem(position)
            if (feedFragment is DeepSightFragment) {
                feedFragment.setOnChangeHeaderListener(onChangeHeaderListener)
                feedFragment.onLoadFinishListener = onSelectedPageLoadFinishListener
                feedFragment.updateHomeTabBg()
            }
        }
    }

    /**
     * The cached wrapper is read now, but initData runs later on the handler, always with scene 4.
     */
    private fun initDataFromCache() {
        val channelItemListWrapper = KvConfig.moreTabDeepSightDefaultChannelItemList.get()
        HandlerUtils.post(Runnable {
            initData(
                channelItemListWrapper.channelList, 4
            )
        })
    }

    /**
     * Multi-channel layout: the indicator is shown but the divider stays hidden. The fade offset
     * is reset and the top background uses updateHeight, whereas hideChannelView sets the offset
     * and uses updateOneChannelHeight.
     */
    private fun showAllViews() {
        UIHelper.setViewVisibility(indicatorRecyclerView, View.VISIBLE)
        UIHelper.setViewVisibility(divider, View.GONE)
        UIHelper.setViewVisibility(feedViewPager, View.VISIBLE)
        UIHelper.setViewVisibility(homeTabBottomBGView, View.VISIBLE)
        UIHelper.setViewVisibility(homeTabBottomMaskView, View.VISIBLE)
        UIHelper.setViewVisibility(homeTabTopMaskView, View.VISIBLE)
        updateTopSmallBg(View.VISIBLE)
        UIHelper.setViewVisibility(backgroundColorView, View.VISIBLE)
        homeTabTopMaskView.resetFadeOffset(
            if (FullScreenHelper.getInstance().isTransparentStatusBar) {
                UIHelper.getStatusBarHeight(context)
            } else {
                0
            }
        )
        topSmallBg.updateHeight()
    }

    private fun updateBackground(isSwitch: Boolean) {
        // Channels with viewType 1, the value isWebChannelItem tests, only reset the loop-board
        // mask and skip the background switch and header update.
        if (mCurrentChannelItem.viewType == 1) {
            resetLoopBoardMask()
        } else {
            updateDeepSightBackground(isSwitch)
        }
    }

    private fun updateFeedTopColor(feedFragment: DeepSightFragment) {
    }

    /**
     * True when the selected page is more than OFF_SCREEN_PAGE_LIMIT pages from mLastIndex; for
     * example selectPosition 0 and mLastIndex 5 gives 5, so true.
     */
    private val isNeedRestUnCachedProgress: Boolean
        get() = abs((selectPosition - mLastIndex).toDouble()) > OFF_SCREEN_PAGE_LIMIT

    /**
     * Reads the progress stored in the selected indicator model, after clearing far-away models
     * first. A far jump from mLastIndex uses 0 instead; for example, moving from 5 to 0 yields 0f.
     */
    private fun updateCurrentProgress() {
        val indicatorItem: SimpleItem<*> =
            mIndicatorAdapter!!.dataBuilder.contentItems[selectPosition] ?: return
        val model: LiveIndicatorModel = indicatorItem.model as LiveIndicatorModel
        resetUnCacheProgress()
        currentProgress = if (isNeedRestUnCachedProgress) {
            0f
        } else {
            model.progress
        }
    }

    /**
     * Zeroes the stored progress of every indicator model more than OFF_SCREEN_PAGE_LIMIT from
     * selectPosition. A null item ends the whole loop, not just that index.
     */
    private fun resetUnCacheProgress() {
        if (mIndicatorAdapter == null) {
            return
        }
        val size = mIndicatorAdapter!!.itemCount
        if (size <= 0) {
            return
        }
        for (i in 0 until size) {
            if (abs((selectPosition - i).toDouble()) > OFF_SCREEN_PAGE_LIMIT) {
                val item: SimpleItem<*> =
                    mIndicatorAdapter!!.dataBuilder.contentItems[i] ?: return
                val model: LiveIndicatorModel = item.model as LiveIndicatorModel
                model.progress = 0f
            }
        }
    }

    /**
     * The header logo and title are refreshed after either branch.
     */
    private fun updateDeepSightBackground(isSwitch: Boolean) {
        if (hasBackGround()) {
            switchHasBackGroundChannel(isSwitch)
        } else {
            switchDefaultChannel(isSwitch)
        }
        updateTabHeaderView()
    }

    private fun updateTabHeaderView() {
        tabHeaderView.updateLogoIcon(mCurrentChannelItem.ulLogo, mCurrentChannelItem.ulLogoAction)
        val title: String = mCurrentChannelItem.title
        tabHeaderView.setDefaultTitle(title)
    }

    private fun isWebChannelItem(model: LiveIndicatorModel?): Boolean {
        if (model == null) {
            return false
        }
        // Assumes mOriginData holds a ChannelItem; the cast throws otherwise.
        val channelItem: ChannelItem = model.mOriginData as ChannelItem
        return channelItem.viewType == 1
    }

    override fun switchHasBackGroundChannel(isSwitch: Boolean) {
        super.switchHasBackGroundChannel(isSwitch)
        // Light mode is forced to 0 before the progress colors are reapplied, and the divider is
        // hidden on channels with a background.
        tabHeaderView.switchLightMode(0F)
        updateProgressColor()
        divider.visibility = View.GONE
    }

    /**
     * The current page refreshes its progress and loop item first; then the shared top, divider,
     * bottom-background and color layers are hidden so the page's own look shows.
     */
    private fun switchDefaultChannel(isSwitch: Boolean) {
        val feedFragment: Any? =
            mFeedAdapter?.getItem(mLastIndex)
        if (feedFragment is DeepSightFragment) {
            feedFragment.updateProgress()
            feedFragment.onLoopItemViewVisible()
            updateFeedTopColor(feedFragment)
        }
        updateProgressColor()
        updateTopSmallBg(View.GONE)
        UIHelper.setViewVisibility(divider, View.GONE)
        UIHelper.setViewVisibility(homeTabBottomBGView, View.GONE)
        UIHelper.setViewVisibility(backgroundColorView, View.GONE)
    }

    private fun updateMaskColor(color: Int) {
        // Transparent and ColorUtils.INVALID are ignored, so the masks keep their last color.
        if (color == Color.TRANSPARENT || color == ColorUtils.INVALID) return
        homeTabTopMaskView?.setMaskColor(color)
        homeTabBottomMaskView?.setMaskColor(color)
    }

    private fun updateProgressColor() {
        updateMaskProgressColor(currentProgress)
        tabHeaderView.updateUIByProgress(currentProgress)
    }

    /**
     * Fixed at 90 for this tab.
     */
    override val maxPercent: Int
        get() = 90

    /**
     * Only the ChannelsIcc service is advertised.
     */
    override fun getSupportedIccServices(): Set<Class<out PayloadMarker?>?> {
        return setOf(ChannelsIcc::class.java)
    }

    /**
     * Does nothing until both the channel list and the selected page's feed have loaded; then the
     * page at mLastIndex updates its own margin. updateTopBackground calls it before every
     * background update.
     */
    private fun updateMargin() {
        if (!channelDataLoaded) {
            return
        }
        if (!feedDataLoaded) {
            return
        }
        val feedFragment: Any =
            mFeedAdapter!!.getItem(mLastIndex)
        if (feedFragment is DeepSightFragment) {
            feedFragment.updateMargin(true)
        }
    }

    override fun isViewPageFragment(): Boolean {
        return true
    }

    /**
     * SCENE is the string sent in the channel request, while the cache paths pass the integer 4 to
     * initData.
     */
    companion object {
        const val SCENE = "4"
        const val HEADER_HEIGHT_DP = 48
        const val FADE_MASK_HEIGHT_DP = 54f
    }
}
