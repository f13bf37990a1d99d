/*
 * Collects the settings for a ListDialog in public fields and hands the whole object to the
 * ListDialog constructor when build() is called. The constructor gives each field a default except
 * models and listener. Each fluent setter overwrites one field and returns this, so calls chain,
 * as in create(activity).setModels(list).setListener(cb).build(). setModels stores its own copy of
 * the list, so later edits to the caller's list are not seen. Every method first checks
 * PatchRedirectCenter for a redirector under class id 8598 and its own index; a returned
 * redirector takes over the call and the local body is skipped.
 */
package app.dialog.listbuilder;

import android.app.Activity;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.downloadvideo.choose.dialog.ListDialog;
import com.tencent.videolite.android.downloadvideo.choose.dialog.ListDialogModel;
import com.tencent.videolite.android.offlinevideo.choose.dialog.TextStyle;

import java.util.ArrayList;
import java.util.List;

import app.gesture.ScreenUtils;

/**
 * The fields are public, so they can be read or set directly as well as through the setters, and
 * build() passes this very instance rather than a snapshot.
 */
public class ListDialogBuilder {

    public Activity activity;
    public List<ListDialogModel> models;
    /**
     * Stays null unless setListener is called, because the constructor sets no default for it.
     */
    public ListDialog.ItemSelectCallback listener;
    public int itemHeight;
    @ColorRes
    public int textColor;
    @ColorRes
    public int accentColor;
    @ColorRes
    public int cancelTextColor;
    /**
     * Defaults to true in the constructor, as cancelable and canceledOnTouchOutside do.
     */
    public boolean dismissOnItemClick;
    public int offset;
    public int dividerHeight;
    @ColorRes
    public int dividerColor;
    public int textSize;
    @ColorRes
    public int titleColor;
    @ColorRes
    public int itemPressedColor;
    public boolean cancelable;
    public boolean canceledOnTouchOutside;
    public TextStyle textStyle;

