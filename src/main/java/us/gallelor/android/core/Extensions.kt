package us.gallelor.android.core

/**
 * Runs block with the value when it is not null; inline, so the block may return from the caller.
 */
inline fun <T : Any, R> T?.ifNotNull(block: (T) -> R): R? = if (this != null) block(this) else null
