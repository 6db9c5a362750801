package app.di

import dao.EntryDao
import dao.RecordDao
import pe.com.priririo.cubicol.data.roomDatabase.MyDatabase

object DatabaseModuleDefinition : (zc.a_2) -> Unit {
    override fun invoke(module: zc.a_2) {
        // MyDatabase is registered with Single scope; both dao definitions below resolve it when
        // invoked.
        val ts = MyDatabaseDefinition
        val scope = vc.c_2.Single
        val options = module.a(false)
        vc.a_2(
            module.a,
            MyDatabase::class,
            null,
            ts,
            scope,
            emptyList(),
            options
        ).let { definition ->
            r3.f_2.f(module.d, definition)
        }
        // EntryDao is taken from that MyDatabase registration rather than from a separate
        // database.
        val databaseDaoDefinition = DatabaseDaoDefinition
        val scope2 = vc.c_2.Single
        val options2 = module.a(false)
        vc.a_2(
            module.a,
            EntryDao::class,
            null,
            databaseDaoDefinition,
            scope2,
            emptyList(),
            options2
        ).let { definition ->
            r3.f_2.f(module.d, definition)
        }
        // RecordDao also resolves MyDatabase, so both daos share one registration.
        val databaseDefinition = DatabaseDefinition
        val scope3 = vc.c_2.Single
        // Each registration calls module.a(false) separately and gets its own options.
        val options3 = module.a(false)
        vc.a_2(
            module.a,
            RecordDao::class,
            null,
            databaseDefinition,
            scope3,
            emptyList(),
            options3
        ).let { definition ->
            r3.f_2.f(module.d, definition)
        }
    }
}
