/*
 * Ignores the response body, even a null one, and yields true whenever a response arrives.
 */
package us.gallelor.android.data.repository

import rx.functions.Func1

import us.gallelor.android.data.dto.EmptyResponse

internal object AmneziaResponseMapper : Func1<EmptyResponse, Boolean> {
    override fun call(t: EmptyResponse?): Boolean {
        return true
    }
}
