package app.qualification.handlers

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.model.AttendanceAnnualView

/** Hands the loaded list to the screen, or the failure to the base handling. */
class AttendanceAnnualResultLambda(private val viewModel: QualificationViewModel) : Function1<Either<Failure, List<AttendanceAnnualView>>, Unit> {
    override fun invoke(result: Either<Failure, List<AttendanceAnnualView>>) {
        result.either(viewModel::onListFailure) { viewModel.attendanceAnnuals.value = it }
    }
}
