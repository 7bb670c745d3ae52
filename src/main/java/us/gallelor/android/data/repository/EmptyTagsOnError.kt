/*
 * Maps any Throwable to an empty list of tag strings, dropping the error.
 */
package us.gallelor.android.data.repository

import kotlin.collections.emptyList
import rx.functions.Func1

object EmptyTagsOnError : Func1<Throwable, List<String>> {

    override fun call(e: Throwable): List<String> {
        return emptyList()
    }
}
