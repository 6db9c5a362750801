/*
 * Declares interfaces with no members. Eight of them nest an Impl class whose constructor takes a
 * Retrofit client and an mg.Config, so any definition that builds an Impl must supply both.
 */
package ng

import mg.Config
import retrofit2.Retrofit

/** Types that only the app/di definitions build or resolve; nothing else in the app uses them. */
interface EventBus

interface Dispatcher

interface Store

interface ConnectionFactory

interface ClientFactory

interface ListenerHost {
    /**
     * The constructor parameters are not properties, so neither the client nor the config can be
     * read back from an Impl.
     */
    class Impl(client: Retrofit, config: Config) : ListenerHost
}

interface ClientHost {
    class Impl(client: Retrofit, config: Config) : ClientHost
}

interface SessionHost {
    class Impl(client: Retrofit, config: Config) : SessionHost
}

interface ServiceHost {
    class Impl(client: Retrofit, config: Config) : ServiceHost
}

interface PrimaryServices {
    class Impl(client: Retrofit, config: Config) : PrimaryServices
}

interface SecondServices {
    class Impl(client: Retrofit, config: Config) : SecondServices
}

interface ThirdServices {
    class Impl(client: Retrofit, config: Config) : ThirdServices
}

interface TokenServices {
    class Impl(client: Retrofit, config: Config) : TokenServices
}
