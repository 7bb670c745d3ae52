/*
 * Hosts the Amnezia form. A per-fragment Dagger component, built on the app component, supplies
 * the presenter and its Amnezia interactor, and the binding receives the model, presenter and
 * router. The presenter attaches in onStart, detaches in onDestroyView, and calls back into the
 * view methods below. Errors go to the e-mail or username field, to a general text, or to a
 * snackbar for network failures.
 */
package us.gallelor.android.ui.amnezia

import android.os.Bundle
import android.support.design.widget.Snackbar
import android.support.v4.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import dagger.Provides

import java.util.concurrent.Executor

import javax.inject.Inject

import rx.Scheduler

import us.gallelor.android.R
import us.gallelor.android.core.DirtyApp
import us.gallelor.android.core.PerFragment
import us.gallelor.android.data.entity.AmneziaCredentials
import us.gallelor.android.data.repository.Repository
import us.gallelor.android.databinding.FragmentAmneziaBinding
import us.gallelor.android.domain.interactors.Amnezia
import us.gallelor.android.domain.interactors.Interactor
import us.gallelor.android.ui.BaseFragment
import us.gallelor.android.ui.registration.EmailValidator

class AmneziaFragment : BaseFragment(), AmneziaMVP.View {

    @Inject
    lateinit var presenter: AmneziaPresenter

    private lateinit var binding: FragmentAmneziaBinding

    private val model = Model()

    private var snackbar: Snackbar? = null

    /**
     * The fragment must already be attached, because the application is reached through activity
     * and cast to DirtyApp; this must run before presenter is read.
     */
    fun inject() {
        DaggerAmneziaFragment_Component.builder()
                .module(Module())
                .component((activity?.application as DirtyApp).appComponent)
                .build()
                .inject(this)
    }

    @dagger.Component(dependencies = [DirtyApp.Component::class], modules = [Module::class])
    @PerFragment
    interface Component : DirtyApp.Component {
        fun inject(fragment: AmneziaFragment)
    }

    @dagger.Module
    class Module {
        /**
         * Per-fragment scope: within one component, the interactor and the presenter are each made
         * once, and every inject() call builds a new component.
         */
        @Provides
        @PerFragment
        fun provideAmnezia(threadWorker: Executor, uiThread: Scheduler, repository: Repository): Interactor<AmneziaCredentials, Boolean>
                = Amnezia(threadWorker, uiThread, repository)

        @Provides
        @PerFragment
        fun provideAmneziaPresenter(amnezia: Interactor<AmneziaCredentials, Boolean>): AmneziaPresenter
                = AmneziaPresenter(amnezia)
    }

    override fun hasToolbar(): Boolean = false

    override fun hasFab(): Boolean = false

    override fun handlesBack(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, so presenter is set by the time onCreateView
        // binds it.
        inject()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // model and presenter outlive the view, so each newly inflated binding gets the same
        // instances.
        binding = FragmentAmneziaBinding.inflate(inflater, container, false)
        binding.model = model
        binding.presenter = presenter
        binding.router = router
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The view is attached on every start but detached only when the view is destroyed.
        presenter.takeView(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.dropView()
    }

    override fun showProgress() {
        binding.pb.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        binding.pb.visibility = View.GONE
    }

    override fun showError() {
        // When showEmailError sets the field error, the general error text stays hidden.
        if (!showEmailError()) {
            binding.error.setText(R.string.error_amnezia)
            binding.error.visibility = View.VISIBLE
        }
    }

    override fun hideError() {
        binding.error.visibility = View.GONE
        binding.textInputEmail.error = null
        binding.textInputUsername.error = null
        // Also clears both field errors and dismisses any network snackbar, so one call resets
        // every error state this screen shows.
        snackbar?.dismiss()
    }

    override fun showNetworkError() {
        // With no context nothing is shown, and snackbar keeps its previous value.
        context?.let {
            snackbar = Snackbar.make(binding.root, it.getString(R.string.network_error_snack), Snackbar.LENGTH_LONG)
            snackbar?.setActionTextColor(ContextCompat.getColor(it, R.color.colorAccent))
            snackbar?.show()
        }
    }

    /**
     * As in showError, an invalid typed e-mail is reported instead of the username error.
     */
    override fun showInvalidUserError(message: String) {
        if (!showEmailError()) {
            binding.textInputUsername.error = getString(R.string.error_amnezia_user)
        }
    }

    /**
     * A typed e-mail that is not an address is what a refused request is put down to first.
     */
    private fun showEmailError(): Boolean {
        // An empty or null e-mail, or one the validator accepts, returns false so the caller shows
        // its own error; an e-mail the validator rejects sets the field error and returns true.
        val email = model.getEmail()
        if (email.isNullOrEmpty() || EmailValidator().isVaild(email)) return false
        binding.textInputEmail.error = getString(R.string.error_amnezia_email)
        return true
    }

    override fun lockInput() {
        setInputEnabled(false)
    }

    override fun unlockInput() {
        setInputEnabled(true)
    }

    /**
     * Both text fields and buttonYarr switch together; progress is shown separately.
     */
    private fun setInputEnabled(enabled: Boolean) {
        binding.etUsername.isEnabled = enabled
        binding.etEmail.isEnabled = enabled
        binding.buttonYarr.isEnabled = enabled
    }
}
