/*
 * Holds up to four TextInfo lines, a ButtonInfo and an Impression, and serializes them as JCE tags
 * 0 through 5. Only the first line is required: readFrom fails without tag 0, and writeTo writes
 * it unconditionally. The remaining five fields are written only when non-null and come back null
 * when their tag is absent. Each nested struct has its own static prototype built in the static
 * block. Before doing any work, each method asks PatchRedirectCenter for a redirector under class
 * id 12215 and its method index, and returns after delegating when one exists.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

final public class ONACarTipsItem extends JceStruct {
    /**
     * There are four distinct TextInfo prototypes, one per line tag, all of the same type; the
     * decoder uses each only to learn which struct type to create.
     */
    public static TextInfo cache_firstLine;
    public static TextInfo cache_secondLine;
    public static TextInfo cache_thirdLine;
    public static TextInfo cache_fourthLine;
    public static ButtonInfo cache_firstButton;
    public static Impression cache_impression;
    public ButtonInfo firstButton;
    public Impression impression;
    public TextInfo fourthLine;
    public TextInfo firstLine;
    public TextInfo thirdLine;
    public TextInfo secondLine;

    public ONACarTipsItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12215, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.firstLine = null;
        this.secondLine = null;
        this.thirdLine = null;
        this.fourthLine = null;
        this.firstButton = null;
        this.impression = null;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12215, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Reads in tag order. For example, a stream carrying only tags 0 and 4 sets firstLine and
        // firstButton and leaves secondLine, thirdLine, fourthLine and impression null.
        this.firstLine = (TextInfo) jceInputStream.read(cache_firstLine, 0, true);
        this.secondLine = (TextInfo) jceInputStream.read(cache_secondLine, 1, false);
        this.thirdLine = (TextInfo) jceInputStream.read(cache_thirdLine, 2, false);
        this.fourthLine = (TextInfo) jceInputStream.read(cache_fourthLine, 3, false);
        this.firstButton = (ButtonInfo) jceInputStream.read(cache_firstButton, 4, false);
        this.impression = (Impression) jceInputStream.read(cache_impression, 5, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12215, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // firstLine must be set before encoding, since it is written without a null check to
        // satisfy the required tag 0.
        jceOutputStream.write(this.firstLine, 0);
        TextInfo secondLine = this.secondLine;
        if (secondLine != null) {
            jceOutputStream.write(secondLine, 1);
        }
        TextInfo thirdLine = this.thirdLine;
        if (thirdLine != null) {
            jceOutputStream.write(thirdLine, 2);
        }
        TextInfo fourthLine = this.fourthLine;
        if (fourthLine != null) {
            jceOutputStream.write(fourthLine, 3);
        }
        ButtonInfo firstButton = this.firstButton;
        if (firstButton != null) {
            jceOutputStream.write(firstButton, 4);
        }
        Impression impression = this.impression;
        if (impression != null) {
            jceOutputStream.write(impression, 5);
        }
    }

    public ONACarTipsItem(TextInfo firstLine, TextInfo secondLine, TextInfo thirdLine, TextInfo fourthLine, ButtonInfo firstButton, Impression impression) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12215, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, firstLine, secondLine, thirdLine, fourthLine, firstButton, impression);
            return;
        }
        // Nulls are assigned and then replaced by the arguments, and no argument is checked, so
        // passing null for firstLine leaves the required field unset.
        this.firstLine = null;
        this.secondLine = null;
        this.thirdLine = null;
        this.fourthLine = null;
        this.firstButton = null;
        this.impression = null;
        this.firstLine = firstLine;
        this.secondLine = secondLine;
        this.thirdLine = thirdLine;
        this.fourthLine = fourthLine;
        this.firstButton = firstButton;
        this.impression = impression;
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12215, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_firstLine = new TextInfo();
            cache_secondLine = new TextInfo();
            cache_thirdLine = new TextInfo();
            cache_fourthLine = new TextInfo();
            cache_firstButton = new ButtonInfo();
            cache_impression = new Impression();
        }
    }
}
