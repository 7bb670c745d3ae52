/*
 * Builds the app-wide Dagger object graph for one DirtyApp and, when constructed, sets up the
 * third-party libraries the app depends on. The init block configures social login, time data,
 * default fonts, crash reporting, logging, night mode and analytics. Providers then feed one
 * another: Paperwork supplies the base URL, the logging level shapes the OkHttpClient, and both go
 * into NetworkClient. One Gson instance backs the Retrofit converter, the database wrapper and the
 * repository. Every provider is @Singleton, so each dependency is built once per component, and
 * the open providers can be overridden in a subclass.
 */
package us.gallelor.android.core

import android.accounts.AccountManager
import android.content.Context
import android.database.sqlite.SQLiteOpenHelper
import android.preference.PreferenceManager
import android.support.v7.app.AppCompatDelegate

import com.crashlytics.android.Crashlytics
import com.crashlytics.android.core.CrashlyticsCore
import com.f2prateek.rx.preferences.Preference
import com.f2prateek.rx.preferences.RxSharedPreferences
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.jakewharton.threetenabp.AndroidThreeTen
import com.squareup.sqlbrite.SqlBrite

import dagger.Provides

import hu.supercluster.paperwork.Paperwork

import io.fabric.sdk.android.Fabric
import io.victoralbertos.jolyglot.GsonSpeaker

import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

import javax.inject.Singleton

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import org.sellevia.rx_social_connect.RxSocialConnect

import retrofit2.Converter
import retrofit2.converter.gson.GsonConverterFactory

import rx.Scheduler
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

import timber.log.Timber

import uk.co.chrisjenx.calligraphy.CalligraphyConfig

import us.gallelor.android.R
import us.gallelor.android.data.analytics.AnalyticsWrapper
import us.gallelor.android.data.api.NetworkClient
import us.gallelor.android.data.db.DirtyDatabaseHelper
import us.gallelor.android.data.db.DirtyDb
import us.gallelor.android.data.dto.BlockResponse
import us.gallelor.android.data.dto.LinkResponse
import us.gallelor.android.data.dto.PostDataResponse
import us.gallelor.android.data.entity.Domain
import us.gallelor.android.data.entity.FeedSorting
import us.gallelor.android.data.mappers.BlockResponseDeserializer
import us.gallelor.android.data.mappers.BlockResponseSerializer
import us.gallelor.android.data.mappers.LinkResponseDeserializer
import us.gallelor.android.data.mappers.LinkResponseSerializer
import us.gallelor.android.data.mappers.PostDataResponseDeserializer
import us.gallelor.android.data.mappers.PostDataResponseSerializer
import us.gallelor.android.data.repository.Repository
import us.gallelor.android.data.repository.RepositoryImpl
import us.gallelor.android.data.repository.StateResolver
import us.gallelor.android.domain.executors.ThreadScheduler

@dagger.Module
open class Module(val app: DirtyApp) {

    /**
     * These calls run when the module object is constructed, which is before the component can
     * call any provider below.
     */
    init {
        // The social-connect library is given a Gson-based speaker for its JSON handling.
        RxSocialConnect.register(app, "key").using(GsonSpeaker())

        AndroidThreeTen.init(app)

        CalligraphyConfig.initDefault(CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/Roboto-Regular.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build())

        // disabled(false) keeps crash reporting on in every build.
        Fabric.with(app, Crashlytics.Builder()
                .core(CrashlyticsCore.Builder()
                        .disabled(false)
                        .build())
                .build())
        // Logs go to the crash reports from here on.
        Timber.plant(LoggerTree())

        // Reads the "night" flag from the default shared preferences, which is the same file
        // RxSharedPreferences wraps. When the key is missing it falls back to false, so
        // MODE_NIGHT_NO applies.
        AppCompatDelegate.setDefaultNightMode(if (PreferenceManager.getDefaultSharedPreferences(app)
                .getBoolean("night", false))
            AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO)

        AnalyticsWrapper.init(app)
    }

