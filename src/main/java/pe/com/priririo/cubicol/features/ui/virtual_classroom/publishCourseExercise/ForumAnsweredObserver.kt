/*
 * Ignores the forum-answered flag: invoke takes a nullable Boolean and returns.
 */
package pe.com.priririo.cubicol.features.ui.virtual_classroom.publishCourseExercise

object ForumAnsweredObserver : (Boolean?) -> Unit {

    override fun invoke(it: Boolean?) {}

}
