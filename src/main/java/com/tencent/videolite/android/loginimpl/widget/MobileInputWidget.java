/*
 * Shows a phone-number entry row: an area-code label and an editable number field, styled from XML
 * attributes, with the typed number exposed to callers. The two-argument constructor runs inflate,
 * initAttrs and initViews in that order, because initViews looks up the inflated children and
 * applies the size and colours that initAttrs has just read. Each method first asks
 * PatchRedirectCenter for a redirector keyed by this class's id and a per-method index; when one
 * is returned, the call is handed to it and, in most methods, the local body is skipped. Edits
 * reach a PhoneChangeListener, and each gain of focus on the field sends a click report.
 */
package com.tencent.videolite.android.loginimpl.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.login.exposure.ExposureReporter;
import n.z.h0.a.v2.report.ReportCenter;

/**
 * 输入手机号码的控件
 */
public class MobileInputWidget extends RelativeLayout {

    /**
     * Size in dp; initAttrs converts it to pixels with dp2px only when the mobile_txtSize
     * attribute is absent.
     */
    public static final int DEFAULT_TXT_SIZE = 18;

    /**
     * Colour resource ids, resolved in initAttrs as the fallback when the matching attributes are
     * not set.
     */
    public static final int TXT_COLOR_RES = R.color.c1;
    public static final int HINT_COLOR_RES = R.color.c3;
    public TextView areaCodeView;
    public EditText phoneEdt;
    /**
     * Already in pixels, so initViews applies it with COMPLEX_UNIT_PX to avoid scaling it a second
     * time.
     */
    public int txtSize;
    public int txtColor;
    public int hintColor;
    /**
     * Stays null until setPhoneChangeListener is called; afterTextChanged checks it before each
     * use.
     */
    public PhoneChangeListener phoneChangeListener;

    static {
        // Redirect hook for the static initializer; nothing follows it, so no early return is
        // needed.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9362, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12);
        }
    }

    /**
     * Needs inflate and initAttrs to have run first: before inflate the lookups return null, and
     * before initAttrs the colour fields are still 0, which is fully transparent.
     */
    private void initViews() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9362, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
            return;
        }
        areaCodeView = findViewById(R.id.mTvAreaCode);
        phoneEdt = findViewById(R.id.mEdtPhoneNum);

        areaCodeView.setTextColor(txtColor);
        phoneEdt.setTextColor(txtColor);
        phoneEdt.setTextSize(TypedValue.COMPLEX_UNIT_PX, txtSize);
        phoneEdt.setHintTextColor(hintColor);

        // Only afterTextChanged does any work; the other two callbacks just forward to a
        // redirector when one exists.
        phoneEdt.addTextChangedListener(new TextWatcher() {
            {
                // Instance initializer of the anonymous watcher; it hands the redirector both the
                // watcher and the enclosing widget.
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(9359, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, MobileInputWidget.this);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9359, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, charSequence, Integer.valueOf(i), Integer.valueOf(i1),
                            Integer.valueOf(i2));
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9359, (short) 3);
                if (redirector != null) {
                    redirector.redirect((short) 3, this, charSequence, Integer.valueOf(i), Integer.valueOf(i1),
                            Integer.valueOf(i2));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9359, (short) 4);
                if (redirector != null) {
                    redirector.redirect((short) 4, this, editable);
                    return;
                }
                // Guard so the listener is never handed a null string.
                if (editable == null) {
                    return;
                }
                if (phoneChangeListener != null) {
                    // Passes the whole field text after every edit, without the area code; typing
                    // the third digit of "123" passes "123".
                    phoneChangeListener.onPhoneChanged(editable.toString());
                }
            }
        });

        phoneEdt.setOnFocusChangeListener(new OnFocusChangeListener() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(9360, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, MobileInputWidget.this);
                }
            }

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9360, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, new Object[]{this, v, Boolean.valueOf(hasFocus)});
                    return;
                }
                // Reports only when the field gains focus; losing focus sends nothing, and each
                // new gain reports again.
                if (hasFocus) {
                    ExposureReporter.getInstance().bindClickElement(v, "login_phone_input");
                    ReportCenter.getReportProvider().reportEvent("clck", v, ExposureReporter.defaultParams);
                }
            }
        });
    }


    /**
     * Delegates to the two-argument constructor, which does the full setup unless redirected; this
     * redirect has no early return, so it runs after that setup.
     */
    public MobileInputWidget(Context context) {
        this(context, null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9362, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
        }
    }

    public MobileInputWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9362, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
            return;
        }
        // Attaches the layout directly to this widget, so the findViewById calls in initViews
        // search its children.
        inflate(context, R.layout.widget_mobile_input, this);
        initAttrs(context, attrs);
        initViews();
    }

    /**
     * Multiplies by screen density and adds 0.5 before the int cast so the result rounds to
     * nearest: 18dp at density 2.75 gives 49.5 + 0.5 = 50, at density 3.0 gives 54.5 which
     * truncates to 54.
     */
    public static int dp2px(Context context, float dpValue) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9362, (short) 9);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 9, new Object[]{context, Float.valueOf(dpValue)});
        }
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9362, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, context, attrs);
            return;
        }
        Resources res = context.getResources();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MobileInputWidget);
        try {
            // getDimension returns pixels as a float; the cast drops any fraction.
            txtSize = (int) typedArray
                    .getDimension(R.styleable.MobileInputWidget_mobile_txtSize, dp2px(context, DEFAULT_TXT_SIZE));
            txtColor = typedArray.getColor(R.styleable.MobileInputWidget_mobile_txtColor, res.getColor(TXT_COLOR_RES));
            hintColor = typedArray.getColor(R.styleable.MobileInputWidget_mobile_hintColor, res.getColor(HINT_COLOR_RES));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Recycled in finally so the TypedArray is released on both the normal and the
            // exception path.
            typedArray.recycle();
        }
    }

    public void setPhoneChangeListener(PhoneChangeListener phoneChangeListener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9362, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, phoneChangeListener);
            return;
        }
        this.phoneChangeListener = phoneChangeListener;
    }

    public boolean isPhoneNumValid() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9362, (short) 7);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 7, this);
        }
        Editable editable = phoneEdt.getText();
        // The only check is that the number field holds exactly 11 characters; their content is
        // not checked and the area code is not counted, so 10 or 12 characters give false.
        if (editable.length() == 11) {
            return true;
        } else {
            return false;
        }
    }

    public String getAreaCode() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9362, (short) 5);
        if (redirector != null) {
            return (String) redirector.redirect((short) 5, this);
        }
        return areaCodeView.getText().toString();
    }

    public EditText getEdt(){
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9362, (short) 6);
        if (redirector != null) {
            return (EditText) redirector.redirect((short) 6, this);
        }
        return phoneEdt;
    }

    public String getPhoneNum() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9362, (short) 4);
        if (redirector != null) {
            return (String) redirector.redirect((short) 4, this);
        }
        // Joins the two texts with no separator: area code "+12" and number "3456" give "+123456".
        return areaCodeView.getText() + phoneEdt.getText().toString();
    }

    public interface PhoneChangeListener {

        void onPhoneChanged(String phone);
    }
}
