/*
 * Pages through a PDF fetched from a URL. Construction starts a background thread that copies the
 * stream into the app cache, then posts back to the main thread. There it opens a PdfRenderer and
 * attaches an adapter that draws each page into an ImageView when the pager asks for it. All pages
 * share one renderer, which stays open until the view is detached from the window and is closed
 * there.
 */
package pe.com.priririo.cubicol.features.ui.school_timetable

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.Handler
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import java.io.File
import java.net.URL
import kotlin.concurrent.thread

/**
 * Shows a PDF from [url] one page per screen: it downloads the file to the cache, then draws each
 * page as it is shown. [callback] hears when the file is ready or could not be shown.
 */
class MyCustomPDFViewPager(context: Context, val url: String?, private val callback: PdfCallback) : ViewPager(context) {

    interface PdfCallback {
        fun onSuccess(url: String, destinationPath: String)
        fun onFailure(e: Exception)
    }

    private var renderer: PdfRenderer? = null

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val main = Handler(Looper.getMainLooper())
        thread {
            try {
                // The cache name comes from the URL's hash, so the same address reuses and
                // overwrites the same file.
                val file = File(context.cacheDir, "pdf-" + (url ?: "").hashCode() + ".pdf")
                URL(url).openStream().use { input -> file.outputStream().use { input.copyTo(it) } }
                // Opening the renderer and setting the adapter happen on the main thread, hence
                // the post.
                main.post { show(file) }
            } catch (e: Exception) {
                // Any exception during the download reaches the callback on the main thread.
                main.post { callback.onFailure(e) }
            }
        }
    }

    private fun show(file: File) {
        try {
            val pdf = PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY))
            renderer = pdf
            adapter = PageAdapter(pdf)
            callback.onSuccess(url ?: "", file.path)
        } catch (e: Exception) {
            callback.onFailure(e)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Closing here ties the renderer's lifetime to the view being attached to a window.
        renderer?.close()
        renderer = null
    }

    private class PageAdapter(private val pdf: PdfRenderer) : PagerAdapter() {
        override fun getCount(): Int = pdf.pageCount

        /**
         * Each page's key object is its ImageView itself.
         */
        override fun isViewFromObject(view: View, item: Any): Boolean = view === item

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val image = ImageView(container.context)
            // use closes the page before returning, since PdfRenderer allows only one page to be
            // open at a time.
            pdf.openPage(position).use { page ->
                val bitmap = Bitmap.createBitmap(page.width * 2, page.height * 2, Bitmap.Config.ARGB_8888)
                // Rendering only draws the page content onto the bitmap, so the bitmap is filled
                // white first to give the page a white background.
                bitmap.eraseColor(Color.WHITE)
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                image.setImageBitmap(bitmap)
            }
            container.addView(image)
            return image
        }

        override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
            container.removeView(item as View)
        }
    }
}
