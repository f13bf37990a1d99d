/*
 * Renders one entry of a first-level navigation strip in a RecyclerView and handles its display,
 * click, long-press and reporting. Every method and initializer first asks PatchRedirectCenter for
 * a redirector under its own id; if one exists, the call goes to it and the local body is skipped.
 * bindView sets the entry's name, its selected or unselected look and position-based margins,
 * wires the click and long-click listeners, and reports an impression. A long press on a wide
 * enough entry sends a show status to the event listener and installs the item as touch listener.
 * The next up, cancel or outside event sends a hide status and removes that listener, so
 * onLongClick and onTouch work as a pair.
 */
package com.tencent.videolite.android.business.videodetail.portrait.item

import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.pelvania.yangshipin.app.androidp.framework.R
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter
import com.tencent.qqlive.module.videoreport.collect.EventCollector
import com.tencent.qqlive.utils.AppUIUtils
import com.tencent.videolite.android.basicapi.helper.UIHelper
import com.tencent.videolite.android.business.videodetail.VideoCompletedTitlePopView
import com.tencent.videolite.android.business.videodetail.portrait.model.FullFirstNavModel
import app.feed.model.ItemViewTypes
import app.feed.model.SimpleItem
import com.tencent.videolite.android.datamodel.cctvjce.NavItem
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo
import app.config.flags.AppContextHolder
import app.impression.report.toReportParams
import app.span.ViewHelper
import app.ai.digest.markdown.PageReporter2
import app.videodetail.holder.StatusHolder
import app.gesture.TextViewHelper

