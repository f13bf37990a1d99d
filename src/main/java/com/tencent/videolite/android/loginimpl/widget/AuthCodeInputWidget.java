/*
 * Builds a verification-code row from an inflated layout: a text field and a send button, styled
 * from XML attributes or from resource defaults. The constructor inflates the layout, then
 * readAttributes fills the style fields, then initViews looks up the views and applies those
 * fields, so initViews depends on both earlier steps. Edits and button clicks go to a single
 * AuthCodeListener, and focus and clicks are also reported to the exposure and event trackers.
 * startCountDown and stopCountDown drive a shared CodeCountDownTimer, which reads the button,
 * colors and text back through the static getters. Most methods first ask PatchRedirectCenter for
 * a redirector under their own id; when one exists, the call is handed to it instead of running
 * the local body.
 */
package com.tencent.videolite.android.loginimpl.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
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
import com.tencent.qqlive.module.videoreport.collect.EventCollector;

import app.login.exposure.ExposureReporter;
import n.z.h0.a.v2.report.ReportCenter;
import app.ui.util.DebounceClickListener;

/**
 * <p>
 * 输入验证码控件，功能介绍：
 * 1. 包含一个验证码输入框
 * 2. 一个发送验证码按钮
 * </p>
 *
 * <p>
 * 提供的 attr:
 * 1. authCode_btnTxt：发送验证码按钮中的文本
 * 2. authCode_txtColor: 输入框中文本的 color
 * 3. authCode_txtSize: 输入框中文本的大小
 * 4. authCode_btnSize: 发送验证码按钮中文本的大小
 * 5. authCode_btnActiveColor: 发送验证码按钮文本的 color
 * 6. authCode_hintColor: edit hint color
 * 7. authCode_countDownTime: 发送验证码按钮点击后倒计时的秒数
 * </p>
 *
 * <p>
 * 提供的 API
 * 1. setListener
 * 2. getAuthCode
 * 3. isAuthCodeComplete
 * 4. startCountDown
 * 5. stopCountDown
 * </p>
 */
public class AuthCodeInputWidget extends RelativeLayout {

    public static final String TAG = "AuthCodeInputWidget";

    /**
     * Resource ids for the default button text and colors. The static block assigns them only when
     * no redirector is returned; otherwise the assignment is left to the redirector.
     */
    public static int sendCodeTextRes;
    public static int defaultTxtColor;
    public static int defaultHintColor;
    public static int defaultBtnActiveColor;
    /**
     * Default sizes are in dp and are converted to pixels with dpToPx before use; the countdown
     * default is in seconds.
     */
    public static final int DEFAULT_TXT_SIZE_DP = 18;
    public static final int DEFAULT_BTN_SIZE_DP = 16;
    public static final int DEFAULT_COUNTDOWN_SECONDS = 60;

    /**
     * Single receiver for send clicks and text changes. It is null until setListener is called,
     * and both callbacks check for null before using it.
     */
    public AuthCodeListener listener;
    public int hintColor;    // hint 文本的颜色
    public int txtColor;     // editText 文本的颜色
    public int btnActiveColor;  //发送验证码文本的颜色
    /**
     * txtSize and btnSize hold pixels, not dp, and are applied with COMPLEX_UNIT_PX.
     */
    public int txtSize;      // edit text 文本的大小
    public int btnSize;      // 发送验证码按钮文本的大小
    public String btnText;      // 发送验证码按钮文本内容
    /**
     * Seconds, not milliseconds; initViews scales this value into the timer length.
     */
    public int countDownTime; // 倒计时时间
    public EditText editText;
    public TextView sendButton;
    /**
     * Created once in initViews and reused for every start and stop.
     */
    public CountDownTimer countDownTimer;

    static {
        // Assigns the default resource ids unless a redirector exists for this id, in which case
        // the assignments are left to it.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9349, (short) 18);
        if (redirector != null) {
            redirector.redirect((short) 18);
        } else {
            sendCodeTextRes = R.string.loginimpl_module_send_auth_code;
            defaultTxtColor = R.color.c1;
            defaultHintColor = R.color.c3;
            defaultBtnActiveColor = R.color.cb1;
        }
    }

    /**
     * onSendCodeClicked fires from the button click; onCodeChanged fires after every edit of the
     * field and receives its full text.
     */
    public interface AuthCodeListener {
        void onSendCodeClicked();
        void onCodeChanged(String code);
    }

