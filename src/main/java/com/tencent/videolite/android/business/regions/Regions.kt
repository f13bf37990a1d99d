/*
 * Holds the user's region state in one lazily loaded UserRegionInfo and writes it back to storage
 * after every change. Server-derived codes come in through savePresentRegion and saveUserIpRegion,
 * and the region channel list through saveRegions. User choices go through changeRegion, which
 * updates the district, persists it and then posts a ChannelRegionState on EventBus.
 * getDistrictCode picks which stored code to return by checking stored timestamps against
 * configured retention windows. The dialog helpers decide whether the region switch prompt should
 * appear, show it and record what it showed.
 */
package com.tencent.videolite.android.business.regions

import android.content.Context
import android.widget.TextView
import com.pelvania.yangshipin.app.androidp.framework.R
import app.fold.FoldTransitionGuard
import app.icc.IccLogger
import com.tencent.qqlive.utils.AppUIUtils
import app.config.flags.AppContextHolder
import com.tencent.videolite.android.basicapi.helper.UIHelper
import com.tencent.videolite.android.business.framework.dialog.CommonDialog
import app.dialog.ExtendedDialogInterface
import app.region.UserRegionInfo
import app.feed.model2.ChannelRegionState
import com.tencent.videolite.android.business.framework.ui.dialog.RegionSwitchDialogView
import app.ui.util.TimeUtils
import com.tencent.videolite.android.datamodel.cctvjce.ChannelItem
import com.tencent.videolite.android.datamodel.model.ChannelItemListWrapper
import com.tencent.videolite.android.location.Locations
import kotlin.jvm.JvmField
import org.greenrobot.eventbus.EventBus

object Regions {

    private const val TAG = "Regions"

    private const val ELE_SMALL_SIZE = 14f

    private const val ELE_NORMAL_TEXT_SIZE = 12f

    /**
     * Threshold in pixels, computed once from 360dp when the object is first initialized.
     */
    private val WIDTH_SMALL_SIZE = AppUIUtils.dip2px(360f)

    const val DEFAULT_REGION_CODE = "000000"
    const val DEFAULT_REGION_NAME = "全国"
    const val ROUTE_REGION_SELECTION = "zalnetia://pelvania.com/RegionSelectionActivity"

    /**
     * Set only by the dialog's show listener and never reset, so needShowRegionSwitchDialog
     * returns false for the rest of the process once the dialog has appeared.
     */
    private var hasRegionSwitchDialogShowed = false

    @JvmField
    var isRegionSwitchDialogShowing = false

    /**
     * District code to channel lookup, filled by saveRegions and read by changeToIpRegion; it is
     * never cleared here.
     */
    private val CODE_TO_REGIONS = HashMap<String, ChannelItem>()

    /**
     * 用户地域信息，修改后通过 saveUserRegionToKV 持久化
     */
    @JvmStatic
    val userRegion: UserRegionInfo by lazy { UserRegionInfo.HOLDER.value }

    /**
     * 当前区县 code 的来源
     */
    @JvmStatic
    var regionCodeCache: RegionCodeCache = RegionCodeCache.NONE
        /**
         * The setter is internal, and every assignment is logged.
         */
        internal set(value) {
            field = value
            IccLogger.logVerbose(TAG, "RegionCodeCache = $value")
        }

    @JvmStatic
    fun savePresentRegion(regionCode: String?) {
        // A null or empty code falls back to DEFAULT_REGION_CODE; createTime is the stamp that
        // getDistrictCode checks against the cache retention window.
        if (regionCode.isNullOrEmpty()) {
            userRegion.regionName = DEFAULT_REGION_CODE
        } else {
            userRegion.regionName = regionCode
        }
        userRegion.createTime = TimeUtils.getServerTimeMillis()
        IccLogger.logVerbose(
            TAG,
            "savePresentRegion: ${userRegion.regionName}"
        )
        saveUserRegionToKV()
    }

    @JvmStatic
    fun saveRegions(channelItems: List<ChannelItem>?) {
        channelItems?.forEach {
            // A later item with the same district code replaces the earlier one.
            CODE_TO_REGIONS[it.districtCode] = it
        }
    }

