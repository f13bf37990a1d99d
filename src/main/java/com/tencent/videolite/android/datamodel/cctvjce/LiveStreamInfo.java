/*
 * Describes one live stream variant as a JCE struct: a required streamId at tag 0, then a float
 * ratio, int flags, definition strings, an encrypt value, a list of strings and payType at tags 1
 * to 10. readFrom fails if tag 0 is missing; every other tag is optional. LiveShiftInfo and
 * LiveShiftPointInfo each keep a prototype of this class for their tag 3. As in the sibling
 * structs, each method and the static initializer first check PatchRedirectCenter under 12112 and
 * return early when a redirector exists.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class LiveStreamInfo extends JceStruct {
    /**
     * Prototype list for tag 9; its single String element sets String as the element type when
     * decoding.
     */
    public static ArrayList<String> cache_drmDlnaDefinitionList;
    public String streamId;
    public float streamRatio;
    public int videoFlag;
    public String highBitrateId;
    public int definitionType;
    public String hdrInfo;
    public String highQualitySet;
    public String definitionName;
    public int encrypt;
    public ArrayList<String> drmDlnaDefinitionList;
    public String payType;

    public LiveStreamInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12112, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // streamId defaults to an empty string rather than null, so a fresh instance still writes
        // tag 0, and readFrom finds the required field when it reads that data back.
        this.streamId = "";
        this.streamRatio = 0.0F;
        this.videoFlag = 0;
        this.highBitrateId = "";
        this.definitionType = 0;
        this.hdrInfo = "";
        this.highQualitySet = "";
        this.definitionName = "";
        this.encrypt = 0;
        // drmDlnaDefinitionList starts null, so tag 9 is left out until a list is set.
        this.drmDlnaDefinitionList = null;
        this.payType = "";
    }

    /**
     * Arguments are stored as given with no checks; the list is kept by reference, not copied.
     */
    public LiveStreamInfo(String streamId, float streamRatio, int videoFlag, String highBitrateId, int definitionType, String hdrInfo, String highQualitySet, String definitionName, int encrypt, ArrayList<String> drmDlnaDefinitionList, String payType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12112, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, streamId, Float.valueOf(streamRatio), Integer.valueOf(videoFlag),
                    highBitrateId, Integer.valueOf(definitionType), hdrInfo, highQualitySet, definitionName,
                    Integer.valueOf(encrypt), drmDlnaDefinitionList, payType);
            return;
        }
        this.streamId = "";
        this.streamRatio = 0.0F;
        this.videoFlag = 0;
        this.highBitrateId = "";
        this.definitionType = 0;
        this.hdrInfo = "";
        this.highQualitySet = "";
        this.definitionName = "";
        this.encrypt = 0;
        this.drmDlnaDefinitionList = null;
        this.payType = "";
        this.streamId = streamId;
        this.streamRatio = streamRatio;
        this.videoFlag = videoFlag;
        this.highBitrateId = highBitrateId;
        this.definitionType = definitionType;
        this.hdrInfo = hdrInfo;
        this.highQualitySet = highQualitySet;
        this.definitionName = definitionName;
        this.encrypt = encrypt;
        this.drmDlnaDefinitionList = drmDlnaDefinitionList;
        this.payType = payType;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12112, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Tag 0 is read with required set to true, so a stream without it makes this read fail
        // instead of leaving streamId unset.
        this.streamId = jceInputStream.readString(0, true);
        // streamRatio falls back to its current float value, 0.0F on a fresh instance, when tag 1
        // is absent.
        this.streamRatio = jceInputStream.read(this.streamRatio, 1, false);
        this.videoFlag = jceInputStream.read(this.videoFlag, 2, false);
        this.highBitrateId = jceInputStream.readString(3, false);
        this.definitionType = jceInputStream.read(this.definitionType, 4, false);
        this.hdrInfo = jceInputStream.readString(5, false);
        this.highQualitySet = jceInputStream.readString(6, false);
        this.definitionName = jceInputStream.readString(7, false);
        this.encrypt = jceInputStream.read(this.encrypt, 8, false);
        // The list at tag 9 is decoded using the String prototype in cache_drmDlnaDefinitionList
        // and then cast to the typed field.
        this.drmDlnaDefinitionList = (ArrayList) jceInputStream.read(cache_drmDlnaDefinitionList, 9, false);
        this.payType = jceInputStream.readString(10, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12112, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // streamId is written with no null check, unlike the optional strings below; tag 0 is the
        // one tag the reader requires.
        jceOutputStream.write(this.streamId, 0);
        jceOutputStream.write(this.streamRatio, 1);
        jceOutputStream.write(this.videoFlag, 2);
        // Optional strings and the list are written only when non-null, while the values at tags
        // 1, 2, 4 and 8 are always written.
        String highBitrateId = this.highBitrateId;
        if (highBitrateId != null) {
            jceOutputStream.write(highBitrateId, 3);
        }
        jceOutputStream.write(this.definitionType, 4);
        String hdrInfo = this.hdrInfo;
        if (hdrInfo != null) {
            jceOutputStream.write(hdrInfo, 5);
        }
        String highQualitySet = this.highQualitySet;
        if (highQualitySet != null) {
            jceOutputStream.write(highQualitySet, 6);
        }
        String definitionName = this.definitionName;
        if (definitionName != null) {
            jceOutputStream.write(definitionName, 7);
        }
        jceOutputStream.write(this.encrypt, 8);
        ArrayList<String> drmDlnaDefinitionList = this.drmDlnaDefinitionList;
        if (drmDlnaDefinitionList != null) {
            jceOutputStream.write(drmDlnaDefinitionList, 9);
        }
        String payType = this.payType;
        if (payType != null) {
            jceOutputStream.write(payType, 10);
        }
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12112, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            // Built once at class load unless redirected, and left null on the redirected path.
            cache_drmDlnaDefinitionList = new ArrayList();
            cache_drmDlnaDefinitionList.add("");
        }
    }
}
