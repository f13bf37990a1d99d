// Stand-in for the device identity SDK's result callback: success flag, result text, error text.
package thirdparty.sdk.identity;

public interface SdkResultCallback {
    void onResult(boolean success, String results, String error);
}
