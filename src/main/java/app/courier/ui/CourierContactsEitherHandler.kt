/*
 * Callback for the contacts use-case result: a failure goes to the view model's shared failure
 * handling, and a success clears the loading indicator and publishes the contacts entity for the
 * screen.
 */
package app.courier.ui

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.courier.contacts.CourierContactsPrinEntity

class CourierContactsEitherHandler(private val viewModel: CourierSendViewModel) : (Either<Failure, CourierContactsPrinEntity>) -> Unit {
    override fun invoke(either: Either<Failure, CourierContactsPrinEntity>) {
        either.either(
            { viewModel.handleUseCaseFailureFromBase(it) },
            {
                viewModel.showLoading(false)
                viewModel.contactsEntitySource.postValue(it)
            })
    }
}
