package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import certificate.CertificateMapper
import remote.CertificateSource
import repository.CertificateRepository

internal object CertificateRepositoryDefinition : Function2<Scope, ParametersHolder, CertificateRepository> {
	/**
	 * Combines CertificateSource and CertificateMapper; both must be registered, otherwise
	 * resolution throws.
	 */
	override fun invoke(p1: Scope, p2: ParametersHolder): CertificateRepository =
			CertificateRepository(p1.get<CertificateSource>(), p1.get<CertificateMapper>())
}
