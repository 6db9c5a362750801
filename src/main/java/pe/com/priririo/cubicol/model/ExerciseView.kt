package pe.com.priririo.cubicol.model

import java.io.Serializable

/**
 * One activity on a course wall: its type ("E" web link, "R" forum, "A" homework, "RR" delivered,
 * "V" video), what it says and links to, and whether the student delivered ("S") and answered it.
 */
data class ExerciseView(
    val id: String? = null,
    val type: String? = null,
    val title: String? = null,
    val text: String? = null,
    val content: String? = null,
    val date: String? = null,
    val dateLimit: String? = null,
    val answer: String? = null,
    val answered: Boolean? = null,
    val rubrics: List<RubricView>? = null,
    val resVigente: Boolean? = null,
    val hexColor: String = "#1565C0",
    val finalIconName: String? = null,
    val icon_onlineClass: String? = null,
    val period: String? = null,
    val idAssign: String? = null,
    val course: String? = null,
    val videoUrl: String? = null,
    val youtubeId: String? = null,
    val attachments: List<AttachRequestView>? = null
) : Serializable
