/*
 * Reads and writes Meta as a JSON object with has_more and count keys. fromJson tracks which keys
 * appeared in a bit mask. If both keys appeared, it calls the plain constructor. Otherwise it
 * passes the mask to Meta's default-arguments constructor, which it looks up once and caches.
 */
package com.teltalix.sneakerr.utils.list

import androidx.annotation.Keep
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for [Meta], written in the same shape as the Moshi Codegen output.
 *
 * Missing fields fall back to the defaults declared on [Meta] through its synthetic
 * default-arguments constructor.
 */
@Keep
internal class MetaJsonAdapter(moshi: Moshi) : JsonAdapter<Meta>() {
    /**
     * The order of names fixes the indexes that selectName returns: 0 for has_more, 1 for count,
     * and -1 for any other key.
     */
    private val options = JsonReader.Options.of("has_more", "count")
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, setOf(),
        "hasMore")
    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType, setOf(), "count")

    override fun toString(): String = "GeneratedJsonAdapter(Meta)"

    override fun fromJson(reader: JsonReader): Meta {
        var hasMore: Boolean? = false
        var count: Int? = 0
        reader.beginObject()
        // Each set bit marks a parameter that is still missing; -1 starts with every bit set, and
        // reading a key clears that key's bit.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    hasMore = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("hasMore", "has_more", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    count = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("count", "count", reader)
                    mask = mask and 2.inv()
                }
                -1 ->{
                    // An unknown key is consumed together with its value, so extra fields are
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing both bits leaves 0xFFFFFFFC, which means every field was read and the non-null
        // assertions hold.
        return if (mask ==0xFFFFFFFC.toInt()) {
            Meta(
                    hasMore = hasMore!!,
                    count = count!!
            )
        } else {
            val localConstructor: Constructor<Meta> = this.constructorRef ?: Meta::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // With only count present the mask is 0xFFFFFFFD, so bit 0 stays set and hasMore takes
            // Meta's default instead of the placeholder false; the trailing null fills the marker
            // parameter.
            localConstructor.newInstance(hasMore, count, mask, null)
        }
    }

    @Volatile
    private var constructorRef: Constructor<Meta>? = null

    override fun toJson(writer: JsonWriter, value_: Meta?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("has_more")
        booleanAdapter.toJson(writer, value_.hasMore)
        writer.name("count")
        intAdapter.toJson(writer, value_.count)
        writer.endObject()
    }
}
