package pe.com.priririo.cubicol.model

import java.io.Serializable

/** A value of one term ([period] is its number). */
data class PeriodNoteView(val period: String?, val note: String?) : Serializable
