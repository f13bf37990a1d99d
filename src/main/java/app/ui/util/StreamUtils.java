/*
 * Static text helpers that put text on the system clipboard and read a whole input stream into a
 * String. Every method first asks PatchRedirectCenter for a redirector under id 11673 and its own
 * index. When one is returned, the call is handed to it and its result returned; otherwise the
 * local code runs. The one-argument clipboard call delegates to the two-argument one with the
 * default label.
 */
package app.ui.util;

import android.content.ClipData;
import android.content.ClipboardManager;

import androidx.annotation.NonNull;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import app.config.flags.AppContextHolder;

public class StreamUtils {
	public static final String CLIP_LABEL = "YSP";
	public static final int BUFFER_SIZE = 2048;

	public static boolean copyToClipboard(CharSequence text) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11673, (short) 3);
		if (redirector != null) {
			return (Boolean) redirector.redirect((short) 3, text);
		}
		return copyToClipboard(text, CLIP_LABEL);
	}

	public static boolean copyToClipboard(CharSequence text, @NonNull String label) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11673, (short) 4);
		if (redirector != null) {
			return (Boolean) redirector.redirect((short) 4, text, label);
		}

		// Null or empty text leaves the clipboard untouched and returns false; any other text
		// becomes a plain-text clip under the given label.
		if (text != null && text.length() != 0) {
			((ClipboardManager) AppContextHolder.getContext().getSystemService("clipboard"))
					.setPrimaryClip(ClipData.newPlainText(label, text));
			return true;
		}

		return false;
	}

	/** 一次性读取一个输入流 */
	public static String readAll(InputStream inputStream) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11673, (short) 2);
		if (redirector != null) {
			return (String) redirector.redirect((short) 2, inputStream);
		}

		StringBuilder builder = new StringBuilder();
		InputStreamReader reader = null;

		try {
			reader = new InputStreamReader(inputStream);
			char[] buffer = new char[BUFFER_SIZE];
			int read;
			// Reads in 2048-char chunks using the platform default charset; any error stops the
			// loop, and the text read so far is returned.
			while ((read = reader.read(buffer, 0, BUFFER_SIZE)) != -1)
				builder.append(buffer, 0, read);
		} catch (Throwable throwable) {
			throwable.printStackTrace();
		} finally {
			try {
				reader.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		return builder.toString();
	}

	public StreamUtils() {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11673, (short) 1);
		if (redirector != null) {
			redirector.redirect((short) 1, this);
		}
	}
}
