// Stand-in for the carrier free-data card SDK's log sink.
package dualsim.common;

public interface ILogPrint {
    void print(String message);
}
