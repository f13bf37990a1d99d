package com.tencent.qqlive.module.jsapi.webclient;

/**
 * A chrome client of either core (W is its web view type, R its prompt result type) that answers
 * the JS prompts its bridge does not take.
 */
public interface ICustomChromeClient<W, R> {

    /**
     * Called for a prompt the JS bridge left unanswered. True means the result was confirmed or
     * cancelled here.
     */
    boolean onCustomJsPrompt(W webView, String url, String message, String defaultValue, R result);
}
