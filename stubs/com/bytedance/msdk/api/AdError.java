// Stand-in for the mediation ad SDK (com.bytedance.msdk.api), an ad service that is not rebuilt here.
package com.bytedance.msdk.api;

public class AdError {

    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "AdError{code=" + code + ", message=" + message + "}";
    }
}
