/*
 * Shows four switches for notification settings and saves them whenever one is toggled. Each time
 * the fragment starts, it attaches itself to an injected presenter and asks it to load. The
 * presenter then calls back into showLoading, hideLoading, showError, hideError and showSettings.
 * The presenter comes from a per-fragment Dagger component built on the application's component
 * before super.onCreate. The switch listener is attached only from showSettings, so toggles reach
 * the presenter only after settings have first been shown.
 */
package us.gallelor.android.ui.notifications.settings

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Switch
import android.widget.TextView

import dagger.Provides

import java.util.concurrent.Executor

import javax.inject.Inject

import rx.Scheduler

import us.gallelor.android.R
import us.gallelor.android.core.DirtyApp
import us.gallelor.android.core.PerFragment
import us.gallelor.android.data.entity.NotificationSettings
import us.gallelor.android.data.repository.Repository
import us.gallelor.android.domain.interactors.ChangeSettings
import us.gallelor.android.domain.interactors.GetSettings
import us.gallelor.android.domain.interactors.Interactor
import us.gallelor.android.ui.BaseFragment

class NotificationsSettingsFragment : BaseFragment(), NotificationsSettingsMVP.View {
    override fun getNavIcon(): Int = R.drawable.ic_action_navigation_arrow_back

    override fun handlesBack(): Boolean = true
    override fun hasToolbar(): Boolean = true
    override fun getNavIconTint(): Int = Color.parseColor("#ffffff")
    override fun hasDropDown(): Boolean = false
    override fun hasSubtitle(): Boolean = false
    /**
     * Null while the fragment has no context.
     */
    override fun getTitle(): String? = context?.resources?.getString(R.string.title_fragment_settings)
    override fun hasFab(): Boolean = false
    override fun hasInfo(): Boolean = false

    @Inject
    lateinit var presenter: NotificationsSettingsPresenter

    /**
     * Reads all four switches, not just the one toggled, so every save sends a complete
     * NotificationSettings. view!! limits this to while the fragment's view exists.
     */
    private val switchListener = object : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
            val subs: Boolean = view!!.findViewById<Switch>(R.id.switch_subs).isChecked
            val comments: Boolean = view!!.findViewById<Switch>(R.id.switch_comments).isChecked
            val mentions: Boolean = view!!.findViewById<Switch>(R.id.switch_mentions).isChecked
            val system: Boolean = view!!.findViewById<Switch>(R.id.switch_system).isChecked
            val settings = NotificationSettings(subs, comments, mentions, system)
            presenter.saveSettings(settings)
        }
    }

    /**
     * Requires the fragment to be attached to an activity whose application is DirtyApp. Building
     * the component fills the presenter field through inject.
     */
    fun inject() {
        val appComponent = (activity?.application as DirtyApp).appComponent

        DaggerNotificationsSettingsFragment_Component.builder()
                .module(Module())
                .component(appComponent)
                .build()
                .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        inject()

        super.onCreate(savedInstanceState)

        // The fragment instance, and with it the injected presenter, is kept across configuration
        // changes, so onCreate and inject run once per instance.
        retainInstance = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_notif_settings, container, false)
    }

    override fun onStart() {
        super.onStart()

        // The view is taken before loading so the load's callbacks have a view to reach. It is
        // dropped again in onDestroyView.
        presenter.takeView(this)

        presenter.loadSettings()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        presenter.dropView()
    }

    override fun showLoading() {
        val progressBar: ProgressBar = view!!.findViewById(R.id.progress)
        progressBar.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        view!!.findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
    }

    /**
     * The content layout and the error text swap visibility, so only one of them shows at a time.
     * hideError reverses it.
     */
    override fun showError() {
        view!!.findViewById<LinearLayout>(R.id.content).visibility = View.GONE
        val tv = view!!.findViewById<TextView>(R.id.error)
        tv.visibility = View.VISIBLE
    }

    override fun hideError() {
        view!!.findViewById<LinearLayout>(R.id.content).visibility = View.VISIBLE
        view!!.findViewById<TextView>(R.id.error).visibility = View.GONE
    }

    override fun showSettings(settings: NotificationSettings) {
        val subs: Switch = view!!.findViewById(R.id.switch_subs)
        subs.isChecked = settings.suscriptions
        val comments: Switch = view!!.findViewById(R.id.switch_comments)
        comments.isChecked = settings.comments
        val mentions: Switch = view!!.findViewById(R.id.switch_mentions)
        mentions.isChecked = settings.mentions
        val system: Switch = view!!.findViewById(R.id.switch_system)
        system.isChecked = settings.system

        // Setting the checks before attaching the listener keeps the first filling of loaded
        // values from triggering a save. On later calls the listener is already attached, and a
        // switch fires it only if its checked state actually changes.
        view!!.findViewById<Switch>(R.id.switch_subs)
                .setOnCheckedChangeListener(switchListener)
        view!!.findViewById<Switch>(R.id.switch_comments)
                .setOnCheckedChangeListener(switchListener)
        view!!.findViewById<Switch>(R.id.switch_mentions)
                .setOnCheckedChangeListener(switchListener)
        view!!.findViewById<Switch>(R.id.switch_system)
                .setOnCheckedChangeListener(switchListener)
    }

    /**
     * Provides the presenter and both interactors in the fragment scope. The executor, scheduler
     * and repository they need come from DirtyApp.Component.
     */
    @dagger.Module
    class Module {
        @Provides
        @PerFragment
        fun provideNotifSettingsPresenter(
                getSettings: Interactor<Void, NotificationSettings>,
                changeSettings: Interactor<NotificationSettings, NotificationSettings>
        ): NotificationsSettingsPresenter {
            return NotificationsSettingsPresenter(getSettings, changeSettings)
        }

        @Provides
        @PerFragment
        fun provideGetSettings(
                threadWorker: Executor,
                uiThread: Scheduler,
                repository: Repository
        ): Interactor<Void, NotificationSettings> {
            return GetSettings(threadWorker, uiThread, repository)
        }

        @Provides
        @PerFragment
        fun provideChangeSettings(
                threadWorker: Executor,
                uiThread: Scheduler,
                repository: Repository
        ): Interactor<NotificationSettings, NotificationSettings> {
            return ChangeSettings(threadWorker, uiThread, repository)
        }
    }

    @dagger.Component(
            modules = [(Module::class)],
            dependencies = [(DirtyApp.Component::class)]
    )
    /**
     * Takes its dependencies from DirtyApp.Component and also extends it. inject fills the
     * fragment's presenter, and presenter() returns the same scoped instance.
     */
    @PerFragment
    interface Component : DirtyApp.Component {
        fun inject(fragment: NotificationsSettingsFragment)
        fun presenter(): NotificationsSettingsPresenter
    }
}
