package app.support

import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** PDF pages can't be drawn here (no native renderer under Robolectric): a renderer of no pages. */
@Implements(PdfRenderer::class)
class BlankPdfRenderer {
    @Implementation
    protected fun __constructor__(input: ParcelFileDescriptor) {
    }

    @Implementation
    protected fun getPageCount(): Int = 0

    @Implementation
    protected fun close() {
    }
}
