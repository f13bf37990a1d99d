/*
 * Mutable holder for one link URL, with a getter and a setter.
 */
package com.dalvofen.ads;

public class CallbackBean {

	public String linkUrl;

	public String getLinkUrl() {
		return linkUrl;
	}

	public void setLinkUrl(String linkUrl) {
		this.linkUrl = linkUrl;
	}

}
