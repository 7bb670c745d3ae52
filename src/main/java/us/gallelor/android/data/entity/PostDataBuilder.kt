/*
 * Contract for builders that produce a PostData payload through build().
 */
package us.gallelor.android.data.entity

interface PostDataBuilder {
    fun build(): PostData
}
