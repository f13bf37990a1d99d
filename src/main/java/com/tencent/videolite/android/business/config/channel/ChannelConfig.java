/*
 * Resolves the app's distribution channel id and keeps it in a key-value backed integer holder
 * owned by a lazily created singleton. loadChannelAsync queues a ChannelTask on the IO executor,
 * and its run calls readChannelFromAssets and then logs the result. That method picks 20001 when
 * ChannelUtils reports a Huawei channel; otherwise it parses the first line of the channel.ini
 * asset, then writes the outcome to the holder. getChannelId only reads the holder, so callers
 * that need the parsed value must run after the task has written it. As elsewhere here, each call
 * is first offered to a PatchRedirectCenter redirector.
 */
package com.tencent.videolite.android.business.config.channel;

import android.content.res.AssetManager;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.ThreadManager;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.component.log.LogTools;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

import app.obmetec.typed.KvInteger;
import app.identity.channel.ChannelUtils;
import app.config.flags.AppContextHolder;

public class ChannelConfig {
    /**
     * Marks an unknown channel; the holder's default, the parse fallback and the validity log use
     * the literal -1 directly instead of this constant.
     */
    public static final int INVALID_CHANNEL_ID = -1;
    public static final String TAG = "ChannelConfig";
    /**
     * Volatile so a thread that sees a non-null reference outside the lock also sees the fully
     * constructed object.
     */
    public static volatile ChannelConfig instance;
    public KvInteger channelHolder;

    public static ChannelConfig getInstance() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10243, (short) 2);
        if (iPatchRedirector != null) {
            return (ChannelConfig) iPatchRedirector.redirect((short) 2);
        }
        if (instance == null) {
            synchronized (ChannelConfig.class) {
                // Second check inside the lock stops two threads that both saw null from each
                // building an instance.
                if (instance == null) {
                    instance = new ChannelConfig();
                }
            }
        }
        return instance;
    }

    public ChannelConfig() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10243, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this);
        } else {
            // The holder is keyed "CHANNEL_ID" with -1, the invalid id, as its other argument, and
            // is created only when no redirector takes the constructor.
            this.channelHolder = new KvInteger("CHANNEL_ID", -1);
        }
    }

    public int getChannelId() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10243, (short) 5);
        if (iPatchRedirector != null) {
            return ((Integer) iPatchRedirector.redirect((short) 5, (Object) this)).intValue();
        }
        return ((Integer) this.channelHolder.getValue()).intValue();
    }

    public KvInteger getChannelHolder() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10243, (short) 3);
        if (iPatchRedirector != null) {
            return (KvInteger) iPatchRedirector.redirect((short) 3, (Object) this);
        }
        return this.channelHolder;
    }

    public void loadChannelAsync() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10243, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, (Object) this);
        } else {
            // Returns at once, so the stored id is not yet updated when this method returns.
            ThreadManager.getInstance().execIo(new ChannelTask());
        }
    }

    /**
     * A non-static inner class, so run can reach the enclosing config's holder and reader through
     * ChannelConfig.this.
     */
    public class ChannelTask implements Runnable {
        public ChannelTask() {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10242, (short) 1);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 1, (Object) this, (Object) ChannelConfig.this);
            }
        }

        @Override
        public void run() {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10242, (short) 2);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 2, (Object) this);
                return;
            }
            ChannelConfig.this.readChannelFromAssets();
            // Reads the holder back after the write to log it, flagging whether the value differs
            // from -1.
            LogTools.logInfo2(ChannelConfig.TAG, "channelID: " + ChannelConfig.this.channelHolder.getValue() + " is channelID valid: " + (((Integer) ChannelConfig.this.channelHolder.getValue()).intValue() != -1));
        }
    }

    /**
     * Reads the channel id from the "channel.ini" asset (line "CHANNEL=&lt;id&gt;") and stores it;
     * stores -1 when it cannot be read.
     */
    public void readChannelFromAssets() {
        // This default is kept when the asset cannot be opened or read, when its first line lacks
        // "CHANNEL=", or when nothing follows the '='; -1 is also passed as optInt's fallback.
        int channelId = -1;
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10243, (short) 6);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 6, (Object) this);
            return;
        }
        // The Huawei branch skips the asset entirely and stores 20001.
        if (ChannelUtils.isHuaweiChannel()) {
            channelId = 20001;
        } else {
            AssetManager assets = AppContextHolder.getAppContext().getAssets();
            InputStream inputStream = null;
            BufferedReader bufferedReader = null;
            try {
                inputStream = assets.open("channel.ini");
                bufferedReader = new BufferedReader(new InputStreamReader(inputStream, Charset.forName("UTF-8")));
                // Only the first line is examined; any later lines are ignored.
                String line = bufferedReader.readLine();
                if (!Utils.isEmpty(line) && line.contains("CHANNEL=")) {
                    // Takes the text after the first '=' and trims it, e.g. "CHANNEL= 123 " gives
                    // " 123 ", which trims to "123" and parses to 123.
                    String value = line.substring(line.indexOf("=") + 1);
                    if (!Utils.isEmpty(value)) {
                        channelId = Utils.optInt(value.trim(), -1);
                    }
                }
            } catch (IOException e) {
                LogTools.logVerboseException(TAG, e);
            } finally {
                // Both closes share one try, so an IOException on the first close skips the second
                // and is only logged.
                try {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                    if (bufferedReader != null) {
                        bufferedReader.close();
                    }
                } catch (IOException e) {
                    LogTools.logVerboseException(TAG, e);
                }
            }
        }
        // Reached on every non-redirected path, including failures, so each run overwrites any
        // earlier value, possibly with -1.
        this.channelHolder.writeInteger(channelId);
    }
}
