/*
 * Mutable data holder whose constructor sets none of its public fields. A new instance therefore
 * starts with zero numbers, false visibility and null text until callers assign them.
 */
package app.personalcenter.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * 项目状态
 */
public class ItemState {

    /** 类型 */
    public int type;

    /** 计数 */
    public int count;

    /** 可见性 */
    public boolean visible;

    /** 文本 */
    public String text;

    /** 位置 */
    public int position;

    /** 时间 */
    public long time;

    public ItemState() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(179, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
