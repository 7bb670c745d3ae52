/*
 * Shows the start screen with three choices: register, authorize, or read without an account. Each
 * choice is handed to the presenter. The fragment builds its own Dagger component on top of the
 * application component to get the presenter. When the boolean argument "free" is true, a back
 * button is shown and the fragment reports that it handles back. The presenter is attached to the
 * view in onStart and detached in onDestroyView.
 */
package us.gallelor.android.ui.start

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import dagger.Provides
import javax.inject.Inject
import us.gallelor.android.R
import us.gallelor.android.core.PerFragment
import us.gallelor.android.ui.BaseFragment

class StartFragment : BaseFragment(), StartMVP.View {

    @Inject
    lateinit var presenter: StartPresenter

    fun inject() {
        // This needs an attached activity whose application is a DirtyApp; otherwise the cast
        // fails.
        DaggerStartFragment_Component.builder()
                .module(Module())
                .component((activity?.application as us.gallelor.android.core.DirtyApp).appComponent)
                .build()
                .inject(this)
    }
    @dagger.Component(dependencies = [us.gallelor.android.core.DirtyApp.Component::class], modules = [Module::class])
    @PerFragment
    interface Component : us.gallelor.android.core.DirtyApp.Component {
        fun inject(fragment: StartFragment)

    }

    @dagger.Module
    class Module {
        @Provides
        @PerFragment
        fun provideStartPresenter(): StartPresenter {
            // A new presenter is created for each component built by inject().
            return StartPresenter()
        }
    }
    override fun hasToolbar(): Boolean {
        return false
    }

    override fun hasFab(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the presenter is set before any later callback
        // uses it.
        inject()
        super.onCreate(savedInstanceState)
        // The fragment instance is kept across configuration changes, so the injected presenter is
        // kept with it.
        retainInstance = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_start, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Button>(R.id.button_show_registration)?.setOnClickListener {
            presenter.showRegistration()
        }
        view.findViewById<Button>(R.id.button_show_authorization)?.setOnClickListener {
            presenter.showAuthorization()
        }
        view.findViewById<Button>(R.id.button_show_no_registration)?.setOnClickListener{
            presenter.openReadOnly()
        }
        // A missing argument or a missing "free" key is treated as false.
        if(arguments?.getBoolean("free") ?: false){
            view.findViewById<ImageButton>(R.id.button_back).visibility = View.VISIBLE
            view.findViewById<ImageButton>(R.id.button_back).setOnClickListener {
                router?.goBack(true)
            }
            (view.findViewById<ImageButton>(R.id.button_back)?.layoutParams as ViewGroup.MarginLayoutParams).topMargin = statusBarHeight
        } else {
            view.findViewById<ImageButton>(R.id.button_back).visibility = View.GONE
        }
    }

    override fun onStart() {
        super.onStart()
        presenter.takeView(this)
    }

    /**
     * Back is handled under the same condition that makes the back button visible.
     */
    override fun handlesBack() = arguments?.getBoolean("free") ?: false

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.dropView()
    }
}
