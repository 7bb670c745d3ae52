// Stand-in for android.support.v8.renderscript.ScriptIntrinsicResize (SDK build tools only, not on
// Maven): scales the input allocation's bitmap to the output allocation's size with
// Bitmap.createScaledBitmap (filtered) in place of the bicubic kernel.
package android.support.v8.renderscript;

import android.graphics.Bitmap;

public class ScriptIntrinsicResize {

    private Allocation input;

    private ScriptIntrinsicResize() {
    }

    public static ScriptIntrinsicResize create(RenderScript rs) {
        return new ScriptIntrinsicResize();
    }

    public void setInput(Allocation input) {
        this.input = input;
    }

    public void forEach_bicubic(Allocation output) {
        Bitmap scaled = Bitmap.createScaledBitmap(input.data, output.width, output.height, true);
        output.write(scaled, scaled != input.data);
    }
}
