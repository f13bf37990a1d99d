/*
 * Shows one or more videos from a VideoEditBean as a single TAV composition, lets the user pick a
 * time range on a range view, and sends that range to a bound VideoProcessService through a
 * Messenger to cut the video. onCreate builds the views, turns the intent's paths into clips and a
 * composition for the player and timeline, and binds the service. The next button calls export,
 * which either queues the request until the service connects or releases the player and sends the
 * cut message. The TAVExporter.ExportListener callbacks then drive the loading dialog, playback
 * and the jump to the publish screen. isExporting and mEditLoadingDialog are shared across these
 * callbacks and the lifecycle methods.
 */
package com.pelvania.yangshipin.app.androidp.msnapshot.edit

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
import android.widget.ImageView
import android.widget.TextView
import com.pelvania.yangshipin.app.androidp.msnapshot.R
import com.pelvania.yangshipin.app.androidp.msnapshot.view.SnapshotTAVTimelineView
import com.pelvania.yangshipin.app.androidp.msnapshot.view.SnapshotVideoEditRangeView
import com.tencent.qqlive.module.videoreport.collect.EventCollector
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
import com.tencent.videolite.android.basicapi.helper.UIHelper
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity
import com.tencent.videolite.android.business.framework.dialog.CommonDialog
import com.tencent.videolite.android.component.log.LogTools
import com.tencent.videolite.android.component.publish.common.edit.EditLoadingDialog
import com.tencent.videolite.android.component.publish.common.edit.VideoDefinition
import com.tencent.videolite.android.component.publish.common.edit.VideoEditBean
import com.tencent.videolite.android.component.publish.common.edit.ipc.VideoProcessService
import com.tencent.videolite.android.component.publish.common.edit.widget.GPlayerLayout
import com.tencent.videolite.android.component.publish.common.edit.widget.VideoCutBean
import com.tencent.videolite.android.datamodel.cctvjce.Action
import app.route2.ActionUtils
import app.activity.util.ActivityMonitor
import app.activity.util.AppLifecycleNotifier
import app.album.strategy.DelegatingAlbumStrategy
import video.export.ClipCutter
import video.export.ipc.ExportCallbackHandler
import app.raldania.player.GPaiPlayer
import com.tencent.videolite.android.component.publish.common.event.FinishCurrentActivityEvent
import app.album.permission.EventReporter
import app.album.permission.MediaFileUtils
import app.route.SchemeRouter
import n.z.h0.a.v2.report.ReportCenter
import app.ui.util.DebounceClickListener
import app.snapshot.edit.SnapshotAssetUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.ArrayList

/**
 * Serves as its own click listener for the play, ok and cancel buttons and as the export listener.
 * Replies from the service come back through mClientMessenger, whose handler is built with this
 * activity.
 */
class SnapshotVideoEditActivity : CommonActivity(), TAVExporter.ExportListener, View.OnClickListener {

    companion object
    {
        val maxLimitVideoDefinition: VideoDefinition = VideoDefinition.Definition1080P
    }

    val TAG = "SnapshotVideoEditActivity"

    private var mPlayerContainer: GPlayerLayout? = null

    /**
     * Lazy creation reads mPlayerContainer on first access, so that first access (registerListener
     * in initViewAndSetListener) must come after findViewById has set the container.
     */
    private val mPlayer: GPaiPlayer by lazy { GPaiPlayer(mPlayerContainer) }

    private var mSnapshotBtnPlay: ImageView? = null

    private var mTvTime: TextView? = null
    private var mSnapshotBtnEditCancel: ImageView? = null
    private var mSnapshotBtnEditOk: ImageView? = null

    private var mTimeLineView: SnapshotVideoEditRangeView? = null

    /**
     * Holds the clips that the composition, the timeline range and the player are built from.
     * parseDataFromIntent fills it.
     */
    private var mOriginTavClipList: MutableList<TAVClip> = mutableListOf()

    /**
     * Holds message codes that were requested before the service was connected. Only code 10, the
     * cut request, is added here and replayed in onServiceConnected.
     */
    private var mPendingMsgList: MutableList<Int> = mutableListOf()

    // original files contains in videoList of VideoEditBean
    private var mVideoEditBean: VideoEditBean? = null

    /**
     * Export callbacks set this to true on start and progress, and set it back to false on
     * completion, error or cancel. onRestart, onResume and the next button do nothing while it is
     * true.
     */
    private var isExporting = false

    private var posterImage: Bitmap? = null

