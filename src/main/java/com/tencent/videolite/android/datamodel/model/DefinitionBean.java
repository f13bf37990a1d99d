/*
 * Defines the catalogue of video definition (quality) levels a player can offer, plus lookups and
 * copy helpers that derive per-stream beans from it. The static block builds one shared constant
 * per level, with display texts read from string resources, and lists them in DEFINITION_BEANS in
 * a fixed order: AUDIO first, then MSD up to HDR, and AUTO last. Lookups search that array by fn
 * or by display name. The clone overloads make shallow copies of a constant and overwrite fn and
 * stream-specific fields, so callers can change a copy without touching the shared constant.
 * Identity, equality and hashing depend on fn alone.
 */
package com.tencent.videolite.android.datamodel.model;

import android.text.TextUtils;

import com.tencent.qqlive.utils.StringUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.datamodel.R;

import java.util.Arrays;

public class DefinitionBean implements Cloneable {

    public static final String TAG = "DefinitionBean";
    public static final DefinitionBean AUTO;

    public static final DefinitionBean AUDIO;

    public static final DefinitionBean MSD ;

    /**
     * 流畅
     */
    public static final DefinitionBean SD ;

    /**
     * 高清
     */
    public static final DefinitionBean HD ;
    /**
     * 超清
     */
    public static final DefinitionBean SHD ;
    /**
     * 蓝光
     */
    public static final DefinitionBean FHD ;
    /**
     * 极清
     */
    public static final DefinitionBean UHD ;
    /**
     * VR 高清
     */
    public static final DefinitionBean VR_HD ;

    /**
     * VR 2K
     */
    public static final DefinitionBean VR_2K ;

    /**
     * VR 4K
     */
    public static final DefinitionBean VR_4K ;

    /**
     * VR FHD
     */
    public static final DefinitionBean VR_FHD ;
    /**
     * VR UHD
     */
    public static final DefinitionBean VR_UHD ;

    /**
     * HDR
     */
    public static final DefinitionBean HDR ;

    /**
     * Filled only in the static block below, so it is complete before any static method can run;
     * its order decides which entry wins when two entries could match.
     */
    public static final DefinitionBean[] DEFINITION_BEANS;

    /**
     * 对外提供播放器可选清晰度
     *
     * @return
     */
    public static DefinitionBean[] values() {
        return DEFINITION_BEANS;
    }

    /**
     * 输入清晰度显示名字 比如 蓝光， 查询出清晰度 fn，找不到时返回 MSD 的 fn
     *
     * @param definitionName
     * @return
     */
    public static String fromDefinitionNames(String definitionName) {
        // Exact, case-sensitive match on the display name; a null or unknown name matches nothing
        // and falls through to MSD's fn.
        for (DefinitionBean value : values()) {
            if (value.definitionName.equals(definitionName)) {
                return value.fn;
            }
        }
        return MSD.fn;
    }

    /**
     * 输入清晰度 fn 查询出清晰度对象
     *
     * @param fn
     * @return
     */
    public static DefinitionBean fromFN(String fn) {
        for (DefinitionBean value : DEFINITION_BEANS) {
            // Case-insensitive, unlike fromNames and equals, so "HD" finds the HD constant here
            // even though "HD" and "hd" beans are not equal.
            if (value.getFn().equalsIgnoreCase(fn)) {
                return value;
            }
        }
        return clone(HD, HD.fn);
    }

    /**
     * 输入清晰度 fn 查询出清晰度对象
     *
     * @param fn
     * @return
     */
    public static DefinitionBean fromNames(String fn) {
        if (TextUtils.isEmpty(fn)) {
            return clone(HD, HD.fn);
        }
        for (DefinitionBean value : values()) {
            if (value.fn.equals(fn)) {
                return clone(value, value.fn);
            }
        }
        // An unknown fn still yields a bean: only fn is set, the other strings keep their ""
        // defaults and names stays null.
        return clone(new DefinitionBean(fn), fn);
    }


    public static final String FN_1080P = "fhd";

    public DefinitionBean(String fn) {
        this.fn = fn;
    }

