/*
 * Shows a bottom sheet with one tappable text row per option plus a cancel button. Tapping either
 * reports to the OptionClickListener, if one is set, and then dismisses. Rows are built in
 * onCreate from a copy of the list given to the constructor, so updateOptionItemData can find rows
 * only after the dialog has been created. show and dismiss act only while the underlying Activity
 * isn't finishing, and both swallow exceptions.
 */
package com.tencent.videolite.android.business.framework.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StyleRes;
import androidx.core.content.ContextCompat;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.module.videoreport.inject.dialog.ReportDialog;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.datamodel.cctvjce.Action;

import java.util.ArrayList;

public class PopUpOptionDialog extends ReportDialog {

    public Context mContext;
    public OptionClickListener mListener;
    public LinearLayout mOptionListView;
    public View mCancelBtn;
    public ArrayList<OptionItem> mOptionList = new ArrayList<>();
    /**
     * Used as the pixel height of each option row.
     */
    public int mItemHeight = AppUIUtils.getDimen(R.dimen.d55);

    public PopUpOptionDialog(Context context, @StyleRes int themeResId, ArrayList<OptionItem> optionList) {
        super(context, themeResId);
        mContext = context;
        // Items are copied into mOptionList, so later changes to the caller's list don't affect
        // this dialog.
        if (!Utils.isEmpty(optionList)) {
            mOptionList.addAll(optionList);
        }
    }

    public PopUpOptionDialog(Context context, ArrayList<OptionItem> optionList) {
        this(context, R.style.CustomDialogStyleWithFadeInFadeOutFromBottom, optionList);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        initWindow();
        fillDataToView();
    }

    private void initViews() {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.dialog_popup_option, null);
        setContentView(rootView);
        mOptionListView = (LinearLayout) rootView.findViewById(R.id.option_list);
        mCancelBtn = rootView.findViewById(R.id.cancel);
        mCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onCancelClick();
                }
                dismiss();
                EventCollector.getInstance().onViewClicked(v);
            }
        });
    }

    private void fillDataToView() {
        // An empty list hides the option area and leaves only the cancel button.
        if (Utils.isEmpty(mOptionList)) {
            mOptionListView.setVisibility(View.GONE);
        } else {
            mOptionListView.setVisibility(View.VISIBLE);
            int index = 0;
            for (OptionItem optionItem : mOptionList) {
                addChildView(optionItem, index++);
            }
        }
    }


    /**
     * Items with null or empty text are skipped entirely, divider included. Each row gets a
     * 1-pixel divider after it while showDivider is true, which is its default, so three default
     * items add six children, including a divider under the last row.
     */
    private void addChildView(final OptionItem item, int index) {
        if (item == null || TextUtils.isEmpty(item.text)) {
            return;
        }
        TextView optionTV = new TextView(mContext);
        optionTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppUIUtils.getDimen(R.dimen.d17));
        optionTV.setText(item.text);
        optionTV.setGravity(Gravity.CENTER);
        if(item.boldText){
            optionTV.getPaint().setFakeBoldText(true);
        }
        // textColorRes is a color resource id, resolved against the dialog's context.
        optionTV.setTextColor(ContextCompat.getColor(mContext, item.textColorRes));
        LinearLayout.LayoutParams optionParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, mItemHeight);
        mOptionListView.addView(optionTV, optionParams);
        // updateOptionItemData finds rows by this tag, so items without a tag can't be updated
        // later.
        if (!TextUtils.isEmpty(item.tag)) {
            optionTV.setTag(item.tag);
        }
        optionTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onOptionSelected(item);
                }
                dismiss();
                EventCollector.getInstance().onViewClicked(v);
            }
        });
        if (item.showDivider) {
            View divider = new View(mContext);
            divider.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_ebebeb));
            LinearLayout.LayoutParams dividerParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
            mOptionListView.addView(divider, dividerParam);
        }
    }


    private void initWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Width comes from AppUIUtils.getVerticalScreenWidth, height wraps the rows, and the sheet
        // sits at the bottom; touching outside cancels it.
        layoutParams.width = AppUIUtils.getVerticalScreenWidth();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
        setCanceledOnTouchOutside(true);
    }

    public void setOnOptionClickListener(OptionClickListener listener) {
        mListener = listener;
    }

    /**
     * Replaces only the text of the row whose tag equals item.tag; color, boldness and divider
     * stay as they were built. Both text and tag must be non-empty, and a tag that matches no row
     * is ignored.
     */
    public void updateOptionItemData(OptionItem item) {
        if (item == null || TextUtils.isEmpty(item.text) || TextUtils.isEmpty(item.tag)) {
            return;
        }
        TextView tv = (TextView) mOptionListView.findViewWithTag(item.tag);
        if (tv != null) {
            tv.setText(item.text);
        }
    }

    @Override
    public void show() {
        try {
            Context context = getContext();
            // One ContextWrapper layer is unwrapped. The dialog is shown only if that base context
            // is an Activity that isn't finishing; otherwise the call does nothing.
            if (context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            //activity已经finish时不能弹dialog
            if ((context instanceof Activity) && !((Activity) context).isFinishing()) {
                super.show();
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void dismiss() {
        try {
            Context context = getContext();
            if (context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            //activity已经finish时不关闭dialog
            if ((context instanceof Activity) && !((Activity) context).isFinishing() && isShowing()) {
                super.dismiss();
            }
        } catch (Exception e) {
        }
    }

    public interface OptionClickListener {
        /**
         * 选项被点击
         */
        void onOptionSelected(OptionItem item);

        /**
         * 取消按钮被点击
         */
        void onCancelClick();
    }


    /**
     * Holds the data for one option row. The whole item, including index and action, is passed
     * back to onOptionSelected when its row is tapped.
     */
    public static class OptionItem {
        public String text;
        public int textColorRes = R.color.color_1d1b28;
        public String tag;
        public boolean showDivider = true;
        public boolean boldText = false;
        public int index;
        public Action action;
    }
}
