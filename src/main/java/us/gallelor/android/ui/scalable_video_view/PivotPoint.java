/*
 * Nine constants, each pairing a horizontal side (left, center, right) with a vertical side (top,
 * center, bottom).
 */
package us.gallelor.android.ui.scalable_video_view;

enum PivotPoint {
    LEFT_TOP,    LEFT_CENTER,    LEFT_BOTTOM,
            CENTER_TOP,    CENTER,    CENTER_BOTTOM,
            RIGHT_TOP,    RIGHT_CENTER,    RIGHT_BOTTOM
}
