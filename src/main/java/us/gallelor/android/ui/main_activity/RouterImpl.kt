/*
 * Turns navigation requests from the main screen into fragment swaps inside the activity's
 * container view, or into launches of other activities and outside intents. Screens change in one
 * of two ways. Root screens are committed at once after the whole tagged back stack is popped.
 * Pushed screens are added to the back stack under one shared tag, optionally with shared-element
 * transitions. Domain arguments travel as Gson-serialized DTO strings in bundles and intents, and
 * most routes log an analytics event first. A view with id elevation is shown or hidden as screens
 * change, and logout reacts to the account-deletion interactor through a nested subscriber.
 */
package us.gallelor.android.ui.main_activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.support.annotation.IdRes
import android.support.design.widget.TextInputLayout
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.widget.DrawerLayout
import android.support.v7.widget.Toolbar
import android.transition.AutoTransition
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import com.f2prateek.rx.preferences.Preference
import com.google.gson.Gson

import rx.Subscriber

import timber.log.Timber

import us.gallelor.android.R
import us.gallelor.android.core.DEFAULT_FEED
import us.gallelor.android.core.REQUEST_READ_INBOX
import us.gallelor.android.core.REQUEST_READ_POST
import us.gallelor.android.data.analytics.AnalyticsWrapper
import us.gallelor.android.data.entity.Domain
import us.gallelor.android.data.entity.Post
import us.gallelor.android.data.entity.SimpleDomain
import us.gallelor.android.data.mappers.toDto
import us.gallelor.android.domain.interactors.Interactor
import us.gallelor.android.ui.viewById
import us.gallelor.android.ui.amnezia.AmneziaFragment
import us.gallelor.android.ui.authorization.AuthorizationFragment
import us.gallelor.android.ui.domain_info.DomainInfoFragment
import us.gallelor.android.ui.domains.DomainsFragment
import us.gallelor.android.ui.feed.AllFeedFragment
import us.gallelor.android.ui.feed.DomainFeedFragment
import us.gallelor.android.ui.feed.FavouritesFeedFragment
import us.gallelor.android.ui.feed.MyFeedFragment
import us.gallelor.android.ui.image.ImageActivity
import us.gallelor.android.ui.inbox.InboxActivity
import us.gallelor.android.ui.inboxes.InboxesFragment
import us.gallelor.android.ui.new_comment.NewCommentActivity
import us.gallelor.android.ui.new_inbox.NewInboxActivity
import us.gallelor.android.ui.new_post.NewPostActivity
import us.gallelor.android.ui.notifications.NotificationsFragment
import us.gallelor.android.ui.notifications.settings.NotificationsSettingsFragment
import us.gallelor.android.ui.post.PostActivity
import us.gallelor.android.ui.registration.RegistrationFragment
import us.gallelor.android.ui.settings.SettingsFragment
import us.gallelor.android.ui.start.StartFragment
import us.gallelor.android.ui.subscribe.SubscribeFragment

/**
 * Holds the activity for view lookups, the fragment manager and intent launches. Holds Gson for
 * turning domains into bundle strings, and the default-domain preference read by showDefaultFeed.
 */
