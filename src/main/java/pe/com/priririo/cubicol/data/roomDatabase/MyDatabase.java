package pe.com.priririo.cubicol.data.roomDatabase;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import app.push.model.EPushData;
import app.push.model.EUser;
import dao.EntryDao;
import dao.RecordDao;

/** The phone's own database: the pushes received and the users. */
@Database(entities = {EPushData.class, EUser.class}, version = 1, exportSchema = false)
public abstract class MyDatabase extends RoomDatabase {
    public abstract EntryDao entryDao();

    public abstract RecordDao recordDao();
}