    @JvmStatic
    fun saveUserIpRegion(regionName: String?, regionCode: String?) {
        // The code falls back on null or empty, but the name falls back only on null, so an empty
        // name is stored as it is.
        if (regionCode.isNullOrEmpty()) {
            userRegion.areaCode = DEFAULT_REGION_CODE
        } else {
            userRegion.areaCode = regionCode
        }
        userRegion.areaName = regionName ?: DEFAULT_REGION_NAME
        IccLogger.logVerbose(
            TAG,
            "saveUserIpRegion: ${userRegion.areaCode}, name: ${userRegion.areaName}"
        )
        // expireTime records the last IP locate time.
        saveNewestLocateRegionTime()
    }

    /**
     * Each mutating method calls this right after it changes a field, so every change is persisted
     * immediately.
     */
    private fun saveUserRegionToKV() {
        UserRegionInfo.HOLDER.save(userRegion)
    }

    /**
     * syncTime is not touched here; only changeRegion with isFromUser renews the user-choice
     * window.
     */
    private fun updateSelectedRegion(channelItem: ChannelItem) {
        userRegion.districtName = channelItem.districtName
        userRegion.districtCode = channelItem.districtCode
        saveUserRegionToKV()
    }

    @JvmStatic
    fun showRegionSwitchDialog(
            context: Context?,
            l: ExtendedDialogInterface.DialogCallback? = null
    ) {
        // With no context the method returns before setting isRegionSwitchDialogShowing, so the
        // flag stays as it was.
        if (context == null) {
            IccLogger.logInfo(TAG, "showSwitchRegionDialog error : context is null")
            return
        }
        isRegionSwitchDialogShowing = true
        val builder = CommonDialog.Builder(context)
        val customView = createRegionSwitchDialogView()
        // When the dialog shows, it stamps lastUpdateTime and records the current district and IP
        // area pair, so isRegionSwitchContentDifferent returns false until either code changes.
        val dialog = builder.setPriority(6)
                .setCustomView(customView)
                .setCancelableFlag(true)
                .setOnShowListener {
                    hasRegionSwitchDialogShowed = true
                    saveNewestShowRegionSwitchDialogTime()
                    savaNewestRegionSwitchDialogContent(userRegion.districtCode, userRegion.areaCode)
                }
                .setOnDismissListener {
                    isRegionSwitchDialogShowing = false
                }
                .setOnViewPreparedListener(l)
                .show()

        // The click callback is attached after show() because it needs the dialog instance that
        // show() returns.
        customView.setClickCallback {
            dialog.dismiss()
        }
    }

    @JvmStatic
    fun adjustRegionCellByWidth(context: Context?, textView: TextView?) {
        if (context == null) {
            return
        }
        // Windows at least 360dp wide get 14sp, and narrower ones get 12sp; for example, 1080px at
        // density 3 equals the threshold and gets 14sp.
        val size = if (FoldTransitionGuard.getWindowWidth(context) >= WIDTH_SMALL_SIZE) {
            ELE_SMALL_SIZE
        } else {
            ELE_NORMAL_TEXT_SIZE
        }
        textView?.textSize = size
    }

    @JvmStatic
    fun changeRegion(
            channelItem: ChannelItem,
            isFromUser: Boolean = true,
            scene: ChangeRegionScene = ChangeRegionScene.REGION_SELECT_PAGE
    ) {
        // An empty id is filled with the shared region channel id before the item is stored or
        // posted.
        if (channelItem.id.isNullOrEmpty()) {
            channelItem.id = ChannelItemListWrapper.regionChannelId
        }
        // Only user-driven changes stamp syncTime, which is what keeps getDistrictCode returning
        // the chosen district.
        if (isFromUser) {
            saveNewestUserChoiceRegionTime()
        }
        updateSelectedRegion(channelItem)
        logChangeRegionInfo(isFromUser, channelItem, scene)
        // The event is posted after persisting, so subscribers see the updated userRegion.
        EventBus.getDefault()
                .post(ChannelRegionState(channelItem, isFromUser, scene))
    }

    @JvmStatic
    fun changeToIpRegion(): Boolean {
        // Returns false when the IP area code has no channel from saveRegions, for example before
        // the list has been saved. Because isFromUser defaults to true, a successful switch also
        // stamps syncTime.
        val item = CODE_TO_REGIONS[userRegion.areaCode] ?: return false

        changeRegion(item, scene = ChangeRegionScene.REGION_SWITCH_DIALOG)
        return true
    }

