/*
 * Holds the layout settings for one custom child view: four margins, a width and a height, one
 * vertical and one horizontal RelativeLayout rule, the view itself, a CustomInterface callback and
 * two flags. Each constructor, getter and setter first asks PatchRedirectCenter for a redirector
 * under class id 14878 and its own method index. When one is returned, the call is handed to it
 * with this and the arguments, and its result is used. Otherwise the method reads or writes the
 * plain field. Because the fields are also public, a direct write skips that redirect step.
 */
package com.zalvetia.sdk.tool;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zalvetia.sdk.listener.CustomInterface;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * Holds values only. Nothing here applies the margins, size or rules to a view, so a caller must
 * read them back through the getters or fields.
 */
public class CLCustomViewSetting {
    //子view 定义的marginleft
    public int marginLeft;
    //子view 定义的marginright
    public int marginRight;
    //子view 定义的margintop
    public int marginTop;
    //子view 定义的marginbottom
    public int marginBottom;

    //子view 定义的width
    public int width;
    //子view 定义的height
    public int height;

    //子view 定义的相对于父view的verticalRule
    public int verticalRule;
    //子view 定义的相对于父view的horizontalRule
    public int horizontalRule;

    //相对布局是否已经设置了完成;
    public boolean isFinish;

    //自定义view类型
    public boolean type;
    /**
     * The custom view these settings describe. It stays null until setView is called or the field
     * is written directly.
     */
    public View view;

    /**
     * Callback stored beside the view. It is null by default, and this class never invokes it.
     */
    public CustomInterface shanYanCustomInterface;

    /**
     * With a redirector present, the early return skips every default below. The fields then keep
     * the Java defaults unless the redirector sets them: width and height stay 0 instead of
     * MATCH_PARENT, and both rules stay 0.
     */
    public CLCustomViewSetting(){
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14878, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        marginLeft = 0;
        marginRight = 0;
        marginTop = 0;
        marginBottom = 0;
        // MATCH_PARENT is negative, so one int holds either a pixel size or this constant.
        width = LinearLayout.LayoutParams.MATCH_PARENT;
        height = LinearLayout.LayoutParams.MATCH_PARENT;
        // These are RelativeLayout verb constants of the kind passed to addRule. The defaults
        // place the view at the parent's top and centre it horizontally.
        verticalRule = RelativeLayout.ALIGN_PARENT_TOP;
        horizontalRule = RelativeLayout.CENTER_HORIZONTAL;
        isFinish = false;
        type = false;
        view = null;
        shanYanCustomInterface = null;
    }

    /**
     * Arguments come in left, top, right, bottom order but are stored by name. For example,
     * setMargins(10, 20, 30, 40) gives marginTop 20 and marginRight 30.
     */
    public void  setMargins(int l, int t, int r, int b){
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14878, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, Integer.valueOf(l), Integer.valueOf(t), Integer.valueOf(r),
                    Integer.valueOf(b));
            return;
        }
        this.marginLeft = l;
        this.marginTop = t;
        this.marginRight = r;
        this.marginBottom = b;
    }

    /**
     * Despite the "add" name, this overwrites the field, so only the last vertical verb is kept.
     * No check is made that the verb is a vertical rule.
     */
    public void addVerticalRule(int verb){
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14878, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, this, verb);
            return;
        }
        this.verticalRule = verb;
    }

    /**
     * Like addVerticalRule, a second call replaces the earlier horizontal verb instead of adding
     * to it.
     */
    public void addHorizontalRule(int verb){
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14878, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this, verb);
            return;
        }
        this.horizontalRule = verb;
    }

    /**
     * No range check, so any int is stored, including negative layout constants.
     */
    public void setWidth(int width) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14878, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this, width);
            return;
        }
        this.width = width;
    }

    public void setHeight(int height) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14878, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this, height);
            return;
        }
        this.height = height;
    }

    public void setView(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14878, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, view);
            return;
        }
        this.view = view;
    }


    /**
     * The redirector's result is cast to Integer and unboxed, so it must return a non-null
     * Integer.
     */
    public int getMarginLeft() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14878, (short) 15);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 15, this);
        }
        return marginLeft;
    }

    public int getMarginRight() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14878, (short) 16);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 16, this);
        }
        return marginRight;
    }

    public int getMarginTop() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14878, (short) 17);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 17, this);
        }
        return marginTop;
    }

    public int getMarginBottom() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14878, (short) 18);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 18, this);
        }
        return marginBottom;
    }

    public int getWidth() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14878, (short) 19);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 19, this);
        }
        return width;
    }

    public int getHeight() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14878, (short) 20);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 20, this);
        }
        return height;
    }

    /**
     * Returns the single stored verb: ALIGN_PARENT_TOP unless it was replaced by addVerticalRule
     * or a direct write.
     */
    public int getVerticalRule() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14878, (short) 21);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 21, this);
        }
        return verticalRule;
    }

    public int getHorizontalRule() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14878, (short) 22);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 22, this);
        }
        return horizontalRule;
    }


    public CustomInterface getShanYanCustomInterface() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14878, (short) 8);
        if (redirector != null) {
            return (CustomInterface) redirector.redirect((short) 8, this);
        }
        return shanYanCustomInterface;
    }

    public void setShanYanCustomInterface(CustomInterface shanYanCustomInterface) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14878, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, shanYanCustomInterface);
            return;
        }
        this.shanYanCustomInterface = shanYanCustomInterface;
    }

    /**
     * Lists all twelve fields, with the view and callback printed through their own toString or as
     * null.
     */
    @Override
    public String toString() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14878, (short) 23);
        if (redirector != null) {
            return (String) redirector.redirect((short) 23, this);
        }
        return "CLCustomViewSetting{" +
                "marginLeft=" + marginLeft +
                ", marginRight=" + marginRight +
                ", marginTop=" + marginTop +
                ", marginBottom=" + marginBottom +
                ", width=" + width +
                ", height=" + height +
                ", verticalRule=" + verticalRule +
                ", horizontalRule=" + horizontalRule +
                ", isFinish=" + isFinish +
                ", type=" + type +
                ", view=" + view +
                ", shanYanCustomInterface=" + shanYanCustomInterface +
                '}';
    }

    /**
     * Both a public field and this method are named isFinish. The method uses redirect index 2 and
     * otherwise returns the field.
     */
    public boolean isFinish() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14878, (short) 2);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 2, this);
        }
        return isFinish;
    }

    public void setFinish(boolean finish) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14878, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, finish);
            return;
        }
        isFinish = finish;
    }

    /**
     * Returns the boolean type flag. It is false after the unredirected constructor.
     */
    public boolean getType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14878, (short) 4);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 4, this);
        }
        return type;
    }

    public void setType(boolean type) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14878, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, type);
            return;
        }
        this.type = type;
    }

    public View getView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14878, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return view;
    }
}
