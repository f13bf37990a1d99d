/*
 * A clickable span that ignores taps and skips the base style update, so the text's paint is left
 * unchanged.
 */
package app.lottie2;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class NoOpClickableSpan extends ClickableSpan {
    @Override
    public void onClick(View widget) {
        // 空实现
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // 不修改样式
    }
}
