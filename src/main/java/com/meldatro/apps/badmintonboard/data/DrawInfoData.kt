/*
 * Holds a drawing's state as three insertion-ordered maps from MyPath to PaintOptions, and carries
 * it through JSON, Android parcels and cloning. A JSON object can only have string keys, so
 * MyPathSerializer writes each map key as the path's own JSON text, and MyPathDeserializer parses
 * that text back into a MyPath. Parcel writing and the parcel constructor handle the maps in one
 * fixed order: paths, then lastPaths, then undonePaths. The two sides must keep matching.
 */
package com.meldatro.apps.badmintonboard.data

import android.os.Parcel
import android.os.Parcelable
import com.divyanshu.draw.widget.MyPath
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import com.fasterxml.jackson.databind.annotation.JsonSerialize
import com.divyanshu.draw.widget.PaintOptions
import json.JsonMapper
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder(value = ["paths", "lastPaths", "undonePaths"])
class DrawInfoData(): Cloneable, Parcelable, Serializable  {

    @JsonProperty("paths")
    @JsonSerialize(keyUsing = MyPathSerializer::class)
    @JsonDeserialize(keyUsing = MyPathDeserializer::class)
    var paths: LinkedHashMap<MyPath, PaintOptions> = LinkedHashMap()

    @JsonProperty("lastPaths")
    @JsonSerialize(keyUsing = MyPathSerializer::class)
    @JsonDeserialize(keyUsing = MyPathDeserializer::class)
    var lastPaths: LinkedHashMap<MyPath, PaintOptions> = LinkedHashMap()

    @JsonProperty("undonePaths")
    @JsonDeserialize(keyUsing = MyPathDeserializer::class)
    @JsonSerialize(keyUsing = MyPathSerializer::class)
    var undonePaths: LinkedHashMap<MyPath, PaintOptions> = LinkedHashMap()

    @JsonIgnore
    constructor(parcel: Parcel) : this() {
        // readHashMap returns a plain HashMap, so its content is copied into a LinkedHashMap
        paths = LinkedHashMap(parcel.readHashMap(Any::class.java.classLoader) as Map<MyPath, PaintOptions>)
        lastPaths = LinkedHashMap(parcel.readHashMap(Any::class.java.classLoader) as Map<MyPath, PaintOptions>)
        undonePaths = LinkedHashMap(parcel.readHashMap(Any::class.java.classLoader) as Map<MyPath, PaintOptions>)
    }


    @JsonIgnore
    override fun describeContents(): Int {
        return 0
    }

    @JsonIgnore
    fun toJsonString() : String{
        // When all three maps are empty, no JSON is built and an empty string is returned instead
        // of an object holding three empty maps.
        if ( paths.size == 0 && lastPaths.size == 0 && undonePaths.size ==0 ){
            return ""
        }
        // This throws if JsonMapper.getInstance() returns null.
        return JsonMapper.getInstance()!!.toJson(this)
    }

    @JsonIgnore
    override fun toString(): String {
        return "DrawInfoData(" +
                "paths=$paths, " +
                "lastPaths=$lastPaths, " +
                "undonePaths=$undonePaths)"
    }

    @JsonIgnore
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The maps are written in the same order the parcel constructor reads them. Changing the
        // order on only one side puts each map's entries into the wrong field.
        parcel.writeMap(paths)
        parcel.writeMap(lastPaths)
        parcel.writeMap(undonePaths)
    }

    companion object CREATOR : Parcelable.Creator<DrawInfoData> {
        override fun createFromParcel(parcel: Parcel): DrawInfoData {
            return DrawInfoData(parcel)
        }

        override fun newArray(size: Int): Array<DrawInfoData?> {
            return arrayOfNulls(size)
        }
    }

    @Throws(CloneNotSupportedException::class)
    @JsonIgnore
    public override fun clone(): DrawInfoData {
        // Object.clone copies the field references, and the assignments below set those same
        // references again. The copy therefore shares all three map objects with the original, so
        // adding or removing a path through one shows in the other.
        val drawInfoData = super.clone() as DrawInfoData
        drawInfoData.paths = paths
        drawInfoData.lastPaths = lastPaths
        drawInfoData.undonePaths = undonePaths

        return drawInfoData
    }


}
