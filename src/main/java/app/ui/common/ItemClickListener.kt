package app.ui.common

import android.view.View
import androidx.lifecycle.viewModelScope
import app.courier.ui.CourierSendEitherHandler
// HELD(issue 6): import bindings.ComposeReplyBinding
import pe.com.priririo.cubicol.domain.usecase.courier.GetCourierSendUseCase
import pe.com.priririo.cubicol.features.ui.courier.ComposeReplyFragment
// HELD(issue 7): import pe.com.priririo.cubicol.features.ui.virtual_classroom.publishCourseExercise.ExerciseDetailFragment
import pe.com.priririo.cubicol.model.AnswerTeacherView
import pe.com.priririo.cubicol.model.AttachFilesView
import pe.com.priririo.cubicol.model.AttachRequestView
// HELD(issue 7): import pe.com.priririo.cubicol.model.ClassroomRecordView
import pe.com.priririo.cubicol.model.CourierAttachView
import pe.com.priririo.cubicol.model.CourseView
import pe.com.priririo.cubicol.model.ExerciseView
// HELD(issue 13): import pe.com.priririo.cubicol.model.LibraryPublishesView
import pe.com.priririo.cubicol.model.PaymentView
// HELD(issue 13): import pe.com.priririo.cubicol.model.PublishView
import pe.com.priririo.cubicol.model.PushData

/**
 * Sends a click to a handler chosen by kind. The types of owner and extra depend on kind, and a
 * mismatch throws ClassCastException on click.
 */
