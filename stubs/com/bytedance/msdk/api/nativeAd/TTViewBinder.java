// Stand-in for the mediation ad SDK (com.bytedance.msdk.api), an ad service that is not rebuilt here.
package com.bytedance.msdk.api.nativeAd;

public class TTViewBinder {

    public static class Builder {
        public Builder(int layoutId) {
        }

        public Builder titleId(int id) {
            return this;
        }

        public Builder sourceId(int id) {
            return this;
        }

        public Builder decriptionTextId(int id) {
            return this;
        }

        public Builder mainImageId(int id) {
            return this;
        }

        public Builder logoLayoutId(int id) {
            return this;
        }

        public Builder callToActionId(int id) {
            return this;
        }

        public Builder iconImageId(int id) {
            return this;
        }

        /**
         * The stub ignores every id given to the builder; the SDK's binder keeps them.
         */
        public TTViewBinder build() {
            return new TTViewBinder();
        }
    }
}
