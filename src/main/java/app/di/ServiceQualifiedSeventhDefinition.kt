package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.qualifier
import network.Config
import remote.NotificationRemoteSource
import retrofit2.Retrofit

internal object ServiceQualifiedSeventhDefinition : Function2<Scope, ParametersHolder, NotificationRemoteSource.Impl> {
	/**
	 * Notification source gets the same "SERVICE" Retrofit and Config as the other remote sources.
	 */
	override fun invoke(p1: Scope, p2: ParametersHolder): NotificationRemoteSource.Impl =
			NotificationRemoteSource.Impl(p1.get<Retrofit>(qualifier("SERVICE")), p1.get<Config>())
}