    /**
     * Built on first use. Both buttons report popup_edit_cancel with state "0" (negative) or "1"
     * (positive), and only the positive button finishes the activity.
     */
    private val mCancelDialog by lazy {
        CommonDialog.Builder(this@SnapshotVideoEditActivity)
            .setMessageRes(R.string.snapshot_edit_video_cancle_tips) // 取消
            .setButton(DialogInterface.BUTTON_NEGATIVE, R.string.gpai_btn_cancle_txt) { dialog, which ->
                val params = hashMapOf<String, Any>()
                params["state"] = "0"
                EventReporter.reportEvent("popup_edit_cancel", "clck", params, getPageId())

                dialog.dismiss()
            } // 确认
            .setButton(DialogInterface.BUTTON_POSITIVE, R.string.gpai_btn_confirm_txt) { dialog, which ->
                val params = hashMapOf<String, Any>()
                params["state"] = "1"
                EventReporter.reportEvent("popup_edit_cancel", "clck", params, getPageId())

                dialog.dismiss()
                finish()
            }
            .create()
    }

    private var totalDuration = 0.0f

    private lateinit var mRenderSize: CGSize

    private val mPlayerListener = object : IPlayer.PlayerListener {
        override fun onPositionChanged(time: CMTime?) {
        }

        override fun onStatusChanged(status: IPlayer.PlayerStatus) {
            // A pause or finish is a chance to restart. If the playhead is at or past the end of
            // the selected range, playVideo is called. endTime is unwrapped with !!, so a missing
            // timeline view or range throws here.
            if (status == IPlayer.PlayerStatus.FINISHED ||
                status == IPlayer.PlayerStatus.PAUSED
            ) {
                val curTime = mPlayer.position.timeUs
                val endTime = mTimeLineView?.getTimeRange()?.end?.timeUs

                if (curTime >= endTime!!) {
                    playVideo()
                }
            }

            // Posted through HandlerUtils and run for every status, not only pause and finish, so
            // the play/pause icon follows the player state.
            HandlerUtils.post {
                updatePlayBtnIcon()
            }
        }

    }

    private val mTimeRangeSliderBarViewListener = object : SnapshotVideoEditRangeView.TimeRangeSliderBarViewListener {
        override fun onTimeRangeChanged(timeRange: CMTimeRange) {
            updateSelectTime(timeRange)
        }
    }

    private var mEditLoadingDialog: EditLoadingDialog? = null

    /**
     * The service is told to stop with code 11 and the dialog is closed. Because export released
     * the player and showed a poster, reInitPlayer restores the surface before the next button is
     * enabled again. isExporting is not changed here; only the export callbacks clear it.
     */
    private val mOnInteractListener = object : EditLoadingDialog.OnInteractListener {
        override fun onCancelClick() {
            mServerMessenger?.send(Message.obtain(null, 11))
            if (showingLoadingDialog() == true) {
                mEditLoadingDialog?.dismissAllowingStateLoss()
            }

            reInitPlayer()

            // next
            mSnapshotBtnEditOk?.isEnabled = true

            mEditLoadingDialog = null
        }
    }

    override fun getPageId(): String = "page_editvideo"

