/*
 * A board snapshot holding players, equipment, colours, team sizes, ball visibility and three
 * drawing-path maps. It travels three ways: as JSON through the Jackson annotations and
 * toJsonString, as a Parcel through the Parcel constructor, writeToParcel and CREATOR, and as a
 * Serializable object. The Parcel constructor must read fields in the exact order writeToParcel
 * writes them. clone gives a new object that shares the original's lists and maps.
 */
package com.meldatro.apps.badmintonboard.data

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import com.divyanshu.draw.widget.MyPath
import com.divyanshu.draw.widget.PaintOptions
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import com.fasterxml.jackson.databind.annotation.JsonSerialize
import constants.SettingKeys
import java.io.Serializable
import json.JsonMapper

/**
 * Unknown JSON properties are skipped on read, null values are left out on write, and output
 * follows the listed order.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder("playerList", "equipmentList", "boardBgColor", "groundStyleType", "playerSize", "visiblePlayerName",
        "playerViewType", "teamAPlayerColor", "teamBPlayerColor", "teamAPlayerCount", "teamBPlayerCount", "visibleBall",
        "paths", "lastPaths", "undonePaths")
/**
 * Every parameter has a default, so this() yields an empty board with a green background, black
 * and red teams and SettingKeys.DEFAULT_PLAYER_COUNT players per team. The three path maps use
 * MyPath as a key, and JSON object keys are strings, so each needs the key serializer and
 * deserializer named on it; LinkedHashMap keeps paths in insertion order.
 */
