/*
 * Holds one video's metadata as plain fields and exposes them through getters and setters. The
 * metadata includes ids, a title, a file name and size, a checksum, a CDN URL list, a response
 * string, several integer flags, and a current definition kept in the nested DefnInfo record.
 * Every accessor and constructor in both classes first asks PatchRedirectCenter for a redirector,
 * passing a fixed class key and its own method index. If one comes back, the call is handed to it
 * and its result is used; otherwise the field is read or written directly. The getSelected methods
 * read through getCurDefinition, so they only give real values after setCurDefinition has stored a
 * definition.
 */
package com.tencent.qqlive.offlinedownloader.vinfo;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * All fields are public, so code that writes them directly skips the redirector check that the
 * accessors perform.
 */
public class TDVideoInfo {
    /**
     * Integer flag values. Inside this class only FALSE is used, as the starting value of
     * mVideoEncodeFormat.
     */
    public static final int FALSE = 0;
    /**
     * Same text as the literal that DefnInfo.isAudioOnly compares against. That method does not
     * reference this constant, so changing one leaves the other as it was.
     */
    public static final String FORMAT_AUDIO = "audio";
    public static final String FORMAT_DOLBYVISION = "dolby";
    public static final String FORMAT_FHD = "fhd";
    public static final String FORMAT_HD = "hd";
    public static final String FORMAT_HDR10 = "hdr10";
    public static final String FORMAT_MP4 = "mp4";
    public static final String FORMAT_MSD = "msd";
    public static final String FORMAT_SD = "sd";
    public static final String FORMAT_SHD = "shd";
    public static final int TRUE = 1;
    /**
     * Starts as an empty list when the constructor is not redirected, and stays null when it is.
     * The setter stores the caller's list reference and the getter returns that same list, so
     * edits through either reference show up in the other.
     */
    public ArrayList<String> mCdnUrlList;
    public int mCt;
    /**
     * Null until setCurDefinition is called. getSelectedDefn, getSelectedDefnId and
     * getSelectedFileSize check for null before reading it.
     */
    public DefnInfo mCurDefinition;
    public int mDownloadType;
    public int mDuration;
    public String mFileName;
    /**
     * Kept separately from the size inside mCurDefinition. getSelectedFileSize reads the
     * definition's size, not this field.
     */
    public long mFileSize;
    public String mHlsKeyid;
    public String mLinkVid;
    public String mMd5;
    public String mResponse;
    public int mTestId;
    public String mTitle;
    public long mTm;
    public String mVid;
    /**
     * Field initializers like this one run before the constructor body. These fields are therefore
     * zero even when the constructor is redirected and returns early.
     */
    public int mBitrate = 0;
    public String mBase;
    public int mChargeState = 0;
    public int mEnc = 0;
    public int mFp2p = 0;
    /**
     * Starts at FALSE, which is 0, the same value an uninitialised int field would have.
     */
    public int mVideoEncodeFormat = FALSE;
    public String dlFileId;

