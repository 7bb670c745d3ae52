// Stand-in for Crashlytics (com.crashlytics.android), which no Maven registry serves: the Builder and
// the two log forms the app calls. It sends nothing anywhere.
package com.crashlytics.android;

import com.crashlytics.android.core.CrashlyticsCore;

public final class Crashlytics {

    private Crashlytics() {
    }

    public static void log(String message) {
    }

    public static void log(int priority, String tag, String message) {
    }

    public static final class Builder {

        public Builder core(CrashlyticsCore core) {
            return this;
        }

        public Crashlytics build() {
            return new Crashlytics();
        }
    }
}
