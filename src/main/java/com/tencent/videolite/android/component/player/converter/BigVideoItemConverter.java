/*
 * Turns a list item that wraps an ONABigVideoItem into the player's VideoInfo, and gives the vid
 * that identifies that video. The Object-typed interface methods cast their argument and hand it
 * to typed overloads. convert first runs the vid check and returns null when it fails. It then
 * builds the VideoInfo from model.info and copies the poster image, title and report parameters,
 * each only when its static check passes. generateVideoKey uses the same vid check, so an item
 * that converts to null gets the key "". Each method first asks PatchRedirectCenter for a
 * redirector; if one is returned, the call goes to it and its result is returned instead of
 * running the body.
 */
package com.tencent.videolite.android.component.player.converter;

import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.item.BigVideoItem;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.meta.VideoInfoBuilder;
import com.tencent.videolite.android.component.player.meta.VideoReportBean;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.ONABigVideoItem;

import app.player.core.VideoDataConverter;

@Deprecated
public class BigVideoItemConverter implements VideoDataConverter.Converter {

    /**
     * When a redirector exists, it is only notified with this; construction completes either way
     * because the body has nothing else to skip.
     */
    public BigVideoItemConverter() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7451, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    /**
     * Any argument that is not a BigVideoItem fails the cast with a ClassCastException rather than
     * returning null.
     */
    @Override
    public Object convert(Object o) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7451, (short) 9);
        if (redirector != null) {
            return redirector.redirect((short) 9, this, o);
        }
        return convert((BigVideoItem) o);
    }

    public VideoInfo convert(BigVideoItem item) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7451, (short) 2);
        if (redirector != null) {
            return (VideoInfo) redirector.redirect((short) 2, this, item);
        }
        ONABigVideoItem model = item.getModel();

        // A model without a usable vid yields null, so callers of convert must handle a null
        // VideoInfo.
        if (!checkVideoInfoValid(model)) {
            return null;
        }

        VideoInfo videoInfo = VideoInfoBuilder.makeVideoInfo(model.info);
        // The play mode is fixed to "NORMAL", and the item's data key map becomes the ad request
        // parameters.
        videoInfo.getVideoAdInfo().setPlayMode("NORMAL");
        videoInfo.getVideoAdInfo().setAdRequestParamsMap(item.getDataKeyMap());
        // Poster, title and report data are optional: if a check fails, the VideoInfo keeps
        // whatever makeVideoInfo put there.
        if (checkPosterValid(model)) {
            videoInfo.setPosterUrl(model.poster.poster.imageUrl);
        }
        if (checkTitleValid(model)) {
            videoInfo.setTitle(model.poster.poster.firstLine.text);
        }
        if (checkReportInfoValid(model)) {
            VideoReportBean videoReportBean = videoInfo.getVideoReportBean();
            Action action = model.poster.poster.action;
            // The poster action's report key and params are added to the report bean that the
            // VideoInfo already holds.
            videoReportBean.addVideoReportParam(action.reportKey, action.reportParams);
        }


        return videoInfo;
    }

    /**
     * Valid only when the item and its info are present and the vid is non-empty;
     * TextUtils.isEmpty counts both null and "" as empty, so vid "" returns false.
     */
    public static boolean checkVideoInfoValid(ONABigVideoItem item) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7451, (short) 4);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 4, item);
        }
        if (item == null) {
            return false;
        }
        if (item.info == null) {
            return false;
        }
        if (TextUtils.isEmpty(item.info.vid)) {
            return false;
        }
        return true;
    }

    /**
     * Walks item, poster and inner poster before reading the first line's text; a blank text gives
     * false, so the title is left unset.
     */
    public static boolean checkTitleValid(ONABigVideoItem item) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7451, (short) 5);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 5, item);
        }
        if (item == null) {
            return false;
        }
        if (item.poster == null) {
            return false;
        }

        if (item.poster.poster == null) {
            return false;
        }
        return !TextUtils.isEmpty(item.poster.poster.firstLine.text);
    }

    /**
     * A non-null imageUrl passes even when it is an empty string, because only null is tested.
     */
    public static boolean checkPosterValid(ONABigVideoItem item) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7451, (short) 7);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 7, item);
        }
        if (item.poster == null) {
            return false;
        }

        if (item.poster.poster == null) {
            return false;
        }

        if (item.poster.poster.imageUrl == null) {
            return false;
        }
        return true;
    }

    /**
     * Only the presence of the action matters here; its reportKey and reportParams are passed on
     * as they are.
     */
    public static boolean checkReportInfoValid(ONABigVideoItem item) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7451, (short) 6);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 6, item);
        }
        if (item.poster == null) {
            return false;
        }
        if (item.poster.poster == null) {
            return false;
        }
        if (item.poster.poster.action == null) {
            return false;
        }
        return true;
    }

    @Override
    public String generateVideoKey(Object o) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7451, (short) 8);
        if (redirector != null) {
            return (String) redirector.redirect((short) 8, this, o);
        }
        return generateVideoKey((BigVideoItem) o);
    }

    /**
     * Returns the vid when the model passes checkVideoInfoValid, and "" for null data or a missing
     * or empty vid.
     */
    public String generateVideoKey(BigVideoItem data) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7451, (short) 3);
        if (redirector != null) {
            return (String) redirector.redirect((short) 3, this, data);
        }
        if (data == null) {
            return "";
        }

        if (!checkVideoInfoValid(data.getModel())) {
            return "";
        }

        return data.getModel().info.vid;
    }
}
