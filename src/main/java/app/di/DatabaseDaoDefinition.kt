package app.di

import dao.EntryDao
import pe.com.priririo.cubicol.data.roomDatabase.MyDatabase

object DatabaseDaoDefinition : (dd.b_2, ad.a_2) -> EntryDao {
    /**
     * Obtains the dao from the registered MyDatabase instead of opening a database itself.
     */
    override fun invoke(scope: dd.b_2, parameters: ad.a_2): EntryDao = scope.a<MyDatabase>(null, MyDatabase::class, null).entryDao()
}
