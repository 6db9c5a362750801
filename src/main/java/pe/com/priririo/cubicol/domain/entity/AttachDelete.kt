package pe.com.priririo.cubicol.domain.entity

/** A file of a sent answer that the student removed while editing it (sent as JSON). */
data class AttachDelete(val attach: String)
