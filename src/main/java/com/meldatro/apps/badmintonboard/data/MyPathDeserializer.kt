/*
 * Turns a JSON map key back into a MyPath by parsing the key text as JSON with the mapper from
 * JsonMapper.getInstance(). It is the key reader for DrawInfoData's maps.
 */
package com.meldatro.apps.badmintonboard.data

import com.divyanshu.draw.widget.MyPath
import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.KeyDeserializer
import json.JsonMapper
import java.io.IOException

class MyPathDeserializer : KeyDeserializer(){

    @Throws(IOException::class, JsonProcessingException::class)
    override fun deserializeKey(key: String?, ctxt: DeserializationContext?): MyPath {
        val path = key?.let {
            JsonMapper.getInstance()?.fromJson(it, MyPathTypeReference())
        }
        // A null key or a null mapper leaves path null, and this cast then throws.
        return path as MyPath
    }

}
