// Stand-in for the effects SDK's obfuscated sticker renderer interface c.n_2 (not served): e() releases what the renderer
// holds, h() resets it to the first frame.
package com.tencent.ttpic.c;

public interface n_2 {
    void e();

    void h();
}
