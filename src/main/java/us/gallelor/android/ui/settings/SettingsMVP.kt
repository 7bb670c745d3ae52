/*
 * Contract between the settings screen and its presenter. View takes values the presenter pushes,
 * where a null Boolean means leave the switch unchanged. Presenter takes each user action, and
 * getSubscribedDomains ends in setDomains or hideDefault.
 */
package us.gallelor.android.ui.settings

import us.gallelor.android.ui.BaseView

interface SettingsMVP {
    interface View : BaseView {
        fun setNsfw(checked: Boolean?)
        fun setGif(checked: Boolean?)
        fun setNightMode(checked: Boolean?)
        fun setDomains(domains: List<String>, default: String?)
        fun hideDefault()
        fun showRestartMessage()
    }
    interface Presenter {
        fun changeNswfPreference(nsfw: Boolean)
        fun changeGifPreference(gif: Boolean)
        fun changeNightModePreference(nightEnabled: Boolean)
        fun changeDefaultPreference(default: String)
        fun getSubscribedDomains()
        fun subscribeFb()
        fun subscribeVk()
        fun subscribeTwi()
        fun subscribeInsta()
        fun rateApp()
        fun reportError()
    }
}
