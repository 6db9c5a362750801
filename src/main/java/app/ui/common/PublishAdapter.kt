/*
 * A RecyclerView adapter that shows a feed of PublishView posts, with the post's typeP choosing
 * one of nine layouts and holder classes. onCreateViewHolder inflates the data-binding layout for
 * that type. onBindViewHolder binds the post and then wires what each kind needs: a paused video
 * player, a PDF pager, nested gallery or attachment lists, or online-class buttons. Every bind
 * then tries to set up a WebView with the myWebviewBase id in the row and load the post's HTML
 * into it. Taps are forwarded to the constructor callbacks, and updateList replaces the contents
 * of the shared list in place and redraws every row.
 */
package app.ui.common

import android.annotation.SuppressLint
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.MediaController
import androidx.recyclerview.widget.RecyclerView
import app.ui.holders.AttachClickListener
import app.ui.holders.AttachItemListener
import app.ui.holders.BaseViewHolder
import app.ui.holders.EventAttachListener
import app.ui.holders.EventPreviewListener
import app.ui.holders.EventViewHolder
import app.ui.holders.GalleryClickListener
import app.ui.holders.FilesViewHolder
import app.ui.holders.OnlineClassViewHolder
import app.ui.holders.PdfViewHolder
import app.ui.holders.PreviewListener
import app.ui.holders.SimpleViewHolder
import app.ui.holders.VideoViewHolder
import app.ui.holders.YouTubeViewHolder
import app.ui.holders.NewsViewHolder
import app.ui.holders.GalleryViewHolder
import pe.com.priririo.cubicol.features.ui.school_timetable.MyCustomPDFViewPager
import pe.com.priririo.cubicol.model.AttachFilesView
import pe.com.priririo.cubicol.model.PublishView
import pe.com.priririo.cubicol.model.PublishesView
import pe.cubicol.android.alexanderfleming.R
import tg.ItemPublishReleaseAttachBinding as ItemNoticeBinding
import tg.ItemPublishEventBinding
import tg.ItemPublishGalleryBinding
import tg.ItemPublishNewsBinding
import tg.ItemPublishOnlineClassBinding
import tg.ItemPublishReleaseBinding
import tg.ItemPublishReleasePdfBinding
import tg.ItemPublishReleaseVideoBinding
import tg.ItemPublishVideoBinding

/**
 * The list passed in is the same object the adapter reads and that updateList clears and refills,
 * so the caller shares it. The callbacks receive taps: listener gets the post plus a ContentType,
 * listenerAttach gets one attachment, onlineClassClick and previewCallback get strings, and
 * returnListSize gets the item count from before a replacement.
 */