    /**
     * Field initializers run before the constructor body, so fn is first "" and then overwritten
     * by the constructor argument.
     */
    public String fn = ""; // 清晰度标识
    public String definitionRate = ""; // 清晰度类型标识
    public String definitionName = ""; // 清晰度名称
    public String entryName = ""; // 清晰度介绍页面名称
    public String soundName = ""; // 声音名称
    public boolean isVip = false; // 是否是VIP
    public boolean isHDR = false; // 是否HDR格式
    public int audiocodec;
    public String[] names;
    public String streamId;
    public long fileSize; //文件大小
    public long seekBackPos; // seek 回退时间
    public int videoCode;
    public boolean isAudioVivid = false; //当前清晰度是否可以声效模式
    public DefinitionBean(String[] names, String fn, String definitionRate,
                           String definitionName, String entryName) {
        this.names = names;
        this.fn = fn;
        this.definitionRate = definitionRate;

        this.definitionName = definitionName;
        this.entryName = entryName;
    }

    /**
     * Reads styleId, not the isHDR field; the two are set independently (setStyleId versus
     * setHDR), so they can disagree.
     */
    public boolean isHDR() {
        return styleId == 2;
    }


    public boolean isHDRAudioVivid() {
        return styleId == 1;
    }

    /**
     * styleId codes as read by these checks: 1 means HDR with audio vivid, 2 means HDR, 3 means
     * fake HDR audio vivid, 4 means audio vivid. Any other value, including the default 0, makes
     * all four checks false.
     */
    public boolean isHDRFakeAudioVivid(){
        return styleId == 3;
    }


    /**
     * Tests styleId == 4 and is separate from the isAudioVivid field, which is read through
     * isVideoAudioVivid instead.
     */
    public boolean isAudioVivid(){
        return styleId == 4;
    }

    public int styleId;

    public void setStyleId(int styleId) {
        this.styleId = styleId;
    }



    public int getStyleId() {
        return styleId;
    }

    /**
     * Maps a display name to 3, 4 or 5 for HD, SHD and FHD, which are those beans' indices in
     * DEFINITION_BEANS. An empty or any other name gives 0.
     */
    public static int getBeanFromLNames(String currentDef) {
        if (TextUtils.isEmpty(currentDef)) {
            return 0;
        }

        if(currentDef.equals(HD.getDefinitionName()))
            return 3;
        if(currentDef.equals(SHD.getDefinitionName()))
            return 4;
        if(currentDef.equals(FHD.getDefinitionName()))
            return 5;
        return 0;
    }

