// Stand-in for Fabric (io.fabric.sdk.android), which no Maven registry serves: Fabric.with as the app
// calls it. It starts no kit and sends nothing.
package io.fabric.sdk.android;

import android.content.Context;

import com.crashlytics.android.Crashlytics;

public final class Fabric {

    private Fabric() {
    }

    public static Fabric with(Context context, Crashlytics... kits) {
        return new Fabric();
    }
}
