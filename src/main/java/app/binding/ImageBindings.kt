/*
 * Binds images into views: a circular avatar loaded by Glide from a URL, with fixed drawables for
 * a missing URL or a failed load; an icon-font glyph drawn in a model's hex color over a faint
 * background of the same color; and a meeting-provider logo picked from a code. Each function is
 * top-level and writes straight into the view it is given, so the result depends only on the
 * arguments and on the shared IconFontManager instance.
 */
package app.binding

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.font.IconFontManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import de.hdodenhof.circleimageview.CircleImageView
import pe.com.priririo.cubicol.features.widget.calendar.TextDrawable
import pe.com.priririo.cubicol.model.ExerciseView
import pe.com.priririo.cubicol.model.RightUserMenuView
import pe.cubicol.android.alexanderfleming.R

/**
 * A null URL sets ic_logo_icon at once. Otherwise Glide loads the URL, and main_profile replaces
 * it only if that load fails.
 */
fun loadCircleImage(
    circleImageView: CircleImageView,
    urlImage: String?
) {
    urlImage?.let {
        val request = Glide
            .with(circleImageView.context)
            .load(urlImage)
        val listener = object : RequestListener<Drawable> {
            override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                // Nothing to do once the image has loaded.
                return false
            }

            // Returning true tells Glide the failure is handled, so Glide does not also apply its
            // own error drawable to the target.
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                println("## FALLO CARGA DE HIJOS")
                circleImageView.setImageResource(R.drawable.main_profile)
                return true
            }
        }
        // Replace any previous listeners with this one.
        request.listener(listener)
        // into returns a non-null target, so the elvis branch below runs only when the URL is
        // null.
        request.into(circleImageView)
    }
        ?: circleImageView.setImageResource(R.drawable.ic_logo_icon)
}

/**
 * Draws the exercise's glyph in its hex color. Color.parseColor throws IllegalArgumentException
 * for an unparseable hexColor, and nothing here catches it.
 */
fun setExerciseIcon(
    iconImageView: ImageView,
    exerciseView: ExerciseView
) {
    // This runs on every call, before the typeface and glyph are read from the same instance.
    IconFontManager.getInstance().load(iconImageView.context.assets)

    val backgroundAlpha = 5
    iconImageView.apply {
        val textDrawable = TextDrawable(iconImageView.context).apply {
            val mTypeface = IconFontManager.getInstance().typeface
            setTypeface(mTypeface)

            val text = IconFontManager.getInstance().glyph(exerciseView.finalIconName)
            setText(text)
            setTextColor(Color.parseColor(exerciseView.hexColor))
        }

        val hexColor = exerciseView.hexColor
        val color = Color.parseColor(hexColor)
        setBackgroundColor(color)
        // setBackgroundColor installed a ColorDrawable, whose alpha runs from 0 to 255. A value of
        // 5 leaves the color at about 2% opacity behind the full-strength glyph.
        background.alpha = backgroundAlpha
        setImageDrawable(textDrawable)
    }
}

/**
 * Draws the same way as setExerciseIcon, but takes its icon name and color from a
 * RightUserMenuView.
 */
fun setRightMenuIcon(
    iconImageView: ImageView,
    rightUserMenuView: RightUserMenuView
) {
    IconFontManager.getInstance().load(iconImageView.context.assets)

    val backgroundAlpha = 5
    iconImageView.apply {
        val textDrawable = TextDrawable(iconImageView.context).apply {
            val mTypeface = IconFontManager.getInstance().typeface
            setTypeface(mTypeface)

            val text = IconFontManager.getInstance().glyph(rightUserMenuView.finalIconName)
            setText(text)
            val hexColor = rightUserMenuView.hexColor
            val color = Color.parseColor(hexColor)
            setTextColor(color)
        }

        val hexColor = rightUserMenuView.hexColor
        val color = Color.parseColor(hexColor)
        setBackgroundColor(color)
        background.alpha = backgroundAlpha
        setImageDrawable(textDrawable)
    }
}

fun setMeetingIcon(
    imageView: ImageView,
    meetingCode: String?
) {
    val valueStr = meetingCode
    if (valueStr != null) {

        val icon = when (valueStr) {
            "1" -> R.drawable.ic_zoom
            "2" -> R.drawable.ic_google_meet
            "3" -> R.drawable.ic_teams
            else -> null
        }

        // A null code, or any code other than "1", "2" or "3", leaves the view's current image
        // untouched. In a recycled row, that image can be the previous item's logo.
        icon?.let {
            imageView.setImageResource(it)
        }
    }
}
