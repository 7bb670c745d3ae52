/*
 * Content blocks need only expose a string type to implement this.
 */
package us.gallelor.android.data.entity

interface Block {
    val type: String
}
