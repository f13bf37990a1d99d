/*
 * Text view implementing ISelectAllView by switching between two string resources: showNormal
 * displays the SELECT_ALL_ID text, showHasSelectAll displays the UN_SELECT_ALL_ID text, and
 * bindClickListener installs the listener on the view itself. Every method and constructor first
 * asks PatchRedirectCenter for a redirector. When one is returned, the call is handed to it, and
 * in the non-constructor methods the local body is then skipped. The two resource ids are resolved
 * once when the class loads, so the display methods only look up their text.
 */
package com.tencent.videolite.android.business.framework.model.edit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class SelectAllView extends AppCompatTextView implements ISelectAllView {
    public static final int SELECT_ALL_ID;
    public static final int UN_SELECT_ALL_ID;

    static {
        // Runs once at class load, so both ids stay fixed for as long as the class is loaded.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2517, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7);
            // the patch takes over initialization; fields keep their defaults
            SELECT_ALL_ID = 0;
            UN_SELECT_ALL_ID = 0;
        } else {
            SELECT_ALL_ID = R.string.offline_module_select_all_str;
            UN_SELECT_ALL_ID = R.string.offline_module_un_select_all_str;
        }
    }

    @Override // com.tencent.videolite.android.business.framework.model.edit.ISelectAllView
    public void bindClickListener(View.OnClickListener onClickListener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2517, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, onClickListener);
            return;
        }
        setOnClickListener(onClickListener);
    }

    @Override // com.tencent.videolite.android.business.framework.model.edit.ISelectAllView
    public void showHasSelectAll() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2517, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        // The string is read from resources on every call, so it follows the current configuration
        // rather than being cached.
        setText(getResources().getString(UN_SELECT_ALL_ID));
    }

    @Override // com.tencent.videolite.android.business.framework.model.edit.ISelectAllView
    public void showNormal() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2517, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        setText(getResources().getString(SELECT_ALL_ID));
    }

    public SelectAllView(Context context) {
        // Chains to the two-argument form with no attributes, which in turn passes defStyleAttr 0;
        // the redirect check here runs only after that whole chain has finished.
        this(context, null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2517, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
        }
    }

    public SelectAllView(Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2517, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attributeSet);
        }
    }

    public SelectAllView(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        // All construction funnels through here, and super runs before the redirect check, so the
        // text view is fully built even when a redirector is present.
        super(context, attributeSet, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2517, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attributeSet, Integer.valueOf(defStyleAttr)});
        }
    }
}
