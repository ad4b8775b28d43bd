/*
 * Converts lists to JSON text with Gson and reads JSON text back as a list of StickerModel.
 * Decoding parses leniently, turns an empty document or a JSON null into an empty list, and then
 * strictly rejects any content after the parsed value. Parse failures surface as Gson's
 * JsonSyntaxException, and write failures as JsonIOException.
 */
package app.emoji

import app.sticker.model.StickerModel
import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.MalformedJsonException
import java.io.EOFException
import java.io.IOException
import java.io.StringReader
import java.io.StringWriter

object JsonListCodec {
    fun toJson(list: List<*>): String {
        val gson = Gson()
        val src: Any? = list
        // The declared type is the list's runtime class, so no element type is given and Gson
        // picks each element's adapter from that element's own class.
        val typeOfSrc = list.javaClass
        val writer = StringWriter()
        try {
            val jsonWriter = gson.newJsonWriter(writer)
            gson.toJson(src, typeOfSrc, jsonWriter)
        } catch (e: IOException) {
            // Wrap the source exception in a JsonIOException
            throw JsonIOException(e)
        }
        return writer.toString()
    }

    @Suppress("UNCHECKED_CAST")
    fun fromJson(json: String): List<StickerModel> {
        // The anonymous subclass keeps the generic List<StickerModel> type that erasure would
        // otherwise drop, so the adapter builds StickerModel elements.
        val typeToken = object : TypeToken<List<StickerModel>>() {}
        val gson = Gson()
        val typeOfT = typeToken.type
        val reader = StringReader(json)
        val jsonReader = JsonReader(reader)
        jsonReader.isLenient = true
        var isEmpty = true
        val result: Any? = try {
            // The first peek throws EOFException only when there is no token at all, and that
            // happens before isEmpty flips. An EOF after this point means truncated input.
            jsonReader.peek()
            isEmpty = false
            val adapter = gson.getAdapter(TypeToken.get(typeOfT))
            adapter.read(jsonReader)
        } catch (e2: EOFException) {
            // An empty document reads as null; a truncated one is a syntax error
            if (!isEmpty) {
                throw JsonSyntaxException(e2)
            }
            null
        } catch (e: IllegalStateException) {
            throw JsonSyntaxException(e)
        } catch (e: IOException) {
            // Wrap the source exception in a JsonSyntaxException
            throw JsonSyntaxException(e)
        } catch (e: AssertionError) {
            throw AssertionError("AssertionError (GSON 2.10.1): " + e.message, e)
        } finally {
            // Leniency is reset before the trailing check, so the peek below reads strictly.
            jsonReader.isLenient = false
        }
        // Reject trailing content after the parsed value
        try {
            // For input "[] 1" the list parses, but the next token is a number rather than
            // END_DOCUMENT, so the whole document is rejected.
            if (result != null && jsonReader.peek() !== JsonToken.END_DOCUMENT) {
                throw JsonSyntaxException("JSON document was not fully consumed.")
            }
        } catch (e: MalformedJsonException) {
            throw JsonSyntaxException(e)
        } catch (e: IOException) {
            throw JsonIOException(e)
        }
        // An empty document or a JSON null is an empty list.
        return result as List<StickerModel>? ?: emptyList()
    }
}
