package n.z.h0.a.v1.lottie;

import com.tencent.videolite.android.basiccomponent.lottie.LottieDownloadManager;

import app.config.flags.KvConfig;

public class LottiePrefetcher {

  /**
   * Reads liveLikeLottie at each call, so a later config value applies to the next prefetch.
   */
  public static void prefetchLottieAnimations() {
    LottieDownloadManager manager = new LottieDownloadManager(KvConfig.liveLikeLottie.getValue());
    manager.checkConfig();
  }
}
