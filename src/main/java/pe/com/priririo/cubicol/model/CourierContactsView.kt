package pe.com.priririo.cubicol.model

/** A recipient the user can write to: [user] is the address the server takes. */
data class CourierContactsView(
    val name: String,
    val user: String,
    val role: String,
    val email: String
)
