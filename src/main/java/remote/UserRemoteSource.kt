/*
 * Puts the Retrofit UserService behind an interface, so callers ask for the school's data, a
 * password login or a Google login without touching Retrofit. The Impl builds the service once
 * from the given Retrofit and forwards each call unchanged.
 */
package remote

import network.Config
import pe.com.priririo.cubicol.domain.entity.login.LoginEntity
import pe.com.priririo.cubicol.domain.entity.login.SchoolMainEntity
import retrofit2.Retrofit

/** The user's calls to the school's server. */
interface UserRemoteSource {
    suspend fun school(): SchoolMainEntity
    suspend fun login(user: String, password: String): LoginEntity
    suspend fun googleLogin(name: String): LoginEntity

    class Impl(retrofit: Retrofit, private val config: Config) : UserRemoteSource {
        private val service = retrofit.create(UserService::class.java)

        override suspend fun school() = service.school()
        override suspend fun login(user: String, password: String) = service.login(user, password)
        override suspend fun googleLogin(name: String) = service.googleLogin(name)
    }
}
