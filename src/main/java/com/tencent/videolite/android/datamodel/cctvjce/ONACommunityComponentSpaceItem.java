/*
 * Describes a spacer component by height, background color string and state, encoded under JCE
 * tags 1 to 3, with each constructor and stream method first deferring to a redirector registered
 * for class id 12237.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ONACommunityComponentSpaceItem extends JceStruct {
    public int height;
    public String bgColor;
    public int state;

    public ONACommunityComponentSpaceItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12237, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.height = 0;
        this.bgColor = "";
        this.state = 0;
    }

    public ONACommunityComponentSpaceItem(int height, String bgColor, int state) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12237, (short) 2);
        if (redirector != null) {
            // The integers are boxed and passed with the instance as one explicit Object array.
            redirector.redirect((short) 2, new Object[]{this, Integer.valueOf(height), bgColor, Integer.valueOf(state)});
            return;
        }
        this.height = 0;
        this.bgColor = "";
        this.state = 0;
        // The zero and empty defaults are replaced at once by the arguments.
        this.height = height;
        this.bgColor = bgColor;
        this.state = state;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12237, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        jceOutputStream.write(this.height, 1);
        // bgColor is the only field with a null check; the two integers are always written.
        if (this.bgColor != null) {
            jceOutputStream.write(this.bgColor, 2);
        }
        jceOutputStream.write(this.state, 3);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12237, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // All three tags are optional; an absent integer tag keeps the current field value as the
        // fallback, so height 0 and state 0 carry over from the no-arg constructor.
        this.height = jceInputStream.read(this.height, 1, false);
        this.bgColor = jceInputStream.readString(2, false);
        this.state = jceInputStream.read(this.state, 3, false);
    }
}
