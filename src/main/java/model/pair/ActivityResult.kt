package model.pair

import android.app.Activity
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import parcel.ParcelableCreator

/**
 * An object representing the result yielded by an activity.
 *
 * @property data The [Intent] returned as the result.
 * @property resultCode The integer result code returned.
 */
public class ActivityResult constructor(
    public val data: Intent?,
    public val resultCode: Int
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        // Known codes print by constant name and other codes print as a number.
        val resultCodeToPrint = when (resultCode) {
            Activity.RESULT_OK -> "RESULT_OK"
            Activity.RESULT_CANCELED -> "RESULT_CANCELED"
            else -> resultCode.toString()
        }
        return "ActivityResult{resultCode=$resultCodeToPrint, data=$data}"
    }

    /**
     * Order is resultCode, then a 0/1 presence flag, then the Intent only when the flag is 1.
     * Reading must follow the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(resultCode)
        dest.writeInt(if (data == null) 0 else 1)
        data?.writeToParcel(dest, flags)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<ActivityResult> = ParcelableCreator(2)
    }
}
