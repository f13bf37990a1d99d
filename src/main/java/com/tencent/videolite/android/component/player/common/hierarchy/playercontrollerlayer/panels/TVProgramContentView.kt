/*
 * Shows a panel of TV program tabs: a horizontal tab strip above a pager that holds one content
 * fragment per tab. setData stores the program key, channel and live time, then requests the tab
 * list over HTTP. A successful reply fills the strip and builds the pager; a failure shows a
 * no-network empty view whose refresh action sends the request again. Tab clicks, pager swipes and
 * the initial load all end in switchIndicator, which keeps the highlighted tab, the strip's scroll
 * position and the pager page in step through lastIndex. Every method first asks
 * PatchRedirectCenter for a redirector and, when one is returned, hands the call to it instead of
 * running its own body.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.panels

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.pelvania.yangshipin.app.androidp.framework.R
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter
import com.tencent.qqlive.utils.HandlerUtils
import com.tencent.videolite.android.basicapi.helper.RecyclerHelper
import com.tencent.videolite.android.basicapi.helper.UIHelper
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView
import com.tencent.videolite.android.basiccomponent.ui.SSViewPager
import com.tencent.videolite.android.business.framework.model.item.TvPopTopModel
import com.tencent.videolite.android.business.framework.ui.fragment.PlayerTVContentInfoFragment
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask
import com.tencent.videolite.android.component.log.LogTools
import com.tencent.videolite.android.component.mta.MTAReport
import app.task.registry.HttpEngine
import app.http.task.BaseRequest
import app.http.task.RequestData
import app.http.task.ResponseData
import com.tencent.videolite.android.component.player.utils.PlayerAnimUtils
import com.tencent.videolite.android.component.simperadapter.pager.fragment.SimplePagerAdapter
import app.feed.model.ItemViewTypes
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter
import app.feed.model.SectionedItemList
import app.feed.model.SimpleItem
import com.tencent.videolite.android.datamodel.cctvjce.NavTabInfo
import com.tencent.videolite.android.datamodel.cctvjce.OperatePageNavRequest
import com.tencent.videolite.android.datamodel.cctvjce.OperatePageNavResponse
import com.tencent.videolite.android.datamodel.model.OperationPageFragmentBundleBean
import app.feed.player.detail.ZalreZoApi
import app.config.flags.AppContextHolder
import n.z.h0.a.v2.report.ReportCenter
import com.tencent.videolite.android.reportapi.PageReportHelper
import n.z.h0.a.share.ScreenShotShareHelper
import app.ai.digest.markdown.PageIdProvider

/**
 * Inflates the tab strip, the pager and the empty view from one layout into this FrameLayout. It
 * also listens to its own pager, so a swipe reaches switchIndicator just as a tab click does.
 */