    @JvmStatic
    fun createRegionSwitchDialogView(): RegionSwitchDialogView {
        // The view is inflated with the application context, not the context passed to
        // showRegionSwitchDialog.
        val appContext = AppContextHolder.getContext()
        val customView = RegionSwitchDialogView(appContext)
        val switchToView = customView.findViewById<TextView>(R.id.tv_switch_to)

        UIHelper.setRoundRectOutline(switchToView, 18f)
        UIHelper.setRoundRectOutline(customView, 18f)
        return customView
    }

    @JvmStatic
    fun getDistrictCode(): String {
        // The user choice is preferred over the IP code. For example, with
        // userChoiceRetentionTimeHours 24 at server time T, syncTime must lie in [T - 86,400,000,
        // T]; a stamp later than T is rejected too.
        logCloudRegionTimeConfigs()
        val currentTime = TimeUtils.getServerTimeMillis()
        // 检查用户选择的区县code是否仍在保留时间内
        val validEarlyUserChoiceRegionTime =
                currentTime - RegionRetentionTimeConfig.userChoiceRetentionTimeHours * 3600000L
        logUserChoiceRegionTimes(validEarlyUserChoiceRegionTime)
        if (validEarlyUserChoiceRegionTime <= userRegion.syncTime &&
            userRegion.syncTime <= currentTime
        ) {
            regionCodeCache = RegionCodeCache.USER_CHOICE
            return userRegion.districtCode
        }

        // 检查ip定位code是否仍在缓存时间内
        val validEarlyIpRegionTime =
                currentTime - RegionRetentionTimeConfig.cacheRetentionTimeHours * 3600000L
        // The fallback is the code saved by savePresentRegion, valid only while createTime is
        // inside the cache retention window.
        logPresentRegionTimes(validEarlyIpRegionTime)
        if (validEarlyIpRegionTime <= userRegion.createTime &&
            userRegion.createTime <= currentTime
        ) {
            regionCodeCache = RegionCodeCache.IP
            return userRegion.regionName
        }
        // With neither window valid, the method returns an empty string and the source is NONE.
        regionCodeCache = RegionCodeCache.NONE
        return ""
    }

    private fun getRegionSwitchDialogContent(
            regionKeepCode: String,
            regionToSwitch: String
    ): String {
        // For example, district "A" and area "B" give "A_B".
        return regionKeepCode + "_" + regionToSwitch
    }

    @JvmStatic
    fun isCurrentRegion(districtCode: String?): Boolean {
        if (districtCode == null) {
            return false
        }
        return districtCode == userRegion.districtCode
    }

    /**
     * 判断当前选择的区县与IP地区的组合是否与上次弹框记录的内容不同
     */
    private fun isRegionSwitchContentDifferent(): Boolean {
        // cityCode holds the content last recorded by savaNewestRegionSwitchDialogContent, not a
        // city.
        return getRegionSwitchDialogContent(userRegion.districtCode, userRegion.areaCode) != userRegion.cityCode
    }

    private fun logChangeRegionInfo(
            isFromUser: Boolean,
            channelItem: ChannelItem,
            scene: ChangeRegionScene
    ) {
        IccLogger.logVerbose(
            TAG,
            "isFromUser = $isFromUser changeRegion: ${channelItem.districtName}, code: ${channelItem.districtCode}" +
                    " scene: $scene"
        )
    }

    private fun logCloudRegionTimeConfigs() {
        IccLogger.logVerbose(
                TAG,
                "getDistrictCode: userChoiceRetentionTimeHours ${RegionRetentionTimeConfig.userChoiceRetentionTimeHours}" +
                        ", cacheRetentionTimeHours: ${RegionRetentionTimeConfig.cacheRetentionTimeHours}"
        )
    }

    private fun logPresentRegionTimes(validEarlyIpRegionTime: Long) {
        IccLogger.logVerbose(
            TAG,
            "intervalPresentRegionTime: $validEarlyIpRegionTime lastPresentRegionTime: ${userRegion.createTime}" +
                    "  delta = ${userRegion.createTime - validEarlyIpRegionTime}  code: ${userRegion.regionName}"
        )
    }

