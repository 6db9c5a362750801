/*
 * Room access to stored pushes: insert returns the new row id, count gives how many are stored,
 * and deleteAll empties the table.
 */
package dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import app.push.model.EPushData;

/** The pushes stored on the phone. */
@Dao
public interface EntryDao {
    @Insert
    long insert(EPushData push);

    @Query("SELECT COUNT(*) FROM EPushData")
    int count();

    @Query("DELETE FROM EPushData")
    void deleteAll();
}
