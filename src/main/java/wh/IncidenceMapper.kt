package wh

import pe.com.priririo.cubicol.domain.entity.incidence.IncidenceTopicEntity
import pe.com.priririo.cubicol.model.IncidenceView

/** One row per incident, each with its topic. */
class IncidenceMapper {
    fun map(topics: List<IncidenceTopicEntity>): List<IncidenceView> = topics.flatMap { topic ->
        topic.incidents.orEmpty().map { IncidenceView(topic.topic, it.date, it.description, it.registeredBy) }
    }
}