    /**
     * Pattern shared by every accessor here: getRedirector is asked with key 14576 and this
     * method's index. A non-null redirector receives the same index plus this object, and its
     * result is cast to the return type. Otherwise the field is returned directly. Each member of
     * this class passes an index no other member uses.
     */
    public String getBase() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14576, (short) 30);
        if (redirector != null) {
            return (String) redirector.redirect((short) 30, (Object) this);
        }
        return this.mBase;
    }

    /**
     * The redirected result is cast to Integer and unboxed. If the redirector returned null,
     * intValue would throw NullPointerException; any other boxed type would throw
     * ClassCastException.
     */
    public int getBitrate() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14576, (short) 4);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 4, (Object) this)).intValue();
        }
        return this.mBitrate;
    }

    /**
     * Returns the stored list itself, not a copy, so callers that add or remove URLs change this
     * object's list.
     */
    public ArrayList<String> getCdnUrlList() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14576, (short) 40);
        if (redirector != null) {
            return (ArrayList) redirector.redirect((short) 40, (Object) this);
        }
        return this.mCdnUrlList;
    }

    public int getCt() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14576, (short) 32);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 32, (Object) this)).intValue();
        }
        return this.mCt;
    }

    /**
     * No fallback here: returns null when no definition has been set and the call is not
     * redirected.
     */
    public DefnInfo getCurDefinition() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14576, (short) 6);
        if (redirector != null) {
            return (DefnInfo) redirector.redirect((short) 6, (Object) this);
        }
        return this.mCurDefinition;
    }

    public String getDlFileId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14576, (short) 44);
        if (redirector != null) {
            return (String) redirector.redirect((short) 44, (Object) this);
        }
        return this.dlFileId;
    }

    public int getDownloadType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14576, (short) 22);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 22, (Object) this)).intValue();
        }
        return this.mDownloadType;
    }

    public int getDuration() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14576, (short) 8);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 8, (Object) this)).intValue();
        }
        return this.mDuration;
    }

    public int getEnc() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14576, (short) 20);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 20, (Object) this)).intValue();
        }
        return this.mEnc;
    }

    public String getFileName() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14576, (short) 12);
        if (redirector != null) {
            return (String) redirector.redirect((short) 12, (Object) this);
        }
        return this.mFileName;
    }

    /**
     * Like the int getters but unboxed from Long, so a redirector must return a Long for this
     * index.
     */
    public long getFileSize() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14576, (short) 10);
        if (redirector != null) {
            return ((Long) redirector.redirect((short) 10, (Object) this)).longValue();
        }
        return this.mFileSize;
    }

    public int getFp2p() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14576, (short) 28);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 28, (Object) this)).intValue();
        }
        return this.mFp2p;
    }

    /**
     * Reads mHlsKeyid; the accessor name and the field name differ.
     */
    public String getKeyid() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14576, (short) 16);
        if (redirector != null) {
            return (String) redirector.redirect((short) 16, (Object) this);
        }
        return this.mHlsKeyid;
    }

    public String getLinkVid() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14576, (short) 36);
        if (redirector != null) {
            return (String) redirector.redirect((short) 36, (Object) this);
        }
        return this.mLinkVid;
    }

    public String getMd5() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14576, (short) 42);
        if (redirector != null) {
            return (String) redirector.redirect((short) 42, (Object) this);
        }
        return this.mMd5;
    }

    /**
     * Reads mChargeState; the accessor name and the field name differ.
     */
    public int getPayCh() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14576, (short) 18);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 18, (Object) this)).intValue();
        }
        return this.mChargeState;
    }

    public String getResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14576, (short) 2);
        if (redirector != null) {
            return (String) redirector.redirect((short) 2, (Object) this);
        }
        return this.mResponse;
    }

    /**
     * Derived value rather than a stored field.
     */
    public String getSelectedDefn() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14576, (short) 47);
        if (redirector != null) {
            return (String) redirector.redirect((short) 47, (Object) this);
        }
        // Calls getCurDefinition twice, once for the null check and once to read, and each call
        // runs its own redirector check. For example, with no definition this returns "", and with
        // a definition whose mDefn is "hd" it returns "hd".
        return getCurDefinition() == null ? "" : getCurDefinition().getDefn();
    }

    public int getSelectedDefnId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14576, (short) 46);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 46, (Object) this)).intValue();
        }
        // Returns 0 when there is no definition, so callers cannot tell that case apart from a
        // definition whose id is 0.
        return getCurDefinition() == null ? 0 : getCurDefinition().getDefnId();
    }

    public long getSelectedFileSize() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14576, (short) 48);
        if (redirector != null) {
            return ((Long) redirector.redirect((short) 48, (Object) this)).longValue();
        }
        // Returns the chosen definition's file size, not mFileSize. Example: mFileSize 100 and a
        // definition holding 80 gives 80; with no definition it gives 0 whatever mFileSize holds.
        return getCurDefinition() == null ? 0 : getCurDefinition().getFileSize();
    }

    public int getTestId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14576, (short) 38);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 38, (Object) this)).intValue();
        }
        return this.mTestId;
    }

    public String getTitle() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14576, (short) 14);
        if (redirector != null) {
            return (String) redirector.redirect((short) 14, (Object) this);
        }
        return this.mTitle;
    }

    public long getTm() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14576, (short) 26);
        if (redirector != null) {
            return ((Long) redirector.redirect((short) 26, (Object) this)).longValue();
        }
        return this.mTm;
    }

    public String getVid() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14576, (short) 34);
        if (redirector != null) {
            return (String) redirector.redirect((short) 34, (Object) this);
        }
        return this.mVid;
    }

    public int getVideoEncodeFormat() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14576, (short) 24);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 24, (Object) this)).intValue();
        }
        return this.mVideoEncodeFormat;
    }

    /**
     * Setter pattern: when redirected, the redirector's call replaces the assignment entirely, so
     * the field keeps its previous value unless the redirector writes it.
     */
    public void setBase(String str) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14576, (short) 31);
        if (redirector != null) {
            redirector.redirect((short) 31, (Object) this, (Object) str);
        } else {
            this.mBase = str;
        }
    }

    public void setBitrate(int i) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14576, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, (Object) this, i);
        } else {
            this.mBitrate = i;
        }
    }

    /**
     * Null is accepted and stored, after which getCdnUrlList returns null instead of an empty
     * list.
     */
    public void setCdnUrlList(ArrayList<String> arrayList) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14576, (short) 41);
        if (redirector != null) {
            redirector.redirect((short) 41, (Object) this, (Object) arrayList);
        } else {
            this.mCdnUrlList = arrayList;
        }
    }

    public void setCt(int i) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14576, (short) 33);
        if (redirector != null) {
            redirector.redirect((short) 33, (Object) this, i);
        } else {
            this.mCt = i;
        }
    }

    /**
     * Passing null resets the selected values to their fallbacks: "" from getSelectedDefn, and 0
     * from getSelectedDefnId and getSelectedFileSize.
     */
    public void setCurDefinition(DefnInfo defnInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14576, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, (Object) this, (Object) defnInfo);
        } else {
            this.mCurDefinition = defnInfo;
        }
    }

    public void setDlFileId(String str) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14576, (short) 45);
        if (redirector != null) {
            redirector.redirect((short) 45, (Object) this, (Object) str);
        } else {
            this.dlFileId = str;
        }
    }

    public void setDownloadType(int i) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14576, (short) 23);
        if (redirector != null) {
            redirector.redirect((short) 23, (Object) this, i);
        } else {
            this.mDownloadType = i;
        }
    }

    public void setDuration(int i) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14576, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, (Object) this, i);
        } else {
            this.mDuration = i;
        }
    }

    public void setEnc(int i) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14576, (short) 21);
        if (redirector != null) {
            redirector.redirect((short) 21, (Object) this, i);
        } else {
            this.mEnc = i;
        }
    }

    public void setFileName(String str) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14576, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, (Object) this, (Object) str);
        } else {
            this.mFileName = str;
        }
    }

    /**
     * Writes only mFileSize; it does not touch the size inside the current definition, so
     * getSelectedFileSize is unaffected.
     */
    public void setFileSize(long j) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14576, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, (Object) this, j);
        } else {
            this.mFileSize = j;
        }
    }

    public void setFp2p(int i) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14576, (short) 29);
        if (redirector != null) {
            redirector.redirect((short) 29, (Object) this, i);
        } else {
            this.mFp2p = i;
        }
    }

    /**
     * Writes mHlsKeyid, which getKeyid reads.
     */
    public void setKeyid(String str) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14576, (short) 17);
        if (redirector != null) {
            redirector.redirect((short) 17, (Object) this, (Object) str);
        } else {
            this.mHlsKeyid = str;
        }
    }

    public void setLinkVid(String str) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14576, (short) 37);
        if (redirector != null) {
            redirector.redirect((short) 37, (Object) this, (Object) str);
        } else {
            this.mLinkVid = str;
        }
    }

    public void setMd5(String str) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14576, (short) 43);
        if (redirector != null) {
            redirector.redirect((short) 43, (Object) this, (Object) str);
        } else {
            this.mMd5 = str;
        }
    }

    /**
     * Writes mChargeState, which getPayCh reads.
     */
    public void setPayCh(int i) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14576, (short) 19);
        if (redirector != null) {
            redirector.redirect((short) 19, (Object) this, i);
        } else {
            this.mChargeState = i;
        }
    }

    /**
     * The string is stored as given; nothing in this class parses it.
     */
    public void setResponse(String str) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14576, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, (Object) this, (Object) str);
        } else {
            this.mResponse = str;
        }
    }

    public void setTestId(int i) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14576, (short) 39);
        if (redirector != null) {
            redirector.redirect((short) 39, (Object) this, i);
        } else {
            this.mTestId = i;
        }
    }

    public void setTitle(String str) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14576, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, (Object) this, (Object) str);
        } else {
            this.mTitle = str;
        }
    }

    public void setTm(long j) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14576, (short) 27);
        if (redirector != null) {
            redirector.redirect((short) 27, (Object) this, j);
        } else {
            this.mTm = j;
        }
    }

    public void setVid(String str) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14576, (short) 35);
        if (redirector != null) {
            redirector.redirect((short) 35, (Object) this, (Object) str);
        } else {
            this.mVid = str;
        }
    }

    public void setVideoEncodeFormat(int i) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14576, (short) 25);
        if (redirector != null) {
            redirector.redirect((short) 25, (Object) this, i);
        } else {
            this.mVideoEncodeFormat = i;
        }
    }

    /**
     * Uses index 1 under this class's key.
     */
    public TDVideoInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14576, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, (Object) this);
            // Returning here skips the body below, so a redirected construction leaves mCdnUrlList
            // null; mEnc and mFp2p are still 0 from their initializers.
            return;
        }
        // Assigns the same zeros the field initializers already set.
        this.mEnc = 0;
        this.mFp2p = 0;
        // Gives every normally built instance a non-null, empty CDN list, so callers of
        // getCdnUrlList can add to it without a null check.
        this.mCdnUrlList = new ArrayList<>();
    }

    /**
     * Describes one definition option: name strings, id, file size, codec and flag integers. Its
     * accessors follow the same redirector pattern under key 14575. Every field is a primitive or
     * a String, so Java serialization of an instance succeeds.
     */
    public static class DefnInfo implements Serializable, Cloneable {
        /**
         * Fixed at -1, so the serialized form is not tied to a computed class hash.
         */
        public static final long serialVersionUID = -1;
        public int mAudioCodec;
        /**
         * Compared by isAudioOnly and returned by the outer getSelectedDefn.
         */
        public String mDefn;
        public int mDefnId;
        /**
         * Read by getFnName and written by setFnName, not by getDefnName.
         */
        public String mDefnName;
        public String mDefnRate;
        /**
         * Read by getDefnName and written by setDefnName, despite those names.
         */
        public String mDefnShowName;
        /**
         * isDrm derives its boolean result from this value.
         */
        public int mDrm;
        public long mFileSize;
        public int mHdr10EnHance;
        /**
         * Exposed as an int through isVip and setVip, not as a boolean.
         */
        public int mIsVip;
        public int mRecommend;
        public int mSuperResolution;
        public int mVfps;
        public int mVideoCodec;

        public int getAudioCodec() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14575, (short) 4);
            if (redirector != null) {
                return ((Integer) redirector.redirect((short) 4, (Object) this)).intValue();
            }
            return this.mAudioCodec;
        }

        /**
         * Returns the raw mDefn, which may be null; the outer getSelectedDefn only substitutes ""
         * when the whole definition is missing.
         */
        public String getDefn() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14575, (short) 12);
            if (redirector != null) {
                return (String) redirector.redirect((short) 12, (Object) this);
            }
            return this.mDefn;
        }

        public int getDefnId() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14575, (short) 14);
            if (redirector != null) {
                return ((Integer) redirector.redirect((short) 14, (Object) this)).intValue();
            }
            return this.mDefnId;
        }

        /**
         * Returns mDefnShowName, not mDefnName.
         */
        public String getDefnName() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14575, (short) 16);
            if (redirector != null) {
                return (String) redirector.redirect((short) 16, (Object) this);
            }
            return this.mDefnShowName;
        }

        public String getDefnRate() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14575, (short) 8);
            if (redirector != null) {
                return (String) redirector.redirect((short) 8, (Object) this);
            }
            return this.mDefnRate;
        }

        /**
         * Index 23; isDrm uses 24 and setDrm uses 25, so here the setter's index is not one above
         * its getter's.
         */
        public int getDrm() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14575, (short) 23);
            if (redirector != null) {
                return ((Integer) redirector.redirect((short) 23, (Object) this)).intValue();
            }
            return this.mDrm;
        }

        /**
         * The outer getSelectedFileSize returns this value, unboxed from Long when redirected.
         */
        public long getFileSize() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14575, (short) 21);
            if (redirector != null) {
                return ((Long) redirector.redirect((short) 21, (Object) this)).longValue();
            }
            return this.mFileSize;
        }

        /**
         * Returns mDefnName, the field the name getDefnName might suggest.
         */
        public String getFnName() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14575, (short) 6);
            if (redirector != null) {
                return (String) redirector.redirect((short) 6, (Object) this);
            }
            return this.mDefnName;
        }

        public int getHdr10EnHance() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14575, (short) 26);
            if (redirector != null) {
                return ((Integer) redirector.redirect((short) 26, (Object) this)).intValue();
            }
            return this.mHdr10EnHance;
        }

        public int getRecommend() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14575, (short) 10);
            if (redirector != null) {
                return ((Integer) redirector.redirect((short) 10, (Object) this)).intValue();
            }
            return this.mRecommend;
        }

        public int getSuperResolution() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14575, (short) 28);
            if (redirector != null) {
                return ((Integer) redirector.redirect((short) 28, (Object) this)).intValue();
            }
            return this.mSuperResolution;
        }

        public int getVfps() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14575, (short) 30);
            if (redirector != null) {
                return ((Integer) redirector.redirect((short) 30, (Object) this)).intValue();
            }
            return this.mVfps;
        }

        public int getVideoCodec() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14575, (short) 2);
            if (redirector != null) {
                return ((Integer) redirector.redirect((short) 2, (Object) this)).intValue();
            }
            return this.mVideoCodec;
        }

        /**
         * Case-insensitive match against the literal "audio". "AUDIO" or "Audio" gives true, "hd"
         * gives false, and a null mDefn gives false because equalsIgnoreCase returns false for
         * null.
         */
        public boolean isAudioOnly() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14575, (short) 20);
            if (redirector != null) {
                return ((Boolean) redirector.redirect((short) 20, (Object) this)).booleanValue();
            }
            return "audio".equalsIgnoreCase(this.mDefn);
        }

        /**
         * Tests mDrm against exactly two values.
         */
        public boolean isDrm() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14575, (short) 24);
            if (redirector != null) {
                return ((Boolean) redirector.redirect((short) 24, (Object) this)).booleanValue();
            }
            // Only 5 and 6 count: mDrm 0 or 7 gives false, 5 or 6 gives true. The integer returned
            // by getDrm is not changed.
            if (this.mDrm == 5 || this.mDrm == 6) {
                return true;
            }
            return false;
        }

        /**
         * Returns mIsVip unchanged, so any nonzero value is passed through as is rather than being
         * reduced to a boolean.
         */
        public int isVip() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14575, (short) 18);
            if (redirector != null) {
                return ((Integer) redirector.redirect((short) 18, (Object) this)).intValue();
            }
            return this.mIsVip;
        }

        public void setAudioCodec(int i) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14575, (short) 5);
            if (redirector != null) {
                redirector.redirect((short) 5, (Object) this, i);
            } else {
                this.mAudioCodec = i;
            }
        }

        /**
         * Changes what isAudioOnly reports and what the owning TDVideoInfo returns from
         * getSelectedDefn.
         */
        public void setDefn(String str) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14575, (short) 13);
            if (redirector != null) {
                redirector.redirect((short) 13, (Object) this, (Object) str);
            } else {
                this.mDefn = str;
            }
        }

        /**
         * Value surfaced by the outer getSelectedDefnId when this object is the current
         * definition.
         */
        public void setDefnId(int i) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14575, (short) 15);
            if (redirector != null) {
                redirector.redirect((short) 15, (Object) this, i);
            } else {
                this.mDefnId = i;
            }
        }

        /**
         * Writes mDefnShowName, so getDefnName returns it afterwards.
         */
        public void setDefnName(String str) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14575, (short) 17);
            if (redirector != null) {
                redirector.redirect((short) 17, (Object) this, (Object) str);
            } else {
                this.mDefnShowName = str;
            }
        }

        public void setDefnRate(String str) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14575, (short) 9);
            if (redirector != null) {
                redirector.redirect((short) 9, (Object) this, (Object) str);
            } else {
                this.mDefnRate = str;
            }
        }

        /**
         * Changes isDrm's answer as well as getDrm's.
         */
        public void setDrm(int i) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14575, (short) 25);
            if (redirector != null) {
                redirector.redirect((short) 25, (Object) this, i);
            } else {
                this.mDrm = i;
            }
        }

        /**
         * Value surfaced by the outer getSelectedFileSize when this object is the current
         * definition.
         */
        public void setFileSize(long j) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14575, (short) 22);
            if (redirector != null) {
                redirector.redirect((short) 22, (Object) this, j);
            } else {
                this.mFileSize = j;
            }
        }

        /**
         * Writes mDefnName, so getFnName returns it afterwards.
         */
        public void setFnName(String str) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14575, (short) 7);
            if (redirector != null) {
                redirector.redirect((short) 7, (Object) this, (Object) str);
            } else {
                this.mDefnName = str;
            }
        }

        public void setHdr10EnHance(int i) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14575, (short) 27);
            if (redirector != null) {
                redirector.redirect((short) 27, (Object) this, i);
            } else {
                this.mHdr10EnHance = i;
            }
        }

        public void setRecommend(int i) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14575, (short) 11);
            if (redirector != null) {
                redirector.redirect((short) 11, (Object) this, i);
            } else {
                this.mRecommend = i;
            }
        }

        public void setSuperResolution(int i) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14575, (short) 29);
            if (redirector != null) {
                redirector.redirect((short) 29, (Object) this, i);
            } else {
                this.mSuperResolution = i;
            }
        }

        public void setVfps(int i) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14575, (short) 31);
            if (redirector != null) {
                redirector.redirect((short) 31, (Object) this, i);
            } else {
                this.mVfps = i;
            }
        }

        public void setVideoCodec(int i) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14575, (short) 3);
            if (redirector != null) {
                redirector.redirect((short) 3, (Object) this, i);
            } else {
                this.mVideoCodec = i;
            }
        }

        /**
         * Writes mIsVip, which isVip reads back as an int.
         */
        public void setVip(int i) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14575, (short) 19);
            if (redirector != null) {
                redirector.redirect((short) 19, (Object) this, i);
            } else {
                this.mIsVip = i;
            }
        }

        /**
         * Nothing follows the redirect, so both paths leave every field at its default: null
         * strings and zero numbers. A fresh instance therefore reports false from isAudioOnly and
         * from isDrm.
         */
        public DefnInfo() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14575, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, (Object) this);
            }
        }
    }
}
