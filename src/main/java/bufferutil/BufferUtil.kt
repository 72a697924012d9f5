package bufferutil

import java.io.EOFException
import jd.BufferedSource
import jd.Options
import jd.Segment

@JvmField
val HEX_DIGITS: ByteArray = "0123456789abcdef".toByteArray()

/**
 * Returns true if the bytes within this buffer starting at `segmentPos` in `segment`
 * are equal to `bytes[1 until bytesLimit]`.
 */
fun rangeEquals(segment: Segment, segmentPos: Int, bytes: ByteArray, bytesLimit: Int): Boolean {
    var segment = segment
    var segmentPos = segmentPos
    var segmentLimit = segment.limit
    var data = segment.data
    // Starts at 1: bytes[0] takes no part in the comparison.
    var i = 1
    val limit = bytesLimit
    while (i < limit) {
        if (segmentPos == segmentLimit) {
            // At each segment end move to the next one; next must be non-null while bytes remain
            // to compare.
            segment = segment.next!!
            data = segment.data
            segmentPos = segment.pos
            segmentLimit = segment.limit
        }
        if (data[segmentPos] != bytes[i]) return false
        segmentPos++
        i++
    }
    return true
}

/**
 * Reads the line that ends at `newline` and removes its line delimiter (`\r\n` or `\n`),
 * returning everything before the delimiter.
 * @param newline the index of `\n` relative to this
 */
@Throws(EOFException::class)
fun BufferedSource.readUtf8Line(newline: Long): String {

    // newline > 0 keeps byteAt(-1) from being read for an empty line. For "ab\r\n", newline is 3:
    // "ab" is read and 2 bytes skipped.
    return if (newline > 0 && byteAt(newline - 1) == '\r'.code.toByte()) {
        // It was \r\n. Exclude \r.
        val result = readUtf8(newline - 1L)
        skip(2L)
        result
    } else {
        // It was \n. Exclude \n.
        val result = readUtf8(newline)
        skip(1L)
        result
    }
}

fun BufferedSource.selectPrefix(options: Options, selectTruncated: Boolean): Int {
    // Empty buffer: -2 when truncated matches are asked for, otherwise -1 for no match.
    val head = head ?: return if (selectTruncated) -2 else -1

    var currentSegment: Segment? = head
    var s = head.data
    var pos = head.pos
    var limit = head.limit

    val trie = options.trie
    var trieIndex = 0
    var result = -1

    trieLoop@ while (true) {
        // Each node starts with a byte count (negative for a literal run) and the option index
        // ending here (-1 if none).
        val nodeOptions = trie[trieIndex++]
        val searchIndex = trie[trieIndex++]
        // Keep the longest option matched so far, returned if a later byte fails.
        if (searchIndex != -1) {
            result = searchIndex
        }

        if (currentSegment == null) break

        if (nodeOptions < 0) {
            // Search for a single byte option.
            val end = trieIndex + -1 * nodeOptions
            while (true) {
                // and 0xff maps the signed byte to 0..255 to match trie values.
                val b = s[pos++].toInt() and 0xff
                val nextStep = trie[trieIndex++]
                if (b != nextStep) {
                    return result // Fail 'cause we found something we didn't expect.
                }
                val scanComplete = trieIndex == end
                if (pos == limit) {
                    currentSegment = currentSegment!!.next!!
                    pos = currentSegment.pos
                    s = currentSegment.data
                    limit = currentSegment.limit
                    // Segments form a ring; arriving back at head means all buffered data was
                    // read.
                    if (currentSegment === head) {
                        if (!scanComplete) break@trieLoop // Data ended before the option did.
                        currentSegment = null // We were exhausted!
                    }
                }
                if (scanComplete) {
                    val selection = trie[trieIndex]
                    if (selection >= 0) return selection
                    // A negative entry is the next node's trie index, stored negated.
                    trieIndex = -selection
                    break // Carry on. But the next search is going to need to check for the EOF.
                }
            }
        } else {
            // Search for one of multiple byte options.
            val b = s[pos++].toInt() and 0xff
            var scanByte = trieIndex
            // Option bytes run from trieIndex to end; each one's next step sits nodeOptions
            // further on.
            val end = scanByte + nodeOptions
            while (true) {
                if (scanByte == end) return result // Fail 'cause the current byte isn't an option.
                if (b == trie[scanByte]) {
                    val nextStep = trie[scanByte + nodeOptions]
                    if (pos == limit) {
                        currentSegment = currentSegment!!.next!!
                        pos = currentSegment.pos
                        s = currentSegment.data
                        limit = currentSegment.limit
                        if (currentSegment === head) {
                            currentSegment = null // No more data after this byte.
                        }
                    }
                    if (nextStep >= 0) return nextStep // Found a match.
                    trieIndex = -nextStep
                    continue@trieLoop // Fall through to handle the current position.
                }
                scanByte++
            }
        }
    }

    // Data ended before the trie did; with selectTruncated this wins even over a match already in
    // result.
    if (selectTruncated) return -2
    return result
}
