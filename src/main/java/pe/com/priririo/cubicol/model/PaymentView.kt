package pe.com.priririo.cubicol.model

/** One payment of the student as the school's server lists it; [ceInvoiceXml] is its receipt's address. */
data class PaymentView(
    val concepto: String?,
    val monto: String?,
    val fechaVencimiento: String?,
    val estado: String?,
    val ceInvoiceXml: String?
)
