package remote

import okhttp3.ResponseBody
import pe.com.priririo.cubicol.domain.entity.library.LibraryMainEntity
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Streaming
import retrofit2.http.Url

/** The school server's calls for the virtual library: its books, and a book's file. */
interface LibraryService {
    @FormUrlEncoded
    @POST("library/list")
    suspend fun books(@Field("token") token: String, @Field("alucod") alucod: String): LibraryMainEntity

    @Streaming
    @GET
    suspend fun file(@Url url: String): ResponseBody
}
