package app.font

import android.content.res.AssetManager
import android.graphics.Typeface

/**
 * The icon font of the menu and exercise icons. The app ships no icon font yet (placeholder art):
 * the typeface is read from assets/fonts/icons.ttf when that file is there, else the default one is
 * kept, and an icon's glyph is the first letter of its name.
 */
class IconFontManager private constructor() {

    var typeface: Typeface = Typeface.DEFAULT
        private set

    fun load(assets: AssetManager) {
        if (assets.list("fonts")?.contains(FONT_FILE) == true) {
            typeface = Typeface.createFromAsset(assets, "fonts/$FONT_FILE")
        }
    }

    fun glyph(name: String?): String = name?.take(1)?.uppercase().orEmpty()

    companion object {
        private const val FONT_FILE = "icons.ttf"
        private val instance = IconFontManager()

        fun getInstance(): IconFontManager = instance
    }
}
