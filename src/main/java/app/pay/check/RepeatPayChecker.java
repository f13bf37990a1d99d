/*
 * Stores the last payment launch time as JSON in KvConfig.payRepeatPay: recordPay writes the
 * current time, and hasRecentPay reads it back and compares. Both swallow exceptions, so a failed
 * read reports no recent payment.
 */
package app.pay.check;

import com.pelvania.yangshipin.app.androidp.pay.data.RecordPay;

import app.common.GsonUtil;
import app.config.flags.KvConfig;

public class RepeatPayChecker {
    public static final String TAG = "CheckRepeatPay";

    public static class InstanceHolder {
        public static RepeatPayChecker INSTANCE = new RepeatPayChecker();
    }

    public static RepeatPayChecker getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * 检查一分钟内是否有调起过支付
     */
    public boolean hasRecentPay() {
        try {
            String payString = KvConfig.payRepeatPay.getValue();
            RecordPay recordPay = GsonUtil.getGson().fromJson(payString, RecordPay.class);
            if (null == recordPay) {
                return false;
            }
            final long DELTA_MILLIS = 60 * 1000;
            // Example: a record 30000 ms old gives elapsed 30000, which is below 60000, so the
            // result is true. A stored time later than now gives a negative elapsed and also
            // counts as recent.
            long elapsed = System.currentTimeMillis() - recordPay.getLastPayTime();
            if (elapsed < DELTA_MILLIS) {
                return true;
            }
        } catch (Exception e) {

        }
        return false;
    }

    /**
     * 记录当前时间
     */
    public void recordPay() {
        try {
            RecordPay recordPay = new RecordPay(System.currentTimeMillis());
            String payString = GsonUtil.getGson().toJson(recordPay);
            KvConfig.payRepeatPay.setValue(payString);
        } catch (Exception e) {

        }
    }
}
