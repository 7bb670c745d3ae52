// Stand-in for the rest of RxSocialConnect (org.sellevia.rx_social_connect; Response and
// NotActiveTokenFoundException are the project's own), which no Maven registry serves. Sign-in with a
// social service cannot run here, so with() answers NotActiveTokenFoundException, unless a test's own
// call to setTokenForTests has given it a token to answer with.
package org.sellevia.rx_social_connect;

import android.app.Application;

import com.github.scribejava.core.model.OAuth2AccessToken;
import com.github.scribejava.core.oauth.OAuth20Service;

import io.victoralbertos.jolyglot.GsonSpeaker;

import java.util.concurrent.Callable;

import rx.Observable;

public final class RxSocialConnect {

    private static volatile OAuth2AccessToken testToken;

    private RxSocialConnect() {
    }

    public static Registration register(Application application, String encryptionKey) {
        return new Registration();
    }

    public static <F> Observable<Response<F, OAuth2AccessToken>> with(final F targetUI, OAuth20Service service) {
        return Observable.fromCallable(new Callable<Response<F, OAuth2AccessToken>>() {
            @Override
            public Response<F, OAuth2AccessToken> call() {
                OAuth2AccessToken token = testToken;
                if (token == null) {
                    throw new NotActiveTokenFoundException();
                }
                return new Response<>(targetUI, token);
            }
        });
    }

    /** For tests only: the token that with() answers with from now on; null for none. */
    public static void setTokenForTests(OAuth2AccessToken token) {
        testToken = token;
    }

    public static final class Registration {

        private Registration() {
        }

        public void using(GsonSpeaker speaker) {
        }
    }
}
