/*
 * Value object for one splash screen entry: image or video media, jump target, start and end times
 * kept as strings, sound and show-limit settings, and ad identity. Both constructors start
 * materialId and adId as empty strings rather than null. equals, hashCode and toString cover the
 * same fourteen fields, so two configs are equal only when every field matches, which keeps them
 * consistent as keys in hash-based collections.
 */
package app.common.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.Objects;

/**
 * 描述 闪屏配置对象
 */
public class SplashConfig {
    /**
     * 图片链接
     */
    public String pictureUrl;
    /**
     * 跳转类型
     */
    public String jumpType;
    /**
     * 跳转地址
     */
    public String jumpUrl;
    /**
     * 开始 展示开始时间
     */
    public String startTime;
    /**
     * 结束时间
     */
    public String endTime;
    /**
     * 视频链接
     */
    public String videoUrl;
    /**
     * 是否开启声音
     */
    public boolean soundOpen;

    /**
     * 视频展示次数限制
     */
    public int videoShowLimit;

    /**
     * 视频MD5信息
     */
    public String videoMd5;

    /**
     * 是否为广告
     */
    public boolean isAd;

    /**
     * 素材id
     */
    public String materialId;

    /**
     * 标题
     */
    public String title;

    /**
     * Empty after the no-argument constructor, but the one-argument constructor can leave it null.
     */
    public String adId;

    /**
     * An int that defaults to 0; it is compared, hashed and printed like the other fields.
     */
    public int adType;

    public SplashConfig() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16497, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
            return;
        }
        // The other strings stay null; equals and hashCode use Objects.equals and Objects.hash,
        // which accept null, so a default config compares and hashes without error.
        materialId = "";
        adId = "";
    }

    public SplashConfig(String adId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16497, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, adId);
            return;
        }
        materialId = "";
        // The empty default is overwritten on the next line, so adId ends up as the argument,
        // which may be null.
        this.adId = "";
        this.adId = adId;
    }

    @Override
    public boolean equals(Object o) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16497, (short) 4);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 4, this, o);
        }
        if (this == o) {
            return true;
        }
        // An exact class match is required, so an instance of a subclass never equals a plain
        // SplashConfig.
        if (o == null || SplashConfig.class != o.getClass()) {
            return false;
        }
        SplashConfig splashConfigBean = (SplashConfig) o;
        // The primitive fields are compared with == first, then the strings through
        // Objects.equals, which treats two nulls as equal.
        return soundOpen == splashConfigBean.soundOpen && videoShowLimit == splashConfigBean.videoShowLimit && isAd == splashConfigBean.isAd && adType == splashConfigBean.adType && Objects.equals(this.pictureUrl, splashConfigBean.pictureUrl) && Objects.equals(this.jumpType, splashConfigBean.jumpType) && Objects.equals(this.jumpUrl, splashConfigBean.jumpUrl) && Objects.equals(this.startTime, splashConfigBean.startTime) && Objects.equals(this.endTime, splashConfigBean.endTime) && Objects.equals(this.videoUrl, splashConfigBean.videoUrl) && Objects.equals(this.videoMd5, splashConfigBean.videoMd5) && Objects.equals(this.materialId, splashConfigBean.materialId) && Objects.equals(this.title, splashConfigBean.title) && Objects.equals(this.adId, splashConfigBean.adId);
    }

    @Override
    public int hashCode() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16497, (short) 5);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 5, this);
        }
        // Hashes exactly the fields that equals compares, so equal configs always produce equal
        // hash codes.
        return Objects.hash(this.pictureUrl, this.jumpType, this.jumpUrl, this.startTime, this.endTime, this.videoUrl, Boolean.valueOf(this.soundOpen), Integer.valueOf(this.videoShowLimit), this.videoMd5, Boolean.valueOf(this.isAd), this.materialId, this.title, this.adId, Integer.valueOf(this.adType));
    }

    @Override
    public String toString() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16497, (short) 1);
        if (redirector != null) {
            return (String) redirector.redirect((short) 1, this);
        }
        // The labels use snake_case names, and the last one is written as ad_typ.
        return "SplashConfigBean{picture_url='" + this.pictureUrl + "', jump_type='" + this.jumpType + "', jump_url='" + this.jumpUrl + "', start_time='" + this.startTime + "', end_time='" + this.endTime + "', video_url='" + this.videoUrl + "', sound_open=" + this.soundOpen + ", video_show_limit=" + this.videoShowLimit + ", video_md5='" + this.videoMd5 + "', is_ad=" + this.isAd + ", material_id='" + this.materialId + "', title='" + this.title + "', ad_id='" + this.adId + "', ad_typ=" + this.adType + '}';
    }
}
