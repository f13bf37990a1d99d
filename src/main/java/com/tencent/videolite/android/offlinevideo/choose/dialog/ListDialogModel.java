/*
 * Holds one row of the list dialog: an action code, a description, a mutable selected flag, and a
 * StyleParam that ListDialog assigns after construction. createItem turns the model into a
 * ListDialogItem, which is how the adapter builds a row for it. StyleParam copies the config's
 * visual fields, so all rows of one dialog read the same values.
 */
package com.tencent.videolite.android.offlinevideo.choose.dialog;

import app.feed.model.SimpleItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;

public class ListDialogModel extends SimpleModel {

    private final int      mAction;
    private final String   mDesc;
    private       boolean  mIsSelected;
    /**
     * Null until ListDialog.bindStyle runs. That happens for every model in the dialog before the
     * adapter is built.
     */
    StyleParam mStyleParam;


    public ListDialogModel(final int action, final String desc) {
        // No origin data is passed; the row carries its content in its own fields.
        super(null);
        mAction = action;
        mDesc = desc;
        mIsSelected = false;
    }

    /**
     * Lets a caller mark the row as selected before the dialog is shown.
     */
    public ListDialogModel(final int action, final String desc, final boolean isSelected) {
        super(null);
        mAction = action;
        mDesc = desc;
        mIsSelected = isSelected;
    }

    @Override
    public SimpleItem createItem() {
        // Every model produces a ListDialogItem, so all rows share that item type.
        return new ListDialogItem(this);
    }

    void setStyleParam(final StyleParam p) {
        mStyleParam = p;
    }

    StyleParam getStyleParam() {
        return mStyleParam;
    }

    public int getAction() {
        return mAction;
    }

    public void setSelected(final boolean selected) {
        mIsSelected = selected;
    }

    public String getDesc() {
        return mDesc;
    }

    public boolean isSelected() {
        return mIsSelected;
    }


    /**
     * The values are copied when it is built, so later changes to the config fields do not reach
     * rows that are already styled.
     */
    static class StyleParam {

        final int       normalTextColor;
        final int       selectedTextColor;
        final int       textSize;
        final boolean   boldText;
        final int       normalPadding;
        final int       selectedPadding;
        final int       itemHeight;
        final int       iconSize;
        final int       iconMarginStart;
        final int       iconMarginEnd;
        final int       dividerHeight;
        final TextStyle textStyle;


        StyleParam(final ListDialogConfig config) {
            this.normalTextColor = config.normalTextColor;
            this.selectedTextColor = config.selectedTextColor;
            this.textSize = config.textSize;
            this.boldText = config.boldText;
            this.normalPadding = config.normalPadding;
            this.selectedPadding = config.selectedPadding;
            this.itemHeight = config.itemHeight;
            this.iconSize = config.iconSize;
            this.iconMarginStart = config.iconMarginStart;
            this.iconMarginEnd = config.iconMarginEnd;
            this.dividerHeight = config.dividerHeight;
            this.textStyle = config.textStyle;
        }

    }
}