    /**
     * Makes a shallow copy: a new ArrayList holding the same model objects. Adding or removing
     * items in the caller's list later leaves the builder unchanged, while changes made inside a
     * shared model object show through both lists.
     */
    private List<ListDialogModel> copyModels(List<ListDialogModel> models) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8598, (short) 20);
        if (redirector != null) {
            return (List) redirector.redirect((short) 20, this, models);
        }
        // A null argument gives an empty list rather than null, so models is non-null after any
        // local setModels call, even though the parameter is marked @NonNull.
        if (models == null) {
            return new ArrayList<>();
        }
        return new ArrayList<>(models);
    }

    /**
     * Equal to calling the constructor, but routed through redirector index 1, while the
     * constructor itself uses index 2.
     */
    public static ListDialogBuilder create(@NonNull Activity activity) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8598, (short) 1);
        if (redirector != null) {
            return (ListDialogBuilder) redirector.redirect((short) 1, activity);
        }
        return new ListDialogBuilder(activity);
    }

    /**
     * Nothing is copied or checked here. The dialog gets the builder itself with whatever values
     * its fields hold now, including a null listener or null models if those setters were never
     * called.
     */
    public ListDialog build() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8598, (short) 19);
        if (redirector != null) {
            return (ListDialog) redirector.redirect((short) 19, this);
        }
        return new ListDialog(this);
    }

    /**
     * Each setter has the same shape: forward the call to the redirector with its own index and
     * argument if one exists, otherwise assign the field and return this for chaining.
     */
    public ListDialogBuilder setListener(ListDialog.ItemSelectCallback listener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8598, (short) 4);
        if (redirector != null) {
            return (ListDialogBuilder) redirector.redirect((short) 4, this, listener);
        }
        this.listener = listener;
        return this;
    }

    public ListDialogBuilder setItemPressedColor(@ColorRes int itemPressedColor) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8598, (short) 15);
        if (redirector != null) {
            return (ListDialogBuilder) redirector.redirect((short) 15, this, itemPressedColor);
        }
        this.itemPressedColor = itemPressedColor;
        return this;
    }

    public ListDialogBuilder setCancelTextColor(@ColorRes int cancelTextColor) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8598, (short) 12);
        if (redirector != null) {
            return (ListDialogBuilder) redirector.redirect((short) 12, this, cancelTextColor);
        }
        this.cancelTextColor = cancelTextColor;
        return this;
    }

    /**
     * Replaces any earlier list rather than appending to it, so calling setModels twice keeps only
     * the copy from the second call.
     */
    public ListDialogBuilder setModels(@NonNull List<ListDialogModel> models) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8598, (short) 3);
        if (redirector != null) {
            return (ListDialogBuilder) redirector.redirect((short) 3, this, models);
        }
        this.models = copyModels(models);
        return this;
    }

    public ListDialogBuilder setCancelable(boolean cancelable) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8598, (short) 16);
        if (redirector != null) {
            return (ListDialogBuilder) redirector.redirect((short) 16, this, cancelable);
        }
        this.cancelable = cancelable;
        return this;
    }

    public ListDialogBuilder setDividerColor(@ColorRes int dividerColor) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8598, (short) 11);
        if (redirector != null) {
            return (ListDialogBuilder) redirector.redirect((short) 11, this, dividerColor);
        }
        this.dividerColor = dividerColor;
        return this;
    }

    public ListDialogBuilder setDividerHeight(int dividerHeight) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8598, (short) 9);
        if (redirector != null) {
            return (ListDialogBuilder) redirector.redirect((short) 9, this, dividerHeight);
        }
        this.dividerHeight = dividerHeight;
        return this;
    }

    public ListDialogBuilder setOffset(int offset) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8598, (short) 10);
        if (redirector != null) {
            return (ListDialogBuilder) redirector.redirect((short) 10, this, offset);
        }
        this.offset = offset;
        return this;
    }

    public ListDialogBuilder setTitleColor(@ColorRes int titleColor) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8598, (short) 14);
        if (redirector != null) {
            return (ListDialogBuilder) redirector.redirect((short) 14, this, titleColor);
        }
        this.titleColor = titleColor;
        return this;
    }

    public ListDialogBuilder setItemHeight(int itemHeight) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8598, (short) 5);
        if (redirector != null) {
            return (ListDialogBuilder) redirector.redirect((short) 5, this, itemHeight);
        }
        this.itemHeight = itemHeight;
        return this;
    }

    public ListDialogBuilder setAccentColor(@ColorRes int accentColor) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8598, (short) 7);
        if (redirector != null) {
            return (ListDialogBuilder) redirector.redirect((short) 7, this, accentColor);
        }
        this.accentColor = accentColor;
        return this;
    }

    public ListDialogBuilder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8598, (short) 17);
        if (redirector != null) {
            return (ListDialogBuilder) redirector.redirect((short) 17, this, canceledOnTouchOutside);
        }
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        return this;
    }

    public ListDialogBuilder setDismissOnItemClick(boolean dismissOnItemClick) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8598, (short) 8);
        if (redirector != null) {
            return (ListDialogBuilder) redirector.redirect((short) 8, this, dismissOnItemClick);
        }
        this.dismissOnItemClick = dismissOnItemClick;
        return this;
    }

    public ListDialogBuilder setTextSize(int textSize) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8598, (short) 13);
        if (redirector != null) {
            return (ListDialogBuilder) redirector.redirect((short) 13, this, textSize);
        }
        this.textSize = textSize;
        return this;
    }

    public ListDialogBuilder setTextStyle(TextStyle textStyle) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8598, (short) 18);
        if (redirector != null) {
            return (ListDialogBuilder) redirector.redirect((short) 18, this, textStyle);
        }
        this.textStyle = textStyle;
        return this;
    }

    public ListDialogBuilder setTextColor(@ColorRes int textColor) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8598, (short) 6);
        if (redirector != null) {
            return (ListDialogBuilder) redirector.redirect((short) 6, this, textColor);
        }
        this.textColor = textColor;
        return this;
    }

    /**
     * Puts all defaults in one place, so a builder from create() works without further setters.
     * The values 56, 0.5 and 17 go through ScreenUtils.dipToPx; the rest are fixed resource ids,
     * flags or an enum value.
     */
    public ListDialogBuilder(@NonNull Activity activity) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8598, (short) 2);
        // Returning here skips every default below. When a redirector is present, the fields keep
        // Java defaults (0, false, null) unless the redirector sets them.
        if (redirector != null) {
            redirector.redirect((short) 2, this, activity);
            return;
        }
        this.activity = activity;
        // Item height, divider height and text size are stored as dipToPx results, while offset is
        // stored as given. setItemHeight, setDividerHeight and setTextSize likewise store the raw
        // int they receive, with no conversion.
        this.itemHeight = ScreenUtils.dipToPx(56.0f);
        this.textColor = R.color.c1;
        this.accentColor = R.color.color_00D7C8;
        this.cancelTextColor = R.color.c1;
        this.dismissOnItemClick = true;
        this.offset = 0;
        this.dividerHeight = ScreenUtils.dipToPx(0.5f);
        this.dividerColor = R.color.color_EFF2F6;
        this.textSize = ScreenUtils.dipToPx(17.0f);
        this.titleColor = R.color.white;
        this.itemPressedColor = R.color.color_f9f9fa;
        this.cancelable = true;
        this.canceledOnTouchOutside = true;
        // TextStyle.NORMAL is the only enum default, and setTextStyle stores its argument without
        // a null check.
        this.textStyle = TextStyle.NORMAL;
    }
}