    public AuthCodeInputWidget(Context ctx) {
        // Delegates to the two-argument constructor, which does all the setup. The redirector here
        // is only notified afterwards and cannot skip that setup.
        this(ctx, null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9349, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, ctx);
        }
    }

    public AuthCodeInputWidget(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9349, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, ctx, attrs);
            return;
        }
        // Order matters: the layout must exist before initViews looks up its children, and
        // readAttributes must run first so the style fields that initViews applies are filled.
        View.inflate(ctx, R.layout.widget_auth_code_input, this);
        readAttributes(ctx, attrs);
        initViews();
    }

    /**
     * These static accessors let the anonymous listeners and CodeCountDownTimer read instance
     * fields, each through its own redirectable entry point. None of them checks widget for null.
     */
    public static AuthCodeListener getListener(AuthCodeInputWidget widget) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9349, (short) 12);
        if (redirector != null) {
            return (AuthCodeListener) redirector.redirect((short) 12, widget);
        }
        return widget.listener;
    }

    public static int getBtnActiveColor(AuthCodeInputWidget widget) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9349, (short) 13);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 13, widget);
        }
        return widget.btnActiveColor;
    }

    public static TextView getSendButton(AuthCodeInputWidget widget) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9349, (short) 14);
        if (redirector != null) {
            return (TextView) redirector.redirect((short) 14, widget);
        }
        return widget.sendButton;
    }

    public static String getBtnText(AuthCodeInputWidget widget) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9349, (short) 15);
        if (redirector != null) {
            return (String) redirector.redirect((short) 15, widget);
        }
        return widget.btnText;
    }

    public static int getHintColor(AuthCodeInputWidget widget) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9349, (short) 16);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 16, widget);
        }
        return widget.hintColor;
    }

    public static CountDownTimer getCountDownTimer(AuthCodeInputWidget widget) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9349, (short) 17);
        if (redirector != null) {
            return (CountDownTimer) redirector.redirect((short) 17, widget);
        }
        return widget.countDownTimer;
    }

    private void readAttributes(Context ctx, AttributeSet attrs) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9349, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, ctx, attrs);
            return;
        }
        Resources res = ctx.getResources();
        // Attributes absent from the XML fall back to the resource defaults and the DEFAULT_*
        // constants. The TypedArray is recycled in finally even when reading throws. A throw
        // leaves any fields not yet read at 0 or null.
        TypedArray a = ctx.obtainStyledAttributes(attrs, R.styleable.AuthCodeInputWidget);
        try {
            btnText = a.getString(R.styleable.AuthCodeInputWidget_authCode_btnTxt);
            // A missing or empty authCode_btnTxt is replaced by the send-code string resource.
            if (TextUtils.isEmpty(btnText)) {
                btnText = res.getString(sendCodeTextRes);
            }
            txtColor = a.getColor(R.styleable.AuthCodeInputWidget_authCode_txtColor, res.getColor(defaultTxtColor));
            btnActiveColor = a.getColor(R.styleable.AuthCodeInputWidget_authCode_btnActiveColor, res.getColor(defaultBtnActiveColor));
            hintColor = a.getColor(R.styleable.AuthCodeInputWidget_authCode_hintColor, res.getColor(defaultHintColor));
            // getDimension returns pixels, and the fallback is converted to pixels too; for
            // example, 18 dp on a screen with density 3.0 gives 54 px.
            txtSize = (int) a.getDimension(R.styleable.AuthCodeInputWidget_authCode_txtSize, dpToPx(ctx, DEFAULT_TXT_SIZE_DP));
            btnSize = (int) a.getDimension(R.styleable.AuthCodeInputWidget_authCode_btnSize, dpToPx(ctx, DEFAULT_BTN_SIZE_DP));
            countDownTime = a.getInteger(R.styleable.AuthCodeInputWidget_authCode_countDownTime, DEFAULT_COUNTDOWN_SECONDS);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            a.recycle();
        }
    }

    public static int dpToPx(Context context, float dp) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9349, (short) 10);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 10, new Object[]{context, Float.valueOf(dp)});
        }
        // Rounds to the nearest pixel: 18 dp at density 1.33 is 23.94, plus 0.5 gives 24.44, which
        // truncates to 24 instead of 23.
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    private void initViews() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9349, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        // Children are found by id in the layout inflated by the constructor. Sizes use pixel
        // units because readAttributes has already converted them.
        editText = findViewById(R.id.mEdt);
        sendButton = findViewById(R.id.mBtn);
        editText.setTextColor(txtColor);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, txtSize);
        editText.setHintTextColor(hintColor);
        sendButton.setText(btnText);
        sendButton.setTextColor(btnActiveColor);
        sendButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, btnSize);


        // The click handler is wrapped in DebounceClickListener. The inner listener notifies the
        // listener and binds the exposure element only when a listener is set, but records the
        // click with EventCollector in every case.
        sendButton.setOnClickListener(new DebounceClickListener(new OnClickListener() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(9344, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, AuthCodeInputWidget.this);
                }
            }

            @Override
            public void onClick(View v) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9344, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, v);
                    return;
                }
                if (getListener(AuthCodeInputWidget.this) != null) {
                    getListener(AuthCodeInputWidget.this).onSendCodeClicked();
                    ExposureReporter.getInstance().bindClickElement(v, "login_phone_code");
                }
                EventCollector.getInstance().onViewClicked(v);
            }
        }));

            // The timer runs countDownTime seconds plus 1.5 s, ticking every 1 s. For 60 seconds
            // this gives 61500 ms, so the first tick shows 60S. Ticks then fall near half-second
            // marks, which keeps the integer division in onTick steady against small delays.
            countDownTimer = new CodeCountDownTimer(this, countDownTime * 1000L + 1000L + 500L, 1000L);
        // Only afterTextChanged forwards text; the other two callbacks just consult the
        // redirector. Every edit, including deleting down to empty, sends the full current text.
        editText.addTextChangedListener(new TextWatcher() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(9346, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, AuthCodeInputWidget.this);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9346, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, s, Integer.valueOf(start), Integer.valueOf(count),
                            Integer.valueOf(after));
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9346, (short) 3);
                if (redirector != null) {
                    redirector.redirect((short) 3, this, s, Integer.valueOf(start), Integer.valueOf(before),
                            Integer.valueOf(count));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9346, (short) 4);
                if (redirector != null) {
                    redirector.redirect((short) 4, this, s);
                    return;
                }
                if (s != null && getListener(AuthCodeInputWidget.this) != null) {
                    getListener(AuthCodeInputWidget.this).onCodeChanged(s.toString());
                }
            }
        });

        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(9347, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, AuthCodeInputWidget.this);
                }
            }

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9347, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, new Object[]{this, v, Boolean.valueOf(hasFocus)});
                    return;
                }
                // Reports only when focus is gained: it binds the code-input exposure element,
                // then sends a clck event with ExposureReporter.defaultParams. Losing focus does
                // nothing.
                if (hasFocus){
                    ExposureReporter.getInstance().bindClickElement(v, "login_phone_codeinput");
                    ReportCenter.getReportProvider().reportEvent( "clck" ,v,ExposureReporter.defaultParams);
                }
            }
        });
    }

    public void setListener(AuthCodeListener listener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9349, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, listener);
            return;
        }
        // Replaces any earlier listener; passing null stops both callbacks from reaching anyone.
        this.listener = listener;
    }

    public String getAuthCode() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9349, (short) 8);
        if (redirector != null) {
            return (String) redirector.redirect((short) 8, this);
        }
        // Returns the raw field text with no trimming, so spaces count toward the length check.
        return editText.getText().toString();
    }


    public boolean isAuthCodeComplete() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9349, (short) 9);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 9, this);
        }
        // Exactly six characters counts as complete, so 5 or 7 both give false. The content is not
        // checked for digits.
        return getAuthCode().length() == 6;
    }

    public void startCountDown() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9349, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        // Each start counts down from the full length. Further clicks are blocked until onFinish
        // or stopCountDown makes the button clickable again.
        countDownTimer.start();
        sendButton.setClickable(false);
    }

    public void stopCountDown() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9349, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        // Cancelling stops further ticks. setText is not called here, so the button text stays as
        // the last tick left it.
        countDownTimer.cancel();
        sendButton.setClickable(true);
    }

    /**
     * Returns the same EditText that getAuthCode reads the code from.
     */
    public EditText getEdt() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9349, (short) 11);
        if (redirector != null) {
            return (EditText) redirector.redirect((short) 11, this);
        }
        return editText;
    }
}