class TVProgramContentView @JvmOverloads constructor
    (context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
: FrameLayout(context, attrs, defStyleAttr), ViewPager.OnPageChangeListener {

    // Horizontal tab strip; switchIndicator scrolls it so the selected tab sits in the centre.
    private var tvPopRecyclerTop: RecyclerView? = null
    // Item list behind topSimple. initNavTabData replaces this reference with the adapter's own
    // builder before clearing it, so both always point at the same list afterwards.
    private var simpleDataBuilder: SectionedItemList? = null
    private var topSimple: SimpleAdapter? = null

    // True from the start of the hide animation until the animation ends or is cancelled. While it
    // is true, further hideWithAnimation calls return at once.
    private var isDismissing = false
    // When zero or more, initOperationPageListData sets the select flag only on the tab at this
    // index and clears it on every other tab.
    private var mOrderTopCurPosition = -1
    // Index of the highlighted tab. switchIndicator clears the select flag at this index before
    // moving it, so the value has to stay inside tvPopTopModels.
    private var lastIndex = 0
    // Tab models in response order, with null entries skipped. Their indices match strip positions
    // and pager pages.
    private val tvPopTopModels = ArrayList<TvPopTopModel>()
    // Added to a fragment's arguments only when it is non-empty.
    private var mSeeBackTimestamp: String? = null
    // Sent as the timestamp part of the request key and passed to every tab fragment.
    private var mTvLiveTime: String? = null

    // Required for loading: loadNavTabInfo does nothing while this is null or empty.
    private var pidKey: String? = null
    private var channelId: String? = null

    private var tvViewPager: SSViewPager? = null
    // One entry per tab, every entry being PlayerTVContentInfoFragment; rebuilt on each load.
    private val mFragmentClassList = ArrayList<Class<out Fragment?>?>()
    private var commonEmptyView: CommonEmptyView? = null

    // Invoked with a null dialog as soon as hideWithAnimation starts the slide-out.
    private var onDismissListener: DialogInterface.OnDismissListener? = null
    // Host activity used to build the pager adapter. If it is null, destroyed or finishing when
    // tabs arrive, the pager is left without an adapter. hideWithAnimation clears it.
    var activity: FragmentActivity? = null
        get() {
            val redirector = PatchRedirectCenter.getRedirector(7030, 3.toShort())
            if (redirector != null) {
                return redirector.redirect(3.toShort(), this) as FragmentActivity?
            }
            return field
        }
        set(activity) {
            val redirector = PatchRedirectCenter.getRedirector(7030, 4.toShort())
            if (redirector != null) {
                redirector.redirect(4.toShort(), this, activity)
                return
            }
            field = activity
        }
    // Setting this also stores it as the pager's tag, so the bridge travels with the pager view.
    // hideWithAnimation clears both the property and the tag.
    var bridge: Bridge? = null
        get() {
            val redirector = PatchRedirectCenter.getRedirector(7030, 5.toShort())
            if (redirector != null) {
                return redirector.redirect(5.toShort(), this) as Bridge?
            }
            return field
        }
        set(bridge) {
            val redirector = PatchRedirectCenter.getRedirector(7030, 6.toShort())
            if (redirector != null) {
                redirector.redirect(6.toShort(), this, bridge)
                return
            }
            field = bridge
            tvViewPager?.setTag(bridge)
        }

    // initView must run before initEvent, because initEvent uses topSimple, which initView
    // creates.
    init {
        val redirector = PatchRedirectCenter.getRedirector(7030, 1.toShort())
        if (redirector != null) {
            redirector.redirect(1.toShort(), this, context, attrs, defStyleAttr)
        } else {
            initView()
            initEvent()
        }
    }

    // Only stores the listener; it fires from hideWithAnimation.
    fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        val redirector = PatchRedirectCenter.getRedirector(7030, 7.toShort())
        if (redirector != null) {
            redirector.redirect(7.toShort(), this, listener)
            return
        }
        onDismissListener = listener
    }

    // Attaches the layout to this view. The strip gets a horizontal LinearLayoutManager and no
    // item animator, so the notifyItemChanged calls made on each selection change redraw items
    // without change animations.
    private fun initView() {
        val redirector = PatchRedirectCenter.getRedirector(7030, 9.toShort())
        if (redirector == null) {
        LayoutInflater.from(context).inflate(R.layout.player_module_tv_program_fragment, this, true)
            tvPopRecyclerTop = findViewById<View>(R.id.recycler_view) as RecyclerView
            tvPopRecyclerTop!!.setLayoutManager(LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false))
            tvPopRecyclerTop!!.setItemAnimator(null)
            tvViewPager = findViewById<View>(R.id.tab_view_pager) as SSViewPager?
            simpleDataBuilder = SectionedItemList()
            topSimple = SimpleAdapter(tvPopRecyclerTop, simpleDataBuilder)
            tvPopRecyclerTop!!.setAdapter(topSimple)
            commonEmptyView = findViewById<View>(R.id.empty_include) as CommonEmptyView?
            commonEmptyView?.setOnRefreshListener(CommonEmptyView.OnRefreshListener {
                val lambdaRedirector = PatchRedirectCenter.getRedirector(7030, 26.toShort())
                if (lambdaRedirector != null) {
                    lambdaRedirector.redirect(26.toShort(), this, it)
                } else {
                    loadNavTabInfo()
                }
            })
        } else {
            redirector.redirect(9.toShort(), this)
        }
    }

    // Handles taps on the strip: it reads the tapped tab's pid for reporting, then moves the
    // highlight to the tapped position.
    private fun initEvent() {
        val redirector = PatchRedirectCenter.getRedirector(7030, 11.toShort())
        if (redirector != null) {
            redirector.redirect(11.toShort(), this)
        } else {
            topSimple!!.setOnItemListener(object : SimpleAdapter.OnItemListener() {
            init {
                val initRedirector = PatchRedirectCenter.getRedirector(7028, 1.toShort())
                if (initRedirector != null) {
                    initRedirector.redirect(1.toShort(), this, this@TVProgramContentView)
                }
            }

            override fun onClick(vh: RecyclerView.ViewHolder, position: Int, subPosition: Int) {
                val redirector = PatchRedirectCenter.getRedirector(7028, 2.toShort())
                if (redirector != null) {
                    redirector.redirect(2.toShort(), this, vh, position, subPosition)
                    return
                }
                // Only tab-type items react; taps on other view types are ignored.
                if (vh.itemViewType == ItemViewTypes.TYPE_TV_POP_TOP) {
                // Stays empty when the tab has no data key or no key segment yields a value, and
                // in that case the report carries an empty item_id.
                var pid = ""
                    // The item view's tag holds its TvPopTopModel, whose original data is the
                    // NavTabInfo taken from the response.
                    val model = vh.itemView.tag as TvPopTopModel
                    val tabInfo = model.mOriginData as NavTabInfo
                    val tabDataKey = tabInfo.tabDataKey
                    if (!TextUtils.isEmpty(tabDataKey)) {
                        // Splits tabDataKey into "&" segments and takes the value after "=" from
                        // each segment that contains "pid". For "pid=123&timestamp=9" the pid is
                        // "123". If several segments match, the last one wins.
                        val split = tabDataKey.split("&".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                        for (s in split) {
                            if (s.contains("pid")) {
                                val pidStrs = s.split("=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                                if (pidStrs.size > 1) {
                                    pid = pidStrs[1]
                                }
                            }
                        }
                    }
                    // If the item has no view with this id, reportChangeDate gets null and sends
                    // nothing, but the highlight still moves.
                    val v = vh.itemView.findViewById<View>(R.id.item_root_view)
                    reportChangeDate(v, pid)
                    handleIndicatorClick(model, position)
                }
            }
        })
        }
    }

    // The model argument is not used; only the position decides which tab becomes selected.
    private fun handleIndicatorClick(model: TvPopTopModel, position: Int) {
        val redirector = PatchRedirectCenter.getRedirector(7030, 13.toShort())
        if (redirector != null) {
            redirector.redirect(13.toShort(), this, model, position)
        } else {
            switchIndicator(position, false)
        }
    }

    // Sends a "clck" event whose udf_kv map holds eid column_change_date, the tapped tab's pid as
    // item_id, and a cur_pg map. That map carries the previous page id under ref_pg, the page
    // depth as text and the current page id. Nothing is sent when v is null.
    private fun reportChangeDate(v: View?, pid: String) {
        val redirector = PatchRedirectCenter.getRedirector(7030, 12.toShort())
        if (redirector != null) {
            redirector.redirect(12.toShort(), this, v, pid)
        } else {
            if (v != null) {
                val mtaMap = HashMap<String, Any>()
                val udfKV = HashMap<String, Any>()
                udfKV["eid"] = "column_change_date"

                val curPg = HashMap<String, Any>()
                val refPg = HashMap<String, String>()
                val refPageId = ReportCenter.getPrePageId()
                refPg["pgid"] = refPageId
                curPg["ref_pg"] = refPg
                curPg["pg_stp"] = "" + ReportCenter.getPageDepth()
                curPg["pgid"] = "" + PageIdProvider.getCurrentPageId()
                udfKV["cur_pg"] = curPg
                udfKV["item_id"] = pid

                mtaMap["udf_kv"] = udfKV
                // Public parameters are added after udf_kv, so a public key with the same name
                // would replace it.
                val providerMap: Map<String, String> = PageReportHelper.getCallback().getAllPublicParams()
                mtaMap.putAll(providerMap)
                MTAReport.reportWithKeyValues("clck", mtaMap, "")
            }
        }
    }

    // Public entry point. Every call stores the three values and sends a new tab request, even
    // when the values are unchanged.
    fun setData(pidKey: String?, channelId: String?, tvLiveTime: String?) {
        val redirector = PatchRedirectCenter.getRedirector(7030, 8.toShort())
        if (redirector != null) {
            redirector.redirect(8.toShort(), this, pidKey, channelId, tvLiveTime)
        } else {
            this.pidKey = pidKey
            this.channelId = channelId
            mTvLiveTime = tvLiveTime
            loadNavTabInfo()
        }
    }

    // Requests the tab list for the stored pidKey, channel and live time. Results come back
    // through the callback below, and both outcomes post their view work through HandlerUtils.post
    // instead of touching views inside the callback.
    private fun loadNavTabInfo() {
        val redirector = PatchRedirectCenter.getRedirector(7030, 14.toShort())
        if (redirector != null) {
            redirector.redirect(14.toShort(), this)
            return
        }
        if (TextUtils.isEmpty(pidKey)) {
            return
        }
        val operatePageNavRequest = OperatePageNavRequest()
        // The same type string is also passed to every tab fragment as its fragment type.
        operatePageNavRequest.type = OPERATE_PAGE_NAV_REQUEST_TYPE
        // Builds the key as pid=<pidKey>&timestamp=<mTvLiveTime>&channel_id=<channelId>, for
        // example "pid=abc&timestamp=1700&channel_id=c1". A null time or channel is concatenated
        // as the text "null".
        operatePageNavRequest.dataKey = "pid=" + pidKey + "&timestamp=" + mTvLiveTime + "&channel_id=" + channelId
        HttpEngine.createRequest(JceHttpPostTask::class.java)
                .setTag(operatePageNavRequest)
                .setStatePending()
                .setCallback(object : BaseRequest.RequestCallback() {
                    init {
                        val initRedirector = PatchRedirectCenter.getRedirector(7029, 1.toShort())
                        if (initRedirector != null) {
                            initRedirector.redirect(1.toShort(), this, this@TVProgramContentView)
                        }
                    }

                    override fun onSuccess(taskId: Int, requestData: RequestData, responseData: ResponseData) {
                        val redirector = PatchRedirectCenter.getRedirector(7029, 2.toShort())
                        if (redirector != null) {
                            redirector.redirect(2.toShort(), this, taskId, requestData, responseData)
                            return
                        }
                        // Only a non-null response with errCode 0 updates the view. A null
                        // response or a non-zero code is only logged, so the panel keeps its
                        // current content and no empty view appears.
                        val response = responseData.result as OperatePageNavResponse?
                        if (response != null && response.errCode == 0) {
                            HandlerUtils.post {
                                val postRedirector = PatchRedirectCenter.getRedirector(7029, 4.toShort())
                                if (postRedirector != null) {
                                    postRedirector.redirect(4.toShort(), this@TVProgramContentView, response)
                                } else {
                                    UIHelper.setViewVisibility(commonEmptyView, View.GONE)
                                    initNavTabData(response)
                                }
                            }
                        } else {
                            LogTools.logInfo2(TAG, "OperatePageNavRequest errCode:" + response?.errCode)
                        }
                    }

                    override fun onFailure(taskId: Int, requestData: RequestData, responseData: ResponseData, throwable: Throwable) {
                        val redirector = PatchRedirectCenter.getRedirector(7029, 3.toShort())
                        if (redirector != null) {
                            redirector.redirect(3.toShort(), this, taskId, requestData, responseData, throwable)
                            return
                        }
                        // On failure the empty view is made visible and filled through showEmpty
                        // with mode 3.
                        throwable.printStackTrace()
                        HandlerUtils.post {
                            val postRedirector = PatchRedirectCenter.getRedirector(7029, 5.toShort())
                            if (postRedirector != null) {
                                postRedirector.redirect(5.toShort(), this@TVProgramContentView)
                            } else {
                                UIHelper.setViewVisibility(commonEmptyView, View.VISIBLE)
                                showEmpty(3)
                            }
                        }
                    }
                })
                .getRequestType()
    }

    // Always uses the no-network icon, title and tips, taken from the application context's
    // resources; mode is passed through to setText unchanged. Calling this before initView has
    // found the empty view would throw.
    private fun showEmpty(mode: Int) {
        val redirector = PatchRedirectCenter.getRedirector(7030, 10.toShort())
        if (redirector != null) {
            redirector.redirect(10.toShort(), this, mode)
        } else {
            commonEmptyView!!.setIcon(R.drawable.no_net_white)
            val title: String = AppContextHolder.getContext().resources.getString(R.string.no_net_title)
            val msg: String = AppContextHolder.getContext().resources.getString(R.string.no_net_tips)
            commonEmptyView!!.setText(title, msg, mode)
            commonEmptyView!!.show()
        }
    }

    /**
     * 初始化导航数据
     */
    private fun initNavTabData(response: OperatePageNavResponse?) {
        // Rebuilds the tabs from the response. lastIndex becomes the index of the first tab
        // flagged select; for flags [false, true, true] it becomes 1. If no tab is flagged,
        // lastIndex keeps the value it had before. The pager is then built, the strip is redrawn,
        // and the highlight and pager are moved to lastIndex.
        val redirector = PatchRedirectCenter.getRedirector(7030, 15.toShort())
        if (redirector != null) {
            redirector.redirect(15.toShort(), this, response)
        } else {
            (response ?: return)
            tvPopTopModels.clear()
            simpleDataBuilder = topSimple!!.getDataBuilder()
            simpleDataBuilder?.clearContent()

            var select = false
            var i = 0
            val size = response.tabList.size
            while (i < size) {
                val tabInfo = response.tabList[i]
                if (tabInfo != null) {
                    tvPopTopModels.add(TvPopTopModel(tabInfo))
                    if (!select && tabInfo.select) {
                        lastIndex = i
                        select = true
                    }
                }
                i++
            }
            simpleDataBuilder?.appendContentModels(tvPopTopModels)
            // Builds the pager from the items just appended, so it must run after
            // appendContentModels and before the highlight is moved.
            initOperationPageListData()
            topSimple!!.notifyDataSetChanged()
            switchIndicator(lastIndex, false)
            // Runs the same switchIndicator call a second time; because the pager is already on
            // that page, it causes no further page change.
            onPageSelected(lastIndex)
        }
    }

    // Makes one pager page per strip item. Each page's arguments carry the tab's NavTabInfo
    // wrapped in a bundle bean, the request type, the page position, the channel id and the live
    // time. The see-back timestamp is added only when it is non-empty.
    private fun initOperationPageListData() {
        val redirector = PatchRedirectCenter.getRedirector(7030, 16.toShort())
        if (redirector != null) {
            redirector.redirect(16.toShort(), this)
        } else {
            mFragmentClassList.clear()
            // 用简单适配器
            val contentItems = topSimple!!.getDataBuilder().getContentItems()
            // The content items must not be null here, or this line throws.
            for (i in contentItems!!.indices) {
                mFragmentClassList.add(PlayerTVContentInfoFragment::class.java)
            }
            val argsList = ArrayList<Bundle>()
            for (i in contentItems.indices) {
                val simpleItem = contentItems[i] as SimpleItem<*>
                val model = simpleItem.model as TvPopTopModel
                val bundle = Bundle()
                bundle.putSerializable("key_operation_page_fragment_bundle_bean", OperationPageFragmentBundleBean(model.mOriginData as NavTabInfo))
                bundle.putString("key_operation_page_fragment_type", OPERATE_PAGE_NAV_REQUEST_TYPE)
                bundle.putInt("key_operation_page_fragment_position", i)
                bundle.putString("key_channel_id", channelId)
                if (!TextUtils.isEmpty(mSeeBackTimestamp)) {
                    bundle.putString(SEE_BACK_TIMESTAMP, mSeeBackTimestamp)
                }
                bundle.putString(TV_LIVE_TIME, mTvLiveTime)
                argsList.add(bundle)
            }
            if (mOrderTopCurPosition >= 0) {
                for (i in contentItems.indices) {
                    val model = (contentItems[i] as SimpleItem<*>).model as TvPopTopModel
                    (model.mOriginData as NavTabInfo).select = mOrderTopCurPosition == i
                }
            }
            // When the activity is missing or shutting down, the argument list is dropped and the
            // pager keeps its old adapter, if it has one.
            val act = activity
            if (act == null || act.isDestroyed || act.isFinishing) {
                return
            }
            val adapter = SimplePagerAdapter(activity, mFragmentClassList)
            adapter.setArgs(argsList)
            tvViewPager!!.adapter = adapter
            // Keeps one page on each side of the current page alive.
            tvViewPager!!.offscreenPageLimit = 1
            // Opens on the selected tab before this view is registered as listener.
            tvViewPager!!.currentItem = lastIndex
            tvViewPager!!.setOnPageChangeListener(this)
        }
    }

    /**
     * 切换高亮的导航项并同步页面
     */
    private fun switchIndicator(p: Int, isFromBundle: Boolean) {
        // Moves the highlight from lastIndex to p. It clears and redraws the old tab, sets and
        // redraws the new one, records p, centres the strip on it, and moves the pager without
        // smooth scrolling only when the pager is on another page. Example: going from tab 2 to
        // tab 4 redraws items 2 and 4, sets lastIndex to 4 and jumps the pager to page 4. That
        // jump calls onPageSelected(4), which returns here, finds the pager already on page 4 and
        // stops. Only an empty list is checked, so p must be a valid index.
        val redirector = PatchRedirectCenter.getRedirector(7030, 17.toShort())
        if (redirector != null) {
            redirector.redirect(17.toShort(), this, p, isFromBundle)
        } else {
            if (tvPopTopModels.size == 0) {
                return
            }
            (tvPopTopModels[lastIndex].mOriginData as NavTabInfo).select = false
            topSimple!!.notifyItemChanged(lastIndex)
            (tvPopTopModels[p].mOriginData as NavTabInfo).select = true
            topSimple!!.notifyItemChanged(p)
            lastIndex = p
            if (lastIndex >= 0 && lastIndex < tvPopTopModels.size) {
                RecyclerHelper.scrollToCenter(tvPopRecyclerTop, lastIndex, 200)
                if (tvViewPager!!.currentItem != p) {
                    tvViewPager!!.setCurrentItem(p, false)
                }
            }
        }
    }

    // No work of its own beyond the redirect check.
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        val redirector = PatchRedirectCenter.getRedirector(7030, 20.toShort())
        if (redirector != null) {
            redirector.redirect(20.toShort(), this, position, positionOffset, positionOffsetPixels)
        }
    }

    // Reached by swipes and by programmatic page changes alike; either way it only moves the
    // highlight.
    override fun onPageSelected(position: Int) {
        val redirector = PatchRedirectCenter.getRedirector(7030, 21.toShort())
        if (redirector != null) {
            redirector.redirect(21.toShort(), this, position)
        } else {
            switchIndicator(position, false)
        }
    }

    // No work of its own beyond the redirect check.
    override fun onPageScrollStateChanged(state: Int) {
        val redirector = PatchRedirectCenter.getRedirector(7030, 22.toShort())
        if (redirector != null) {
            redirector.redirect(22.toShort(), this, state)
        }
    }

    // Starts the slide-out through PlayerAnimUtils.translateX. hidePanelFunc runs only when the
    // animation ends, not when it is cancelled. The dismiss listener call, the clearing of bridge,
    // pager tag and activity, and the page id change all happen right after the animation starts,
    // before it finishes.
    fun hideWithAnimation(hidePanelFunc: () -> Unit) {
        val redirector = PatchRedirectCenter.getRedirector(7030, 19.toShort())
        if (redirector != null) {
            redirector.redirect(19.toShort(), this, hidePanelFunc)
        } else {
            // Ignored while a hide animation is already running.
            if (isDismissing) {
                return
            }
            PlayerAnimUtils.translateX(this, object : AnimatorListenerAdapter() {
                init {
                    val initRedirector = PatchRedirectCenter.getRedirector(7027, 1.toShort())
                    if (initRedirector != null) {
                        initRedirector.redirect(1.toShort(), this, this@TVProgramContentView, hidePanelFunc)
                    }
                }

                override fun onAnimationStart(animation: Animator) {
                    val redirector = PatchRedirectCenter.getRedirector(7027, 2.toShort())
                    if (redirector != null) {
                        redirector.redirect(2.toShort(), this, animation)
                    } else {
                        isDismissing = true
                    }
                }

                override fun onAnimationEnd(animation: Animator) {
                    val redirector = PatchRedirectCenter.getRedirector(7027, 3.toShort())
                    if (redirector != null) {
                        redirector.redirect(3.toShort(), this, animation)
                    } else {
                        isDismissing = false
                        hidePanelFunc()
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                    val redirector = PatchRedirectCenter.getRedirector(7027, 4.toShort())
                    if (redirector != null) {
                        redirector.redirect(4.toShort(), this, animation)
                    } else {
                        isDismissing = false
                    }
                }
            }, ANIMATION_DURATION, false, false)
            // Listeners receive null, because no dialog is involved.
            onDismissListener?.onDismiss(null)
            bridge = null
            tvViewPager?.setTag(null)
            activity = null
            // Restores the page id built from the TV channel once the panel starts hiding.
            PageIdProvider.setCurrentPageId("page_tv_" + ScreenShotShareHelper.tvChannel)
        }
    }

        // Slides the panel in using the same translateX call as hideWithAnimation, except that its
        // first boolean argument is true. It then sets the current page id to this panel's page.
        // The caller's adapter receives the animation callbacks.
        fun showWithAnimation(adapter: AnimatorListenerAdapter) {
        val redirector = PatchRedirectCenter.getRedirector(7030, 18.toShort())
        if (redirector != null) {
            redirector.redirect(18.toShort(), this, adapter)
        } else {
            PlayerAnimUtils.translateX(this, adapter, ANIMATION_DURATION, true, false)
            PageIdProvider.setCurrentPageId("page_columnlist_fullscr")
        }
    }



    // Request type, bundle keys and the animation length that both show and hide pass to
    // translateX.
    companion object {
        private const val TAG = "TvProgramContentFragment"
        private const val OPERATE_PAGE_NAV_REQUEST_TYPE = "cctv_tv_tab_program"
        private const val SEE_BACK_TIMESTAMP = "seeback_timestamp"
        private const val TV_LIVE_TIME = "tv_live_time"
        private const val ANIMATION_DURATION = 300

        init {
            val redirector = PatchRedirectCenter.getRedirector(7026, 1.toShort())
            if (redirector != null) {
                redirector.redirect(1.toShort(), this)
            }
        }
    }

    // Link held through the bridge property. This view only stores it and tags the pager with it;
    // it calls none of its members.
    interface Bridge {
        fun hideTvProgram()
        val zalreZoApi: ZalreZoApi?
    }
}
