/*
 * Holds one set of segment paths as ts, jpg and txt arrays, plus a segment count and a finished
 * flag, and gives a multi-line toString for logging. The constructor and toString each hand the
 * call to a redirector when PatchRedirectCenter returns one.
 */
package com.calrorio.freeview.player;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.Arrays;

public class BulletStreamInfo {
    public String[] mTsPaths;
    public String[] mJpgPaths;
    public String[] mTxtPaths;
    public int mSegNum;
    public boolean mFinished;

    @Override
    public String toString() {
        IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(16605,(short)2);
        if ($redirector_!=null) {
            return (String) $redirector_.redirect((short)2,(Object) this);
        } else {
            return "BulletStreamInfo{" +
                    "tsPaths=" + Arrays.toString(mTsPaths) +
                    ", \njpgPaths=" + Arrays.toString(mJpgPaths) +
                    ", \ntxtPaths=" + Arrays.toString(mTxtPaths) +
                    ", \nsegNum=" + mSegNum +
                    ", finished=" + mFinished +
                    '}';
        }
    }

    /**
     * finished arrives as an int and becomes true for any nonzero value, so 2 gives true and 0
     * gives false. The arrays are kept by reference, not copied.
     */
    public BulletStreamInfo(String[] tsPaths, String[] jpgPaths, String[] txtPaths, int segNum, int finished) {
        IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(16605,(short)1);
        if ($redirector_!=null) {
            $redirector_.redirect((short)1,(Object) this,(Object) tsPaths,(Object) jpgPaths,(Object) txtPaths,(Object)segNum,(Object)finished);
        } else {
            mTsPaths = tsPaths;
            mJpgPaths = jpgPaths;
            mTxtPaths = txtPaths;
            mSegNum = segNum;
            mFinished = (finished != 0) ? true : false;
        }
    }
}
