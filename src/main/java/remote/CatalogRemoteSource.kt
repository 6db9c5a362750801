package remote

import network.Config
import pe.com.priririo.cubicol.domain.entity.library.LibraryMainEntity
import retrofit2.Retrofit

/** The virtual library's catalog: its books by type, for the student. */
interface CatalogRemoteSource {
    suspend fun books(token: String, alucod: String): LibraryMainEntity

    class Impl(retrofit: Retrofit, private val config: Config) : CatalogRemoteSource {
        private val service = retrofit.create(LibraryService::class.java)

        override suspend fun books(token: String, alucod: String) = service.books(token, alucod)
    }
}
