// Stand-in for the mediation ad SDK (com.bytedance.msdk.api), an ad service that is not rebuilt here.
package com.bytedance.msdk.api;

public class TTAdConfig {

    public static class Builder {
        public Builder appId(String appId) {
            return this;
        }

        public Builder openDebugLog(boolean open) {
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig();
        }
    }
}
