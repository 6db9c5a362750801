package pe.com.priririo.cubicol.model

import java.io.Serializable

/** A statistic of the student's grades with its value per term; [detail] shows when expanded. */
data class StatisticsNoteView(
    val name: String?,
    val notes: List<PeriodNoteView>?,
    val detail: String?
) : Serializable {
    @Transient var isExpanded = false
}
