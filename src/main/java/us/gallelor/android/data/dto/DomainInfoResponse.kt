/*
 * Describes a domain with its description, leaders, owner, president, moderators and top tags, all
 * optional and read-only.
 */
package us.gallelor.android.data.dto

import java.util.Arrays

class DomainInfoResponse(
        val description: String? = null,
        val domain_leaders: Array<TopUserResponse>? = null,
        val owner: UserResponse? = null,
        val president: UserResponse? = null,
        val moderators: Array<SimpleUserResponse>? = null,
        val top_tags: Array<String>? = null
) {

    override fun toString(): String {
        // Arrays.toString lists the elements, because an array's own toString prints only its type
        // and hash. A null array prints as null.
        return "DomainInfoResponse(description=$description, domain_leaders=${Arrays.toString(domain_leaders)}, owner=$owner, president=$president, moderators=${Arrays.toString(moderators)}, top_tags=${Arrays.toString(top_tags)})"
    }
}
