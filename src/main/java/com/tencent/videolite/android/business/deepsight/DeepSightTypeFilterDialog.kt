/*
 * Shows a bottom sheet listing every filter type from DeepSights.SUPPORTED_FILTERS, marks the one
 * passed in as selected, and passes the tapped type to a callback before closing. The nested
 * Builder checks its inputs, asks DialogManager whether a dialog may show, registers this
 * instance's DialogInfo, sets the filter type and callback, then shows it; onDismiss removes that
 * same DialogInfo. onCreateView inflates the layout and finds the list and cancel views before
 * wiring them and filling the list. Row and cancel clicks each send a click report.
 */
package com.tencent.videolite.android.business.deepsight

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvania.yangshipin.app.androidp.framework.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.tencent.videolite.android.business.framework.model.deepsight.DeepSightFilterModel
import com.tencent.videolite.android.business.framework.model.deepsight.DeepSightFilterType
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter
import app.icc.IccLogger
import app.home.cache.DialogInfo
import app.home.cache.DialogManager
import app.ai.digest.markdown.PageReporter2
import app.feed.model.SectionedItemList
import n.z.h0.a.v2.report.ReportCenter

class DeepSightTypeFilterDialog : BottomSheetDialogFragment() {

    private var rootView: View? = null

    /**
     * Created in init with TAG, so each instance carries its own DialogInfo, which the Builder
     * registers and onDismiss unregisters.
     */
    internal var simpleDialogInfo: DialogInfo

    private var rvFilters: RecyclerView? = null
    private var cancelButton: View? = null

    private var adapter: SimpleAdapter? = null

    /**
     * Set by the Builder before show and compared by equality with each supported filter when the
     * list is built.
     */
    internal var currentFilterType: DeepSightFilterType? = null

    internal var onFilterChangedCallback: OnFilterChangedCallback? = null

    init {
        simpleDialogInfo = DialogInfo(TAG)
    }

    /**
     * Builds one DeepSightFilterModel per supported filter and marks as selected only those equal
     * to currentFilterType, so a null or unlisted type leaves every row unselected.
     */
    private fun initContent() {
        val rootList = SectionedItemList()

        rvFilters?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // The adapter is bound to rootList, so models appended to rootList further down reach the
        // list once notifyDataSetChanged runs.
        adapter = SimpleAdapter(rvFilters, rootList)
        rvFilters?.adapter = adapter

        val list = mutableListOf<DeepSightFilterModel>()
        DeepSights.SUPPORTED_FILTERS.forEach {
            val model = DeepSightFilterModel(it)
            if (it == currentFilterType) {
                model.isSelected = true
            }
            // Each row sends its click to onFilterClick together with that row's model.
            model.setOnFilterClickFunc { view, dataModel ->
                onFilterClick(view,dataModel)
            }
            list.add(model)
        }
        rootList.appendContentModels(list)

        // The adapter was assigned a few lines above, so the non-null assertion holds here.
        adapter!!.notifyDataSetChanged()
    }

    private fun initViews() {
        rvFilters = rootView?.findViewById(R.id.rv_filters)
        cancelButton = rootView?.findViewById(R.id.cancel_button)
    }

    /**
     * The cast relies on mOriginData holding the DeepSightFilterType the model was built from. The
     * callback runs first, then the dialog closes, then the click is reported with that type's
     * report string.
     */
    private fun onFilterClick(v: View, model: DeepSightFilterModel) {

        onFilterChangedCallback?.onFilterChanged2(model.mOriginData as DeepSightFilterType)
        dismissAllowingStateLoss()

        reportClick(DeepSightFilterType.getReportType(model.mOriginData as DeepSightFilterType))
    }

    /**
     * Must run after initViews, because it uses cancelButton here and rvFilters through
     * initContent.
     */
    private fun viewSettings() {
        cancelButton?.setOnClickListener {
            // Cancel is reported as TYPE_CANCEL and closes the dialog without calling the
            // callback.
            reportClick(TYPE_CANCEL)
            dismissAllowingStateLoss()
        }

        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)

