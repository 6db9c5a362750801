package pe.com.priririo.cubicol.features.ui.virtual_classroom.publishCourseExercise

import pe.com.priririo.cubicol.model.AnswerTeacherView
import pe.com.priririo.cubicol.model.AttachFilesView
import pe.com.priririo.cubicol.model.ForumCommentView

/** What the exercise detail's view model asks of its screen. */
interface ExerciseDetailNavigator {
    fun openFile(file: AttachFilesView)
    fun openAnswer(answer: AnswerTeacherView)
    fun replyTo(comment: ForumCommentView)
    fun onForumAnswered()
}