class ItemClickListener(
    private val owner: Any?,
    private val kind: Int,
    private val extra: Any,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Kind values must match what the callers pass. LibraryBooksAdapter passes 0 and
        // ClassroomRecordAdapter passes 7.
        when (kind) {
            // HELD(issue 13): 0 -> {
            // HELD(issue 13):     val adapter = owner as LibraryBooksAdapter
            // HELD(issue 13):     val book = extra as LibraryPublishesView
            // HELD(issue 13): 
            // HELD(issue 13):     // Passes the adapter's current books, which after filtering may be a subset of the
            // HELD(issue 13):     // full list.
            // HELD(issue 13):     adapter.callback(book, adapter.books)
            // HELD(issue 13): }
            // HELD(issue 5): 1 -> {
            // HELD(issue 5):     val model = owner as CourierAttachView
            // HELD(issue 5):     val clickListener = extra as CourierAttachAdapter
            // HELD(issue 5):     // A null preview counts as false and falls through to the file click.
            // HELD(issue 5):     if (model.preview == true) {
            // HELD(issue 5):         clickListener.onPreviewClick(model.preview_url)
            // HELD(issue 5):     } else {
            // HELD(issue 5):         clickListener.onFileClick(model)
            // HELD(issue 5):     }
            // HELD(issue 5): }
            2 -> {
                val adapter = owner as CourseAdapter
                val model = extra as CourseView

                adapter.onCourseClick(model)
            }
            3 -> {
                val file = owner as AttachRequestView
                val adapter = extra as AttachmentAdapter
                adapter.onAttachmentClick(file)
            }
            // HELD(issue 4): 4 -> {
            // HELD(issue 4):     val adapter = owner as PushAdapter
            // HELD(issue 4):     val model = extra as PushData
            // HELD(issue 4):     adapter.onPushClick(model)
            // HELD(issue 4): }
            5 -> {
                val adapter = owner as PaymentAdapter
                val model = extra as PaymentView
                adapter.onInvoiceClick(model.ceInvoiceXml)
            }
            // HELD(issue 11): 6 -> {
            // HELD(issue 11):     val model = owner as AttachFilesView
            // HELD(issue 11):     val adapter = extra as EventAdapter
            // HELD(issue 11):     // When preview is not true, the click does nothing.
            // HELD(issue 11):     if(model.preview == true) adapter.onPreviewClick(model)
            // HELD(issue 11): }
            // HELD(issue 7): 7 -> {
            // HELD(issue 7):     val adapter = owner as ClassroomRecordAdapter
            // HELD(issue 7):     val model = extra as ClassroomRecordView
            // HELD(issue 7): 
            // HELD(issue 7):     adapter.seeInApp(false, model)
            // HELD(issue 7): }
            // HELD(issue 8): 8 -> {
            // HELD(issue 8):     val adapter = owner as AnswerAdapter
            // HELD(issue 8):     val model = extra as AnswerTeacherView
            // HELD(issue 8):     adapter.onAnswerClick(model)
            // HELD(issue 8): }
            // HELD(issue 8): 9 -> {
            // HELD(issue 8):     val model = owner as AttachFilesView
            // HELD(issue 8):     val adapter = extra as FilesAdapter
            // HELD(issue 8):     if (model.preview == true) {
            // HELD(issue 8):         adapter.onFileClick(model)
            // HELD(issue 8):     }
            // HELD(issue 8): }
            10 -> {
                // Generic parameter types are erased, so this cast does not check the callback's
                // argument types.
                val callback = owner as (id: String, meetingID: String) -> Unit
                val model = extra as ExerciseView
                // A null id or meeting ID reaches the callback as an empty string.
                callback(model.id ?: "", model.icon_onlineClass ?: "")
            }
            11 -> {
                val callback = owner as (model: ExerciseView) -> Unit
                val exercise = extra as ExerciseView
                callback(exercise)
            }
            // HELD(issue 13): 12 -> {
            // HELD(issue 13):     val callback = owner as (id: String) -> Unit
            // HELD(issue 13):     val model = extra as PublishView
            // HELD(issue 13):     callback(model.id ?: "")
            // HELD(issue 13): }
            // HELD(issue 6): 13 ->{
            // HELD(issue 6):     val frag = owner as ComposeReplyFragment
            // HELD(issue 6):     val idLabel = extra as String
            // HELD(issue 6):     var sendAnyway = true
            // HELD(issue 6):     // Saving stays blocked unless the forward branch below turns it back on before
            // HELD(issue 6):     // calling saveMessage.
            // HELD(issue 6):     frag.canSave = false //Bloquear que se guarde
            // HELD(issue 6): 
            // HELD(issue 6):     // The match ignores case. Forwarding with no draft publication ID saves the
            // HELD(issue 6):     // message instead of sending it.
            // HELD(issue 6):     if(idLabel.equals("reenviar", ignoreCase = true)){
            // HELD(issue 6):         val idPub = frag.draftPubId
            // HELD(issue 6):         if(idPub != null && idPub.isNotEmpty()){
            // HELD(issue 6):             println("#### EL ID PUB no ES VACIO")
            // HELD(issue 6):         }else{
            // HELD(issue 6):             sendAnyway = false
            // HELD(issue 6):             println("#### EL ID PUB ES VACIO")
            // HELD(issue 6):             frag.canSave = true //Habilitar para que se guarde
            // HELD(issue 6):             frag.saveMessage(false)
            // HELD(issue 6):         }
            // HELD(issue 6): 
            // HELD(issue 6):     }else{
            // HELD(issue 6):         println("#### EL IDLABEL NO ES 3")
            // HELD(issue 6):     }
            // HELD(issue 6):     if(sendAnyway){
            // HELD(issue 6):         //COndicion para enviar correo
            // HELD(issue 6): 
            // HELD(issue 6):         val parFotmarter = mutableListOf<String>()
            // HELD(issue 6):         // map is used only for its side effect, collecting each contact's user into
            // HELD(issue 6):         // the list.
            // HELD(issue 6):         frag.paraContacts.map { parFotmarter.add(it.user) }
            // HELD(issue 6): 
            // HELD(issue 6):         val copyFormarter = mutableListOf<String>()
            // HELD(issue 6):         frag.ccContacts.map { copyFormarter.add(it.user) }
            // HELD(issue 6): 
            // HELD(issue 6):         val copyHidenFormarter = mutableListOf<String>()
            // HELD(issue 6):         frag.ccoContacts.map { copyHidenFormarter.add(it.user) }
            // HELD(issue 6): 
            // HELD(issue 6):         //Añadir al correo los destinatarios
            // HELD(issue 6):         val para = parFotmarter.joinToString(",")
            // HELD(issue 6):         // Joined with commas; an empty contact list gives an empty string.
            // HELD(issue 6):         val cc = copyFormarter.joinToString(",")
            // HELD(issue 6):         val cco = copyHidenFormarter.joinToString(",")
            // HELD(issue 6): 
            // HELD(issue 6):         //Enviar mensaje
            // HELD(issue 6):         val subject = (frag.viewDataBinding as ComposeReplyBinding).etSubject.text
            // HELD(issue 6):         // The typed text is wrapped in HTML and the quoted bodyText is appended after
            // HELD(issue 6):         // it.
            // HELD(issue 6):         val body = "<div><p>" +
            // HELD(issue 6):                 (frag.viewDataBinding as ComposeReplyBinding).etMessage.text +
            // HELD(issue 6):                 "<br></p></div><p></p> " +
            // HELD(issue 6):                 frag.bodyText
            // HELD(issue 6): 
            // HELD(issue 6):         val viewModel = frag.myViewModel
            // HELD(issue 6):         val subjectText = subject.toString()
            // HELD(issue 6):         val idPub = frag.draftPubId
            // HELD(issue 6):         println("#### destinatarios para :$para cco: $cc, cco: $cco  - pub: $idPub")
            // HELD(issue 6):         // Checks run in order: subject, then body, then at least one "para" recipient.
            // HELD(issue 6):         // cc and cco may be empty.
            // HELD(issue 6):         if (subjectText.isEmpty()) {
            // HELD(issue 6):             viewModel.navigator?.showMessage("Ingrese un Asunto")
            // HELD(issue 6):             println("##EL SUBJECT ES $subjectText")
            // HELD(issue 6):         } else if (body.isEmpty()) {
            // HELD(issue 6):             viewModel.navigator?.showMessage("Redacte su mensaje")
            // HELD(issue 6):         } else if (para.isNotEmpty()) {
            // HELD(issue 6):             // Loading is shown before the asynchronous send; CourierSendEitherHandler
            // HELD(issue 6):             // receives the result.
            // HELD(issue 6):             viewModel.showLoading(true)
            // HELD(issue 6):             val session = viewModel.userSession
            // HELD(issue 6):             val params = GetCourierSendUseCase.Params(
            // HELD(issue 6):                 session.getAccessToken(), session.getUserCode(),
            // HELD(issue 6):                 subjectText, body, para, cc, cco, idPub
            // HELD(issue 6):             )
            // HELD(issue 6):             println("#### LOS PAR :" + params.processDest)
            // HELD(issue 6):             println("#### LOS PAR :" + params.destination)
            // HELD(issue 6):             println("#### LOS PAR :" + params.publication)
            // HELD(issue 6):             viewModel.courierSendUseCase.invoke(viewModel.viewModelScope, params, CourierSendEitherHandler(viewModel))
            // HELD(issue 6):         } else {
            // HELD(issue 6):             viewModel.navigator?.showMessage("Ingrese un destinatario")
            // HELD(issue 6):         }
            // HELD(issue 6):     }
            // HELD(issue 6): 
            // HELD(issue 6): 
            // HELD(issue 6): }
            // HELD(issue 7): else -> {
            // HELD(issue 7):     // Every kind not listed above lands here. extra is cast before the null check, so
            // HELD(issue 7):     // a wrong extra throws even when owner is null.
            // HELD(issue 7):     val exercise = owner as ExerciseView?
            // HELD(issue 7):     val frag = extra as ExerciseDetailFragment
            // HELD(issue 7): 
            // HELD(issue 7):     if(exercise != null){
            // HELD(issue 7):         frag.hasSelection = true
            // HELD(issue 7):         // A null period is stored and loaded as an empty string.
            // HELD(issue 7):         frag.selectedPeriod = exercise.period ?: ""
            // HELD(issue 7):         frag.selectedIdAssign = exercise.idAssign
            // HELD(issue 7):         frag.loadExercise(exercise.period ?: "", exercise.idAssign,false)
            // HELD(issue 7):     }
            // HELD(issue 7): }
        }
    }
}
