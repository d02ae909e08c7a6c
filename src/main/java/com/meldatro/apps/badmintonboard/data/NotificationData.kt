/*
 * Carries one notification's text, sender, priority, image link, timestamp and channel, and moves
 * it through JSON, Android parcels and cloning. Parcel writing and the parcel constructor go
 * through the seven fields in the same fixed order, so a change to one must also be made to the
 * other. String fields that are null are left out of the JSON.
 */
package com.meldatro.apps.badmintonboard.data

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class NotificationData() : Cloneable, Parcelable, Serializable {

    @JsonProperty("title")
    var title: String? = ""

    @JsonProperty("message")
    var message: String? = ""

    var from: String? = ""

    @JsonProperty("priority")
    var priority: Int = 0

    @JsonProperty("photoUrl")
    var photoUrl: String? = ""

    @JsonProperty("timeStamp")
    var timeStamp: Long = 0

    /**
     * Used when neither JSON nor the parcel sets a channel. A JSON property given as null replaces
     * it with null; only a missing property keeps this default.
     */
    @JsonProperty("channelId")
    var channelId: String? = "GENERAL_NOTIFICATION"

    /**
     * Reads values in writeToParcel's order, with priority as an int and timeStamp as a long
     * placed between the strings. Reading any type out of order shifts every later field.
     */
    constructor(`in`: Parcel) : this() {
        title = `in`.readString()
        message = `in`.readString()
        from = `in`.readString()
        priority = `in`.readInt()
        photoUrl = `in`.readString()
        timeStamp = `in`.readLong()
        channelId = `in`.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "NotificationModel{" +
                "title='" + title + '\'' +
                ", message='" + message + '\'' +
                ", from='" + from + '\'' +
                ", priority=" + priority +
                ", photoUrl='" + photoUrl + '\'' +
                ", timeStamp=" + timeStamp +
                ", channelId='" + channelId + '\'' +
                '}'
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(message)
        dest.writeString(from)
        dest.writeInt(priority)
        dest.writeString(photoUrl)
        dest.writeLong(timeStamp)
        dest.writeString(channelId)
    }

    companion object CREATOR : Parcelable.Creator<NotificationData> {
        override fun createFromParcel(parcel: Parcel): NotificationData {
            return NotificationData(parcel)
        }

        override fun newArray(size: Int): Array<NotificationData?> {
            return arrayOfNulls(size)
        }
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): NotificationData {

        // Object.clone has already copied all fields; these assignments repeat that with the same
        // values and references.
        val data: NotificationData = super.clone() as NotificationData
        data.title = title
        data.message = message
        data.from = from
        data.priority = priority
        data.photoUrl = photoUrl
        data.timeStamp = timeStamp
        data.channelId = channelId

        return data
    }
}
