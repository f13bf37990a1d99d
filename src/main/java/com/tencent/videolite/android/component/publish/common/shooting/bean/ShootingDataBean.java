/*
 * Serializable holder for a shooting page's options: a page type choosing all capture, pictures
 * only or videos only, plus the paths of a taken picture and video, with string constants that
 * spell each field's name.
 */
package com.tencent.videolite.android.component.publish.common.shooting.bean;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.Serializable;

public class ShootingDataBean implements Serializable {

    public static final int PAGE_TYPE_ALL = 0;//区分拍摄类型，全部，只有图片，只有视频
    public static final int PAGE_TYPE_ONLY_PICTURE = 1;
    public static final int PAGE_TYPE_ONLY_VIDEO = 2;

    public static final String PAGE_TYPE = "pageType";
    public static final String TAKE_PICTURE_PATH = "takePicturePath";
    public static final String TAKE_VIDEO_PATH = "takeVideoPath";




    public int pageType; //页面类型
    public String takePicturePath;
    public String takeVideoPath;

    public ShootingDataBean() {
        //热修复重定向
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8370, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }


}
