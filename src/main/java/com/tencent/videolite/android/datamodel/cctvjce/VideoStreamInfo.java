/*
 * Describes one video stream with sixteen fields (ids, sizes, flags, pay info, feature switches,
 * clarity and definition data) mapped to JCE tags 0 to 15 in declaration order. Only vid at tag 0
 * is required on read and written without a null check. Nullable members are omitted from the
 * output when null, while numbers and booleans are always written. Three static caches, built
 * once, give readFrom the nested struct type and the list element types. Every method first
 * consults PatchRedirectCenter under class id 12655 and its own index, and hands off to a
 * redirector when one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class VideoStreamInfo extends JceStruct
{
    /**
     * Class-wide templates passed to the stream to name what to decode for tags 8, 12 and 15. They
     * are not per-instance data.
     */
    public static VideoPayInfo cache_videoPayInfo;
    public static ArrayList<String> cache_clarityList;
    public static ArrayList<String> cache_drmDlnaDefinitionList;

    public String vid;
    public String parentId;
    public float streamRatio;
    public long videoType;
    public long videoFileSize;
    public int videoFlag;
    public String highBitrateId;
    public String version;
    public VideoPayInfo videoPayInfo;
    public boolean vodScreenshotSwitch;
    public boolean vodVideoClipSwitch;
    public boolean isVodHighQuality;
    public ArrayList<String> clarityList;
    public String definitionName;
    public int encrypt;
    public ArrayList<String> drmDlnaDefinitionList;

    /**
     * Runs once at class load. When a redirector claims index 5, this block creates none of the
     * caches.
     */
    static
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12655, (short) 5);
        if (redirector != null)
        {
            redirector.redirect((short) 5);
        }
        else
        {
            cache_videoPayInfo = new VideoPayInfo();
            cache_clarityList = new ArrayList<>();
            // A single empty string serves as the sample that marks the element type as String.
            // drmDlnaDefinitionList's cache below is built the same way.
            cache_clarityList.add("");
            cache_drmDlnaDefinitionList = new ArrayList<>();
            cache_drmDlnaDefinitionList.add("");
        }
    }

    /**
     * Strings start empty, numbers zero and switches false. The pay info and both lists start
     * null, so writeTo omits tags 8, 12 and 15 for a fresh instance.
     */
    public VideoStreamInfo()
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12655, (short) 1);
        if (redirector != null)
        {
            redirector.redirect((short) 1, this);
            return;
        }
        vid = "";
        parentId = "";
        streamRatio = 0.0F;
        videoType = 0L;
        videoFileSize = 0L;
        videoFlag = 0;
        highBitrateId = "";
        version = "";
        videoPayInfo = null;
        vodScreenshotSwitch = false;
        vodVideoClipSwitch = false;
        isVodHighQuality = false;
        clarityList = null;
        definitionName = "";
        encrypt = 0;
        drmDlnaDefinitionList = null;
    }

    /**
     * Each field is reset to its default and then overwritten by its argument. The lists and pay
     * info are stored by reference, so later changes made through the caller's references show up
     * in this instance.
     */
    public VideoStreamInfo(String vid, String parentId, float streamRatio, long videoType, long videoFileSize, int videoFlag, String highBitrateId, String version, VideoPayInfo videoPayInfo, boolean vodScreenshotSwitch, boolean vodVideoClipSwitch, boolean isVodHighQuality, ArrayList<String> clarityList, String definitionName, int encrypt, ArrayList<String> drmDlnaDefinitionList)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12655, (short) 2);
        if (redirector != null)
        {
            redirector.redirect((short) 2, this, vid, parentId, Float.valueOf(streamRatio), Long.valueOf(videoType), Long.valueOf(videoFileSize), Integer.valueOf(videoFlag), highBitrateId, version, videoPayInfo, Boolean.valueOf(vodScreenshotSwitch), Boolean.valueOf(vodVideoClipSwitch), Boolean.valueOf(isVodHighQuality), clarityList, definitionName, Integer.valueOf(encrypt), drmDlnaDefinitionList);
            return;
        }
        this.vid = "";
        this.parentId = "";
        this.streamRatio = 0.0F;
        this.videoType = 0L;
        this.videoFileSize = 0L;
        this.videoFlag = 0;
        this.highBitrateId = "";
        this.version = "";
        this.videoPayInfo = null;
        this.vodScreenshotSwitch = false;
        this.vodVideoClipSwitch = false;
        this.isVodHighQuality = false;
        this.clarityList = null;
        this.definitionName = "";
        this.encrypt = 0;
        this.drmDlnaDefinitionList = null;
        this.vid = vid;
        this.parentId = parentId;
        this.streamRatio = streamRatio;
        this.videoType = videoType;
        this.videoFileSize = videoFileSize;
        this.videoFlag = videoFlag;
        this.highBitrateId = highBitrateId;
        this.version = version;
        this.videoPayInfo = videoPayInfo;
        this.vodScreenshotSwitch = vodScreenshotSwitch;
        this.vodVideoClipSwitch = vodVideoClipSwitch;
        this.isVodHighQuality = isVodHighQuality;
        this.clarityList = clarityList;
        this.definitionName = definitionName;
        this.encrypt = encrypt;
        this.drmDlnaDefinitionList = drmDlnaDefinitionList;
    }

    @Override
    public void readFrom(JceInputStream jceinputstream)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12655, (short) 4);
        if (redirector != null)
        {
            redirector.redirect((short) 4, this, jceinputstream);
            return;
        }
        // Only tag 0 is required: a missing vid makes decoding fail. Every other tag is optional.
        vid = jceinputstream.readString(0, true);
        parentId = jceinputstream.readString(1, false);
        // Primitive reads pass the field's current value as the fallback, so an absent tag keeps
        // what the instance held. For example, a fresh instance keeps streamRatio 0.0F and all
        // three switches false.
        streamRatio = jceinputstream.read(streamRatio, 2, false);
        videoType = jceinputstream.read(videoType, 3, false);
        videoFileSize = jceinputstream.read(videoFileSize, 4, false);
        videoFlag = jceinputstream.read(videoFlag, 5, false);
        highBitrateId = jceinputstream.readString(6, false);
        version = jceinputstream.readString(7, false);
        // The cache objects act only as type templates. The decoded result is what gets stored in
        // the instance field.
        videoPayInfo = (VideoPayInfo)jceinputstream.read(cache_videoPayInfo, 8, false);
        vodScreenshotSwitch = jceinputstream.read(vodScreenshotSwitch, 9, false);
        vodVideoClipSwitch = jceinputstream.read(vodVideoClipSwitch, 10, false);
        isVodHighQuality = jceinputstream.read(isVodHighQuality, 11, false);
        // Raw ArrayList casts are unchecked. The element type comes from the sample string in each
        // cache list.
        clarityList = (ArrayList)jceinputstream.read(cache_clarityList, 12, false);
        definitionName = jceinputstream.readString(13, false);
        encrypt = jceinputstream.read(encrypt, 14, false);
        drmDlnaDefinitionList = (ArrayList)jceinputstream.read(cache_drmDlnaDefinitionList, 15, false);
    }

    @Override
    public void writeTo(JceOutputStream jceoutputstream)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12655, (short) 3);
        if (redirector != null)
        {
            redirector.redirect((short) 3, this, jceoutputstream);
            return;
        }
        // vid is written without a null check, matching the required read at tag 0.
        jceoutputstream.write(vid, 0);
        if (parentId != null)
        {
            jceoutputstream.write(parentId, 1);
        }
        // Numeric and boolean fields are written every time, so a reader always finds tags 2 to 5,
        // 9 to 11 and 14.
        jceoutputstream.write(streamRatio, 2);
        jceoutputstream.write(videoType, 3);
        jceoutputstream.write(videoFileSize, 4);
        jceoutputstream.write(videoFlag, 5);
        if (highBitrateId != null)
        {
            jceoutputstream.write(highBitrateId, 6);
        }
        if (version != null)
        {
            jceoutputstream.write(version, 7);
        }
        if (videoPayInfo != null)
        {
            jceoutputstream.write(videoPayInfo, 8);
        }
        jceoutputstream.write(vodScreenshotSwitch, 9);
        jceoutputstream.write(vodVideoClipSwitch, 10);
        jceoutputstream.write(isVodHighQuality, 11);
        if (clarityList != null)
        {
            jceoutputstream.write(clarityList, 12);
        }
        if (definitionName != null)
        {
            jceoutputstream.write(definitionName, 13);
        }
        jceoutputstream.write(encrypt, 14);
        if (drmDlnaDefinitionList != null)
        {
            jceoutputstream.write(drmDlnaDefinitionList, 15);
        }
    }
}
