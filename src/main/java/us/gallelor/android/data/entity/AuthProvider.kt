/*
 * Enumerates two authentication providers, FACEBOOK and VKONTAKTE, in declared order.
 */
package us.gallelor.android.data.entity

enum class AuthProvider {
    FACEBOOK, VKONTAKTE
}
