/*
 * The dialer keypad's pieces for ContentLambda case 2: the key rows, a key's click (hands the key
 * to onKey) and a key's label.
 */
package keypad

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

object KeypadLayout {
    val rows: List<List<Char>> = listOf("123", "456", "789", "*0#").map { it.toList() }
}

class KeyPress(@JvmField val onKey: Function1<*, *>, @JvmField val key: Char) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (onKey as (Char) -> Any?)(key)
    }
}

@Suppress("UNCHECKED_CAST")
fun KeyLabel(key: Char) = @Composable {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Text(key.toString(), style = MaterialTheme.typography.headlineSmall)
    }
} as (Composer, Int) -> Unit