class BoardInfoData (@field:JsonProperty("playerList") var playerList : MutableList<PlayerInfoData> = ArrayList()
                          , @field:JsonProperty("equipmentList") var equipmentList : MutableList<EquipmentInfoData> = ArrayList()
                          , @field:JsonProperty("boardBgColor") var boardBgColor : Int = Color.GREEN
                          , @field:JsonProperty("groundStyleType") var groundStyleType : Int = 0
                          , @field:JsonProperty("playerSize") var playerSize : Float = 0F
                          , @field:JsonProperty("visiblePlayerName") var visiblePlayerName : Boolean = true
                          , @field:JsonProperty("playerViewType") var playerViewType : Int = 0
                          , @field:JsonProperty("teamAPlayerColor") var teamAPlayerColor : Int = Color.BLACK
                          , @field:JsonProperty("teamBPlayerColor") var teamBPlayerColor : Int = Color.RED
                          , @field:JsonProperty("teamAPlayerCount") var teamAPlayerCount: Int = SettingKeys.DEFAULT_PLAYER_COUNT
                          , @field:JsonProperty("teamBPlayerCount") var teamBPlayerCount: Int = SettingKeys.DEFAULT_PLAYER_COUNT
                          // 셔틀 보이는지 여부
                          , @field:JsonProperty("visibleBall") var visibleBall : Boolean = false
                          // 선
                          , @field:JsonProperty("paths")
                            @field:JsonSerialize(keyUsing = MyPathSerializer::class)
                            @field:JsonDeserialize(keyUsing = MyPathDeserializer::class)
                            var paths: LinkedHashMap<MyPath, PaintOptions> =  LinkedHashMap()
                          , @field:JsonProperty("lastPaths")
                            @field:JsonSerialize(keyUsing = MyPathSerializer::class)
                            @field:JsonDeserialize(keyUsing = MyPathDeserializer::class)
                            var lastPaths: LinkedHashMap<MyPath, PaintOptions> =  LinkedHashMap()
                          , @field:JsonProperty("undonePaths")
                            @field:JsonSerialize(keyUsing = MyPathSerializer::class)
                            @field:JsonDeserialize(keyUsing = MyPathDeserializer::class)
                            var undonePaths: LinkedHashMap<MyPath, PaintOptions> =  LinkedHashMap()
)
    : Cloneable
    , Parcelable, Serializable {


    // Starts from the defaults of this() and overwrites every field in writeToParcel order: two
    // lists, ten scalars, then three maps. Reading one value out of place shifts every later read.
    @JsonIgnore
    constructor(parcel: Parcel) : this() {
        // The class loader passed lets the Parcel rebuild PlayerInfoData elements.
        playerList = parcel.readArrayList(PlayerInfoData::class.java.classLoader) as MutableList<PlayerInfoData>
        equipmentList = parcel.readArrayList(EquipmentInfoData::class.java.classLoader) as MutableList<EquipmentInfoData>
        boardBgColor = parcel.readInt()
        groundStyleType  = parcel.readInt()
        playerSize = parcel.readFloat()
        // Booleans travel as ints; only 1 reads back as true, matching the 1 or 0 written in
        // writeToParcel.
        visiblePlayerName = parcel.readInt()  == 1
        playerViewType = parcel.readInt()
        teamAPlayerColor = parcel.readInt()
        teamBPlayerColor = parcel.readInt()
        teamAPlayerCount = parcel.readInt()
        teamBPlayerCount = parcel.readInt()
        visibleBall = parcel.readInt()  == 1

        // readHashMap returns a plain HashMap, so copy it into a LinkedHashMap
        paths = LinkedHashMap(parcel.readHashMap(Any::class.java.classLoader) as HashMap<MyPath, PaintOptions>)
        lastPaths = LinkedHashMap(parcel.readHashMap(Any::class.java.classLoader) as HashMap<MyPath, PaintOptions>)
        undonePaths = LinkedHashMap(parcel.readHashMap(Any::class.java.classLoader) as HashMap<MyPath, PaintOptions>)
    }

    // Booleans are written as 1 or 0 and maps through writeMap, which the Parcel constructor reads
    // back with readHashMap.
    @JsonIgnore
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeList(this.playerList)
        dest.writeList(this.equipmentList)
        dest.writeInt(this.boardBgColor)
        dest.writeInt(this.groundStyleType)
        dest.writeFloat(this.playerSize)
        dest.writeInt(if (this.visiblePlayerName) 1 else 0)
        dest.writeInt(this.playerViewType)
        dest.writeInt(this.teamAPlayerColor)
        dest.writeInt(this.teamBPlayerColor)
        dest.writeInt(this.teamAPlayerCount)
        dest.writeInt(this.teamBPlayerCount)
        dest.writeInt(if (this.visibleBall) 1 else 0)
        dest.writeMap(this.paths)
        dest.writeMap(this.lastPaths)
        dest.writeMap(this.undonePaths)
    }

    // 0 means no file descriptors are carried in the parcel.
    @JsonIgnore
    override fun describeContents(): Int {
        return 0
    }

    // The labels isPlayerName and isVisibleBall differ from the property names visiblePlayerName
    // and visibleBall.
    @JsonIgnore
    override fun toString(): String {
        return "BoardInfoData(playerList=$playerList, equipmentList=$equipmentList, boardBgColor=$boardBgColor, groundStyleType=$groundStyleType, playerSize=$playerSize, isPlayerName=$visiblePlayerName, playerViewType=$playerViewType, teamAPlayerColor=$teamAPlayerColor, teamBPlayerColor=$teamBPlayerColor, teamAPlayerCount=$teamAPlayerCount, teamBPlayerCount=$teamBPlayerCount, isVisibleBall=$visibleBall, paths=${paths}, lastPaths=${lastPaths}, undonePaths=${undonePaths})"
    }

    // super.clone already copies every field, and the assignments after it repeat that copy, so
    // playerList, equipmentList and the three path maps remain the same objects in both boards and
    // a change to one shows in the other.
    @JsonIgnore
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): BoardInfoData {
        val build : BoardInfoData = super.clone() as BoardInfoData
        build.playerList = this.playerList
        build.equipmentList = this.equipmentList
        build.boardBgColor = this.boardBgColor
        build.groundStyleType = this.groundStyleType
        build.playerSize = this.playerSize
        build.visiblePlayerName = visiblePlayerName
        build.playerViewType = this.playerViewType
        build.teamAPlayerColor = this.teamAPlayerColor
        build.teamBPlayerColor = this.teamBPlayerColor
        build.teamAPlayerCount = this.teamAPlayerCount
        build.teamBPlayerCount = this.teamBPlayerCount
        build.visibleBall = this.visibleBall
        build.paths = this.paths
        build.lastPaths = this.lastPaths
        build.undonePaths = this.undonePaths
        return build
    }

    // The !! throws NullPointerException when JsonMapper.getInstance() returns null; the String?
    // result is whatever toJson returns.
    @JsonIgnore
    fun toJsonString(): String? {
        return JsonMapper.getInstance()!!.toJson(this)
    }

    // Rebuilds a board through the Parcel constructor; newArray returns an array of nulls of the
    // given size.
    class BoardInfoCreator : Parcelable.Creator<BoardInfoData?> {
        override fun createFromParcel(`in`: Parcel): BoardInfoData {
            return BoardInfoData(`in`)
        }

        override fun newArray(size: Int): Array<BoardInfoData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = BoardInfoCreator()
    }
}
