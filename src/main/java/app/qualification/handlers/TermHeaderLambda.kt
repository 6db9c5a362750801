/*
 * Relabels the term column headers of the qualification table once the number of periods is known;
 * a null count leaves the headers unchanged.
 */
package app.qualification.handlers

import android.view.View
import pe.com.priririo.cubicol.features.ui.qualification.QualificationFragment

class TermHeaderLambda(private val fragment: QualificationFragment) : Function1<Int?, Unit> {
    override fun invoke(term: Int?) {
        // For example, 3 gives 1°T to 3°T with the fourth column hidden, while 4 or 6 both give
        // 1°B to 4°B; a count of 0 or below also takes the first branch.
        term?.let { termNumber ->
            // fewer than four periods means trimesters, otherwise bimesters
            if (termNumber < 4) {
                // INVISIBLE hides the fourth column but keeps the space it takes in the layout;
                // its old label text is not reset.
                fragment.viewDataBinding.layoutFourthTerm.visibility = View.INVISIBLE
                fragment.viewDataBinding.tvFirstTerm.text = "1°T"
                fragment.viewDataBinding.tvSecondTerm.text = "2°T"
                fragment.viewDataBinding.tvThirdTerm.text = "3°T"
            } else {
                fragment.viewDataBinding.layoutFourthTerm.visibility = View.VISIBLE
                fragment.viewDataBinding.tvFirstTerm.text = "1°B"
                fragment.viewDataBinding.tvSecondTerm.text = "2°B"
                fragment.viewDataBinding.tvThirdTerm.text = "3°B"
                fragment.viewDataBinding.tvFourthTerm.text = "4°B"
            }
        }
    }
}
