/*
 * A process-wide singleton for player settings. The preferred video definition is persisted
 * through a KvString, while the mobile-data permission, toast flags and portrait definition live
 * only in memory. On creation it registers for network changes and reports each network class
 * change to the download proxy on the UI thread, tracking the previous network in mLastApn.
 */
package com.tencent.videolite.android.component.player;

import android.text.TextUtils;

import com.tencent.qqlive.downloadproxy.tvkhttpproxy.utils.TVKDownloadEventChangeListenerImp;
import com.tencent.qqlive.utils.TaskUtils;
import app.config.flags.AppContextHolder;
import com.tencent.videolite.android.basicapi.net.APN;
import app.net.util.ApnNotifier;
import com.tencent.videolite.android.basicapi.net.NetworkUtils;
import app.config.flags.KvConfig;
import com.tencent.videolite.android.component.player.log.PlayerLogger;
import com.tencent.videolite.android.datamodel.model.DefinitionBean;
import app.obmetec.typed.KvString;

public enum PlayerConfigMgr {
  INSTANCE;

  /**
   * Storage key under which the preferred definition name is persisted.
   */
  private static final String DEFINITION_PLAYER = "definition_player";
  private OnAllowMobileChangeListener mOnAllowMobileChangeListener;

  /**
   * Field initializers, including mConnectivityChangeListener declared further down, run before
   * this body, so the listener is non-null when registered.
   */
  private PlayerConfigMgr() {
    ApnNotifier.getInstance().addListener(mConnectivityChangeListener);
    // This is the starting network that the first change is compared against.
    this.mLastApn = NetworkUtils.getCurrentApn();
  }

  private APN mLastApn;

  public void setDefinition(DefinitionBean definition) {
    PlayerLogger.info("PlayerTrace_Main_PlayerConfig", "",
        "setDefinition->" + definition.getDefinitionName());
    // Choosing the audio-only mode leaves the stored video definition untouched.
    if (DefinitionBean.AUDIO.equals(definition)) {
      return;
    }
    // The stored value is a name string, not the bean; getDefinition rebuilds the bean with
    // fromNames.
    mDefinition.set(getDefinitionName(definition));
  }

  public DefinitionBean getDefinition() {
    String definitionName = (String) mDefinition.get();
    PlayerLogger.info("PlayerTrace_Main_PlayerConfig", "",
        "getDefinition->" + definitionName);
    // TextUtils.isEmpty is also true for null, so a missing value is passed to fromNames as an
    // empty string.
    if (TextUtils.isEmpty(definitionName)) {
      return DefinitionBean.fromNames("");
    } else {
      return DefinitionBean.fromNames(definitionName);
    }
  }

  private String getDefinitionName(DefinitionBean definitionBean) {
    // Prefers fn and falls back to the first entry of names when fn is null or empty.
    return TextUtils.isEmpty(definitionBean.getFn()) ?
        definitionBean.getNames()[0] : definitionBean.getFn();
  }

  public boolean isAllowMobile() {
    return mAllowMobile;
  }

  public boolean isAllowAutoPlayInMobile() {
    return (Boolean) KvConfig.operatorAutoPlayStatus.get();
  }

  /**
   * On first run nothing is stored yet, so the AUTO definition's name is the default.
   */
  private KvString mDefinition = new KvString(DEFINITION_PLAYER,
      getDefinitionName(DefinitionBean.AUTO));
  /**
   * Held in memory only, so it starts false in each process.
   */
  private boolean mAllowMobile = false;
  /**
   * These toast and tip flags start true in each process and are not persisted.
   */
  private boolean mNeedShowFreeCarrierToast = true;
  private boolean mNeedShow4GPlayToast = true;
  private boolean mShowFreeUITips = true;
  private boolean mPortrait4GPlayToast = true;
  private boolean mNeedShowKingFreeCarrierToast = true;
  /**
   * The definition last chosen in the portrait player; null until one is chosen.
   */
  private DefinitionBean mPortraitSelectedDefinition;

  public void setAllowMobile(boolean allowMobile) {
    // The single listener is notified on every call, even when the value does not change.
    mAllowMobile = allowMobile;
    if (mOnAllowMobileChangeListener != null) {
      mOnAllowMobileChangeListener.onAllowMobileChanged(allowMobile);
    }
  }

