package app.push.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * userID defaults to 0 when omitted; userName is required and non-null.
 */
@Entity
data class EUser(
		@PrimaryKey(autoGenerate = true) val userID:Long = 0,
		val userName:String
)
