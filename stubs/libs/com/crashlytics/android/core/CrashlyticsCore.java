// Stand-in for Crashlytics' CrashlyticsCore (not served by any Maven registry): the Builder the app
// calls. Enabled or not, the stand-in sends nothing.
package com.crashlytics.android.core;

public final class CrashlyticsCore {

    private CrashlyticsCore() {
    }

    public static final class Builder {

        public Builder disabled(boolean isDisabled) {
            return this;
        }

        public CrashlyticsCore build() {
            return new CrashlyticsCore();
        }
    }
}
