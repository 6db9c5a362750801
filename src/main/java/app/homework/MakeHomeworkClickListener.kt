/*
 * Handles taps on MakeHomeworkFragment's answer controls, with the action chosen by the type code
 * given at construction. Code 0 opens the keyboard on the text answer, 1 picks audio, 2 takes a
 * photo after a camera permission check, and every other code submits the answer. Submitting reads
 * the typed text and the fragment's attachments, rejects an answer that has neither, and otherwise
 * starts a GetMakeHomeworkUseCase request through the fragment's view model. The fragment's
 * isEditing flag picks the update or the save action. The stored user type decides whether the
 * logged user code is sent and which result handler runs.
 */
package app.homework

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import tg.FragmentMakeHomeworkBinding as MakeHomeworkBinding
import pe.com.priririo.cubicol.domain.entity.attachRequest.AttachRequest
import pe.com.priririo.cubicol.domain.usecase.makeHomework.GetMakeHomeworkUseCase
import pe.com.priririo.cubicol.features.ui.virtual_classroom.makeHomework.MakeHomeworkFragment

/**
 * The type code is fixed for each listener, so each control needs its own instance. Codes other
 * than 0, 1 and 2 all submit.
 */
class MakeHomeworkClickListener(private val fragment: MakeHomeworkFragment, private val type: Int) : View.OnClickListener
{
    override fun onClick(view: View?)
    {
        when (type)
        {
            // Text answer: hides the gallery panel and focuses the answer field. requestFocus only
            // moves focus, and the toggleSoftInput call with SHOW_FORCED is what raises the
            // keyboard.
            0 ->
            {
                (fragment.viewDataBinding as MakeHomeworkBinding).galleryOptionsLayout.setVisibility(View.GONE)
                (fragment.viewDataBinding as MakeHomeworkBinding).answerInput.requestFocus()
                val imm = fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
            }
            1 ->
            {
                (fragment.viewDataBinding as MakeHomeworkBinding).galleryOptionsLayout.setVisibility(View.GONE)
                // Sets the audio type before openFilePicker, the same order the other picker
                // options use.
                fragment.pickerType = "AUDIO"
                fragment.openFilePicker()
            }
            2 ->
            {
                // Without the camera permission, it is requested on each tap, also after a denial
                // (when a rationale is due).
                if (ContextCompat.checkSelfPermission(fragment.requireActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
                {
                        // The permission result comes back to the fragment's permission callback
                        // with request code 222, so any handling there must match this number.
                        // This tap itself takes no photo.
                        fragment.requestPermissions(arrayOf<String>(Manifest.permission.CAMERA), 222)
                }
                else
                {
                    fragment.dispatchTakePictureIntent()
                }
            }
            else ->
            {
                // Submit: isEditing picks the update action, which also sends deleted attachments
                // and the existing responseId, over the save action, which sends null for both.
                if(fragment.isEditing)
                {
                    with(fragment) {
                        // The fragment's studentId is read once and sent in two parameter
                        // positions of the request.
                        val exerciseId = studentId
                        val subject = (viewDataBinding as MakeHomeworkBinding).answerInput.text.toString()
                        val sentAttachments = attachments
                        val deletedAttachmentsCopy = deletedAttachments
                        val responseId = responseId
                        // Each attachment is rebuilt as an AttachRequest with the same eight
                        // fields. A null or empty list leaves the array empty, and the empty array
                        // is still sent.
                        val array = ArrayList<AttachRequest>()
                        if (!sentAttachments.isNullOrEmpty())
                        {
                            sentAttachments.map { array.add(AttachRequest(it.publishId,  it.attach,  it.path, it.name, it.type, it.bytes, it.resend, it.cloudStorage)) }
                        }
                        // Deleted attachments are sent as a Gson JSON array string, or as null
                        // when the list is null or empty, so an empty JSON array is never sent.
                        val eliminados = deletedAttachmentsCopy?.takeIf {
                            it.isNotEmpty()
                        }?.run {
                            Gson().toJson(deletedAttachmentsCopy)
                        }

                        // The check uses isEmpty, not isBlank. For example, a subject of one space
                        // with no attachments passes and is submitted.
                        if (subject.isEmpty() && sentAttachments.isNullOrEmpty())
                        {
                            // The message goes to mutableStatus and, when a navigator is attached,
                            // to showInfoMessage. No loading state or request starts.
                            myViewModel.mutableStatus.value = "Adjunte un archivo o escriba algun texto"
                            myViewModel.navigator?.showInfoMessage("Adjunte un archivo o escriba algun texto")
                        }
                        else
                        {
                            myViewModel.showLoading(value = true)

                            myViewModel.secureStorage.run {
                                // A user type of FAM in any letter case, for example "fam", sends
                                // getLoggedUserCode as the last parameter and uses
                                // UpdateHomeworkEitherHandler. Any other type sends null and uses
                                // MakeHomeworkUpdateEitherHandler.
                                if(this.getUserType().equals("FAM", ignoreCase = true)){
                                    // The qualified this@ references are needed because inside
                                    // secureStorage.run, this refers to the storage object, not
                                    // the listener or the fragment.
                                    this@MakeHomeworkClickListener.fragment.myViewModel.useCase(this@MakeHomeworkClickListener.fragment.myViewModel.viewModelScope, params = GetMakeHomeworkUseCase.Params("publicacion-respuesta-actualizar", this.getAuthToken(), this.getInstitutionCode(), this.getUserCode(), this.getYearCode(), this.getPeriodCode(), this.getDeviceId(), exerciseId, exerciseId, subject, array, eliminados, responseId, this.getLoggedUserCode()), onResult = UpdateHomeworkEitherHandler(owner = this@MakeHomeworkClickListener.fragment.myViewModel))

                                }else {
                                    this@MakeHomeworkClickListener.fragment.myViewModel.useCase(this@MakeHomeworkClickListener.fragment.myViewModel.viewModelScope, params = GetMakeHomeworkUseCase.Params("publicacion-respuesta-actualizar", this.getAuthToken(), this.getInstitutionCode(), this.getUserCode(), this.getYearCode(), this.getPeriodCode(), this.getDeviceId(), exerciseId, exerciseId, subject, array, eliminados, responseId, null), onResult = MakeHomeworkUpdateEitherHandler(viewModel = this@MakeHomeworkClickListener.fragment.myViewModel))

                                }
                                // These prints run right after the use case call for both user
                                // types.
                                System.out.println("## codeuserloged ${this.getLoggedUserCode()}")
                                System.out.println("## alucod ${this.getStudentCode()}")
                                System.out.println("## famcod ${this.getFamilyCode()}")
                            }
                        }
                    }
                }
                else
                {
                    // New answer: the text and attachments are gathered and checked as in the edit
                    // path, but the action is publicacion-respuesta-guardar, with no deleted list
                    // and no responseId.
                    with(fragment)
                    {
                        val subject = (viewDataBinding as MakeHomeworkBinding).answerInput.text.toString()
                        val exerciseId = studentId
                        val sentAttachments = attachments
                        val array = ArrayList<AttachRequest>()
                        if (!sentAttachments.isNullOrEmpty())
                        {
                            sentAttachments.map {
                                array.add(AttachRequest(it.publishId,  it.attach,  it.path, it.name, it.type, it.bytes, it.resend, it.cloudStorage))
                            }
                        }
                        if (subject.isEmpty() && sentAttachments.isNullOrEmpty())
                        {
                            myViewModel.mutableStatus.value = "Adjunte un archivo o escriba algun texto"
                            myViewModel.navigator?.showInfoMessage("Adjunte un archivo o escriba algun texto")
                        }
                        else
                        {
                            // Inside with(myViewModel), showLoading and useCase resolve on the
                            // view model, so the qualified this@ references of the edit path are
                            // not needed here.
                            with(myViewModel) {
                                showLoading(value = true)
                                secureStorage.run {
                                    // FAM users send the logged user code and are handled by
                                    // MakeHomeworkEitherHandler2. Other users send null and are
                                    // handled by MakeHomeworkEitherHandler22.
                                    if (this.getUserType().equals(other = "FAM", ignoreCase = true)) {
                                        useCase(myViewModel.viewModelScope, params = GetMakeHomeworkUseCase.Params("publicacion-respuesta-guardar", this.getAuthToken(), this.getInstitutionCode(), this.getUserCode(), this.getYearCode(), this.getPeriodCode(), this.getDeviceId(), exerciseId, exerciseId, subject, array, null, null, this.getLoggedUserCode()), onResult = MakeHomeworkEitherHandler2(viewModel = myViewModel))
                                    }
                                    else  {
                                        useCase(myViewModel.viewModelScope, params = GetMakeHomeworkUseCase.Params("publicacion-respuesta-guardar", this.getAuthToken(), this.getInstitutionCode(), this.getUserCode(), this.getYearCode(), this.getPeriodCode(), this.getDeviceId(), exerciseId, exerciseId, subject, array, null, null, null), onResult = MakeHomeworkEitherHandler22(viewModel = myViewModel))
                                    }
                                    System.out.println("## codeuserloged ${this.getLoggedUserCode()}")
                                    System.out.println("## alucod ${this.getStudentCode()}")
                                    System.out.println("## famcod ${this.getFamilyCode()}")

                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
