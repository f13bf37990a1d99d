/*
 * Wraps one AbsDlnaDevice as a list model and carries per-row flags: selection, one-click-cast
 * selection, whether the device report was set, most-recently-used and often-used markers, and
 * whether to show the name-editing view. It also stores the page id given at construction. All six
 * flags are public and start false, each with a getter and setter. createItem turns the model into
 * a DlnaDeviceSelecteStateItem built around this instance. The constructor, every accessor and
 * createItem first consult PatchRedirectCenter under class id 842. When a redirector exists, they
 * hand the call over and skip their own body.
 */
package com.tencent.videolite.android.dlna.ui;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.model.AbsDlnaDevice;

import app.feed.model.SimpleItem;

public class DlnaDeviceWrapperModel extends SimpleModel<AbsDlnaDevice> {

  /**
   * Normal selection state of the row, read and written through isSelect and setSelect.
   */
  public boolean select = false;
  /**
   * Kept apart from select, so a device can be marked for one-click cast independently of the
   * ordinary selection.
   */
  public boolean oneClickCastDeviceSelect = false;
  /**
   * The field name starts with "is"; its accessors are isSetDeviceReport and setSetDeviceReport.
   */
  public boolean isSetDeviceReport = false;
  //最近使用的设备
  public boolean mostRecentlyUsed = false;
  //经常使用的设备
  public boolean oftenUsed = false;

  /**
   * Returns showEditDeviceName, which is declared further down. Java allows a method to reference
   * a field declared later in the class.
   */
  public boolean isShowEditDeviceName() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(842, (short) 10);
      if (redirector != null) {
          return (Boolean) redirector.redirect((short) 10, this);
      }
    return showEditDeviceName;
  }

  public void setShowEditDeviceName(boolean showEditDeviceName) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(842, (short) 11);
      if (redirector != null) {
          redirector.redirect((short) 11, this, showEditDeviceName);
          return;
      }
    // Only stores the flag; nothing here triggers a refresh of the row.
    this.showEditDeviceName = showEditDeviceName;
  }

  //显示编辑设备界面
  public boolean showEditDeviceName = false;

  /**
   * Set only on the non-redirected constructor path, so it stays null when a redirector takes the
   * constructor.
   */
  public String pageId;


  public DlnaDeviceWrapperModel(AbsDlnaDevice absDlnaDevice, String pageId) {
    // The super call must come first in Java, so the device is always passed to SimpleModel even
    // when the redirector then takes over.
    super(absDlnaDevice);
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(842, (short) 1);
      if (redirector != null) {
          redirector.redirect((short) 1, this, absDlnaDevice, pageId);
          return;
      }
    this.pageId = pageId;
  }

  public boolean isSelect() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(842, (short) 2);
      if (redirector != null) {
          return (Boolean) redirector.redirect((short) 2, this);
      }
    return select;
  }

  public void setSelect(boolean select) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(842, (short) 3);
      if (redirector != null) {
          redirector.redirect((short) 3, this, select);
          return;
      }
    this.select = select;
  }

  public boolean isSetDeviceReport() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(842, (short) 4);
      if (redirector != null) {
          return (Boolean) redirector.redirect((short) 4, this);
      }
    return isSetDeviceReport;
  }

  public void setSetDeviceReport(boolean setDeviceReport) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(842, (short) 5);
      if (redirector != null) {
          redirector.redirect((short) 5, this, setDeviceReport);
          return;
      }
    // Assigns the field directly without this, because the parameter is named setDeviceReport and
    // does not shadow it.
    isSetDeviceReport = setDeviceReport;
  }

  public boolean isMostRecentlyUsed() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(842, (short) 6);
      if (redirector != null) {
          return (Boolean) redirector.redirect((short) 6, this);
      }
    return mostRecentlyUsed;
  }

  /**
   * Returns the one-click-cast flag, which only setOneClickCastDeviceSelect or direct field access
   * change.
   */
  public boolean isOneClickCastDeviceSelect() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(842, (short) 12);
      if (redirector != null) {
          return (Boolean) redirector.redirect((short) 12, this);
      }
    return oneClickCastDeviceSelect;
  }

  public void setOneClickCastDeviceSelect(boolean oneClickCastDeviceSelect) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(842, (short) 13);
      if (redirector != null) {
          redirector.redirect((short) 13, this, oneClickCastDeviceSelect);
          return;
      }
    this.oneClickCastDeviceSelect = oneClickCastDeviceSelect;
  }

  public void setMostRecentlyUsed(boolean mostRecentlyUsed) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(842, (short) 7);
      if (redirector != null) {
          redirector.redirect((short) 7, this, mostRecentlyUsed);
          return;
      }
    this.mostRecentlyUsed = mostRecentlyUsed;
  }

  public boolean isOftenUsed() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(842, (short) 8);
      if (redirector != null) {
          return (Boolean) redirector.redirect((short) 8, this);
      }
    return oftenUsed;
  }

  public void setOftenUsed(boolean oftenUsed) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(842, (short) 9);
      if (redirector != null) {
          redirector.redirect((short) 9, this, oftenUsed);
          return;
      }
    this.oftenUsed = oftenUsed;
  }

  @Override
  public SimpleItem createItem() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(842, (short) 14);
      if (redirector != null) {
          return (SimpleItem) redirector.redirect((short) 14, this);
      }
    // Builds a new item on every call and passes this model, so the item shares these flags rather
    // than copying them.
    return new DlnaDeviceSelecteStateItem(this);
  }


}
