package json

import app.logging.AppLogger
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.SerializationFeature
import java.io.IOException

/**
 * The app's one Jackson mapper. Unknown fields are skipped, so older or newer JSON still reads.
 */
class JsonMapper private constructor() {

    private val objectMapper: ObjectMapper = ObjectMapper()
        .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
        .configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false)

    fun mapper(): ObjectMapper? = objectMapper

    fun toJson(value: Any?): String = objectMapper.writeValueAsString(value)

    /** The value read from [json], or null when [json] is null, empty or unreadable. */
    fun <T> fromJson(json: String?, type: TypeReference<T>): T? {
        if (json.isNullOrEmpty()) return null
        return try {
            objectMapper.readValue(json, type)
        } catch (e: IOException) {
            AppLogger.e(e, "fromJson")
            null
        }
    }

    companion object {
        private val INSTANCE: JsonMapper by lazy { JsonMapper() }

        fun getInstance(): JsonMapper? = INSTANCE
    }
}
