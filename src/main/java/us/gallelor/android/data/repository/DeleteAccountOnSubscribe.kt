package us.gallelor.android.data.repository

import kotlin.jvm.internal.Ref

import rx.Observable
import rx.Subscriber

// The flag is read at subscription time, so later changes by the caller are seen
internal class DeleteAccountOnSubscribe(private val success: Ref.BooleanRef) : Observable.OnSubscribe<Boolean> {
    /**
     * Emits exactly one value, the flag's current element, then completes; it never emits an
     * error.
     */
    override fun call(subscriber: Subscriber<in Boolean>) {
        subscriber.onNext(success.element)
        subscriber.onCompleted()
    }
}
