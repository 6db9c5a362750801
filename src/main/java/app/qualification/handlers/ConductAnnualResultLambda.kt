package app.qualification.handlers

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.model.ConductAnnualView

/** Hands the loaded list to the screen, or the failure to the base handling. */
class ConductAnnualResultLambda(private val viewModel: QualificationViewModel) : Function1<Either<Failure, List<ConductAnnualView>>, Unit> {
    override fun invoke(result: Either<Failure, List<ConductAnnualView>>) {
        result.either(viewModel::onListFailure) { viewModel.conductAnnuals.value = it }
    }
}
