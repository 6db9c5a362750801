/*
 * Possible outcomes of moving a courier message: a result carrying text, or plain success.
 */
package pe.com.priririo.cubicol.features.ui.courier

sealed class MoveCourierResult {
    data class MoveCourierSuccessOrError(val msg: String) : MoveCourierResult()
    object Success : MoveCourierResult()
}
