package app.ui.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.videolite.android.component.log.LogTools;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HashUtils {
    public static final String LOG_TAG = "MD5Utils";
    public static char HEX_DIGITS[];
    public static final String HMAC_SHA1_ALGORITHM = "HmacSHA1";

    static {
            char[] arr = new char[16];
            arr[0] = '0';
            arr[1] = '1';
            arr[2] = '2';
            arr[3] = '3';
            arr[4] = '4';
            arr[5] = '5';
            arr[6] = '6';
            arr[7] = '7';
            arr[8] = '8';
            arr[9] = '9';
            arr[10] = 'a';
            arr[11] = 'b';
            arr[12] = 'c';
            arr[13] = 'd';
            arr[14] = 'e';
            arr[15] = 'f';
            HEX_DIGITS = arr;
    }

    public static String stringMd5(String text) {
            if (TextUtils.isEmpty(text)) {
                return text;
            }
            return bytesMd5(text.getBytes(Charset.forName("UTF-8")));
    }

    // Appends ASCII chars as they are and, for other chars, the decimal values of their UTF-8 bytes
    public static String utf8Encode(String text) {
            StringBuilder str = new StringBuilder("");

        for (int index = 0, count = text.length(); index < count; index++) {
            char ch = text.charAt(index);
                    if ((ch >= '\u0001') && (ch <= '\177')) {
                        str.append(text.charAt(index));
                    } else if (ch > '\u07ff') {
                        str.append(String.valueOf(ch >> '\f' & 0xF | 0xE0));

                        str.append(String.valueOf(ch >> '\006' & 0x3F | 0x80));

                        str.append(String.valueOf(ch >> 0 & 0x3F | 0x80));
                    } else {
                        str.append(String.valueOf(ch >> '\006' & 0x1F | 0xC0));

                        str.append(String.valueOf(ch >> 0 & 0x3F | 0x80));
                    }
                }

                return str.toString();
            }

    public static String stringSha1(String text) {
            try {
                MessageDigest digest = MessageDigest.getInstance("SHA1");
                digest.update(text.getBytes(Charset.forName("UTF-8")));
                return bytesToHex(digest.digest());
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

    public static String bytesMd5(byte[] input) {
            try {
                MessageDigest digest = MessageDigest.getInstance("MD5");
                digest.update(input);
                return bytesToHex(digest.digest());
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
            return null;
        }

    public static String bytesToHex(byte[] bytes) {
            return bytesToHexRange(bytes, 0, bytes.length);
    }

    public static String bytesToHexRange(byte[] bytes, int offset, int length) {
            StringBuffer sb = new StringBuffer(length * 2);
            int end = offset + length;
        for (int i = offset; i < end; i++) {
                appendHexByte(bytes[i], sb);
            }

            return sb.toString();
    }

    public static void appendHexByte(byte b, StringBuffer buffer) {
            buffer.append(HEX_DIGITS[((b & 0xF0) >> 4)]);
            buffer.append(HEX_DIGITS[(b & 0xF)]);
    }

    public static boolean equalsNullSafe(String lhs, String rhs) {
        if (lhs == null) {
            return false;
        }

        return lhs.equals(rhs);
    }

    public static String fileMd5(File file) throws IOException {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            LogTools.T("SimpleTracer", LOG_TAG, "",
                    "call getFileMD5String must in sub thread : " + Thread.currentThread().getName() + ", file : " + file);
        }
        String value = null;
        FileInputStream in = null;
        try {
            MessageDigest digester = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            byte[] bytes = new byte[4096];
            int byteCount;
            while ((byteCount = in.read(bytes)) > 0) {
                digester.update(bytes, 0, byteCount);
            }
            value = bytesToHex(digester.digest());
        } catch (NoSuchAlgorithmException e) {
            LogTools.V("SimpleTracer", LOG_TAG, "",
                    "getFileMD5String err : " + e.getCause() + ", file : " + file);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    // ignored
                }
            }
        }
        return value;
    }

    public static String fileSha1(File file) throws IOException {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            LogTools.T("SimpleTracer", LOG_TAG, "",
                    "call getFileSHA1String must in sub thread : " + Thread.currentThread().getName() + ", file : " + file);
        }
        String value = null;
        FileInputStream in = null;
        try {
            MessageDigest digester = MessageDigest.getInstance("SHA-1");
            in = new FileInputStream(file);
            byte[] bytes = new byte[4096];
            int byteCount;
            while ((byteCount = in.read(bytes)) > 0) {
                digester.update(bytes, 0, byteCount);
            }
            value = bytesToHex(digester.digest());
        } catch (NoSuchAlgorithmException e) {
            LogTools.V("SimpleTracer", LOG_TAG, "",
                    "getFileMD5String err : " + e.getCause() + ", file : " + file);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                    // ignored
                }
            }
        }
        return value;
    }

    public static String hmacSha1(byte[] data, byte[] key) {
        try {
            final Mac mac = Mac.getInstance(HMAC_SHA1_ALGORITHM);
            final SecretKeySpec secret = new SecretKeySpec(key, mac.getAlgorithm());
            mac.init(secret);
            byte[] array = mac.doFinal(data);
            return bytesToHex(array);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getSignatureMd5(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), PackageManager.GET_SIGNATURES);

            byte[] sig = packageInfo.signatures[0].toByteArray();
            byte[] byteAppend = MessageDigest.getInstance("MD5").digest(sig);

            StringBuilder strSignature = new StringBuilder();

            for (int i = 0; i < byteAppend.length; i++) {
                String strTemp = Integer.toHexString(byteAppend[i] & 0xFF).toUpperCase(Locale.US);
                if (strTemp.length() == 1) {
                    strSignature.append("0");
                }
                strSignature.append(strTemp);
            }

            return strSignature.toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return null;
    }
}
