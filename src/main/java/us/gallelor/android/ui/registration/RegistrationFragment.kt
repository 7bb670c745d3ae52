/*
 * Shows the registration form and connects it to RegistrationPresenter. onCreate builds a
 * fragment-scoped Dagger component from the application's component and injects the presenter.
 * onCreateView binds the model, presenter, router and an EmailValidator into the layout. The
 * presenter holds the fragment as its view from onStart to onDestroyView and drives the screen
 * through the view methods here: input locking, progress, errors and the signed-in user. Facebook
 * sign-in starts from its button, and the result returns through onActivityResult to the callback
 * manager and on to the presenter.
 */
package us.gallelor.android.ui.registration

import android.content.Intent
import android.databinding.BindingAdapter
import android.os.Bundle
import android.support.design.widget.Snackbar
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.facebook.CallbackManager
import com.facebook.login.LoginManager
import com.github.scribejava.core.model.OAuth2AccessToken

import dagger.Provides

import hu.supercluster.paperwork.Paperwork

import java.util.concurrent.Executor

import javax.inject.Inject

import org.sellevia.rx_social_connect.Response

import rx.Scheduler

import us.gallelor.android.R
import us.gallelor.android.core.DirtyApp
import us.gallelor.android.core.PerFragment
import us.gallelor.android.data.entity.OAuthCredentials
import us.gallelor.android.data.entity.Registration
import us.gallelor.android.data.entity.User
import us.gallelor.android.data.repository.Repository
import us.gallelor.android.databinding.FragmentRegistrationBinding
import us.gallelor.android.domain.interactors.CheckSubscriptionsCount
import us.gallelor.android.domain.interactors.GetVk
import us.gallelor.android.domain.interactors.Interactor
import us.gallelor.android.domain.interactors.OAuthRegister
import us.gallelor.android.domain.interactors.Register
import us.gallelor.android.ui.BaseFragment
import us.gallelor.android.ui.main_activity.MainActivityMVP

class RegistrationFragment : BaseFragment(), RegistrationMVP.View {

    /**
     * Set by inject() in onCreate; reading it earlier throws, since it is lateinit.
     */
    @Inject
    lateinit var presenter: RegistrationPresenter

    /**
     * Replaced on each onCreateView; the view methods below read it, so they work only while a
     * view exists.
     */
    private lateinit var binding: FragmentRegistrationBinding

    /**
     * Kept in the fragment rather than the binding, so form state outlives a view recreated
     * through onCreateView.
     */
    private val model = Model()

    /**
     * One manager for the fragment's whole life; onActivityResult feeds it the Facebook result.
     */
    private val callbackManager = CallbackManager.Factory.create()

    /**
     * Kept so hideError can dismiss the last snackbar; null until the first network error.
     */
    private var snackbar: Snackbar? = null

    fun inject() {
        DaggerRegistrationFragment_Component.builder()
                .module(Module())
                .component((activity?.application as DirtyApp).appComponent)
                .build()
                .inject(this)
    }

    @dagger.Component(dependencies = [DirtyApp.Component::class], modules = [Module::class])
    @PerFragment
    interface Component : DirtyApp.Component {
        fun inject(fragment: RegistrationFragment)
    }

    @dagger.Module
    class Module {
        /**
         * Every interactor here is built from the same parent executor, ui scheduler and
         * repository.
         */
        @Provides
        @PerFragment
        fun provideRegister(threadWorker: Executor, uiThread: Scheduler, repository: Repository): Interactor<Registration, Boolean>
                = Register(threadWorker, uiThread, repository)

        /**
         * The VK interactor also takes Paperwork from the parent component.
         */
        @Provides
        @PerFragment
        fun provideVkService(threadWorker: Executor, uiThread: Scheduler, repository: Repository, paperwork: Paperwork): Interactor<Fragment, Response<Fragment, OAuth2AccessToken>>
                = GetVk(threadWorker, uiThread, repository, paperwork)

        @Provides
        @PerFragment
        fun provideOAuthRegister(threadWorker: Executor, uiThread: Scheduler, repository: Repository): Interactor<OAuthCredentials, Boolean>
                = OAuthRegister(threadWorker, uiThread, repository)

        @Provides
        @PerFragment
        fun provideRegCount(threadWorker: Executor, uiThread: Scheduler, repository: Repository): Interactor<Void, Pair<Int, User>>
                = CheckSubscriptionsCount(threadWorker, uiThread, repository)