    static {
        AUTO = new DefinitionBean(
                new String[] {""},
                "auto",
                "",
                "",
                "");

        AUDIO = new DefinitionBean(
                new String[] {"audio"},
                "audio",
                StringUtils.getString(R.string.definition_audio_p),
                StringUtils.getString(R.string.definition_audio_abbr),
                StringUtils.getString(R.string.definition_audio_entry));

        MSD = new DefinitionBean(
                new String[] {"msd"},
                "msd",
                StringUtils.getString(R.string.definition_msd_p),
                StringUtils.getString(R.string.definition_msd_abbr),
                StringUtils.getString(R.string.definition_msd_entry));

        SD = new DefinitionBean(
                new String[] {"sd"},
                "sd",
                StringUtils.getString(R.string.definition_sd_p),
                StringUtils.getString(R.string.definition_sd_abbr),
                StringUtils.getString(R.string.definition_sd_entry));

        HD = new DefinitionBean(
                new String[] {"hd", "mp4"},
                "hd",
                StringUtils.getString(R.string.definition_hd_p),
                StringUtils.getString(R.string.definition_hd_abbr),
                StringUtils.getString(R.string.definition_hd_entry));

        SHD = new DefinitionBean(
                new String[] {"shd"},
                "shd",
                StringUtils.getString(R.string.definition_shd_p),
                StringUtils.getString(R.string.definition_shd_abbr),
                StringUtils.getString(R.string.definition_shd_entry));

        FHD = new DefinitionBean(
                new String[] {"fhd"},
                FN_1080P,
                StringUtils.getString(R.string.definition_bd_p),
                StringUtils.getString(R.string.definition_bd_abbr),
                StringUtils.getString(R.string.definition_bd_entry));

        UHD = new DefinitionBean(
                new String[] {"uhd"},
                "uhd",
                StringUtils.getString(R.string.definition_ubd_p),
                StringUtils.getString(R.string.definition_uhd_abbr),
                StringUtils.getString(R.string.definition_uhd_entry));

        VR_HD = new DefinitionBean(
                new String[] {"vr_hd"},
                "vr_hd",
                StringUtils.getString(R.string.definition_vr_hd_p),
                StringUtils.getString(R.string.definition_vr_hd_abbr),
                StringUtils.getString(R.string.definition_vr_hd_entry));

        VR_2K = new DefinitionBean(
                new String[] {"vr_2k"},
                "vr_2k",
                StringUtils.getString(R.string.definition_vr_2k_p),
                StringUtils.getString(R.string.definition_vr_2k_abbr),
                StringUtils.getString(R.string.definition_vr_2k_entry));

        VR_4K = new DefinitionBean(
                new String[] {"vr_4k"},
                "vr_4k",
                StringUtils.getString(R.string.definition_vr_4k_p),
                StringUtils.getString(R.string.definition_vr_4k_abbr),
                StringUtils.getString(R.string.definition_vr_4k_entry));

        VR_FHD = new DefinitionBean(
                new String[] {"vr_fhd"},
                "vr_fhd",
                StringUtils.getString(R.string.definition_vr_fhd_p),
                StringUtils.getString(R.string.definition_vr_fhd_abbr),
                StringUtils.getString(R.string.definition_vr_fhd_entry));

        VR_UHD = new DefinitionBean(
                new String[] {"vr_uhd"},
                "vr_uhd",
                StringUtils.getString(R.string.definition_vr_uhd_p),
                StringUtils.getString(R.string.definition_vr_uhd_abbr),
                StringUtils.getString(R.string.definition_vr_uhd_entry));

        HDR = new DefinitionBean(
                new String[] {"hfhd"},
                "hfhd",
                StringUtils.getString(R.string.definition_hdr_p),
                StringUtils.getString(R.string.definition_hdr_abbr),
                StringUtils.getString(R.string.definition_hdr_entry));

        // Size 14 must match the number of assignments below; a slot left unset would stay null
        // and break the loops that read fn or definitionName from each entry.
        DEFINITION_BEANS = new DefinitionBean[14];
        DEFINITION_BEANS[0] = AUDIO;
        DEFINITION_BEANS[1] = MSD;
        DEFINITION_BEANS[2] = SD;
        DEFINITION_BEANS[3] = HD;
        DEFINITION_BEANS[4] = SHD;
        DEFINITION_BEANS[5] = FHD;
        DEFINITION_BEANS[6] = UHD;
        DEFINITION_BEANS[7] = VR_HD;
        DEFINITION_BEANS[8] = VR_2K;
        DEFINITION_BEANS[9] = VR_4K;
        DEFINITION_BEANS[10] = VR_FHD;
        DEFINITION_BEANS[11] = VR_UHD;
        DEFINITION_BEANS[12] = HDR;
        DEFINITION_BEANS[13] = AUTO;
    }

    /**
     * Compares fn only, so any copy made from AUDIO with the fn "audio" also counts as audio.
     */
    public static boolean isAudio(DefinitionBean dbf) {
        if (dbf == null) {
            return false;
        }
        return AUDIO.fn.equals(dbf.getFn());
    }

    public String[] getNames() {
        return names;
    }

    public void setStreamId(String streamId) {
        this.streamId = streamId;
    }


    public String getStreamId() {
        return streamId;
    }

    public String getFn() {
        return fn;
    }

    public void setFn(String fn) {
        this.fn = fn;
    }

    /**
     * Falls back to the first element of names when definitionRate is empty, and to "" when
     * Utils.isEmpty reports names as empty. For example, a bean with an empty rate and names
     * {"hd", "mp4"} reports "hd".
     */
    public String getDefinitionRate() {
        if (!TextUtils.isEmpty(definitionRate)) {
            return definitionRate;
        }
        if (!Utils.isEmpty(names)) {
            return names[0];
        }
        return "";
    }

    public void setDefinitionRate(String definitionRate) {
        this.definitionRate = definitionRate;
    }

    public String getDefinitionName() {
        return definitionName;
    }

    public void setDefinitionName(String definitionName) {
        this.definitionName = definitionName;
    }

    public String getEntryName() {
        return entryName;
    }

    public void setEntryName(String entryName) {
        this.entryName = entryName;
    }

    public String getSoundName() {
        return soundName;
    }

    public void setSoundName(String soundName) {
        this.soundName = soundName;
    }

    /**
     * Uses fn only, matching equals: two beans with the same non-empty fn hash to 31 +
     * fn.hashCode(), and an empty fn hashes to 1.
     */
    @Override
    public int hashCode() {
        int res = 1;
        if (!TextUtils.isEmpty(fn)) {
            res = 31 + fn.hashCode();
        }
        return res;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Requires the exact class rather than instanceof, so an instance of a subclass never
        // equals a DefinitionBean.
        Class<?> classBean = DefinitionBean.class;
        if (classBean != obj.getClass()) {
            return false;
        }
        DefinitionBean other = (DefinitionBean) obj;
        return fn.equals(other.fn);
    }

