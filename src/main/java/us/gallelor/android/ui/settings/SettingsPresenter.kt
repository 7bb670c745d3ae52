/*
 * Loads the user's subscribed domains and gives the view their display names, with the default
 * feed always first. It keeps its own copy of the domains in the same order, so a name the view
 * sends back can be matched to a Domain. The toggles for nsfw, gif and night mode are read from
 * and written to their preferences directly. The link actions send router commands. The domain
 * list must have loaded before changeDefaultPreference can find a match.
 */
package us.gallelor.android.ui.settings

import com.f2prateek.rx.preferences.Preference
import rx.Subscriber
import timber.log.Timber
import us.gallelor.android.R
import us.gallelor.android.core.DEFAULT_FEED
import us.gallelor.android.data.entity.Domain
import us.gallelor.android.domain.interactors.Interactor
import us.gallelor.android.ui.BasePresenter

class SettingsPresenter(private val getSubscribedDomais: Interactor<Void, List<Domain>>,
                        private val nsfwPreference: Preference<Boolean>,
                        private val gifPreference: Preference<Boolean>,
                        private val defaultFeedPreference: Preference<Domain>,
                        private val nightPreference: Preference<Boolean>): BasePresenter<SettingsMVP.View>(), SettingsMVP.Presenter {


    /**
     * Holds the same entries in the same order as the names passed to setDomains, with
     * DEFAULT_FEED at index 0.
     */
    private var domains: MutableList<Domain> = mutableListOf()

    override fun getSubscribedDomains() {
        getSubscribedDomais.execute(object : Subscriber<List<Domain>>() {
            override fun onNext(domains: List<Domain>) {
                this@SettingsPresenter.domains.clear()
                this@SettingsPresenter.domains.addAll(domains)
                // The default feed is inserted at index 0 in both this list and the display list
                // so that their positions match.
                this@SettingsPresenter.domains.add(0, DEFAULT_FEED)
                // Display names are capitalized, so a prefix "gif" is shown as "Gif".
                // changeDefaultPreference lowercases the name again to match it.
                val list = domains.map { it.prefix.capitalize() }.toMutableList()
                list.add(0, DEFAULT_FEED.prefix)
                // The !! throws if the default-feed preference returns null.
                this@SettingsPresenter.view?.setDomains(list, defaultFeedPreference.get()!!.prefix)
            }

            override fun onError(e: Throwable?) {
                Timber.e(e?.message)
                // Without a domain list there is nothing to choose from, so the default-feed
                // selector is hidden.
                view?.hideDefault()
                getSubscribedDomais.unsubscribe()
            }

            override fun onCompleted() {
                getSubscribedDomais.unsubscribe()
            }
        })
        // The toggles are filled in at once, without waiting for the domain list to load.
        view?.setNsfw(nsfwPreference.get())
        view?.setGif(gifPreference.get())
        view?.setNightMode(nightPreference.get())
    }

    override fun changeNswfPreference(nsfw: Boolean) {
        nsfwPreference.set(nsfw)
    }

    override fun changeGifPreference(gif: Boolean) {
        gifPreference.set(gif)

    }

    override fun changeNightModePreference(nightEnabled: Boolean) {
        // The stored value is compared before it is overwritten. Otherwise the two values would
        // always be equal and the restart message would never appear.
        if(nightPreference.get()!! != nightEnabled) {
            view?.showRestartMessage()
        }
        nightPreference.set(nightEnabled)
    }

    override fun changeDefaultPreference(default: String) {
        // DEFAULT_FEED.prefix is matched unchanged because it was never capitalized. Any other
        // name is lowercased: "Gif" becomes "gif" and matches the prefix "gif".
        val selectedDomain = domains.filter { it.prefix == if(default == DEFAULT_FEED.prefix) {
            DEFAULT_FEED.prefix
        } else {
            default.toLowerCase()
        }}
        // Nothing is stored if no domain matches, for example before the domain list has loaded.
        selectedDomain.firstOrNull()?.let { defaultFeedPreference.set(it) }
    }

    override fun reportError() {
        view?.router?.executeComand(R.id.la_report_error)
    }

    override fun rateApp() {
        view?.router?.executeComand(R.id.la_rate_app)
    }

    override fun subscribeFb() {
        view?.router?.executeComand(R.id.la_facebook)
    }

    override fun subscribeVk() {
        view?.router?.executeComand(R.id.la_vk)
    }

    override fun subscribeTwi() {
        view?.router?.executeComand(R.id.la_twitter)
    }

    override fun subscribeInsta() {
        view?.router?.executeComand(R.id.la_insta)
    }

    override fun unsubscribe() {
        // The interactor is unsubscribed only if it is still subscribed.
        if(!getSubscribedDomais.isUnsubscribed){
            getSubscribedDomais.unsubscribe()
        }
    }
}
