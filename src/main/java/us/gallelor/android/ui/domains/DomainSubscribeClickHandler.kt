/*
 * Routes item clicks to a DomainItemPresenter, using the Domain's own flags to pick the action: a
 * subscribed domain is unsubscribed and an unsubscribed one is subscribed, while the expanded flag
 * is flipped and decides between hiding and showing the preview.
 */
package us.gallelor.android.ui.domains

import us.gallelor.android.data.entity.Domain

class DomainSubscribeClickHandler {

    fun onClickDomainSubscribe(presenter: DomainItemPresenter, domain: Domain) {
        domain.pendingSubscribe = true
        if (domain.subscribed) {
            presenter.unsubscribeDomain(domain, domain.id)
        } else {
            presenter.subscribeDomain(domain, domain.id)
        }
    }

    fun onClickDomainExpand(presenter: DomainItemPresenter, domain: Domain) {
        if (domain.expanded) {
            domain.expanded = false
            presenter.hideDomainPreview()
        } else {
            domain.expanded = true
            presenter.showDomainPreview()
        }
    }
}