    /**
     * Views must exist before parseDataFromIntent, which calls updateTavComposition and needs
     * mPlayer and mTimeLineView. If parsing finishes the activity, the service is still bound and
     * unbound normally in onDestroy.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_snapshot_video_edit)
        // 1.初始化view
        initViewAndSetListener()
        // 2.解析变量
        parseDataFromIntent()
        // 3.bind service
        // register event bus
        EventBus.getDefault().register(this)
        val intent = Intent(this, VideoProcessService::class.java)
        // Binding runs asynchronously. An export requested before onServiceConnected goes into
        // mPendingMsgList instead of being sent.
        bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE)
        // report
        reportPageIn()
    }

    override fun onRestart() {
        super.onRestart()
        if (isExporting) {
            return
        }

        // Export releases the player and shows a poster, so coming back to the screen removes the
        // poster and resets the surface. This is skipped while an export is still running.
        reInitPlayer()
    }

    override fun onResume() {
        super.onResume()
        if (isExporting) {
            return
        }

        // next
        mSnapshotBtnEditOk?.isEnabled = true

        playVideo()
    }

    override fun onPause() {
        super.onPause()
        pauseVideo()
    }

    override fun onStop() {
        super.onStop()
        pauseVideo()
    }

    override fun onDestroy() {
        // Links to the death recipient are removed before unbinding, so that binderDied does not
        // rebind the service for an activity that is being destroyed.
        posterImage?.recycle()
        // release remote service obj
        if (mServerMessenger != null) {
            mServerMessenger?.binder?.unlinkToDeath(mDeathRecipient, 0)
            mServerMessenger = null
        }
        // unbind service
        unbindService(mServiceConnection)
        // unregister EventBus
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onExportStart() {
        LogTools.v("VIDEO_EDIT_FLOW", "exportVideo onExportStart")

        isExporting = true

        // The dialog is only shown when none is showing and the activity is neither finishing nor
        // destroyed. This avoids a fragment transaction on a dead activity and avoids stacking two
        // dialogs.
        if (!showingLoadingDialog()!! && isHostActivityRunning()) {
            // show progress bar
            mEditLoadingDialog = EditLoadingDialog.show(supportFragmentManager)
            mEditLoadingDialog?.setOnInteractListener(mOnInteractListener)
        }

        // pause video
        pauseVideo()
    }

    override fun onExporting(progress: Float) {
        isExporting = true
        // Progress that arrives while the app is in the background is dropped. The dialog then
        // catches up on the next update after the app returns to the foreground.
        if (!AppLifecycleNotifier.getInstance().isForeground) {
            return
        }

        HandlerUtils.post {
            if (showingLoadingDialog()!!) {
                // update progress bar
                mEditLoadingDialog?.updateProgress(progress)
            }
        }
    }

    override fun onExportCompleted(exportPath: String) {
        LogTools.v("VIDEO_EDIT_FLOW", "exportVideo onExportCompleted exportPath = $exportPath")

        // An empty path returns before any UI change, so isExporting and the dialog stay as they
        // were.
        if (TextUtils.isEmpty(exportPath)) {
            return
        }

        // Hiding the dialog and navigating wait until the app is in the foreground. isExporting is
        // cleared only after goToNextActivity has been called.
        ensureExecuteOnAppForeground {
            HandlerUtils.post {
                // hide progress bar
                if (showingLoadingDialog()!!) {
                    mEditLoadingDialog?.dismissAllowingStateLoss()
                }
                mEditLoadingDialog = null

                // pause video
                pauseVideo()

                // 跳转到下一个界面
                goToNextActivity(exportPath, mVideoEditBean)
                isExporting = false
            }
        }
    }

    override fun onExportError(assetExportSession: AssetExportSession?) {
        val errMsg = TAVReportUtils.buildExportErrorMsg("", assetExportSession)
        LogTools.v("VIDEO_EDIT_FLOW", "exportVideo onExportError errMsg = $errMsg")

        // Unlike completion, the flag is cleared at once, even if the UI update below waits for
        // the foreground.
        isExporting = false

        ensureExecuteOnAppForeground {
            HandlerUtils.post {
                // hide progress bar
                if (showingLoadingDialog()!!) {
                    mEditLoadingDialog?.dismissAllowingStateLoss()
                }
                mEditLoadingDialog = null

                ToastHelper.showShortToast(this, "视频合成失败")

                // 恢复播放
                playVideo()
            }
        }
    }

    override fun onExportCancel() {
        LogTools.v("VIDEO_EDIT_FLOW", "exportVideo onExportCancel")
        isExporting = false
        ensureExecuteOnAppForeground {
            HandlerUtils.post {
                // hide progress bar
                if (showingLoadingDialog()!!) {
                    mEditLoadingDialog?.dismissAllowingStateLoss()
                }
                mEditLoadingDialog = null

                // 恢复播放
                playVideo()
            }
        }
    }

    /**
     * super is never called, so the back key never closes the screen directly. It only opens the
     * confirmation dialog, and only once at a time.
     */
    override fun onBackPressed() {
        if (mCancelDialog.isShowing.not()) {
            EventReporter.reportEvent("popup_edit_cancel", "imp", hashMapOf(), getPageId())
            mCancelDialog.show()
        }
    }

