// Stand-in for the carrier free-data card SDK's device-information bridge.
package dualsim.common;

public interface IPhoneInfoBridge {
    Object getInfo(String key);

    void onCalledOnThread(int type, String info);
}
