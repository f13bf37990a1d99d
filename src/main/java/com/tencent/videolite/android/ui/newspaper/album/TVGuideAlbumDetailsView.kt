package com.tencent.videolite.android.ui.newspaper.album

import android.content.Context
import android.util.AttributeSet
import com.tencent.videolite.android.ui.newspaper.TVGuideDetailsView

/** Details page of the TV-guide album screen: the plain details page (newspaper_details_page). */
class TVGuideAlbumDetailsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TVGuideDetailsView(context, attrs, defStyleAttr)
