// Stand-in for ExoPlayer r2.0's DefaultBandwidthMeter (not served by any Maven registry): nothing is
// downloaded, so nothing is measured.
package com.google.android.exoplayer2.upstream;

public final class DefaultBandwidthMeter {
}
