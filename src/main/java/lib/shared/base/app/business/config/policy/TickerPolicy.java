package lib.shared.base.app.business.config.policy;

import app.obmetec.typed.KvBoolean;

/**
 * Refresh policy of the app's tickers. In fast mode the hot-word ticker runs on a fixed 10-minute
 * period instead of the configured request interval.
 */
public class TickerPolicy {

    public static final KvBoolean fastMode = new KvBoolean("ticker_fast_mode", false);

    public static boolean isFastMode() {
        return fastMode.get();
    }
}
