/*
 * Performs one SNTP exchange over UDP and keeps the result in instance fields. requestTime builds
 * a 48-byte client packet with its own send time in the transmit field and waits for one reply in
 * the same buffer. It decodes the timestamps with read32 and read64 and rejects bad replies
 * through checkOriginateTime and checkPacket. From the four timestamps it derives the clock offset
 * and round trip. The stored network time is paired with the elapsedRealtime of the reply, which
 * NtpUtil uses to move it forward later; each method first offers the call to a
 * PatchRedirectCenter redirector.
 */
package com.tencent.videolite.android.basicapi.net;

import android.os.SystemClock;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.component.log.LogTools;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Arrays;

import app.config.flags.AppContextHolder;

/**
 * Simple SNTP client class for retrieving network time.
 */
public class SntpClient {
    public static final String TAG = "SntpClient";
    public static final String DEFAULT_HOST = "ntp.aliyun.com";
    public static final boolean ENABLED = true;
    public static final int OFFSET_REFERENCE_TIME = 16;
    public static final int OFFSET_ORIGINATE_TIME = 24;
    public static final int OFFSET_RECEIVE_TIME = 32;
    public static final int OFFSET_TRANSMIT_TIME = 40;
    public static final int PACKET_SIZE = 48;
    public static final int NTP_PORT = 123;
    public static final int NTP_MODE_CLIENT = 3;
    public static final int NTP_MODE_SERVER = 4;
    public static final int NTP_MODE_BROADCAST = 5;
    public static final int NTP_VERSION = 3;
    public static final int NTP_PRECISION = 3;
    public static final int NTP_STRATUM_UNSPECIFIED = 0;
    public static final int NTP_STRATUM_MAX = 15;
    // seconds between 1900-01-01 (NTP epoch) and 1970-01-01 (Unix epoch)
    public static final long NTP_TO_UNIX_EPOCH_OFFSET = 2208988800L;
    /**
     * Allowed gap between the echoed originate time and the request time; checkOriginateTime
     * applies the same 1 ms bound.
     */
    public static final long ORIGINATE_TIME_TOLERANCE_MS = 1L;
    /**
     * Network time in Unix milliseconds at the moment the reply arrived; it holds a result only
     * after requestTime has returned true.
     */
    public long cachedNtpTime;
    /**
     * elapsedRealtime at the moment the reply arrived, the reference point for cachedNtpTime.
     */
    public long cachedElapsedTime;
    /**
     * Exchange duration minus the server's processing time, in milliseconds.
     */
    public long roundTripTime;

