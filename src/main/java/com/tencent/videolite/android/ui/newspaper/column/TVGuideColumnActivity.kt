/*
 * Opens a full-screen column page from the route parameters, in the same order of steps.
 * parseIntent must return true before bindViews and setFullScreenStyle, which rely on intentParams
 * and detailsView being non-null. The parsed params get the biz id tv_column_data, go to the
 * details view, and also feed the report page params. Here the details view applies its own
 * full-screen layout, and both animation hooks return false.
 */
package com.tencent.videolite.android.ui.newspaper.column

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.pelvania.yangshipin.app.androidp.R
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity
import com.tencent.videolite.android.ui.newspaper.TVGuideIntentParams
import app.route.SchemeRouter
import app.home.cache.FullScreenHelper
import n.z.h0.a.v2.report.ReportCenter
import n.z.h0.a.share.report.ShareReporter

class TVGuideColumnActivity : CommonActivity() {
    private var detailsView: TVGuideColumnDetailsView? = null

    private var intentParams: TVGuideIntentParams? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_newspaper_column)

        // Returning here skips bindViews, so detailsView stays null, and setFullScreenStyle is
        // never reached.
        if (!parseIntent()) {
            return
        }

        bindViews()
        setFullScreenStyle()

        val reporter = ReportCenter.getReportProvider()
        reporter.setPageId(this, "page_article_column")
        reporter.setPageParams(this, ShareReporter.buildItemParams(intentParams!!))
    }

    private fun bindViews() {
        detailsView = findViewById<TVGuideColumnDetailsView>(R.id.column_view).apply {
            setData(intentParams!!)
            setOnBackClickFunc { onBackClick(it) }
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun parseIntent(): Boolean {
        intentParams = SchemeRouter.parseIntent(intent, TVGuideIntentParams::class.java)
        if (intentParams == null) {
            ToastHelper.showShortToast(this@TVGuideColumnActivity, "参数错误")
            finish()
            return false
        } else {
            intentParams?.setBizId("tv_column_data")
        }
        return true
    }

    private fun setFullScreenStyle() {
        FullScreenHelper.getInstance().setTransparentStatusBar(this, 2)

        // The !! holds only because this method is called after bindViews has assigned
        // detailsView.
        detailsView!!.setFullScreenStyle()
    }

    /**
     * Returns false whatever the intent, and needExitActivityAnimation below does the same for
     * exit.
     */
    override fun needEnterActivityAnimation(intent: Intent?): Boolean {
        return false
    }

    override fun needExitActivityAnimation(): Boolean {
        return false
    }
}
