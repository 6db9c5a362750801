package dao;

import androidx.room.Dao;
import androidx.room.Insert;
import app.push.model.EUser;

/** The users stored on the phone. */
@Dao
public interface RecordDao {
    @Insert
    long insert(EUser user);
}
