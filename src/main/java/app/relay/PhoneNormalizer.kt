/*
 * Turns raw number text into one canonical string: letter labels pass through, short numbers stay
 * bare digits, and the rest become + and digits, prefixed with 98 when not already international.
 */
package app.relay

object PhoneNormalizer {
    fun normalize(input: String?): String {
        // Convert Persian/Arabic digits to ASCII first
        val ascii = input.orEmpty().toAsciiDigits().trim()
        // Null, empty or blank input all give "unknown".
        if (ascii.isEmpty()) return "unknown"
        // Alphanumeric sender labels are kept as-is instead of being
        // turned into phone numbers like +98...
        if (ascii.any { it.isLetter() }) return ascii

        val hasPlus = ascii.startsWith("+")
        // Only a leading plus counts; spaces, dashes and brackets are dropped, so "+1 (555) 01"
        // gives "+155501".
        val digits = ascii.filter { it.isDigit() }
        if (digits.isEmpty()) return ascii

        // Short numbers without a plus stay as plain digits.
        if (!hasPlus && digits.length <= 6) return digits

        // For example "09121234567" and "9121234567" both give "+989121234567", while "0044" input
        // drops its 00.
        val normalized = when {
            hasPlus -> digits
            digits.startsWith("00") -> digits.removePrefix("00")
            digits.startsWith("0") -> "98" + digits.removePrefix("0")
            digits.startsWith("98") && digits.length > 10 -> digits
            else -> "98$digits"
        }
        return "+$normalized"
    }

    /** Replaces Persian (۰-۹) and Arabic (٠-٩) digits with ASCII 0-9. */
    private fun String.toAsciiDigits(): String {
        val persian = '۰'..'۹'
        val arabic = '٠'..'٩'
        return map { ch ->
            when {
                // The offset from the range start is added to '0', so '۳' becomes '3'.
                ch in persian -> '0' + (ch - persian.first)
                ch in arabic -> '0' + (ch - arabic.first)
                else -> ch
            }
        }.joinToString("")
    }
}
