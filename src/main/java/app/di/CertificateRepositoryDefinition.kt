/*
 * Creates a CertificateRepository by resolving its CertificateSource and CertificateMapper from
 * the Koin scope, in that constructor order; the parameters holder is ignored.
 */
package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import certificate.CertificateMapper
import remote.CertificateSource
import repository.CertificateRepository

internal object CertificateRepositoryDefinition : Function2<Scope, ParametersHolder, CertificateRepository> {
	override fun invoke(scope: Scope, parameters: ParametersHolder): CertificateRepository =
			CertificateRepository(scope.get<CertificateSource>(), scope.get<CertificateMapper>())
}
