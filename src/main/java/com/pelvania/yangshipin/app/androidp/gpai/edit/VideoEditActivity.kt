/*
 * Lets the user preview a list of video files as one clip, pick a time range on a timeline slider,
 * and hand that range to a separate service for cutting. The intent data becomes TAV clips. The
 * clips are capped at the album strategy's maximum duration and shown through a GPaiPlayer and a
 * TAVTimelineRangeView. The OK button sends a cut message through a Messenger bound to
 * VideoProcessService, or queues it until the service connects. The ExportListener callbacks drive
 * the loading dialog and the isExporting flag, and then open the publish or preview page.
 */
package com.pelvania.yangshipin.app.androidp.gpai.edit

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Bitmap
import android.os.Bundle
import android.os.IBinder
import android.os.Message
import android.os.Messenger
import android.text.TextUtils
import android.view.View
import com.pelvania.yangshipin.app.androidp.gpai.R
import com.pelvania.yangshipin.app.androidp.gpai.album.view.TAVTimelineRangeView
import com.tencent.qqlive.utils.AppUIUtils
import com.tencent.qqlive.utils.HandlerUtils
import com.tencent.tav.asset.URLAsset
import com.tencent.tav.core.AssetExportSession
import com.tencent.tav.core.composition.VideoComposition
import com.tencent.tav.coremedia.CGSize
import com.tencent.tav.coremedia.CMTime
import com.tencent.tav.coremedia.CMTimeRange
import com.tencent.tav.player.IPlayer
import com.tencent.tavkit.component.TAVExporter
import com.tencent.tavkit.composition.TAVClip
import com.tencent.tavkit.composition.TAVComposition
import com.tencent.tavkit.composition.builder.TAVCompositionBuilder
import com.tencent.tavkit.composition.model.TAVVideoConfiguration
import com.tencent.tavkit.report.TAVReportUtils
import app.account.AccountManager
import com.tencent.videolite.android.basicapi.helper.UIHelper
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity
import com.tencent.videolite.android.business.framework.dialog.CommonDialog
import app.activity.util.AppLifecycleNotifier
import com.tencent.videolite.android.component.log.LogTools
import com.tencent.videolite.android.component.player.liveplayer.event.TargetPublishEvent
import app.album.strategy.DelegatingAlbumStrategy
import app.publish.gpai.VideoPublishLauncher
import app.snapshot.edit.SnapshotAssetUtils
import android.widget.ImageView
import android.widget.TextView
import com.tencent.videolite.android.component.publish.common.edit.widget.GPlayerLayout
import video.export.ClickReporter
import video.export.ClipCutter
import com.tencent.videolite.android.component.publish.common.edit.EditLoadingDialog
import com.tencent.videolite.android.component.publish.common.edit.VideoDefinition
import com.tencent.videolite.android.component.publish.common.edit.VideoEditBean
import video.export.ipc.ExportCallbackHandler
import com.tencent.videolite.android.component.publish.common.edit.ipc.VideoProcessService
import app.raldania.player.GPaiPlayer
import com.tencent.videolite.android.component.publish.common.edit.widget.VideoCutBean
import com.tencent.videolite.android.component.publish.common.event.FinishCurrentActivityEvent
import app.album.permission.MediaFileUtils
import app.album.permission.MediaPreviewLauncher
import app.route.SchemeRouter
import app.ui.util.DebounceClickListener
import com.tencent.videolite.android.util.FullScreens
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import kotlin.math.roundToInt

/**
 * Shared state: mServerMessenger is non-null only while the service is bound. isExporting keeps
 * the lifecycle callbacks from restarting the player during a cut. The view properties are lazy
 * and call findViewById, so setContentView must run before parseDataFromIntent touches the player
 * or the timeline.
 */
class VideoEditActivity : CommonActivity(), TAVExporter.ExportListener {

