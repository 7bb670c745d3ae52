/*
 * Tests the data layer through the app's own Dagger component against the stub server, which
 * StubServerRule resets before each test. Each test builds an interactor from the component's
 * worker executor, ui scheduler and repository and runs it with await. await collects values and
 * the error into an Outcome while advancing Robolectric's main looper until a condition holds.
 * Results are then checked in the values, the error's API code, the account manager, the SQLite
 * table and the stored preferences.
 */
package us.gallelor.android.data

import android.accounts.AccountManager
import android.os.Looper

import com.f2prateek.rx.preferences.RxSharedPreferences
import com.google.gson.Gson

import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor

import okhttp3.OkHttpClient

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

import retrofit2.converter.gson.GsonConverterFactory

import rx.Subscriber

import us.gallelor.android.StubServerRule
import us.gallelor.android.core.DaggerDirtyApp_Component
import us.gallelor.android.core.DirtyApp
import us.gallelor.android.core.Module
import us.gallelor.android.data.api.NetworkClient
import us.gallelor.android.data.api.RetrofitException
import us.gallelor.android.data.db.DirtyDatabaseHelper
import us.gallelor.android.data.db.DirtyDb
import us.gallelor.android.data.dto.APIError
import us.gallelor.android.data.dto.CommentResponse
import us.gallelor.android.data.dto.DomainResponse
import us.gallelor.android.data.entity.ArticlePostData
import us.gallelor.android.data.entity.AuthorizationCredentials
import us.gallelor.android.data.entity.Domain
import us.gallelor.android.data.entity.GalleryPostData
import us.gallelor.android.data.entity.ImageLink
import us.gallelor.android.data.entity.LinkPostData
import us.gallelor.android.data.entity.StreamPostData
import us.gallelor.android.data.entity.WebLink
import us.gallelor.android.data.mappers.toEntity
import us.gallelor.android.data.repository.Repository
import us.gallelor.android.data.repository.StateResolver
import us.gallelor.android.domain.interactors.Authorize
import us.gallelor.android.domain.interactors.CheckSubscriptionsCount
import us.gallelor.android.domain.interactors.GetAllFeed
import us.gallelor.android.domain.interactors.GetInbox
import us.gallelor.android.domain.interactors.GetPost
import us.gallelor.android.domain.interactors.Interactor
import us.gallelor.android.domain.interactors.MarkInboxAsRead
import us.gallelor.android.domain.interactors.SubscribeDomain
import us.gallelor.android.domain.interactors.UnsubscribeDomain

/**
 * The data layer as the screens use it: DirtyApp's component, interactors, the stub server, the
 * SQLite cache and the preferences.
 */
@RunWith(RobolectricTestRunner::class)
class DataLayerTest {

    @get:Rule val server = StubServerRule()

    /**
     * Getters rather than stored values, so every use reads the application Robolectric sets up
     * for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as DirtyApp
    private val component get() = app.appComponent!!
    private val worker get() = component.workerThread()
    private val ui get() = component.uiThread()
    private val repo get() = component.repo()

    /**
     * Values go into a CopyOnWriteArrayList and the flags are volatile because the subscriber may
     * be called on another thread while the test thread polls them.
     */
    class Outcome<R> {
        val values = CopyOnWriteArrayList<R>()
        @Volatile var error: Throwable? = null
        @Volatile var done = false
    }

    /**
     * Runs the interactor as a presenter does (a feed's presenter subscribes to its observable on
     * the ui scheduler) and idles the main looper until [until] holds.
     */
    private fun <T, R> Interactor<T, R>.await(parameter: T?, feed: Boolean = false, until: (Outcome<R>) -> Boolean = { it.done }): Outcome<R> {
        val out = Outcome<R>()
        // The parameter is set before subscribing, so the run uses it.
        updateParameter(parameter)
        val subscriber = object : Subscriber<R>() {
            override fun onNext(t: R) { out.values.add(t) }
            override fun onError(e: Throwable) { out.error = e; out.done = true }
            override fun onCompleted() { out.done = true }
        }
        // With feed, the test subscribes to the observable itself, observed on the ui scheduler;
        // otherwise execute subscribes in the interactor's own way.
        if (feed) getObservable().observeOn(ui).subscribe(subscriber) else execute(subscriber)
        val end = System.currentTimeMillis() + 20_000
        // The loop also ends on an error, even when until checks values, so a failing call returns
        // at once instead of waiting for the timeout.
        while (!until(out) && out.error == null) {
            // Idling the paused main looper for 50 ms runs what has been posted to it; without
            // this, deliveries on the main looper would never happen.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // After 20 seconds without an answer the test fails instead of hanging.
            if (System.currentTimeMillis() > end) throw AssertionError("interactor gave no answer")
            Thread.sleep(20)
        }
        // Unsubscribing stops a feed that might still emit after until held.
        if (feed) subscriber.unsubscribe() else unsubscribe()
        return out
    }

