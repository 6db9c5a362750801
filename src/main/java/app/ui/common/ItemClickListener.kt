/*
 * Runs the click handler chosen by kind, one listener class that adapters and fragments create
 * with a pair of objects. The roles of owner and extra change with kind: for some kinds owner is
 * the adapter and extra the model, for others the reverse, and some pass a callback, a fragment or
 * a label. Each branch casts without checking, so a mismatched pair throws ClassCastException on
 * click rather than at creation. Kind 13 sends a mail from the compose-reply fragment, possibly
 * saving a draft first and then re-entering onClick.
 */
package app.ui.common

import adapter.AttachListAdapter
import android.view.View
import androidx.lifecycle.viewModelScope
import app.courier.ui.CourierSendEitherHandler
import tg.FragmentComposeReplyBinding as ComposeReplyBinding
import pe.com.priririo.cubicol.domain.usecase.courier.GetCourierSendUseCase
import pe.com.priririo.cubicol.features.ui.courier.ComposeReplyFragment
import pe.com.priririo.cubicol.features.ui.virtual_classroom.publishCourseExercise.ExerciseDetailFragment
import pe.com.priririo.cubicol.model.AnswerTeacherView
import pe.com.priririo.cubicol.model.AttachFilesView
import pe.com.priririo.cubicol.model.AttachRequestView
import pe.com.priririo.cubicol.model.ClassroomRecordView
import pe.com.priririo.cubicol.model.CourierAttachView
import pe.com.priririo.cubicol.model.CourseView
import pe.com.priririo.cubicol.model.ExerciseView
import pe.com.priririo.cubicol.model.LibraryPublishesView
import pe.com.priririo.cubicol.model.PaymentView
import pe.com.priririo.cubicol.model.PublishView
import pe.com.priririo.cubicol.model.PushData

