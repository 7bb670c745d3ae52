/*
 * Declares the contract between the main activity screen and its presenter. The view handles the
 * splash, the user, screen changes and an optional Router, while the presenter handles
 * authorization, subscriptions and read marking.
 */
package us.gallelor.android.ui.main_activity

import us.gallelor.android.data.entity.Domain
import us.gallelor.android.data.entity.User

interface MainActivityMVP {

  interface View {

    fun changeDomainStatus(subscribed: Boolean)

    fun hideSplash()

    fun setUser(user: User?)

    fun showSplash()

    fun router(): Router?

    fun changeScreen(id: Int)

    fun createNewPost()
  }

  interface Presenter {

    /**
     * With the defaults of 0 and false, MainActivityPresenter opens the default feed instead of a
     * specific screen or the post editor.
     */
    fun checkAuthorization(id: Int = 0, newPost: Boolean = false)

    fun countSubscriptions()

    fun showDefaultFeed()

    fun subscribeDomain(domain: Domain, domainId: Long)

    fun unsubscribeDomain(domain: Domain, domainId: Long)

    fun markPostAsRead(postId: Long?)
  }
}
