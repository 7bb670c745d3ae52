/*
 * Starts an OAuth 2 login with VKontakte on the given fragment and emits the response pairing that
 * fragment with the access token. Each build reads two stored values, Base64-decodes them into the
 * API key and secret, builds a scribejava OAuth20Service with them, and hands fragment and service
 * to RxSocialConnect.
 */
package us.gallelor.android.domain.interactors

import android.support.v4.app.Fragment
import android.util.Base64

import com.github.scribejava.apis.VkontakteApi
import com.github.scribejava.core.builder.ServiceBuilder
import com.github.scribejava.core.builder.api.BaseApi
import com.github.scribejava.core.model.OAuth2AccessToken
import com.github.scribejava.core.oauth.OAuth20Service

import hu.supercluster.paperwork.Paperwork

import java.util.concurrent.Executor

import org.sellevia.rx_social_connect.Response
import org.sellevia.rx_social_connect.RxSocialConnect

import rx.Observable
import rx.Scheduler

import us.gallelor.android.data.repository.Repository

class GetVk(threadScheduler: Executor, uiScheduler: Scheduler, repo: Repository, val paperwork: Paperwork) : BaseInteractor<Fragment, Response<Fragment, OAuth2AccessToken>>(threadScheduler, uiScheduler, repo) {
    override fun buildObservable(): Observable<Response<Fragment, OAuth2AccessToken>> {
        // The stored values carry no trailing padding, so two and one '=' are appended before
        // decoding; a 22-character value becomes 24.
        val apiKey = String(Base64.decode(paperwork.get("f") + "==", Base64.DEFAULT), Charsets.UTF_8)
        val apiSecret = String(Base64.decode(paperwork.get("e") + "=", Base64.DEFAULT), Charsets.UTF_8)
        return RxSocialConnect.with(parameter, ServiceBuilder().apiKey(apiKey)
                .apiSecret(apiSecret)
                .scope("public_profile, email")
                .callback("https://forum.example/")
                .build(VkontakteApi.instance() as BaseApi<*>) as OAuth20Service)
    }
}
