/*
 * Converts the nullable entity lists of the exams calls into screen models, one model per entry; a
 * null list gives an empty one, so the screens never get null.
 */
package result

import pe.com.priririo.cubicol.domain.entity.galriTia.GalriTiaAttemptEntity
import pe.com.priririo.cubicol.domain.entity.galriTia.GalriTiaEntity
import pe.com.priririo.cubicol.domain.entity.galriTia.GalriTiaSelectEntity
import pe.com.priririo.cubicol.model.GalriTiaAttemptView
import pe.com.priririo.cubicol.model.GalriTiaSelectView
import pe.com.priririo.cubicol.model.GalriTiaView

/** Turns the server's virtual-exam entities into the screens' models. */
class ExamMapper {
    fun exams(list: List<GalriTiaEntity>?): List<GalriTiaView> = list.orEmpty().map {
        // A missing primary colour falls back to the fixed #1565C0, so each exam card still gets a
        // colour.
        GalriTiaView(it.idasigna, it.titulo, it.curso, it.fecfin, it.colorPri ?: "#1565C0", it.urlResultado)
    }

    fun attempts(list: List<GalriTiaAttemptEntity>?): List<GalriTiaAttemptView> = list.orEmpty().map {
        // Both visibility flags are nullable on the entity; only an explicit true shows score or
        // result, so null counts as false.
        GalriTiaAttemptView(it.intento, it.fecha, it.puntaje, it.verPuntaje == true, it.verResultado == true)
    }

    fun selected(list: List<GalriTiaSelectEntity>?): List<GalriTiaSelectView> = list.orEmpty().map {
        GalriTiaSelectView(it.idasigna, it.titulo, it.curso, it.duracion, it.intentos, it.url)
    }
}
