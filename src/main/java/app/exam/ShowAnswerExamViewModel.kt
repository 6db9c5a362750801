/*
 * View model for the exam answer dialog; it takes a use case and exposes the session, and declares
 * no members of its own.
 */
package app.exam

import pe.com.priririo.cubicol.domain.usecase.showAnswerExam.GetShowAnswerExamUseCase
import pe.com.priririo.cubicol.features.base.BaseViewModel
import session.UserSession

class  ShowAnswerExamViewModel(useCase:  GetShowAnswerExamUseCase,
                                      val preferences: UserSession

) : BaseViewModel<ShowAnswerExamNavigator>(){


}
