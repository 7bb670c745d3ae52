/*
 * Serves the app's data by combining the network client, a local database, the platform account
 * store and preference caches behind the Repository interface. Nearly every method first needs
 * app.uid and app.sid. When either is null, it reloads them from the stored account through
 * tryGetCredentials and calls itself again, or fails with IllegalStateException when no usable
 * account exists. List screens get a debounced database stream, while a fire-and-forget request
 * writes the new page into that database, started only when the StateResolver does not report it
 * UP_TO_DATE. Actions such as votes, favourites and ignores call the server and then change the
 * stored copy.
 */
package us.gallelor.android.data.repository

import android.accounts.Account
import android.accounts.AccountManager
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle

import com.f2prateek.rx.preferences.Preference
import com.google.gson.Gson

import java.util.HashSet
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

import kotlin.Pair
import kotlin.Triple

import rx.Observable
import rx.functions.Func1
import rx.schedulers.Schedulers

import timber.log.Timber

import us.gallelor.android.core.DirtyApp
import us.gallelor.android.core.PREVIEW_LIM
import us.gallelor.android.data.api.NetworkClient
import us.gallelor.android.data.api.RetrofitException
import us.gallelor.android.data.db.DirtyDb
import us.gallelor.android.data.dto.AuthResponse
import us.gallelor.android.data.dto.DomainResponse
import us.gallelor.android.data.dto.OAuthResponse
import us.gallelor.android.data.dto.UnsubscribeParamsDto
import us.gallelor.android.data.entity.AmneziaCredentials
import us.gallelor.android.data.entity.AuthProvider
import us.gallelor.android.data.entity.Comment
import us.gallelor.android.data.entity.DateThreshold
import us.gallelor.android.data.entity.Domain
import us.gallelor.android.data.entity.DomainInfo
import us.gallelor.android.data.entity.DomainPermissions
import us.gallelor.android.data.entity.FeedSorting
import us.gallelor.android.data.entity.Inbox
import us.gallelor.android.data.entity.MediaUpload
import us.gallelor.android.data.entity.NewComment
import us.gallelor.android.data.entity.NewInbox
import us.gallelor.android.data.entity.NewPost
import us.gallelor.android.data.entity.Notification
import us.gallelor.android.data.entity.NotificationSettings
import us.gallelor.android.data.entity.OAuthCredentials
import us.gallelor.android.data.entity.Post
import us.gallelor.android.data.entity.PostPermissions
import us.gallelor.android.data.entity.RatingThreshold
import us.gallelor.android.data.entity.Registration
import us.gallelor.android.data.entity.UnsubscribeParams
import us.gallelor.android.data.entity.User
import us.gallelor.android.data.mappers.toDto
import us.gallelor.android.data.mappers.toEntity
import us.gallelor.android.data.repository.StateResolver.DataState

/**
 * Takes one FeedSorting preference per feed kind (my, all, domain), so each feed keeps its own
 * sort. It also takes a set preference, subscribed, that caches subscribed domains as Gson JSON
 * strings; the subscribe, unsubscribe and countSubscriptions paths rewrite that cache, and
 * deleteAccount deletes it.
 */
