/*
 * Integer codes for ad material kinds (image, video, other) and for small and large image
 * interstitial sizes.
 */
package com.dalvofen.ads;

public class ADType {
	// 图片
    public static final int TYPE_IMAGE = 305000;
    // 视频
    public static final int TYPE_VOIDE = 305001;
    // 其他
    public static final int TYPE_OTHER = 305002;
    // 图片插屏 小尺寸&大尺寸
    public static final int TYPE_INTERSTITIAL_SMALL = 506000;
    public static final int TYPE_INTERSTITIAL_BIG = 506001;
}
