/*
 * Hosts the circle home page. On creation it builds a CircleHomePageFragment, hands it the
 * launching intent's extras as arguments, and adds it to the circle_page_root container only on a
 * fresh start. The root view is attached to the CreditManager singleton on creation and again on
 * each resume, and CreditManager.onPageResume is called on pause and on destroy. Page report
 * parameters carry the circle_id extra. Every method first asks PatchRedirectCenter for a
 * redirector under id 2063 and, when one is returned, hands the call to it and skips its own body.
 */
package com.tencent.videolite.android.business.circlepage.ui.component;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.util.FullScreens;

import java.util.HashMap;
import java.util.Map;

import app.circle.popup.CreditTipPopup;
import app.credit.CreditManager;
import n.z.h0.a.v2.report.ReportCenter;

public class CircleHomePageActivity extends CommonActivity {
  public CircleHomePageFragment circleHomePageFragment;

  public View view;

  public CircleHomePageActivity() {
    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2063, (short) 1);
    if (iPatchRedirector != null) {
      iPatchRedirector.redirect((short) 1, this);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2063, (short) 2);
    if (iPatchRedirector != null) {
      iPatchRedirector.redirect((short) 2, this, savedInstanceState);
      return;
    }
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_circle_home_page);
    circleHomePageFragment = new CircleHomePageFragment();
    // Arguments are set before the transaction below attaches the fragment, so the fragment sees
    // the extras when it is first created.
    transIntentData(getIntent());
    // After recreation the fragment manager restores the earlier fragment itself, so a second
    // replace here would add a duplicate page.
    if (savedInstanceState == null) {
      // commitNow runs the transaction synchronously, so the fragment is in place before the root
      // view is looked up and handed to CreditManager.
      getSupportFragmentManager().beginTransaction()
          .replace(R.id.circle_page_root, circleHomePageFragment).commitNow();
    }
    // The root view is kept in a field so onResume can attach the same view to CreditManager
    // again.
    view = findViewById(R.id.circle_page_root);
    CreditManager.getInstance()
        .attachView(this, view);
    report();
    FullScreens.setDarkFullScreenMode(this);
  }

  @Override
  public boolean needRegisterScreenShot() {
    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2063, (short) 3);
    if (iPatchRedirector != null) {
      return (boolean) iPatchRedirector.redirect((short) 3, this);
    }

    return true;
  }

  private void report() {
    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2063, (short) 4);
    if (iPatchRedirector != null) {
      iPatchRedirector.redirect((short) 4, this);
      return;
    }
    Bundle extras = getIntent().getExtras();
    // Missing extras or a missing circle_id both report an empty item_id rather than null.
    String circleId = "";
    if (extras != null) {
      circleId = extras.getString("circle_id", "");
    }
    Map<String, Object> params = new HashMap<>();
    params.put("item_type", "circle_id");
    params.put("item_id", circleId);
    ReportCenter.getReportProvider().setPageParams(this, params);
  }

  @Override
  public void onNewIntent(Intent intent) {
    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2063, (short) 6);
    if (iPatchRedirector != null) {
      iPatchRedirector.redirect((short) 6, this, intent);
      return;
    }
    super.onNewIntent(intent);
    // Replacing the stored intent makes later getIntent calls, such as the one in report, read the
    // new extras instead of the launching ones.
    setIntent(intent);
    transIntentData(intent);
  }

  @Override
  public void onPause() {
    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2063, (short) 5);
    if (iPatchRedirector != null) {
      iPatchRedirector.redirect((short) 5, this);
      return;
    }
    super.onPause();
    CreditTipPopup.getInstance().release();
    // The credit manager is notified on pause after the tip popup is released, so no popup
    // outlives the visible page.
    CreditManager.getInstance().onPageResume();
  }

  @Override
  public void onStart() {
    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2063, (short) 8);
    if (iPatchRedirector != null) {
      iPatchRedirector.redirect((short) 8, this);
      return;
    }
    super.onStart();
  }

  @Override
  public void onResume() {
    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2063, (short) 9);
    if (iPatchRedirector != null) {
      iPatchRedirector.redirect((short) 9, this);
      return;
    }
    super.onResume();
    CreditManager.getInstance().attachView(this, view);
  }

  @Override
  public void onDestroy() {
    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2063, (short) 10);
    if (iPatchRedirector != null) {
      iPatchRedirector.redirect((short) 10, this);
      return;
    }
    super.onDestroy();
    CreditManager.getInstance().onPageResume();
  }

  private void transIntentData(Intent intent) {
    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2063, (short) 7);
    if (iPatchRedirector != null) {
      iPatchRedirector.redirect((short) 7, this, intent);
      return;
    }
    // A null intent leaves the fragment's current arguments unchanged.
    if (circleHomePageFragment != null && intent != null) {
      circleHomePageFragment.setArguments(intent.getExtras());
    }
  }
}
