/*
 * Holds one preset pair of team colours that Jackson reads and writes as JSON and that travels in
 * an Intent as a Parcelable; unknown JSON fields are skipped and null fields are left out when
 * writing.
 */
package com.meldatro.apps.badmintonboard.data

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A preset pair of team colours, each a colour string such as "#1E88E5".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class ThemeColorData() : Parcelable {

    /**
     * Empty until set, so a JSON object without this field still yields a non-null colour.
     */
    @JsonProperty("teamAColor")
    var teamAColor: String = ""

    @JsonProperty("teamBColor")
    var teamBColor: String = ""

    constructor(teamAColor: String, teamBColor: String) : this() {
        this.teamAColor = teamAColor
        this.teamBColor = teamBColor
    }

    /**
     * Reads in the order writeToParcel writes, team A then team B; a null string becomes empty.
     */
    constructor(parcel: Parcel) : this() {
        teamAColor = parcel.readString() ?: ""
        teamBColor = parcel.readString() ?: ""
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(teamAColor)
        parcel.writeString(teamBColor)
    }

    companion object CREATOR : Parcelable.Creator<ThemeColorData> {
        override fun createFromParcel(parcel: Parcel): ThemeColorData {
            return ThemeColorData(parcel)
        }

        override fun newArray(size: Int): Array<ThemeColorData?> {
            return arrayOfNulls(size)
        }
    }
}