  public void setOnAllowMobileChangeListener(
      OnAllowMobileChangeListener onAllowMobileChangeListener) {
    // Replaces any earlier listener; passing null stops notifications.
    mOnAllowMobileChangeListener = onAllowMobileChangeListener;
  }

  public boolean needShowFreeCarrierToast() {
    return mNeedShowFreeCarrierToast;
  }

  public void setNeedShowFreeCarrierToast(boolean needShowFreeCarrierToast) {
    mNeedShowFreeCarrierToast = needShowFreeCarrierToast;
  }

  public boolean needShow4GPlayToast() {
    return mNeedShow4GPlayToast;
  }

  public void setNeedShow4GPlayToast(boolean needShow4GPlayToast) {
    mNeedShow4GPlayToast = needShow4GPlayToast;
  }

  public boolean isShowFreeUITips() {
    return mShowFreeUITips;
  }

  public void setShowFreeUITips(boolean showFreeUITips) {
    mShowFreeUITips = showFreeUITips;
  }

  public boolean getPortrait4GPlayToast() {
    return mPortrait4GPlayToast;
  }

  public void setPortrait4GPlayToast(boolean portrait4GPlayToast) {
    mPortrait4GPlayToast = portrait4GPlayToast;
  }

  public boolean needShowKingFreeCarrierToast() {
    return mNeedShowKingFreeCarrierToast;
  }

  public void setNeedShowKingFreeCarrierToast(boolean needShowKingFreeCarrierToast) {
    mNeedShowKingFreeCarrierToast = needShowKingFreeCarrierToast;
  }

  public DefinitionBean getPortraitSelectedDefinition() {
    return mPortraitSelectedDefinition;
  }

  public void setPortraitSelectedDefinition(DefinitionBean definition) {
    mPortraitSelectedDefinition = definition;
  }

  public interface OnAllowMobileChangeListener {
    void onAllowMobileChanged(boolean isAllowMobile);
  }

  /**
   * 提供影响下载与p2p传输的网络分类
   */
  private int apn2Type(APN apn) {
    // Groups networks into three classes: Wi-Fi is 2; no, undetected or unknown networks are 1;
    // every other APN is 3.
    switch (apn) {
      case WIFI:
        return 2;
      case NO_NETWORK:
      case UN_DETECT:
      case UNKNOW_WAP:
      case UNKNOWN:
        return 1;
      default:
        return 3;
    }
  }

  private ApnNotifier.ApnListener mConnectivityChangeListener = new ApnNotifier.ApnListener() {
    @Override
    public void onConnected(final APN apn) {
      // The work is posted to the UI thread, so mLastApn updates from network callbacks happen
      // there.
      TaskUtils.runOnUiThread(new Runnable() {
        @Override
        public void run() {
          // Runs before mLastApn is updated, so it still sees the previous network.
          onAPNChange();
          // Reports the class of the previous network to the class of the new one.
          TVKDownloadEventChangeListenerImp.getInstance()
              .onNetworkChange(apn2Type(mLastApn), apn2Type(apn));
          mLastApn = apn;
        }
      });
    }

    @Override
    public void onDisconnected(final APN apn) {

      TaskUtils.runOnUiThread(new Runnable() {
        @Override
        public void run() {
          onAPNChange();
          TVKDownloadEventChangeListenerImp.getInstance()
              .onNetworkChange(apn2Type(mLastApn), apn2Type(apn));
          mLastApn = apn;
        }
      });

    }

    @Override
    public void onConnectivityChanged(final APN apn1, final APN apn2) {
      TaskUtils.runOnUiThread(new Runnable() {
        @Override
        public void run() {
          // Acts only when the new APN differs from the one last recorded. The old class reported
          // is apn1 as delivered, not mLastApn.
          boolean isAPNChange = mLastApn != apn2;
          if (isAPNChange) {
            onAPNChange();
            TVKDownloadEventChangeListenerImp.getInstance()
                .onNetworkChange(apn2Type(apn1), apn2Type(apn2));
            mLastApn = apn2;
          }
        }
      });
    }
  };

  /**
   * Compares current Wi-Fi connectivity with mLastApn, so it must run before mLastApn is set to
   * the new network.
   */
  private void onAPNChange() {
    boolean isWifiConnected = NetworkUtils.isWifiConnected(AppContextHolder.getAppContext());
    if (isWifiConnected && mLastApn != APN.WIFI) {
    }

  }

}