    /**
     * Throws if the error is not a RetrofitException or its body lacks a first error with a
     * description code, which fails the test.
     */
    private fun apiCode(e: Throwable?) = (e as RetrofitException).getErrorBodyAsAPIError<APIError>()!!.errors!![0].description!!.code

    /**
     * Each entry of the "subscribed_domains" string set is a JSON DomainResponse; a set has no
     * order to rely on, so the tests compare sets.
     */
    private fun storedSubscriptions() = component.rxPreferences().getStringSet("subscribed_domains").get()!!
            .map { Gson().fromJson(it, DomainResponse::class.java) }

    @Test
    fun signInStoresTheAccount() {
        // A single true value means success; the account must then be the only one of the app's
        // type, with its "uid" equal to app.uid.
        val out = Authorize(worker, ui, repo).await(AuthorizationCredentials("alice_test", "alice-pass-1"))

        assertEquals(listOf(true), out.values)
        val account = AccountManager.get(app).getAccountsByType("us.gallelor.android").single()
        assertEquals("alice_test", account.name)
        assertEquals(app.uid, AccountManager.get(app).getUserData(account, "uid"))
        assertTrue(app.sid!!.isNotEmpty())
    }

    @Test
    fun signInErrorsReachTheCallerAsTheServerAnswered() {
        val wrongPassword = Authorize(worker, ui, repo).await(AuthorizationCredentials("alice_test", "nope"))
        val unknownUser = Authorize(worker, ui, repo).await(AuthorizationCredentials("nobody_test", "nope"))

        // Kind.HTTP means the server answered with an error status; the code in its body tells the
        // two cases apart.
        assertEquals(RetrofitException.Kind.HTTP, (wrongPassword.error as RetrofitException).kind)
        assertEquals("invalid_password", apiCode(wrongPassword.error))
        assertEquals("invalid_user", apiCode(unknownUser.error))
    }

    @Test
    fun allFeedComesBackAsEntitiesAndIntoItsTable() {
        server.signIn("alice_test", "alice-pass-1")

        // The feed can emit more than once, and the run ends at the first emission of at least six
        // posts: a first list of 4 keeps the loop going and a later one of 6 stops it. ?: binds
        // tighter than >=, so no emission yet counts as 0.
        val out = GetAllFeed(worker, ui, repo).await(Pair(false, 1), feed = true) { it.values.lastOrNull()?.size ?: 0 >= 6 }

        // Only the last emission is checked; ids 101 to 105 each carry a different kind of post
        // data.
        val posts = out.values.last().associateBy { it.id }
        assertTrue(posts[101]!!.data is LinkPostData && (posts[101]!!.data as LinkPostData).link is WebLink)
        assertTrue((posts[105]!!.data as LinkPostData).link is ImageLink)
        assertTrue(posts[102]!!.data is ArticlePostData && posts[102]!!.golden == true)
        assertTrue(posts[103]!!.data is GalleryPostData)
        assertTrue(posts[104]!!.data is StreamPostData)
        assertEquals("cats", posts[101]!!.domain!!.prefix)
        assertEquals("bob_test", posts[101]!!.user!!.login)
        // The cached table must hold one row per distinct post in that emission.
        DirtyDatabaseHelper(app).readableDatabase.rawQuery("SELECT post_id FROM alls", null).use {
            assertEquals(posts.size, it.count)
        }
    }

    @Test
    fun anErrorBodyReachesTheCaller() {
        server.signIn("alice_test", "alice-pass-1")

        // Post 107 answers with an error body whose code is "deleted".
        val deleted = GetPost(worker, ui, repo).await(107)

        assertEquals(RetrofitException.Kind.HTTP, (deleted.error as RetrofitException).kind)
        assertEquals("deleted", apiCode(deleted.error))
    }

