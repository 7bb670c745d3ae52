/*
 * Application subclass that builds the Dagger component at startup and holds the session state.
 * Credentials live only in memory, while the login, id and avatar URL are also mirrored into the
 * default SharedPreferences. getUser and getUsername prefer the in-memory value and fall back to
 * preferences, so setUser must run once after login for later process starts to see the user. The
 * class also hands out a fresh ExoPlayer per call and one shared SourceProvider whose sources
 * loop.
 */
package us.gallelor.android.core

import android.net.Uri
import android.os.Handler
import android.preference.PreferenceManager
import android.support.multidex.MultiDexApplication

import com.f2prateek.rx.preferences.Preference
import com.f2prateek.rx.preferences.RxSharedPreferences
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.source.LoopingMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveVideoTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.google.gson.Gson

import hu.supercluster.paperwork.Paperwork

import java.io.IOException
import java.util.concurrent.Executor

import javax.inject.Singleton

import rx.Scheduler

import timber.log.Timber

import us.gallelor.android.data.entity.Domain
import us.gallelor.android.data.entity.User
import us.gallelor.android.data.repository.Repository
import us.gallelor.android.ui.SourceProvider

open class DirtyApp : MultiDexApplication() {

    /**
     * This stays null until onCreate runs.
     */
    var appComponent: Component? = null
        internal set
    /**
     * uid and sid are held only in memory; nothing in this class saves them to preferences.
     */
    var uid: String? = null
        private set
    var sid: String? = null
        private set

    /**
     * Being lazy defers the lookup until first use, by which time the application's base context
     * is attached.
     */
    private val preferences by lazy {
        PreferenceManager.getDefaultSharedPreferences(this)
    }

    /**
     * Being lazy means the object is created once and the same instance is returned by every
     * provideSourceProvider call.
     */
    private val provider by lazy {
        object : SourceProvider {
            /**
             * For a null path the block is skipped and the method falls through to return null.
             * Otherwise the return inside the block leaves getMediaSource directly with the
             * looping source.
             */
            override fun getMediaSource(videoPath: String?): MediaSource? {
                videoPath.ifNotNull {
                    val factory = DefaultDataSourceFactory(this@DirtyApp, Util.getUserAgent(this@DirtyApp, USER_AGENT))
                    // The no-argument Handler binds to the calling thread's Looper, so this must
                    // run on a thread that has one, or Handler throws.
                    val source = ExtractorMediaSource(Uri.parse(it),
                            factory, DefaultExtractorsFactory(), Handler(),
                            object : ExtractorMediaSource.EventListener {
                                override fun onLoadError(e: IOException?) {
                                    // Load errors are only logged; nothing here stops or retries
                                    // playback.
                                    Timber.e(e, e?.message)
                                }
                            })
                    // play the video over and over
                    return LoopingMediaSource(source)
                }
                return null
            }
        }
    }

    private var user: User? = null
    private var username: String? = null

    override fun onCreate() {
        super.onCreate()
        // Because createAppComponent is protected open, a subclass can override it to supply a
        // different Component.
        appComponent = createAppComponent()
    }

    protected open fun createAppComponent(): Component =
            DaggerDirtyApp_Component.builder().module(Module(this)).build()

    /**
     * The name is kept only in memory, and getUsername prefers it over the stored login.
     */
    fun setUsernname(username: String) {
        this.username = username

        val preferences = preferences
    }

    fun setCredentials(uid: String?, sid: String?) {
        this.uid = uid
        this.sid = sid
    }

    /**
     * Passing null clears the in-memory user but leaves the preferences untouched, so getUser then
     * rebuilds the user from the stored values. A null id is saved as Long.MIN_VALUE, the same
     * default getUser reads back.
     */
    fun setUser(user: User?) {
        this.user = user

        user.ifNotNull {
            preferences
                    .edit()
                    .putString(KEY_USERNAME, it.login)
                    .putLong(KEY_ID, it.id ?: Long.MIN_VALUE)
                    .putString(KEY_AVATAR, it.avatarUrl)
                    .apply()
        }
    }

    /**
     * Returns the in-memory name, otherwise the stored login, otherwise "".
     */
    fun getUsername(): String? = username
            ?: preferences.getString(KEY_USERNAME, "")

    /**
     * When no user is cached, this builds a new User from preferences on every call without
     * caching it.
     */
    open fun getUser(): User = user
            ?: User(preferences.getString(KEY_USERNAME, ""),
            preferences.getLong(KEY_ID, Long.MIN_VALUE),
            preferences.getString(KEY_AVATAR, ""), 0, 0)

    /**
     * Each call builds a new player with its own track selector. The caller owns it and must
     * release it.
     */
    fun providePlayer(): ExoPlayer {
        val bandwidthMeter = DefaultBandwidthMeter()
        val trackSelectionFactory = AdaptiveVideoTrackSelection.Factory(bandwidthMeter)
        // Like the media source, this Handler requires a Looper on the calling thread.
        val trackSelector = DefaultTrackSelector(Handler(), trackSelectionFactory)
        val loadControl = DefaultLoadControl()
        return ExoPlayerFactory.newSimpleInstance(this, trackSelector, loadControl)
    }

    fun provideSourceProvider(): SourceProvider = provider

    /**
     * Exposes the objects Module provides; the generated DaggerDirtyApp_Component builds it from a
     * Module wrapping this application.
     */
    @dagger.Component(modules = arrayOf(Module::class))
    @Singleton
    interface Component {
        fun rxPreferences(): RxSharedPreferences
        fun domainAdapter(): Preference.Adapter<Domain>
        fun workerThread(): Executor
        fun uiThread(): Scheduler
        fun repo(): Repository
        fun gson(): Gson
        fun paperWork(): Paperwork
    }
}