class PublishAdapter(
    val list: MutableList<PublishView>,
    val listener: (PublishView, ContentType) -> Unit,
    val listenerAttach: (item: AttachFilesView) -> Unit,
    val onlineClassClick: (item: String) -> Unit,
    val previewCallback: (String) -> Unit,
    val webViewIntentCallback: (String) -> Unit,
    val returnListSize: (Int) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Reads the shared list on each call, so changes made through updateList show up at the next
     * layout pass.
     */
    override fun getItemCount(): Int {
        return if (list.isEmpty()) 0 else list.size
    }

    /**
     * The ID is just the position, so an item that moves also changes ID; the item at position 3
     * has ID 3 whatever post it holds.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    } // Retorna el índice como ID

    /**
     * typeP is used as the view type unchanged, so it must be in 0..8; any other value makes
     * onCreateViewHolder throw IllegalArgumentException.
     */
    override fun getItemViewType(position: Int): Int {
        return list[position].typeP
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Each branch inflates with attachToRoot false, because RecyclerView attaches the row view
        // itself.
        return when (viewType) {
            0 -> {
                // Solo texto
                SimpleViewHolder(
                    ItemPublishReleaseBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }
            1 -> {
                // Galeria
                GalleryViewHolder(
                    ItemPublishGalleryBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }
            2 -> {
                // Youtube
                YouTubeViewHolder(
                    ItemPublishVideoBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }
            3 -> {
                // Noticias generales o de proyectos
                NewsViewHolder(
                    ItemPublishNewsBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }
            4 -> {
                // Eventos
                EventViewHolder(
                    ItemPublishEventBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }
            5 -> {
                // Video
                VideoViewHolder(
                    ItemPublishReleaseVideoBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }
            6 -> {
                // Pdf
                PdfViewHolder(
                    ItemPublishReleasePdfBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }
            7 -> {
                // Archivos
                FilesViewHolder(
                    ItemNoticeBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }
            8 -> {
                // Clases en linea
                OnlineClassViewHolder(
                    ItemPublishOnlineClassBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast needs every holder built in onCreateViewHolder to be a BaseViewHolder. The
        // untyped binding is kept for the WebView step after the when block, which runs for every
        // type.
        val baseH = holder as BaseViewHolder<*>
        val binding = baseH.binding
        val publishView = list[position]
        when (baseH) {
            is SimpleViewHolder -> {

                val currentBinding = baseH.binding as ItemPublishReleaseBinding
                currentBinding.setItem(publishView)
                // The attachment button is shown only when the post has at least one attachment; a
                // null list counts as empty.
                currentBinding.attachButton.visibility =
                    if (publishView.attachFilesView.isNullOrEmpty()) View.GONE else View.VISIBLE
                currentBinding.executePendingBindings()
                currentBinding.attachButton.setOnClickListener {
                    listener(publishView, ContentType.OTHER)
                }

            }

            is VideoViewHolder -> {
                baseH.binding.setItem(publishView)
                baseH.binding.executePendingBindings()
                // Playback is set up only when generic is "S" and subtypePub is "V", both compared
                // without regard to case; for any other post the video view keeps whatever
                // visibility the binding gave it.
                if (publishView.generic.equals("S", true)) {
                    if (publishView.generic.equals("S", true) && publishView.subtypePub.equals("V", true)) {
                        println("### LANZAR HOLDER VIDEO MURO")
                        val context = baseH.binding.root.context
                        val mediaController = MediaController(context)
                        val videoView = baseH.binding.videoView
                        mediaController.setAnchorView(videoView)

                        // firstUrlImg holds the video address for this layout; when it is empty
                        // the player is hidden instead.
                        if (publishView.firstUrlImg.isNotEmpty()) {
                            videoView.visibility = View.VISIBLE
                            val uri = Uri.parse(publishView.firstUrlImg)
                            videoView.setVideoURI(uri)
                            // Holders are reused, so the flag is reset on each bind; otherwise a
                            // holder left playing would make the first tap on a new video pause
                            // it.
                            baseH.playing = false

                            baseH.binding.playButton.setOnClickListener {
                                if (!baseH.playing) {
                                    baseH.binding.videoView.start()
                                } else {
                                    baseH.binding.videoView.pause()
                                }

                                // The flag flips after each tap, so the next tap does the opposite
                                // of this one; it starts false for each new video, which starts
                                // paused.
                                baseH.playing = !baseH.playing
                            }

                            // Once the video is prepared, start followed by pause leaves it
                            // paused, which matches playing being false.
                            videoView.setOnPreparedListener {
                                baseH.binding.videoView.start()
                                baseH.binding.videoView.pause()
                            }
                        } else {
                            videoView.visibility = View.GONE
                        }
                    }
                }
            }


            is PdfViewHolder -> {
                baseH.binding.setItem(publishView)
                baseH.binding.executePendingBindings()
                // The pager is built only for file_type "C" with generic "S" and subtypePub "P". A
                // new pager is made on every bind, from firstUrlImg as the PDF address and the
                // holder's own pdfCallback.
                if (publishView.file_type.equals("C", true)) {
                    if (publishView.generic.equals("S", true) && publishView.subtypePub.equals("P", true)) {
                        println("### LANZAR HOLDER VIEW PDF")
                        val context = baseH.binding.root.context
                        baseH.myCustomPDFViewPager = MyCustomPDFViewPager(
                            context,
                            publishView.firstUrlImg,
                            baseH.pdfCallback
                        )
                    }
                }
            }

            is GalleryViewHolder -> {
                val currentBinding = baseH.binding as ItemPublishGalleryBinding
                currentBinding.setItem(publishView)
                currentBinding.executePendingBindings()


                // The cover image always comes first, then the post's publishes. A cover plus 3
                // publishes gives 4 entries, and null publishes gives the cover alone.
                val listElements = mutableListOf<PublishesView>()
                listElements.add(PublishesView(url = publishView.portada))
                listElements.addAll(publishView.publishes ?: ArrayList())

                val photoAdapter = PublishGalleryAdapter(
                    listElements,
                    GalleryClickListener(listener, publishView)
                )
                // The layout manager and view pool belong to the holder, so each reuse of the
                // holder puts the same manager back on its own nested list.
                currentBinding.galleryList.apply {
                    layoutManager = baseH.linearLayoutManager
                    adapter = photoAdapter
                    setRecycledViewPool(baseH.recycledViewPool)
                }
            }

            is YouTubeViewHolder -> {
                val currentBinding = baseH.binding as ItemPublishVideoBinding
                currentBinding.setItem(publishView)
                currentBinding.executePendingBindings()
                val youtubeUrl = publishView.youtubeUrl
                // youtubeUrl is stored as the holder's videoId. It is cued at time 0 only when the
                // holder already has a player; with no player, nothing is cued during this bind.
                if (!youtubeUrl.isNullOrEmpty()) {
                    println("#### EL URL YOUT ES :" + publishView.youtubeUrl)
                    baseH.videoId = publishView.youtubeUrl
                    val videoId = baseH.videoId
                    if (baseH.youTubePlayer != null) {
                        baseH.youTubePlayer!!.cueVideo(videoId, 0f)
                    }
                }
            }

            is NewsViewHolder -> {
                val currentBinding = baseH.binding as ItemPublishNewsBinding
                currentBinding.setItem(publishView)
                currentBinding.executePendingBindings()
            }

            is EventViewHolder -> {
                val currentBinding = baseH.binding as ItemPublishEventBinding
                currentBinding.setItem(publishView)
                currentBinding.executePendingBindings()

                // A null attachment list becomes an empty one. The first click argument is a no-op
                // lambda, so only the item and preview listeners act for events.
                val listAttaches = publishView.attachFilesView ?: mutableListOf()
                val adapterAttaches = AttachFilesAdapter(
                    listAttaches,
                    {},
                    EventAttachListener(listenerAttach, listener, publishView),
                    EventPreviewListener(previewCallback)
                )

                currentBinding.attachList.apply {
                    layoutManager = baseH.linearLayoutManager
                    adapter = adapterAttaches
                    // The list is shown only for generic "S" with subtypePub "T" or "P". The check
                    // at the next step then hides it again when there are no attachments, so a "T"
                    // event with an empty list stays hidden.
                    if (publishView.generic.equals("S", true) && (publishView.subtypePub.equals("T", true) || publishView.subtypePub.equals("P", true))) {
                        currentBinding.attachList.visibility = View.VISIBLE
                    } else currentBinding.attachList.visibility = View.GONE
                }

                if (publishView.attachFilesView.isNullOrEmpty()) {
                    currentBinding.attachList.visibility = View.GONE
                }
            }

            is FilesViewHolder -> {
                val currentBinding = baseH.binding as ItemNoticeBinding
                currentBinding.setItem(publishView)
                currentBinding.executePendingBindings()

                currentBinding.attachButton.setOnClickListener {
                    listener(publishView, ContentType.OTHER)
                }

                // Row-level action taps go to ActionClickListener, which gets the int 1 and this
                // holder.
                currentBinding.actionButton.setOnClickListener(ActionClickListener(1, baseH))

                // Initialize attach list
                val listAttaches = publishView.attachFilesView ?: mutableListOf()

                // Initialize attach adapter
                val adapterAttaches = AttachFilesAdapter(
                    listAttaches,
                    AttachClickListener(baseH),
                    AttachItemListener(listenerAttach, listener, publishView),
                    PreviewListener(previewCallback)
                )

                // Attach attach adapter to RecyclerView
                currentBinding.attachList.apply {
                    layoutManager = baseH.linearLayoutManager
                    adapter = adapterAttaches
                }
                // Hide if empty
                if (publishView.attachFilesView.isNullOrEmpty()) {
                    println("## EMPTY holder")
                    currentBinding.attachList.visibility = View.GONE
                    currentBinding.attachButton.visibility = View.GONE
                } else {
                    currentBinding.attachList.visibility = View.VISIBLE
                    currentBinding.attachButton.visibility = View.VISIBLE
                }
            }

            is OnlineClassViewHolder -> {
                val currentBinding = baseH.binding as ItemPublishOnlineClassBinding
                currentBinding.setItem(publishView)
                currentBinding.executePendingBindings()
                // Both buttons send to onlineClassClick, but through different listener classes
                // and with different int arguments (14 for join, 12 for link), so the receiver
                // gets what each class passes.
                currentBinding.joinButton.setOnClickListener(
                    OnlineClassListener(
                        onlineClassClick,
                        14,
                        publishView
                    )
                )
                currentBinding.linkButton.setOnClickListener(
                    ItemClickListener(
                        onlineClassClick,
                        12,
                        publishView
                    )
                )
            }
        }

        // Only some layouts may contain this WebView. When a row has none, findViewById returns
        // null, the first settings access throws, and the catch skips the rest, leaving the row
        // without web content.
        try {

            binding.root.findViewById<WebView>(R.id.myWebviewBase).settings.javaScriptEnabled = true
            binding.root.findViewById<WebView>(R.id.myWebviewBase).settings.loadWithOverviewMode = true
            binding.root.findViewById<WebView>(R.id.myWebviewBase).settings.useWideViewPort = true
            binding.root.findViewById<WebView>(R.id.myWebviewBase).webChromeClient = WebChromeClient()
            // The web client gets this adapter, so page events can reach the adapter's callbacks.
            binding.root.findViewById<WebView>(R.id.myWebviewBase).webViewClient = PublishWebViewClient(this)

            // The HTML loads with no base URL or history URL, so relative links have nothing to
            // resolve against. A null textAppHtml loads an empty page.
            binding.root.findViewById<WebView>(R.id.myWebviewBase).loadDataWithBaseURL(
                null,
                publishView.textAppHtml ?: "",
                "text/html; charset=utf-8",
                "UTF-8",
                null
            )

        } catch (e: Exception) {
        }
    }

    /**
     * Passed as the second argument to listener so the receiver can tell tap sources apart. This
     * adapter itself passes only OTHER; any other values come through the listener classes it
     * builds.
     */
    enum class ContentType {
        IMAGE, TEXT_TYPE, OTHER, GALLERY, EVENT
    }

    /**
     * Reports the old size before replacing, so going from 20 posts to 25 calls
     * returnListSize(20). newList must not be the same object as list, because clear would empty
     * it before addAll. notifyDataSetChanged then rebinds every visible row.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateList(newList: MutableList<PublishView>) {
        returnListSize(list.size)
        list.clear()
        list.addAll(newList)
        notifyDataSetChanged()  // Puedes usar DiffUtil para mejor rendimiento
    }
}
