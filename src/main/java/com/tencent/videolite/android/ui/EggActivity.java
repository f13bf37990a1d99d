/*
 * A debug screen with two buttons, each of which launches another screen. One button starts an
 * activity resolved only from its class-name string. The other opens H5BaseActivity with a fixed
 * url extra. Click handlers call a private navigation method, then report the click to
 * EventCollector. Any step is replaced by a patch redirector when one is returned.
 */
package com.tencent.videolite.android.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.business.framework.activity.H5BaseActivity;

public class EggActivity extends CommonActivity {
  public EggActivity() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15387, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this);
    }
  }
  
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15387, (short) 2);
    if (redirector != null) {
      redirector.redirect((short) 2, this, savedInstanceState);
      return;
    }
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_egg);
    findViewById(R.id.rfix_btn).setOnClickListener(new View.OnClickListener() {
      {
        // This instance initializer runs when the listener is built and gives the redirector the
        // enclosing activity. It has no early return.
        IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(15536, (short) 1);
        if (redirector1 != null) {
          redirector1.redirect((short) 1, this, EggActivity.this);
        }
      }
      
      @Override
      public void onClick(View v) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15536, (short) 2);
        if (redirector != null) {
          redirector.redirect((short) 2, this, v);
          return;
        }
        // Navigation runs before the click report. A redirected click skips both.
        goRfixSettingPage();
        EventCollector.getInstance().onViewClicked(v);
      }
    });
    //腾讯X5内核测试用
    findViewById(R.id.tbs_btn).setOnClickListener(new View.OnClickListener() {
      {
        // This works the same way as the first button's initializer, but with its own redirector
        // id pair.
        IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(16175, (short) 1);
        if (redirector1 != null) {
          redirector1.redirect((short) 1, this, EggActivity.this);
        }
      }
      
      @Override
      public void onClick(View v) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16175, (short) 2);
        if (redirector != null) {
          redirector.redirect((short) 2, this, v);
          return;
        }
        goTbsSettingPage();
        EventCollector.getInstance().onViewClicked(v);
      }
    });
  }
  
  private void goRfixSettingPage() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15387, (short) 3);
    if (redirector != null) {
      redirector.redirect((short) 3, this);
      return;
    }
    Intent intent = new Intent();
    // The target is named only by a string, so nothing checks it at compile time. If no such
    // activity is declared at runtime, startActivity throws ActivityNotFoundException.
    intent.setClassName(this, "com.tencent.videolite.android.ui.RFixDevActivity");
    startActivity(intent);
  }
  
  private void goTbsSettingPage() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15387, (short) 4);
    if (redirector != null) {
      redirector.redirect((short) 4, this);
      return;
    }
    Intent intent = new Intent(this, H5BaseActivity.class);
    // A fixed page address is passed as the string extra named url.
    intent.putExtra("url", "http://debugtbs.qq.com");
    startActivity(intent);
  }
}
