/*
 * Every property defaults to null, so HyperLink() needs no arguments.
 */
package us.gallelor.android.data.entity

data class HyperLink(val href: String? = null,
                     val params: UnsubscribeParams? = null,
                     val method: String? = null,
                     val rel: String? = null)
