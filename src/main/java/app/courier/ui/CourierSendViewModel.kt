/*
 * Backs the courier compose screen by holding the message's editable fields as LiveData and
 * turning raw entities into display models. Recipient lists, attachments, contacts and a read
 * message each enter through a MutableLiveData source. A switchMap-derived stream maps each new
 * value on Dispatchers.IO through its injected mapper. Many getters are plain aliases that return
 * those same instances under second names. loadMessage starts the write use case with the session
 * token and hands the result to failure and success handlers built around this ViewModel.
 */
package app.courier.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.ui.common.ContactsAdapter
import kotlinx.coroutines.Dispatchers
import pe.com.priririo.cubicol.domain.entity.courier.contacts.CourierContactsPrinEntity
import pe.com.priririo.cubicol.domain.entity.courier.read.CourierAttachEntity
import pe.com.priririo.cubicol.domain.entity.courier.read.CourierReadPrinEntity
import pe.com.priririo.cubicol.domain.entity.courier.send.CourierUserEntity
import pe.com.priririo.cubicol.domain.usecase.courier.GetCourierAttachFileUseCase
import pe.com.priririo.cubicol.domain.usecase.courier.GetCourierContactsUseCase
import pe.com.priririo.cubicol.domain.usecase.courier.GetCourierDeleteAttachUseCase
import pe.com.priririo.cubicol.domain.usecase.courier.GetCourierReadUseCase
import pe.com.priririo.cubicol.domain.usecase.courier.GetCourierSaveMessageUseCase
import pe.com.priririo.cubicol.domain.usecase.courier.GetCourierSendUseCase
import pe.com.priririo.cubicol.domain.usecase.courier.GetCourierWriteUseCase
import pe.com.priririo.cubicol.features.base.BaseViewModel
import session.UserSession
import ui.CourierContactsMapper
import ui.CourierFileResendMapper
import ui.CourierOriginalAttachMapper
import ui.CourierReadMapper
import ui.CourierUserMapper

