/*
 * Sign-in fragment with three routes: username and password, a Facebook login, and the getVkToken
 * and oAuthAuthorize interactors. One presenter handles all three, and a per-fragment Dagger
 * component builds it on top of the app component. The binding holds the model, presenter and
 * router. The presenter attaches in onStart, detaches in onDestroyView, and drives the callbacks
 * below to show progress, errors and locked input, and on success the host's main screen. Inline
 * errors share one text view, network failures use a snackbar, and hideError clears both.
 */
package us.gallelor.android.ui.authorization

import android.content.Intent
import android.os.Bundle
import android.support.design.widget.Snackbar
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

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
import us.gallelor.android.data.entity.AuthorizationCredentials
import us.gallelor.android.data.entity.OAuthCredentials
import us.gallelor.android.data.repository.Repository
import us.gallelor.android.databinding.FragmentAuthorizationBinding
import us.gallelor.android.domain.interactors.Authorize
import us.gallelor.android.domain.interactors.GetVk
import us.gallelor.android.domain.interactors.Interactor
import us.gallelor.android.domain.interactors.OAuthorize
import us.gallelor.android.ui.BaseFragment

class AuthorizationFragment : BaseFragment(), AuthorizationMVP.View {

    @Inject
    lateinit var presenter: AuthorizationPresenter

    private lateinit var binding: FragmentAuthorizationBinding

    private val model = Model()

    /**
     * One manager per fragment instance: the Facebook button registers the presenter on it, and
     * onActivityResult feeds it.
     */
    private val callbackManager = CallbackManager.Factory.create()

    private var snackbar: Snackbar? = null

    /**
     * Implemented by the host activity, which shows the main screen once the user is signed in.
     */
    interface Callbacks {
        fun showUi()
    }

    /**
     * The fragment must already be attached, because the application is reached through activity;
     * this must run before presenter is read.
     */
    fun inject() {
        DaggerAuthorizationFragment_Component.builder()
                .module(Module())
                .component((activity?.application as DirtyApp).appComponent)
                .build()
                .inject(this)
    }

    @dagger.Component(dependencies = [DirtyApp.Component::class], modules = [Module::class])
    @PerFragment
    interface Component : DirtyApp.Component {
        fun inject(fragment: AuthorizationFragment)
    }

    @dagger.Module
    class Module {
        @Provides
        @PerFragment
        fun provideAuthorize(threadWorker: Executor, uiThread: Scheduler, repository: Repository): Interactor<AuthorizationCredentials, Boolean>
                = Authorize(threadWorker, uiThread, repository)

        @Provides
        @PerFragment
        fun provideVkCredentials(threadWorker: Executor, uiThread: Scheduler, repository: Repository, paperwork: Paperwork): Interactor<Fragment, Response<Fragment, OAuth2AccessToken>>
                = GetVk(threadWorker, uiThread, repository, paperwork)

        @Provides
        @PerFragment
        fun provideOAuthAuthorize(threadWorker: Executor, uiThread: Scheduler, repository: Repository): Interactor<OAuthCredentials, Boolean>
                = OAuthorize(threadWorker, uiThread, repository)

        /**
         * All three interactors share the per-fragment scope, so the presenter receives the same
         * instances the three providers above created for this component.
         */
        @Provides
        @PerFragment
        fun provideStartPresenter(authorize: Interactor<AuthorizationCredentials, Boolean>,
                                  getVkToken: Interactor<Fragment, Response<Fragment, OAuth2AccessToken>>,
                                  oAuthAuthorize: Interactor<OAuthCredentials, Boolean>): AuthorizationPresenter
                = AuthorizationPresenter(authorize, getVkToken, oAuthAuthorize)
    }

    override fun hasToolbar(): Boolean = false

    override fun hasFab(): Boolean = false

    /**
     * Back returns to the screen that opened this one.
     */
    override fun handlesBack(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injected before super.onCreate, so presenter exists by the time onCreateView binds it.
        inject()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentAuthorizationBinding.inflate(inflater, container, false)
        binding.model = model
        binding.presenter = presenter
        binding.router = router
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The Facebook SDK answers through onActivityResult; its callback is the presenter.
        binding.buttonFb.setOnClickListener {
            hideError()
            // The presenter is registered again on every click, just before the login starts, on
            // this fragment's own callbackManager.
            LoginManager.getInstance().registerCallback(callbackManager, presenter)
            // Only the public_profile and email read permissions are requested, and the fragment,
            // not its activity, starts the login.
            LoginManager.getInstance().logInWithReadPermissions(this, listOf("public_profile", "email"))
        }
    }

    override fun onStart() {
        super.onStart()
        // Attached on every start, but detached only in onDestroyView.
        presenter.takeView(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.dropView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // After super, every result, whatever its request code, is offered to callbackManager.
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    override fun showProgress() {
        binding.pb.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        binding.pb.visibility = View.GONE
    }

    override fun showNameError() {
        showError(R.string.error_authorization_name)
    }

    override fun showPasswordError() {
        showError(R.string.error_authorization_password)
    }

    override fun showAuthorizationError() {
        showError(R.string.error_authorization)
    }

    /**
     * Nothing is shown while detached; the snackbar is kept so that hideError can dismiss it.
     */
    override fun showNetworkError() {
        context?.let {
            snackbar = Snackbar.make(binding.root, it.getString(R.string.network_error_snack), Snackbar.LENGTH_LONG)
            snackbar?.setActionTextColor(ContextCompat.getColor(it, R.color.colorAccent))
            snackbar?.show()
        }
    }

    /**
     * If the fragment is detached, or the host activity does not implement Callbacks, the call
     * does nothing.
     */
    override fun showUi() {
        (activity as? Callbacks)?.showUi()
    }

    /**
     * Only the inline error and the snackbar are cleared, since this screen sets no field errors.
     */
    override fun hideError() {
        binding.error.visibility = View.GONE
        snackbar?.dismiss()
    }

    override fun lockInput() {
        setInputEnabled(false)
    }

    override fun unlockInput() {
        setInputEnabled(true)
    }

    /**
     * Taken from the model the binding holds, not from the text field itself.
     */
    override fun getUsername(): String? = model.username

    /**
     * The three message-based errors share one text view, so a new error replaces the previous
     * one.
     */
    private fun showError(message: Int) {
        binding.error.setText(message)
        binding.error.visibility = View.VISIBLE
    }

    /**
     * Both fields and all four buttons switch together, so no route can be used while input is
     * locked.
     */
    private fun setInputEnabled(enabled: Boolean) {
        binding.etUsername.isEnabled = enabled
        binding.etPassword.isEnabled = enabled
        binding.buttonYarr.isEnabled = enabled
        binding.buttonVk.isEnabled = enabled
        binding.buttonFb.isEnabled = enabled
        binding.buttonAmnezia.isEnabled = enabled
    }
}
