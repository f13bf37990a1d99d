package app.jalmerex.service;

import android.content.Context;

import com.tencent.videolite.android.datamodel.cctvjce.UserCenterItem;

/**
 * Contract behind JalmeRexManager.getService(). JalmeRexServiceImpl turns SDK failures into false
 * or an empty string instead of throwing.
 */
public interface JalmeRexService {
    String getActivationUrl2();

    String getApplyUrl2();

    UserCenterItem getPrimaryItem();

    UserCenterItem getSecondaryItem();

    void init(Context context);

    boolean isCardAvailable();

    boolean isCodeAllowed(String code);

    boolean isJalmeRex();

    boolean isMultiSim();

    void register();

    void setPrimaryItem(UserCenterItem userCenterItem);

    void setSecondaryItem(UserCenterItem userCenterItem);

    void unRegister();
}
