/*
 * Receives the outcome of an auth-code request: either a ready WebSocket URL or a failure.
 */
package app.belmevo.ws.auth;

public interface AuthListener {

     /**
      * 鉴权成功，返回带鉴权参数的 WS 地址。
      */
     void onAuthCodeReady(String authCode);

     void onAuthFailed();
}