class CourierSendViewModel(
    private val secure: UserSession,
    private val useCase: GetCourierSendUseCase,
    private val useCaseWrite: GetCourierWriteUseCase,
    private val useCaseUpload: GetCourierAttachFileUseCase,
    private val useCaseDeleteAttach: GetCourierDeleteAttachUseCase,
    private val useCaseSaveMessage: GetCourierSaveMessageUseCase,
    useCaseRead: GetCourierReadUseCase,
    private val mapper: CourierReadMapper,
    private val mapperUserToResponse: CourierUserMapper,
    private val mapperFileResend: CourierFileResendMapper,
    private val useCaseContact: GetCourierContactsUseCase,
    private val mapperContacts: CourierContactsMapper,
    private val mapperOriginalAttach: CourierOriginalAttachMapper
) : BaseViewModel<CourierComposeNavigator>() {

    /**
     * secureStorage and userSession both return the same injected session object.
     */
    val secureStorage get() = secure
    val userSession get() = secure
    val contactsUseCase get() = useCaseContact
    val attachFileUseCase get() = useCaseUpload
    val deleteAttachUseCase get() = useCaseDeleteAttach
    val saveMessageUseCase get() = useCaseSaveMessage
    val courierSendUseCase get() = useCase

    val ccoUserList = MutableLiveData<List<CourierUserEntity>>()
    /**
     * Each new list set on ccoUserList starts a fresh liveData block on the IO dispatcher, and
     * switchMap stops observing the previous block, so only the latest list's mapping reaches
     * observers.
     */
    val ccoUsers = ccoUserList.switchMap { list ->
        liveData(Dispatchers.IO) {
            emit(mapperUserToResponse.map(list))
        }
    }

    val paraUserList = MutableLiveData<List<CourierUserEntity>>()
    /**
     * Follows the same pattern as ccoUsers and uses the same mapper.
     */
    val paraUsers = paraUserList.switchMap { list ->
        liveData(Dispatchers.IO) {
            emit(mapperUserToResponse.map(list))
        }
    }

    val ccUserList = MutableLiveData<List<CourierUserEntity>>()
    /**
     * Follows the same pattern as ccoUsers and uses the same mapper.
     */
    val ccUsers = ccUserList.switchMap { list ->
        liveData(Dispatchers.IO) {
            emit(mapperUserToResponse.map(list))
        }
    }

    val attachList = MutableLiveData<List<CourierAttachEntity>>()
    /**
     * attachList feeds both resendFiles and originalAttach, so one value set on it triggers both
     * mappings.
     */
    val resendFiles = attachList.switchMap { list ->
        liveData(Dispatchers.IO) {
            emit(mapperFileResend.map(list))
        }
    }
    val originalAttach = attachList.switchMap { list ->
        liveData(Dispatchers.IO) {
            emit(mapperOriginalAttach.map(list))
        }
    }

    val subject = MutableLiveData<String>()

    /**
     * Starts with whatever getToken returns at construction and does not follow later session
     * changes.
     */
    val from = MutableLiveData<String>(secure.getToken())

    val message = MutableLiveData<String>()

    val body = MutableLiveData<String>()

    val attachSource = MutableLiveData<String>()
    /**
     * This is the same object as attachSource, so a value set through either name reaches both.
     */
    val attach = attachSource

    val onContactsClicked = MutableLiveData<Any>()

    val contactSearch = MutableLiveData<String>()

    val selectedContact = MutableLiveData<String>()

    /**
     * These getters hand out the existing instances, so writing to paraUserSource updates
     * paraUserList and paraUsers.
     */
    val paraUserSource get() = paraUserList
    val paraUsersLive get() = paraUsers
    val ccUserSource get() = ccUserList
    val ccUsersLive get() = ccUsers
    val ccoUserSource get() = ccoUserList
    val ccoUsersLive get() = ccoUsers
    val resendFilesLive get() = resendFiles
    val originalAttachLive get() = originalAttach
    val senderEmailLive get() = from
    /**
     * Unlike its neighbours, this is a separate LiveData and not an alias.
     */
    val forUserLive = MutableLiveData<String>()
    val messageLive get() = message
    val bodyLive get() = body
    val contactSearchLive get() = contactSearch
    /**
     * This is also a separate LiveData, distinct from selectedContact.
     */
    val contactLive = MutableLiveData<String>()
    /** The header's colour: the school's colour the session keeps. */
    val headerColor = MutableLiveData<String?>(secure.getPrimaryColor().ifEmpty { null })

    val contactsResponse = MutableLiveData<CourierContactsPrinEntity>()
    val courierContacts = contactsResponse.switchMap { entity ->
        liveData(Dispatchers.IO) {
            // If datos is null, the mapper receives null rather than a list.
            emit(mapperContacts.map(entity.datos?.contactos))
        }
    }

    val contactsEntitySource get() = contactsResponse
    val contactsLive get() = courierContacts

    val readEntity = MutableLiveData<CourierReadPrinEntity>()
    /**
     * Each new read entity set on readEntity is mapped on the IO dispatcher by the read mapper.
     */
    val courierReadView = readEntity.switchMap { entity ->
        liveData(Dispatchers.IO) {
            emit(mapper.map(entity))
        }
    }

    val readLiveData get() = courierReadView

    /**
     * The adapter starts with an empty list. A tapped contact goes to the navigator, and the safe
     * call drops the tap when no navigator is attached.
     */
    val contactsAdapter = ContactsAdapter(ArrayList()) { contact ->
        navigator?.onContactSelected(contact)
    }

    /**
     * option and publication are passed through unchanged and may be null. The loading indicator
     * is switched on before the request starts.
     */
    fun loadMessage(option: String?, publication: String?) {
        println("#### EJECUTANDO API WRITE ")
        showLoading(true)
        // The token is read again on every call, so each request uses the session's current value.
        val params = GetCourierWriteUseCase.Params(secure.getToken(), option, publication)
        // The use case is given viewModelScope, which ties its work to this ViewModel's lifetime.
        useCaseWrite(viewModelScope, params) {
            // Left side carries the failure, right side the successful result
            it.either(FailureHandler(this), WriteSuccessHandler(this))
        }
    }
}
