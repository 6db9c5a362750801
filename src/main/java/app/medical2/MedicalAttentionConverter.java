/*
 * Converts one medical attention entity into a raw, untyped list.
 */
package app.medical2;

import java.util.ArrayList;

import pe.com.priririo.cubicol.domain.entity.medical_attention.MedicalAttentionPrinEntity;

public interface MedicalAttentionConverter {

    ArrayList convert(MedicalAttentionPrinEntity attention);
}
