/*
 * Builds a DownloadQualificationMapper bound to the UserSession resolved from the Koin scope, so
 * the mapper works against that session instance.
 */
package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import session.UserSession
import qualification.DownloadQualificationMapper

internal object DownloadQualificationMapperDefinition : Function2<Scope, ParametersHolder, DownloadQualificationMapper> {
	override fun invoke(scope: Scope, parameters: ParametersHolder): DownloadQualificationMapper =
			DownloadQualificationMapper(scope.get<UserSession>())
}