class RouterImpl(
        private val activity: MainActivity,
        private val deleteAccount: Interactor<Void, Boolean>,
        private val gson: Gson,
        private val default: Preference<Domain>
) : Router {

    /**
     * Maps a view or menu id to a route. An id not listed falls through the when and does nothing.
     * fromDrawer is used only by the menu branches, where it decides whether the swap waits for
     * the drawer to close.
     */
    override fun executeComand(@IdRes id: Int, fromDrawer: Boolean) {
        when (id) {
            R.id.start -> {
                clearBackStackExecuteTransaction(StartFragment())
                // Must come after the clear-back-stack call, which sets this same view to GONE.
                // Reversing the two would leave it hidden on the start screen.
                activity.findViewById<View>(R.id.elevation)?.visibility = View.VISIBLE
            }
            R.id.authorize -> {
                // The logo is looked up in whatever fragment currently fills the container. If
                // there is no fragment, or it has no logo, the pair holds null and the
                // shared-element loop skips it.
                val logo = activity.supportFragmentManager?.findFragmentById(R.id.container)?.view?.findViewById<View>(R.id.logo)
                val pairs = arrayOf(
                        Pair(logo, activity.resources.getString(R.string.transition_logo))
                )
                executeTransactionWithBackStack(AuthorizationFragment(), pairs)
                activity.findViewById<View>(R.id.elevation)?.visibility = View.VISIBLE
            }
            R.id.register -> {
                val logo = activity.supportFragmentManager?.findFragmentById(R.id.container)?.view?.findViewById<View>(R.id.logo)
                val pairs = arrayOf(
                        Pair(logo, activity.resources.getString(R.string.transition_logo))
                )
                executeTransactionWithBackStack(RegistrationFragment(), pairs)
                activity.findViewById<View>(R.id.elevation)?.visibility = View.VISIBLE
            }
            R.id.amnezia -> {
                // Three views from the current screen are paired with transition names, so that
                // the logo and both input fields can animate into the new fragment. Any that are
                // missing become null and are skipped.
                val logo = activity.supportFragmentManager?.findFragmentById(R.id.container)?.view?.viewById<ImageView>(R.id.logo)
                val username = activity.supportFragmentManager?.findFragmentById(R.id.container)?.view?.viewById<TextInputLayout>(R.id.tf_username)
                val password = activity.supportFragmentManager?.findFragmentById(R.id.container)?.view?.viewById<TextInputLayout>(R.id.tf_password)
                val pairs = arrayOf(
                        Pair(logo, activity.resources.getString(R.string.transition_logo)),
                        Pair(username, activity.resources.getString(R.string.transition_et_top)),
                        Pair(password, activity.resources.getString(R.string.transition_et_bottom))
                )
                executeTransactionWithBackStack(AmneziaFragment(), pairs)
            }
            // External links are started directly with ACTION_VIEW. Unlike the mail routes, a
            // missing handler here is not caught.
            R.id.rules -> activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://community.example/rules/")))
            R.id.subscribe -> clearBackStackExecuteTransaction(SubscribeFragment())
            R.id.menu_domains -> clearBackStackExecuteTransactionWithListener(DomainsFragment(), fromDrawer)
            R.id.menu_all_feed -> clearBackStackExecuteTransactionWithListener(AllFeedFragment(), fromDrawer)
            R.id.menu_my_feed -> clearBackStackExecuteTransactionWithListener(MyFeedFragment(), fromDrawer)
            R.id.menu_favourites -> clearBackStackExecuteTransactionWithListener(FavouritesFeedFragment(), fromDrawer)
            R.id.menu_interested -> clearBackStackExecuteTransactionWithListener(NotificationsFragment(), fromDrawer)
            R.id.menu_inbox -> clearBackStackExecuteTransactionWithListener(InboxesFragment(), fromDrawer)
            R.id.menu_logout -> logout()
            R.id.menu_settings -> clearBackStackExecuteTransactionWithListener(SettingsFragment(), fromDrawer)
            R.id.email_problem -> emailProblem()
            R.id.la_facebook -> activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/examplecommunity")))
            R.id.la_vk -> activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://vk.com/examplecommunity")))
            R.id.la_insta -> activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/examplecommunity/")))
            R.id.la_twitter -> activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/examplecommunity")))
            R.id.la_report_error -> reportError()
            R.id.la_rate_app -> rateApp()
            // Pushed onto the back stack without touching the elevation view, so back returns to
            // the screen below.
            R.id.notification_settings -> executeTransactionWithBackStack(NotificationsSettingsFragment())
        }
    }

    /**
     * Sends the domain as a Gson DTO string. When isCurrentDefault is true, the feed becomes the
     * new root and the stack is cleared. Otherwise it is pushed, so back returns to the previous
     * screen.
     */
    override fun showDomainFeed(domain: Domain, isCurrentDefault: Boolean) {
        AnalyticsWrapper.viewDomain(domain.id)
        AnalyticsWrapper.trackEvent("open domain", mapOf("domainId" to "${domain.id}"))
        val bundle = Bundle()
        bundle.putString("domain name", gson.toJson(domain.toDto()))
        bundle.putBoolean("extra current default", isCurrentDefault)
        val fragment = DomainFeedFragment()
        fragment.arguments = bundle
        if (!isCurrentDefault) {
            executeTransactionWithBackStack(fragment)
        } else {
            clearBackStackExecuteTransaction(fragment)
        }
    }

    override fun showDomainFeed(simpleDomain: SimpleDomain) {
        // A null id is sent to viewDomain as 0 but written into the event map as the text "null".
        // For example, id null gives viewDomain(0) and domainId "null".
        AnalyticsWrapper.viewDomain(simpleDomain.id ?: 0)
        AnalyticsWrapper.trackEvent("open domain", mapOf("domainId" to "${simpleDomain.id}"))
        val visibility = activity.findViewById<View>(R.id.elevation)?.visibility
        // Hides the elevation view only when it is currently visible. Any other state is left as
        // it was.
        if (visibility == View.VISIBLE) activity.findViewById<View>(R.id.elevation)?.visibility = View.GONE
        val bundle = Bundle()
        bundle.putString("domain name simple", gson.toJson(simpleDomain.toDto()))
        bundle.putBoolean("extra current default", false)
        val fragment = DomainFeedFragment()
        fragment.arguments = bundle
        executeTransactionWithBackStack(fragment)
    }

    /**
     * Same as the SimpleDomain feed route, but it also sets the free flag in the arguments.
     */
    override fun showFreeDomainFeed(simpleDomain: SimpleDomain) {
        AnalyticsWrapper.viewDomain(simpleDomain.id ?: 0)
        AnalyticsWrapper.trackEvent("open domain", mapOf("domainId" to "${simpleDomain.id}"))
        val visibility = activity.findViewById<View>(R.id.elevation)?.visibility
        if (visibility == View.VISIBLE) activity.findViewById<View>(R.id.elevation)?.visibility = View.GONE
        val bundle = Bundle()
        bundle.putString("domain name simple", gson.toJson(simpleDomain.toDto()))
        bundle.putBoolean("extra current default", false)
        bundle.putBoolean("free", true)
        val fragment = DomainFeedFragment()
        fragment.arguments = bundle
        executeTransactionWithBackStack(fragment)
    }

    /**
     * Here the string argument is itself a SimpleDomain JSON. It is parsed only to get the id for
     * analytics, and the raw string goes into the bundle unchanged, next to a go-back-to-post
     * flag.
     */
    override fun showDomainFeed(prefix: String) {
        val simpleDomain = gson.fromJson(prefix, SimpleDomain::class.java)
        AnalyticsWrapper.viewDomain(simpleDomain.id ?: 0)
        AnalyticsWrapper.trackEvent("open domain", mapOf("domainId" to "${simpleDomain.id}"))
        val visibility = activity.findViewById<View>(R.id.elevation)?.visibility
        if (visibility == View.VISIBLE) activity.findViewById<View>(R.id.elevation)?.visibility = View.GONE
        val bundle = Bundle()
        bundle.putString("domain name simple", prefix)
        bundle.putBoolean("extra current default", false)
        bundle.putBoolean("go back to post", true)
        val fragment = DomainFeedFragment()
        fragment.arguments = bundle
        executeTransactionWithBackStack(fragment)
    }

    /**
     * Combines the JSON-string route with the free flag. All four boolean and string extras are
     * set before the fragment is pushed.
     */
    override fun showFreeDomainFeed(prefix: String) {
        val simpleDomain = gson.fromJson(prefix, SimpleDomain::class.java)
        AnalyticsWrapper.viewDomain(simpleDomain.id ?: 0)
        AnalyticsWrapper.trackEvent("open domain", mapOf("domainId" to "${simpleDomain.id}"))
        val visibility = activity.findViewById<View>(R.id.elevation)?.visibility
        if (visibility == View.VISIBLE) activity.findViewById<View>(R.id.elevation)?.visibility = View.GONE
        val bundle = Bundle()
        bundle.putString("domain name simple", prefix)
        bundle.putBoolean("extra current default", false)
        bundle.putBoolean("go back to post", true)
        bundle.putBoolean("free", true)
        val fragment = DomainFeedFragment()
        fragment.arguments = bundle
        executeTransactionWithBackStack(fragment)
    }

    /**
     * The only domain route that passes a bare prefix under its own key, with no serialized domain
     * and no current-default flag.
     */
    override fun showDomainFeedFromUrl(prefix: String) {
        AnalyticsWrapper.trackEvent("open domain from url", mapOf("domain" to prefix))
        val visibility = activity.findViewById<View>(R.id.elevation)?.visibility
        if (visibility == View.VISIBLE) activity.findViewById<View>(R.id.elevation)?.visibility = View.GONE
        val bundle = Bundle()
        bundle.putString("domain_prefix", prefix)
        val fragment = DomainFeedFragment()
        fragment.arguments = bundle
        executeTransactionWithBackStack(fragment)
    }

    /**
     * The analytics event is logged even for a null domain, with domainId "null". Navigation
     * happens only when a domain is given.
     */
    override fun showDomainInfo(domain: Domain?) {
        AnalyticsWrapper.trackEvent("open domain info", mapOf("domainId" to "${domain?.id}"))
        if (domain != null) {
            val bundle = Bundle()
            bundle.putString("domain name", gson.toJson(domain.toDto()))
            val fragment = DomainInfoFragment()
            fragment.arguments = bundle
            executeTransactionWithBackStack(fragment)
        }
    }

    /**
     * Mirrors showDomainInfo, but uses the SimpleDomain key. Again, a null argument logs but opens
     * nothing.
     */
    override fun showSimpleDomainInfo(simpleDomain: SimpleDomain?) {
        AnalyticsWrapper.trackEvent("open domain info", mapOf("domainId" to "${simpleDomain?.id}"))
        if (simpleDomain != null) {
            val bundle = Bundle()
            bundle.putString("domain name simple", gson.toJson(simpleDomain.toDto()))
            val fragment = DomainInfoFragment()
            fragment.arguments = bundle
            executeTransactionWithBackStack(fragment)
        }
    }

    override fun openLink(link: String) {
        AnalyticsWrapper.trackEvent("open link in browser", mapOf("url" to link))
        // The link is parsed as given. If no app can handle the intent, startActivity throws,
        // because nothing catches it here.
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
    }

    /**
     * Builds the shared text from the post id on a fixed site address. The chooser lets the user
     * pick the target app, with a title taken from resources.
     */
    override fun shareLink(post: Post) {
        AnalyticsWrapper.trackEvent("share link", mapOf("postId" to "${post.id}"))
        val url = "http://community.example/${post.id}"
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.putExtra(Intent.EXTRA_TEXT, url)
        sendIntent.type = "text/plain"
        activity.startActivity(Intent.createChooser(sendIntent, activity.resources.getText(R.string.title_share)))
    }

    /**
     * Hides the elevation view first when leaving a free-auth screen. popBackStack is
     * asynchronous, so the previous fragment returns after this call ends.
     */
    override fun goBack(fromFreeAuth: Boolean) {
        if (fromFreeAuth) {
            activity.findViewById<View>(R.id.elevation)?.visibility = View.GONE
        }
        activity.supportFragmentManager?.popBackStack()
    }

    override fun openImage(url: String) {
        AnalyticsWrapper.trackEvent("open image", mapOf("imageUrl" to url))
        val intent = Intent(activity, ImageActivity::class.java)
        intent.putExtra("image", url)
        activity.startActivity(intent)
    }

    /**
     * index must lie inside images, because images[index] is read for analytics before the
     * activity starts. An out-of-range index throws before anything opens.
     */
    override fun openGalleryImage(images: List<String>, index: Int) {
        AnalyticsWrapper.trackEvent("open gallery", mapOf("imageUrl" to images[index]))
        val intent = Intent(activity, ImageActivity::class.java)
        intent.putExtra("images", images.toTypedArray())
        intent.putExtra("index", index)
        activity.startActivity(intent)
    }

    /**
     * Uses startActivityForResult with REQUEST_READ_POST, so the result comes back to the main
     * activity under that code. The free flag marks the post as opened without authorization.
     */
    override fun openFreePost(postId: Long) {
        AnalyticsWrapper.viewPost(postId)
        AnalyticsWrapper.trackEvent("post", mapOf("postId" to "$postId"))
        val intent = Intent(activity, PostActivity::class.java)
        intent.putExtra("free", true)
        intent.putExtra("post id", postId)
        activity.startActivityForResult(intent, REQUEST_READ_POST)
    }

    /**
     * Shares the request code and post id key with openFreePost, but sends an external flag
     * instead of free. fromUrl tells the post screen whether it was reached from a link.
     */
    override fun openPost(postId: Long, fromUrl: Boolean) {
        AnalyticsWrapper.viewPost(postId)
        AnalyticsWrapper.trackEvent("post", mapOf("postId" to "$postId"))
        val intent = Intent(activity, PostActivity::class.java)
        intent.putExtra("external", fromUrl)
        intent.putExtra("post id", postId)
        activity.startActivityForResult(intent, REQUEST_READ_POST)
    }

    /**
     * Uses its own request code, REQUEST_READ_INBOX, so the activity can tell inbox results from
     * post results.
     */
    override fun openInbox(inboxId: Long, fromUrl: Boolean) {
        AnalyticsWrapper.trackEvent("open inbox", mapOf("inboxId" to "$inboxId"))
        val intent = Intent(activity, InboxActivity::class.java)
        intent.putExtra("inbox_id", inboxId)
        intent.putExtra("external", fromUrl)
        activity.startActivityForResult(intent, REQUEST_READ_INBOX)
    }

    /**
     * feedAll is sent only when no domain is given. With a domain, the intent carries only the
     * serialized domain.
     */
    override fun createNewPost(domain: Domain?, feedAll: Boolean) {
        AnalyticsWrapper.trackEvent("open post creation")
        val intent = Intent(activity, NewPostActivity::class.java)
        if (domain != null) {
            intent.putExtra("domain name", gson.toJson(domain.toDto()))
        } else {
            intent.putExtra("all feed or my", feedAll)
        }
        activity.startActivity(intent)
    }

    /**
     * The creation event is logged even when simpleDomain is null, but then no activity opens.
     */
    override fun createNewPost(simpleDomain: SimpleDomain?) {
        AnalyticsWrapper.trackEvent("open post creation")
        simpleDomain?.let {
            val intent = Intent(activity, NewPostActivity::class.java)
            intent.putExtra("domain name simple", gson.toJson(it.toDto()))
            activity.startActivity(intent)
        }
    }

    override fun createNewInbox() {
        AnalyticsWrapper.trackEvent("open inbox creation")
        val intent = Intent(activity, NewInboxActivity::class.java)
        activity.startActivity(intent)
    }

    /**
     * Only resets the unread counter on the activity to zero. No request is made from here.
     */
    override fun markNotificationsRead() {
        activity.setUnreadNotificationsCount(0)
    }

    /**
     * Passes the post id, parent comment id and the username being replied to, so the new comment
     * can be tied to its parent.
     */
    override fun replyToComment(parentCommentId: Long, username: String, postId: Long) {
        AnalyticsWrapper.trackEvent("open comment creation")
        val intent = Intent(activity, NewCommentActivity::class.java)
        intent.putExtra("post id", postId)
        intent.putExtra("parent comment", parentCommentId)
        intent.putExtra("username", username)
        activity.startActivity(intent)
    }

    /**
     * Hides the video frame, then reads the default domain preference, which must hold a value for
     * the forced non-null access. A name equal to DEFAULT_FEED's goes to my feed. Any other domain
     * opens as the current default, which clears the back stack.
     */
    override fun showDefaultFeed() {
        val video = activity.findViewById<FrameLayout>(R.id.video)
        video.visibility = View.GONE
        if (default.get()!!.name == DEFAULT_FEED.name) {
            // Called with one argument, so fromDrawer takes the default declared on Router. The
            // swap does not wait for the drawer.
            executeComand(R.id.menu_my_feed)
        } else {
            showDomainFeed(default.get()!!, true)
        }
    }

    /**
     * Locks the drawer closed and shows the all-posts feed as the root with the free flag set. It
     * then clears the toolbar's navigation click listener, so tapping the navigation icon does
     * nothing.
     */
    override fun showFreeAllFeed() {
        activity.findViewById<DrawerLayout>(R.id.drawer)?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        val bundle = Bundle()
        bundle.putBoolean("free", true)
        val fragment = AllFeedFragment()
        fragment.arguments = bundle
        clearBackStackExecuteTransactionWithListener(fragment, false)
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        toolbar?.setNavigationOnClickListener(null)
    }

    /**
     * Unlike the start menu id, this pushes the start screen onto the back stack with the free
     * flag, so back returns to the feed. It then shows the elevation view.
     */
    override fun showNeedAuth() {
        val fragment = StartFragment()
        val bundle = Bundle()
        bundle.putBoolean("free", true)
        fragment.arguments = bundle
        executeTransactionWithBackStack(fragment)
        activity.findViewById<View>(R.id.elevation)?.visibility = View.VISIBLE
    }

    /**
     * Runs the deletion interactor. The outcome is handled by DeleteSubscriber, which clears the
     * user or closes the app.
     */
    private fun logout() {
        deleteAccount.execute(DeleteSubscriber(this, activity))
    }

    private fun closeApp() {
        activity.finish()
    }

    /**
     * Hides the elevation view, pops every tagged back-stack entry, then commits the fragment as
     * the new root.
     */
    private fun clearBackStackExecuteTransaction(fragment: Fragment) {
        activity.findViewById<View>(R.id.elevation)?.visibility = View.GONE
        clearBackStack()
        executeTransaction(fragment)
    }

    /**
     * With fromDrawer false, this does the same as clearBackStackExecuteTransaction. With true,
     * the same three steps are deferred into a one-time drawer listener.
     */
    private fun clearBackStackExecuteTransactionWithListener(fragment: Fragment, fromDrawer: Boolean = false) {
        if (fromDrawer) {
            // Switch the screen only once the drawer has finished closing
            activity.findViewById<DrawerLayout>(R.id.drawer).addDrawerListener(object : DrawerLayout.DrawerListener {
                override fun onDrawerOpened(drawerView: View) {}
                override fun onDrawerStateChanged(newState: Int) {}
                override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}
                // Only the closed event matters. The other three callbacks are required by the
                // interface and left empty.
                override fun onDrawerClosed(drawerView: View) {
                    activity.findViewById<View>(R.id.elevation)?.visibility = View.GONE
                    clearBackStack()
                    executeTransaction(fragment)
                    // After the swap, broadcasts "us.gallelor.android.count subscriptions" so
                    // receivers can refresh counts. This is sent only on the drawer path.
                    activity.sendBroadcast(android.content.Intent("us.gallelor.android.count subscriptions"))
                    // Removes itself, so the swap and broadcast run once. Otherwise every later
                    // drawer close would replace the screen again.
                    activity.findViewById<DrawerLayout>(R.id.drawer).removeDrawerListener(this)
                }
            })
        } else {
            activity.findViewById<View>(R.id.elevation)?.visibility = View.GONE
            clearBackStack()
            executeTransaction(fragment)
        }
    }

    private fun executeTransaction(fragment: Fragment) {
        // commitNow runs at once, so the container holds the new fragment when this returns. The
        // transaction is not on the back stack, so this fragment is the root that clearBackStack
        // leaves in place.
        activity.supportFragmentManager?.beginTransaction()
                ?.replace(R.id.container, fragment)
                ?.commitNowAllowingStateLoss()
    }

    /**
     * Pushes a fragment onto the back stack under the shared tag. Each non-null view in
     * sharedElements is matched with the transition name paired with it.
     */
    private fun executeTransactionWithBackStack(fragment: Fragment, sharedElements: Array<Pair<View?, String>>? = null) {
        // The framework transition classes are used only on Lollipop and newer. On older devices,
        // the fragment is pushed with no animated transitions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            fragment.sharedElementEnterTransition = AutoTransition()
            fragment.enterTransition = AutoTransition()
            fragment.exitTransition = AutoTransition()
            fragment.sharedElementReturnTransition = AutoTransition()
        }
        val transaction = activity.supportFragmentManager?.beginTransaction()
                ?.addToBackStack("DIRTYTAG")
                ?.replace(R.id.container, fragment)
        // Views that were not found arrive as null and are skipped, since addSharedElement needs a
        // real view.
        sharedElements?.forEach {
            if (it.first != null) {
                transaction?.addSharedElement(it.first!!, it.second)
            }
        }
        // Uses the asynchronous commit, because commitNow may not be used on a transaction added
        // to the back stack. It also allows state loss, so the commit does not throw after the
        // activity's state is saved.
        transaction?.commitAllowingStateLoss()
    }

    /**
     * Every back-stack entry this class adds carries the same tag. An inclusive pop by that name
     * therefore removes the whole tagged run at once, and it runs immediately so the following
     * replace sees the cleared stack.
     */
    private fun clearBackStack() {
        try {
            activity.supportFragmentManager.popBackStackImmediate("DIRTYTAG", FragmentManager.POP_BACK_STACK_INCLUSIVE)
        } catch (e: Exception) {
            Timber.e(e, e.message)
            activity.finish()
        }
    }

    private fun emailProblem() {
        AnalyticsWrapper.trackEvent("email problem")
        // The installed version code is read from the package manager and written into the mail
        // subject. For example, version code 42 gives a subject that starts with "[Android dirty
        // v42]".
        val versionCode = activity.packageManager.getPackageInfo(activity.packageName, 0).versionCode
        // ACTION_SENDTO with mailto data limits the choice to mail apps. The recipient is given
        // both in the data and as an extra.
        val emailIntent = Intent(Intent.ACTION_SENDTO)
        emailIntent.data = Uri.parse("mailto:help@community.example")
        emailIntent.putExtra(Intent.EXTRA_EMAIL, "help@community.example")
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "[Android dirty v$versionCode] не могу залогиниться")
        emailIntent.putExtra(Intent.EXTRA_TEXT, "Привет")
        // If no mail app can take the intent, the exception is logged and the user stays on the
        // current screen.
        try {
            activity.startActivity(emailIntent)
        } catch (e: Exception) {
            Timber.e(e, e.message)
        }

    }

    /**
     * Builds a feedback mail in the same way as emailProblem, with a different recipient and
     * subject, and logs a separate analytics event.
     */
    private fun reportError() {
        AnalyticsWrapper.trackEvent("report error")
        val versionCode = activity.packageManager.getPackageInfo(activity.packageName, 0).versionCode
        val emailIntent = Intent(Intent.ACTION_SENDTO)
        emailIntent.data = Uri.parse("mailto:feedback@studio.example")
        emailIntent.putExtra(Intent.EXTRA_EMAIL, "feedback@studio.example")
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "[Android dirty v$versionCode] обратная связь")
        emailIntent.putExtra(Intent.EXTRA_TEXT, "Привет")
        try {
            activity.startActivity(emailIntent)
        } catch (e: Exception) {
            Timber.e(e, e.message)
        }

    }

    /**
     * Opens the store app's page for this package first. The fallback launch in the catch block is
     * not guarded itself.
     */
    private fun rateApp() {
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName)))
        } catch (ignored: ActivityNotFoundException) {
            // No store app installed: open the store page in a browser
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.packageName)))
        }
    }

    /**
     * A nested class, so it keeps explicit references to the router and activity. It can still
     * call the router's private closeApp, because Kotlin lets nested classes reach the outer
     * class's private members.
     */
    class DeleteSubscriber(val router: RouterImpl, val activity: MainActivity) : Subscriber<Boolean>() {
        override fun onCompleted() {
            // Unsubscribes once the stream completes, which releases this subscriber.
            unsubscribe()
        }

        /**
         * Clears the current user and asks the presenter to check authorization again, whatever
         * Boolean was emitted.
         */
        override fun onNext(success: Boolean) {
            activity.setUser(null)
            activity.presenter.checkAuthorization()
        }

        /**
         * A failed deletion is logged and then finishes the activity through the router.
         */
        override fun onError(e: Throwable?) {
            Timber.e(e, e?.message)
            router.closeApp()
        }
    }
}
