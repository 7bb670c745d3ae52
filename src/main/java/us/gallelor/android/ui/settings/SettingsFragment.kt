/*
 * Settings screen for an MVP pair. It builds its own Dagger component on top of the app component
 * to get a SettingsPresenter, which is wired with a subscribed-domains interactor and four
 * RxSharedPreferences entries. It attaches itself to the presenter in onStart and detaches in
 * onDestroyView. Switches and buttons forward user actions to the presenter, and the presenter
 * pushes stored values back through the View setters. Choosing a default feed goes through
 * DefaultPickerFragment: this fragment passes it the cached domain list and current default, then
 * hands the returned choice to the presenter.
 */
package us.gallelor.android.ui.settings

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.app.AlertDialog
import android.support.v7.widget.SwitchCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.ImageButton

import com.f2prateek.rx.preferences.Preference
import com.f2prateek.rx.preferences.RxSharedPreferences
import com.jakewharton.processphoenix.ProcessPhoenix

import dagger.Provides

import java.util.concurrent.Executor

import javax.inject.Inject
import javax.inject.Named

import rx.Scheduler

import us.gallelor.android.R
import us.gallelor.android.core.DEFAULT_FEED
import us.gallelor.android.core.DirtyApp
import us.gallelor.android.core.PerFragment
import us.gallelor.android.data.entity.Domain
import us.gallelor.android.data.repository.Repository
import us.gallelor.android.domain.interactors.GetSubscribedDomains
import us.gallelor.android.domain.interactors.Interactor
import us.gallelor.android.ui.BaseFragment
import us.gallelor.android.ui.main_activity.MainActivity

class SettingsFragment : BaseFragment(), SettingsMVP.View {
    @Inject
    lateinit var presenter: SettingsPresenter

    /**
     * Request code that links the picker's result to this fragment; onActivityResult ignores any
     * other code.
     */
    val REQUEST_DEFAULT = 33
    /**
     * Tag under which the picker is added to the activity's fragment manager.
     */
    val DIALOG = "dialog tag"

    /**
     * Refilled on every setDomains call and passed as-is to the picker's arguments.
     */
    private val domains: ArrayList<String> = arrayListOf()

    /**
     * Current default feed name. setDomains sets it, and a picker result overwrites it. It is sent
     * to the picker as EXTRA_DEFAULT; when it is null the picker shows only the base dialog.
     */
    private var default: String? = null

    override fun hasFab(): Boolean = false

    /**
     * Any call throws; hasFab returns false, so this screen offers no fab listener.
     */
    override fun getFabListener(): View.OnClickListener = throw UnsupportedOperationException()

    override fun getNavIcon(): Int {
        return R.drawable.ic_action_navigation_menu
    }

    override fun getNavIconTint(): Int {
        // White tint for the menu navigation icon.
        return Color.parseColor("#ffffff")
    }

    override fun hasInfo(): Boolean = false

    override fun getTitle(): String? {
        // Null while the fragment has no context.
        return context?.resources?.getString(R.string.title_fragment_settings)
    }

    override fun hasSubtitle(): Boolean {
        return false
    }

    override fun hasDropDown(): Boolean {
        return false
    }

    override fun handlesBack(): Boolean = false

    override fun hasToolbar(): Boolean = true

