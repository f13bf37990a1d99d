/*
 * A MutableLiveData whose setValue may be called from any thread: on the main looper the value is
 * set and dispatched at once, and elsewhere it is posted to the main thread.
 */
package com.elvomex.icc.lifecycle;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class IccObservableData<T> extends MutableLiveData<T> {

    @Override
    public void setValue(T value) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12723, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this, value);
            return;
        }
        // The base setValue throws off the main thread. postValue defers the update, so getValue
        // right after a background call can still return the old value, and several posts before
        // delivery collapse into the last one.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.setValue(value);
        } else {
            super.postValue(value);
        }
    }

    public IccObservableData() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12723, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
        }
    }
}
