/*
 * Wraps a DomainInfo for data binding; getInfo returns the constructor's instance, and no change
 * is ever notified.
 */
package us.gallelor.android.ui.domain_info;

import android.databinding.BaseObservable;

import us.gallelor.android.data.entity.DomainInfo;

public class DomainInfoVM extends BaseObservable {
    private DomainInfo info;

    public DomainInfoVM(DomainInfo info) {
        this.info = info;
    }

    public DomainInfo getInfo() {
        return info;
    }
}
