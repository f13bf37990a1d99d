/*
 * Receives AsyncRequest.request outcomes: onSuccess, or onFail with a reason string.
 */
package push.callback;

public interface RequestCallback {
  void onSuccess();

  void onFail(String reason);
}
