/*
 * Koin definition that resolves MyDatabase from the scope and returns its entryDao(); parameters
 * are unused.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import dao.EntryDao
import pe.com.priririo.cubicol.data.roomDatabase.MyDatabase

object EntryDaoDefinition : (Scope, ParametersHolder) -> EntryDao {
    override fun invoke(scope: Scope, parameters: ParametersHolder): EntryDao = scope.get<MyDatabase>().entryDao()
}
