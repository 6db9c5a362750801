package app.push.model

/**
 * userID defaults to 0 when omitted; userName is required and non-null.
 */
data class EUser(
		val userID:Long = 0,
		val userName:String
)