        /**
         * Dagger matches each argument by its full type, and the four interactor types differ, so
         * each reaches its own parameter.
         */
        @Provides
        @PerFragment
        fun provideRegistrationPresenter(register: Interactor<Registration, Boolean>,
                                         vkService: Interactor<Fragment, Response<Fragment, OAuth2AccessToken>>,
                                         oAuthRegister: Interactor<OAuthCredentials, Boolean>,
                                         count: Interactor<Void, Pair<Int, User>>): RegistrationPresenter
                = RegistrationPresenter(register, vkService, oAuthRegister, count)
    }

    /**
     * Adapters the authorization and registration layouts call.
     */
    object Binding {
        /**
         * Moves the logo up once the form has content, so the buttons below it fit.
         */
        @BindingAdapter("margin")
        @JvmStatic
        fun setMargin(view: ImageView, margin: Float) {
            // The cast needs the parent layout to supply MarginLayoutParams, else it throws
            // ClassCastException; toInt() cuts toward zero, so 24.9 becomes 24.
            val params = view.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = margin.toInt()
            // Setting layoutParams back makes the view request a new layout, so the changed margin
            // takes effect.
            view.layoutParams = params
        }
    }

    override fun hasToolbar(): Boolean = false

    override fun hasFab(): Boolean = false

    override fun handlesBack(): Boolean = true

    /**
     * Injection comes before super.onCreate, so the presenter is set for every later step,
     * including onCreateView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        inject()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = FragmentRegistrationBinding.inflate(inflater, container, false)
        binding.model = model
        binding.presenter = presenter
        binding.router = router
        binding.validator = EmailValidator()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.checkboxMale.setOnClickListener { model.setMale() }
        binding.checkboxFemale.setOnClickListener { model.setFemale() }
        // The Facebook SDK answers through onActivityResult; its callback is the presenter.
        binding.buttonFb.setOnClickListener {
            // A previous error is cleared before a new attempt.
            hideError()
            LoginManager.getInstance().registerCallback(callbackManager, presenter)
            // The login is started from this fragment, so its result comes back to this fragment's
            // onActivityResult.
            LoginManager.getInstance().logInWithReadPermissions(this, listOf("public_profile", "email"))
        }
    }

    override fun onStart() {
        super.onStart()
        // The presenter holds this view from here until onDestroyView calls dropView.
        presenter.takeView(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.dropView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Without this forwarding the Facebook result never reaches the callback manager, and so
        // never the presenter.
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    override fun lockInput() {
        // Locking covers the username field, both social buttons and both checkboxes.
        setInputEnabled(false)
    }

    override fun unlockInput() {
        setInputEnabled(true)
    }

    override fun showProgress() {
        binding.pb.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        binding.pb.visibility = View.GONE
    }

    override fun showNetworkError() {
        // Skipped when the fragment has no context, such as after detaching.
        context?.let {
            snackbar = Snackbar.make(binding.root, it.getString(R.string.network_error_snack), Snackbar.LENGTH_LONG)
            snackbar?.setActionTextColor(ContextCompat.getColor(it, R.color.colorAccent))
            snackbar?.show()
        }
    }

    override fun hideError() {
        binding.error.visibility = View.GONE
        // Also dismisses the snackbar, so both the inline error and the network message go away.
        snackbar?.dismiss()
    }

    override fun showCredentialsError(errorMessage: String?) {
        // A null message falls back to the generic credentials string.
        showError(errorMessage ?: getString(R.string.error_credentials))
    }

    override fun showRegistrationError(errorMessage: String?) {
        // The same fallback, with the registration string.
        showError(errorMessage ?: getString(R.string.error_registration))
    }

    /**
     * The new user goes to the drawer header of the host screen.
     */
    override fun setUser(user: User?) {
        (activity as? MainActivityMVP.View)?.setUser(user)
    }

    /**
     * The presenter reads the username that the form has bound into the model.
     */
    override fun getUsername(): String? = model.username

    private fun showError(message: String) {
        binding.error.text = message
        binding.error.visibility = View.VISIBLE
    }

    private fun setInputEnabled(enabled: Boolean) {
        binding.etUsername.isEnabled = enabled
        binding.buttonVk.isEnabled = enabled
        binding.buttonFb.isEnabled = enabled
        binding.checkboxMale.isEnabled = enabled
        binding.checkboxFemale.isEnabled = enabled
    }
}
