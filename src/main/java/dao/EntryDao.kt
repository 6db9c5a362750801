package dao

import app.push.model.EPushData

/** The pushes stored on the phone. */
interface EntryDao {
    fun insert(push: EPushData): Long

    fun count(): Int

    fun deleteAll()
}
