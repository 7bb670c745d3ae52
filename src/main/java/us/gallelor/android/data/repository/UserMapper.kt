/*
 * Converts a UserResponse into a User through toEntity, without catching any exception that
 * conversion throws.
 */
package us.gallelor.android.data.repository

import rx.functions.Func1

import us.gallelor.android.data.dto.UserResponse
import us.gallelor.android.data.entity.User
import us.gallelor.android.data.mappers.toEntity

internal object UserMapper : Func1<UserResponse, User> {
    override fun call(userResponse: UserResponse): User {
        return userResponse.toEntity()
    }
}
