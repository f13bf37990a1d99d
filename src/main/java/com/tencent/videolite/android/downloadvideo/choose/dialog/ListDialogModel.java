/*
 * Holds the data for one row of a list dialog and turns it into a view item. The constructors fill
 * the action code, label, description, the selection and first-row flags, and optionally a tag and
 * a decor string. createItem wraps the model in a ListDialogItem, and appearance travels
 * separately in a StyleParam that is built from a ListDialogBuilder and attached through
 * setStyleParam. Every constructor and method first asks PatchRedirectCenter for a redirector
 * keyed by two numbers. When one is returned, the call is handed to it and the local body is
 * skipped, so the fields are then left for the redirector to fill.
 */
package com.tencent.videolite.android.downloadvideo.choose.dialog;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;

import app.feed.model.SimpleItem;
import app.dialog.listbuilder.ListDialogBuilder;
import com.tencent.videolite.android.offlinevideo.choose.dialog.TextStyle;

public class ListDialogModel extends SimpleModel {

    /**
     * The action code comes from the caller and is returned by getAction, and this class gives its
     * value no meaning. All fields are public, so reading or writing them directly skips the
     * redirector check that the matching accessors make.
     */
    public int mAction;
    public String mName;
    public String mDesc;
    /**
     * Starts false in the three- and four-argument constructors, so only the seven-argument
     * constructor or setSelected can make it true.
     */
    public boolean mIsSelected;
    public boolean mIsFirst;
    /**
     * Only the seven-argument constructor sets this, from its tag argument, so it stays null for
     * rows made by the other constructors.
     */
    public String mDefinitionVip;
    /**
     * Like mDefinitionVip, only the seven-argument constructor sets this, and it is otherwise
     * null.
     */
    public String mDecor;
    /**
     * No constructor sets this, so getStyleParam returns null until setStyleParam has been called.
     */
    public StyleParam mStyleParam;

    /**
     * Only the reference is stored, so one StyleParam can be shared by many rows, and a change to
     * it shows in all of them.
     */
    public void setStyleParam(@NonNull StyleParam styleParam) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8603, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, styleParam);
            return;
        }
        this.mStyleParam = styleParam;
    }

    public StyleParam getStyleParam() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8603, (short) 6);
        if (redirector != null) {
            return (StyleParam) redirector.redirect((short) 6, this);
        }
        return this.mStyleParam;
    }

    /**
     * Creates an unselected row that is not first, with no tag, decor or style.
     */
    public ListDialogModel(int action, String name, String desc) {
        super(null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8603, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, new Object[]{this, Integer.valueOf(action), name, desc});
            return;
        }
        this.mIsFirst = false;
        this.mAction = action;
        this.mName = name;
        this.mDesc = desc;
        this.mIsSelected = false;
        this.mIsFirst = false;
    }

    /**
     * Same as the three-argument form, but the caller can mark the row as the first one.
     */
    public ListDialogModel(int action, String name, String desc, boolean first) {
        super(null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8603, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Integer.valueOf(action), name, desc, Boolean.valueOf(first));
            return;
        }
        this.mIsFirst = false;
        this.mAction = action;
        this.mName = name;
        this.mDesc = desc;
        this.mIsSelected = false;
        this.mIsFirst = first;
    }

    /**
     * Full form: the tag argument is stored as mDefinitionVip and read back through
     * getDefinitionVip.
     */
    public ListDialogModel(int action, String name, String desc, boolean selected, boolean first, String tag, String decor) {
        super(null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8603, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, Integer.valueOf(action), name, desc, Boolean.valueOf(selected),
                    Boolean.valueOf(first), tag, decor);
            return;
        }
        this.mIsFirst = false;
        this.mAction = action;
        this.mName = name;
        this.mDesc = desc;
        this.mIsSelected = selected;
        this.mIsFirst = first;
        this.mDefinitionVip = tag;
        this.mDecor = decor;
    }

    @Override // com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8603, (short) 4);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 4, this);
        }
        return new ListDialogItem(this);
    }

    public int getAction() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8603, (short) 8);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 8, this)).intValue();
        }
        return this.mAction;
    }

    public String getName() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8603, (short) 9);
        if (redirector != null) {
            return (String) redirector.redirect((short) 9, this);
        }
        return this.mName;
    }

    public String getDesc() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8603, (short) 10);
        if (redirector != null) {
            return (String) redirector.redirect((short) 10, this);
        }
        return this.mDesc;
    }

    /**
     * Only changes the flag; nothing here updates a view that already shows the row.
     */
    public void setSelected(boolean selected) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8603, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this, selected);
            return;
        }
        this.mIsSelected = selected;
    }

    public boolean isSelected() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8603, (short) 12);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 12, this)).booleanValue();
        }
        return this.mIsSelected;
    }

    public String getDefinitionVip() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8603, (short) 13);
        if (redirector != null) {
            return (String) redirector.redirect((short) 13, this);
        }
        return this.mDefinitionVip;
    }

    public String getDecor() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8603, (short) 14);
        if (redirector != null) {
            return (String) redirector.redirect((short) 14, this);
        }
        return this.mDecor;
    }

    /**
     * Returns the first-row flag set at construction, and no method here changes it afterwards,
     * though the field itself is public.
     */
    public boolean ismIsFirst() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8603, (short) 7);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 7, this)).booleanValue();
        }
        return this.mIsFirst;
    }

    /**
     * Style values for a row, taken once from a ListDialogBuilder.
     */
    public static class StyleParam {
        public int iconResId;
        @ColorRes
        public int normalColorRes;
        @ColorRes
        public int selectedColorRes;
        public boolean bold;
        public int textSize;
        public int padding;
        @ColorRes
        public int borderColorRes;
        @ColorRes
        public int cancelTextColorRes;
        public int margin;
        @ColorRes
        public int pressedColorRes;
        @ColorRes
        public int disabledColorRes;
        public TextStyle textStyle;

        /**
         * Copies twelve builder values into the fields as they are at this moment. Primitives are
         * copied, so later builder changes don't reach this object, while textStyle is the same
         * reference the builder holds.
         */
        public StyleParam(ListDialogBuilder builder) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8602, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, builder);
                return;
            }
            this.iconResId = builder.itemHeight;
            this.normalColorRes = builder.textColor;
            this.selectedColorRes = builder.accentColor;
            this.bold = builder.dismissOnItemClick;
            this.textSize = builder.dividerHeight;
            this.padding = builder.offset;
            this.borderColorRes = builder.dividerColor;
            this.cancelTextColorRes = builder.cancelTextColor;
            this.margin = builder.textSize;
            this.pressedColorRes = builder.titleColor;
            this.disabledColorRes = builder.itemPressedColor;
            this.textStyle = builder.textStyle;
        }
    }
}
