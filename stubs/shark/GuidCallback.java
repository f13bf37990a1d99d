// Stand-in for the carrier network SDK's receiver of the device GUID.
package shark;

public interface GuidCallback {
    void onGuid(String guid);
}
