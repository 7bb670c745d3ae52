/*
 * Observable domain model for data binding that picks subscribe-button and toggle icons from its
 * state. Only setting expanded notifies bound views; changing pendingSubscribe does not notify.
 * Equality and hashing cover all eight constructor values, including the mutable pendingSubscribe
 * and expanded, so both results change when those fields change.
 */
package us.gallelor.android.data.entity

import android.databinding.BaseObservable
import android.os.Build

import us.gallelor.android.R

class Domain(
        val logoUrl: String?,
        val name: String,
        val prefix: String,
        val subscribed: Boolean,
        val readers: Int,
        val id: Long,
        var pendingSubscribe: Boolean = false,
        expanded: Boolean = false) : BaseObservable() {
    /**
     * The constructor parameter backs a property whose setter calls notifyChange, so bindings
     * re-read every getter, including getToggleIcon.
     */
    var expanded = expanded
        set(value) {
            field = value
            notifyChange()
        }

    /**
     * Four states: subscribed and settled, pending unsubscribe, unsubscribed and settled, and
     * pending subscribe; the settled states use animated vector drawables on Lollipop (API 21) and
     * later.
     */
    fun getButtonIcon() = when {
        (subscribed && !pendingSubscribe) -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                R.drawable.domain_subscribed_avd
            } else {
                R.drawable.domain_subscribed
            }
        }
        (subscribed && pendingSubscribe) -> R.drawable.domain_pending_unsubscribe
        (!subscribed && !pendingSubscribe) -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                R.drawable.domain_unsubscribed_avd
            } else {
                R.drawable.domain_unsubscribed
            }
        }
        else -> R.drawable.domain_pending_subscribe
    }

    fun getToggleIcon() = if (expanded) R.drawable.toggle_expanded else R.drawable.toggle_collapsed

    override fun toString(): String {
        return "Domain(logoUrl='$logoUrl', name='$name', prefix='$prefix', subscribed=$subscribed, " +
                "readers=$readers, id=$id, pendingSubscribe=$pendingSubscribe, expanded=$expanded)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the same runtime class, so null or any other type returns false before the cast
        // below.
        if (javaClass != other?.javaClass) return false

        other as Domain

        if (logoUrl != other.logoUrl) return false
        if (name != other.name) return false
        if (prefix != other.prefix) return false
        if (subscribed != other.subscribed) return false
        if (readers != other.readers) return false
        if (id != other.id) return false
        if (pendingSubscribe != other.pendingSubscribe) return false
        if (expanded != other.expanded) return false

        return true
    }

    override fun hashCode(): Int {
        // A null logoUrl contributes 0; readers is added directly because it is already an Int.
        var result = logoUrl?.hashCode() ?: 0
        result = 31 * result + name.hashCode()
        result = 31 * result + prefix.hashCode()
        result = 31 * result + subscribed.hashCode()
        result = 31 * result + readers
        result = 31 * result + id.hashCode()
        result = 31 * result + pendingSubscribe.hashCode()
        result = 31 * result + expanded.hashCode()
        return result
    }
}
