package app.alverex.listener;

import com.tencent.omgid.exception.IllegalParamException;

/**
 * Hears the errors of the AlveRex SDK; the host sets it with AlveRexConfig.setReporter.
 */
public interface Reporter {
    void onError(IllegalParamException exception);
}
