package app.homework

import pe.com.priririo.cubicol.features.ui.virtual_classroom.makeHomework.ReviewTeacherAnswerFragment

class NotifyFragmentCoroutine(
    private val fragment: ReviewTeacherAnswerFragment
) {
    /**
     * Any exception from openFile stops here, so it never escapes the finally block of save().
     */
    fun notifyFragment() {
        try {
            fragment.openFile()
        } catch (e: Exception) {

        }
    }
}
