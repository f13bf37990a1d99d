/*
 * Opens a full-screen album page from the route parameters. onCreate inflates the layout, and
 * parseIntent must succeed before bindViews and setFullScreenStyle run, because both use
 * intentParams with !! and the details view it feeds. The parsed params are tagged with a biz id,
 * passed to the details view, and reused to build the page's report parameters. The view's back
 * callback finishes the activity.
 */
package com.tencent.videolite.android.ui.newspaper.album

import android.os.Bundle
import android.view.View
import com.pelvania.yangshipin.app.androidp.R
import com.tencent.videolite.android.basicapi.helper.UIHelper
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity
import com.tencent.videolite.android.ui.newspaper.TVGuideIntentParams
import app.config.flags.AppContextHolder
import n.z.h0.a.share.report.ShareReporter
import app.home.cache.FullScreenHelper
import app.route.SchemeRouter
import n.z.h0.a.v2.report.ReportCenter

class TVGuideAlbumActivity : CommonActivity() {

    private var detailsPage: TVGuideAlbumDetailsView? = null

    private var intentParams: TVGuideIntentParams? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_newspaper_album)

        // If parsing fails, finish has already been called, so returning here skips every later
        // step that dereferences intentParams.
        if (!parseIntent()) {
            return
        }

        bindViews()
        setFullScreenStyle()

        val reporter = ReportCenter.getReportProvider()
        reporter.setPageId(this, "page_article_album")
        reporter.setPageParams(this, ShareReporter.buildItemParams(intentParams!!))
    }

    private fun parseIntent(): Boolean {
        intentParams = SchemeRouter.parseIntent(intent, TVGuideIntentParams::class.java)
        if (intentParams == null) {
            ToastHelper.showShortToast(this@TVGuideAlbumActivity, "参数错误")
            finish()
            return false
        } else {
            // The params are tagged here, before bindViews and the report setup read them.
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
        FullScreenHelper.getInstance().setTransparentStatusBar(this, 2)

        // The top margin becomes the status bar height, so content starts below the transparent
        // bar. This runs after bindViews because detailsPage must already be assigned.
        UIHelper.setMargins(detailsPage, -100, UIHelper.getStatusBarHeight(AppContextHolder.getAppContext()), -100, -100)
    }

    private fun onBackClick(view: View) {
        finish()
    }

    companion object {
        const val TAG = "NewspaperAlbumActivity"
    }
}
