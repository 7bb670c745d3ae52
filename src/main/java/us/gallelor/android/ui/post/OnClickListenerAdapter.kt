/*
 * Forwards every click to the wrapped function, passing the clicked view unchanged.
 */
package us.gallelor.android.ui.post

import android.view.View

/**
 * Lets a plain (View) -> Unit function, such as the sorting click listener, stand as a view click
 * listener.
 */
class OnClickListenerAdapter(private val action: (View) -> Unit) : View.OnClickListener {

    override fun onClick(view: View) {
        action(view)
    }
}
