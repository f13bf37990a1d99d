/*
 * Drives the lottery countdown shown in a JoinLotteryView, ticking once per second and passing
 * each remaining whole-second count to the view's updateCountDownText. When the time runs out, it
 * hides the view's time label and then the view itself. Each callback first checks
 * PatchRedirectCenter and skips its body when a redirector is returned.
 */
package com.tencent.videolite.android.business.videolive.view;

import kotlin.jvm.internal.Intrinsics;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/******************************************************************************
 * 类 功 能：抽奖倒计时器
 ******************************************************************************/
public final class LotteryCountDownTimer extends CountDownTimer {

    public final JoinLotteryView this$0;

    public LotteryCountDownTimer(JoinLotteryView joinLotteryView, long millisInFuture) {
        super(millisInFuture, 1000L);
        this.this$0 = joinLotteryView;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6766, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, new Object[]{this, joinLotteryView, Long.valueOf(millisInFuture)});
        }
    }

    @Override // android.os.CountDownTimer
    public void onFinish() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6766, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, (Object) this);
            return;
        }
        // tvTime must already be set on the outer view when the timer finishes; if it is null, the
        // Kotlin helper throws instead of continuing.
        TextView textView = this.this$0.tvTime;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvTime");
            textView = null;
        }
        textView.setVisibility(8);
        this.this$0.hide();
    }

    @Override // android.os.CountDownTimer
    public void onTick(long millisUntilFinished) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6766, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Long.valueOf(millisUntilFinished));
        } else {
            // Truncates to seconds and adds one. With 4500 ms left the count is 4 + 1 = 5, and
            // exactly 4000 ms left also gives 5.
            this.this$0.updateCountDownText((millisUntilFinished / 1000) + 1);
        }
    }
}