    /**
     * RepositoryImpl receives gson before accountManager, an order that differs from this method's
     * parameter list, so its constructor order must match this call.
     */
    @Provides
    @Singleton
    open fun provideRepository(
            networkClient: NetworkClient,
            db: DirtyDb,
            accountManager: AccountManager,
            gson: Gson,
            stateResolver: StateResolver,
            rxSharedPreferences: RxSharedPreferences,
            threadScheduler: Executor): Repository {
        return RepositoryImpl(
                app,
                networkClient,
                db,
                gson,
                accountManager,
                stateResolver,
                threadScheduler,
                rxSharedPreferences.getEnum("sorting of the my feed",
                        FeedSorting.HOT, FeedSorting::class.java),
                rxSharedPreferences.getEnum("sorting of the all feed",
                        FeedSorting.HOT, FeedSorting::class.java),
                rxSharedPreferences.getEnum("domain sorting",
                        FeedSorting.HOT, FeedSorting::class.java),
                rxSharedPreferences.getStringSet("subscribed_domains", setOf()));
    }

    @Provides
    @Singleton
    fun provideStateResolver() = StateResolver()

    /**
     * Exposed only as Executor; provideRepository receives it as threadScheduler.
     */
    @Provides
    @Singleton
    open fun provideThreadWorker(): Executor = ThreadScheduler()

    /**
     * Main-thread scheduler, for code that observes results on the UI thread.
     */
    @Provides
    @Singleton
    open fun provideUiThread(): Scheduler = AndroidSchedulers.mainThread()

    @Provides
    @Singleton
    open fun providePaperwork(): Paperwork = Paperwork(app)

    @Provides
    @Singleton
    open fun provideRxPreferences(): RxSharedPreferences
            = RxSharedPreferences.create(PreferenceManager.getDefaultSharedPreferences(app))

    @Provides
    @Singleton
    fun provideDomainAdapter(): Preference.Adapter<Domain> = DomainPreferenceAdapter()

    /**
     * getSystemService with ACCOUNT_SERVICE returns an AccountManager, so the cast holds.
     */
    @Provides
    @Singleton
    fun provideAccountManager(): AccountManager = app.getSystemService(Context.ACCOUNT_SERVICE) as AccountManager

    /**
     * baseUrl is an unqualified String binding, so a second String provider in this graph would be
     * a duplicate binding.
     */
    @Provides
    @Singleton
    fun provideNetworkClient(baseUrl: String, client: OkHttpClient, converter: Converter.Factory): NetworkClient {
        return NetworkClient(baseUrl, client, converter)
    }

    @Provides
    @Singleton
    fun provideDatabase(sqlBrite: SqlBrite, helper: SQLiteOpenHelper, gson: Gson): DirtyDb {
        return DirtyDb(sqlBrite.wrapDatabaseHelper(helper, Schedulers.io()), gson)
    }

    @Provides
    @Singleton
    fun provideSqlBrite(): SqlBrite = SqlBrite.create()

    @Provides
    @Singleton
    fun provideOpenHelper(): SQLiteOpenHelper = DirtyDatabaseHelper(app)

    @Provides
    @Singleton
    fun provideBaseUrl(paperwork: Paperwork): String = paperwork.get("keyUrl")

    /**
     * Because provideLevel returns NONE, the interceptor adds no log output. Read and connect
     * timeouts are 60 seconds each, while the write timeout keeps OkHttp's default.
     */
    @Provides
    @Singleton
    fun provideClient(level: HttpLoggingInterceptor.Level): OkHttpClient {
        val httpLoggingInterceptor = HttpLoggingInterceptor()
        httpLoggingInterceptor.setLevel(level)

        return OkHttpClient.Builder()
                .addInterceptor(httpLoggingInterceptor)
                .readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
                .build()
    }

    @Provides
    @Singleton
    fun provideLevel(): HttpLoggingInterceptor.Level = HttpLoggingInterceptor.Level.NONE

    @Provides
    @Singleton
    fun provideConverterFactory(gson: Gson): Converter.Factory = GsonConverterFactory.create(gson)

    /**
     * Each of the three response types gets both a deserializer and a serializer. Gson keeps both
     * for that type, so reading and writing JSON both go through the custom mappers.
     */
    @Provides
    @Singleton
    fun provideGson(): Gson {
        return GsonBuilder()
                .registerTypeAdapter(PostDataResponse::class.java, PostDataResponseDeserializer())
                .registerTypeAdapter(PostDataResponse::class.java, PostDataResponseSerializer())
                .registerTypeAdapter(LinkResponse::class.java, LinkResponseDeserializer())
                .registerTypeAdapter(LinkResponse::class.java, LinkResponseSerializer())
                .registerTypeAdapter(BlockResponse::class.java, BlockResponseDeserializer())
                .registerTypeAdapter(BlockResponse::class.java, BlockResponseSerializer())
                .create()
    }

}
