/*
 * Holds a channel list and an integer as a JCE struct on tags 0 and 1: readFrom fills the fields
 * from a JceInputStream, writeTo emits them under the same tags, and both constructors set them
 * directly. Every member, including the static initializer, first asks PatchRedirectCenter for a
 * redirector keyed by class id 12216 and its own method index, and runs its own body only when
 * none is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class ONAChannelsItem extends JceStruct {
    /**
     * Shared one-element prototype list; the reader uses its entry to learn that tag 0 holds
     * SubChannelItem structs.
     */
    public static ArrayList<SubChannelItem> cache_channels;
    public ArrayList<SubChannelItem> channels;
    public int average;

    static {
        // Index 5 belongs to the static initializer; if it is redirected, the prototype list is
        // not built here.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12216, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_channels = new ArrayList<>();
            cache_channels.add(new SubChannelItem());
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12216, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Tag 0 is optional, so channels may be absent from the stream; tag 1 is marked required.
        this.channels = (ArrayList) jceInputStream.read(cache_channels, 0, false);
        this.average = jceInputStream.read(this.average, 1, true);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12216, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        ArrayList<SubChannelItem> channels = this.channels;
        // A null list is left out, which readFrom accepts because tag 0 is optional; average is
        // always written because the reader demands tag 1.
        if (channels != null) {
            jceOutputStream.write(channels, 0);
        }
        jceOutputStream.write(this.average, 1);
    }

    public ONAChannelsItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12216, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.channels = null;
        this.average = 0;
    }

    public ONAChannelsItem(ArrayList<SubChannelItem> channels, int average) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12216, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, channels, average);
            return;
        }
        this.channels = null;
        this.average = 0;
        this.channels = channels;
        this.average = average;
    }
}
