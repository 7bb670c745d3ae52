/*
 * Looks up a resource id by name, type and package, and returns -1 if the lookup throws.
 */
package us.gallelor.android.ui;

import android.content.Context;

public class Util {

    public static int getResId(Context ctx, String name, String defType, String defPackage) {
        try {
            return ctx.getResources().getIdentifier(name, defType, defPackage);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }
}
