/*
 * A ConstraintLayout screen that lists districts for the user to choose from; it inflates its
 * layout, wires a RefreshManager to a RecyclerView, and requests the district channel list as soon
 * as it is constructed. The manager's DataParser builds a DistrictChannelListRequest from adCode
 * and passes the response to doParseDistrictChannelList. On success, that method posts setData,
 * which builds current, activated and not-activated region models and hands them to the manager's
 * list. The init order matters: the views must be found and the manager built before requestData
 * runs, because requestData dereferences refreshManager with !!.
 */
package com.tencent.videolite.android.business.framework.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.icc.IccLogger
import app.icc.IccProvider
import com.pelvania.yangshipin.app.androidp.framework.R
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener
import com.tencent.qqlive.module.videoreport.collect.EventCollector
import com.tencent.videolite.android.basiccomponent.fragment.api.CommonActivityIcc
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView
import com.tencent.videolite.android.basiccomponent.ui.swipetoloadlayout.header.RefreshLinearHeader
import com.tencent.videolite.android.business.framework.model.location.ActivatedRegionsModel
import com.tencent.videolite.android.business.framework.model.location.CurrentRegionModel
import com.tencent.videolite.android.business.framework.model.location.NotActivatedRegionsModel
import com.tencent.videolite.android.business.framework.ui.titlebar.BaseTitleBar
import com.tencent.videolite.android.business.framework.ui.titlebar.IconBackView
import com.tencent.videolite.android.business.framework.ui.titlebar.TitleView
import com.tencent.videolite.android.business.regions.RegionChoiceConfig
import com.tencent.videolite.android.business.regions.Regions
import app.http.task.ResponseData
import app.pagelist.state.DataParser
import com.tencent.videolite.android.component.refreshmanager.datarefresh.RefreshManager
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel
import com.tencent.videolite.android.datamodel.cctvjce.ChannelItem
import com.tencent.videolite.android.datamodel.cctvjce.DistrictChannelListRequest
import com.tencent.videolite.android.datamodel.cctvjce.DistrictChannelListResponse
import refresh.ui.api.ListRefreshHelper
import refresh.ui.api.RequestBuilder

