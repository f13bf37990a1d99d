/*
 * Renders one short-play entry of the portrait video detail list from a PortraitShortPlayModel and
 * attaches its click handler and report data. The adapter framework is expected to call
 * createHolder on a view inflated from getLayoutId, then bindView with that holder. bindView fills
 * in the title text and mark labels, then styles the row by isSelected(): bold font, c6 background
 * and color_d7000f text when selected, otherwise regular font, c6_10 background and c6 text. Last,
 * it tags the row view with a report element id and parameters from the poster's impression data.
 */
package com.tencent.videolite.android.business.videodetail.portrait.item

import android.graphics.Typeface
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.pelvania.yangshipin.app.androidp.framework.R
import com.tencent.qqlive.utils.AppUIUtils
import com.tencent.qqlive.utils.AppUtils
import com.tencent.qqlive.utils.Utils
import com.tencent.videolite.android.basicapi.helper.UIHelper
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper
import com.tencent.videolite.android.business.videodetail.portrait.model.PortraitShortPlayModel
import com.tencent.videolite.android.datamodel.cctvjce.Decor

import app.feed.model.SimpleItem
import app.feed.model.ItemViewTypes
import app.common.AppHolder
import app.impression.report.toReportParams
import n.z.h0.a.v2.report.ReportCenter

class PortraitShortPlayItem : SimpleItem<PortraitShortPlayModel> {
    /**
     * Fixed row height, converted once from 48dp to pixels at construction and returned by
     * getHeight.
     */
    private val height: Int
    constructor(tag: PortraitShortPlayModel) : super(tag) {
        this.height = AppUtils.dip2px(48.0f)
    }

    fun getHeight(): Int {
        val tmpHeight = height
        return tmpHeight
    }

    override fun createHolder(view: View?): RecyclerView.ViewHolder {
        // The view must not be null, or the !! throws; bindView later casts the holder back to
        // this ViewHolder type.
        return ViewHolder(view!!)
    }

    override fun getLayoutId(): Int {
        return R.layout.portrait_short_play_layout
    }

    override fun getViewType(): Int {
        return ItemViewTypes.PORTRAIT_SHORT_PLAY
    }

    override fun bindView(
        viewHolder: RecyclerView.ViewHolder?,
        position: Int,
        payloads: MutableList<Any?>?
    ) {
        val holder = viewHolder as ViewHolder
        val context = holder.itemView.getContext()
        holder.shortPlayVideoView.setText(mModel?.title?.poster?.firstLine?.text)
        updateMarkLabel(holder, mModel.title?.decorList)
        // Clips the row to rounded corners with a 6dp radius converted to pixels.
        UIHelper.setRoundRectOutline(holder.itemView, AppUIUtils.dip2px(6.0f).toFloat())
        // The regular font is loaded first and replaced by the bold one only for the selected
        // item.
        var typeface: Typeface? =
            ResourcesCompat.getFont(AppHolder.provide(), R.font.oswald_regular)
        if (isSelected()) {
            typeface = ResourcesCompat.getFont(AppHolder.provide(), R.font.oswald_bold)
        }
        if (isSelected()) {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.c6))
            holder.shortPlayVideoView.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_d7000f
                )
            )
        } else {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.c6_10))
            holder.shortPlayVideoView.setTextColor(ContextCompat.getColor(context, R.color.c6))
        }
        holder.shortPlayVideoView.setTypeface(typeface)
        // The click listener comes from the base item, so clicks are handled outside this class.
        holder.itemView.setOnClickListener(onItemClickListener)
        ReportCenter.getReportProvider()
            .setElementId(holder.itemView, mModel.title?.poster?.impression?.reportKey)
        // Params stay null when the poster has no impression data, and that null is passed to
        // setElementParams as is.
        var params: MutableMap<String, String>? =
            mModel.title?.poster?.impression?.let { toReportParams(it) }?.toMutableMap()
        // A missing current vid is reported as an empty video_id value.
        params?.put("video_id", mModel.currentVid ?: "")
        ReportCenter.getReportProvider().setElementParams(holder.itemView, params)
    }

    private fun updateMarkLabel(holder: ViewHolder, decorList: ArrayList<Decor>?) {
        // A null list returns early and leaves the label view's visibility unchanged from its last
        // binding.
        if (decorList == null) {
            return
        }
        // The view is shown only if ONAViewHelper builds at least one label from the decor list;
        // otherwise it is hidden with GONE.
        val labels = ONAViewHelper.buildDecorList(decorList)
        if (!Utils.isEmpty(labels)) {
            UIHelper.setViewVisibility(holder.markLabelView, View.VISIBLE)
            holder.markLabelView.setLabelAttr(labels)
        } else {
            UIHelper.setViewVisibility(holder.markLabelView, View.GONE)
        }
    }

    override fun isFullSpanViewType(): Boolean {
        return false
    }

    class ViewHolder : RecyclerView.ViewHolder {
        val shortPlayVideoView: TextView
        val markLabelView: MarkLabelView

        /**
         * Both child views are looked up once here so bindView can reuse them.
         */
        constructor(itemView: View) : super(itemView) {
            shortPlayVideoView = itemView.findViewById(R.id.tv_name)
            markLabelView = itemView.findViewById(R.id.poster_marklabel)
        }
    }
}