class FullFirstNavItem(tag: FullFirstNavModel) : SimpleItem<FullFirstNavModel>(tag),
    View.OnLongClickListener, View.OnTouchListener {

    init {
        // Hot-patch hook: a loaded patch is notified of (or takes over) each call
        val redirector = PatchRedirectCenter.getRedirector(5645, 1.toShort())
        if (redirector != null) {
            redirector.redirect(1.toShort(), this, tag)
        }
    }

    /**
     * Caches the name text and selection indicator views; the lateinit fields are assigned only
     * when no redirector is present.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var tvName: TextView
        lateinit var viewSelect: View

        init {
            val redirector = PatchRedirectCenter.getRedirector(5644, 1.toShort())
            if (redirector != null) {
                redirector.redirect(1.toShort(), this, itemView)
            } else {
                tvName = itemView.findViewById(R.id.tv_name)
                viewSelect = itemView.findViewById(R.id.view_select)
            }
        }
    }

    companion object {
        /**
         * Entries narrower than this width, converted to pixels with AppUIUtils.dip2px, get no
         * popup on long press.
         */
        const val minWidthDip = 264.0f

        @JvmField
        val regularMargin: Int

        @JvmField
        val edgeMargin: Int

        /**
         * Both margins are computed once, when the class loads, from the app context: 20 dp
         * between entries and 16 dp at the strip's ends; the redirected path sets both to 0.
         */
        init {
            val redirector = PatchRedirectCenter.getRedirector(5645, 10.toShort())
            if (redirector != null) {
                redirector.redirect(10.toShort())
                regularMargin = 0
                edgeMargin = 0
            } else {
                regularMargin = UIHelper.dpToPx(AppContextHolder.getAppContext(), 20.0f)
                edgeMargin = UIHelper.dpToPx(AppContextHolder.getAppContext(), 16.0f)
            }
        }

        @JvmStatic
        fun dispatchClick(item: FullFirstNavItem, view: View?) {
            val redirector = PatchRedirectCenter.getRedirector(5645, 9.toShort())
            if (redirector != null) {
                redirector.redirect(9.toShort(), item, view)
                return
            }
            item.reportEvent("clck")
            val onItemClickListener = item.onItemClickListener
            if (onItemClickListener != null) {
                onItemClickListener.onClick(view)
            }
            EventCollector.getInstance().onViewClicked(view)
        }
    }

    override fun getLayoutId(): Int {
        val redirector = PatchRedirectCenter.getRedirector(5645, 2.toShort())
        return if (redirector != null) {
            redirector.redirect(2.toShort(), this) as Int
        } else R.layout.full_first_nav_layout
    }

    public override fun createHolder(convertView: View): RecyclerView.ViewHolder {
        val redirector = PatchRedirectCenter.getRedirector(5645, 3.toShort())
        return if (redirector != null) {
            redirector.redirect(3.toShort(), this, convertView) as RecyclerView.ViewHolder
        } else ViewHolder(convertView)
    }

    public override fun bindView(
        holder: RecyclerView.ViewHolder?,
        position: Int,
        payloads: List<Any?>?
    ) {
        val redirector = PatchRedirectCenter.getRedirector(5645, 4.toShort())
        if (redirector != null) {
            redirector.redirect(4.toShort(), this, holder, position, payloads)
            return
        }
        val vh = holder as ViewHolder
        // Without origin data, binding stops here, so a recycled holder keeps the text, colours,
        // margins and listeners from its previous bind.
        val navItem: NavItem = getModel().mOriginData ?: return
        vh.tvName.setText(navItem.name?.text)
        TextViewHelper.setBoldWeight(vh.tvName, 600)
        UIHelper.setRoundRectOutline(vh.viewSelect, 1.0f)
        // The selected entry shows its indicator in full c6 colour; every other entry hides the
        // indicator and uses the c6_50 colour.
        if (mModel.isSelect()) {
            vh.itemView.setSelected(true)
            vh.viewSelect.setVisibility(View.VISIBLE)
            vh.tvName.setTextColor(
                ContextCompat.getColor(
                    vh.tvName.getContext(),
                    R.color.c6
                )
            )
        } else {
            vh.itemView.setSelected(false)
            vh.viewSelect.setVisibility(View.GONE)
            vh.tvName.setTextColor(
                ContextCompat.getColor(
                    vh.tvName.getContext(),
                    R.color.c6_50
                )
            )
        }
        // The first entry gets edgeMargin (16 dp) as its first margin argument and regularMargin
        // (20 dp) as its third. The last gets edgeMargin as its third, and the rest get
        // regularMargin. An only entry counts as first, because that branch is checked before
        // isLast.
        if (isFirst) {
            UIHelper.setMargins(
                vh.itemView,
                edgeMargin,
                0,
                regularMargin,
                0
            )
        } else if (isLast) {
            UIHelper.setMargins(vh.itemView, 0, 0, edgeMargin, 0)
        } else {
            UIHelper.setMargins(vh.itemView, 0, 0, regularMargin, 0)
        }
        vh.itemView.setOnClickListener { view -> dispatchClick(this, view) }
        vh.itemView.setOnLongClickListener(this)
        // An impression is reported on every bind, so rebinding the same position reports it
        // again.
        reportEvent("imp")
    }

    private fun reportEvent(act: String) {
        val redirector = PatchRedirectCenter.getRedirector(5645, 5.toShort())
        if (redirector != null) {
            redirector.redirect(5.toShort(), this, act)
            return
        }
        val pageId: String?
        val navItem = mModel.mOriginData
        // pageId is null when the entry has no impression data; the page name sent with it is
        // fixed.
        pageId = navItem.impression?.reportKey
        PageReporter2.reportEvent(
            act,
            pageId,
            "page_video_list_halfscr",
            navItem.impression?.toReportParams()
        )
    }

    override fun getViewType(): Int {
        val redirector = PatchRedirectCenter.getRedirector(5645, 6.toShort())
        return if (redirector != null) {
            redirector.redirect(6.toShort(), this) as Int
        } else ItemViewTypes.FULL_FIRST_NAV
    }

    public override fun onLongClick(view: View?): Boolean {
        val redirector = PatchRedirectCenter.getRedirector(5645, 7.toShort())
        if (redirector != null) {
            return redirector.redirect(7.toShort(), this, view) as Boolean
        }
        // A null view returns false, so the long press is not consumed.
        val width = view?.width ?: return false
        // For example, at 3 px per dip the threshold is 792 px, so a 700 px wide entry returns
        // false and shows nothing; a missing event listener also returns false.
        return if (width < AppUIUtils.dip2px(minWidthDip) || this.onEventListener == null) {
            false
        } else {
            val name: TextInfo = mModel.mOriginData.name
            // An empty name sends no show event, but the touch listener is still installed and the
            // long press is still consumed.
            if (!TextUtils.isEmpty(name.text)) {
                val offset =
                    ViewHelper.computeAnchorX(view, VideoCompletedTitlePopView.getSafeMinimumWidth())
                // fallbackOffset means no usable anchor position, so no show event is sent.
                if (ViewHelper.fallbackOffset != offset) {
                    val data = StatusHolder(true, offset, name.text)
                    onEventListener.onEvent(view, data)
                }
            }
            // Installing this touch listener lets the end of the same press send the hide status
            // in onTouch.
            view?.setOnTouchListener(this)
            true
        }
    }

    public override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        val redirector = PatchRedirectCenter.getRedirector(5645, 8.toShort())
        if (redirector != null) {
            return redirector.redirect(8.toShort(), this, view, event) as Boolean
        }
        // A null event matches none of the three actions, so nothing is sent.
        val isActionUp = event?.action == MotionEvent.ACTION_UP
        val isActionCancel = event?.action == MotionEvent.ACTION_CANCEL
        val isActionOutside = event?.action == MotionEvent.ACTION_OUTSIDE
        if (isActionUp || isActionCancel || isActionOutside) {
            if (this.onEventListener != null) {
                val data = StatusHolder(false)
                onEventListener.onEvent(view, data)
            }
            // Removing the listener stops later touches from sending hide statuses until the next
            // long press installs it again.
            view?.setOnTouchListener(null)
        }
        // Returning false leaves the event to the view's own touch handling.
        return false
    }
}
