package pe.com.priririo.cubicol.model

import java.io.Serializable

/** What the new-version dialog shows: the server's message, the store link and the button colour. */
data class NewVersionView(val msg: String, val url: String, val pBG: String) : Serializable