        initContent()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The sheet view is looked up only once the dialog is shown. Dragging is then turned off,
        // so the sheet closes through cancel or a row tap.
        dialog.setOnShowListener {
            val parentView = dialog.window!!.findViewById<View>(R.id.design_bottom_sheet)
            val behavior = BottomSheetBehavior.from(parentView)
            behavior.isDraggable = false
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        rootView = inflater.inflate(R.layout.deepsight_type_filter_dialog, container, false)

        initViews()

        viewSettings()


        return rootView!!
    }


    /**
     * Removes the DialogInfo that Builder.show added, so DialogManager no longer holds this
     * dialog.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        DialogManager.INSTANCE.removeDialog(context, simpleDialogInfo)
    }

    override fun onStart() {
        super.onStart()
        var dialog: BottomSheetDialog? = getDialog() as BottomSheetDialog?
        if (dialog != null && dialog.getWindow() != null) {
            // ColorDrawable(0) is fully transparent, which lets the inflated layout's own
            // background show through.
            var bottomSheet = dialog.getWindow()!!.findViewById<View>(R.id.design_bottom_sheet);
            bottomSheet?.setBackgroundDrawable(ColorDrawable(0));
        }
    }

    /**
     * Sends a click event named content_type_selection for the current page id, with the given
     * type under the key "type".
     */
    private fun reportClick(type: String) {
        PageReporter2.reportClickWithParams("content_type_selection", ReportCenter.getCurPageId(), mapOf("type" to type))
    }

    companion object {

        const val TYPE_CANCEL = "cancel"


        // TAG常量，用于日志记录
        const val TAG = "DeepSightTypeFilterDialog"
    }

    /**
     * 构造器，可以指定要显示的数据
     * **/
    class Builder private constructor() {

        /**
         * Used only as the log tag for the messages written in show.
         */
        internal var tag = TAG

        internal var fragmentManager: FragmentManager? = null

        internal var context: Context? = null

        internal var filterType: DeepSightFilterType? = null

        internal  var callback: OnFilterChangedCallback? = null

        fun setContext(context: Context): Builder {
            this.context = context
            return this
        }

        fun setFilterType(type: DeepSightFilterType): Builder {
            this.filterType = type
            return this
        }

        fun setFragmentManager(fm: FragmentManager): Builder {
            this.fragmentManager = fm
            return this
        }

        fun setCallback(callback: OnFilterChangedCallback): Builder {
            this.callback = callback
            return this
        }

        fun setTag(tag: String): Builder {
            this.tag = tag
            return this
        }

        /**
         * The checks run in the order fragment manager, filter type, context. The first missing
         * input logs a message and returns before any dialog is created.
         */
        fun show() {
            if (fragmentManager == null) {
                IccLogger.logInfo(tag, "FragmentManager is null")
                return
            }

            if (filterType == null) {
                IccLogger.logInfo(tag, "currentFilterType is null")
                return
            }

            if (context == null) {
                IccLogger.logInfo(tag, "context is null")
                return
            }

            val dialog = DeepSightTypeFilterDialog()

            // Checked before addDialog, so a refused dialog is neither registered nor shown.
            if (!DialogManager.INSTANCE.canShowDialog(context, dialog.simpleDialogInfo)) {
                IccLogger.logInfo(tag, "Another Dialog is showing")
                return
            }
            DialogManager.INSTANCE.addDialog(context, dialog.simpleDialogInfo)

            // Set after registration but before show, so onCreateView sees both values when it
            // builds the list.
            dialog.currentFilterType = filterType
            dialog.onFilterChangedCallback = callback

            dialog.show(fragmentManager!!, dialog.tag)
        }

        /**
         * 伴生对象用于创建Builder实例
         */
        companion object BuilderCompanion {
            @JvmStatic
            fun createBuilder(): Builder {
                // The Builder constructor is private, so this is the only way to obtain a Builder.
                return Builder()
            }
        }

    }

    /**
     * Receives the filter type the user tapped. Cancel never calls it.
     */
    interface OnFilterChangedCallback {
        fun onFilterChanged2(type:DeepSightFilterType)
    }


}
