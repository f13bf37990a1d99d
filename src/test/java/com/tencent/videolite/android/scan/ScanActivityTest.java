/*
 * Drives ScanActivity by feeding decoded barcode results straight into onDecodedBarcode instead of
 * using a camera. A plain EAN-13 code goes to ScanBarcodeResultActivity, which shows it and copies
 * it on request. An app link with a url parameter is routed through OpenActivity to the page it
 * names. A link that names no page only raises a toast.
 */
package com.tencent.videolite.android.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.videolite.android.component.literoute.OpenActivity;
import com.tencent.videolite.android.ui.AboutActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.route.SchemeRouter;
import start.Agreed;
import start.ShadowMMKV;

/** Job 54: a scanned barcode's text is shown on the result page, which copies it to the clipboard; a scanned app link opens its page. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class ScanActivityTest {

    @Before
    public void agree() {
        Agreed.agree(RuntimeEnvironment.getApplication());
    }

    @Test
    public void scannedBarcodeIsShownAndCopied() {
        Application app = RuntimeEnvironment.getApplication();
        // The camera permission is granted before the scan page is built, so setup runs with the
        // permission already held.
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA);
        // Resolves the scheme link to an explicit component; the assert confirms that the route
        // maps to ScanActivity.
        Intent intent = SchemeRouter.createJumpIntent(app, "zalnetia://pelvania.com/ScanActivity");
        assertEquals(ScanActivity.class.getName(), intent.getComponent().getClassName());
        // setup() takes the page through create, start and resume, so it is live when the decoder
        // result arrives.
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class, intent).setup().get();

        // The camera decoder hands over an EAN-13 barcode.
        scan.onDecodedBarcode(new BarcodeResult(new Result("6901234567892", null, null, BarcodeFormat.EAN_13), null));
        ShadowLooper.idleMainLooper();
        // Once the looper is idle, the scan page has finished and started the result page with the
        // code.
        assertTrue(scan.isFinishing());
        Intent next = shadowOf(scan).getNextStartedActivity();
        assertEquals(ScanBarcodeResultActivity.class.getName(), next.getComponent().getClassName());

        // The result page is built from the exact intent the scan page started, so it gets the
        // barcode text through that intent's extras.
        ScanBarcodeResultActivity result = Robolectric.buildActivity(ScanBarcodeResultActivity.class, next).setup().get();
        assertEquals("6901234567892", ((TextView) result.findViewById(R.id.bar_code_result)).getText().toString());
        result.findViewById(R.id.btn_copy).performClick();
        // Idles the looper so the copy click's work completes before the clipboard is read.
        ShadowLooper.idleMainLooper();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("6901234567892", clipboard.getText().toString());
    }

    @Test
    public void scannedAppLinkOpensItsPage() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA);
        Intent intent = SchemeRouter.createJumpIntent(app, "zalnetia://pelvania.com/ScanActivity");
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class, intent).setup().get();
        // The QR text is a HomeActivity link whose url parameter is a percent-encoded About link;
        // the page expected at the end is the decoded inner one.
        scan.onDecodedBarcode(new BarcodeResult(new Result(
                "zalnetia://pelvania.com/HomeActivity?url=zalnetia%3A%2F%2Fpelvania.com%2FAboutActivity", null, null, BarcodeFormat.QR_CODE), null));
        ShadowLooper.idleMainLooper();
        assertTrue(scan.isFinishing());
        Intent open = shadowOf(scan).getNextStartedActivity();
        // OpenActivity, created from the intent the scan page started, resolves the link; the
        // intent it starts in turn names the final page.
        Intent page = shadowOf(Robolectric.buildActivity(OpenActivity.class, open).create().get()).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), page.getComponent().getClassName());

        // an app link that names no page only says so
        ScanActivity again = Robolectric.buildActivity(ScanActivity.class, intent).setup().get();
        // A fresh scan page built from the same intent, since the first one has finished; this
        // bare HomeActivity link carries no url parameter.
        again.onDecodedBarcode(new BarcodeResult(new Result("zalnetia://pelvania.com/HomeActivity", null, null, BarcodeFormat.QR_CODE), null));
        ShadowLooper.idleMainLooper();
        // The only outcome is the scheme_not_found_error toast, and the next assert confirms that
        // no activity is started.
        assertEquals(app.getString(R.string.scheme_not_found_error), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(again).getNextStartedActivity());
    }
}
