/*
 * Describes an item by name, width, height and url plus a valid flag, with size and style
 * constants shared at class level. The four-argument constructor marks the spec valid and stores
 * every field; the boolean constructor only sets validity.
 */
package app.feed.model2;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class ItemSpec {

	public static final String EMPTY_TEXT = "";
	public static final int SIZE_LARGE = 15;
	public static final int SIZE_MEDIUM = 12;
	public static final int SIZE_SMALL = 10;
	public static final int STYLE_BOLD = 2;
	public static final int STYLE_PLAIN = 1;
	public int height;
	public String name;
	public String url;
	public boolean valid;
	public int width;

	public ItemSpec(String name, int width, int height, String url) {
		IPatchRedirector _ipatch_redirector = PatchRedirectCenter.getRedirector(2323, (short) 1);
		if (_ipatch_redirector != null) {
			_ipatch_redirector.redirect((short) 1, this, name, Integer.valueOf(width), Integer.valueOf(height), url);
			return;
		}
		// Any spec built from explicit dimensions is marked valid, even when name or url is null.
		this.valid = true;
		this.name = name;
		this.width = width;
		this.height = height;
		this.url = url;
	}

	public ItemSpec(boolean valid) {
		IPatchRedirector _ipatch_redirector = PatchRedirectCenter.getRedirector(2323, (short) 2);
		if (_ipatch_redirector != null) {
			_ipatch_redirector.redirect((short) 2, this, valid);
		} else {
			this.valid = true;
			this.valid = valid;
		}
	}
}
