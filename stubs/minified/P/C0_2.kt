/*
 * P.C0_2.b: material3 Text(String, ...) with an explicit composer. The call sites pass text,
 * colour and style, and (mask 65016) modifier and textAlign; every other argument is a $default
 * placeholder (0L, 0, false, null) and is ignored.
 */
package P

import S.callComposable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration

object C0_2 {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun b(
        text: String, modifier: Modifier?, color: Color, fontSize: Long, fontStyle: FontStyle?,
        fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long, decoration: TextDecoration?,
        textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: ((TextLayoutResult) -> Unit)?, style: TextStyle,
        composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) = composer.callComposable {
        Text(text, modifier ?: Modifier, color, textAlign = textAlign, style = style)
    }
}
