package pe.com.priririo.cubicol.model

import java.io.Serializable

/** An activity of a calendar day: its kind ([code], [codeLabel]), its hours, what and who, and a #RRGGBB colour. */
data class MyActivityView(
    val id: String,
    val code: String,
    val codeLabel: String,
    val start: String,
    val end: String,
    val title: String,
    val description: String,
    val person: String,
    val colorHex: String
) : Serializable
