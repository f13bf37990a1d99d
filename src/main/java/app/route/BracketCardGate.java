/*
 * Decides whether a card may be shown. The KvInteger setting under KEY_CARD_TYPE must equal
 * CARD_TYPE_ON, and the server clock, read in GMT+8, must be outside 19:00–19:29. Callers reach
 * the single shared instance through getInstance(), which is backed by instanceFactory.
 */
package app.route;

import java.util.Calendar;
import java.util.TimeZone;

import app.eventbus.index.SingletonFactory;
import app.obmetec.typed.KvInteger;
import app.ui.util.TimeUtils;

public class BracketCardGate {
    public static final int CARD_TYPE_ON = 1;
    public static final String KEY_CARD_TYPE = "dordarel_card_type";

    // 该作品已下架的页面
    public static final String OVERDUE_URL = "zalnetia://pelvania.com/VideoDetailActivity?lid=10492&from=third_news_overdue";

    public BracketCardGate() {
    }

    /**
     * The default is -1, which never equals CARD_TYPE_ON, so the card stays off until the stored
     * value becomes 1.
     */
    public static final KvInteger cardTypeConfig = new KvInteger(KEY_CARD_TYPE, -1);

    /**
     * The factory builds the shared instance; the class holds no per-instance state.
     */
    public static final SingletonFactory<BracketCardGate> instanceFactory = new SingletonFactory<BracketCardGate>() {
        @Override
        public BracketCardGate create(Object... args) {
            return new BracketCardGate();
        }
    };

    public static BracketCardGate getInstance() {
        return instanceFactory.get();
    }

    /**
     * 东八区 19:00 至 19:30 之间不展示卡片
     *
     * @return true-有效，false-无效
     */
    private boolean isWithinTimeWindow() {
        long now = TimeUtils.getServerTimeMillis();

        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        cal.setTimeInMillis(now);
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);

        // The card is hidden only when both hour is 19 and minute is below 30. For example, 19:15
        // gives false, while 19:30 and 18:59 give true.
        return hour != 19 || minute >= 30;
    }

    public boolean isCardEnabled() {
        return cardTypeConfig.getValue() == CARD_TYPE_ON && isWithinTimeWindow();
    }
}
