/*
 * Describes an uploaded video as a JCE struct with tags 0 to 8: id, file id, media and cover URLs,
 * title, topic list, local paths and duration. readFrom reads every tag as optional and decodes
 * the topic list through the static cache_topicIds prototype. writeTo writes the same tags in the
 * same order, skipping null strings and a null list. Every method first defers to a
 * PatchRedirectCenter redirector when one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class VodUploadCompleteRequest extends JceStruct {

    /**
     * Its one empty-string element tells the stream that tag 5 is a list of strings. It is a
     * single static instance shared by every object of this class.
     */
    public static ArrayList<String> cache_topicIds;
    //视频id
    public long id;
    // 视频FileId
    public String fileId;

    //视频播放地址
    public String mediaUrl;

    //视频封面
    public String coverUrl;

    //视频标题
    public String title;

    //话题id列表
    public ArrayList<String> topicIds;

    //视频文件路径
    public String videoPath;

    //视频封面路径
    public String coverPath;

    //视频播放时长
    public float duration;

    public VodUploadCompleteRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12669, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.id = 0L;
        this.fileId = "";
        this.mediaUrl = "";
        this.coverUrl = "";
        this.title = "";
        // topicIds alone defaults to null rather than an empty value, so a default instance writes
        // no tag 5.
        this.topicIds = null;
        this.videoPath = "";
        this.coverPath = "";
        this.duration = 0.0F;
    }

    /**
     * The topicIds list is stored as the caller's reference, so later changes to that list show up
     * in this request and in what writeTo emits.
     */
    public VodUploadCompleteRequest(long id, String fileId, String mediaUrl, String coverUrl, String title, ArrayList<String> topicIds, String videoPath, String coverPath, float duration) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12669, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Long.valueOf(id), fileId, mediaUrl, coverUrl, title, topicIds,
                    videoPath, coverPath, Float.valueOf(duration));
            return;
        }
        this.id = 0L;
        this.fileId = "";
        this.mediaUrl = "";
        this.coverUrl = "";
        this.title = "";
        this.topicIds = null;
        this.videoPath = "";
        this.coverPath = "";
        this.duration = 0.0F;
        this.id = id;
        this.fileId = fileId;
        this.mediaUrl = mediaUrl;
        this.coverUrl = coverUrl;
        this.title = title;
        this.topicIds = topicIds;
        this.videoPath = videoPath;
        this.coverPath = coverPath;
        this.duration = duration;
    }

    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12669, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }
        // Every tag, including id, is optional. id and duration keep their current values when
        // absent, while strings and the list take whatever the stream returns for their tag.
        this.id = stream.read(this.id, 0, false);
        this.fileId = stream.readString(1, false);
        this.mediaUrl = stream.readString(2, false);
        this.coverUrl = stream.readString(3, false);
        this.title = stream.readString(4, false);
        // Raw cast; the stream builds the list from the prototype's element type, so the elements
        // are read as strings.
        this.topicIds = (ArrayList) stream.read(cache_topicIds, 5, false);
        this.videoPath = stream.readString(6, false);
        this.coverPath = stream.readString(7, false);
        this.duration = stream.read(this.duration, 8, false);
    }

    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12669, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }
        stream.write(this.id, 0);
        if (this.fileId != null) {
            stream.write(this.fileId, 1);
        }

        if (this.mediaUrl != null) {
            stream.write(this.mediaUrl, 2);
        }

        if (this.coverUrl != null) {
            stream.write(this.coverUrl, 3);
        }

        if (this.title != null) {
            stream.write(this.title, 4);
        }

        if (this.topicIds != null) {
            stream.write(this.topicIds, 5);
        }

        if (this.videoPath != null) {
            stream.write(this.videoPath, 6);
        }

        if (this.coverPath != null) {
            stream.write(this.coverPath, 7);
        }

        // duration is a float at tag 8 and is written even when it is 0.0, as on a request made
        // with the default constructor.
        stream.write(this.duration, 8);
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12669, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            // The single element exists only to give the stream an element type to decode against.
            cache_topicIds = new ArrayList<>();
            cache_topicIds.add("");
        }
    }
}
