/*
 * Carries androidx's @BindingBuildInfo annotation; its only code is a constructor that hands
 * itself to a PatchRedirectCenter redirector under id 16594 when one exists.
 */
package app.buildinfo;

import androidx.databinding.BindingBuildInfo;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * Data Binding 标记类
 */
@BindingBuildInfo
public class DataBindingMarker {

    public DataBindingMarker() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16594, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