class RegionsSelectionView @kotlin.jvm.JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Assigned in initViews along with the other lateinit views; reading them before init runs
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var emptyInclude: CommonEmptyView

    private lateinit var loadingInclude: RegionSelectionLoadingPlaceHolderView
    private lateinit var swipeTarget: RecyclerView
    private lateinit var swipeToLoadLayout: SwipeToLoadLayout
    /**
     * Built eagerly with vertical orientation, but attached to swipeTarget only in
     * initRefreshManager.
     */
    private val swipeTargetLLM: LinearLayoutManager =
        LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    private lateinit var titleBar: BaseTitleBar
    /**
     * Installed on the RefreshManager as its data parser: createHttp supplies the request payload
     * and doParseForNetWork turns the decoded response into rows.
     */
    private val httpUserInterceptor = object : DataParser() {
        override fun createHttp(requestBuilder: RequestBuilder?, type: Int) {
            val request = DistrictChannelListRequest()
            // adCode is read each time a request is built, so a code stored by the location
            // listener is sent by the next request.
            request.districtCode = adCode
            requestBuilder?.payload = request
        }

        override fun doParseForNetWork(
            retCode: Int,
            decodedObj: Any?,
            list: MutableList<Any?>?,
            result: DataParser.ParseResult,
            requestBuilder: RequestBuilder?,
            type: Int
        ): Boolean {
            return doParseDistrictChannelList(retCode, result, decodedObj)
        }

        override fun processSuccess(
            helper: ListRefreshHelper<*>?,
            listDatas: List<*>?,
            listTempDatas: List<*>?,
            type: Int
        ): Boolean {
            // Leaves listDatas untouched; the rows reach the list through setData instead.
            return true
        }
    }

    private var refreshManager: RefreshManager? = null
    /**
     * Holds the district code sent with each request; the location callback overwrites it, falling
     * back to an empty string when the location or its cityCode is null.
     */
    private var adCode = ""

    /**
     * Shared state: addCurrentRegionModel writes it and addActivatedRegionsModel reads it, so
     * setData must add the current region first. It keeps its old value when a response has no
     * usable current district.
     */
    private var isCurrentRegionModeSelected = false
    private val locationListener =
        object : TencentLocationListener {
            override fun onLocationChanged(
                location: TencentLocation?,
                code: Int, reason: String?
            ) {
                // Both error reasons are only logged; adCode is still updated and a new request is
                // made whatever the reason.
                if ("ERROR_NETWORK" == reason) {
                    IccLogger.logInfo(TAG, "ERROR_NETWORK")
                }
                if ("ERROR_SERVER_NOT_LOCATION" == reason) {
                    IccLogger.logInfo(TAG, "ERROR_SERVER_NOT_LOCATION 未获取到定位")
                }
                adCode = location?.cityCode?:""
                requestData()
            }

            override fun onStatusUpdate(
                name: String?,
                status: Int,
                desc: String?
            ) {
                IccLogger.logVerbose(TAG, "onStatusUpdate 接收GPS、WiFi、Cell状态码 $name $status $desc")
            }
        }

    private fun addActivatedRegionsModel(
        districtList: ArrayList<ChannelItem>, models: MutableList<SimpleModel<*>>
    ) {
        val activatedRegionsModel = ActivatedRegionsModel(districtList)
        // The flag is copied into the model when the model is built, so later changes to the field
        // do not reach this model.
        activatedRegionsModel.isCurrentRegionModeSelected = (isCurrentRegionModeSelected)
        models.add(activatedRegionsModel)
    }

    private fun addCurrentRegionModel(
        currentDistrict: ChannelItem?, models: MutableList<SimpleModel<*>>
    ) {
        // A null current district or one with an empty code adds no row and leaves
        // isCurrentRegionModeSelected unchanged.
        if (currentDistrict != null && !currentDistrict.districtCode.isNullOrEmpty()) {
            isCurrentRegionModeSelected = Regions.isCurrentRegion(currentDistrict.districtCode)
            val currentRegionModel = CurrentRegionModel(currentDistrict)
            currentRegionModel.isSelected = (isCurrentRegionModeSelected)
            models.add(currentRegionModel)
        }
    }

    private fun addNotActivatedRegionsModel(
        notActivatedDistrictList: ArrayList<ChannelItem>, models: MutableList<SimpleModel<*>>
    ) {
        // The row appears only when the config flag allows it and the list has at least one entry.
        if (RegionChoiceConfig.notActivatedRegionValid && notActivatedDistrictList.isNotEmpty()) {
            models.add(NotActivatedRegionsModel(notActivatedDistrictList))
        }
    }

    private fun doParseDistrictChannelList(
        retcode: Int, parseResult: DataParser.ParseResult, obj: Any?
    ): Boolean {
        // Failures are checked at two levels: first the transport retcode, then the response's own
        // errCode. Either one marks the parse unsuccessful and returns false.
        if (retcode != 0) {
            parseResult.success = false
            IccLogger.logInfo(TAG, "do parse for network error : $retcode")
            return false
        }
        // A zero retcode is taken to mean obj is an ResponseData holding a
        // DistrictChannelListResponse; the casts throw if obj is null or another type.
        val responseData = obj as ResponseData
        val districtChannelListResponse = responseData.result as DistrictChannelListResponse
        if (districtChannelListResponse.errCode != 0) {
            parseResult.success = false
            IccLogger.logInfo(
                TAG,
                "DistrictChannelListResponse error : " + districtChannelListResponse.errCode
            )
            return false
        }
        // Load-more is switched off before the rows are posted, since the whole list arrives in
        // one response.
        refreshManager?.setLoadMoreEnabled2(false)
        // post defers the UI update to the view's message queue, so parseResult is marked
        // successful before setData has run. saveRegions runs here and again inside setData, with
        // the same list.
        post {
            setData(
                districtChannelListResponse.currentDistrict,
                districtChannelListResponse.districtList,
                districtChannelListResponse.notActivatedDistrictList
            )
            Regions.saveUserIpRegion(
                districtChannelListResponse.currentDistrict?.districtName,
                districtChannelListResponse.currentDistrict?.districtCode
            )
            Regions.saveRegions(districtChannelListResponse.districtList)
        }
        parseResult.success = true
        return true
    }

    private fun initRefreshManager() {
        swipeTarget.layoutManager = swipeTargetLLM
        // A null animator means notifyDataSetChanged redraws rows without change animations.
        swipeTarget.itemAnimator = null
        swipeToLoadLayout.setRefreshEnabled(false)
        val refreshManager = RefreshManager()
        refreshManager.setRecyclerView(swipeTarget)
        refreshManager.setSwipeToLoadLayout(swipeToLoadLayout)
        refreshManager.setLoadingView(loadingInclude)
        refreshManager.setHeaderView(RefreshLinearHeader(getContext()))
        refreshManager.setLoadMoreEnabled(false)
        refreshManager.setEmptyView(emptyInclude)
        refreshManager.setRefreshEnabled(true)
        refreshManager.setShowEmpty(false)
        refreshManager.setAutoLoadMore(true)
        // The parser must be set before initComponents so the manager uses it for every request.
        refreshManager.setDataParser(httpUserInterceptor)
        refreshManager.initComponents(false)
        // The field is assigned only after full configuration; requestData depends on it being
        // non-null.
        this.refreshManager = refreshManager
    }

    private fun initTitleBar(context: Context) {
        titleBar.setTitleView(TitleView(context).setTitleText("选择地区"))
        titleBar.setBackView(
            IconBackView(context).setIcon(R.drawable.ic_new_common_back_black)
                .setOnBackClickListener {
                    // The back click first delegates to the activity, then reports the click to
                    // EventCollector.
                    onBack()
                    EventCollector.getInstance().onViewClicked(it)
                })
    }

    private fun initViews() {
        titleBar = findViewById(R.id.title_bar)
        swipeToLoadLayout = findViewById(R.id.swipe_to_load_layout)
        swipeTarget = findViewById(R.id.swipe_target)
        loadingInclude = findViewById(R.id.loading_include)
        emptyInclude = findViewById(R.id.empty_include)
    }

    private fun onBack() {
        // Looks up a CommonActivityIcc handler for this view; if none is found, the back click
        // does nothing.
        val commonActivityIcc = IccProvider.getInstance().findEvent<CommonActivityIcc?>(
            this, CommonActivityIcc::class.java
        )
        commonActivityIcc?.onBackPressed()
    }

    private fun requestData() {
        // Throws NullPointerException if called before initRefreshManager has stored the manager.
        refreshManager!!.requestWithMode(1003)
    }

    private fun setData(
        currentDistrict: ChannelItem?,
        districtList: ArrayList<ChannelItem>?,
        notActivatedDistrictList: ArrayList<ChannelItem>?
    ) {
        // May receive a null list when the response has no districts.
        Regions.saveRegions(districtList)
        val models = ArrayList<SimpleModel<*>>()
        addCurrentRegionModel(currentDistrict, models)
        // Absent lists are skipped, so a response with only a current district yields a single
        // row.
        if (null != districtList) {
            addActivatedRegionsModel(districtList, models)
        }
        if (null != notActivatedDistrictList) {
            addNotActivatedRegionsModel(notActivatedDistrictList, models)
        }
        // Models go into the manager's sectioned item list, and the adapter is then told to rebind
        // every row; nothing happens if the manager or adapter is null.
        val sectionedItemList = refreshManager?.sectionedItemList
        sectionedItemList?.appendContentModels(models)
        swipeTarget.adapter?.notifyDataSetChanged()
    }

    /**
     * The manager is built before requestData, which needs it; the title bar setup in between has
     * no bearing on that order.
     */
    private fun viewSettings() {
        initRefreshManager()
        val context: Context = getContext()
        initTitleBar(context)
        requestData()
    }

    companion object {
        const val TAG = "RegionsSelectionView"
        /**
         * Exposed as a plain static field so Java code can read the layout id directly.
         */
        @JvmField
        val LAYOUT_RES: Int = R.layout.location_selection_view
    }

    init {
        // attachToRoot is true, so the inflated children become direct children of this layout
        // before initViews looks them up by id.
        LayoutInflater.from(context).inflate(LAYOUT_RES, this, true)
        initViews()
        viewSettings()
    }
}
