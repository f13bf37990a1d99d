// Stand-in for the in-house reporting SDK (not served): its start-up settings.
package com.tencent.qqlive.module.videoreport;

public class Configuration {

    private final long visitBackgroundTime;

    private Configuration(Builder builder) {
        visitBackgroundTime = builder.visitBackgroundTime;
    }

    /** Time in the background (ms) after which coming back counts as a new visit. */
    public long getVisitBackgroundTime() {
        return visitBackgroundTime;
    }

    public static class Builder {

        private long visitBackgroundTime;

        public Builder visitBackgroundTime(long millis) {
            visitBackgroundTime = millis;
            return this;
        }

        public Configuration build() {
            return new Configuration(this);
        }
    }
}
