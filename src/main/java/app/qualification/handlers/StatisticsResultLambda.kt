package app.qualification.handlers

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.model.StatisticsNoteView

/** Hands the loaded list to the screen, or the failure to the base handling. */
class StatisticsResultLambda(private val viewModel: QualificationViewModel) : Function1<Either<Failure, List<StatisticsNoteView>>, Unit> {
    override fun invoke(result: Either<Failure, List<StatisticsNoteView>>) {
        result.either(viewModel::onListFailure) { viewModel.statisticsNotes.value = it }
    }
}
