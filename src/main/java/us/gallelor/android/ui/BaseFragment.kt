/*
 * Base for fragments in MainActivity: it borrows the activity's router while attached and
 * registers itself with the activity's decorator for toolbar and fab setup. It also offers helpers
 * that hide the keyboard, read the status bar height and check connectivity. The router is set in
 * onAttach and cleared in onDetach, so it is non-null only between those calls and only under a
 * MainActivity.
 */
package us.gallelor.android.ui

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.View
import android.view.inputmethod.InputMethodManager

import us.gallelor.android.R
import us.gallelor.android.data.entity.Domain
import us.gallelor.android.ui.main_activity.MainActivity
import us.gallelor.android.ui.main_activity.Router

abstract class BaseFragment : Fragment(), BaseView {

    public override var router: Router? = null

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        @Suppress("LocalVariableName")
        var _router: Router? = router

        // Any host other than MainActivity leaves the router as it was.
        when (activity) {
            is MainActivity -> {
                val a: MainActivity = activity as MainActivity
                _router = a.router
            }
        }
        router = _router
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        when (activity) {
            is MainActivity -> {
                val mainActivity = activity as MainActivity
                // Passes this fragment to the decorator; the open getters below throw
                // UnsupportedOperationException unless a subclass overrides the ones the decorator
                // calls.
                mainActivity.decorator.setToolbar(this)
                mainActivity.decorator.setFab(this)
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Drops the reference so the fragment keeps no router after leaving its activity.
        router = null
    }

    override fun hideKb() {
        // This needs an attached fragment, since a null context fails the cast; an absent view
        // passes a null window token.
        val manager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(view?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    open fun hasToolbar(): Boolean = throw UnsupportedOperationException()

    open fun getTitle(): String? = throw UnsupportedOperationException()

    open fun hasFab(): Boolean = throw UnsupportedOperationException()

    open fun getFabIcon(): Int = throw UnsupportedOperationException()

    open fun getNavIcon(): Int = throw UnsupportedOperationException()

    open fun getNavIconTint(): Int = throw UnsupportedOperationException()

    open fun getFabListener(): View.OnClickListener = throw UnsupportedOperationException()

    open fun hasSubtitle(): Boolean = throw UnsupportedOperationException()

    open fun getSubtitle(): String = throw UnsupportedOperationException()

    open fun hasDropDown(): Boolean = throw UnsupportedOperationException()

    open fun hasInfo(): Boolean = throw UnsupportedOperationException()

    open fun getInfo(): Domain? = throw UnsupportedOperationException()

    abstract fun handlesBack(): Boolean

    val statusBarHeight: Int
        get() {
            // getIdentifier returns 0 when the platform has no such dimen, so a non-positive id
            // falls back to the app's own R.dimen.status_bar_height.
            val resourceIdentifier = resources.getIdentifier("status_bar_height", "dimen", "android")
            return resourceIdentifier.let {
                if (it > 0) {
                    resources.getDimensionPixelSize(it)
                } else resources.getDimensionPixelSize(R.dimen.status_bar_height)
            }
        }

    fun noConnectivity(): Boolean {
        val connManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connManager.activeNetworkInfo
        // This is true when there is no active network or the active one is not connected.
        return networkInfo == null || !networkInfo.isConnected
    }
}
