/*
 * Holds one product entry as a JCE struct. writeTo emits its fields under tags 0 to 7, and
 * readFrom reads them back under the same tags, so the two must change together. Every method,
 * both constructors and the static block first ask PatchRedirectCenter for a redirector keyed by
 * this class and a member index: 1 and 2 are the constructors, 3 is writeTo, 4 is readFrom and 5
 * is the static setup. When a redirector is returned, the member hands it the call and skips its
 * own logic.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

@SuppressWarnings("all")
public final class ProductItemInfo extends JceStruct {
	/**
	 * Shared by all instances and built once in the static block. readFrom passes it to the stream
	 * as the template for decoding tag 5 as an Action. It stays null if the static setup is
	 * redirected.
	 */
	public static Action cache_actionUrl;
	public String id;
	public String name;
	public String icon;
	public int status;
	public int toastDuration;
	public Action actionUrl;
	public String price;
	public String originalPrice;

	@Override
	public void readFrom(JceInputStream jceInputStream) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12451, (short) 4);
		if (redirector != null) {
			redirector.redirect((short) 4, this, jceInputStream);
			return;
		}
		// Only tag 0 is required, so a stream without an id fails here. The int reads pass the
		// current field as the fallback, so a missing tag 3 or 4 keeps the value already held.
		this.id = jceInputStream.readString(0, true);
		this.name = jceInputStream.readString(1, false);
		this.icon = jceInputStream.readString(2, false);
		this.status = jceInputStream.read(this.status, 3, false);
		this.toastDuration = jceInputStream.read(this.toastDuration, 4, false);
		this.actionUrl = (Action) jceInputStream.read(cache_actionUrl, 5, false);
		this.price = jceInputStream.readString(6, false);
		this.originalPrice = jceInputStream.readString(7, false);
	}

	@Override
	public void writeTo(JceOutputStream jceOutputStream) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12451, (short) 3);
		if (redirector != null) {
			redirector.redirect((short) 3, this, jceOutputStream);
			return;
		}
		jceOutputStream.write(this.id, 0);
		// Null strings and a null actionUrl are left out of the output. id and the two ints are
		// emitted unconditionally.
		if (this.name != null) {
			jceOutputStream.write(this.name, 1);
		}
		if (this.icon != null) {
			jceOutputStream.write(this.icon, 2);
		}
		jceOutputStream.write(this.status, 3);
		jceOutputStream.write(this.toastDuration, 4);
		if (this.actionUrl != null) {
			jceOutputStream.write(this.actionUrl, 5);
		}
		if (this.price != null) {
			jceOutputStream.write(this.price, 6);
		}
		if (this.originalPrice != null) {
			jceOutputStream.write(this.originalPrice, 7);
		}
	}

	static {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12451, (short) 5);
		if (redirector != null) {
			redirector.redirect((short) 5);
		} else {
			cache_actionUrl = new Action();
		}
	}

	public ProductItemInfo() {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12451, (short) 1);
		if (redirector != null) {
			redirector.redirect((short) 1, this);
			return;
		}
		this.id = "";
		this.name = "";
		this.icon = "";
		this.status = 0;
		this.toastDuration = 0;
		this.actionUrl = null;
		this.price = "";
		this.originalPrice = "";
	}

	public ProductItemInfo(String id, String name, String icon, int status, int toastDuration, Action actionUrl, String price, String originalPrice) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12451, (short) 2);
		if (redirector != null) {
			redirector.redirect((short) 2, this, id, name, icon, Integer.valueOf(status), Integer.valueOf(toastDuration), actionUrl, price, originalPrice);
			return;
		}
		this.id = "";
		this.name = "";
		this.icon = "";
		this.status = 0;
		this.toastDuration = 0;
		this.actionUrl = null;
		this.price = "";
		this.originalPrice = "";
		// These assignments overwrite the defaults above, so each field ends up exactly as passed,
		// null included.
		this.id = id;
		this.name = name;
		this.icon = icon;
		this.status = status;
		this.toastDuration = toastDuration;
		this.actionUrl = actionUrl;
		this.price = price;
		this.originalPrice = originalPrice;
	}
}
