package us.gallelor.android.data.dto

data class FavouritesResponse(
    var per_page: Int? = null,
    var page_count: Int? = null,
    var posts: Array<PostResponse>? = null,
    var page: Int? = null,
    var item_count: Int? = null
) {
    // Only the number of posts is printed, not the posts themselves
    override fun toString(): String {
        // Printing only posts?.size keeps the log line short and avoids the array's identity
        // string; a null array prints null.
        return "FavouritesResponse(per_page=$per_page, page_count=$page_count, posts=${posts?.size}, page=$page, item_count=$item_count)"
    }
}
