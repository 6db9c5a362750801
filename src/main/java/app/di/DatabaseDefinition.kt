package app.di

import dao.RecordDao
import pe.com.priririo.cubicol.data.roomDatabase.MyDatabase

object DatabaseDefinition : (dd.b_2, ad.a_2) -> RecordDao {
    /**
     * Gets RecordDao from the registered MyDatabase, the same source EntryDao uses.
     */
    override fun invoke(scope: dd.b_2, parameters: ad.a_2): RecordDao = scope.a<MyDatabase>(null, MyDatabase::class, null).recordDao()
}
