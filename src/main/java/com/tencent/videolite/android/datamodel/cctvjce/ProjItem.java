/*
 * Holds an id, a name and a list of TemplateItem entries as a JCE struct. All three tags are
 * required on read and are written unconditionally. Each constructor, each method and the static
 * block first look up a PatchRedirectCenter redirector with its own index. If one is found, they
 * hand it the call and skip the local body.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

@SuppressWarnings("all")
public final class ProjItem extends JceStruct {
	/**
	 * A shared one-element list. Its TemplateItem gives the reader the element type to build for
	 * tag 2. It is left null when the static setup is redirected.
	 */
	public static ArrayList<TemplateItem> cache_datas;
	public String id;
	public String name;
	public ArrayList<TemplateItem> datas;

	@Override
	public void readFrom(JceInputStream jceInputStream) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12452, (short) 4);
		if (redirector != null) {
			redirector.redirect((short) 4, this, jceInputStream);
			return;
		}
		this.id = jceInputStream.readString(0, true);
		this.name = jceInputStream.readString(1, true);
		// Tag 2 is required, so a stream that lacks the list fails here rather than yielding null.
		this.datas = (ArrayList) jceInputStream.read(cache_datas, 2, true);
	}

	@Override
	public void writeTo(JceOutputStream jceOutputStream) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12452, (short) 3);
		if (redirector != null) {
			redirector.redirect((short) 3, this, jceOutputStream);
			return;
		}
		jceOutputStream.write(this.id, 0);
		jceOutputStream.write(this.name, 1);
		// datas is written without a null check, while the no-arg constructor leaves it null, so
		// it needs a list assigned before this runs.
		jceOutputStream.write(this.datas, 2);
	}

	static {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12452, (short) 5);
		if (redirector != null) {
			redirector.redirect((short) 5);
		} else {
			cache_datas = new ArrayList<>();
			cache_datas.add(new TemplateItem());
		}
	}

	public ProjItem() {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12452, (short) 1);
		if (redirector != null) {
			redirector.redirect((short) 1, this);
			return;
		}
		this.id = "";
		this.name = "";
		this.datas = null;
	}

	public ProjItem(String id, String name, ArrayList<TemplateItem> datas) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12452, (short) 2);
		if (redirector != null) {
			redirector.redirect((short) 2, this, id, name, datas);
			return;
		}
		this.id = "";
		this.name = "";
		this.datas = null;
		this.id = id;
		this.name = name;
		this.datas = datas;
	}
}