    /**
     * Thrown by the packet checks and caught inside requestTime, where it becomes a false return.
     */
    public static class InvalidServerReplyException extends Exception {
        public InvalidServerReplyException(String message) {
            super(message);
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11593, (short) 1);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 1, this, message);
            }
        }
    }

    public static void debugLog(String message) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11594, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, message);
        }
    }

    /**
     * A server copies the client's transmit timestamp into the originate field, so a gap of more
     * than 1 ms means the reply does not answer this request. The 1 ms slack absorbs the random
     * low byte written by write64 and the truncation to whole milliseconds in read64.
     */
    public static void checkOriginateTime(long originateTime, long requestTime) throws InvalidServerReplyException {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11594, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, new Object[]{Long.valueOf(originateTime), Long.valueOf(requestTime)});
            return;
        }
        if (Math.abs(originateTime - requestTime) > 1L) {
            LogTools.logVerbose2(TAG, "requestTime" + requestTime + " ,originateTime: " + originateTime);
            throw new InvalidServerReplyException("originate time doesn't match request time");
        }
    }

    /**
     * Rejects a reply from an unsynchronized server (leap 3), a mode other than server (4) or
     * broadcast (5), or a stratum outside 1 to 15. It also rejects a zero reference or transmit
     * time and a non-positive originate time.
     */
    public static void checkPacket(byte leap, byte mode, int stratum, long transmitTime, long originateTime, long receiveTime, long referenceTime) throws InvalidServerReplyException {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11594, (short) 8);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 8, Byte.valueOf(leap), Byte.valueOf(mode), Integer.valueOf(stratum), Long.valueOf(transmitTime), Long.valueOf(originateTime), Long.valueOf(receiveTime), Long.valueOf(referenceTime));
        } else if (leap == 3) {
            throw new InvalidServerReplyException("unsynchronized server");
        } else if (mode != 4 && mode != 5) {
            throw new InvalidServerReplyException("untrusted mode: " + ((int) mode));
        } else if (stratum == 0 || stratum > 15) {
            throw new InvalidServerReplyException("untrusted stratum: " + stratum);
        } else if (referenceTime == 0L) {
            throw new InvalidServerReplyException("zero referenceTime");
        } else if (transmitTime == 0L) {
            throw new InvalidServerReplyException("zero transmitTime");
        } else if (originateTime <= 0L) {
            throw new InvalidServerReplyException("zero or negative originateTime");
        }
    }

    public static void showToast(String message) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11594, (short) 12);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 12, message);
            return;
        }
        ToastHelper.showShortToast(AppContextHolder.getAppContext(), message);
    }

    /**
     * Reads an unsigned 32 bit big endian number from the given offset in the buffer.
     */
    private long read32(byte[] buffer, int offset) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11594, (short) 9);
        if (iPatchRedirector != null) {
            return ((Long) iPatchRedirector.redirect((short) 9, this, buffer, Integer.valueOf(offset))).longValue();
        }
        // Java bytes are signed, so each value here lies in -128..127. The conditionals below map
        // negatives back to 128..255; for example, 0xF0 read as -16 becomes 112 + 128 = 240.
        int byte0 = buffer[offset];
        int byte1 = buffer[offset + 1];
        int byte2 = buffer[offset + 2];
        int byte3 = buffer[offset + 3];
        // Bytes are combined most significant first, giving a value from 0 to 2^32 - 1 held in a
        // long.
        return ((long) ((byte0 & 128) == 128 ? (byte0 & Byte.MAX_VALUE) + 128 : byte0) << 24)
                + ((long) ((byte1 & 128) == 128 ? (byte1 & Byte.MAX_VALUE) + 128 : byte1) << 16)
                + ((long) ((byte2 & 128) == 128 ? (byte2 & Byte.MAX_VALUE) + 128 : byte2) << 8)
                + ((byte3 & 128) == 128 ? (byte3 & Byte.MAX_VALUE) + 128 : byte3);
    }

    /**
     * Reads an NTP timestamp at the given offset and returns it as milliseconds since the Unix epoch.
     */
    private long read64(byte[] buffer, int offset) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11594, (short) 10);
        if (iPatchRedirector != null) {
            return ((Long) iPatchRedirector.redirect((short) 10, this, buffer, Integer.valueOf(offset))).longValue();
        }
        long seconds = read32(buffer, offset);
        long fraction = read32(buffer, offset + 4);
        // An all-zero timestamp maps to 0, which checkPacket then rejects for the reference and
        // transmit fields.
        if (seconds == 0 && fraction == 0) {
            return 0;
        }
        // Seconds counted from 1900 become Unix seconds, and the 32-bit binary fraction is scaled
        // to milliseconds and truncated; for example, a fraction of 2^31 adds 500 ms.
        return (seconds - NTP_TO_UNIX_EPOCH_OFFSET) * 1000 + ((fraction * 1000) / 4294967296L);
    }

    /**
     * Writes the given Unix time in milliseconds as an NTP timestamp at the given offset.
     */
    private void write64(byte[] buffer, int offset, long time) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11594, (short) 11);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 11, new Object[]{this, buffer, Integer.valueOf(offset), Long.valueOf(time)});
        } else if (time == 0) {
            Arrays.fill(buffer, offset, offset + 8, (byte) 0);
        } else {
            // Splits the time into whole seconds, moved to the 1900 epoch, and a millisecond
            // remainder; the byte casts keep only the low 32 bits of ntpSeconds.
            long seconds = time / 1000;
            long ntpSeconds = seconds + NTP_TO_UNIX_EPOCH_OFFSET;
            int index = offset;
            buffer[index++] = (byte) ((int) (ntpSeconds >> 24));
            buffer[index++] = (byte) ((int) (ntpSeconds >> 16));
            buffer[index++] = (byte) ((int) (ntpSeconds >> 8));
            buffer[index++] = (byte) ((int) (ntpSeconds >> 0));
            // Scales the leftover milliseconds to a 32-bit binary fraction; for example, 250 ms
            // gives 2^32 × 250 / 1000 = 1073741824. Only its upper three bytes are written.
            long fraction = (4294967296L * (time - (1000 * seconds))) / 1000;
            buffer[index++] = (byte) ((int) (fraction >> 24));
            buffer[index++] = (byte) ((int) (fraction >> 16));
            buffer[index++] = (byte) ((int) (fraction >> 8));
            // low order bits are filled with random data
            buffer[index] = (byte) ((int) (Math.random() * 255.0d));
        }
    }

    public SntpClient() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11594, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
        }
    }

    public long getCachedNtpTime() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11594, (short) 5);
        if (iPatchRedirector != null) {
            return ((Long) iPatchRedirector.redirect((short) 5, this)).longValue();
        }
        return this.cachedNtpTime;
    }

    public long getCachedElapsedTime() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11594, (short) 6);
        if (iPatchRedirector != null) {
            return ((Long) iPatchRedirector.redirect((short) 6, this)).longValue();
        }
        return this.cachedElapsedTime;
    }

    public long getRoundTripTime() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11594, (short) 7);
        if (iPatchRedirector != null) {
            return ((Long) iPatchRedirector.redirect((short) 7, this)).longValue();
        }
        return this.roundTripTime;
    }

    /**
     * Returns true and updates the cached fields only when a valid reply arrives. Any exception,
     * including a timeout after the given milliseconds or a rejected packet, is logged, returns
     * false and leaves the cached fields unchanged; the socket is closed in every case.
     */
    public boolean requestTime(String host, int timeout) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11594, (short) 2);
        if (iPatchRedirector != null) {
            return ((Boolean) iPatchRedirector.redirect((short) 2, this, host, Integer.valueOf(timeout))).booleanValue();
        }
        DatagramSocket datagramSocket = null;
        try {
            // Name resolution happens before the socket exists, so a lookup failure leaves nothing
            // to close.
            InetAddress address = InetAddress.getByName(host);
            datagramSocket = new DatagramSocket();
            datagramSocket.setSoTimeout(timeout);
            byte[] buffer = new byte[48];
            DatagramPacket requestPacket = new DatagramPacket(buffer, buffer.length, address, 123);
            // leap indicator 0, version 3, mode 3 (client)
            buffer[0] = 27;
            // The wall-clock send time goes into the packet and is later compared with the echoed
            // originate time. Monotonic ticks measure the exchange, so a wall-clock change during
            // it cannot skew the elapsed time.
            long requestTime = System.currentTimeMillis();
            long requestTicks = SystemClock.elapsedRealtime();
            write64(buffer, 40, requestTime);
            datagramSocket.send(requestPacket);
            // The reply is received into the same buffer, overwriting the request bytes.
            datagramSocket.receive(new DatagramPacket(buffer, buffer.length));
            long responseTicks = SystemClock.elapsedRealtime();
            long elapsed = responseTicks - requestTicks;
            // Local wall time at the reply, taken as the send time plus the monotonic elapsed time
            // rather than a second currentTimeMillis read.
            long responseTime = requestTime + elapsed;
            // The leap indicator is the top two bits of the first byte and the mode is the low
            // three bits; stratum is read as unsigned.
            byte leap = (byte) ((buffer[0] >> 6) & 3);
            byte mode = (byte) (buffer[0] & 7);
            int stratum = buffer[1] & 0xff;
            long referenceTime = read64(buffer, 16);
            long originateTime = read64(buffer, 24);
            long receiveTime = read64(buffer, 32);
            long transmitTime = read64(buffer, 40);
            // Both checks throw on failure, so nothing below runs for a rejected reply.
            checkOriginateTime(originateTime, requestTime);
            checkPacket(leap, mode, stratum, transmitTime, originateTime, receiveTime, referenceTime);
            // Removes the time the server held the request; for example, 50 ms elapsed with
            // receive 1600 and transmit 1610 gives 40 ms.
            long roundTrip = elapsed - (transmitTime - receiveTime);
            // Averages the two one-way differences. Continuing the example with originate 1000 and
            // responseTime 1050: ((1600 - 1000) + (1610 - 1050)) / 2 = 580 ms.
            long clockOffset = ((receiveTime - originateTime) + (transmitTime - responseTime)) / 2;
            LogTools.logDebug2(TAG, "Request time form ntp server success, " + address.toString() + " ,responseTime: " + responseTime + " ,roundTripTime: " + roundTrip + " ,transmitTime: " + transmitTime + " ,receiveTime: " + receiveTime + " ,originateTime: " + originateTime + " ,clockOffset: " + clockOffset);
            // Corrected network time at the reply, 1050 + 580 = 1630 in the example, paired with
            // the monotonic ticks of that same moment.
            this.cachedNtpTime = responseTime + clockOffset;
            this.cachedElapsedTime = responseTicks;
            this.roundTripTime = roundTrip;
            return true;
        } catch (Exception e) {
            LogTools.logVerbose2(TAG, "Request time from ntp server (" + host + ") failed ,msg: " + e.getMessage());
            return false;
        } finally {
            if (datagramSocket != null) {
                datagramSocket.close();
            }
        }
    }
}
