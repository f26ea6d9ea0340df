/*
 * Encodes a message's value list in the standard message codec's byte form. Each value is a
 * one-byte type tag followed by its payload, strings and lists carry a size first, and numbers are
 * little-endian. An unsupported type throws IOException partway through, after the earlier bytes
 * are already written.
 */
package webview.pigeon

import messages.MessageValue
import java.io.IOException
import java.io.OutputStream

object PigeonCodecs {
    @JvmField
    val codec = StandardCodec()

    // Writes values in the standard message codec's bytes that pigeon channels carry.
    class StandardCodec {
        // The top level is a List, so the output always starts with tag 12 and the value count.
        fun encode(stream: OutputStream, value: MessageValue) = write(stream, value.values)

        private fun write(stream: OutputStream, value: Any?) {
            when (value) {
                null -> stream.write(0)
                true -> stream.write(1)
                false -> stream.write(2)
                is Int -> {
                    stream.write(3)
                    // The Int is widened only to share writeLittleEndian, and only its low four
                    // bytes are written.
                    writeLittleEndian(stream, value.toLong(), 4)
                }
                is Long -> {
                    stream.write(4)
                    writeLittleEndian(stream, value, 8)
                }
                is String -> {
                    // The size is the UTF-8 byte count, not the character count: "é" is one
                    // character but two bytes.
                    val bytes = value.toByteArray(Charsets.UTF_8)
                    stream.write(7)
                    writeSize(stream, bytes.size)
                    stream.write(bytes)
                }
                is List<*> -> {
                    stream.write(12)
                    writeSize(stream, value.size)
                    value.forEach { write(stream, it) }
                }
                else -> throw IOException("Unsupported value: $value")
            }
        }

        private fun writeSize(stream: OutputStream, size: Int) {
            when {
                // Sizes 0 to 253 take one byte, while 254 and 255 flag a two- or four-byte size
                // that follows. For example, 300 is written as 254, 44, 1.
                size < 254 -> stream.write(size)
                size <= 0xffff -> {
                    stream.write(254)
                    writeLittleEndian(stream, size.toLong(), 2)
                }
                else -> {
                    stream.write(255)
                    writeLittleEndian(stream, size.toLong(), 4)
                }
            }
        }

        private fun writeLittleEndian(stream: OutputStream, value: Long, byteCount: Int) {
            for (i in 0 until byteCount) {
                // Byte i holds bits 8i to 8i+7, lowest byte first, so 300 gives 44 and then 1.
                stream.write((value shr (8 * i)).toInt() and 0xff)
            }
        }
    }
}