class ItemClickListener(
    private val owner: Any?,
    private val kind: Int,
    private val extra: Any,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Kinds 4 and 6 have no branch of their own, so like any unlisted kind they reach else and
        // must pass an ExerciseView? and an ExerciseDetailFragment.
        when (kind) {
            0 -> {
                val adapter = owner as LibraryBooksAdapter
                val book = extra as LibraryPublishesView

                // The callback receives the adapter's current books list, which after filtering
                // holds only the matching titles, not the full catalog.
                adapter.callback(book, adapter.books)
            }
            1 -> {
                val model = owner as CourierAttachView
                val clickListener = extra as AttachListAdapter
                // A null preview counts as false, so such files go to onFileClick.
                if (model.preview == true) {
                    clickListener.onPreviewClick(model.preview_url)
                } else {
                    clickListener.onFileClick(model)
                }
            }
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
            5 -> {
                val adapter = owner as PaymentAdapter
                val model = extra as PaymentView
                adapter.onInvoiceClick(model.ceInvoiceXml)
            }
            7 -> {
                val adapter = owner as ClassroomRecordAdapter
                val model = extra as ClassroomRecordView

                adapter.seeInApp(false, model)
            }
            8 -> {
                val adapter = owner as AnswerAdapter
                val model = extra as AnswerTeacherView
                adapter.onAnswerClick(model)
            }
            9 -> {
                val model = owner as AttachFilesView
                val adapter = extra as FilesAdapter
                // Unlike kind 1, a file without preview == true is ignored here.
                if (model.preview == true) {
                    adapter.onFileClick(model)
                }
            }
            10 -> {
                val callback = owner as (id: String, meetingID: String) -> Unit
                val model = extra as ExerciseView
                // A null id or icon_onlineClass becomes an empty string. The icon field is passed
                // as the callback's meetingID argument.
                callback(model.id ?: "", model.icon_onlineClass ?: "")
            }
            11 -> {
                val callback = owner as (model: ExerciseView) -> Unit
                val exercise = extra as ExerciseView
                callback(exercise)
            }
            12 -> {
                val callback = owner as (id: String) -> Unit
                val model = extra as PublishView
                callback(model.id ?: "")
            }
            13 ->{
                val frag = owner as ComposeReplyFragment
                val idLabel = extra as String
                var sendAnyway = true
            
                // The match ignores case. Forwarding with no draft publication ID saves the
                // message first (the server keeps the forwarded files in the draft), then sends it.
                if(idLabel.equals("reenviar", ignoreCase = true)){
                    val idPub = frag.draftPubId
                    if(idPub != null && idPub.isNotEmpty()){
                        println("#### EL ID PUB no ES VACIO")
                    }else{
                        sendAnyway = false
                        println("#### EL ID PUB ES VACIO")
                        frag.canSave = true //Habilitar para que se guarde
                        // The callback re-enters onClick with the same view, so the whole kind 13
                        // path runs again and sends only if draftPubId is set by then. sendAnyway
                        // stays false, so this pass sends nothing.
                        frag.saveMessage(false) { onClick(v) }
                    }
            
                }else{
                    println("#### EL IDLABEL NO ES 3")
                }
                if(sendAnyway){
                    //COndicion para enviar correo
            
                    val paraUsers = mutableListOf<String>()
                    // map is used only for its side effect: each contact's user is added in order.
                    frag.paraContacts.map { paraUsers.add(it.user) }
            
                    val ccUsers = mutableListOf<String>()
                    frag.ccContacts.map { ccUsers.add(it.user) }
            
                    val ccoUsers = mutableListOf<String>()
                    frag.ccoContacts.map { ccoUsers.add(it.user) }
            
                    //Añadir al correo los destinatarios
                    val para = paraUsers.joinToString(",")
                    val cc = ccUsers.joinToString(",")
                    val cco = ccoUsers.joinToString(",")
            
                    //Enviar mensaje
                    val subject = (frag.viewDataBinding as ComposeReplyBinding).etSubject.text
                    // The body wraps the typed text in HTML and appends bodyText, the quoted or
                    // forwarded message. For example, typed "Hola" with an empty bodyText gives
                    // "<div><p>Hola<br></p></div><p></p> ".
                    val body = "<div><p>" +
                            (frag.viewDataBinding as ComposeReplyBinding).etMessage.text +
                            "<br></p></div><p></p> " +
                            frag.bodyText
            
                    val viewModel = frag.myViewModel
                    val subjectText = subject.toString()
                    val idPub = frag.draftPubId
                    println("#### destinatarios para :$para cco: $cc, cco: $cco  - pub: $idPub")
                    // Checks run in order: subject, then the typed text with the quoted or forwarded
                    // message, then at least one "para" recipient. cc and cco may be empty. Saving is
                    // blocked only while sending.
                    if (subjectText.isEmpty()) {
                        viewModel.navigator?.showMessage("Ingrese un Asunto")
                        println("##EL SUBJECT ES $subjectText")
                    } else if ((frag.viewDataBinding as ComposeReplyBinding).etMessage.text.isBlank() && frag.bodyText.isEmpty()) {
                        viewModel.navigator?.showMessage("Redacte su mensaje")
                    } else if (para.isNotEmpty()) {
                        frag.canSave = false //Bloquear que se guarde
                        viewModel.showLoading(true)
                        val session = viewModel.userSession
                        val params = GetCourierSendUseCase.Params(
                            session.getAccessToken(), session.getUserCode(),
                            subjectText, body, para, cc, cco, idPub
                        )
                        println("#### LOS PAR :" + params.processDest)
                        println("#### LOS PAR :" + params.destination)
                        println("#### LOS PAR :" + params.publication)
                        // The request runs in the view model's scope, so it is cancelled when the
                        // view model is cleared. Its result goes to CourierSendEitherHandler, and
                        // showLoading(true) was set just before.
                        viewModel.courierSendUseCase.invoke(viewModel.viewModelScope, params, CourierSendEitherHandler(viewModel))
                    } else {
                        viewModel.navigator?.showMessage("Ingrese un destinatario")
                    }
                }
            
            
            }
            else -> {
                val exercise = owner as ExerciseView?
                val frag = extra as ExerciseDetailFragment

                // A null exercise does nothing. Otherwise the selection state is stored on the
                // fragment before loadExercise runs with the same period and idAssign, with a null
                // period becoming "".
                if(exercise != null){
                    frag.hasSelection = true
                    frag.selectedPeriod = exercise.period ?: ""
                    frag.selectedIdAssign = exercise.idAssign
                    frag.loadExercise(exercise.period ?: "", exercise.idAssign,false)
                }
            }
        }
    }
}