    @Test
    fun networkDownIsANetworkError() {
        server.signIn("alice_test", "alice-pass-1")
        // A second component whose repository uses a network client aimed at port 1 of the
        // loopback address; everything else comes from the real module, so the signed-in account
        // still applies. The test relies on that connection failing, which RetrofitException
        // reports as Kind.NETWORK.
        val down = DaggerDirtyApp_Component.builder().module(object : Module(app) {
            override fun provideRepository(networkClient: NetworkClient, db: DirtyDb, accountManager: AccountManager,
                                           gson: Gson, stateResolver: StateResolver, rxSharedPreferences: RxSharedPreferences,
                                           threadScheduler: Executor): Repository =
                    super.provideRepository(NetworkClient("http://127.0.0.1:1/", OkHttpClient(), GsonConverterFactory.create(gson)),
                            db, accountManager, gson, stateResolver, rxSharedPreferences, threadScheduler)
        }).build()

        val out = GetPost(down.workerThread(), down.uiThread(), down.repo()).await(101)

        assertEquals(RetrofitException.Kind.NETWORK, (out.error as RetrofitException).kind)
    }

    @Test
    fun unsubscribeAnswersFalseAndKeepsTheStoredDomainsReadable() {
        val session = server.signIn("alice_test", "alice-pass-1")
        // The count interactor is what writes the subscribed domains into the preferences read
        // below.
        CheckSubscriptionsCount(worker, ui, repo).await(null)
        assertEquals(setOf("cats", "tech"), storedSubscriptions().map { it.prefix }.toSet())

        val cats = storedSubscriptions().first { it.prefix == "cats" }
        // The Domain is rebuilt from the stored response with is_subscribed true and the same id.
        val out = UnsubscribeDomain(worker, ui, repo).await(Pair(Domain(cats.logo_url, cats.name, "cats", true, cats.readers_count, cats.id), cats.id))

        // The stored list drops cats but keeps the remaining entry whole, and the server no longer
        // lists cats for this session.
        assertEquals(listOf(false), out.values)
        val left = storedSubscriptions().single()
        assertEquals("tech", left.prefix)
        assertTrue(left.readers_count > 0 && left.is_subscribed)
        assertTrue(!server.call("GET", "my/domains/subscribed/", null, session).contains("\"cats\""))

        // Subscribing answers true, and the new domain joins the stored set.
        val gardens = SubscribeDomain(worker, ui, repo).await(Pair(Domain(null, "Gardens", "gardens", false, 0, 4), 4L))
        assertEquals(listOf(true), gardens.values)
        assertEquals(setOf("tech", "gardens"), storedSubscriptions().map { it.prefix }.toSet())
    }

    @Test
    fun commentMarkupIsRewrittenInPlace() {
        // Only the body is set, so the markup rewriting is tested alone.
        fun body(html: String) = CommentResponse(body = html).toEntity().body
        // A video becomes its still image once, and what follows it stays as it was.
        assertEquals("<p><img src=\"s.jpg\"></p><b>after</b>",
                body("<p><video loop data-orig=\"s.jpg\"><source src=\"v.mp4\"></video></p><b>after</b>"))
        // An image that is not loaded yet has no src, and the text around it is kept.
        assertEquals("<img data-src=\"x.jpg\"> a cat", body("<img data-src=\"x.jpg\"> a cat"))
        // Each video preview goes into its own link.
        val link = { n: Int -> "<a href=\"u$n\" data-preview=\"p$n\" data-preview_width=\"$n\" data-preview_height=\"$n\">" }
        // Each preview link gains an image whose src joins preview, width, height and href with
        // ###, so link(1) gives p1###1###1###u1.
        assertEquals("${link(1)}<img src=\"p1###1###1###u1\"></a> and ${link(2)}<img src=\"p2###2###2###u2\"></a>",
                body("${link(1)}</a> and ${link(2)}</a>"))
    }

    @Test
    fun countersRefreshAfterReadingAnInbox() {
        server.signIn("alice_test", "alice-pass-1")
        val count = CheckSubscriptionsCount(worker, ui, repo)
        // One unread inbox before reading; the same count interactor is run again afterwards.
        assertEquals(1, count.await(null).values.single().second.unreadInboxes)

        val inbox = GetInbox(worker, ui, repo).await(501).values.single()
        assertEquals("bob_test", inbox.user!!.login)
        // Marking inbox 501 read answers true, after which the count reports 0 unread.
        assertEquals(listOf(true), MarkInboxAsRead(worker, ui, repo).await(501).values)

        assertEquals(0, count.await(null).values.single().second.unreadInboxes)
    }
}
