/*
 * Draws a horizontal divider drawable under each visible item of a RecyclerView, across the list's
 * padded width. The drawable is resolved once in the constructor, and its bounds are reset for
 * each child before it is drawn.
 */
package us.gallelor.android.ui.feed.adapters;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class FeedDividerDecorator extends RecyclerView.ItemDecoration {

    private final Drawable mDivider;

    public FeedDividerDecorator(Context context, @DrawableRes int drawable) {
        mDivider = ContextCompat.getDrawable(context, drawable);
    }

    /**
     * Runs after the children are drawn, so the dividers paint over item content. Example: a width
     * of 1080 with 16px side padding, a child bottom of 200, a bottom margin of 4 and an intrinsic
     * height of 2 give bounds (16, 204, 1064, 206).
     */
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + mDivider.getIntrinsicHeight();

            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }
}
