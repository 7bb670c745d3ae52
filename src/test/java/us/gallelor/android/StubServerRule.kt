/*
 * Runs before every test holding the rule: the first call in a class loader starts the stub server
 * or finds the port taken, and every call then resets the server's data. signIn and session log in
 * through StubServer.login, and signIn also writes the account the app reads to start signed in.
 */
package us.gallelor.android

import android.accounts.Account
import android.accounts.AccountManager
import android.os.Bundle

import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment

import us.gallelor.stub.StubServer

/**
 * Test hook for the stand-in API server (stubs/server): starts it once per JVM on 127.0.0.1:8089,
 * where assets/paperwork.json points the app, and resets it to the seed before each test.
 *
 *     @get:Rule val server = StubServerRule()
 *     ... server.signIn("alice_test", "alice-pass-1") before starting the screen ...
 */
class StubServerRule : ExternalResource() {

    override fun before() {
        // started and server live in the companion, so this runs once per class loader, not once
        // per test.
        if (!started) {
            // Another Robolectric sandbox (its own class loader) may hold the port already; then
            // that server is the one reset below.
            server = try {
                StubServer.start(StubServer.PORT)
            } catch (e: java.io.UncheckedIOException) {
                // A port already in use leaves server null; started is still set, so no later test
                // retries the start.
                null
            }
            started = true
        }
        // With a local server the reset is direct; with none, resetRemote resets whichever server
        // holds the port.
        server?.reset() ?: StubServer.resetRemote()
    }

    /**
     * Signs in on the server and stores the account the way the app does after its own login, so
     * the app starts signed in. Returns (uid, sid).
     */
    fun signIn(login: String, password: String): Pair<String, String> {
        // session.first is the uid and session.second the sid, the two values stored as account
        // user data.
        val session = session(login, password)
        val bundle = Bundle()
        bundle.putString("uid", session.first)
        bundle.putString("sid", session.second)
        // The account type and the "uid" and "sid" keys must match what the app reads at start, or
        // it would not start signed in.
        AccountManager.get(RuntimeEnvironment.getApplication())
                .addAccountExplicitly(Account(login, "us.gallelor.android"), null, bundle)
        return session
    }

    /** Signs in on the server alone, to act there as another user. Returns (uid, sid). */
    fun session(login: String, password: String): Pair<String, String> =
            StubServer.login(login, password).let { Pair(it[0], it[1]) }

    /** One raw call to the server (path relative to the base URL), e.g. to arrange state as another user. */
    fun call(method: String, path: String, json: String? = null, session: Pair<String, String>? = null): String =
            StubServer.request(method, path, json, session?.first, session?.second)

    companion object {
        private var started = false
        private var server: StubServer? = null
    }
}
