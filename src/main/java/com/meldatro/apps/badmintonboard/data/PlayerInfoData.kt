/*
 * Describes one player marker on the board, mapped to JSON by field name. It holds a name, team,
 * number, position text, description, color, and a circle with a centre and a radius. settingData
 * copies another player into this object in place, while clone returns a new object with the same
 * values.
 */
package com.meldatro.apps.badmintonboard.data

import android.graphics.Color
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class PlayerInfoData() : Serializable, Cloneable {
    @JsonProperty("id")
    var id: Long = 0

    @JsonProperty("name")
    var name: String = ""

    @JsonProperty("position")
    var position: String = ""

    @JsonProperty("description")
    var description: String = ""

    /**
     * Defaults to the creation time in milliseconds unless a constructor argument or a JSON value
     * replaces it.
     */
    @JsonProperty("uniqueKey")
    var uniqueKey: Long = System.currentTimeMillis()

    @JsonProperty("team")
    var team: Int = 0

    @JsonProperty("number")
    var number: Int = 0

    @JsonProperty("circleX")
    var circleX: Float = 0f

    @JsonProperty("circleY")
    var circleY: Float = 0f

    @JsonProperty("radius")
    var radius: Float = 0f

    /**
     * Stays black when neither the constructor nor JSON gives a color.
     */
    @JsonProperty("color")
    var color: Int = Color.BLACK

    /**
     * Leaves id at 0 and leaves position and description empty. For example, PlayerInfoData(3L,
     * "A", 1, 9, 50f, 80f, 20f, Color.RED) has id 0 and an empty position.
     */
    constructor(
        uniqueKey: Long,
        name: String,
        team: Int,
        number: Int,
        circleX: Float,
        circleY: Float,
        radius: Float,
        color : Int
    ) : this() {
        this.uniqueKey = uniqueKey
        this.name = name
        this.team = team
        this.number = number
        this.circleX = circleX
        this.circleY = circleY
        this.radius = radius
        this.color = color
    }

    /**
     * Copies all eleven fields from data, uniqueKey and id included. Afterwards this object
     * matches data field by field, though the two stay separate objects.
     */
    fun settingData(data: PlayerInfoData){
        uniqueKey = data.uniqueKey
        id = data.id
        name = data.name
        team = data.team
        number = data.number
        circleX = data.circleX
        circleY = data.circleY
        radius = data.radius
        color = data.color
        description = data.description
        position = data.position
    }

    override fun toString(): String {
        return "PlayerInfoData(" +
                "id=$id, " +
                "uniqueKey=$uniqueKey, " +
                "name='$name', " +
                "team=$team, " +
                "number=$number, " +
                "circleX=$circleX, " +
                "circleY=$circleY, " +
                "radius=$radius, " +
                "color=$color, " +
                "position='$position', " +
                "description='$description')"
    }
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): PlayerInfoData {
        // Object.clone has already copied every field; the assignments below set the same values
        // again.
        val playerInfoData = super.clone() as PlayerInfoData
        playerInfoData.uniqueKey = uniqueKey
        playerInfoData.id = id
        playerInfoData.name = name
        playerInfoData.team = team
        playerInfoData.number = number
        playerInfoData.circleX = circleX
        playerInfoData.circleY = circleY
        playerInfoData.radius = radius
        playerInfoData.color = color
        playerInfoData.description = description
        playerInfoData.position = position

        return playerInfoData
    }
}
