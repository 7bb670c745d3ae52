/*
 * Describes a user account with nullable flags, profile strings and an id. Hand-written equals and
 * hashCode cover the same seven properties, so instances can serve as set members or map keys only
 * while their mutable fields stay unchanged.
 */
package us.gallelor.android.data.dto

class UserResponse (
    var deleted: Boolean? = null,

    var gender: String? = null,

    var rank: String? = null,

    var avatar_url: String? = null,

    var active: Boolean? = null,

    var login: String? = null,

    var id: Long? = null
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // This requires the exact same class, so an instance of a subclass never equals a
        // UserResponse.
        if (javaClass != other?.javaClass) return false

        other as UserResponse

        if (deleted != other.deleted) return false
        if (gender != other.gender) return false
        if (rank != other.rank) return false
        if (avatar_url != other.avatar_url) return false
        if (active != other.active) return false
        if (login != other.login) return false
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies the running value by 31 and adds the next field's hash, with null
        // counting as 0; with only id = 5 set, the result is 5.
        var result = deleted?.hashCode() ?: 0
        result = 31 * result + (gender?.hashCode() ?: 0)
        result = 31 * result + (rank?.hashCode() ?: 0)
        result = 31 * result + (avatar_url?.hashCode() ?: 0)
        result = 31 * result + (active?.hashCode() ?: 0)
        result = 31 * result + (login?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "UserResponse(deleted=$deleted, gender=$gender, rank=$rank, avatar_url=$avatar_url, active=$active, login=$login, id=$id)"
    }


}
