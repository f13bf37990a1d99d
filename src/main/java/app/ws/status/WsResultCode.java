package app.ws.status;

/**
 *ws结果状态码
 */
public interface WsResultCode {
    /**
     * Only OK lets a poll reply reach the listener.
     */
    int OK = 0;//OK
    int RETRY = 1;//RETRY
    int CANCELLED = 2;//CANCELLED
    int UNKNOWN_ERROR = -100;//UNKNOWN
}
