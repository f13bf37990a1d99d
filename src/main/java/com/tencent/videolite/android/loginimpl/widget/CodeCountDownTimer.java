/*
 * Drives the send button's countdown for AuthCodeInputWidget, reading and changing the widget's
 * button only through its static getters. Each tick shows the seconds left in the hint color. When
 * the count reaches zero, it restores the active color and the original button text, then calls
 * onFinish, which makes the button clickable and cancels the widget's timer.
 */
package com.tencent.videolite.android.loginimpl.widget;

import android.os.CountDownTimer;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class CodeCountDownTimer extends CountDownTimer {

    public final AuthCodeInputWidget widget;

    public CodeCountDownTimer(AuthCodeInputWidget widget, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.widget = widget;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9345, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, new Object[]{this, widget, Long.valueOf(millisInFuture),
                    Long.valueOf(countDownInterval)});
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9345, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, millisUntilFinished);
            return;
        }
        // 为了获得最后一次倒计时为1	去掉系统时间的 1 秒
        long finishTime = millisUntilFinished / 1000 - 1;
        if (finishTime <= 0) {
            // 恢复到未发送验证码
            AuthCodeInputWidget.getSendButton(widget).setTextColor(AuthCodeInputWidget.getBtnActiveColor(widget));
            AuthCodeInputWidget.getSendButton(widget).setText(AuthCodeInputWidget.getBtnText(widget));
            onFinish();
        } else {
            AuthCodeInputWidget.getSendButton(widget).setTextColor(AuthCodeInputWidget.getHintColor(widget));
            AuthCodeInputWidget.getSendButton(widget).setText(finishTime + "S");
        }
    }

    @Override
    public void onFinish() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9345, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
            return;
        }
        // Cancels the timer held by the widget, which is this instance when created in initViews,
        // so no further ticks arrive after the restore.
        AuthCodeInputWidget.getSendButton(widget).setClickable(true);
        AuthCodeInputWidget.getCountDownTimer(widget).cancel();
    }
}
