package com.pelterio.ksgj.activity.data

import com.pelterio.ksgj.activity.data.model.LoggedInUser
import java.io.IOException

/**
 * Login data source; returns a placeholder user with a random id.
 */
class LoginDataSource {

    /**
     * Always succeeds with a fresh random user id; username and password are never read, so the
     * error branch only catches construction failures.
     */
    fun login(username: String, password: String): Result<LoggedInUser> {
        try {
            val fakeUser = LoggedInUser(java.util.UUID.randomUUID().toString(), "Jane Doe")
            return Result.Success(fakeUser)
        } catch (e: Throwable) {
            return Result.Error(IOException("Error logging in", e))
        }
    }

    /**
     * Does nothing; there is no session state to clear.
     */
    fun logout() {
    }
}
