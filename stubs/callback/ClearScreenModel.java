// Stand-in for the cloud-TV SDK's HTTP result callback (not served): a response body or a failure code and message.
package callback;

public interface ClearScreenModel {
    void onFailure(int resState, String failed);

    void onResponse(String responseText);
}
