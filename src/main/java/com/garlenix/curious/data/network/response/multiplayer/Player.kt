/*
 * Holds one multiplayer participant's id, name, image URL, score and optional opponent flag, and
 * flattens it into an Android Parcel. writeToParcel and Creator.createFromParcel must keep the
 * same order: three strings, the score, then the flag as a presence int plus its value.
 */
package com.garlenix.curious.data.network.response.multiplayer

import android.os.Parcel
import android.os.Parcelable

data class Player(val uid: String,
                  var name: String,
                  var imageURL: String,
                  var score: Int,
                  var isOpponent: Boolean? = false): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uid)
        parcel.writeString(name)
        parcel.writeString(imageURL)
        parcel.writeInt(score)
        // A null flag is written as a single 0, otherwise a 1 followed by the value
        val opponent = isOpponent
        val intVal: Int
        if (opponent != null) {
            parcel.writeInt(1)
            intVal = if (opponent) 1 else 0
        } else {
            intVal = 0
        }
        // Null gives the stream 0, true gives 1,1 and false gives 1,0.
        parcel.writeInt(intVal)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Player> {
        override fun createFromParcel(parcel: Parcel): Player {
            // The non-null asserts throw if a string slot reads back as null.
            return Player(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                if (parcel.readInt() != 0) {
                    // Only reached after a nonzero presence int, so stream 1,0 rebuilds false.
                    parcel.readInt() != 0
                } else {
                    null
                })
        }

        override fun newArray(size: Int): Array<Player?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, where Parcelable lookup expects it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Player> = Creator()
    }
}
