package pe.com.priririo.cubicol.model

import java.io.Serializable

/** A class recording or presentation of a course: its title and where it is seen. */
data class ClassroomRecordView(
    val id: String? = null,
    val title: String? = null,
    val date: String? = null,
    val url: String? = null
) : Serializable
