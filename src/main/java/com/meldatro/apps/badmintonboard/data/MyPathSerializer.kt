/*
 * Writes a MyPath as a JSON field name whose text is the path's own JSON, so DrawInfoData's maps
 * can be keyed by paths.
 */
package com.meldatro.apps.badmintonboard.data

import com.divyanshu.draw.widget.MyPath
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.databind.JsonSerializer
import com.fasterxml.jackson.databind.SerializerProvider
import json.JsonMapper
import java.io.IOException

class MyPathSerializer : JsonSerializer<MyPath>(){

    @Throws(IOException::class, JsonProcessingException::class)
    override fun serialize(value: MyPath?, gen: JsonGenerator?, serializers: SerializerProvider?) {
        gen?.apply {
            value?.let {
                // This writes a field name rather than a value because it runs for map keys. A
                // null path writes null instead.
                writeFieldName(JsonMapper.getInstance()?.mapper()?.writeValueAsString(value))
            } ?: writeNull()
        }
    }

}
