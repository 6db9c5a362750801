package service

import config.Config
import retrofit2.Retrofit

/** Types that only the app/di definitions build or resolve; nothing else in the app uses them. */
class ServiceMapper

interface SessionServiceA {
    class Impl(client: Retrofit, config: Config) : SessionServiceA
}

interface SessionServiceB {
    class Impl(client: Retrofit, config: Config) : SessionServiceB
}

interface SessionServiceC {
    class Impl(client: Retrofit, config: Config) : SessionServiceC
}

interface SessionServiceD {
    class Impl(client: Retrofit, config: Config) : SessionServiceD
}

interface SessionServiceE {
    class Impl(client: Retrofit, config: Config) : SessionServiceE
}

interface SessionServiceF {
    class Impl(client: Retrofit, config: Config) : SessionServiceF
}

interface SessionServiceG {
    class Impl(client: Retrofit, config: Config) : SessionServiceG
}
