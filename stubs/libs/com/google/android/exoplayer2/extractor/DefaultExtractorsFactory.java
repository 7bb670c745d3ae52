// Stand-in for ExoPlayer r2.0's DefaultExtractorsFactory (not served by any Maven registry): the
// stand-in player extracts nothing.
package com.google.android.exoplayer2.extractor;

public final class DefaultExtractorsFactory {
}
