/*
 * Holds size information for a corner mark, text or image, together with a TextView and its text,
 * as a plain mutable value carrier. The full constructor copies each argument into the field of
 * matching meaning. toString renders the flag, the four sizes and the view for logging. The
 * no-argument constructor leaves every field at its Java default (false, 0, null).
 */
package app.ui.mark;

import android.widget.TextView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * 角标相关尺寸信息
 */
public class MarkSizeInfo {
    public boolean textMarkFlag;//文字角标标记
    public int textMarkWidth;//文字角标宽度
    public int textMarkHeight;//文字角标高度
    public int imgMarkWidth;//图片角标宽度
    public int imgMarkHeight;//图片角标高度
    public TextView textView;

    public MarkSizeInfo() {
        // Hot-patch hook: when a patch is registered it replaces this body.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4201, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
        }
    }

    /**
     * Set only by the full constructor and left out of the toString output.
     */
    public String text;

    public MarkSizeInfo(
        boolean isTextMarkFlag,
        String text,
        int textMarkWidth,
        int textMarkHeight,
        int imgMarkWidth,
        int imgMarkHeight,
        TextView textView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4201, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, Boolean.valueOf(isTextMarkFlag), text, Integer.valueOf(textMarkWidth),
                    Integer.valueOf(textMarkHeight), Integer.valueOf(imgMarkWidth), Integer.valueOf(imgMarkHeight), textView);
            // When redirected, every field keeps its default because the assignments below are
            // skipped.
            return;
        }
        this.textMarkFlag = isTextMarkFlag;
        this.textMarkWidth = textMarkWidth;
        this.textMarkHeight = textMarkHeight;
        this.imgMarkWidth = imgMarkWidth;
        this.imgMarkHeight = imgMarkHeight;
        this.textView = textView;
        this.text = text;
    }

    @Override
    public String toString() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4201, (short) 1);
        if (redirector != null) {
            return (String) redirector.redirect((short) 1, this);
        }
        // Field order in this string is fixed; text is omitted, and textView prints through its
        // own toString.
        return "MarkSizeInfo{"
            + "isTextMarkFlag="
            + textMarkFlag
            + ", textMarkWidth="
            + textMarkWidth
            + ", textMarkHeight="
            + textMarkHeight
            + ", imgMarkWidth="
            + imgMarkWidth
            + ", imgMarkHeight="
            + imgMarkHeight
            + ", textView="
            + textView
            + '}';
    }
}
