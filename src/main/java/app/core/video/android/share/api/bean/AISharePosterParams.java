/*
 * Immutable holder set once in the constructor. AISharePosterGetter refuses to send a request when
 * enabled is false.
 */
package app.core.video.android.share.api.bean;

/**
 * AI 分享海报参数：节目 id，以及海报入口是否开启
 */
public class AISharePosterParams {

    private final String pid;

    private final boolean enabled;

    public AISharePosterParams(String pid, boolean enabled) {
        this.pid = pid;
        this.enabled = enabled;
    }

    public String getPid() {
        return pid;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
