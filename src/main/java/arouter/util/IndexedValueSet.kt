/*
 * Stores Ints in ten fixed slots, with mask marking the filled ones; put writes a slot and its
 * bit, and copyFrom lays another set's filled slots over this one.
 */
package arouter.util

class IndexedValueSet {
    @JvmField
    val values = IntArray(10)

    // Bit i is set when values[i] holds a value.
    @JvmField
    var mask: Int = 0

    /**
     * Slots empty in src leave this set's value and bit as they were, so this merges rather than
     * replaces.
     */
    fun copyFrom(src: IndexedValueSet) {
        for (i in 0 until 10) {
            val bit = 1 shl i
            val present = src.mask and bit != 0
            if (present) {
                put(i, src.values[i])
            }
        }
    }

    fun put(i: Int, value: Int): IndexedValueSet {
        if (i in 0 until values.size) {
            mask = mask or (1 shl i)
            values[i] = value
        }
        return this
    }

    /**
     * Gives slot 7 when its bit is set, else 65535.
     */
    fun resolve(): Int {
        val localIndex = 7
        return if ((mask and (1 shl localIndex)) != 0) values[localIndex] else 65535
    }

}
