/*
 * Groups a scene type with two optional text bundles, one for a player pay view and one for a pay
 * dialog, and encodes them as JCE tags 0 to 2. sceneType is always written, while each bundle is
 * written only when non-null and is read back using the static templates as type guides. The
 * nested PlayerPayViewCopyWriting holds six strings on its own tags 0 to 5 and is serialised the
 * same way; the outer writeTo places it under tag 1. Every constructor and method first checks for
 * a PatchRedirectCenter redirector and defers to it when one exists; the nested class uses a
 * different redirector key.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class VipPayCopyWriting extends JceStruct {
    /**
     * Shared templates for tags 1 and 2, created only by the static initializer when no redirector
     * is registered.
     */
    public static PlayerPayViewCopyWriting cache_playerPayCopyWriting;
    public static DialogViewCopyWriting cache_payDlgCopyWriting;
    public int sceneType;
    public PlayerPayViewCopyWriting playerPayCopyWriting;
    public DialogViewCopyWriting payDlgCopyWriting;

    public VipPayCopyWriting() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12662, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        sceneType = 0;
        playerPayCopyWriting = null;
        payDlgCopyWriting = null;
    }

    public VipPayCopyWriting(int sceneType, PlayerPayViewCopyWriting playerPayCopyWriting,
        DialogViewCopyWriting payDlgCopyWriting) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12662, (short) 2);
        if (redirector != null) {
            // The arguments are passed to the redirector in an explicit Object array, with
            // sceneType boxed as an Integer.
            redirector.redirect((short) 2,
                new Object[] {this, Integer.valueOf(sceneType), playerPayCopyWriting, payDlgCopyWriting});
            return;
        }
        // The defaults are set and then replaced by the arguments, which are stored as given, null
        // included.
        this.sceneType = 0;
        this.playerPayCopyWriting = null;
        this.payDlgCopyWriting = null;
        this.sceneType = sceneType;
        this.playerPayCopyWriting = playerPayCopyWriting;
        this.payDlgCopyWriting = payDlgCopyWriting;
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12662, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_playerPayCopyWriting = new PlayerPayViewCopyWriting();
            cache_payDlgCopyWriting = new DialogViewCopyWriting();
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12662, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // sceneType falls back to its current value when tag 0 is missing. Both bundles are
        // optional and are built by the reader from the templates' types.
        this.sceneType = jceInputStream.read(this.sceneType, 0, false);
        this.playerPayCopyWriting = (PlayerPayViewCopyWriting) jceInputStream.read(cache_playerPayCopyWriting, 1,
            false);
        this.payDlgCopyWriting = (DialogViewCopyWriting) jceInputStream.read(cache_payDlgCopyWriting, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12662, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // sceneType is written even when it is 0, so tag 0 is always present; the two bundles
        // follow only when non-null.
        jceOutputStream.write(this.sceneType, 0);
        PlayerPayViewCopyWriting playerPayViewCopyWriting = this.playerPayCopyWriting;
        if (playerPayViewCopyWriting != null) {
            jceOutputStream.write(playerPayViewCopyWriting, 1);
        }
        DialogViewCopyWriting dialogViewCopyWriting = this.payDlgCopyWriting;
        if (dialogViewCopyWriting != null) {
            jceOutputStream.write(dialogViewCopyWriting, 2);
        }
    }

    /**
     * Six display strings, each on its own optional tag from 0 to 5. None is required on reading,
     * and null ones are left out on writing.
     */
    public static final class PlayerPayViewCopyWriting extends JceStruct {
        public String topStr;
        public String topSubStr;
        public String leftBtnStr;
        public String rightBtnStr;
        public String belowStr;
        public String titleBtnStr;

        @Override
        public void readFrom(JceInputStream jceInputStream) {
            // Uses redirector key 12661, which differs from the outer class's key, so redirection
            // is looked up separately for the two types.
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12661, (short) 4);
            if (redirector != null) {
                redirector.redirect((short) 4, this, jceInputStream);
                return;
            }
            this.topStr = jceInputStream.readString(0, false);
            this.topSubStr = jceInputStream.readString(1, false);
            this.leftBtnStr = jceInputStream.readString(2, false);
            this.rightBtnStr = jceInputStream.readString(3, false);
            this.belowStr = jceInputStream.readString(4, false);
            this.titleBtnStr = jceInputStream.readString(5, false);
        }

        @Override
        public void writeTo(JceOutputStream jceOutputStream) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12661, (short) 3);
            if (redirector != null) {
                redirector.redirect((short) 3, this, jceOutputStream);
                return;
            }
            // Each string is written only when non-null. With the no-argument constructor all six
            // are empty strings, so all six tags 0 to 5 are written.
            String topStr = this.topStr;
            if (topStr != null) {
                jceOutputStream.write(topStr, 0);
            }
            String topSubStr = this.topSubStr;
            if (topSubStr != null) {
                jceOutputStream.write(topSubStr, 1);
            }
            String leftBtnStr = this.leftBtnStr;
            if (leftBtnStr != null) {
                jceOutputStream.write(leftBtnStr, 2);
            }
            String rightBtnStr = this.rightBtnStr;
            if (rightBtnStr != null) {
                jceOutputStream.write(rightBtnStr, 3);
            }
            String belowStr = this.belowStr;
            if (belowStr != null) {
                jceOutputStream.write(belowStr, 4);
            }
            String titleBtnStr = this.titleBtnStr;
            if (titleBtnStr != null) {
                jceOutputStream.write(titleBtnStr, 5);
            }
        }

        /**
         * Without a redirector, all six strings start as "" rather than null.
         */
        public PlayerPayViewCopyWriting() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12661, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
                return;
            }
            topStr = "";
            topSubStr = "";
            leftBtnStr = "";
            rightBtnStr = "";
            belowStr = "";
            titleBtnStr = "";
        }

        public PlayerPayViewCopyWriting(String topStr, String topSubStr, String leftBtnStr, String rightBtnStr,
            String belowStr, String titleBtnStr) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12661, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, topStr, topSubStr, leftBtnStr, rightBtnStr, belowStr,
                    titleBtnStr);
                return;
            }
            // The empty-string resets are overwritten immediately by the arguments, so null
            // arguments end up as null fields.
            this.topStr = "";
            this.topSubStr = "";
            this.leftBtnStr = "";
            this.rightBtnStr = "";
            this.belowStr = "";
            this.titleBtnStr = "";
            this.topStr = topStr;
            this.topSubStr = topSubStr;
            this.leftBtnStr = leftBtnStr;
            this.rightBtnStr = rightBtnStr;
            this.belowStr = belowStr;
            this.titleBtnStr = titleBtnStr;
        }
    }
}
