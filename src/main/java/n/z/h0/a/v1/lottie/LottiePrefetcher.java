package n.z.h0.a.v1.lottie;

import com.tencent.videolite.android.basiccomponent.lottie.LottieDownloadManager;

import app.config.flags.KvConfig;

public class LottiePrefetcher {

  /**
   * The manager is named by the liveLikeLottie key and reads that config's value at each call.
   */
  public static void prefetchLottieAnimations() {
    LottieDownloadManager manager = new LottieDownloadManager(KvConfig.liveLikeLottie.getKey());
    manager.checkConfig();
  }
}
