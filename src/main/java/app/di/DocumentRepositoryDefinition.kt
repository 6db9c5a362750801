/*
 * Creates a DocumentRepository from the DocumentSource and DocumentMapper resolved in the Koin
 * scope; resolution fails if either one has no definition.
 */
package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import document.DocumentMapper
import remote.DocumentSource
import repository.DocumentRepository

internal object DocumentRepositoryDefinition : Function2<Scope, ParametersHolder, DocumentRepository> {
	override fun invoke(scope: Scope, parameters: ParametersHolder): DocumentRepository =
			DocumentRepository(scope.get<DocumentSource>(), scope.get<DocumentMapper>())
}