    /**
     * Each path becomes a URLAsset and an aspect-fit TAVClip. The URLAssets are used only to
     * compute the canvas size. Any exception while parsing or building finishes the activity.
     */
    private fun parseDataFromIntent() {
        val assetList = mutableListOf<TAVClip>()

        // 只是为了计算视频的renderSize，采用URLAsset
        val urlAssetList = mutableListOf<URLAsset>()

        try {
            mVideoEditBean = SchemeRouter.parseIntent(this.intent, VideoEditBean::class.java)

            if (mVideoEditBean == null || mVideoEditBean!!.videoList.isNullOrEmpty()) {
                finish()
                return
            }

            mVideoEditBean?.videoList?.forEach { videoPath ->

                val asset = URLAsset(videoPath)
                urlAssetList.add(asset)

                val clip = TAVClip(asset)
                clip.videoConfiguration.setContentMode(TAVVideoConfiguration.TAVVideoConfigurationContentMode.aspectFit)

                assetList.add(clip)
            }

            val totalTimeRange = SnapshotAssetUtils.calculateTotalTimeRange(assetList)
            totalDuration = totalTimeRange.end.timeSeconds

            // The limit is given in seconds and turned into microseconds. For example, a
            // maxDuration of 60 gives a range of 0 to 60,000,000 µs.
            val maxLimitedRange = CMTimeRange.fromUs(0, DelegatingAlbumStrategy.getInstance().maxDuration * 1000000L)

            if (totalTimeRange.end.bigThan(maxLimitedRange.end)) {
                mOriginTavClipList = ClipCutter.cutClips2(maxLimitedRange.clone(), assetList) // 超限截断后的视频
            }

            mOriginTavClipList = assetList  // 原始视频

            // mRenderSize is lateinit. It must be set before updateTavComposition and before
            // buildCutVideoMsg reads its width and height.
            mRenderSize = SnapshotAssetUtils.computeCanvasSize(urlAssetList)

            updateTavComposition()
        } catch (e: Exception) {
            finish()
        }
    }

    ///////////////////////////////////   Init    ///////////////////////////

    private fun initViewAndSetListener() {

        mPlayerContainer = findViewById(R.id.mPlayerContainer)

        mSnapshotBtnPlay = findViewById(R.id.iv_snapshot_play)

        mTimeLineView = findViewById(R.id.mTimeLineView)
        mTimeLineView?.setScrollView(findViewById(R.id.sv_snapshot))

        mTvTime = findViewById(R.id.tv_snapshot_time)
        mSnapshotBtnEditCancel = findViewById(R.id.iv_snapshot_cancel)

        mSnapshotBtnEditOk = findViewById(R.id.iv_snapshot_ok)

        UIHelper.setRoundRectOutline(mPlayerContainer, resources.getDimension(R.dimen.d10))

        // set listener
        mPlayer.registerListener(mPlayerListener)

        // The ok button gets a longer debounce value (2000) than play and cancel (500), which
        // guards against a second export request from fast taps.
        mSnapshotBtnPlay?.setOnClickListener(DebounceClickListener(this, 500))

        mSnapshotBtnEditOk?.setOnClickListener(DebounceClickListener(this, 2000))

        mSnapshotBtnEditCancel?.setOnClickListener(DebounceClickListener(this, 500))

        // The range view reports range changes to updateSelectTime, and it gets the player to
        // follow playback.
        mTimeLineView?.apply {
            setListener(mTimeRangeSliderBarViewListener)

            bindPlayer(mPlayer)
        }
    }

    private fun displayPoster() {
        // The poster comes from the first path only. If there is no list, or no frame can be
        // extracted, the method returns without changing the container.
        val videoPath = mVideoEditBean?.videoList?.get(0) ?: return

        val videoFrame = MediaFileUtils.extractFrame(videoPath, 1.0f) ?: return

        mPlayerContainer?.setPoster(videoFrame)
    }

    private fun reportPageIn() {
        ReportCenter.getReportProvider().setPageId(this, getPageId())

        val params = hashMapOf<String, Any?>()
        params["item_type"] = "snapshot_id"
        ReportCenter.getReportProvider().setPageParams(this, params)
    }
    /**
     * Converts µs to whole seconds by rounding. For example, 75,400,000 µs gives 75, then second
     * 15 and minute 1, shown as "01:15". 45 s is shown as "45S". Exactly 60 s is not above 60, so
     * it is shown as "60S".
     */
    private fun updateSelectTime(timeRange: CMTimeRange) {
        val time = Math.round(timeRange.duration.timeUs * 1.0f / 1000000)

        val second = (time % 60).toInt()
        val minute = (time / 60).toInt()

        var secondStr = second.toString()
        var minuteStr = minute.toString()

        if (second < 10) {
            secondStr = "0$secondStr"
        }
        if (minute < 10) {
            minuteStr = "0$minuteStr"
        }

        if (time > 60) {
            mTvTime?.text = "$minuteStr:$secondStr"
        } else {
            mTvTime?.text = "${time}S"
        }
    }

