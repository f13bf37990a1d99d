/*
 * Holds the fields of a request to create a community post: text, image and video addresses, a
 * circle id, a source and topic ids. It converts them to and from a JCE tagged stream, one tag per
 * field from 0 to 6. writeTo and readFrom use the same tag numbers, so they must change together.
 * The static cache lists tell readFrom which list type to decode. Every method and the static
 * initializer first asks PatchRedirectCenter for a redirector; when one is returned, it gets the
 * call and the method's own body is skipped.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

/**
 * 创建社区 帖子
 */

public final class CreatePostRequest extends JceStruct {

    /**
     * Prototypes passed to readFrom for tags 1 and 6; each holds one empty string so the decoder
     * has an element type for the list entries.
     */
    public static ArrayList<String> cache_images;
    public static ArrayList<String> cache_topicIDs;

    //帖子内容
    public String content;

    //图片地址
    public ArrayList<String> images;

    //视频地址
    public String video;

    //视频图片地址
    public String videoImage;

    //圈子id
    public String circleId;

    //来源
    public int source;

    public ArrayList<String> topicIDs;

    /**
     * Decodes every tag as optional. An absent string or list tag yields null in its field. An
     * absent tag 5 leaves source unchanged, because its current value is passed in as the default.
     */
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11923, (short)4);
        if (redirector != null) {
            redirector.redirect((short)4, this, jceInputStream);
            return;
        }
        this.content = jceInputStream.readString(0, false);
        this.images = (ArrayList<String>) jceInputStream.read(cache_images, 1, false);
        this.video = jceInputStream.readString(2, false);
        this.videoImage = jceInputStream.readString(3, false);
        this.circleId = jceInputStream.readString(4, false);
        this.source = jceInputStream.read(this.source, 5, false);
        this.topicIDs = (ArrayList<String>) jceInputStream.read(cache_topicIDs, 6, false);
    }

    /**
     * Null fields are skipped, so their tags are left out of the stream and come back as null in
     * readFrom; source is a primitive and is always written.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11923, (short)3);
        if (redirector != null) {
            redirector.redirect((short)3, this, jceOutputStream);
            return;
        }
        String content = this.content;
        if (content != null) {
            jceOutputStream.write(content, 0);
        }
        ArrayList<String> images = this.images;
        if (images != null) {
            jceOutputStream.write(images, 1);
        }
        String video = this.video;
        if (video != null) {
            jceOutputStream.write(video, 2);
        }
        String videoImage = this.videoImage;
        if (videoImage != null) {
            jceOutputStream.write(videoImage, 3);
        }
        String circleId = this.circleId;
        if (circleId != null) {
            jceOutputStream.write(circleId, 4);
        }
        jceOutputStream.write(this.source, 5);
        ArrayList<String> topicIDs = this.topicIDs;
        if (topicIDs != null) {
            jceOutputStream.write(topicIDs, 6);
        }
    }

    static {
        // The prototypes are built once per class load, and only when no redirector is returned;
        // otherwise this block creates nothing.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11923, (short)5);
        if (redirector != null) {
            redirector.redirect((short)5);
        } else {
            cache_images = new ArrayList<>();
            cache_images.add("");
            cache_topicIDs = new ArrayList<>();
            cache_topicIDs.add("");
        }
    }

    /**
     * Strings default to empty and both lists to null, so writeTo on a fresh instance emits empty
     * strings for tags 0, 2, 3 and 4, source 0 at tag 5, and no list tags.
     */
    public CreatePostRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11923, (short)1);
        if (redirector != null) {
            redirector.redirect((short)1, this);
            return;
        }
        this.content = "";
        this.images = null;
        this.video = "";
        this.videoImage = "";
        this.circleId = "";
        this.source = 0;
        this.topicIDs = null;
    }

    /**
     * Assigns the defaults and then overwrites each with its argument, so a null argument stays
     * null and writeTo skips its tag instead of writing an empty string.
     */
    public CreatePostRequest(String content, ArrayList<String> images,
                             String video, String videoImage, String circleId,
                             int source, ArrayList<String> topicIDs) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11923, (short)2);
        if (redirector != null) {
            redirector.redirect((short)2, this, content, images, video, videoImage, circleId, Integer.valueOf(source), topicIDs);
            return;
        }
        this.content = "";
        this.images = null;
        this.video = "";
        this.videoImage = "";
        this.circleId = "";
        this.source = 0;
        this.topicIDs = null;
        this.content = content;
        this.images = images;
        this.video = video;
        this.videoImage = videoImage;
        this.circleId = circleId;
        this.source = source;
        this.topicIDs = topicIDs;
    }

}
