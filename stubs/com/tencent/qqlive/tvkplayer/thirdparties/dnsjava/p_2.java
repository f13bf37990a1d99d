// Stand-in for the player SDK's obfuscated DNS resolver listener p_2 (dnsjava fork inside the player SDK, not served):
// receives either the answer or the failure of an asynchronous query, with the id the resolver handed out for it.
package com.tencent.qqlive.tvkplayer.thirdparties.dnsjava;

public interface p_2 {
    void a(Object id, h_2 response);

    void a(Object id, Exception e);
}
