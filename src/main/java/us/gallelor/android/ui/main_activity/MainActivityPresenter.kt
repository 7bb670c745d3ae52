/*
 * Drives the main activity through five interactors: it checks authorization at start, counts
 * subscriptions to load the user, subscribes or unsubscribes domains and marks posts as read. Each
 * method starts its interactor with an anonymous Subscriber. Its callbacks update the view if one
 * is attached, and they unsubscribe that same interactor when it completes or fails. The domain
 * and read methods call updateParameter before execute, so the interactor runs with the given
 * domain or post id.
 */
package us.gallelor.android.ui.main_activity

import rx.Subscriber

import timber.log.Timber

import us.gallelor.android.R
import us.gallelor.android.data.entity.Domain
import us.gallelor.android.data.entity.User
import us.gallelor.android.domain.interactors.Interactor
import us.gallelor.android.ui.BasePresenter

class MainActivityPresenter(private val authorized: Interactor<Void, Boolean>,
                            private val count: Interactor<Void, Pair<Int, User>>,
                            private val subscribe: Interactor<Pair<Domain, Long>, Boolean>,
                            private val unsubscribe: Interactor<Pair<Domain, Long>, Boolean>,
                            private val markAsRead: Interactor<Long, Boolean>) : BasePresenter<MainActivityMVP.View>(), MainActivityMVP.Presenter {

  /**
   * The branch is chosen after the splash is hidden. For an authorized user, id 0 with newPost
   * false opens the default feed and counts subscriptions. For example, checkAuthorization(5)
   * counts subscriptions and then calls changeScreen(5), and newPost true only opens the post
   * editor. An unauthorized result or any error sends the R.id.start command to the router.
   */
  override fun checkAuthorization(id: Int, newPost: Boolean) {
    authorized.execute(object : Subscriber<Boolean>() {
      override fun onNext(isAuthorized: Boolean) {
        view?.hideSplash()
        if (isAuthorized) {
          if (id == 0 && !newPost) {
            showDefaultFeed()
            // A failure thrown while starting the count is only logged, so the default feed that
            // was just shown stays on screen.
            try {
              countSubscriptions()
            } catch (e: Exception) {
              Timber.e(e, e.message)
            }
          } else {
            if (!newPost) {
              countSubscriptions()
              view?.changeScreen(id)
            } else {
              view?.createNewPost()
            }
          }
        } else view?.router()?.executeComand(R.id.start)
      }

      override fun onError(e: Throwable?) {
        Timber.e(e?.message)
        view?.hideSplash()
        view?.router()?.executeComand(R.id.start)
        authorized.unsubscribe()
      }

      override fun onCompleted() {
        authorized.unsubscribe()
      }
    })
  }

  override fun countSubscriptions() {
    count.execute(object : Subscriber<Pair<Int, User>>() {
      override fun onNext(result: Pair<Int, User>) {
        // Only the User half of the pair reaches the view, and the count itself is not used here.
        view?.setUser(result.second)
      }

      override fun onError(e: Throwable?) {
        Timber.e(e, e?.message)
        count.unsubscribe()
      }

      override fun onCompleted() {
        count.unsubscribe()
      }
    })
  }

  override fun showDefaultFeed() {
    view?.router()?.showDefaultFeed()
  }

  /**
   * Each of authorized, count, subscribe and unsubscribe is released only if it is still
   * subscribed. The markAsRead interactor is released only by its own callbacks.
   */
  public override fun unsubscribe() {
    if (!authorized.isUnsubscribed) authorized.unsubscribe()
    if (!count.isUnsubscribed) count.unsubscribe()
    if (!subscribe.isUnsubscribed) subscribe.unsubscribe()
    if (!unsubscribe.isUnsubscribed) unsubscribe.unsubscribe()
  }

  override fun subscribeDomain(domain: Domain, domainId: Long) {
    subscribe.updateParameter(Pair(domain, domainId))
    subscribe.execute(object : Subscriber<Boolean>() {
      override fun onNext(subscribed: Boolean) {
        view?.changeDomainStatus(subscribed)
      }

      override fun onError(e: Throwable?) {
        Timber.e(e, e?.message)
        subscribe.unsubscribe()
      }

      override fun onCompleted() {
        subscribe.unsubscribe()
      }
    })
  }

  override fun markPostAsRead(postId: Long?) {
    // A null id or Long.MIN_VALUE is treated as no post, and no request is made.
    if (postId != null && postId != java.lang.Long.MIN_VALUE) {
      markAsRead.updateParameter(postId)
      markAsRead.execute(object : Subscriber<Boolean>() {
        // The success flag is ignored, so a failed mark is only visible through the error log.
        override fun onNext(success: Boolean) {
        }

        override fun onError(e: Throwable?) {
          Timber.e(e, e?.message)
          markAsRead.unsubscribe()
        }

        override fun onCompleted() {
          markAsRead.unsubscribe()
        }
      })
    }
  }

  override fun unsubscribeDomain(domain: Domain, domainId: Long) {
    unsubscribe.updateParameter(Pair(domain, domainId))
    unsubscribe.execute(object : Subscriber<Boolean>() {
      // The view receives whatever status flag the interactor returns, the same as after
      // subscribing.
      override fun onNext(subscribed: Boolean) {
        view?.changeDomainStatus(subscribed)
      }

      override fun onError(e: Throwable?) {
        Timber.e(e, e?.message)
        unsubscribe.unsubscribe()
      }

      override fun onCompleted() {
        unsubscribe.unsubscribe()
      }
    })
  }
}
