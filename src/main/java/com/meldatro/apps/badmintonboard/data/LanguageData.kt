/*
 * Represents one language choice with a code, display names and a selection flag, and can be
 * carried through JSON, parcels and cloning. Only languageCode takes part in JSON; the two names
 * and select are ignored, so an object read from JSON keeps their defaults. Parcels carry the code
 * and both names in a fixed order, but not select.
 */
package com.meldatro.apps.badmintonboard.data

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class LanguageData() : Cloneable, Serializable, Parcelable {

    /**
     * With NON_NULL inclusion, a null code is left out of the JSON entirely.
     */
    @JsonProperty("languageCode")
    var languageCode: String? = ""

    @JsonIgnore
    var languageName: String? = ""

    @JsonIgnore
    var defaultLanguageName: String? = ""

    /**
     * Not written to JSON or to a parcel, so a copy made either way starts with select false.
     */
    @JsonIgnore
    var select: Boolean = false

    constructor(
        languageCode: String?,
        languageName: String?
    ) : this(){
        this.languageCode = languageCode
        this.languageName = languageName
        // this constructor leaves the default language name unset
        this.defaultLanguageName = null
        this.select = false
    }

    constructor(
        languageCode: String?,
        languageName: String?,
        defaultLanguageName: String?
    ) : this(){
        // Unlike the two-argument constructor, this one keeps the given default language name,
        // null included.
        this.languageCode = languageCode
        this.languageName = languageName
        this.defaultLanguageName = defaultLanguageName
        this.select = false
    }

    constructor(
        languageCode: String?,
        languageName: String?,
        defaultLanguageName: String?,
        languageLevel: String?
    ) : this(){
        this.languageCode = languageCode
        this.languageName = languageName
        this.defaultLanguageName = defaultLanguageName
        this.select = false
    }

    /**
     * Reads the three strings in the order writeToParcel writes them. select keeps its default of
     * false.
     */
    constructor(parcel: Parcel) : this() {
        languageCode = parcel.readString()
        languageName = parcel.readString()
        defaultLanguageName = parcel.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "LanguageData(" +
                "languageCode=$languageCode, " +
                "languageName=$languageName, " +
                "defaultLanguageName=$defaultLanguageName, " +
                "select=$select)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(languageCode)
        parcel.writeString(languageName)
        parcel.writeString(defaultLanguageName)
    }

    companion object CREATOR : Parcelable.Creator<LanguageData> {
        override fun createFromParcel(parcel: Parcel): LanguageData {
            return LanguageData(parcel)
        }

        override fun newArray(size: Int): Array<LanguageData?> {
            return arrayOfNulls(size)
        }
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): LanguageData {

        // Object.clone already copies every field, select included; the lines after it only set
        // the same string references again.
        val languageData: LanguageData = super.clone() as LanguageData
        languageData.languageCode = languageCode
        languageData.languageName = languageName
        languageData.defaultLanguageName = defaultLanguageName

        return languageData
    }

}