    private fun updatePlayBtnIcon() {
        if (mPlayer.isPlaying) {
            mSnapshotBtnPlay?.setImageDrawable(resources.getDrawable(R.drawable.icon_edit_player_btn_pause))
        } else {
            mSnapshotBtnPlay?.setImageDrawable(resources.getDrawable(R.drawable.icon_edit_player_btn_play))
        }
    }

    /**
     * The player, the range view and the thumbnail source are all built from mOriginTavClipList,
     * so they stay in step. The casts assume the range view is a SnapshotTAVTimelineView.
     */
    private fun updateTavComposition() {
        val composition = TAVComposition(mOriginTavClipList)

        composition.renderSize = mRenderSize
        composition.renderLayoutMode = VideoComposition.RenderLayoutMode.aspectFit

        mPlayer.setComposition(composition, true)

        // The selection starts as the whole clip list. The label is refreshed straight away
        // because no range-change callback is relied on here.
        mTimeLineView?.setTimeRange(SnapshotAssetUtils.calculateTotalTimeRange(mOriginTavClipList))
        updateSelectTime(mTimeLineView?.getTimeRange()!!)

        (mTimeLineView as SnapshotTAVTimelineView?)?.setTavSource(TAVCompositionBuilder(composition).buildSource())

        (mTimeLineView as SnapshotTAVTimelineView?)?.setNeedsSetup(totalDuration)
    }

