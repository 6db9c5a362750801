package app.homework

import pe.com.priririo.cubicol.features.ui.virtual_classroom.makeHomework.ReviewTeacherAnswerFragment

class ReviewAnswerContentObserver(val fragment: ReviewTeacherAnswerFragment) :
    Function1<String?, Unit> {
    override fun invoke(content: String?) {
        // Every emitted value is printed, including null, before it is forwarded.
        println("### EL CONTENIDO A TRAVES DEL OBSERVER :$content")
        // Null content is passed through to loadHtml as is.
        fragment.loadHtml(content)
    }
}
