package bufferutil

import okio.SegmentedByteString

fun SegmentedByteString.segmentIndex(pos: Int): Int {
    // Binary search for pos + 1 in the directory; a miss yields the insertion point.
    val i = directory.binarySearch(pos + 1, 0, segments.size)
    // i.inv() equals -i-1, turning a binarySearch miss back into the insertion point.
    return if (i >= 0) i else i.inv()
}
