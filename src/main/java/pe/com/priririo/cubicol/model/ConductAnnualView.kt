package pe.com.priririo.cubicol.model

import java.io.Serializable

/** A conduct aspect with its grade per term; [detail] shows when the row is expanded. */
data class ConductAnnualView(
    val name: String?,
    val notes: List<PeriodNoteView>?,
    val detail: String?
) : Serializable {
    @Transient var isExpanded = false
}
