package remote

import okhttp3.ResponseBody
import network.Config
import retrofit2.Retrofit

/** A file of the school's server, read as it arrives. */
interface DownloadRemoteSource {
    suspend fun file(url: String): ResponseBody

    class Impl(retrofit: Retrofit, private val config: Config) : DownloadRemoteSource {
        private val service = retrofit.create(LibraryService::class.java)

        override suspend fun file(url: String) = service.file(url)
    }
}
