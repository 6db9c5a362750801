package pe.com.priririo.cubicol.model

import java.io.Serializable

/** One attempt at an exam; the flags say whether its points and its result may be seen. */
data class GalriTiaAttemptView(
    val attempt: String?,
    val date: String?,
    val points: String?,
    val flgSeePointExam: Boolean,
    val flgSeeResult: Boolean
) : Serializable
