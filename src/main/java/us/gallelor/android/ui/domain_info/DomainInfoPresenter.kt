/*
 * Loads domain info for a prefix through the GetDomainInfo interactor and reports progress,
 * results and failures to whatever View is attached.
 */
package us.gallelor.android.ui.domain_info

import rx.Subscriber

import timber.log.Timber

import us.gallelor.android.data.entity.DomainInfo
import us.gallelor.android.domain.interactors.Interactor
import us.gallelor.android.ui.BasePresenter

class DomainInfoPresenter(private val getDomainInfo: Interactor<String, DomainInfo>) : BasePresenter<DomainInfoMVP.View>() {

    fun loadDomainInfo(prefix: String?) {
        // A null prefix returns at once, leaving the view's loading and error state untouched.
        if (prefix == null) { return }
        view?.showLoading()
        view?.hideError()
        // The parameter must be updated before execute so the request uses this prefix.
        getDomainInfo.updateParameter(prefix)
        getDomainInfo.execute(object: Subscriber<DomainInfo>() {
            override fun onNext(info: DomainInfo) {
                view?.hideLoading()
                view?.showInfo(info)
            }

            // On failure the error is logged, loading is swapped for the error view, and the
            // subscription is released.
            override fun onError(e: Throwable?) {
                Timber.e(e, e?.message)
                view?.hideLoading()
                view?.showError()
                getDomainInfo.unsubscribe()
            }

            override fun onCompleted() {
                getDomainInfo.unsubscribe()
            }

        })
    }

    override fun unsubscribe()
            = if (!getDomainInfo.isUnsubscribed) getDomainInfo.unsubscribe() else Unit
}
