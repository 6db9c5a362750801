/*
 * Fills a Koin module with the Room database and the EntryDao and RecordDao drawn from it, each
 * registered as a single.
 */
package app.di

import androidx.room.Room
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import dao.EntryDao
import dao.RecordDao
import pe.com.priririo.cubicol.data.roomDatabase.MyDatabase

object DatabaseModuleDefinition : (Module) -> Unit {
    override fun invoke(module: Module) {
        // Needs an Android context given to Koin at start, or androidContext() throws.
        module.single { Room.databaseBuilder(androidContext(), MyDatabase::class.java, "cubicol.db").build() }
        module.single { EntryDaoDefinition(this, it) }
        module.single { RecordDaoDefinition(this, it) }
    }
}
