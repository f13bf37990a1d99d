/*
 * Holds one plugin's name and a flag saying whether it is closed, as a JCE structure. writeTo and
 * readFrom move the two fields through tags 0 and 1, and display and displaySimple render them as
 * text. equals, hashCode and clone are also overridden. Every member, including the constructor
 * and the static initializer, first asks PatchRedirectCenter for a redirector under this class's
 * key and runs its local body only when none is returned.
 */
package shark;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class PluginConfig extends JceStruct implements Cloneable {
    /**
     * Set once in the static initializer; clone uses it to choose between throwing AssertionError
     * and returning null.
     */
    private static boolean assertionsDisabled;
    public String pluginName;
    public boolean closePlugin;

    public PluginConfig() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14073, (short)1);
        if (redirector != null) {
            redirector.redirect((short)1, this);
        } else {
            // closePlugin's default also serves as the fallback in readFrom when tag 1 is absent
            // from the stream.
            this.pluginName = "";
            this.closePlugin = false;
        }
    }

    @Override
    public final void writeTo(JceOutputStream out) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14073, (short)5);
        if (redirector != null) {
            redirector.redirect((short)5, this, out);
        } else {
            // A null name is left out of the stream rather than written, so a reader finds no tag
            // 0.
            if (this.pluginName != null) {
                out.write((String)this.pluginName, 0);
            }

            out.write(this.closePlugin, (int)1);
        }
    }

    @Override
    public final void readFrom(JceInputStream in) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14073, (short)6);
        if (redirector != null) {
            redirector.redirect((short)6, this, in);
        } else {
            // Both tags are read as optional, and closePlugin's current value is passed as the
            // default, so a missing tag 1 keeps it.
            this.pluginName = in.readString(0, false);
            this.closePlugin = in.read(this.closePlugin, 1, false);
        }
    }

    public final void display(StringBuilder builder, int level) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14073, (short)7);
        if (redirector != null) {
            redirector.redirect((short)7, this, builder, level);
        } else {
            JceDisplayer displayer = new JceDisplayer(builder, level);
            displayer.display(this.pluginName, "plugin");
            displayer.display(this.closePlugin, "closePlugin");
        }
    }

    public final void displaySimple(StringBuilder builder, int level) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14073, (short)8);
        if (redirector != null) {
            redirector.redirect((short)8, this, builder, level);
        } else {
            // Unlike display, no labels are printed; the boolean argument is true for the name and
            // false for closePlugin, the last field.
            JceDisplayer displayer = new JceDisplayer(builder, level);
            displayer.displaySimple(this.pluginName, true);
            displayer.displaySimple(this.closePlugin, false);
        }
    }

    /**
     * null never compares equal. Otherwise both fields are compared with JceUtil.equals.
     */
    @Override
    public final boolean equals(Object other) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14073, (short)2);
        if (redirector != null) {
            return (Boolean)redirector.redirect((short)2, this, other);
        } else if (other == null) {
            return false;
        } else {
            PluginConfig config = (PluginConfig)other;
            return JceUtil.equals(this.pluginName, config.pluginName) && JceUtil.equals(this.closePlugin, config.closePlugin);
        }
    }

    /**
     * Each call creates, prints and catches an exception and then returns 0, so every instance has
     * the same hash code.
     */
    @Override
    public final int hashCode() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14073, (short)3);
        if (redirector != null) {
            return (Integer)redirector.redirect((short)3, this);
        } else {
            try {
                throw new Exception("Need define key first!");
            } catch (Exception e) {
                e.printStackTrace();
                return 0;
            }
        }
    }

    /**
     * super.clone gives a field-by-field copy, so the copy shares the original's pluginName
     * string.
     */
    @Override
    public final Object clone() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14073, (short)4);
        if (redirector != null) {
            return redirector.redirect((short)4, this);
        } else {
            try {
                Object copy = super.clone();
                return copy;
            } catch (CloneNotSupportedException e) {
                // AssertionError is thrown only when assertions are enabled for this class;
                // otherwise the result is null.
                if (!assertionsDisabled) {
                    throw new AssertionError();
                } else {
                    return null;
                }
            }
        }
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14073, (short)9);
        if (redirector != null) {
            redirector.redirect((short)9);
        } else {
            assertionsDisabled = !PluginConfig.class.desiredAssertionStatus();
        }
    }
}
