package pe.com.priririo.cubicol.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * A screen model passed between screens in a Bundle: it is parcelled as one serialized value.
 */
interface SerialParcel : Parcelable, Serializable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(this)
    }
}

/** The CREATOR of a [SerialParcel] of class [type]. */
class SerialCreator<T : SerialParcel>(private val type: Class<T>) : Parcelable.Creator<T> {
    override fun createFromParcel(source: Parcel): T = type.cast(source.readSerializable())

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = java.lang.reflect.Array.newInstance(type, size) as Array<T?>
}
