/*
 * Describes one piece of equipment on the board as a typed circle with a centre and a radius,
 * mapped to JSON by field name. settingData copies another object's values into this one in place,
 * while clone returns a new object with the same values.
 */
package com.meldatro.apps.badmintonboard.data

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class EquipmentInfoData() : Serializable, Cloneable {
    @JsonProperty("id")
    var id: Long = 0

    @JsonProperty("type")
    var type: String = ""

    /**
     * Defaults to the creation time in milliseconds, so two objects built in the same millisecond
     * get the same key unless a constructor argument or a JSON value replaces it.
     */
    @JsonProperty("uniqueKey")
    var uniqueKey: Long = System.currentTimeMillis()

    @JsonProperty("circleX")
    var circleX: Float = 0f

    @JsonProperty("circleY")
    var circleY: Float = 0f

    @JsonProperty("radius")
    var radius: Float = 0f

    /**
     * Leaves id at 0. For example, EquipmentInfoData(7L, "x", 10f, 20f, 5f) has id 0 and uniqueKey
     * 7.
     */
    constructor(uniqueKey: Long, type: String, circleX: Float, circleY: Float, radius: Float) : this() {
        this.uniqueKey = uniqueKey
        this.type = type
        this.circleX = circleX
        this.circleY = circleY
        this.radius = radius
    }

    /**
     * Overwrites all six fields from data while keeping this object's identity, so every holder of
     * this reference sees the new values.
     */
    fun settingData(data: EquipmentInfoData){
        uniqueKey = data.uniqueKey
        id = data.id
        type = data.type
        circleX = data.circleX
        circleY = data.circleY
        radius = data.radius
    }

    override fun toString(): String {
        return "EquipmentInfoData(" +
                "id=$id, " +
                "uniqueKey=$uniqueKey, " +
                "type='$type', " +
                "circleX=$circleX, " +
                "circleY=$circleY, " +
                "radius=$radius)"
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): EquipmentInfoData {
        // Object.clone has already copied every field; the assignments below set the same values
        // again.
        val equipmentInfoData = super.clone() as EquipmentInfoData
        equipmentInfoData.uniqueKey = uniqueKey
        equipmentInfoData.id = id
        equipmentInfoData.type = type
        equipmentInfoData.circleX = circleX
        equipmentInfoData.circleY = circleY
        equipmentInfoData.radius = radius

        return equipmentInfoData
    }
}