    @Override
    public String toString() {
        // super.toString() calls the overridden hashCode, so the hex suffix comes from fn, not
        // from object identity.
        return super.toString() + "{fn:" + fn + ", definition:" + definitionRate + ", definitionName:"
                + definitionName + ", entryName:" + entryName + ", soundName:" + soundName + ", isVip:" + isVip
                + ", isHDR:" + isHDR + ", names:" + Arrays.toString(names) + "}";
    }

    public boolean isVip() {
        return isVip;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public long getSeekBackPos() {
        return seekBackPos;
    }

    public void setSeekBackPos(long seekBackPos) {
        this.seekBackPos = seekBackPos;
    }

    public void setVideoCode(int code) {
        this.videoCode = code;
    }

    public void setAudiocodec(int value) {
        this.audiocodec = value;
    }

    public void setHDR(boolean isHDR) {
        this.isHDR = isHDR;
    }

    /**
     * 当前清晰度是否可以进行声效设置
     *
     * @return false 代表不可以， true 代表可以设置
     */
    public boolean isVideoAudioVivid() {
        return isAudioVivid;
    }

    public void setAudioVivid(boolean audioVivid) {
        this.isAudioVivid = audioVivid;
    }


    /**
     * Object.clone makes a shallow copy, so the names array is shared with the source bean. The
     * class implements Cloneable, which means the catch is needed only to compile, and in practice
     * the result is non-null. A null bean throws NullPointerException, which is not caught.
     */
    public static DefinitionBean clone(DefinitionBean bean, String fn) {
        DefinitionBean ret = null;
        try {
            ret = (DefinitionBean) bean.clone();
            ret.setFn(fn);
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return ret;
    }


    /**
     * Same as the two-argument copy, then stores the file size on the copy.
     */
    public static DefinitionBean clone(DefinitionBean bean, String fn, long ansFileSize) {
        DefinitionBean ret = clone(bean, fn);
        if (ret != null) {
            ret.setFileSize(ansFileSize);
        }
        return ret;
    }

    /**
     * Copies the bean and overwrites fn and the stream-specific flags and codes. The display name,
     * entry name and sound name are kept from the source.
     */
    public static DefinitionBean clone(DefinitionBean bean, String fn, String definition, boolean isVip,
            boolean isHDR, boolean isAudioVivid, long ansFileSize, int videoCode, int audiocodec, int styleId) {
        DefinitionBean ret = null;
        try {
            ret = (DefinitionBean) bean.clone();

            // 这里修改definitionRate
            if (!TextUtils.isEmpty(definition)) {
                // Splits on a single space. Only an exactly two-part value replaces the rate: "X
                // Y" sets it to "Y", while "X" or "X Y Z" leaves the source bean's rate in place.
                String[] args = definition.split(" ");
                if (args.length == 2) {
                    ret.setDefinitionRate(args[1]);
                }
            }

            ret.setFn(fn);
            ret.setVip(isVip);
            ret.setHDR(isHDR);
            ret.setAudioVivid(isAudioVivid);
            ret.setFileSize(ansFileSize);
            ret.setVideoCode(videoCode);
            ret.setAudiocodec(audiocodec);
            ret.setStyleId(styleId);
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Unlike the previous overload, this replaces every display string as given, with no
     * splitting, and logs fn, styleId and soundName for each copy it makes.
     */
    public static DefinitionBean clone(DefinitionBean bean, String fn, String definitionRate, String definitionName, String entryName , String soundName, boolean isVip,
                                       boolean isHDR, boolean isAudioVivid, long ansFileSize, int videoCode, int audiocodec, int styleId) {
        DefinitionBean ret = null;
        try {
            ret = (DefinitionBean) bean.clone();

            ret.setFn(fn);
            ret.setDefinitionRate(definitionRate);
            ret.setDefinitionName(definitionName);
            ret.setEntryName(entryName);
            ret.setSoundName(soundName);
            ret.setVip(isVip);
            ret.setHDR(isHDR);
            ret.setAudioVivid(isAudioVivid);
            ret.setFileSize(ansFileSize);
            ret.setVideoCode(videoCode);
            ret.setAudiocodec(audiocodec);
            ret.setStyleId(styleId);
            LogTools.logInfo2(TAG, "fn "+fn + " styleId  " + styleId + " soundName " + soundName);
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return ret;
    }
}
