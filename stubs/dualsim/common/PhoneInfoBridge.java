// Stand-in for the carrier free-data card SDK's device-information bridge base, which the app fills in.
package dualsim.common;

public abstract class PhoneInfoBridge implements IPhoneInfoBridge {
}
