/*
 * Describes the streams of a multi-stream VR video: the projection type, the stream count, each
 * stream's centre direction as longitude and latitude, an initial stream index, a padding size and
 * two extra parameters. The eight-argument constructor fills every field from a flat centres
 * array. The default constructor leaves both arrays null until setVRParam supplies a single
 * direction. selectStream uses the private Distance helper to pick the stream whose centre lies
 * nearest a viewing direction. Every method first asks PatchRedirectCenter for a redirector and,
 * when one is returned, passes it the call and returns its result instead of running the body.
 */
package com.calrorio.freeview.player;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * 多码流信息
 *
 */
public class VRStreamsInfo {
    /**
     * 多码流类型
     */
    public FVVRType mStreamType;
    /**
     * 多码流个数
     */
    public int mStreamNum;
    /**
     * 初始码流索引
     */
    public int mStreamID;
    /**
     * 多码流中心点方向，row-stream索引，col-坐标（0-经度，1-纬度）
     */
    public int[][] mCenterDirections;
    /**
     * 扩展参数
     */
    public float[] mExtParams;

    /**
     * Set only by the constructors and read back through getPaddingSize and toString; nothing here
     * computes with it.
     */
    public int mPaddingSize;

    /**
     * True when the constructor's has_frm_info argument is nonzero; isEnableAutoInstruct reports
     * it unchanged.
     */
    public boolean mHasFrmInfo;

