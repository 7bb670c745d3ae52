// Stand-in for android.support.v8.renderscript, which ships with the SDK build tools, not on Maven, and
// which Robolectric cannot run. RenderScript here is only the context that Allocation and
// ScriptIntrinsicResize are made with; the work is done on the Java side with android.graphics.
package android.support.v8.renderscript;

import android.content.Context;

public class RenderScript {

    private RenderScript() {
    }

    public static RenderScript create(Context context) {
        return new RenderScript();
    }
}
