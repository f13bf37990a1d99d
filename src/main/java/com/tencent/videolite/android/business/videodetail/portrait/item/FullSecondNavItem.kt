/*
 * Renders one entry of a second-level navigation row in a RecyclerView and shows a title pop view
 * on long press. bindView styles the name by selection state, sets margins from the first/last
 * flags, wires click and long-click handlers, and tags the view for impression reporting.
 * onLongClick sends StatusHolder(true, offset, text) to onEventListener when the view is wide
 * enough, then installs this item as the view's touch listener. onTouch sends StatusHolder(false)
 * on up, cancel or outside and removes itself, so show and hide events come in pairs.
 */
package com.tencent.videolite.android.business.videodetail.portrait.item

import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.config.flags.AppContextHolder
import app.feed.model.ItemViewTypes
import app.feed.model.SimpleItem
import app.gesture.TextViewHelper
import app.impression.report.toReportParams
import app.span.ViewHelper
import app.videodetail.holder.StatusHolder
import n.z.h0.a.v2.report.ReportCenter
import com.pelvania.yangshipin.app.androidp.framework.R
import com.tencent.qqlive.utils.AppUIUtils
import com.tencent.videolite.android.basicapi.helper.UIHelper
import com.tencent.videolite.android.business.videodetail.VideoCompletedTitlePopView
import com.tencent.videolite.android.business.videodetail.portrait.model.FullSecondNavModel

class FullSecondNavItem(tag: FullSecondNavModel) :
    SimpleItem<FullSecondNavModel>(tag), View.OnLongClickListener, View.OnTouchListener {

    override fun bindView(
        holder: RecyclerView.ViewHolder?,
        i: Int,
        list: MutableList<Any>?
    ) {
        holder as ViewHolder
        // A null mOriginData binds nothing, leaving the recycled holder's previous text, color and
        // listeners in place.
        val info = mModel.mOriginData ?: return
        holder.tvName.text = info.name?.text
        TextViewHelper.setBoldWeight(holder.tvName, 600)
        if (mModel.isSelect) {
            holder.itemView.isSelected = true
            holder.tvName.setTextColor(
                ContextCompat.getColor(
                    holder.tvName.context, R.color.c6
                )
            )
        } else {
            holder.itemView.isSelected = false
            holder.tvName.setTextColor(
                ContextCompat.getColor(
                    holder.tvName.context, R.color.c6_50
                )
            )
        }

        // set margin
        if (isFirst) {
            // The first item gets doubleItemMargin at the start and itemMargin at the end, the
            // last only doubleItemMargin at the end, the rest itemMargin at the end; e.g. 8dp at
            // density 3 gives 24px, so the outer edges get 48px.
            UIHelper.setMargins(holder.itemView, doubleItemMargin, 0, itemMargin, 0)
        } else if (isLast) {
            UIHelper.setMargins(holder.itemView, 0, 0, doubleItemMargin, 0)
        } else {
            UIHelper.setMargins(holder.itemView, 0, 0, itemMargin, 0)
        }

        holder.itemView.setOnClickListener(onItemClickListener)
        holder.itemView.setOnLongClickListener(this)

        ReportCenter.getReportProvider().setElementId(
            holder.itemView,
            mModel.mOriginData.impression?.reportKey?.let {
                it
            },
        )
        ReportCenter.getReportProvider().setElementParams(
            holder.itemView,
            mModel.mOriginData.impression?.toReportParams()?.let { it }
        )
    }

    override fun createHolder(view: View): RecyclerView.ViewHolder {
        return ViewHolder(view)
    }

    override fun getLayoutId(): Int {
        return R.layout.full_second_nav_layout
    }

    override fun getViewType(): Int {
        return ItemViewTypes.FULL_SECOND_NAV
    }

    override fun onLongClick(view: View?): Boolean {
        // A null view returns false, so the long click counts as unhandled.
        val viewWidth = view?.width ?: return false

        // Only items at least minWidthDp wide handle the long click and show the title pop view
        if (viewWidth < view.let {
                AppUIUtils.dip2px(
                    minWidthDp
                )
            } || onEventListener == null) {
            return false
        }

        val mText = mModel.mOriginData.name

        if (!TextUtils.isEmpty(mText.let { it.text })) {
            val offset = ViewHelper.computeAnchorX(
                view,
                VideoCompletedTitlePopView.getSafeMinimumWidth()
            )
            // An offset equal to fallbackOffset sends no show event, yet the long click is still
            // consumed below.
            if (offset != ViewHelper.fallbackOffset) {
                onEventListener.onEvent(
                    view,
                    StatusHolder(true, offset, mText.let { it.text ?: "" })
                )
            }
        }
        // Attached even when no show event was sent, so the gesture's end still sends a hide
        // event.
        view.setOnTouchListener(this)
        return true
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // Returning false at the end lets the view's own touch handling keep running alongside
        // this listener.
        val isUp = event != null && MotionEvent.ACTION_UP == event.action
        val isCancel = event != null && MotionEvent.ACTION_CANCEL == event.action
        val isOutside = event != null && MotionEvent.ACTION_OUTSIDE == event.action
        if (isUp || isCancel || isOutside) {
            if (onEventListener != null) {
                onEventListener.onEvent(v, StatusHolder(false))
            }
            // Removing the listener limits the hide event to the first finishing event after each
            // long press.
            v?.setOnTouchListener(null)
        }
        return false
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var tvName: TextView = itemView.findViewById(R.id.tv_name)!!

    }


    companion object {
        const val minWidthDp = 288f
        private val itemMargin = UIHelper.dpToPx(AppContextHolder.getAppContext(), 8f)
        /**
         * Shifting left by one doubles the pixel margin.
         */
        private val doubleItemMargin = itemMargin shl 1

    }
}
