// Stand-in for the wtlogin SDK's Ticket: one signature of a signed-in user.
package oicq.wlogin_sdk.request;

public class Ticket {
    public byte[] _sig;

    public Ticket(byte[] sig) {
        this._sig = sig;
    }
}
