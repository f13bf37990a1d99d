/*
 * Hosts an H5 page whose JS API is a LiveInfoJsApi bound to the enclosing activity, created on the
 * first getJsApiImpl call and reused after that; notifyH5LiveInfoChange sends that API's liveInfo
 * to the page as an onLiveInfoChange event.
 */
package com.tencent.videolite.android.business.videolive.view

import android.content.Context
import android.util.AttributeSet
import com.tencent.qqlive.module.jsapi.api.BaseJsApi
import com.tencent.videolite.android.business.webview.interact.H5InteractView

class LiveH5TabView : H5InteractView {
    private var liveInfoApi: LiveInfoJsApi? = null

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr)

    override fun getJsApiImpl(): BaseJsApi {
        if (liveInfoApi == null) {
            liveInfoApi = LiveInfoJsApi(findActivity(context))
        }
        return liveInfoApi as LiveInfoJsApi
    }

    fun notifyH5LiveInfoChange() {
        // This does nothing until getJsApiImpl has created the API.
        liveInfoApi?.callH5Event("onLiveInfoChange", liveInfoApi?.liveInfo)
    }
}
