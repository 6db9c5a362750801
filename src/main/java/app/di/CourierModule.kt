/*
 * A Koin module for the messages. The two sources, two mappers and two repositories, and the six
 * screen mappers are singles shared app-wide. The nine use cases are factories, created anew for
 * each injection. Both sources take the "SERVICE"-named dependency, and the repositories are built
 * by definition objects called with the scope and the parameters.
 */
package app.di

import app.di2.CourierMapperDefinition
import contact.ContactMapper
import datasource.ContactDataSource
import message.MessageMapper
import org.koin.core.qualifier.named
import org.koin.dsl.module
import pe.com.priririo.cubicol.domain.usecase.courier.GetCourierAttachFileUseCase
import pe.com.priririo.cubicol.domain.usecase.courier.GetCourierContactsUseCase
import pe.com.priririo.cubicol.domain.usecase.courier.GetCourierDeleteAttachUseCase
import pe.com.priririo.cubicol.domain.usecase.courier.GetCourierMoveMessageUseCase
import pe.com.priririo.cubicol.domain.usecase.courier.GetCourierReadUseCase
import pe.com.priririo.cubicol.domain.usecase.courier.GetCourierSaveMessageUseCase
import pe.com.priririo.cubicol.domain.usecase.courier.GetCourierSendUseCase
import pe.com.priririo.cubicol.domain.usecase.courier.GetCourierUseCase
import pe.com.priririo.cubicol.domain.usecase.courier.GetCourierWriteUseCase
import remote.MessageSource
import ui.CourierContactsMapper
import ui.CourierFileResendMapper
import ui.CourierOriginalAttachMapper
import ui.CourierReadMapper
import ui.CourierUserMapper

// The messages ("courier"): the server's calls, the repositories over them, the use cases and
// the mappers of the list, read and compose screens.
val courierModule = module {
    // get(named("SERVICE")) takes its type from MessageSource's constructor; it fails if nothing
    // of that type has that name.
    single { MessageSource(get(named("SERVICE"))) }
    single { MessageMapper() }
    // Built once through MessageRepositoryDefinition, called with this scope and the lookup's
    // parameters; later lookups reuse that first instance.
    single { MessageRepositoryDefinition(this, it) }
    // ContactDataSource takes the same named dependency as MessageSource.
    single { ContactDataSource(get(named("SERVICE"))) }
    single { ContactMapper() }
    single { ContactRepositoryDefinition(this, it) }
    // The use cases are factories, so each screen model gets new ones.
    factory { GetCourierUseCase(get()) }
    factory { GetCourierReadUseCase(get()) }
    factory { GetCourierMoveMessageUseCase(get()) }
    factory { GetCourierWriteUseCase(get()) }
    factory { GetCourierAttachFileUseCase(get()) }
    factory { GetCourierDeleteAttachUseCase(get()) }
    factory { GetCourierSaveMessageUseCase(get()) }
    factory { GetCourierSendUseCase(get()) }
    factory { GetCourierContactsUseCase(get()) }
    // CourierMapperDefinition comes from app.di2 and is called with the scope and parameters, like
    // the repository definitions.
    single { CourierMapperDefinition(this, it) }
    single { CourierReadMapper() }
    single { CourierUserMapper() }
    single { CourierFileResendMapper() }
    single { CourierContactsMapper() }
    single { CourierOriginalAttachMapper() }
}
