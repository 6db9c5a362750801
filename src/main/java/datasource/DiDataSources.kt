/*
 * Declares twelve data source interfaces with no members. Chat, Profile and Session stand alone.
 * Eight others nest an Impl built from a Retrofit and a Config, and SecureDataSource's Impl also
 * takes the user session. Each Impl only receives its arguments: none is kept as a property.
 */
package datasource

import config.Config
import retrofit2.Retrofit
import session.UserSession

/** Types that only the app/di definitions build or resolve; nothing else in the app uses them. */
interface ChatDataSource

interface ProfileDataSource

interface SessionDataSource

interface ApiDataSource {
    class Impl(retrofit: Retrofit, config: Config) : ApiDataSource
}

interface AuthDataSource {
    class Impl(retrofit: Retrofit, config: Config) : AuthDataSource
}

interface FormatterDataSource {
    class Impl(retrofit: Retrofit, config: Config) : FormatterDataSource
}

interface MapperDataSource {
    class Impl(retrofit: Retrofit, config: Config) : MapperDataSource
}

interface RepositoryDataSource {
    class Impl(retrofit: Retrofit, config: Config) : RepositoryDataSource
}

interface SyncDataSource {
    class Impl(retrofit: Retrofit, config: Config) : SyncDataSource
}

interface UseCaseDataSource {
    class Impl(retrofit: Retrofit, config: Config) : UseCaseDataSource
}

interface WorkerDataSource {
    class Impl(retrofit: Retrofit, config: Config) : WorkerDataSource
}

interface SecureDataSource {
    class Impl(retrofit: Retrofit, config: Config, session: UserSession) : SecureDataSource
}
