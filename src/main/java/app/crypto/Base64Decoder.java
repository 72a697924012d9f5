/*
 * Decodes Base64 text into bytes using a 256-entry lookup table built once when the class loads.
 * It first counts the valid characters to size the output exactly. It then gathers 6 bits per
 * character and emits a byte whenever at least 8 bits are pending.
 */
package app.crypto;

import java.util.Arrays;

public final class Base64Decoder {
    // Maps each Latin-1 character to its Base64 value; -1 marks characters outside the alphabet
    public static final byte[] decodeTable;

    static {
        byte[] table = new byte[256];
        decodeTable = table;
        Arrays.fill(table, (byte) -1);
        // 'A'..'Z' (65..90) map to 0..25; for example 'C' (67) gives 2.
        int upper = 65;
        while (upper <= 90) {
            decodeTable[upper] = (byte) (upper - 65);
            upper++;
        }
        int lower = 97;
        while (lower <= 122) {
            // 'a'..'z' map to 26..51; for example 'b' (98) gives 98 + 26 - 97 = 27.
            decodeTable[lower] = (byte) ((lower + 26) - 97);
            lower++;
        }
        int digit = 48;
        while (digit <= 57) {
            // '0'..'9' map to 52..61.
            decodeTable[digit] = (byte) ((digit + 52) - 48);
            digit++;
        }
        byte[] lookup = decodeTable;
        // '+' and '/' take 62 and 63, completing the standard alphabet. Any other character,
        // including '-' and '_', stays at -1 and is skipped.
        lookup[43] = 62;
        lookup[47] = 63;
    }

    public static byte[] decode(String base64) {
        // A null argument throws NullPointerException here.
        char[] sChars = base64.toCharArray();
        int sLength = sChars.length;
        // Characters outside the alphabet (padding, whitespace) are skipped
        for (char c : sChars) {
            // The c > 255 test comes first, so characters beyond Latin-1 never index past the
            // table.
            if (c > 255 || decodeTable[c] < 0) {
                sLength--;
            }
        }
        // Every 4 valid characters give 3 bytes, a leftover 3 gives 2 and a leftover 2 gives 1. A
        // single leftover character's 6 bits are dropped. For example, "TWE=" has 3 valid
        // characters, giving 0 * 3 + 2 = 2 bytes.
        byte[] out = new byte[((sLength / 4) * 3) + (sLength % 4 == 3 ? 2 : 0) + (sLength % 4 == 2 ? 1 : 0)];
        int shift = 0;
        int accum = 0;
        int index = 0;
        for (char c2 : sChars) {
            byte value = c2 > 255 ? (byte) -1 : decodeTable[c2];
            if (value >= 0) {
                // Trace of "TWE": T=19 gives shift 6. W=22 gives accum 1238 and shift 12, emitting
                // 1238 >> 4 = 77 with shift 4. E=4 gives accum 79236 and shift 10, emitting (79236
                // >> 2) & 255 = 97. accum is never trimmed, but only its low shift+8 bits are
                // read, so high bits overflowing out of the int do no harm.
                shift += 6;
                accum = (accum << 6) | value;
                if (shift >= 8) {
                    shift -= 8;
                    out[index] = (byte) ((accum >> shift) & 255);
                    index++;
                }
            }
        }
        // With 4k + r valid characters, exactly 3k bytes are written, plus 0, 1 or 2 more for r =
        // 1, 2 or 3, matching the size computed above.
        if (index == out.length) {
            return out;
        }
        throw new Error("Miscalculated data length (wrote " + index + " instead of " + out.length + ")");
    }
}