    /**
     * @brief 距离计算（半正矢公式，返回球面角距离，单位弧度）
     */
    private float Distance(final float longA, final float latA, final float longB, final float latB) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16648, (short) 13);
        if (redirector != null) {
            return (Float) redirector.redirect((short) 13, this, Float.valueOf(longA), Float.valueOf(latA),
                    Float.valueOf(longB), Float.valueOf(latB));
        }
        // Inputs are in degrees and are converted to radians inside each term.
        double Lat_A = latA;
        double Lat_B = latB;
        // Taking the absolute value does not change the result, because only the square of the
        // sine of half this difference is used.
        double dLng = Math.abs((double) longB - longA);
        double halfDLat = Math.abs(Lat_B - Lat_A) * Math.PI / 180.0 / 2.0;
        double sinLat = Math.sin(halfDLat) * Math.sin(halfDLat);
        double cosLat = Math.cos(Lat_A * Math.PI / 180.0) * Math.cos(Lat_B * Math.PI / 180.0);
        double halfDLng = dLng * Math.PI / 180.0 / 2.0;
        // h is the haversine of the central angle. Example: A at (0, 0) and B at (90, 0) give
        // sinLat 0, cosLat 1 and sin²(π/4) = 0.5, so h = 0.5.
        double h = sinLat + cosLat * (Math.sin(halfDLng) * Math.sin(halfDLng));
        // 2·atan(√h/√(1−h)) is the central angle; for h = 0.5 it is 2·atan(1) = π/2. h = 1 means
        // the points are opposite, so π is returned directly instead of dividing by zero.
        return ((float) (h != 1.0 ? Math.atan(Math.sqrt(h) / Math.sqrt(1.0 - h)) * 2.0 : Math.PI));
    }

    /**
     * @brief 是否开启智能引导
     */
    public boolean isEnableAutoInstruct() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16648, (short) 12);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 12, this);
        }
        return mHasFrmInfo;
    }

    /**
     * @brief 获取初始码流索引
     */
    public int getInitStreamID() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16648, (short) 4);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 4, this);
        }
        return mStreamID;
    }

    /**
     * @brief 查询码流类型
     */
    public FVVRType getStreamType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16648, (short) 3);
        if (redirector != null) {
            return (FVVRType) redirector.redirect((short) 3, this);
        }
        return mStreamType;
    }

    /**
     * @brief 获取码流数
     */
    public int getStreamNum() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16648, (short) 11);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 11, this);
        }
        return mStreamNum;
    }

    /**
     * @brief 获取给定码流中心点经纬度
     */
    public int[] getCenterPos(final int index) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16648, (short) 6);
        if (redirector != null) {
            return (int[]) redirector.redirect((short) 6, this, index);
        }
        // Returns the stored row itself, so writing into it changes this object's centres; an
        // index outside the table throws.
        if (mCenterDirections != null) {
            return mCenterDirections[index];
        }
        return null;
    }

    /**
     * @brief 获取多码流方向
     */
    public int[][] getCenters() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16648, (short) 5);
        if (redirector != null) {
            return (int[][]) redirector.redirect((short) 5, this);
        }
        // The internal table is returned without copying, so changes made by a caller also affect
        // selectStream.
        return mCenterDirections;
    }

    /**
     * @brief 获取额外参数，参数依据码流类型不同而不同
     */
    public float[] getExtParams() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16648, (short) 7);
        if (redirector != null) {
            return (float[]) redirector.redirect((short) 7, this);
        }
        return mExtParams;
    }

    /**
     * @brief 获取填充大小
     */
    public int getPaddingSize() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16648, (short) 8);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 8, this);
        }
        return mPaddingSize;
    }

    /**
     * @brief 码流索引查找
     */
    public int selectStream(final float longitude, final float latitude) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16648, (short) 14);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 14, new Object[]{this, Float.valueOf(longitude), Float.valueOf(latitude)});
        }
        // With zero or one stream, or no centre table, there is nothing to choose between and
        // stream 0 is returned. The loop expects at least mStreamNum rows in the table.
        if (mStreamNum > 1 && mCenterDirections != null) {
            double shortest = Double.MAX_VALUE;
            int index = 0;
            for (int iii = 0; iii < mStreamNum; iii++) {
                double view_dis = Distance(longitude, latitude, mCenterDirections[iii][0], mCenterDirections[iii][1]);
                // The strict comparison keeps the earliest stream on a tie. Example: centres (0,
                // 0) and (180, 0) with view (30, 10) give stream 0.
                if (view_dis < shortest) {
                    shortest = view_dis;
                    index = iii;
                }
            }
            return (index);
        } else {
            return (0);
        }
    }

    /**
     * @brief 将整型值转换为FVVRType类型
     */
    private FVVRType Int2VRType(final int value) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16648, (short) 2);
        if (redirector != null) {
            return (FVVRType) redirector.redirect((short) 2, this, value);
        }
        // Any value outside 0 to 6 stays unknown.
        FVVRType res = FVVRType.FV_VR_UNKNOWN_TYPE;
        switch (value) {
            case 6:
                res = FVVRType.FV_VR_HMCUBE_3D;
                break;
            case 5:
                res = FVVRType.FV_VR_HMCUBE;
                break;
            case 0:
                res = FVVRType.FV_VR_ERP;
                break;
            case 1:
                res = FVVRType.FV_VR_MCUBE;
                break;
            case 2:
                res = FVVRType.FV_VR_SSCUBE;
                break;
            case 3:
                res = FVVRType.FV_VR_TRUNCATED_PYRAMID;
                break;
            case 4:
                res = FVVRType.FV_VR_PYRAMID;
                break;
            default:
                break;
        }
        return res;
    }

    /**
     * @brief 数据设置
     */
    public VRStreamsInfo(
            final int StreamType,
            final int[] Centers,
            final int InitStream,
            final int MultiNum,
            final int PaddingSize,
            final float ExtParam0,
            final float ExtParam1,
            final int has_frm_info) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16648, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, Integer.valueOf(StreamType), Centers, Integer.valueOf(InitStream),
                    Integer.valueOf(MultiNum), Integer.valueOf(PaddingSize), Float.valueOf(ExtParam0),
                    Float.valueOf(ExtParam1), Integer.valueOf(has_frm_info));
            return;
        }
        mStreamType = Int2VRType(StreamType);
        // Centers 前半部分为各码流经度，后半部分为纬度
        mCenterDirections = new int[MultiNum][2];
        for (int iii = 0; iii < MultiNum; iii++) {
            mCenterDirections[iii][0] = Centers[iii];
            mCenterDirections[iii][1] = Centers[iii + MultiNum];
        }
        mStreamID = InitStream;
        mStreamNum = MultiNum;
        // Two slots are always allocated here, whatever the stream type.
        mExtParams = new float[2];
        mExtParams[0] = ExtParam0;
        mExtParams[1] = ExtParam1;
        mPaddingSize = PaddingSize;
        mHasFrmInfo = has_frm_info != 0 ? true : false;
    }

    /**
     * @brief 默认构造
     */
    public VRStreamsInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16648, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // Arrays stay null, so getCenterPos and getCenters return null and selectStream returns 0
        // until setVRParam runs.
        mStreamID = 0;
        mStreamNum = 0;
        mStreamType = FVVRType.FV_VR_ERP;
        mCenterDirections = null;
        mExtParams = null;
        mPaddingSize = 0;
        mHasFrmInfo = false;
    }

    /**
     * @brief 设置扩展参数及中心点方向
     */
    public void setVRParam(final int param_pan_offset, final int param_tilt_offset, final int pan_Yaw, final int tilt_pitch) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16648, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, Integer.valueOf(param_pan_offset), Integer.valueOf(param_tilt_offset),
                    Integer.valueOf(pan_Yaw), Integer.valueOf(tilt_pitch));
            return;
        }
        // Allocation happens only when both arrays are null, as after the default constructor.
        // Otherwise row 0 and both parameters of the existing arrays are overwritten.
        if (mCenterDirections == null && mExtParams == null) {
            mCenterDirections = new int[1][2];
            mExtParams = new float[2];
        }
        // The integer offsets are widened to float when stored.
        mExtParams[0] = param_pan_offset;
        mExtParams[1] = param_tilt_offset;
        mCenterDirections[0][0] = pan_Yaw;
        mCenterDirections[0][1] = tilt_pitch;
    }

    @Override
    public String toString() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16648, (short) 15);
        if (redirector != null) {
            return (String) redirector.redirect((short) 15, this);
        }
        String str = "VRStreamsInfo {StreamType=" + mStreamType + ", StreamNum=" + mStreamNum + ", StreamId=" + mStreamID + ", PaddingSize=" + mPaddingSize + ", HasFrameInfo=" + mHasFrmInfo;

        // Only the first two extra parameters are printed.
        if (mExtParams != null) {
            str += ", ExtParams0=" + mExtParams[0] + ", ExtParams1=" + mExtParams[1];
        }
        if (mCenterDirections != null) {
            str += ", Directions={";
            for (int iii = 0; iii < mStreamNum; iii++) {
                str += "{" + mCenterDirections[iii][0] + ", " + mCenterDirections[iii][1] + "}";
                // The closing brace is added after the last row, giving for example
                // "Directions={{10, 30}, {20, 40}}".
                if (iii == mStreamNum - 1) {
                    str += "}";
                } else {
                    str += ", ";
                }
            }
        }
        return str;
    }
}
