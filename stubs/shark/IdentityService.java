// Stand-in for the carrier network SDK's identity service: holds the identifier source and is told when new data is there.
package shark;

public interface IdentityService {
    void setCallback(IdentityCallback callback);

    IdentityCallback getCallback();

    void notifyData();
}