    /**
     * Lazy so the player is built on the container only after setContentView has inflated it.
     */
    private val mPlayer : GPaiPlayer by lazy {
        GPaiPlayer(mPlayerContainer)
    }
    private val mPubDataHelper : VideoPublishLauncher by lazy {
        PubDataHelperFactory()
    }
    private val mPlayerContainer by lazy { findViewById<GPlayerLayout>(R.id.mPlayerContainer) }
    private val mTopView by lazy { findViewById<View>(R.id.mTopView) }
    private val mTimeLineView by lazy { findViewById<TAVTimelineRangeView>(R.id.mTimeLineView) }
    private val mBtnEditCancle by lazy { findViewById<ImageView>(R.id.mBtnEditCancle) }
    private val mBtnEditOk by lazy { findViewById<ImageView>(R.id.mBtnEditOk) }
    private val mBtnPlay by lazy { findViewById<ImageView>(R.id.mBtnPlay) }
    private val mTvTime by lazy { findViewById<TextView>(R.id.mTvTime) }

    val TAG = "VideoEditActivity"

    /**
     * Null until parseDataFromIntent runs; a null or empty videoList finishes the activity.
     */
    private var mVideoEditBean : VideoEditBean? = null //初始传入字段
    /**
     * Set from a sticky TargetPublishEvent when EventBus registration delivers it.
     * goToNextActivity falls back to "PublishActivity" when it is still null.
     */
    var target: String? = null
    private var posterImage: Bitmap? = null

    /**
     * Clips after the maximum-duration cut; the preview composition and the timeline are built
     * from this list.
     */
    private var mOriginTavClipList : List<TAVClip> = arrayListOf() //上个页面过来的数据源
    /**
     * Canvas size computed from all input assets; buildCutVideoMsg truncates it to whole pixels
     * for the target size.
     */
    private lateinit var mRenderSize : CGSize //上个页面过来的尺寸
    /**
     * True from onExportStart until a cancel, error or completion callback; it blocks repeated
     * exports and the player restarts in onRestart and onResume.
     */
    private var isExporting = false

    //gp合成进程的进程间通信变量
    private val mPendingMsgList = mutableListOf<Int>() //待定的命令列表
    /**
     * Message codes requested before the service was bound; onServiceConnected replays them once
     * and clears the list.
     */
    private var mServerMessenger: Messenger? = null //服务器端的信使

    //loading弹窗
    private var mEditLoadingDialog: EditLoadingDialog? = null

    companion object {
        /**
         * The cut request and its abort share these codes with the service side; 10 starts a cut
         * and 11 aborts it.
         */
        private const val MSG_CUT_VIDEO_WHAT = 10
        private const val MSG_ABORT_CUT_VIDEO_WHAT = 11
        private const val VIDEO_EDIT_FLOW = "VIDEO_EDIT_FLOW"
        /**
         * Bundle key under which the VideoCutBean travels to the service.
         */
        private const val ORIGIN_DATA = "ORIGIN_DATA"

        /**
         * Exposed to other classes only through getMaxLimitVideoDefinition.
         */
        private val maxLimitVideoDefinition = VideoDefinition.Definition1080P

        fun getMaxLimitVideoDefinition(): VideoDefinition =  maxLimitVideoDefinition
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogTools.v(VIDEO_EDIT_FLOW, "enter  VideoEditActivity")
        setContentView(R.layout.activity_video_edit)

        // Must follow setContentView, because it builds the composition on the lazily found player
        // and timeline views.
        parseDataFromIntent()

        initViewAndSetListener()

        // Registering here delivers any sticky TargetPublishEvent straight away, so target is set
        // before an export can finish.
        EventBus.getDefault().register(this)

        //bind 跨进程service
        LogTools.v(VIDEO_EDIT_FLOW, "bind VideoProcessService")
        // BIND_AUTO_CREATE starts the service if needed. Until onServiceConnected runs, export
        // requests go into mPendingMsgList.
        bindService(Intent(this, VideoProcessService::class.java), mServiceConnection, BIND_AUTO_CREATE)

        FullScreens.setDarkFullScreenMode(this)
        // In full-screen mode the top bar's top padding becomes the status bar height plus 30dp,
        // so it sits below the status bar.
        if (FullScreens.isEnabled) {
            UIHelper.setPaddingIfChanged(
                mTopView,
                -100, UIHelper.getStatusBarHeight(
                    this) + AppUIUtils.dip2px(30F), -100,
                -100
            )
        }
    }

