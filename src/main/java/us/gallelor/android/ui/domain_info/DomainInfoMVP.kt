/*
 * Callbacks a presenter uses to toggle loading and error states and show loaded DomainInfo.
 */
package us.gallelor.android.ui.domain_info

import us.gallelor.android.data.entity.DomainInfo

interface DomainInfoMVP {

    interface View {

        fun showLoading()

        fun hideLoading()

        fun showError()

        fun hideError()

        fun showInfo(info: DomainInfo)
    }
}
