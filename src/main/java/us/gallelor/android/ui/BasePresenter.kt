/*
 * Holds a nullable view set by takeView; dropView clears it and then calls the subclass's
 * unsubscribe, while the state hooks do nothing by default.
 */
package us.gallelor.android.ui

import android.os.Bundle

abstract class BasePresenter<V> {

    protected var view: V? = null

    fun takeView(view: V) {
        this.view = view
    }

    fun dropView() {
        view = null
        unsubscribe()
    }

    protected abstract fun unsubscribe()

    open fun onRestoreState(inState: Bundle) {

    }

    open fun onSaveState(outState: Bundle) {

    }
}
