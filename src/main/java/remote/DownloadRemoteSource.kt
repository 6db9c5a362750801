package remote

import okhttp3.ResponseBody
import retrofit2.Retrofit
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Streaming

/** Files the school's server sends: a publication's attachment, as raw bytes. */
interface DownloadRemoteSource {
    suspend fun download(
        token: String, publication: String, attach: String, schoolCode: String, userId: String,
        profileId: String, yearId: String, studentId: String
    ): ResponseBody

    interface Service {
        @Streaming
        @FormUrlEncoded
        @POST("files/download")
        suspend fun download(
            @Field("token") token: String, @Field("publicacion") publication: String,
            @Field("adjunto") attach: String, @Field("colegio") schoolCode: String,
            @Field("usuario") userId: String, @Field("perfil") profileId: String,
            @Field("anio") yearId: String, @Field("alumno") studentId: String
        ): ResponseBody
    }

    class Impl(retrofit: Retrofit) : DownloadRemoteSource {
        private val service = retrofit.create(Service::class.java)

        override suspend fun download(
            token: String, publication: String, attach: String, schoolCode: String, userId: String,
            profileId: String, yearId: String, studentId: String
        ) = service.download(token, publication, attach, schoolCode, userId, profileId, yearId, studentId)
    }
}