    /**
     * Builds a fragment-scoped component that depends on the application's component, then fills
     * the presenter field. The presenter and its preferences are therefore created once per
     * component.
     */
    fun inject() {
        val app = activity?.application as DirtyApp
        DaggerSettingsFragment_Component.builder()
                .module(Module())
                .component(app.appComponent)
                .build()
                .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the presenter is set before any later lifecycle
        // callback uses it.
        inject()
        super.onCreate(savedInstanceState)
        // Retained across configuration changes: the presenter, domains and default survive while
        // only the view is rebuilt, and onCreate (and so inject) runs once per instance.
        retainInstance = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_settings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each switch forwards its new state to the presenter. Setting isChecked from setNsfw,
        // setGif or setNightMode also fires these listeners whenever the value changes.
        getView()?.findViewById<SwitchCompat>(R.id.switch_nsfw)?.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(button: CompoundButton?, checked: Boolean) {
                presenter.changeNswfPreference(checked)
            }
        })
        getView()?.findViewById<SwitchCompat>(R.id.switch_gif)?.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(button: CompoundButton?, checked: Boolean) {
                presenter.changeGifPreference(checked)
            }
        })

        // Opens the default-feed picker with the domains and default cached by setDomains.
        getView()?.findViewById<Button>(R.id.button_default)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                showDefaultDialog()
            }
        })

        getView()?.findViewById<Button>(R.id.button_rate)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                presenter.rateApp()
            }
        })

        getView()?.findViewById<Button>(R.id.button_report_error)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                presenter.reportError()
            }
        })

        getView()?.findViewById<ImageButton>(R.id.button_fb)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                presenter.subscribeFb()
            }
        })

        getView()?.findViewById<ImageButton>(R.id.button_vk)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                presenter.subscribeVk()
            }
        })

        getView()?.findViewById<ImageButton>(R.id.button_twi)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                presenter.subscribeTwi()
            }
        })

        getView()?.findViewById<ImageButton>(R.id.button_inst)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                presenter.subscribeInsta()
            }
        })

        getView()?.findViewById<SwitchCompat>(R.id.switch_night)?.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(button: CompoundButton?, checked: Boolean) {
                presenter.changeNightModePreference(checked)
            }
        })
        // Runs after the listeners are attached; it only adds the arrow drawable to the default
        // button.
        setIcons()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled results return before the request code is checked.
        if (resultCode != Activity.RESULT_OK) return
        if (requestCode == REQUEST_DEFAULT) {
            // A result without the extra sets default to null and skips the presenter call.
            default = data?.getStringExtra(DefaultPickerFragment.EXTRA_NEW_DEFAULT)
            default?.let { default ->
                presenter.changeDefaultPreference(default)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The view is attached before the fetch, so the result can reach setDomains.
        presenter.takeView(this)
        // Called on every start; each result replaces the domain list in setDomains.
        presenter.getSubscribedDomains()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Paired with takeView in onStart. The presenter is kept with the retained fragment, so it
        // outlives each view.
        presenter.dropView()
    }

    override fun setDomains(domains: List<String>, default: String?) {
        // An empty list or a missing default makes the button unclickable, although the lines
        // below still show it.
        if (domains.isEmpty() || default == null) {
            getView()?.findViewById<Button>(R.id.button_default)?.setClickable(false)
        }
        // Clears before adding, so repeated fetches on each onStart replace the entries instead of
        // piling them up.
        this.domains.clear()
        this.domains.addAll(domains)
        // Shows the button again in case hideDefault had set it GONE.
        getView()?.findViewById<Button>(R.id.button_default)?.visibility = View.VISIBLE
        this.default = default
    }

    override fun hideDefault() {
        getView()?.findViewById<Button>(R.id.button_default)?.visibility = View.GONE
    }

    fun showDefaultDialog() {
        // Null when the fragment is not attached to an activity.
        val manager = activity?.supportFragmentManager
        val dialog = DefaultPickerFragment()
        val args = Bundle()
        // Stored with putSerializable; the picker reads it with getString, which returns the value
        // because a String is stored.
        args.putSerializable(DefaultPickerFragment.EXTRA_DEFAULT, default)
        args.putStringArrayList(DefaultPickerFragment.DOMAINS, domains)
        dialog.arguments = args
        // Targets this fragment with REQUEST_DEFAULT, so the picker's sendResult calls this
        // fragment's onActivityResult directly.
        dialog.setTargetFragment(this, REQUEST_DEFAULT)
        dialog.show(manager, DIALOG)
    }

    /**
     * A null value leaves the switch as it is; a non-null value fires the switch listener if it
     * changes the state.
     */
    override fun setGif(checked: Boolean?) {
        checked?.let {
            getView()?.findViewById<SwitchCompat>(R.id.switch_gif)?.isChecked = it
        }
    }

    override fun setNsfw(checked: Boolean?) {
        checked?.let {
            getView()?.findViewById<SwitchCompat>(R.id.switch_nsfw)?.isChecked = it
        }
    }

    override fun setNightMode(checked: Boolean?) {
        checked?.let {
            getView()?.findViewById<SwitchCompat>(R.id.switch_night)?.isChecked = it
        }
    }

    /**
     * Only the OK button acts. It kills the process through ProcessPhoenix and starts a fresh one
     * at MainActivity.
     */
    override fun showRestartMessage() {
        context?.let { cxt ->
            AlertDialog.Builder(cxt)
                    .setTitle(R.string.night_mode_restart_toast)
                    .setPositiveButton(android.R.string.ok, object : DialogInterface.OnClickListener {
                        override fun onClick(dialog: DialogInterface?, which: Int) {
                            val main = Intent(context, MainActivity::class.java)
                            ProcessPhoenix.triggerRebirth(context, main)
                            dialog?.dismiss()
                        }

                    })
                    .show()
        }
    }

    /**
     * Scoped per fragment. Everything Module takes but does not provide (Executor, Scheduler,
     * Repository, RxSharedPreferences and the Domain adapter) must be exposed by
     * DirtyApp.Component.
     */
    @PerFragment
    @dagger.Component(modules = arrayOf(Module::class), dependencies = arrayOf(DirtyApp.Component::class))
    interface Component : DirtyApp.Component {
        fun inject(fragment: SettingsFragment)
    }

    @dagger.Module
    class Module {

        /**
         * Hands the interactor and the four preferences to the presenter; the three Boolean
         * preferences are told apart only by their Named qualifiers.
         */
        @Provides
        @PerFragment
        fun provideSettingsPresenter(getSubscibedDomains : Interactor<Void, List<Domain>>,
                                     @Named("nsfw") nsfwPreference : Preference<Boolean>,
                                     @Named("gif") gifPreference : Preference<Boolean>,
                                     defaultFeedPreference : Preference<Domain>,
                                     @Named("night") nightPreference : Preference<Boolean>) : SettingsPresenter =
                SettingsPresenter(getSubscibedDomains, nsfwPreference, gifPreference,
                        defaultFeedPreference, nightPreference)

        /**
         * Runs the domain fetch on the executor and delivers results on the UI scheduler.
         */
        @Provides
        @PerFragment
        fun provideGetSubscribedDomains(threadWorker : Executor,
                                        uiThread : Scheduler,
                                        repository : Repository) : Interactor<Void, List<Domain>> =
                GetSubscribedDomains(threadScheduler = threadWorker,
                    uiScheduler = uiThread,
                    repo = repository)

        /**
         * Each Boolean preference reads false until something is stored under its key.
         */
        @Provides
        @Named("nsfw")
        @PerFragment
        fun provideNsfwPreference(rxSharedPreferences: RxSharedPreferences): Preference<Boolean> =
                rxSharedPreferences.getBoolean("nsfw", false)

        @Provides
        @Named("gif")
        @PerFragment
        fun provideGifPreference(rxSharedPreferences: RxSharedPreferences): Preference<Boolean> =
                rxSharedPreferences.getBoolean("gif auto play", false)

        @Provides
        @Named("night")
        @PerFragment
        fun provideNightPreference(rxSharedPreferences: RxSharedPreferences): Preference<Boolean> =
                rxSharedPreferences.getBoolean("night", false)

        /**
         * The default feed is stored as an object under "default feed" through the Domain adapter.
         * DEFAULT_FEED is returned while nothing is stored.
         */
        @Provides
        @PerFragment
        fun provideDefaultPreference(rxSharedPreferences: RxSharedPreferences,
                                     adapter: Preference.Adapter<Domain>): Preference<Domain> =
                rxSharedPreferences.getObject("default feed", DEFAULT_FEED, adapter)

    }

    /**
     * Puts the arrow drawable at the end of the default button; it does nothing when the fragment
     * has no activity.
     */
    private fun setIcons() {
        activity?.let { activity ->
            val arrow = ContextCompat.getDrawable(activity, R.drawable.ic_arrow_right)
            getView()?.findViewById<Button>(R.id.button_default)
                    ?.setCompoundDrawablesWithIntrinsicBounds(null, null, arrow, null)
        }
    }
}
