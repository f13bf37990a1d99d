/*
 * Integer codes that tell deep links apart from download links.
 */
package com.dalvofen.ads;

public class URLType {
    public static final int TYPE_DEEPLINK = 303000;
    public static final int TYPE_DOWNLOADLINK = 303001;
}
