/*
 * Inflates the title bar and wires its back button. Once attached, it listens on the topic home
 * fragment's ICC bus for UpdateTopicHomeInfoItemEvent and uses each event to fill the title and
 * the follow button.
 */
package com.tencent.videolite.android.ui.topic.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.icc.IccProvider
import com.elvomex.icc.event.IccObserver
import com.pelvania.yangshipin.app.androidp.R
import com.tencent.videolite.android.ui.topic.icc.TopicHomePageFragmentIcc
import com.tencent.videolite.android.ui.topic.icc.UpdateTopicHomeInfoItemEvent

/**
 * 话题首页标题栏: back, topic title and follow button, filled from the topic's home info.
 */
class TopicFeedTitleBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val tvTitle: TextView
    private val followButton: TopicFeedFollowButton

    /**
     * Copies the event's title, topic id and follow state into the bar each time an event arrives;
     * a null topic id is passed as an empty string.
     */
    private val topicInfoObserver = IccObserver<UpdateTopicHomeInfoItemEvent> {
        tvTitle.text = it.item.title
        followButton.setTopicId(it.item.topicId ?: "")
        followButton.setFollowState(it.item.followState)
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_topic_feed_title, this, true)
        tvTitle = findViewById(R.id.tv_title)
        followButton = findViewById(R.id.tv_follow)
        // Back finishes the hosting Activity; with any other context, a click does nothing.
        findViewById<android.view.View>(R.id.iv_back).setOnClickListener { (context as? Activity)?.finish() }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registers through observeSticky each time the view is attached to a window, on the bus
        // that IccProvider returns for this view and TopicHomePageFragmentIcc.
        IccProvider.getInstance().getBusForView(this, TopicHomePageFragmentIcc::class.java)
            .observeSticky(UpdateTopicHomeInfoItemEvent::class.java, topicInfoObserver)
    }
}
