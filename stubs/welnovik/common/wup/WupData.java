// Stand-in for the king-card SDK's WUP request/response data holder; no members are called.
package welnovik.common.wup;

public class WupData {
}
