/*
 * Declares the school server's login endpoints; the two login calls send their arguments as form
 * fields and both answer a LoginEntity.
 */
package remote

import pe.com.priririo.cubicol.domain.entity.login.LoginEntity
import pe.com.priririo.cubicol.domain.entity.login.SchoolMainEntity
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The school server's calls for the school's data and for logging in. */
interface UserService {
    @POST("login/school")
    suspend fun school(): SchoolMainEntity

    @FormUrlEncoded
    @POST("login")
    suspend fun login(@Field("usuario") user: String, @Field("clave") password: String): LoginEntity

    @FormUrlEncoded
    @POST("login/google")
    suspend fun googleLogin(@Field("nombre") name: String): LoginEntity
}