    override fun onDestroy() {
        posterImage?.recycle()
        // Unlinking the death recipient before unbinding keeps binderDied from rebinding the
        // service for a destroyed activity.
        mServerMessenger?.binder?.unlinkToDeath(mDeathRecipient, 0)
        mServerMessenger = null
        unbindService(mServiceConnection)
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onBackPressed() {
        // Back goes through the same confirmation dialog as the cancel button; only its positive
        // button finishes the activity.
        if(!mCancelDialog.isShowing) {
            mCancelDialog.show()
        }
    }

    override fun getPageId(): String {
        return "page_editvideo"
    }


    //构造裁剪消息
    private fun buildCutVideoMsg(): Message {
        // Carries the selected range as start and duration in microseconds, the render size as the
        // target size, and the original video paths rather than the cut clips. replyTo points at
        // mClientMessenger, so the service's replies reach the ExportCallbackHandler built on this
        // activity.
        return Message.obtain(null, MSG_CUT_VIDEO_WHAT).also { msg ->
            msg.data = Bundle().apply {
                putSerializable(ORIGIN_DATA, VideoCutBean().apply {
                    startTime = mTimeLineView.timeRange.startUs
                    duration = mTimeLineView.timeRange.durationUs
                    videoTargetHeight = mRenderSize.height.toInt()
                    videoTargetWidth = mRenderSize.width.toInt()
                    videoList = mVideoEditBean?.videoList
                })
            }
            msg.replyTo = mClientMessenger
        }
    }

    private fun displayPoster(){
        // Shows a frame of the first video at 1.0 as a still poster, because export releases the
        // player. A missing first path or a failed extraction leaves the container without a
        // poster.
        val videoPath = mVideoEditBean?.videoList?.get(0)?:return
        val posterPath: String = MediaFileUtils.extractFrame(videoPath, 1.0f) ?: return
        mPlayerContainer.setPoster(posterPath)
    }

    private fun ensureExecuteOnAppForeground(block: () -> Unit) {
        // The block runs now if the app is in the foreground. Otherwise a one-shot observer runs
        // it on the next foreground event, skips it if the activity is finishing, and unregisters
        // itself either way.
        if (AppLifecycleNotifier.getInstance().isForeground) {
            block()
        } else {
            AppLifecycleNotifier.getInstance().registerObserver(object :
                AppLifecycleNotifier.AppLifecycleObserver() {
                override fun onAppForeground(activity: Activity?) {
                    super.onAppForeground(activity)
                    if (!isFinishing) {
                        block()
                    }
                    AppLifecycleNotifier.getInstance().unregisterObserver(this)
                }
            })
        }
    }

    private fun export(){
        LogTools.v(VIDEO_EDIT_FLOW, "call export mServerMessenger = $mServerMessenger")
        // Bound: release the player to free it during the cut, show the poster, and send the
        // request. Unbound: only the code is queued, and onServiceConnected calls export again
        // later with the range the timeline holds then.
        if(mServerMessenger != null){
            mPlayer.release()
            displayPoster()
            LogTools.v(VIDEO_EDIT_FLOW, "exportVideo sendCutVideoMsg")
            mServerMessenger?.send(buildCutVideoMsg())
        } else {
            LogTools.v(VIDEO_EDIT_FLOW, "exportVideo add to pendingMsgList")
            mPendingMsgList.add(MSG_CUT_VIDEO_WHAT)
        }
    }

    private fun goToNextActivity(exportPath: String, originBean: VideoEditBean?) {
        // A null bean does nothing. buzEnv 1 launches the publish flow without finishing this
        // page; any other value opens the preview with the target page and finishes.
        if(originBean != null){
            if(originBean.buzEnv == 1) {
                mPubDataHelper.launchPublish(
                    this,
                    exportPath,
                    originBean
                )
                LogTools.v(VIDEO_EDIT_FLOW, "goto VideoPublishActivity")
            } else {  // 统一跳转公共发表页
                if (target == null) target = "PublishActivity"
                MediaPreviewLauncher.openPreview(
                            this,
                            1,
                            null, target, exportPath
                           )
                        LogTools.v(VIDEO_EDIT_FLOW, "goto CommPublishActivity")
                        finish()
            }
        }
    }


    private fun initViewAndSetListener(){
        UIHelper.setRoundRectOutline(mPlayerContainer, resources.getDimension(R.dimen.d10))

        mPlayer.registerListener(mPlayerListener)

        //取消按钮
        mBtnEditCancle.setOnClickListener {
            if (!mCancelDialog.isShowing){
                mCancelDialog.show()
            }
        }

        //播放按钮
        mBtnPlay.setOnClickListener(View.OnClickListener {
            // The icon follows the player state through updatePlayBtnIcon, so this toggle only
            // chooses between pause and play.
            ClickReporter.instance.reportPlay(it, reportMap)
            if(mPlayer.isPlaying) {
                pauseVideo()
            } else {
                playVideo()
            }
        })

        //导出按钮
        mBtnEditOk.setOnClickListener(DebounceClickListener(
            View.OnClickListener {
                LogTools.v(VIDEO_EDIT_FLOW, "on export Btn click")
                // The listener ignores clicks within 2000 ms of each other. Disabling the button
                // covers the gap until onExportStart sets isExporting; it is re-enabled in
                // onResume or when the user cancels the loading dialog.
                if(isExporting || isDestroyed || isFinishing){
                    LogTools.v(VIDEO_EDIT_FLOW, "on export Btn click returnisExporting=$isExporting isDestroyed=$isDestroyed + isFinishing=$isFinishing")
                } else {
                    mBtnEditOk.isEnabled = false
                    export()
                }
        }, 2000))

        // The slider reads positions from the player, and its range callbacks update the time
        // label and send the clip report.
        mTimeLineView.listener = mTimeRangeSliderBarViewListener
        mTimeLineView.setPlayer(mPlayer)
    }

    /**
     * Filled in parseDataFromIntent with user_id and, when present, the first topic id and name.
     * Every click report sends it.
     */
    private val reportMap = HashMap<String, String>()

    //取消弹窗
    private val mCancelDialog by lazy {
        CommonDialog.Builder(this)
            .setMessageRes(R.string.gpai_edit_cancle_tips)
            .setButton(DialogInterface.BUTTON_NEGATIVE, R.string.gpai_btn_cancle_txt, DialogInterface.OnClickListener { dialog, _ ->
                dialog.dismiss()
            })
            .setButton(DialogInterface.BUTTON_POSITIVE, R.string.gpai_btn_confirm_txt, DialogInterface.OnClickListener { dialog, _ ->
                dialog.dismiss()
                // Only confirming the dialog reports the go-back and finishes; the negative button
                // just dismisses it.
                ClickReporter.instance.reportGoBack(mBtnEditCancle, reportMap)
                finish()
            })
            .create()
    }

    private fun isHostActivityRunning():Boolean{
        return !isDestroyed && !isFinishing
    }

    private fun parseDataFromIntent() {
        LogTools.v(VIDEO_EDIT_FLOW, "start parseDataFromIntent")
        val assetList = mutableListOf<URLAsset>()
        var tavClipList : MutableList<TAVClip> = mutableListOf()
        try {
            mVideoEditBean = SchemeRouter.parseIntent<VideoEditBean>(
                intent, VideoEditBean::class.java)
            mVideoEditBean?.run{
                // Without videos there is nothing to edit, so the activity finishes; the return
                // leaves parseDataFromIntent only.
                if(this.videoList == null || this.videoList.isEmpty()){
                    LogTools.v(VIDEO_EDIT_FLOW, "parseDataFromIntent failed")
                    finish()
                    return
                }
            } ?: run {
                LogTools.v(VIDEO_EDIT_FLOW, "parseDataFromIntent failed")
                finish()
                return
            }

            mVideoEditBean?.let {
                reportMap.put("user_id", AccountManager.getInstance().userId)
                if(it.videoTopicIdList != null && !it.videoTopicIdList.isNullOrEmpty()){
                    reportMap.put("act_id", it.videoTopicIdList[0] ?: "")
                }
                if(it.videoTopicList != null && !it.videoTopicList.isNullOrEmpty()){
                    reportMap.put("act_name", it.videoTopicList[0] ?: "")
                }
            }

            // Each path becomes its own asset and clip. aspectFit keeps each video's proportions
            // inside the shared render canvas.
            mVideoEditBean?.videoList?.forEach { item ->
                val asset = URLAsset(item)
                assetList.add(asset)
                val clip = TAVClip(asset)
                clip.videoConfiguration.contentMode = TAVVideoConfiguration.TAVVideoConfigurationContentMode.aspectFit
                tavClipList.add(clip)
            }
            val inputRawTimeRange = SnapshotAssetUtils.calculateTotalTimeRange(tavClipList)
            // maxDuration is scaled by 1,000,000 in Long arithmetic. For example, 60 gives a range
            // of 0 to 60,000,000 us; a 75 s input ends past that, so cutClips2 trims the clip list
            // to the first 60 s.
            val maxDurationRange = CMTimeRange.fromUs(0, DelegatingAlbumStrategy.getInstance().maxDuration * 1000000L)
            if(inputRawTimeRange.end.bigThan(maxDurationRange.end)) {
                //做一次最大不能超过maxDurationRange的裁剪
                tavClipList = ClipCutter.cutClips2(maxDurationRange.clone(), tavClipList)
            }

            mOriginTavClipList = tavClipList

            // Computed from every asset, including parts cut off above, so the canvas does not
            // depend on the trim.
            mRenderSize = SnapshotAssetUtils.computeCanvasSize(assetList)

            updateTavComposition()
            LogTools.v(VIDEO_EDIT_FLOW, "parseDataFromIntent success")
        } catch (e: Exception) {
            LogTools.v(VIDEO_EDIT_FLOW, "parseDataFromIntent Exception = ${e.message}")
            e.printStackTrace()
            finish()
        }
    }

    private fun pauseVideo(){
        // After export() releases the player, play and pause do nothing until reInitPlayer resets
        // the surface.
        if(mPlayer.isReleased) {
            return
        }
        if (mPlayer.isPlaying) {
            mPlayer.pause()
        }
    }

    private fun playVideo(){
        if(mPlayer.isReleased) {
            return
        }
        if(!mPlayer.isPlaying){
            mPlayer.play()
        }
    }

    private fun reInitPlayer(){
            mPlayerContainer.removePoster()
            mPlayer.resetSurface(false)
    }

    private fun updatePlayBtnIcon(){
        if(mPlayer.isPlaying){
            mBtnPlay.setImageDrawable(resources.getDrawable(R.drawable.icon_edit_player_btn_pause))
        } else {
            mBtnPlay.setImageDrawable(resources.getDrawable(R.drawable.icon_edit_player_btn_play))
        }
    }

    private fun updateSelectTime(timeRange: CMTimeRange){
        // Rounds the duration to whole seconds. Despite the names, m holds the seconds part and s
        // the minutes. For 75 s: m=15, s=1, so the label shows "01:15". Durations up to exactly 60
        // s show as "60S" or "45S".
        val second = ((timeRange.duration.timeUs * 1.0F) / 1000000).roundToInt()
        val m = second % 60 // 秒
        val s = second / 60 // 分

        val min = if (m < 10) {
            "0$m"
        } else {
            "$m"
        }
        val sec = if (s < 10) {
            "0$s"
        } else {
            "$s"
        }

        if (second > 60) {
            mTvTime.text = "$sec:$min"
        } else {
            mTvTime.text = "$second" + "S"
        }
    }

    private fun updateTavComposition() {
        // The timeline always starts with the full range of the clip list; the user narrows it
        // with the slider, and buildCutVideoMsg reads the narrowed range.
        val tavComposition = TAVComposition(mOriginTavClipList)
        tavComposition.renderSize = mRenderSize
        tavComposition.renderLayoutMode = VideoComposition.RenderLayoutMode.aspectFit
        mPlayer.setComposition(tavComposition, true)

        mTimeLineView.timeRange = SnapshotAssetUtils.calculateTotalTimeRange(mOriginTavClipList)
        updateSelectTime(mTimeLineView.timeRange)
        mTimeLineView.tavSource = TAVCompositionBuilder(tavComposition).buildSource()
        mTimeLineView.setNeedsSetup()
    }

    fun showingLoadingDialog(): Boolean? {
        // Callers unwrap the result with !!. The function returns null only if the dialog
        // disappears between the null check and the isShowing read.
        return if (mEditLoadingDialog?.dialog != null) mEditLoadingDialog?.dialog?.isShowing else false
    }

    //导出监听
    override fun onExportCancel() {
        LogTools.v(VIDEO_EDIT_FLOW, "exportVideo onExportCancel")
        // Cleared right away so the button guards pass again. The UI work waits until the app is
        // in the foreground and is then posted through HandlerUtils.
        isExporting = false
        ensureExecuteOnAppForeground {
            HandlerUtils.post {
                if (showingLoadingDialog()!!) mEditLoadingDialog?.dismissAllowingStateLoss()
                mEditLoadingDialog = null
                playVideo()
            }
        }

    }

    override fun onExportCompleted(exportPath: String) {
        LogTools.v(VIDEO_EDIT_FLOW, "exportVideo onExportCompleted exportPath = $exportPath")
        // An empty path returns early: the dialog, isExporting and navigation are left as they
        // are.
        if (TextUtils.isEmpty(exportPath)) {
            return
        }
        ensureExecuteOnAppForeground {
            HandlerUtils.post {
                if (showingLoadingDialog()!!) mEditLoadingDialog?.dismissAllowingStateLoss()
                mEditLoadingDialog = null
                pauseVideo()
                goToNextActivity(exportPath, mVideoEditBean)
                // isExporting clears only after navigation has started, so onResume and onRestart
                // cannot restart the player before the page changes.
                isExporting = false
            }
        }
    }
    override fun onExportError(error: AssetExportSession?) {
        LogTools.v(VIDEO_EDIT_FLOW, "exportVideo onExportError errMsg = ${TAVReportUtils.buildExportErrorMsg("", error)}")
        isExporting = false
        ensureExecuteOnAppForeground {
            HandlerUtils.post {
                if (showingLoadingDialog()!!) mEditLoadingDialog?.dismissAllowingStateLoss()
                mEditLoadingDialog = null
                // The user stays on the page with the dialog gone and playback resumed, but the OK
                // button stays disabled until onResume enables it again.
                ToastHelper.showShortToast(this@VideoEditActivity, "视频合成失败")
                playVideo()
            }
        }
    }

    override fun onExportStart() {
        LogTools.v(VIDEO_EDIT_FLOW, "exportVideo onExportStart")
        isExporting = true
        // Only one loading dialog is shown, and only while the activity is alive, because showing
        // a fragment on a finishing activity would fail.
        if (!showingLoadingDialog()!! && isHostActivityRunning()) {
            mEditLoadingDialog =
                EditLoadingDialog.show(supportFragmentManager)
            mEditLoadingDialog?.setOnInteractListener(mOnInteractListener)
        }
        pauseVideo()
    }

    override fun onExporting(progress: Float) {
        isExporting = true
        // Progress received while the app is in the background is dropped, not queued; the next
        // update after returning refreshes the dialog.
        if (!AppLifecycleNotifier.getInstance().isForeground) {
            return
        }
        HandlerUtils.post {
            if (showingLoadingDialog()!!) mEditLoadingDialog?.updateProgress(progress)
        }
    }

    private val mServiceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            LogTools.v(VIDEO_EDIT_FLOW, "VideoProcessService onServiceConnected")
            // linkToDeath lets mDeathRecipient notice if the service process dies, and it then
            // rebinds.
            mServerMessenger = Messenger(service)
            mServerMessenger?.binder?.linkToDeath(mDeathRecipient, 0)
            if (mPendingMsgList.isNotEmpty()) {
                // Only MSG_CUT_VIDEO_WHAT is handled, and break sends at most one cut however many
                // were queued. mServerMessenger is now set, so export sends straight away.
                for (msgWhat in mPendingMsgList) {
                    when(msgWhat){
                        MSG_CUT_VIDEO_WHAT ->{
                            export()
                            break
                        }
                    }
                }
                mPendingMsgList.clear()
            }
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            // Nothing is reset here; a dead binder is handled through mDeathRecipient.
            LogTools.v(VIDEO_EDIT_FLOW, "VideoProcessService onServiceDisconnected")
        }
    }

    @Subscribe(sticky = true)
    fun onTargetPublishEvent(event: TargetPublishEvent) {
        target = event.getTargetPublish()
    }

    @Subscribe
    fun onFinishCurrentActivityEvent(event: FinishCurrentActivityEvent) {
        finish()
    }

    private val mPlayerListener: IPlayer.PlayerListener = object : IPlayer.PlayerListener {
        override fun onStatusChanged(status: IPlayer.PlayerStatus) {
            // On pause or finish at or past the end of the selected range, playback restarts, so
            // the preview loops. A pause inside the range is left alone.
            if(status == IPlayer.PlayerStatus.FINISHED
                    || status == IPlayer.PlayerStatus.PAUSED){
                if(mPlayer.position.timeUs >= mTimeLineView.timeRange.end.timeUs){
                    playVideo()
                }
            }
            // The icon change is posted through HandlerUtils instead of running inside the player
            // callback.
            HandlerUtils.post {
                updatePlayBtnIcon()
            }
        }
        override fun onPositionChanged(time: CMTime?) {

        }
    }

    private val mTimeRangeSliderBarViewListener: TAVTimelineRangeView.TimeRangeSliderBarViewListener = object :
        TAVTimelineRangeView.TimeRangeSliderBarViewListener {
        override fun onTimeRangeChanged(timeRange: CMTimeRange) {
            updateSelectTime(timeRange)
        }
        override fun onTimeRangeDidChange(timeRange: CMTimeRange) {
            ClickReporter.instance.reportVideoClip(mTimeLineView, reportMap)
        }
    }

    private val mOnInteractListener = object : EditLoadingDialog.OnInteractListener{
        override fun onCancelClick() {
            // The abort is sent only if the service is bound. Export released the player, so
            // reInitPlayer removes the poster and resets the surface before the button is enabled
            // again.
            mServerMessenger?.send(Message.obtain(null, MSG_ABORT_CUT_VIDEO_WHAT))
            if (showingLoadingDialog() == true) mEditLoadingDialog?.dismissAllowingStateLoss()
            reInitPlayer()
            mBtnEditOk?.isEnabled = true
            mEditLoadingDialog = null
        }
    }

    /**
     * Replies to the cut message, set through replyTo, arrive here.
     */
    private val mClientMessenger = Messenger(ExportCallbackHandler(this))

    private val mDeathRecipient = object : IBinder.DeathRecipient{
        override fun binderDied() {
            LogTools.v(VIDEO_EDIT_FLOW, "binderDied mServerMessenger = $mServerMessenger" + "   mServerMessenger.binder = ${mServerMessenger?.binder}")
            // Clearing the messenger makes any export while rebinding queue in mPendingMsgList
            // instead of sending to a dead binder.
            if(mServerMessenger != null) {
                mServerMessenger?.binder?.unlinkToDeath(this, 0)
                mServerMessenger = null
            }
            LogTools.v(VIDEO_EDIT_FLOW, "rebindService")
            bindService(Intent(this@VideoEditActivity, VideoProcessService::class.java), mServiceConnection, Context.BIND_AUTO_CREATE)
        }
    }

    override fun onPause() {
        super.onPause()
        pauseVideo()
    }

    override fun onRestart() {
        super.onRestart()
        // While exporting, the player stays released and the poster stays visible; the export
        // callbacks restore playback.
        if(isExporting){
            return
        }
        // The player was released for an export, or its surface may need resetting after the
        // activity was stopped, so the poster is removed and the surface reset before onResume
        // plays.
        reInitPlayer()
    }

    override fun onResume() {
        super.onResume()
        if(isExporting){
            return
        }
        // Re-enabled here so a cut that failed or finished while the page was hidden can be
        // retried after coming back.
        mBtnEditOk?.isEnabled = true
        playVideo()
    }

    override fun onStop() {
        super.onStop()
        pauseVideo()
    }
}
