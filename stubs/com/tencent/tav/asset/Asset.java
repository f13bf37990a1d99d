// Stand-in for Asset of the video editing SDK, which is not served: a media file's duration, natural size and rotation.
package com.tencent.tav.asset;

public class Asset {
    protected com.tencent.tav.coremedia.CMTime duration = com.tencent.tav.coremedia.CMTime.CMTimeZero;
    protected com.tencent.tav.coremedia.CGSize naturalSize = com.tencent.tav.coremedia.CGSize.CGSizeZero;
    protected int preferRotation;
    public com.tencent.tav.coremedia.CMTime getDuration() { return duration; }
    public com.tencent.tav.coremedia.CGSize getNaturalSize() { return naturalSize; }
    public int getPreferRotation() { return preferRotation; }
}
