/*
 * Room entity row for a push notification, with every text field nullable and an id that Room
 * generates on insert when left at 0.
 */
package app.push.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class EPushData(
		@PrimaryKey(autoGenerate = true) val pushId:Long = 0,
		val description:String?,
		val label:String?,
		val publication:String?,
		val title:String?,
		val urlPhoto:String?,
        val body:String?,
        val type:String?,
        val date:String?,
        val course:String?
)
