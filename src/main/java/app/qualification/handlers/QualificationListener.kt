/*
 * Callbacks that QualificationViewModel and its four list adapters make to the grades screen. The
 * adapters reach it through the view model's navigator at click time.
 */
package app.qualification.handlers

import okhttp3.ResponseBody
import pe.com.priririo.cubicol.model.AttendanceAnnualView
import pe.com.priririo.cubicol.model.CategoryCourseView
import pe.com.priririo.cubicol.model.ConductAnnualView
import pe.com.priririo.cubicol.model.QualificationInternalCourseView
import pe.com.priririo.cubicol.model.StatisticsNoteView

/** What the grades-by-course screen does for its view model and its lists. */
interface QualificationListener {
    /**
     * Called only for a PDF answer, with the name "Libreta_<studentId>.pdf".
     */
    fun onDownloadQualificationIsFinish(stream: ResponseBody, fileName: String)
    /**
     * Called when the download's content type is missing or is not application/pdf.
     */
    fun onPdfNotFound()
    /**
     * setListLoading passes its loading flag straight in as visible.
     */
    fun setListVisibility(visible: Boolean)
    fun onAttendanceAnnualItemClick(item: AttendanceAnnualView, position: Int)
    fun onCategoryCourseItemClick(item: CategoryCourseView, position: Int)
    fun onConductAnnualItemClick(item: ConductAnnualView, position: Int)
    fun onStatisticsNoteItemClick(item: StatisticsNoteView, position: Int)
    fun showInternalCourseSummary(catView: QualificationInternalCourseView, list: ArrayList<Any>?, period: String)
    fun showCourseSummary(catView: CategoryCourseView, list: ArrayList<Any>?, period: String)
}