    private fun logUserChoiceRegionTimes(validEarlyUserChoiceRegionTime: Long) {
        IccLogger.logVerbose(
            TAG,
            "validEarlyUserChoiceRegionTime : $validEarlyUserChoiceRegionTime" +
                    "   lastUserChoiceRegionTime ${userRegion.syncTime}" +
                    "  delta = ${userRegion.syncTime - validEarlyUserChoiceRegionTime} code: ${userRegion.districtCode}"
        )
    }

    /**
     * 用户尚未选择过区县且有可用频道时，需要强制切换地域
     */
    @JvmStatic
    fun needForceChangeRegion(channelItem: ChannelItem?) =
            userRegion.districtCode.isEmpty() && channelItem != null

    /**
     * 记录本次切换地域弹框对应的内容：当前选择的区县code与IP地区code
     */
    @JvmStatic
    fun savaNewestRegionSwitchDialogContent(regionKeepCode: String, regionToSwitch: String) {
        // The joined pair is stored in cityCode and persisted.
        userRegion.cityCode = getRegionSwitchDialogContent(regionKeepCode, regionToSwitch)
        saveUserRegionToKV()
    }

    @JvmStatic
    fun saveNewestLocateRegionTime() {
        val currentTimeMillis = TimeUtils.getServerTimeMillis()
        userRegion.expireTime = currentTimeMillis
        saveUserRegionToKV()
    }

    /**
     * 保存最近一次权限授权窗口弹出时间
     */
    @JvmStatic
    fun saveNewestRequestPermissionDialogTime() {
        val currentTimeMillis = TimeUtils.getServerTimeMillis()
        userRegion.retryTime = currentTimeMillis
        saveUserRegionToKV()
    }

    /**
     * 保存上次切换地域窗口弹出时间
     */
    @JvmStatic
    fun saveNewestShowRegionSwitchDialogTime() {
        val currentTimeMillis = TimeUtils.getServerTimeMillis()
        userRegion.lastUpdateTime = currentTimeMillis
        saveUserRegionToKV()
    }

    @JvmStatic
    fun saveNewestUserChoiceRegionTime() {
        val currentTimeMillis = TimeUtils.getServerTimeMillis()
        userRegion.syncTime = currentTimeMillis
        saveUserRegionToKV()
    }

    val currentRegionTitle: String
        get() {
            // The title text depends only on whether location permission is currently granted.
            return if (Locations.hasLocationPermission) {
                RegionChoiceConfig.currentRegionAuthorized
            } else {
                RegionChoiceConfig.currentRegionUnauthorized
            }
        }

    val needShowRequestLocationPermissionDialog: Boolean
        get() {
            // The comparison is strict: with gpsPopupIntervalDays 7 this becomes true only after
            // more than 604,800,000 ms since retryTime.
            return TimeUtils.getServerTimeMillis() - userRegion.retryTime >
                    RegionPopupConfig.gpsPopupIntervalDays * 86400000L
        }

    /**
     * 地域切换提示弹框
     * 规则如下：在满足默认地域（全国）外，同时IP地区与切换的地区不一样，并且照配置间隔时间show一次。
     * 即使是同一IP下，如若用户切换了地区，那么下次IP地区与切换的地区仍然满足此条件，弹框展示。
     * 进程生命周期内只能弹一次。
     */
    fun needShowRegionSwitchDialog(): Boolean {
        // The once-per-process check runs first, before any logging or time checks.
        if (hasRegionSwitchDialogShowed) {
            return false
        }

        IccLogger.logVerbose(TAG, "needShowRegionSwitchDialog: ip = ${userRegion.areaCode} selected = ${userRegion.districtCode}")
        //NOTE 默认地区（全国），不显示
        if (userRegion.areaCode != DEFAULT_REGION_CODE &&
            //NOTE 当区域已被切换，不显示
            userRegion.areaCode != userRegion.districtCode
        ) {
            // A new district and area pair shows the dialog at once; otherwise, with
            // changeRegionPopupIntervalHours 48, more than 172,800,000 ms must have passed since
            // lastUpdateTime.
            if (isRegionSwitchContentDifferent()) {
                //切换地域内容不同，需要展示切换弹框
                return true
            }
            //判断时间间隔是否满足
            val currentTimeMillis = TimeUtils.getServerTimeMillis()
            return currentTimeMillis - userRegion.lastUpdateTime >
                    RegionPopupConfig.changeRegionPopupIntervalHours * 3600000L
        }
        return false
    }

}
