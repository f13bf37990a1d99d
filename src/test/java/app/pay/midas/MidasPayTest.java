/*
 * Drives the pay manager in two cases and checks what reaches the pay result observers. Each test
 * registers a collecting observer in setUp, sets the user id in the KV config, initialises the
 * manager with a plain Robolectric activity and calls pay. It then drains the main looper so that
 * queued results are delivered before the list is read. The notifier and the manager are
 * singletons shared by every test, which is why setUp resets the manager and tearDown removes the
 * observer.
 */
package app.pay.midas;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.pelvania.yangshipin.app.androidp.pay.data.PayResultBean;
import com.tencent.videolite.android.datamodel.cctvjce.PayOrderRequest;
import com.tencent.videolite.android.datamodel.cctvjce.PayOrderResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.common.AppHolder;
import app.config.flags.KvConfig;
import app.obmetec.GsonBootstrap;
import app.pay.result.PayResultNotifier;
import start.ShadowMMKV;

/**
 * Job 15 (pay to unlock): an order handed to the pay SDK. The SDK isn't served, and its
 * stand-in answers unpaid, so the result that reaches the pay observers is never a purchase.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowMMKV.class)
public class MidasPayTest {
    /**
     * Holds every result the notifier hands to the observer, in delivery order; the assertions
     * read its size and its first entry.
     */
    private final List<PayResultBean> results = new ArrayList<>();
    /**
     * The method reference is kept in a field so that tearDown removes the very instance that
     * setUp registered.
     */
    private final PayResultNotifier.PayResultObserver observer = results::add;
    private Activity activity;

    @Before
    public void setUp() {
        // as the start does (VideoLiteApplicationLike): the application first, then the KV store
        AppHolder.setProvider(RuntimeEnvironment::getApplication);
        GsonBootstrap.init();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        PayResultNotifier.getInstance().addObserver(observer);
        // Resetting the singleton before each test keeps init or pay state left by an earlier test
        // out of this one.
        MidasPayManager.getInstance().reset();
    }

    @After
    public void tearDown() {
        PayResultNotifier.getInstance().removeObserver(observer);
    }

    @Test
    public void orderPaidThroughTheSdkComesBackUnpaid() {
        // A non-empty user id, unlike the empty one in the other test, lets pay go on to the SDK
        // call.
        KvConfig.userId.setValue("user-1");
        MidasPayManager.getInstance().init(activity);
        PayOrderResponse order = new PayOrderResponse();
        order.orderId = "order-2";
        order.payInfo = "pay-info";
        PayOrderRequest request = new PayOrderRequest();
        request.purchaseType = "vip";

        // The callback is built from the order and the request, so the result it reports carries
        // the order's id and the request's purchase type, as the assertions below check.
        MidasPayManager.getInstance().pay(activity, order.payInfo,
                new MidasPayCallback(activity, order, request, null, new HashMap<>()), "", order.orderId, null);
        // Runs whatever pay queued on the main looper, so a result delivered there is in the list
        // before it is checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, results.size());
        // -1 is the code expected for an order that came back unpaid, as opposed to -5 for the
        // fast failure in the other test.
        assertEquals(-1, results.get(0).resultCode);
        assertEquals("order-2", results.get(0).orderId);
        assertEquals("vip", results.get(0).purchaseType);
    }

    @Test
    public void withoutSignedInUserTheSdkIsNotStartedAndPayFailsFast() {
        KvConfig.userId.setValue("");
        MidasPayManager.getInstance().init(activity);

        // No callback is passed here, yet the -5 result below still reaches the notifier's
        // observers, so the failure is reported without one.
        MidasPayManager.getInstance().pay(activity, "pay-info", null, "", "order-1", null);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, results.size());
        assertEquals(-5, results.get(0).resultCode);
        assertEquals("order-1", results.get(0).orderId);
    }
}
