// Stand-in for android.support.v8.renderscript.Allocation (SDK build tools only, not on Maven): holds
// the bitmap it was made from, or the result a script wrote into it, and copies that out to a bitmap.
package android.support.v8.renderscript;

import android.graphics.Bitmap;

public class Allocation {

    final int width;
    final int height;
    Bitmap data;
    private boolean ownsData;

    private Allocation(Bitmap bitmap) {
        width = bitmap.getWidth();
        height = bitmap.getHeight();
        data = bitmap;
    }

    public static Allocation createFromBitmap(RenderScript rs, Bitmap bitmap) {
        return new Allocation(bitmap);
    }

    void write(Bitmap result, boolean owned) {
        destroy();
        data = result;
        ownsData = owned;
    }

    public void copyTo(Bitmap bitmap) {
        int[] pixels = new int[width * height];
        data.getPixels(pixels, 0, width, 0, 0, width, height);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
    }

    public void destroy() {
        if (ownsData && data != null) {
            data.recycle();
        }
        data = null;
        ownsData = false;
    }
}
