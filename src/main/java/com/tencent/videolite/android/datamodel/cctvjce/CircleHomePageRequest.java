/*
 * Request for a circle's home page feed. It carries the circle id as required tag 0, then a scene
 * string, refresh and paging context strings, and a string-to-string parameter map at tags 1 to 4.
 * writeTo emits each optional field only when it is non-null. readFrom decodes the map using
 * cache_businessContextMap as its type sample. Every member can be taken over by a
 * PatchRedirectCenter redirector.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.HashMap;
import java.util.Map;

public final class CircleHomePageRequest extends JceStruct {

	public String circle_id;

	/** 请求场景：进场 / 刷新 / 翻页 / 滑动 */
	public String scene;

	/** 刷新上下文,一般来源于上一次请求返回后的 refreshContext 字段 */
	public String refreshContext;

	/** 翻页上下文 */
	public String pageContext;

	/** 请求参数 */
	public Map<String, String> businessContextMap;

	public void readFrom(JceInputStream _is) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11887, (short) 4);
		if (redirector != null) {
			redirector.redirect((short) 4, this, _is);
			return;
		}
		// Only circle_id is required; scene, both contexts and the map may all be absent from a
		// stream.
		this.circle_id = _is.readString(0, true);
		this.scene = _is.readString(1, false);
		this.refreshContext = _is.readString(2, false);
		this.pageContext = _is.readString(3, false);
		// The raw Map cast is unchecked: the element types come from the cache sample, not from
		// the generic declaration.
		this.businessContextMap = (Map) _is.read(cache_businessContextMap, 4, false);
	}

	public void writeTo(JceOutputStream _os) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11887, (short) 3);
		if (redirector != null) {
			redirector.redirect((short) 3, this, _os);
			return;
		}
		_os.write(this.circle_id, 0);
		if (null != this.scene) {
			_os.write(this.scene, 1);
		}
		if (null != this.refreshContext) {
			_os.write(this.refreshContext, 2);
		}
		if (null != this.pageContext) {
			_os.write(this.pageContext, 3);
		}
		// A null map is left out entirely, while an empty map is still written as tag 4.
		if (null != this.businessContextMap) {
			_os.write(this.businessContextMap, 4);
		}
	}

	public CircleHomePageRequest() {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11887, (short) 1);
		if (redirector != null) {
			redirector.redirect((short) 1, this);
			return;
		}

		this.circle_id = "";
		this.scene = "";
		this.refreshContext = "";
		this.pageContext = "";
		this.businessContextMap = null;
	}

	public CircleHomePageRequest(String circle_id, String scene, String refreshContext, String pageContext, Map<String, String> businessContextMap) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11887, (short) 2);
		if (redirector != null) {
			redirector.redirect((short) 2, this, circle_id, scene, refreshContext, pageContext, businessContextMap);
			return;
		}

		this.circle_id = "";
		this.scene = "";
		this.refreshContext = "";
		this.pageContext = "";
		this.businessContextMap = null;
		this.circle_id = circle_id;
		this.scene = scene;
		this.refreshContext = refreshContext;
		this.pageContext = pageContext;
		this.businessContextMap = businessContextMap;
	}

	public static Map<String, String> cache_businessContextMap;

	static {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11887, (short) 5);
		if (redirector != null) {
			redirector.redirect((short) 5);
		}
		else{
			// The single sample entry lets the stream see that keys and values are strings when
			// decoding tag 4; this class never changes the map afterwards.
			cache_businessContextMap = new HashMap<>();
			cache_businessContextMap.put("", "");
		}
	}
}
