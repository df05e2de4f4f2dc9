/*
 * Two Gson adapters that read loosely typed panel JSON into Int? and String?, and write values
 * back as they are, null included.
 */
package unnamed

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

// Panels send the same field as a number on one server and as text on another; arrays and
// objects where a value is expected read as null instead of failing the whole list.

class IntTypeAdapter : TypeAdapter<Int?>() {
    override fun write(out: JsonWriter, value: Int?) {
        out.value(value)
    }

    override fun read(reader: JsonReader): Int? = when (reader.peek()) {
        // Text is trimmed, then read as an integer or else as a decimal cut toward zero: " 7 "
        // gives 7, "3.9" gives 3, "abc" gives null. A decimal beyond the Int range clamps to
        // Int.MAX_VALUE or Int.MIN_VALUE.
        JsonToken.NUMBER, JsonToken.STRING -> reader.nextString().trim().let { it.toIntOrNull() ?: it.toDoubleOrNull()?.toInt() }
        JsonToken.NULL -> reader.nextNull().let { null }
        else -> reader.skipValue().let { null }
    }
}

class StringTypeAdapter : TypeAdapter<String?>() {
    override fun write(out: JsonWriter, value: String?) {
        out.value(value)
    }

    override fun read(reader: JsonReader): String? = when (reader.peek()) {
        // Numbers keep their JSON text and booleans become words, so 12 reads as "12" and true as
        // "true".
        JsonToken.NUMBER, JsonToken.STRING -> reader.nextString()
        JsonToken.BOOLEAN -> reader.nextBoolean().toString()
        JsonToken.NULL -> reader.nextNull().let { null }
        else -> reader.skipValue().let { null }
    }
}
