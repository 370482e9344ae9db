/*
 * Runs PhoneNormalizer.normalize over a table of inputs: Persian and Arabic-Indic digits become
 * ASCII and separators drop. A leading 0 becomes +98, and a bare 98 or 00 becomes +. Letters and
 * "+-" pass through unchanged, and blank or null give unknown.
 */
package app.relay

import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PhoneNormalizerTest {
    @Test fun normalizes() = mapOf(
        "۰۹۱۲ ۱۲۳ ۴۵۶۷" to "+989121234567", "٩١٢١٢٣٤٥٦٧" to "+989121234567",
        "989121234567" to "+989121234567", "0044 20-1234" to "+44201234", "+1 (555) 01" to "+155501",
        "MCI" to "MCI", "۱۲۳۴" to "1234", "+-" to "+-", " " to "unknown", null to "unknown",
    ).forEach { (input, out) -> assertEquals(input, out, PhoneNormalizer.normalize(input)) }
}
