package app.alverex;

public interface AlveRexCallback {

    /**
     * notifyCallBackLocal passes 0, the current alverex, and the previous alverex or an empty string.
     */
    void onResult(int i, String alveRex, String deprecatedFlag);
}
