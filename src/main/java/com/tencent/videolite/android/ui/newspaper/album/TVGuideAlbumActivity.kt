package com.tencent.videolite.android.ui.newspaper.album

import android.os.Bundle
import android.view.View
import com.pelvania.yangshipin.app.androidp.R
import com.tencent.videolite.android.basicapi.helper.UIHelper
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity
import com.tencent.videolite.android.ui.newspaper.TVGuideIntentParams
import app.config.flags.AppContextHolder
import shared.module.component.core.feature.tvguide.TVGuideReportHelper
import shared.module.component.core.statusbar.StatusBarController
import shared.module.component.core.router.intent.IntentParamsParser
import shared.module.component.core.report.DataReporter

class TVGuideAlbumActivity : CommonActivity() {

    private var detailsPage: TVGuideAlbumDetailsView? = null

    private var intentParams: TVGuideIntentParams? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_newspaper_album)

        // When the intent cannot be parsed, the activity is already finishing, so view binding and
        // page reporting are skipped.
        if (!parseIntent()) {
            return
        }

        // bindViews must run before setFullScreenStyle, which adjusts margins on detailsPage.
        bindViews()
        setFullScreenStyle()

        val reporter = DataReporter.getReporter()
        reporter.setPageId(this, "page_article_album")
        // intentParams is non-null here because parseIntent returns true only after a successful
        // parse.
        reporter.setPageParams(this, TVGuideReportHelper.buildPageParams(intentParams!!))
    }

    private fun parseIntent(): Boolean {
        intentParams = IntentParamsParser.parse(intent, TVGuideIntentParams::class.java)
        if (intentParams == null) {
            ToastHelper.showShortToast(this@TVGuideAlbumActivity, "参数错误")
            finish()
            return false
        } else {
            // bizId is set before bindViews and the page parameters read intentParams.
            intentParams?.setBizId("tv_poster")
        }
        return true
    }

    private fun bindViews() {
        detailsPage = findViewById<TVGuideAlbumDetailsView>(R.id.details_page).apply {
            setData(intentParams!!)
            setOnBackClickFunc { onBackClick(it) }
        }
    }

    private fun setFullScreenStyle() {
        StatusBarController.getInstance().setStyle(this, 2)

        // The top margin equals the status bar height so the page content starts below the status
        // bar.
        UIHelper.setMargins(detailsPage, -100, UIHelper.getStatusBarHeight(AppContextHolder.getAppContext()), -100, -100)
    }

    private fun onBackClick(view: View) {
        finish()
    }

    companion object {
        const val TAG = "NewspaperAlbumActivity"
    }
}
