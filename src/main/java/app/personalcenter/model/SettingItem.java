/*
 * Public pair of a label and a checked flag, filled in by its constructor.
 */
package app.personalcenter.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * 设置项
 */
public class SettingItem {

    /** 标签 */
    public String label;

    /** 选中状态 */
    public boolean checked;

    public SettingItem(String label, boolean checked) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(163, (short) 1);
        if (redirector != null) {
            // checked is boxed into the argument array. After the redirect the constructor
            // returns, so label stays null and checked stays false.
            redirector.redirect((short) 1, new Object[]{this, label, Boolean.valueOf(checked)});
            return;
        }
        this.label = label;
        this.checked = checked;
    }
}
