/*
 * Supplies one shared Gson set up for the app's JSON. Date strings are read as UTC and written in
 * UTC, enum names are matched regardless of case, and Placeholder fields are skipped on read and
 * written as null. The companion holds a single GsonProvider, whose parseDate the date adapter
 * calls, and a gson built once with these three adapters registered.
 */
package ui

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class GsonProvider private constructor() {

    class Placeholder {
        class PlaceholderTypeAdapter : TypeAdapter<Placeholder>() {
            override fun write(out: JsonWriter, value: Placeholder?) {
                out.nullValue()
            }
            /**
             * Consumes whatever JSON value sits at the field, objects and arrays included, and
             * yields an empty Placeholder.
             */
            override fun read(`in`: JsonReader?): Placeholder {
                `in`?.skipValue()
                return Placeholder()
            }
        }
    }


    /**
     * Parses the string as UTC, formats that instant in the default zone and parses it again in
     * the same zone, so the result is normally the instant from the first parse. A 20-character
     * string is read with the 19-character pattern, and parse ignores the trailing character; any
     * other length must carry .SSS milliseconds. Input that fails to parse returns the current
     * time instead of throwing.
     */
    fun parseDate(dateString: String): Date {
        val format = SimpleDateFormat(if(dateString.length == 20) "yyyy-MM-dd'T'HH:mm:ss" else "yyyy-MM-dd'T'HH:mm:ss.SSS" , Locale.getDefault())
        return try {
            format.timeZone = TimeZone.getTimeZone("UTC")
            val parsed = format.parse(dateString)
            format.timeZone = TimeZone.getDefault()
            val dateStringUTC = format.format(parsed).toString()
            format.parse(dateStringUTC)
        } catch (e: Exception) {
            Date()
        }
    }


    /**
     * Returns null for non-enum types so that Gson falls back to its other adapters. Keys are each
     * constant's toString in lower case, so "TYPE2", "type2" and "Type2" all map to the same
     * constant. An unknown string reads as null rather than failing.
     */
    class CaseInsensitiveEnumTypeAdapterFactory : TypeAdapterFactory {
        override fun <T : Any?> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
            if (!type.rawType.isEnum) {
                return null
            }

            val lowercaseToConstant = HashMap<String, T>()
            for (constant in type.rawType.enumConstants) {
                lowercaseToConstant[constant.toString().toLowerCase(Locale.US)] = constant as T
            }

            return object : TypeAdapter<T>() {
                /**
                 * Writes the lower-cased toString, so a serialized name can differ in case from
                 * the constant.
                 */
                override fun write(writer: JsonWriter, value: T) {
                    writer.value(value.toString().toLowerCase(Locale.US))
                }

                override fun read(reader: JsonReader): T? {
                    return if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull()
                        null
                    } else {
                        lowercaseToConstant[reader.nextString().toLowerCase(Locale.US)]
                    }
                }
            }
        }
    }

    /**
     * Registered as both serializer and deserializer for Date; reading goes through parseDate, so
     * a malformed string becomes the current time.
     */
    class DateTypeAdapter : JsonSerializer<Date>, JsonDeserializer<Date> {
        override fun serialize(src: Date, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
            // Output is in UTC, as parseDate reads it, with no zone designator, e.g. 23
            // characters including milliseconds.
            val fff = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.getDefault())
            fff.timeZone = TimeZone.getTimeZone("UTC")
            val dateFormatAsString = fff.format(src)
            return JsonPrimitive(dateFormatAsString.toString())
        }

        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Date {
            return instance.parseDate(json.asString)
        }
    }

    companion object {
        val instance = GsonProvider()
        val gson = GsonBuilder()
            .registerTypeAdapter(Placeholder::class.java, Placeholder.PlaceholderTypeAdapter())
            .registerTypeAdapter(Date::class.java, DateTypeAdapter())
            .registerTypeAdapterFactory(CaseInsensitiveEnumTypeAdapterFactory())
            .create()

    }
}