    private fun reInitPlayer() {
        mPlayerContainer?.removePoster()

        // Brings the player back after export has called release and displayPoster put a frame
        // over the container.
        mPlayer.resetSurface(false)
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            // 播放 || 暂停
            R.id.iv_snapshot_play -> {
                if (mPlayer.isPlaying) {
                    pauseVideo()
                } else {
                    playVideo()
                }

            }

            // next
            R.id.iv_snapshot_ok -> {
                // This guard and disabling the button stop a second export. onResume or a cancel
                // from the loading dialog enables the button again.
                if (!isExporting && !isDestroyed && !isFinishing) {
                    EventReporter.reportEvent("next", "clck", hashMapOf(), getPageId())

                    mSnapshotBtnEditOk?.isEnabled = false

                    export()
                }
            }

            // 取消
            R.id.iv_snapshot_cancel -> {
                EventReporter.reportEvent("goback", "clck", hashMapOf(), getPageId())

                if (mCancelDialog.isShowing.not()) {
                    EventReporter.reportEvent("popup_edit_cancel", "imp", hashMapOf(), getPageId())
                    mCancelDialog.show()
                }
            }
        }
        // Every click, including ids not handled above, is passed to the EventCollector.
        EventCollector.getInstance().onViewClicked(v)
    }

    private fun pauseVideo() {
        // Both helpers check isReleased first, because export releases the player and later
        // lifecycle calls must not touch it.
        if (!mPlayer.isReleased && mPlayer.isPlaying) {
            mPlayer.pause()
        }
    }

    private fun playVideo() {
        if (!mPlayer.isReleased && !mPlayer.isPlaying) {
            mPlayer.play()
        }
    }

    /**
     * Any FinishCurrentActivityEvent posted on the default EventBus closes this screen.
     * Registration happens in onCreate and is removed in onDestroy.
     */
    @Subscribe
    fun onFinishCurrentActivityEvent(event: FinishCurrentActivityEvent) {
        finish()
    }

    ////////////////////////   cutVideo   //////////////////////////////////

    private var mServerMessenger: Messenger? = null
    /**
     * Set as replyTo on every cut message, so the service replies to the handler built with this
     * activity.
     */
    private val mClientMessenger: Messenger = Messenger(ExportCallbackHandler(this))

    /**
     * When the service process dies, the old messenger is dropped and the service is bound again.
     * An export requested in the meantime waits in mPendingMsgList until onServiceConnected.
     */
    private val mDeathRecipient: IBinder.DeathRecipient = object : IBinder.DeathRecipient {
        override fun binderDied() {
            LogTools.v("VIDEO_EDIT_FLOW", "binderDied mServerMessenger = $mServerMessenger   mServerMessenger.binder = ${mServerMessenger?.binder}")
            if (mServerMessenger != null) {
                mServerMessenger?.binder?.unlinkToDeath(this, 0)
                mServerMessenger = null
            }

            // rebind service
            LogTools.v("VIDEO_EDIT_FLOW", "rebindService")
            val intent = Intent(this@SnapshotVideoEditActivity, VideoProcessService::class.java)
            bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE)
        }
    }

    private val mServiceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            LogTools.v("VIDEO_EDIT_FLOW", "VideoProcessService onServiceConnected")

            // Linking to death lets mDeathRecipient rebind the service when its process goes away.
            mServerMessenger = Messenger(service)
            mServerMessenger?.binder?.linkToDeath(mDeathRecipient, 0)

            // Queued requests are replayed at most once: the first code 10 triggers a single
            // export, even if it was queued several times. Then the whole queue is cleared.
            if (mPendingMsgList.isNullOrEmpty().not()) {
                for (msg in mPendingMsgList) {
                    if (msg == 10) {
                        export()
                        break
                    }
                }

                mPendingMsgList.clear()
            }
        }

        // Only logs. mServerMessenger keeps its old value; it is reset by the death recipient.
        override fun onServiceDisconnected(name: ComponentName?) {
            LogTools.v("VIDEO_EDIT_FLOW", "VideoProcessService onServiceDisconnected")
        }
    }

    private fun export() {
        // Without a connection, the request is remembered and sent again by onServiceConnected.
        if (mServerMessenger == null) {
            // service not connected yet, export once it connects
            mPendingMsgList.add(10)

            return
        }

        // stop player and display poster
        mPlayer.release()
        displayPoster()

        // send message
        mServerMessenger?.send(buildCutVideoMsg())
    }

    private fun buildCutVideoMsg(): Message {
        val videoCutBean = VideoCutBean()
        // Start and duration come from the range view in µs. A missing view or range throws on the
        // !!.
        videoCutBean.startTime = mTimeLineView?.getTimeRange()?.startUs!!
        videoCutBean.duration = mTimeLineView?.getTimeRange()?.durationUs!!

        // Target size is the canvas size cut to Int. For example, a width of 1080.6 becomes 1080.
        videoCutBean.videoTargetHeight = mRenderSize.height.toInt()
        videoCutBean.videoTargetWidth = mRenderSize.width.toInt()
        videoCutBean.videoList = mVideoEditBean?.videoList

        // assemble message
        val message = Message.obtain(null, 10)
        val bundle = Bundle()
        // The service reads the cut settings from the bundle key "ORIGIN_DATA", so both sides must
        // use the same key.
        bundle.putSerializable("ORIGIN_DATA", videoCutBean)
        message.data = bundle
        message.replyTo = mClientMessenger

        return message
    }

    private fun goToNextActivity(exportPath: String, videoEditBean: VideoEditBean?) {
        // Only buzEnv 3 leads anywhere. The publish screen gets a one-item list with the exported
        // path and mediaType 1. For any other buzEnv, or a null bean, nothing happens after a
        // successful export.
        if (videoEditBean != null && videoEditBean.buzEnv == 3) {
            val videoList = ArrayList<String>()
            videoList.add(exportPath)

            val action = Action()
            action.url = ActionUtils.createBaseUrlBuilder("SnapshotPublishActivity")
                .addParam("mediaBeanList", videoList)
                .addParam("mediaType", 1)
                .build()
            ActionUtils.dispatchAction(this, action)
        }
    }

    ///////////////////////  API

    private fun isHostActivityRunning(): Boolean {
        // Used to avoid showing a dialog fragment from an activity that is finishing or destroyed.
        return !isDestroyed && !isFinishing
    }

    fun showingLoadingDialog(): Boolean? {
        // Returns false when there is no dialog fragment or its dialog is not created yet.
        // Otherwise it returns the dialog's isShowing. Callers unwrap the result with !!.
        if (mEditLoadingDialog != null && mEditLoadingDialog!!.dialog != null) {
            return mEditLoadingDialog!!.dialog?.isShowing
        }
        return false
    }

    /**
     * 应用在前台时立即执行，否则等应用回到前台后再执行
     */
    private fun ensureExecuteOnAppForeground(b: () -> Unit) {
        // In the foreground the block runs at once. Otherwise a one-time observer runs it on the
        // next foreground event, and skips it if the activity is finishing by then.
        if (AppLifecycleNotifier.getInstance().isForeground) {
            b.invoke()
        } else {
            AppLifecycleNotifier.getInstance().registerObserver(object : AppLifecycleNotifier.AppLifecycleObserver() {
                override fun onAppForeground(activity: Activity?) {
                    super.onAppForeground(activity)

                    if (!isFinishing) {
                        b.invoke()
                    }

                    // The observer removes itself whether or not the block ran, so each call runs
                    // the block at most once.
                    AppLifecycleNotifier.getInstance().unregisterObserver(this)
                }
            })
        }
    }
}
