/*
 * Collects a state listener and a SourceType, then starts an upgrade with them. The constructor
 * sets the source to SourceType.LIFTCYCLE by default, both setters return the builder so calls can
 * be chained, and execute passes both values to a new UpgradeCenter and calls startUpgrade on it.
 * Each method first hands off to a PatchRedirectCenter redirector when one exists.
 */
package app.upgrade.core;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.upgrade.UpgradeCenter;
import com.tencent.videolite.android.component.upgrade.constants.SourceType;

import app.upgrade.callback.UpgradeStateListener;

public class UpgradeRequestBuilder {
    public UpgradeStateListener callback;
    public SourceType sourceType;

    public UpgradeRequestBuilder() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8450, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.sourceType = SourceType.LIFTCYCLE;
    }

    public UpgradeRequestBuilder setSourceType(SourceType type) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8450, (short) 3);
        if (redirector != null) {
            return (UpgradeRequestBuilder) redirector.redirect((short) 3, this, type);
        }
        // Does no null check: a null type is stored and passed to UpgradeCenter unchanged.
        this.sourceType=type;
        return this;
    }

    public UpgradeRequestBuilder setCallback(UpgradeStateListener callback) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8450, (short) 2);
        if (redirector != null) {
            return (UpgradeRequestBuilder) redirector.redirect((short) 2, this, callback);
        }
        this.callback = callback;
        return this;
    }

    public void execute() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8450, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        // The listener is required; execute throws before any UpgradeCenter is created if
        // setCallback was never called or was given null.
        if (this.callback == null) {
            throw new RuntimeException("mUpgradeCallback must not be null");
        }
        // Each call builds a new UpgradeCenter, so calling execute twice calls startUpgrade on two
        // separate centers.
        new UpgradeCenter(this.callback,this.sourceType).startUpgrade();
    }
}
