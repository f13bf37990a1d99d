/*
 * A marquee variant whose first-copy drawing never sets a shader, while width measurement, scroll
 * timing and the second copy are inherited. The inherited onMeasure still builds both gradients.
 * Because drawFirstText is overridden, however, nothing in this drawing path installs them, so
 * this code does not fade the edges.
 */
package com.tencent.videolite.android.basiccomponent.ui.marquee;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class MarqueeTextViewNoShader extends MarqueeTextView {

    public MarqueeTextViewNoShader(Context context) {
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10124, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
        }
    }

    public MarqueeTextViewNoShader(Context context, AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10124, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
        }
    }

    public MarqueeTextViewNoShader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10124, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
        }
    }

    /**
     * Uses the same position and 1 px advance as the parent, so adapterScrollState and the second
     * copy, which reuses this paint, behave as before.
     */
    @Override
    public void drawFirstText(Canvas canvas) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10124, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, canvas);
            return;
        }
        Paint paint = this.paint;
        if (paint != null) {
            canvas.drawText(singleText, -firstScrollX, y, paint);
            firstScrollX += 1.0F; //移动scrollX
        }
    }
}
