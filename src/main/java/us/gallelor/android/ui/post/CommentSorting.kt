/*
 * Comment sort modes, each carrying the label shown on screen.
 */
package us.gallelor.android.ui.post

enum class CommentSorting(val screenValue: String) {
    BEST("Лучшие"),
    DATE("По дате"),
    UNREAD("Новые")
}
