/*
 * Koin definition returning recordDao() of the MyDatabase resolved from the scope; parameters are
 * unused.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import dao.RecordDao
import pe.com.priririo.cubicol.data.roomDatabase.MyDatabase

object RecordDaoDefinition : (Scope, ParametersHolder) -> RecordDao {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RecordDao = scope.get<MyDatabase>().recordDao()
}
