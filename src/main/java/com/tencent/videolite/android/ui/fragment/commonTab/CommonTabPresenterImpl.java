/*
 * Keeps background settings for each channel in the map returned by CommonTabModel.getChannels and
 * turns them into background images for the view. The save methods store channels by index, the
 * getters read them back as colour or image strings, and clearMap empties the map. Both
 * getBackGroundBitmap overloads hand the work to the model, and onSuccess passes a finished
 * bitmap, its local path and the follow flag on to the view. Each method first asks
 * PatchRedirectCenter for a redirector under id 16009 and its own short index; when one is
 * returned, the call goes there instead of to the local body.
 */
package com.tencent.videolite.android.ui.fragment.commonTab;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.datamodel.cctvjce.ChannelItem;
import com.tencent.videolite.android.ui.fragment.commonBg.CommonBgTabFragment;

import java.util.Map;

import n.z.h0.a.placeholder.Marker;
import app.main.module.base.ui.fragment.commontab.CommonTabModel;

import org.cybergarage.R;

public class CommonTabPresenterImpl extends CommonTabContract.Presenter {
    /**
     * Created in the constructor only when no redirector is returned, and the constructor
     * registers this presenter on it through setPresenter.
     */
    public CommonTabModel model;

    @Override
    public void saveHasBgColorAndImageChannel(int indexOfChannel, ChannelItem channelItem) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16009, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this, indexOfChannel, channelItem);
        } else if (this.model.getChannels() != null) {
            this.model.getChannels().put(Integer.valueOf(indexOfChannel), channelItem);
        }
    }

    @Override
    public void saveHasBgColorAndImageChannel(ChannelItem channelItem) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16009, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, this, channelItem);
        } else if (this.model.getChannels() != null) {
            // The key is whatever model.indexOfChannel returns for the item, so this overload and
            // the indexed one share a map slot whenever that index matches.
            this.model.getChannels().put(Integer.valueOf(this.model.indexOfChannel(channelItem)), channelItem);
        }
    }

    @Override
    public String getBackGroundColor(int channelId) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16009, (short) 4);
        if (iPatchRedirector != null) {
            return (String) iPatchRedirector.redirect((short) 4, this, channelId);
        }
        // The argument is used as the map key written by the save methods. An empty result can
        // mean an empty map, a missing key, a null channelConfig or an empty overallBgColor, so
        // callers cannot tell these cases apart.
        Map<Integer, ChannelItem> model = this.model.getChannels();
        if (Utils.isEmpty(model)) {
            return "";
        }
        ChannelItem item = model.get(Integer.valueOf(channelId));
        if (item != null && item.channelConfig != null && !TextUtils.isEmpty(item.channelConfig.overallBgColor)) {
            return item.channelConfig.overallBgColor;
        }
        return "";
    }

    @Override
    public String getBackGroundImage(int channelId) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16009, (short) 5);
        if (iPatchRedirector != null) {
            return (String) iPatchRedirector.redirect((short) 5, this, channelId);
        }
        // Same lookup as getBackGroundColor, but it reads channelConfig.backgroundImg instead.
        Map<Integer, ChannelItem> model = this.model.getChannels();
        if (Utils.isEmpty(model)) {
            return "";
        }
        ChannelItem item = model.get(Integer.valueOf(channelId));
        if (item != null && item.channelConfig != null && !TextUtils.isEmpty(item.channelConfig.backgroundImg)) {
            return item.channelConfig.backgroundImg;
        }
        return "";
    }

    @Override
    public void clearMap() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16009, (short) 6);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 6, this);
            return;
        }
        Map<Integer, ChannelItem> model = this.model.getChannels();
        // Clears the map returned by getChannels in place; nothing happens when Utils.isEmpty
        // reports it as empty.
        if (!Utils.isEmpty(model)) {
            model.clear();
        }
    }

    @Override
    public void getBackGroundBitmap(String bgUrl, boolean isFollowChannel) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16009, (short) 7);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 7, new Object[]{this, bgUrl, Boolean.valueOf(isFollowChannel)});
        } else {
            this.model.loadBackground(bgUrl, isFollowChannel);
        }
    }

    @Override
    public void getBackGroundBitmap(int colorInt, int gradientColor, boolean isFollowChannel) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16009, (short) 8);
        // Stays 0 unless the view is a CommonBgTabFragment, in which case it becomes the full
        // height that UIHelper reports for that fragment's activity.
        int parentHeight = 0;
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 8, new Object[]{this, Integer.valueOf(colorInt), Integer.valueOf(gradientColor), Boolean.valueOf(isFollowChannel)});
            return;
        }
        Marker view = this.mView;
        if (view instanceof CommonBgTabFragment) {
            parentHeight = UIHelper.getFullHeight(((CommonBgTabFragment) view).getActivity());
            // No colour given: fall back to the default background colour.
            if (colorInt == 0) {
                colorInt = ((CommonBgTabFragment) this.mView).getResources().getColor(R.color.c2);
            }
        }
        // Example: with a view that is not a CommonBgTabFragment and colorInt 0, the call arrives
        // here as renderGradient(0, gradientColor, 0, isFollowChannel), because both the colour
        // fallback and the height lookup need the fragment.
        this.model.renderGradient(colorInt, gradientColor, parentHeight, isFollowChannel);
    }

    public CommonTabPresenterImpl(CommonTabContract.CommonTabView view) {
        super(view);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16009, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, view);
            return;
        }
        CommonTabModel commonTabModel = new CommonTabModel();
        this.model = commonTabModel;
        commonTabModel.setPresenter(this);
    }

    /**
     * Passes a loaded bitmap, its local path and the follow flag to the view; the call is dropped
     * when mView is null.
     */
    public void onSuccess(Bitmap bitmap, String localURL, boolean isFollowChannel) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16009, (short) 9);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 9, new Object[]{this, bitmap, localURL, Boolean.valueOf(isFollowChannel)});
            return;
        }
        Marker view = this.mView;
        if (view != null) {
            ((CommonTabContract.CommonTabView) view).showBackGroundImage(bitmap, localURL, isFollowChannel);
        }
    }
}
