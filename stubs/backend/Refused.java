package backend;

/** A request the backend stand-in doesn't serve: its code goes into the response head's errCode. */
public class Refused extends Exception {

    public final int errCode;

    public Refused(int errCode, String message) {
        super(message);
        this.errCode = errCode;
    }
}
