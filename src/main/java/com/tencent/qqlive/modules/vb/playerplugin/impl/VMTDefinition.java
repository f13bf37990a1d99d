/*
 * Describes video quality levels and keeps a fixed table of shared constants, from AUDIO through
 * HDR and then AUTO, which every lookup scans in array order. Lookups map an fn code or a display
 * name to a constant, to a copy of one, or to a fallback (MSD or HD). The clone overloads copy a
 * constant with Object.clone and then overwrite per-stream fields such as fn, size, VIP flag and
 * style, so callers get their own instance to change. Equality and hashing depend only on fn.
 */
package com.tencent.qqlive.modules.vb.playerplugin.impl;

import android.text.TextUtils;

import com.tencent.qqlive.modules.vb.vmtplayer.R;
import com.tencent.qqlive.utils.StringUtils;
import com.tencent.qqlive.utils.Utils;

import java.util.Arrays;

/**
 * 播放器清晰度信息
 */
public class VMTDefinition
        implements Cloneable
{
    public static final String        TAG            = "VMTDefinition";
    /**
     * Equal to FHD's fn, so fromFN(FN_1080P) returns the FHD constant.
     */
    public static final String        FN_1080P       = "fhd";

    /**
     * Stored last in DEFINITION_BEANS, so a scan reaches AUTO only after every other constant has
     * failed to match.
     */
    public static final VMTDefinition AUTO           = new VMTDefinition(new String[]{""}, "auto", "", "", "");
    /**
     * The display strings of each constant are read once through StringUtils.getString when the
     * class is initialized. The constants are public and mutable, so a setter called on one
     * changes it for every user, including later lookups.
     */
    public static final VMTDefinition AUDIO          = new VMTDefinition(new String[]{"audio"}, "audio",
                                                                         StringUtils.getString(
                                                                                 R.string.definition_audio_p),
                                                                         StringUtils.getString(
                                                                                 R.string.definition_audio_abbr),
                                                                         StringUtils.getString(
                                                                                 R.string.definition_audio_entry));
    public static final VMTDefinition MSD            = new VMTDefinition(new String[]{"msd"}, "msd",
                                                                         StringUtils.getString(
                                                                                 R.string.definition_msd_p),
                                                                         StringUtils.getString(
                                                                                 R.string.definition_msd_abbr),
                                                                         StringUtils.getString(
                                                                                 R.string.definition_msd_entry));
    public static final VMTDefinition SD             = new VMTDefinition(new String[]{"sd"}, "sd",
                                                                         StringUtils.getString(
                                                                                 R.string.definition_sd_p),
                                                                         StringUtils.getString(
                                                                                 R.string.definition_sd_abbr),
                                                                         StringUtils.getString(
                                                                                 R.string.definition_sd_entry));

    /**
     * The only constant with two names. When definitionRate is empty, getDefinitionRate falls back
     * to names[0], here "hd". fromFN compares only fn, so "mp4" does not match this constant
     * there.
     */
    public static final VMTDefinition HD             = new VMTDefinition(new String[]{"hd", "mp4"}, "hd",
                                                                         StringUtils.getString(
                                                                                 R.string.definition_hd_p),
                                                                         StringUtils.getString(
                                                                                 R.string.definition_hd_abbr),
                                                                         StringUtils.getString(
                                                                                 R.string.definition_hd_entry));
    public static final VMTDefinition SHD            = new VMTDefinition(new String[]{"shd"}, "shd",
                                                                         StringUtils.getString(
                                                                                 R.string.definition_shd_p),
                                                                         StringUtils.getString(
                                                                                 R.string.definition_shd_abbr),
                                                                         StringUtils.getString(
                                                                                 R.string.definition_shd_entry));
    public static final VMTDefinition FHD            = new VMTDefinition(new String[]{"fhd"}, "fhd",
                                                                         StringUtils.getString(
                                                                                 R.string.definition_bd_p),
                                                                         StringUtils.getString(
                                                                                 R.string.definition_bd_abbr),
                                                                         StringUtils.getString(
                                                                                 R.string.definition_bd_entry));
    public static final VMTDefinition UHD            = new VMTDefinition(new String[]{"uhd"}, "uhd",
                                                                         StringUtils.getString(
                                                                                 R.string.definition_ubd_p),
                                                                         StringUtils.getString(
                                                                                 R.string.definition_uhd_abbr),
                                                                         StringUtils.getString(
                                                                                 R.string.definition_uhd_entry));
    public static final VMTDefinition VR_HD          = new VMTDefinition(new String[]{"vr_hd"}, "vr_hd",
                                                                         StringUtils.getString(
                                                                                 R.string.definition_vr_hd_p),
                                                                         StringUtils.getString(
                                                                                 R.string.definition_vr_hd_abbr),
                                                                         StringUtils.getString(
                                                                                 R.string.definition_vr_hd_entry));
    public static final VMTDefinition VR_2K          = new VMTDefinition(new String[]{"vr_2k"}, "vr_2k",
                                                                         StringUtils.getString(
                                                                                 R.string.definition_vr_2k_p),
                                                                         StringUtils.getString(
                                                                                 R.string.definition_vr_2k_abbr),
                                                                         StringUtils.getString(
                                                                                 R.string.definition_vr_2k_entry));
    public static final VMTDefinition VR_4K          = new VMTDefinition(new String[]{"vr_4k"}, "vr_4k",
                                                                         StringUtils.getString(
                                                                                 R.string.definition_vr_4k_p),
                                                                         StringUtils.getString(
                                                                                 R.string.definition_vr_4k_abbr),
                                                                         StringUtils.getString(
                                                                                 R.string.definition_vr_4k_entry));

    public static final VMTDefinition VR_FHD         = new VMTDefinition(new String[]{"vr_fhd"}, "vr_fhd",
                                                                         StringUtils.getString(
                                                                                 R.string.definition_vr_fhd_p),
                                                                         StringUtils.getString(
                                                                                 R.string.definition_vr_fhd_abbr),
                                                                         StringUtils.getString(
                                                                                 R.string.definition_vr_fhd_entry));
    public static final VMTDefinition VR_UHD         = new VMTDefinition(new String[]{"vr_uhd"}, "vr_uhd",
                                                                         StringUtils.getString(
                                                                                 R.string.definition_vr_uhd_p),
                                                                         StringUtils.getString(
                                                                                 R.string.definition_vr_uhd_abbr),
                                                                         StringUtils.getString(
                                                                                 R.string.definition_vr_uhd_entry));

    /**
     * Its fn is "hfhd", so fromFN("hdr") matches nothing and returns a copy of HD.
     */
    public static final VMTDefinition HDR            = new VMTDefinition(new String[]{"hfhd"}, "hfhd",
                                                                         StringUtils.getString(
                                                                                 R.string.definition_hdr_p),
                                                                         StringUtils.getString(
                                                                                 R.string.definition_hdr_abbr),
                                                                         StringUtils.getString(
                                                                                 R.string.definition_hdr_entry));

    /**
     * The size 14 matches the fourteen assignments below. Index order is the scan order of fromFN,
     * fromNames and fromDefinitionNames, and indices 3 to 5 are the values returned by
     * getBeanFromLNames.
     */
    public static final VMTDefinition[] DEFINITION_BEANS = new VMTDefinition[14];

    static
    {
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
     * The array is stored as given. Object.clone is shallow, so every copy made by the clone
     * overloads shares this array with its source.
     */
    public String[]  names;
    //清晰度
    public String   definitionRate = "";
    //清晰度名称
    public String   definitionName = "";
    public String   entryName = "";
    //音频清晰度名称
    public String   soundName = "";
    /**
     * The quality code that identifies a definition. equals and hashCode use nothing else.
     */
    public String   fn            = "";
    //文件大小
    public long     fileSize;
    //视频播放的位置
    public long     seekBackPos;
    public boolean  isVip      = false;
    /**
     * Written only by setHDR and the clone overloads. isHDR() does not read it; that method tests
     * styleId, so the two can differ.
     */
    public boolean  isHDR   = false;
    public boolean  isAudioVivid   = false;
    public int      videoCode;
    public String   streamId;

    /**
     * Read by isHDRAudioVivid (1), isHDR (2), isHDRFakeAudioVivid (3) and isAudioVivid (4). Any
     * other value makes all four return false.
     */
    public int styleId;

    public VMTDefinition(String[] names, String fn, String definitionRate, String definitionName, String entryName)
    {
        this.names = names;
        this.fn = fn;
        this.definitionRate = definitionRate;
        this.definitionName = definitionName;
        this.entryName = entryName;
    }

    public void setDefinitionName(String definitionName)
    {
        this.definitionName = definitionName;
    }

    /**
     * Compares fn with AUDIO's fn. A null argument gives false, and a copy of AUDIO whose fn was
     * changed by a clone call is not treated as audio.
     */
    public static boolean isAudio(VMTDefinition vmdb)
    {
        if (vmdb == null)
        {
            return false;
        }

        return AUDIO.getFn().equals(vmdb.getFn());
    }

    /**
     * Returns the fn of the first table entry whose definitionName equals the argument exactly,
     * and MSD's fn ("msd") when nothing matches. A null argument never matches, because
     * equals(null) is false, so it also yields "msd".
     */
    public static String fromDefinitionNames(String definitionName)
    {
        VMTDefinition bean;
        for (int i = 0; i < values().length; i++)
        {
            bean = values()[i];

            if (bean.definitionName.equals(definitionName))
            {
                return bean.fn;
            }
        }

        return MSD.fn;
    }

    /**
     * Matches fn ignoring case and returns the shared constant itself, not a copy, so changes to
     * the result change the table entry. For example, "SHD" returns SHD. A miss, including null,
     * returns a fresh copy of HD with fn "hd".
     */
    public static VMTDefinition fromFN(String fn)
    {
        for (VMTDefinition bean : values())
        {
            if (bean.getFn().equalsIgnoreCase(fn))
            {
                return bean;
            }
        }

        return clone(HD, HD.fn);
    }

    /**
     * Despite the name, this compares the argument with each entry's fn, case-sensitively, and
     * always returns a copy. "shd" gives a copy of SHD, while "SHD" or null misses and gives a
     * copy of MSD with fn "msd".
     */
    public static VMTDefinition fromNames(String fn)
    {
        VMTDefinition bean;

        for (int i = 0; i < values().length; i++)
        {
            bean = values()[i];
            if (bean.fn.equals(fn))
            {
                return clone(bean, bean.fn);
            }
        }

        return clone(MSD, MSD.fn);
    }

    /**
     * Returns the backing array itself, so writing into it changes every later lookup.
     */
    public static VMTDefinition[] values()
    {
        return DEFINITION_BEANS;
    }

    /**
     * Maps a display name to the table index of HD (3), SHD (4) or FHD (5) by exact comparison
     * with those constants' current definitionName. A null, empty or any other name gives 0.
     */
    public static int getBeanFromLNames(String definitionName)
    {
        if (TextUtils.isEmpty(definitionName))
        {
            return 0;
        }

        if (definitionName.equals(HD.getDefinitionName()))
        {
            return 3;
        }
        if (definitionName.equals(SHD.getDefinitionName()))
        {
            return 4;
        }
        if (definitionName.equals(FHD.getDefinitionName()))
        {
            return 5;
        }
        return 0;
    }

    /**
     * Two definitions are equal when both have exactly the class VMTDefinition and equal fn. Other
     * fields such as fileSize or styleId are ignored, and subclass instances never compare equal.
     */
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null)
        {
            return false;
        }
        if (VMTDefinition.class != obj.getClass())
        {
            return false;
        }
        VMTDefinition vmtDefinition = (VMTDefinition) obj;

        return fn.equals(vmtDefinition.fn);

    }

    public String getDefinitionName()
    {
        return this.definitionName;
    }

    /**
     * Prefers the explicit rate. Otherwise it falls back to the first alias in names, and returns
     * "" when names is empty or null.
     */
    public String getDefinitionRate()
    {
        if (!TextUtils.isEmpty(definitionRate))
        {
            return definitionRate;
        }
        else
        {
            if (!Utils.isEmpty(names))
            {
                return names[0];
            }

            return "";
        }
    }

    public String getEntryName()
    {
        return entryName;
    }

    public long getFileSize()
    {
        return fileSize;
    }

    public String getFn()
    {
        return fn;
    }

    public String[] getNames()
    {
        return names;
    }

    public long getSeekBackPos()
    {
        return seekBackPos;
    }

    public String getSoundName()
    {
        return soundName;
    }

    public String getStreamId()
    {
        return streamId;
    }

    public int getStyleId()
    {
        return styleId;
    }

    /**
     * Consistent with equals because it hashes fn alone. For example, fn "hd" gives 31 +
     * "hd".hashCode(), and a null or empty fn gives 1.
     */
    public int hashCode()
    {
        int hash = 1;
        if (!TextUtils.isEmpty(fn))
        {
            hash = 31 + fn.hashCode();
        }

        return hash;
    }

    /**
     * Tests styleId == 4, not the isAudioVivid field. The field is read by isVideoAudioVivid
     * instead.
     */
    public boolean isAudioVivid()
    {
        return styleId == 4;
    }

    /**
     * Tests styleId == 2, not the isHDR field set by setHDR.
     */
    public boolean isHDR()
    {
        return styleId == 2;
    }

    public boolean isHDRAudioVivid()
    {
        return styleId == 1;
    }

    public boolean isHDRFakeAudioVivid()
    {
        return styleId == 3;
    }

    /**
     * Returns the field written by setAudioVivid and the clone overloads, independent of styleId.
     */
    public boolean isVideoAudioVivid()
    {
        return isAudioVivid;
    }

    public boolean isVip()
    {
        return isVip;
    }

    public void setAudioVivid(boolean value)
    {
        isAudioVivid = value;
    }

    public void setDefinitionRate(String value)
    {
        definitionRate = value;
    }

    public void setEntryName(String value)
    {
        entryName = value;
    }

    public void setFileSize(long value)
    {
        fileSize = value;
    }

    public void setFn(String value)
    {
        fn = value;
    }

    public void setHDR(boolean value)
    {
        isHDR = value;
    }

    public void setSeekBackPos(long value)
    {
        seekBackPos = value;
    }

    public void setSoundName(String value)
    {
        soundName = value;
    }

    public void setStreamId(String value)
    {
        streamId = value;
    }

    public void setVip(boolean value)
    {
        isVip = value;
    }

    public void setVideoCode(int videoCode)
    {
        this.videoCode = videoCode;
    }

    public void setStyleId(int styleId)
    {
        this.styleId = styleId;
    }

    /**
     * Starts with Object's class-name@hash text, so two copies with identical fields still print
     * differently.
     */
    public String toString()
    {
        StringBuilder sbuilder = new StringBuilder();
        sbuilder.append(super.toString());
        sbuilder.append("{fn:");
        sbuilder.append(fn);
        sbuilder.append(", definition:");
        sbuilder.append(definitionRate);
        sbuilder.append(", definitionName:");
        sbuilder.append(definitionName);
        sbuilder.append(", entryName:");
        sbuilder.append(entryName);
        sbuilder.append(", soundName:");
        sbuilder.append(soundName);
        sbuilder.append(", isVip:");
        sbuilder.append(isVip);
        sbuilder.append(", isHDR:");
        sbuilder.append(isHDR);
        sbuilder.append(", names:");
        sbuilder.append(Arrays.toString(names));
        sbuilder.append('}');
        return sbuilder.toString();
    }

    /**
     * Copies vmdb and then sets fn, the flags, the size, videoCode and styleId. definitionName,
     * entryName and soundName keep the source's values. vmdb must not be null; a
     * NullPointerException from a null argument is not caught.
     */
    public static VMTDefinition clone(VMTDefinition vmdb, String fn, String definitionRate, boolean isVip, boolean isHDR, boolean isAudioVivid, long fileSize , int videoCode, int styleId)
    {
        VMTDefinition newBean = null;
        try
        {
            newBean = (VMTDefinition) vmdb.clone();

            if (!TextUtils.isEmpty(definitionRate))
            {
                // The rate is taken only when the string splits on single spaces into exactly two
                // parts. For example, "A B" sets the rate to "B", while "A" or "A B C" keeps the
                // copied rate.
                String[] definitionRateArray = definitionRate.split(" ");
                if (definitionRateArray.length == 2)
                {
                    newBean.setDefinitionRate(definitionRateArray[1]);
                }
            }
            newBean.setFn(fn);
            newBean.setVip(isVip);
            newBean.setHDR(isHDR);
            newBean.setAudioVivid(isAudioVivid);
            newBean.setFileSize(fileSize);
            newBean.setVideoCode(videoCode);
            newBean.setStyleId(styleId);
        }
        catch (CloneNotSupportedException e)
        {
            // VMTDefinition implements Cloneable, which subclasses inherit, so Object.clone does
            // not throw here. The catch only satisfies the checked exception, and the method would
            // return null only on this path.
            e.printStackTrace();
        }

        return newBean;
    }

    /**
     * Same as the two-argument copy, plus fileSize. The null check guards the catch path of that
     * overload.
     */
    public static VMTDefinition clone(VMTDefinition vmdb , String fn, long fileSize)
    {
        VMTDefinition result = clone(vmdb, fn);

        if (result != null)
        {
            result.setFileSize(fileSize);
        }

        return result;
    }

    /**
     * A shallow copy with only fn replaced. It shares the names array and keeps every other field
     * of the source.
     */
    public static VMTDefinition clone(VMTDefinition vmdb, String fn)
    {
        VMTDefinition newBean = null;
        try
        {
            newBean = (VMTDefinition) vmdb.clone();
            newBean.setFn(fn);
        }
        catch (CloneNotSupportedException e)
        {
            e.printStackTrace();
        }

        return newBean;
    }

    /**
     * Unlike the nine-argument overload, this sets definitionRate and every display string
     * directly, with no splitting, so a null argument is stored as null.
     */
    public static VMTDefinition clone(VMTDefinition vmdb, String fn, String definitionRate, String definitionName, String entryName, String soundName, boolean isVip, boolean isHDR, boolean isAudioVivid, long fileSize , int videoCode, int styleId)
    {
        VMTDefinition newBean = null;
        try
        {
            newBean = (VMTDefinition) vmdb.clone();
            newBean.setFn(fn);
            newBean.setDefinitionRate(definitionRate);
            newBean.setDefinitionName(definitionName);
            newBean.setEntryName(entryName);
            newBean.setSoundName(soundName);
            newBean.setVip(isVip);
            newBean.setHDR(isHDR);
            newBean.setAudioVivid(isAudioVivid);
            newBean.setFileSize(fileSize);
            newBean.setVideoCode(videoCode);
            newBean.setStyleId(styleId);
        }
        catch (CloneNotSupportedException e)
        {
            e.printStackTrace();
        }

        return newBean;
    }
}