class RepositoryImpl(
        private val app: DirtyApp,
        private val networkClient: NetworkClient,
        private val db: DirtyDb,
        private val gson: Gson,
        private val accountManager: AccountManager,
        private val stateResolver: StateResolver,
        private val threadScheduler: Executor,
        private val myFeedSorting: Preference<FeedSorting>,
        private val allFeedSorting: Preference<FeedSorting>,
        private val domainFeedSorting: Preference<FeedSorting>,
        private val subscribed: Preference<Set<String>>) : Repository {

    /**
     * Decides whether countSubscriptions asks the server for the subscribed domains. It starts
     * true and turns false once a non-empty subscription list has been cached. It goes back to
     * true on the offline path, on a synchronous failure there, and after deleteAccount removes
     * the account, so the next count fetches the list again.
     */
    private var initialCount = true

    /**
     * Shared by password login and registration. Throws when uid or sid is null or empty; the
     * callers turn that into false. The account name comes from app.getUsername(), so
     * the doOnNext that sets it must run before this mapper.
     */
    private val internalAuthResponseMapper: Func1<AuthResponse, Boolean> = Func1 {
        if (it.uid.isNullOrEmpty() || it.sid.isNullOrEmpty()) throw IllegalStateException("empty credentials")
        // Credentials are handed to app before the account store is touched, so later calls see
        // them even if the account write fails.
        app.setCredentials(it.uid, it.sid)
        // Only the first account of this type is ever read or written; with none, a new one is
        // created holding uid and sid as user data.
        val storedCredentials = accountManager.getAccountsByType("us.gallelor.android")
        if (storedCredentials.isEmpty()) {
            val account = Account(app.getUsername(), "us.gallelor.android")
            val bundle = Bundle()
            bundle.putString("uid", it.uid)
            bundle.putString("sid", it.sid)
            // In this branch the mapper's result is whatever addAccountExplicitly returns, so a
            // refused insert gives false; updating an existing account always yields true.
            accountManager.addAccountExplicitly(account, null, bundle)
        } else {
            accountManager.setUserData(storedCredentials[0], "uid", it.uid)
            accountManager.setUserData(storedCredentials[0], "sid", it.sid)
            true
        }
    }

    /**
     * Same steps as internalAuthResponseMapper, but a new account takes its name from the OAuth
     * response's username, so no doOnNext has to set a username first. Empty uid or sid throws,
     * and oAuthorizeUser and oAuthRegister turn that into false.
     */
    private val oAuthResponseMapper: Func1<OAuthResponse, Boolean> = Func1 {
        if (it.uid.isNullOrEmpty() || it.sid.isNullOrEmpty()) throw IllegalStateException("empty credentials")
        app.setCredentials(it.uid, it.sid)
        val storedCredentials = accountManager.getAccountsByType("us.gallelor.android")
        if (storedCredentials.isEmpty()) {
            val account = Account(it.username, "us.gallelor.android")
            val bundle = Bundle()
            bundle.putString("uid", it.uid)
            bundle.putString("sid", it.sid)
            accountManager.addAccountExplicitly(account, null, bundle)
        } else {
            accountManager.setUserData(storedCredentials[0], "uid", it.uid)
            accountManager.setUserData(storedCredentials[0], "sid", it.sid)
            true
        }
    }

    /**
     * A failed request reaches the caller as the RetrofitException the server answered; any other
     * error (such as empty credentials) becomes false.
     */
    override fun authorizeUser(parameter: Pair<String, String>): Observable<Boolean> {
        return networkClient.authorizeUser(parameter)
                .doOnNext { app.setUsernname(parameter.first) }
                .map(internalAuthResponseMapper)
                .onErrorResumeNext { if (it is RetrofitException) Observable.error(it) else Observable.just(false) }
    }

    /**
     * Login through an external provider. Unlike authorizeUser, nothing stores a username before
     * the mapper runs. RetrofitException passes through to the caller, and any other error becomes
     * false.
     */
    override fun oAuthorizeUser(parameter: Pair<String, AuthProvider>): Observable<Boolean> {
        return networkClient.oAuthorizeUser(parameter)
                .map(oAuthResponseMapper)
                .onErrorResumeNext { if (it is RetrofitException) Observable.error(it) else Observable.just(false) }
    }

    /**
     * Reads the stored account on each subscription rather than at call time, and emits exactly
     * one value before completing. As a side effect it loads the account's uid, sid and name into
     * app even when they turn out to be unusable.
     */
    override fun isAuthorized(): Observable<Boolean> {
        return Observable.create {
            val storedCredentials = accountManager.getAccountsByType("us.gallelor.android")
            if (!storedCredentials.isEmpty()) {
                val uid = accountManager.getUserData(storedCredentials[0], "uid")
                val sid = accountManager.getUserData(storedCredentials[0], "sid")
                app.setCredentials(uid, sid)
                app.setUsernname(storedCredentials[0].name)
                // true needs both values non-null as read from the account and non-empty as now
                // held by app. An account whose uid and sid were blanked to empty strings, as
                // deleteAccount's fallback does, gives false.
                if (uid != null && app.uid!!.isNotEmpty() && sid != null && app.sid!!.isNotEmpty()) {
                    it.onNext(true)
                } else {
                    it.onNext(false)
                }
            } else {
                it.onNext(false)
            }
            it.onCompleted()
        }
    }

    /**
     * Same chain as authorizeUser, with the registration's username stored before the mapper can
     * name a new account after it.
     */
    override fun registerUser(parameter: Registration): Observable<Boolean> {
        return networkClient.registerUser(parameter)
                .doOnNext { app.setUsernname(parameter.username) }
                .map(internalAuthResponseMapper)
                .onErrorResumeNext { if (it is RetrofitException) Observable.error(it) else Observable.just(false) }
    }

    /**
     * Registration through an external provider; mirrors oAuthorizeUser, including its error
     * policy.
     */
    override fun oAuthRegister(parameter: OAuthCredentials): Observable<Boolean> {
        return networkClient.oAuthRegister(parameter)
                .map(oAuthResponseMapper)
                .onErrorResumeNext { if (it is RetrofitException) Observable.error(it) else Observable.just(false) }
    }

    /**
     * Any response maps to true; a server error reaches the caller, any other error gives false.
     */
    override fun amnezia(parameter: AmneziaCredentials): Observable<Boolean> {
        return networkClient.resetPassword(parameter)
                .map { true }
                .onErrorResumeNext { if (it is RetrofitException) Observable.error(it) else Observable.just(false) }
    }

    /**
     * Any server answer counts as true, and any request error as false. Only on true are the
     * preference cache and then the database changed.
     */
    override fun subscribeDomain(domain: Domain, domainId: Long): Observable<Boolean> {
        if (app.uid != null && app.sid != null) {
            return networkClient.subscribeDomain(domainId, app.uid!!, app.sid!!)
                    .map { true }
                    .onErrorReturn { false }
                    .doOnNext {
                        // The cached set is copied into a new HashSet before adding, and the new
                        // entry is the domain rebuilt with true as its fourth argument. Strings
                        // are compared whole, so three cached entries become four unless identical
                        // JSON is already present.
                        if (it) {
                            val set = HashSet<String>()
                            set.addAll(subscribed.get()!!)
                            set.add(gson.toJson(Domain(domain.logoUrl, domain.name, domain.prefix, true,
                                    domain.readers, domain.id).toDto()))
                            // The old preference value is deleted and the whole set written back,
                            // so the cache is replaced rather than edited in place.
                            subscribed.delete()
                            subscribed.set(set)
                        }
                    }
                    .doOnNext { if (it) db.subscribeDomain(domainId) }
        } else {
            // When tryGetCredentials returns true, app.uid and app.sid are non-null, so the
            // repeated call takes the first branch.
            if (!tryGetCredentials()) return Observable.error(IllegalStateException("no cached credentials"))
            return subscribeDomain(domain, domainId)
        }
    }

    /**
     * Mirror of subscribeDomain: the server answer goes through UnsubscribeDomainSuccess and
     * UnsubscribeDomainError, and only false removes the domain from the cache and the database.
     * The trailing onErrorReturn also turns errors from the cache or database steps into false.
     */
    override fun unsubscribeDomain(domain: Domain, domainId: Long): Observable<Boolean> {
        if (app.uid != null && app.sid != null) {
            return networkClient.unsubscribeDomain(domainId, app.uid!!, app.sid!!)
                    .map(UnsubscribeDomainSuccess)
                    .onErrorReturn(UnsubscribeDomainError)
                    .doOnNext {
                        // The value tells whether the domain is still subscribed. Cached entries
                        // are DomainResponse JSON strings, matched on id.
                        if (!it) {
                            // Decodes each cached string as DomainResponse, keeps those with a
                            // different id and re-encodes them. With cached ids 5, 7 and 9,
                            // unsubscribing 7 leaves two entries, each rewritten in
                            // DomainResponse's JSON form.
                            val set = subscribed.get()!!
                                    .map { gson.fromJson(it, DomainResponse::class.java) }
                                    .filter { it.id != domainId }
                                    .map { gson.toJson(it) }.toSet()
                            // Same delete-then-set replacement as in subscribeDomain.
                            subscribed.delete()
                            subscribed.set(set)
                        }
                    }
                    .doOnNext { if (!it) db.unsubscribeDomain(domainId) }
                    .onErrorReturn { false }
        } else {
            if (!tryGetCredentials()) return Observable.error(IllegalStateException("no cached credentials"))
            return unsubscribeDomain(domain, domainId)
        }
    }

    /**
     * Emits the subscription count together with the current user. Online, it zips the user, the
     * unread inbox count, the unread notification count and, while initialCount is true, the
     * subscribed domains; the user gets both counts and is handed to app. Offline, or when
     * building the requests throws, it emits the cached set's size with app.getUser().
     */
    override fun countSubscriptions(): Observable<Pair<Int, User>> {
        if (app.uid != null && app.sid != null){
            if (hasConnection()) {
                try {
                    // The try only catches exceptions thrown while the four requests are being
                    // built; errors emitted later by the zipped streams are not caught here. A
                    // failed subscribed-domains request becomes an empty list, and once
                    // initialCount is false an empty list is used without asking.
                    return Observable.zip(
                                    networkClient.getCurrentUser(app.uid!!, app.sid!!).map { it.toEntity() },
                                    networkClient.getUnreadInboxesCount(app.uid!!, app.sid!!),
                                    networkClient.getUnreadNotificationsCount(app.uid!!, app.sid!!),
                                    if (initialCount) networkClient.getSubscribedDomains(app.uid!!, app.sid!!)
                                            .onErrorReturn { emptyList() } else Observable.just(emptyList()),
                                    { user, inbox, old, subs ->
                                        user.unreadInboxes = inbox
                                        user.unreadNotifications = old
                                        app.setUser(user)
                                        val count: Int
                                        // A non-empty list refreshes the account's username,
                                        // userId and avatar url, replaces the cache and clears
                                        // initialCount. An empty one, whether fetched, failed or
                                        // skipped, falls back to the cached size: after a first
                                        // call caches 12 domains, later calls skip the request and
                                        // still report 12.
                                        if (subs.isNotEmpty()) {
                                            val storedCredentials = accountManager.getAccountsByType("us.gallelor.android")
                                            if (storedCredentials.isNotEmpty()) {
                                                accountManager.setUserData(storedCredentials[0], "username", user.login)
                                                accountManager.setUserData(storedCredentials[0], "userId", user.id.toString())
                                                accountManager.setUserData(storedCredentials[0], "avatar url", user.avatarUrl)
                                            }
                                            // toSet drops identical JSON strings, so the count can
                                            // be below the list size: 12 domains with two
                                            // identical entries give 11.
                                            val stringSubs = subs.map { gson.toJson(it) }.toSet()
                                            subscribed.delete()
                                            subscribed.set(stringSubs)
                                            count = stringSubs.size
                                            initialCount = false
                                        } else {
                                            count = subscribed.get()?.size ?: 0
                                        }
                                        Pair(count, user)
                                    })
                            .timeout(10, TimeUnit.SECONDS, Observable.create<Pair<Int, User>> {
                                val storedCredentials = accountManager.getAccountsByType("us.gallelor.android")
                                val count: Int = if (subscribed.get() != null) subscribed.get()!!.size else 0
                                // A stored userId marks that account user data exists; its text is
                                // parsed with toLong, and both unread counts are given as 0.
                                if (storedCredentials.isNotEmpty() && accountManager.getUserData(storedCredentials[0], "userId") != null) {
                                    it.onNext(Pair(count, User(accountManager.getUserData(storedCredentials[0], "username"),
                                            accountManager.getUserData(storedCredentials[0], "userId").toLong(),
                                            accountManager.getUserData(storedCredentials[0], "avatar url"), 0, 0)))
                                } else {
                                    // Without stored user data, a placeholder user with id
                                    // Long.MIN_VALUE is emitted.
                                    it.onNext(Pair(count, User("unknown user", Long.MIN_VALUE, "https://d3.ru/static/i/logo_main_beta.png")))
                                }
                            })
                } catch (e: Exception) {
                    // Resetting initialCount here makes the next successful online call fetch
                    // subscriptions again.
                    initialCount = true
                    return Observable.just(Pair(subscribed.get()!!.size, app.getUser()))
                }
            } else {
                // Offline: no request is made, initialCount is reset for the next online call, and
                // the cached count goes out with app's user.
                initialCount = true
                return Observable.just(Pair(subscribed.get()!!.size, app.getUser()))
            }
        } else {
            if (!tryGetCredentials()) return Observable.error(IllegalStateException("no cached credentials"))
            return countSubscriptions()
        }
    }

    /**
     * Returns the stored domains stream at once. A background request runs only when the resolver
     * does not report the page UP_TO_DATE, and the new page reaches the caller through the
     * database, not through this return value.
     */
    override fun getDomains(fromPull: Boolean, page: Int): Observable<List<Domain>> {
        if (app.uid != null && app.sid != null) {
            val stateDmains = stateResolver.resolveDomainsState(fromPull, page)
            if (stateDmains != DataState.UP_TO_DATE) {
                // Started with subscribe() and not kept, so it runs on threadScheduler apart from
                // the returned stream. Errors are logged and broadcast and then become an empty
                // list, so the state setter gets false both for an empty page and for a failed
                // request.
                networkClient.getDomains(app.uid!!, app.sid!!, page)
                        .doOnNext { db.putDomains(it, page) }
                        .doOnError {
                            Timber.e(it, it.message)
                            sendErrorBroadcast()
                        }
                        .onErrorReturn { emptyList() }
                        .doOnNext { stateResolver.setDomainsState(!it.isNullOrEmpty(), page) }
                        .subscribeOn(Schedulers.from(threadScheduler))
                        .subscribe()
            }
            // take counts emitted lists, not items: page 3 gives a limit of 60, so the stream
            // completes after 60 database emissions.
            val limit = page * 20
            // debounce(500 ms) passes a list on only after half a second without a newer one, so a
            // burst of writes from putDomains reaches the caller as one list.
            return db.getDomains()
                    .debounce(500, TimeUnit.MILLISECONDS)
                    .map { list -> list.map { it.toEntity() } }
                    .take(limit)
        } else {
            if (!tryGetCredentials()) return Observable.error(IllegalStateException("no cached credentials"))
            return getDomains(fromPull, page)
        }
    }

    /**
     * Network first, with no state check. Any error becomes an empty list. A non-empty page is
     * stored and emitted; an empty one is filtered out, so switchIfEmpty answers with the first
     * emission of the stored page instead.
     */
    override fun getAllDomains(page: Int): Observable<List<Domain>> {
        if (app.uid != null && app.sid != null) {
            return networkClient.getDomains(app.uid!!, app.sid!!, page)
                    .onErrorReturn { emptyList() }
                    .doOnNext {
                        // Only non-empty pages are written, so a failed or empty response never
                        // overwrites stored domains.
                        if (!it.isNullOrEmpty()) db.putDomains(it, page)
                    }
                    .filter { !it.isNullOrEmpty() }
                    .switchIfEmpty(db.getDomains(page).take(1))
                    .map { list -> list.orEmpty().map { it.toEntity() } }
        } else {
            if (!tryGetCredentials()) return Observable.error(IllegalStateException("no cached credentials"))
            return getAllDomains(page)
        }
    }

    /**
     * The resolver is asked before credentials are checked, so an up-to-date page is served from
     * the database even without any account. Only a stale page needs credentials, and without a
     * usable account the call fails.
     */
    override fun getMyFeed(fromPull: Boolean, page: Int): Observable<List<Post>> {
        val stateMy = stateResolver.resolveMyState(fromPull, page)
        if (stateMy != DataState.UP_TO_DATE) {
            if (app.uid != null && app.sid != null) {
                // Every branch of getRequestParams that returns sets the sort element, which is
                // what lets the !! below hold.
                val (sort, date, rating) = getRequestParams(myFeedSorting)
                networkClient.getMyFeed(app.uid!!, app.sid!!, sort!!, date, rating, page)
                        .doOnNext { db.putMyFeed(it, page) }
                        .doOnError {
                            Timber.e(it, it.message)
                            sendErrorBroadcast()
                        }
                        .onErrorReturn { emptyList() }
                        .doOnNext { stateResolver.setMyState(!it.isNullOrEmpty(), page) }
                        .subscribeOn(Schedulers.from(threadScheduler))
                        .subscribe()
            } else {
                if (!tryGetCredentials()) return Observable.error(IllegalStateException("no cached credentials"))
                return getMyFeed(fromPull, page)
            }
        }
        val limit = page * 20
        // Two debounces run in a row: 100 ms on raw database lists, then 3000 ms on mapped ones,
        // so a list reaches the caller only after three seconds without a newer one. Emissions at
        // 0, 50 and 2000 ms pass the first stage at 150 and 2100 ms; the second stage drops the
        // 150 one and emits the last at 5100 ms.
        return db.getMyFeed()
                .debounce(100, TimeUnit.MILLISECONDS)
                .map { list -> list.map { it.toEntity() } }
                .debounce(3000, TimeUnit.MILLISECONDS)
                .take(limit)
    }

    /**
     * Same flow as getMyFeed, except that without a usable account a stale page is still fetched,
     * anonymously.
     */
    override fun getAllFeed(fromPull: Boolean, page: Int): Observable<List<Post>> {
        val stateAll = stateResolver.resolveAllState(fromPull, page)
        if (stateAll != DataState.UP_TO_DATE) {
            if (app.uid != null && app.sid != null) {
                val (sort, date, rating) = getRequestParams(allFeedSorting)
                // sort is passed as a nullable value here, without the !! used in getMyFeed.
                networkClient.getAllFeed(app.uid!!, app.sid!!, sort, date, rating, page)
                        .doOnNext { db.putAllFeed(it, page) }
                        .doOnError {
                            Timber.e(it, it.message)
                            sendErrorBroadcast()
                        }
                        .onErrorReturn { emptyList() }
                        .doOnNext { stateResolver.setAllState(!it.isNullOrEmpty(), page) }
                        .subscribeOn(Schedulers.from(threadScheduler))
                        .subscribe()
            } else {
                // A successful reload repeats the call with credentials. Otherwise the anonymous
                // request below runs, so this method never fails for lack of an account.
                if (tryGetCredentials()) {
                    return getAllFeed(fromPull, page)
                } else {
                    // Anonymous fetch with null credentials and null sort parameters; storing,
                    // logging and the state update match the signed-in request.
                    networkClient.getAllFeed(null, null, null, null, null, page)
                            .doOnNext { db.putAllFeed(it, page) }
                            .doOnError {
                                Timber.e(it, it.message)
                                sendErrorBroadcast()
                            }
                            .onErrorReturn { emptyList() }
                            .doOnNext { stateResolver.setAllState(!it.isNullOrEmpty(), page) }
                            .subscribeOn(Schedulers.from(threadScheduler))
                            .subscribe()
                }
            }
        }
        val limit = page * 20
        return db.getAllFeed()
                .debounce(100, TimeUnit.MILLISECONDS)
                .map { list -> list.map { it.toEntity() } }
                .debounce(3000, TimeUnit.MILLISECONDS)
                .take(limit)
    }

    /**
     * Feed of one domain, with stale state and storage kept per prefix. Same layout as getAllFeed,
     * including the anonymous fallback; excludeId is forwarded to the server in both cases.
     */
    override fun getDomainFeed(prefix: String, fromPull: Boolean, page: Int, excludeId: Long?): Observable<List<Post>> {
        val stateDomains = stateResolver.resolveDomainFeedState(prefix, fromPull, page)
        if (stateDomains != DataState.UP_TO_DATE) {
            if (app.uid != null && app.sid != null) {
                val (sort, date, rating) = getRequestParams(domainFeedSorting)
                // The argument where getDomainFeedPreview passes PREVIEW_LIM is null here, and the
                // page number is given instead.
                networkClient.getDomainFeed(app.uid!!, app.sid!!, prefix, sort, date, rating, page, null, excludeId)
                        .doOnNext { db.putDomainPosts(it, prefix, page) }
                        .doOnError {
                            Timber.e(it, it.message)
                            sendErrorBroadcast()
                        }
                        .onErrorReturn { emptyList() }
                        .doOnNext { stateResolver.setDomainFeedState(prefix, !it.isNullOrEmpty(), page) }
                        .subscribeOn(Schedulers.from(threadScheduler))
                        .subscribe()
            } else {
                if (tryGetCredentials()) {
                    return getDomainFeed(prefix, fromPull, page, excludeId)
                } else {
                    // Anonymous request: the sort, date and rating parameters are null, as are the
                    // credentials.
                    networkClient.getDomainFeed(null, null, prefix, null, null, null, page, null, excludeId)
                            .doOnNext { db.putDomainPosts(it, prefix, page) }
                            .doOnError {
                                Timber.e(it, it.message)
                                sendErrorBroadcast()
                            }
                            .onErrorReturn { emptyList() }
                            .doOnNext { stateResolver.setDomainFeedState(prefix, !it.isNullOrEmpty(), page) }
                            .subscribeOn(Schedulers.from(threadScheduler))
                            .subscribe()
                }
            }
        }
        val limit = page * 20
        // Only posts stored under this prefix are read back.
        return db.getDomainPosts(prefix)
                .debounce(100, TimeUnit.MILLISECONDS)
                .map { list -> list.map { it.toEntity() } }
                .debounce(3000, TimeUnit.MILLISECONDS)
                .take(limit)
    }

    /**
     * Plain network call with no database copy and no error handling; without a usable account it
     * asks anonymously.
     */
    override fun getPinnedPost(prefix: String): Observable<Post> {
        if (app.uid != null && app.sid != null) {
            return networkClient.getPinnedPost(app.uid!!, app.sid!!, prefix)
                    .map { it.toEntity() }
        } else {
            if (tryGetCredentials()) {
                return getPinnedPost(prefix)
            } else {
                return networkClient.getPinnedPost(null, null, prefix)
                        .map { it.toEntity() }
            }
        }
    }

    /**
     * Also needs a username, since favourites are requested by it. When only the username is
     * missing, tryGetCredentials sets it from the account name before the retry.
     */
    override fun getFavouritesFeed(fromPull: Boolean, page: Int): Observable<List<Post>> {
        val stateFavs = stateResolver.resolveFavouritesState(fromPull, page)
        if (stateFavs != DataState.UP_TO_DATE) {
            if (app.uid != null && app.sid != null && app.getUsername() != null) {
                networkClient.getFavourites(app.uid!!, app.sid!!, app.getUsername()!!, page)
                        .doOnNext { db.putFavouritesFeed(it, page) }
                        .doOnError {
                            Timber.e(it, it.message)
                            sendErrorBroadcast()
                        }
                        .onErrorReturn { emptyList() }
                        .doOnNext { stateResolver.setFavsState(!it.isNullOrEmpty(), page) }
                        .subscribeOn(Schedulers.from(threadScheduler))
                        .subscribe()
            } else {
                if (!tryGetCredentials()) return Observable.error(IllegalStateException("no cached credentials"))
                return getFavouritesFeed(fromPull, page)
            }
        }
        val limit = page * 20
        return db.getFavouritesFeed()
                .debounce(100, TimeUnit.MILLISECONDS)
                .map { list -> list.map { it.toEntity() } }
                .debounce(3000, TimeUnit.MILLISECONDS)
                .take(limit)
    }

    /**
     * Same stale check, background fetch and debounced database stream as getMyFeed, for inbox
     * threads; there is no anonymous fallback.
     */
    override fun getInboxesFeed(fromPull: Boolean, page: Int): Observable<List<Inbox>> {
        val stateInboxes = stateResolver.resolveInboxesState(fromPull, page)
        if (stateInboxes != DataState.UP_TO_DATE) {
            if (app.uid != null && app.sid != null) {
                networkClient.getInboxes(app.uid!!, app.sid!!, page)
                        .doOnNext { db.putInboxesFeed(it, page) }
                        .doOnError {
                            Timber.e(it, it.message)
                            sendErrorBroadcast()
                        }
                        .onErrorReturn { emptyList() }
                        .doOnNext { stateResolver.setInboxesState(!it.isNullOrEmpty(), page) }
                        .subscribeOn(Schedulers.from(threadScheduler))
                        .subscribe()
            } else {
                if (!tryGetCredentials()) return Observable.error(IllegalStateException("no cached credentials"))
                return getInboxesFeed(fromPull, page)
            }
        }
        val limit = page * 20
        return db.getInboxesFeed()
                .debounce(100, TimeUnit.MILLISECONDS)
                .map { list -> list.map { it.toEntity() } }
                .debounce(3000, TimeUnit.MILLISECONDS)
                .take(limit)
    }

    /**
     * Same flow for notifications, with their own resolver state.
     */
    override fun getNotificationsFeed(fromPull: Boolean, page: Int): Observable<List<Notification>> {
        val stateNotif = stateResolver.resolveNotificationsState(fromPull, page)
        if (stateNotif != DataState.UP_TO_DATE) {
            if (app.uid != null && app.sid != null) {
                networkClient.getNotificationsFeed(app.uid!!, app.sid!!, page)
                        .doOnNext { db.putNotificationsFeed(it, page) }
                        .doOnError {
                            Timber.e(it, it.message)
                            sendErrorBroadcast()
                        }
                        .onErrorReturn { emptyList() }
                        .doOnNext { stateResolver.setNotificationsState(!it.isNullOrEmpty(), page) }
                        .subscribeOn(Schedulers.from(threadScheduler))
                        .subscribe()
            } else {
                if (!tryGetCredentials()) return Observable.error(IllegalStateException("no cached credentials"))
                return getNotificationsFeed(fromPull, page)
            }
        }
        val limit = page * 20
        return db.getNotificationsFeed()
                .debounce(100, TimeUnit.MILLISECONDS)
                .map { list -> list.map { it.toEntity() } }
                .debounce(3000, TimeUnit.MILLISECONDS)
                .take(limit)
    }

    /**
     * A vote that the server refuses, or that fails on the way, reaches the caller as its
     * RetrofitException and leaves the database as it was. false only comes from a database error.
     */
    override fun voteFav(parameter: Pair<Long, Int>): Observable<Boolean> {
        val (post, value) = parameter
        if (app.uid != null && app.sid != null) {
            return networkClient.votePost(app.uid!!, app.sid!!, post, value)
                    .doOnNext { db.changeFavPostVote(post, it, value) }
                    .map { true }
                    .onErrorResumeNext { if (it is RetrofitException) Observable.error(it) else Observable.just(false) }
        } else {
            if(!tryGetCredentials()) return Observable.error(IllegalStateException("no cached credentials"))
            return voteFav(parameter)
        }
    }

    /**
     * Same flow as voteFav, with the local change made through changeMyPostVote.
     */
    override fun voteMy(parameter: Pair<Long, Int>): Observable<Boolean> {
        val (post, value) = parameter
        if (app.uid != null && app.sid != null) {
            return networkClient.votePost(app.uid!!, app.sid!!, post, value)
                    .doOnNext { db.changeMyPostVote(post, it, value) }
                    .map { true }
                    .onErrorResumeNext { if (it is RetrofitException) Observable.error(it) else Observable.just(false) }
        } else {
            if(!tryGetCredentials()) return Observable.error(IllegalStateException("no cached credentials"))
            return voteMy(parameter)
        }
    }

    /**
     * Same flow as voteFav, through changeAllPostVote.
     */
    override fun voteAll(parameter: Pair<Long, Int>): Observable<Boolean> {
        val (post, value) = parameter
        if (app.uid != null && app.sid != null) {
            return networkClient.votePost(app.uid!!, app.sid!!, post, value)
                    .doOnNext { db.changeAllPostVote(post, it, value) }
                    .map { true }
                    .onErrorResumeNext { if (it is RetrofitException) Observable.error(it) else Observable.just(false) }
        } else {
            if(!tryGetCredentials()) return Observable.error(IllegalStateException("no cached credentials"))
            return voteAll(parameter)
        }
    }

    /**
     * Any request error is replaced by 0 before the database step, so the local vote change still
     * runs with 0 as the server value and the result is true. The second onErrorReturn turns a
     * database error into false.
     */
    override fun voteNotificationComment(parameter: Triple<Long, Long, Int>): Observable<Boolean> {
        val (notificationId, commentId, value) = parameter
        if (app.uid != null && app.sid != null) {
            return networkClient.voteComment(app.uid!!, app.sid!!, commentId, value)
                    .onErrorReturn { 0 }
                    .doOnNext { db.changeNotificationCommentVote(notificationId, it, value) }
                    .map { true }
                    .onErrorReturn { false }
        } else {
            if(!tryGetCredentials()) return Observable.error(IllegalStateException("no cached credentials"))
            return voteNotificationComment(parameter)
        }
    }

    /**
     * Network only. Any request error becomes an empty list, and cache() replays the first result
     * to later subscribers of the returned Observable without asking again. The catch only handles
     * exceptions thrown while building the request, turning them into an error with the message
     * timeout.
     */
    override fun getSubscribedDomains(): Observable<List<Domain>> {
        if (app.uid != null && app.sid != null) {
            try {
                return networkClient.getSubscribedDomains(app.uid!!, app.sid!!)
                        .onErrorReturn { emptyList() }
                        .map { list -> list.map { it.toEntity() } }
                        .cache()
            } catch (e: Exception) {
                return Observable.error(Exception("timeout"))
            }
        } else {
            if (!tryGetCredentials()) return Observable.error(IllegalStateException("no cached credentials"))
            return getSubscribedDomains()
        }
    }

    /**
     * Requests the domain feed with PREVIEW_LIM on threadScheduler and stores the posts under the
     * prefix without a page number. Any error, from the request or the storing, becomes an empty
     * list, and take(2) completes the stream after two emissions.
     */
    override fun getDomainFeedPreview(prefix: String): Observable<List<Post>> {
        if (app.uid != null && app.sid != null) {
            return networkClient.getDomainFeed(app.uid!!, app.sid!!, prefix, null, null, null, null, PREVIEW_LIM, null)
                    .subscribeOn(Schedulers.from(threadScheduler))
                    .doOnNext { db.putDomainPosts(it, prefix) }
                    .map { list -> list.orEmpty().map { it.toEntity() } }
                    .onErrorReturn { emptyList() }
                    .take(2)
        } else {
            if (!tryGetCredentials()) return Observable.error(IllegalStateException("no cached credentials"))
            return getDomainFeedPreview(prefix)
        }
    }

    /**
     * The annotation covers removeAccountExplicitly, which older platforms lack.
     */
    @SuppressLint("NewApi")
    override fun deleteAccount(): Observable<Boolean> {
        // All account work happens now, at call time; the returned Observable only reports the
        // outcome.
        val storedCredentials = accountManager.getAccountsByType("us.gallelor.android")
        var removed = false
        try {
            // With no stored account, indexing the empty array throws inside the try and lands in
            // the RuntimeException branch, giving false.
            removed = accountManager.removeAccountExplicitly(storedCredentials[0])
        } catch (e: NoSuchMethodError) {
            // the account can't be removed on older platforms, so its credentials are cleared instead
            accountManager.setUserData(storedCredentials[0], "uid", "")
            accountManager.setUserData(storedCredentials[0], "sid", "")
            removed = true
        } catch (e: RuntimeException) {
            removed = false
        } finally {
            // Local state is wiped only after removal or blanking: the database, the in-memory
            // credentials and the subscription cache. initialCount is reset as well, so a later
            // countSubscriptions fetches the subscriptions again.
            if (removed) {
                db.clearAll()
                app.setCredentials(null, null)
                subscribed.delete()
                initialCount = true
            }
            return Observable.create<Boolean> {
                it.onNext(removed)
                it.onCompleted()
            }
        }
    }

    /**
     * The server's answer is passed on as is; any error becomes false, and the database is not
     * changed.
     */
    override fun markNotificationsAsRead(): Observable<Boolean> {
        if (app.uid != null && app.sid != null) {
            return networkClient.markNotificationsAsRead(app.uid!!, app.sid!!).onErrorReturn { false }
        } else {
            if (!tryGetCredentials()) return Observable.error(IllegalStateException("no cached credentials"))
            return markNotificationsAsRead()
        }
    }

    /**
     * Errors reach the caller unchanged.
     */
    override fun getNotificationSettings(): Observable<NotificationSettings> {
        if (app.uid != null && app.sid != null) {
            return networkClient.getNotificationSettings(app.uid!!, app.sid!!)
        } else {
            if (!tryGetCredentials()) return Observable.error(IllegalStateException("no cached credentials"))
            return getNotificationSettings()
        }
    }

    /**
     * Emits whatever settings the server answers with; errors reach the caller.
     */
    override fun changeNotificationSettings(settings: NotificationSettings): Observable<NotificationSettings> {
        if (app.uid != null && app.sid != null) {
            return networkClient.changeNotificationsSettings(app.uid!!, app.sid!!, settings)
        } else {
            if (!tryGetCredentials()) return Observable.error(IllegalStateException("no cached credentials"))
            return changeNotificationSettings(settings)
        }
    }

    /**
     * Errors become false, and nothing is changed locally.
     */
    override fun ignoreNotification(params: UnsubscribeParams, href: String): Observable<Boolean> {
        if (app.uid != null && app.sid != null) {
            return networkClient.ignoreNotification(app.uid!!, app.sid!!, params.toDto(), href)
                .onErrorReturn { false }
        } else {
            if (!tryGetCredentials()) return Observable.error(IllegalStateException("no cached credentials"))
            return ignoreNotification(params, href)
        }
    }

    override fun getDomainInfo(prefix: String): Observable<DomainInfo> {
        if (app.uid != null && app.sid != null) {
            return networkClient.getDomainInfo(app.uid!!, app.sid!!, prefix)
                    .map { it.toEntity() }
        } else {
            if (!tryGetCredentials()) return Observable.error(IllegalStateException("no cached credentials"))
            return getDomainInfo(prefix)
        }
    }

    /**
     * Database first: the network is asked only if the database stream completes without a post.
     * Whatever arrives, stored or fetched, is written back with putOrphanedPost before mapping.
     * Without a usable account, the same chain runs with null credentials.
     */
    override fun getPost(postId: Long): Observable<Post> {
        if (app.uid != null && app.sid != null) {
            return db.getPostObservable(postId)
                    .debounce(500, TimeUnit.MILLISECONDS)
                    .switchIfEmpty(networkClient.getPost(app.uid!!, app.sid!!, postId))
                    .doOnNext { db.putOrphanedPost(it) }
                    .map { it.toEntity() }
        } else {
            if (!tryGetCredentials()) {
                return db.getPostObservable(postId)
                        .debounce(500, TimeUnit.MILLISECONDS)
                        .switchIfEmpty(networkClient.getPost(null, null, postId))
                        .doOnNext { db.putOrphanedPost(it) }
                        .map { it.toEntity() }
            } else {
                return getPost(postId)
            }
        }
    }

    /**
     * Always starts a background comments fetch, with no state check, and returns this post's
     * stored comments debounced by 500 ms. Without a usable account the fetch is anonymous.
     */
    override fun getComments(postId: Long): Observable<List<Comment>> {
        if (app.uid != null && app.sid != null) {
            networkClient.getComments(app.uid!!, app.sid!!, postId)
                    .doOnNext { db.putComments(postId, it) }
                    .doOnError {
                        Timber.e(it, it.message)
                        sendErrorBroadcast()
                    }
                    .onErrorReturn { emptyList() }
                    .subscribeOn(Schedulers.from(threadScheduler))
                    .subscribe()
        } else {
            if (tryGetCredentials()) {
                return getComments(postId)
            } else {
                networkClient.getComments(null, null, postId)
                        .doOnNext { db.putComments(postId, it) }
                        .doOnError {
                            Timber.e(it, it.message)
                            sendErrorBroadcast()
                        }
                        .onErrorReturn { emptyList() }
                        .subscribeOn(Schedulers.from(threadScheduler))
                        .subscribe()
            }
        }
        return db.getComments(postId)
                .debounce(500, TimeUnit.MILLISECONDS)
                .map { list -> list.map { it.toEntity() } }
    }

    /**
     * A server refusal (such as "self_voting") reaches the caller; any other failed vote becomes 0
     * and is still applied locally. A null database result is mapped through as null.
     */
    override fun voteComment(parameter: Pair<Long, Int>): Observable<Comment> {
        val (comment, value) = parameter
        if (app.uid != null && app.sid != null) {
            // Only a RetrofitException of kind HTTP passes through; other kinds and all other
            // errors count as failed votes and become 0.
            return networkClient.voteComment(app.uid!!, app.sid!!, comment, value)
                    .onErrorResumeNext { if (it is RetrofitException && it.kind == RetrofitException.Kind.HTTP) Observable.error(it) else Observable.just(0) }
                    .map { db.changeCommentVote(comment, it, value) }
                    .map { it?.toEntity() }
        } else {
            if (!tryGetCredentials()) return Observable.error(IllegalStateException("no cached credentials"))
            return voteComment(parameter)
        }
    }

    /**
     * Same flow as voteFav, through changeDomainPostVote.
     */
    override fun voteDomain(parameter: Pair<Long, Int>): Observable<Boolean> {
        val (post, value) = parameter
        if (app.uid != null && app.sid != null) {
            return networkClient.votePost(app.uid!!, app.sid!!, post, value)
                    .doOnNext { db.changeDomainPostVote(post, it, value) }
                    .map { true }
                    .onErrorResumeNext { if (it is RetrofitException) Observable.error(it) else Observable.just(false) }
        } else {
            if(!tryGetCredentials()) return Observable.error(IllegalStateException("no cached credentials"))
            return voteDomain(parameter)
        }
    }

    /**
     * Unlike voteFav, a request error becomes 0 and the local change through changePostVote still
     * runs. The emitted post is the one that database call returns, and its errors reach the
     * caller.
     */
    override fun votePost(parameter: Pair<Long, Int>): Observable<Post> {
        val (post, value) = parameter
        if (app.uid != null && app.sid != null) {
            return networkClient.votePost(app.uid!!, app.sid!!, post, value)
                    .onErrorReturn { 0 }
                    .flatMap { db.changePostVote(post, it, value) }
                    .map { it.toEntity() }
        } else {
            if(!tryGetCredentials()) return Observable.error(IllegalStateException("no cached credentials"))
            return votePost(parameter)
        }
    }

    /**
     * A request error becomes an empty stream, so the database step never runs and the caller sees
     * completion with no post. On success, the server's Boolean goes to
     * changePostInterestedStatus.
     */
    override fun addToInterested(postId: Long): Observable<Post> {
        if (app.uid != null && app.sid != null) {
            return networkClient.addPostToInterested(app.uid!!, app.sid!!, postId)
                    .onErrorResumeNext { Observable.empty<Boolean>() }
                    .flatMap { db.changePostInterestedStatus(postId, it) }
                    .map { it.toEntity() }
        } else {
            if(!tryGetCredentials()) return Observable.error(IllegalStateException("no cached credentials"))
            return addToInterested(postId)
        }
    }

    /**
     * Same as addToInterested, with the removal request.
     */
    override fun removeFromInterested(postId: Long): Observable<Post> {
        if (app.uid != null && app.sid != null) {
            return networkClient.removePostFromInterested(app.uid!!, app.sid!!, postId)
                    .onErrorResumeNext { Observable.empty<Boolean>() }
                    .flatMap { db.changePostInterestedStatus(postId, it) }
                    .map { it.toEntity() }
        } else {
            if(!tryGetCredentials()) return Observable.error(IllegalStateException("no cached credentials"))
            return removeFromInterested(postId)
        }
    }

    /**
     * Like addToInterested, a failed request completes with no post. On success, the server's Int
     * and false go to changePostFavStatus.
     */
    override fun addToFavorites(postId: Long): Observable<Post> {
        if (app.uid != null && app.sid != null) {
            return networkClient.addPostToFav(app.uid!!, app.sid!!, postId)
                    .onErrorResumeNext { Observable.empty<Int>() }
                    .flatMap { db.changePostFavStatus(postId, it, false) }
                    .map { it.toEntity() }
        } else {
            if(!tryGetCredentials()) return Observable.error(IllegalStateException("no cached credentials"))
            return addToFavorites(postId)
        }
    }

    /**
     * Mirror of addToFavorites, passing true as the third argument.
     */
    override fun removeFromFavourites(postId: Long): Observable<Post> {
        if (app.uid != null && app.sid != null) {
            return networkClient.removePostFromFav(app.uid!!, app.sid!!, postId)
                    .onErrorResumeNext { Observable.empty<Int>() }
                    .flatMap { db.changePostFavStatus(postId, it, true) }
                    .map { it.toEntity() }
        } else {
            if(!tryGetCredentials()) return Observable.error(IllegalStateException("no cached credentials"))
            return removeFromFavourites(postId)
        }
    }

    /**
     * A request error becomes false, and only true updates the stored unread count.
     */
    override fun markPostAsRead(postId: Long): Observable<Boolean> {
        if (app.uid != null && app.sid != null) {
            return networkClient.markPostAsRead(app.uid!!, app.sid!!, postId)
                    .onErrorReturn { false }
                    .doOnNext {
                        if (it) db.changePostUnreadCount(postId)
                    }
        } else {
            if(!tryGetCredentials()) return Observable.error(IllegalStateException("no cached credentials"))
            return markPostAsRead(postId)
        }
    }

    /**
     * Database first, network only when the database stream completes empty; unlike getPost, a
     * fetched inbox is not stored.
     */
    override fun getInbox(inboxId: Long): Observable<Inbox> {
        if (app.uid != null && app.sid != null) {
            return db.getInbox(inboxId)
                    .switchIfEmpty(networkClient.getInbox(app.uid!!, app.sid!!, inboxId))
                    .map { it.toEntity() }
        } else {
            if(!tryGetCredentials()) return Observable.error(IllegalStateException("no cached credentials"))
            return getInbox(inboxId)
        }
    }

    /**
     * Same as getComments but for an inbox thread, using the same putComments and getComments
     * store keyed by inboxId; there is no anonymous fallback.
     */
    override fun getInboxComments(inboxId: Long): Observable<List<Comment>> {
        if (app.uid != null && app.sid != null) {
            networkClient.getInboxComments(app.uid!!, app.sid!!, inboxId)
                    .doOnNext { db.putComments(inboxId, it) }
                    .doOnError {
                        Timber.e(it, it.message)
                        sendErrorBroadcast()
                    }
                    .onErrorReturn { emptyList() }
                    .subscribeOn(Schedulers.from(threadScheduler))
                    .subscribe()
            return db.getComments(inboxId)
                    .debounce(500, TimeUnit.MILLISECONDS)
                    .map { list -> list.map { it.toEntity() } }
        } else {
            if(!tryGetCredentials()) return Observable.error(IllegalStateException("no cached credentials"))
            return getInboxComments(inboxId)
        }
    }

    /**
     * Same as markPostAsRead, for an inbox.
     */
    override fun markInboxAsRead(inboxId: Long): Observable<Boolean> {
        if (app.uid != null && app.sid != null) {
            return networkClient.markInboxAsRead(app.uid!!, app.sid!!, inboxId)
                    .onErrorReturn { false }
                    .doOnNext {
                        if (it) db.changeInboxUnreadCount(inboxId)
                    }
        } else {
            if(!tryGetCredentials()) return Observable.error(IllegalStateException("no cached credentials"))
            return markInboxAsRead(inboxId)
        }
    }

    /**
     * Upload and map; errors reach the caller.
     */
    override fun uploadPhoto(path: String): Observable<MediaUpload> {
        if (app.uid != null && app.sid != null) {
            return networkClient.uploadPhoto(app.uid!!, app.sid!!, path)
                    .map { it.toEntity() }
        } else {
            if(!tryGetCredentials()) return Observable.error(IllegalStateException("no cached credentials"))
            return uploadPhoto(path)
        }
    }

    override fun submitPost(domain: String, post: NewPost): Observable<Post> {
        if (app.uid != null && app.sid != null) {
            // The domain is lowercased with the default locale before sending. The created post is
            // mapped and emitted but not stored here.
            return networkClient.submitPost(app.uid!!, app.sid!!, domain.toLowerCase(), post.toDto())
                    .map { it.toEntity() }
        } else {
            if(!tryGetCredentials()) return Observable.error(IllegalStateException("no cached credentials"))
            return submitPost(domain, post)
        }
    }

    /**
     * Errors reach the caller, and the new inbox is not stored here.
     */
    override fun submitInbox(newInbox: NewInbox): Observable<Inbox> {
        if (app.uid != null && app.sid != null) {
            return networkClient.submitInbox(app.uid!!, app.sid!!, newInbox.toDto())
                    .map { it.toEntity() }
        } else {
            if (!tryGetCredentials()) return Observable.error(IllegalStateException("no cached credentials"))
            return submitInbox(newInbox)
        }
    }

    /**
     * The created comment is emitted but not stored here; errors reach the caller.
     */
    override fun submitPostComment(postId: Long, comment: NewComment): Observable<Comment> {
        if (app.uid != null && app.sid != null) {
            return networkClient.submitPostComment(app.uid!!, app.sid!!, postId, comment.toDto())
                    .map { it.toEntity() }
        } else {
            if(!tryGetCredentials()) return Observable.error(IllegalStateException("no cached credentials"))
            return submitPostComment(postId, comment)
        }
    }

    override fun submitInboxComment(inboxId: Long, comment: NewComment): Observable<Comment> {
        if (app.uid != null && app.sid != null) {
            return networkClient.submitInboxComment(app.uid!!, app.sid!!, inboxId, comment.toDto())
                    .map { it.toEntity() }
        } else {
            if(!tryGetCredentials()) return Observable.error(IllegalStateException("no cached credentials"))
            return submitInboxComment(inboxId, comment)
        }
    }

    /**
     * A null list becomes empty, and any error also gives an empty list.
     */
    override fun getTagsSuggestion(query: String): Observable<List<String>> {
        if (app.uid != null && app.sid != null) {
            return networkClient.getTagsSuggestions(app.uid!!, app.sid!!, query)
                    .map { it.orEmpty() }
                    .onErrorReturn { emptyList() }
        } else {
            if(!tryGetCredentials()) return Observable.error(IllegalStateException("no cached credentials"))
            return getTagsSuggestion(query)
        }
    }

    /**
     * Returns the stored search results paired with a last-page flag, while a background request
     * stores the new page.
     */
    override fun searchDomains(query: String, page: Int): Observable<Pair<List<Domain>, Boolean>> {
        if (app.uid != null && app.sid != null) {
            // lastPage is captured by both chains: the background doOnNext writes the server's
            // flag, and each database emission reads it. It stays false until a response arrives,
            // and after a failed request.
            var lastPage = false
            networkClient.searchDomains(app.uid!!, app.sid!!, query, page)
                    .doOnNext {
                        db.putSearchResult(it.first, page)
                        lastPage = it.second
                    }
                    .doOnError {
                        Timber.e(it, it.message)
                        sendErrorBroadcast()
                    }
                    .onErrorReturn { Pair(emptyList(), false) }
                    .subscribeOn(Schedulers.from(threadScheduler))
                    .subscribe()
            // As in the feeds, take limits emissions to page * 20; each result list is paired with
            // lastPage as read at that moment.
            return db.getSearchResult()
                    .debounce(500, TimeUnit.MILLISECONDS)
                    .map { list -> Pair(list.map { it.toEntity() }, lastPage) }
                    .take(page * 20)
        } else {
            if (!tryGetCredentials()) return Observable.error(IllegalStateException("no cached credentials"))
            return searchDomains(query, page)
        }
    }

    /**
     * Errors reach the caller; the same holds for checkDomainPermissions.
     */
    override fun checkPostPermissions(postId: Long): Observable<PostPermissions> {
        if (app.uid != null && app.sid != null) {
            return networkClient.checkPostPermissions(app.uid!!, app.sid!!, postId)
                    .map { it.toEntity() }
        } else {
            if (!tryGetCredentials()) return Observable.error(IllegalStateException("no cached credentials"))
            return checkPostPermissions(postId)
        }
    }

    override fun checkDomainPermissions(domainId: Long): Observable<DomainPermissions> {
        if (app.uid != null && app.sid != null) {
            return networkClient.checkDomainPermissions(app.uid!!, app.sid!!, domainId)
                    .map { it.toEntity() }
        } else {
            if (!tryGetCredentials()) return Observable.error(IllegalStateException("no cached credentials"))
            return checkDomainPermissions(domainId)
        }
    }

    /**
     * Sends an unsubscribe request built from fixed values and the post id. The post is removed
     * from the database only when the server answers true; errors become false.
     */
    override fun ignorePost(postId: Long): Observable<Boolean> {
        if (app.uid != null && app.sid != null) {
            return networkClient.ignoreSomething(app.uid!!, app.sid!!,
                    UnsubscribeParamsDto("unsubscribe", null, null, postId, null, "new_comment"))
                    .onErrorReturn { false }
                    .doOnNext {
                        if (it) db.removePost(postId)
                    }
        } else {
            if (!tryGetCredentials()) return Observable.error(IllegalStateException("no cached credentials"))
            return ignorePost(postId)
        }
    }

    /**
     * Same request shape with userId in place of the post id. On true, only the post given by
     * postId is removed from the database, not the user's other posts.
     */
    override fun ignoreUser(postId: Long, userId: Long): Observable<Boolean> {
        if (app.uid != null && app.sid != null) {
            return networkClient.ignoreSomething(app.uid!!, app.sid!!,
                    UnsubscribeParamsDto("unsubscribe", userId, null, null, null, "post_from_subscribed_user"))
                    .onErrorReturn { false }
                    .doOnNext {
                        if (it) db.removePost(postId)
                    }
        } else {
            if (!tryGetCredentials()) return Observable.error(IllegalStateException("no cached credentials"))
            return ignoreUser(postId, userId)
        }
    }

    /**
     * On true, every stored post of the domain is removed through removePostsByDomain.
     */
    override fun ignoreDomain(domainId: Long): Observable<Boolean> {
        if (app.uid != null && app.sid != null) {
            return networkClient.ignoreDomain(app.uid!!, app.sid!!, domainId)
                    .onErrorReturn { false }
                    .doOnNext {
                        if (it) db.removePostsByDomain(domainId)
                    }
        } else {
            if (!tryGetCredentials()) return Observable.error(IllegalStateException("no cached credentials"))
            return ignoreDomain(domainId)
        }
    }

    override fun reportPost(postId: Long): Observable<Boolean> {
        if (app.uid != null && app.sid != null) {
            // it == true also turns a null answer into false.
            return networkClient.reportPost(app.uid!!, app.sid!!, postId)
                    .map { it == true }
                    .onErrorReturn { false }
        } else {
            if (!tryGetCredentials()) return Observable.error(IllegalStateException("no cached credentials"))
            return reportPost(postId)
        }
    }

    /**
     * Loads credentials from the first stored account into app, along with the account name as
     * username, even when the values are unusable. Returns true only when both values are non-null
     * and non-empty, and every caller then repeats its own call.
     */
    private fun tryGetCredentials(): Boolean {
        val storedCredentials = accountManager.getAccountsByType("us.gallelor.android")
        // With no account, app is left untouched.
        if (storedCredentials.isEmpty()) return false
        val uid = accountManager.getUserData(storedCredentials[0], "uid")
        val sid = accountManager.getUserData(storedCredentials[0], "sid")
        app.setCredentials(uid, sid)
        app.setUsernname(storedCredentials[0].name)
        return uid != null && app.uid!!.isNotEmpty() && sid != null && app.sid!!.isNotEmpty()
    }

    /**
     * Turns one sorting preference into three request parameters in two steps: the value is first
     * folded into one of three request sorts, then a threshold is derived from the original value.
     * DATE_HARD gives (DATE_NIGHTMARE, null, HARD), RATING_WEEK gives (RATING_ALL, WEEK, null),
     * and HOT gives (HOT, null, null).
     */
    private fun getRequestParams(feedSorting: Preference<FeedSorting>): Triple<FeedSorting?, DateThreshold?, RatingThreshold?> {
        val sorting: FeedSorting?
        val date: DateThreshold?
        val rating: RatingThreshold?

        val feedType = feedSorting.get()!!
        // Having no else, this when expression must cover every FeedSorting value, so a new value
        // needs a case here.
        val prepareFeedSorting = when(feedType){
            FeedSorting.HOT -> FeedSorting.HOT
            FeedSorting.DATE_HARDCORE,
            FeedSorting.DATE_HARD,
            FeedSorting.DATE_NIGHTMARE,
            FeedSorting.DATE_NORMAL -> FeedSorting.DATE_NIGHTMARE
            FeedSorting.RATING_ALL,
            FeedSorting.RATING_DAY,
            FeedSorting.RATING_MONTH,
            FeedSorting.RATING_WEEK,
            FeedSorting.RATING_YEAR -> FeedSorting.RATING_ALL
        }

        // prepareFeedSorting is always one of the three values handled below, so the else branch
        // is never reached.
        when (prepareFeedSorting) {
            FeedSorting.HOT -> {
                sorting = FeedSorting.HOT
                date = null
                rating = null
            }
            FeedSorting.DATE_NIGHTMARE -> {
                sorting = FeedSorting.DATE_NIGHTMARE
                date = null
                // DATE_NIGHTMARE itself falls to else, so it is sent with no rating threshold.
                rating = when (feedType) {
                    FeedSorting.DATE_HARDCORE -> RatingThreshold.HARDCORE
                    FeedSorting.DATE_HARD -> RatingThreshold.HARD
                    FeedSorting.DATE_NORMAL -> RatingThreshold.NORMAL
                    else -> null
                }
            }
            FeedSorting.RATING_ALL -> {
                sorting = FeedSorting.RATING_ALL
                // RATING_ALL itself falls to else, so it is sent with no date threshold.
                date = when (feedType) {
                    FeedSorting.RATING_DAY -> DateThreshold.DAY
                    FeedSorting.RATING_WEEK -> DateThreshold.WEEK
                    FeedSorting.RATING_MONTH -> DateThreshold.MONTH
                    FeedSorting.RATING_YEAR -> DateThreshold.YEAR
                    else -> null
                }
                rating = null
            }
            else -> throw IllegalStateException()
        }

        return Triple(sorting, date, rating)
    }

    /**
     * Sends a broadcast with this action and no extras; every background fetch calls it when its
     * request fails.
     */
    private fun sendErrorBroadcast() {
        val intent = Intent("us.gallelor.android.ERROR")
        app.sendBroadcast(intent)
    }

    /**
     * Not part of Repository; countSubscriptions uses it to choose between the network and the
     * cached count.
     */
    fun hasConnection(): Boolean {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = cm.activeNetworkInfo
        // A null activeNetworkInfo, as when no network is active, yields false.
        return networkInfo?.isConnected == true
    }
}
