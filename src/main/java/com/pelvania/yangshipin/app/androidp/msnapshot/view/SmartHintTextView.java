/*
 * TextView that hides its hint while it shows text and brings the last hint back once the text is
 * emptied. All the logic lives in setText, which moves the hint into mSavedHint when non-empty
 * text arrives and restores it when empty text arrives with no hint set. The four constructors
 * only pass through to TextView and give a redirector the arguments afterwards.
 */
package com.pelvania.yangshipin.app.androidp.msnapshot.view;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * Desc: 一个智能设置Hint的TextView, 在有文字时自动移除Hint, 在文字清空时自动恢复到前一次的Hint值
 */
@SuppressLint("AppCompatCustomView")
public class SmartHintTextView extends TextView {
    /**
     * Last hint removed by setText; it is not cleared on restore, so it is reused each time the
     * text becomes empty again.
     */
    public CharSequence mSavedHint;

    @TargetApi(21)
    public SmartHintTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(606, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, context, attrs, Integer.valueOf(defStyleAttr), Integer.valueOf(defStyleRes));
        }
    }

    public SmartHintTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(606, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
        }
    }

    public SmartHintTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(606, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
        }
    }

    public SmartHintTextView(Context context) {
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(606, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
        }
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(606, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, text, type);
            return;
        }

        // The text is applied first so the hint checks below react to the new content.
        super.setText(text, type);

        // Example: hint "Search", then setText("abc") saves "Search" and clears the hint; a later
        // setText("") finds text and hint empty and restores "Search".
        if (TextUtils.isEmpty(text) && TextUtils.isEmpty(getHint()) &&
                !TextUtils.isEmpty(mSavedHint)) {
            setHint(mSavedHint);
        } else if (!TextUtils.isEmpty(text) && !TextUtils.isEmpty(getHint())) {
            // A hint set by the caller while text is shown replaces the saved value on the next
            // non-empty setText.
            mSavedHint = getHint();
            setHint(null);
        }
    }
}
