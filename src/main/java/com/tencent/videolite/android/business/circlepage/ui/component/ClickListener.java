/*
 * Click handler that funnels every click into the fragment's DoubleManager and reports it to
 * EventCollector. A double press stops playback, scrolls the list to its first item and resets the
 * toolbar and layout margin through CircleHomePageHelper.stopAndReset. A single press does
 * nothing. Each method defers to a PatchRedirectCenter redirector when one is present.
 */
package com.tencent.videolite.android.business.circlepage.ui.component;

import android.view.View;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.basicapi.helper.DoubleManager;

public class ClickListener implements View.OnClickListener {

  private final CircleHomePageFragment fragment;

  public ClickListener(CircleHomePageFragment fragment) {
    this.fragment = fragment;
    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2075, (short) 1);
    if (iPatchRedirector != null) {
      iPatchRedirector.redirect((short) 1, this, fragment);
    }
  }

  @Override
  public void onClick(View v) {
    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2075, (short) 2);
    if (iPatchRedirector != null) {
      iPatchRedirector.redirect((short) 2, this, v);
      return;
    }
    // a double press scrolls the page back to the top
    if (fragment.mHeadDoubleManager == null) {
      // Created lazily on the first click and stored on the fragment, so later clicks reuse it and
      // it can pair successive presses. Any other ClickListener bound to the same fragment shares
      // it.
      fragment.mHeadDoubleManager = new DoubleManager(500);
      fragment.mHeadDoubleManager.setListener(new DoubleManager.DoublePressListener() {
        {
          IPatchRedirector iPatchRedirector1 = PatchRedirectCenter.getRedirector(2074, (short) 1);
          if (iPatchRedirector1 != null) {
            iPatchRedirector1.redirect((short) 1, this, ClickListener.this);
          }
        }

        @Override
        public void onDoublePress() {
          IPatchRedirector iPatchRedirector1 = PatchRedirectCenter.getRedirector(2074, (short) 3);
          if (iPatchRedirector1 != null) {
            iPatchRedirector1.redirect((short) 3, this);
            return;
          }
          if (fragment.mZalreZoApi != null) {
            // The player is stopped unconditionally here; stopAndReset would stop it only while it
            // reports playing.
            fragment.mZalreZoApi.stopPlay();
          }
          if (fragment.swipe_target != null) {
            fragment.swipe_target.scrollToPosition(0);
          }
          // The toolbar start height is passed as the display height, so the toolbar collapses to
          // its starting size.
          CircleHomePageHelper.stopAndReset(fragment.mToolBarStartHeight, fragment.mToolbarView,
              fragment.mZalreZoApi, fragment.swipe_to_load_layout);
        }

        @Override
        public void onSinglePress() {
          IPatchRedirector iPatchRedirector1 = PatchRedirectCenter.getRedirector(2074, (short) 2);
          if (iPatchRedirector1 != null) {
            iPatchRedirector1.redirect((short) 2, this);
          }
        }
      });
    }
    // Every click, including the first, is passed on so the manager can tell single presses from
    // double ones.
    fragment.mHeadDoubleManager.onClick();
    EventCollector.getInstance().onViewClicked(v);
  }
}
