/*
 * The letter-named members the decompiled files read on ColorScheme (P.s_2) and Typography
 * (P.H0_2), declared once as extensions and brought in with `import P.*`. Letters follow the
 * classes' field order: ColorScheme a=primary, f=secondary, o=onBackground, q=onSurface,
 * r=surfaceVariant, s=onSurfaceVariant; Typography e=headlineMedium, h=titleMedium, l=bodySmall,
 * n=labelMedium.
 */
package P

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

val ColorScheme.a: Color get() = primary
val ColorScheme.f: Color get() = secondary
val ColorScheme.o: Color get() = onBackground
val ColorScheme.q: Color get() = onSurface
val ColorScheme.r: Color get() = surfaceVariant
val ColorScheme.s: Color get() = onSurfaceVariant

val Typography.e: TextStyle get() = headlineMedium
val Typography.h: TextStyle get() = titleMedium
val Typography.l: TextStyle get() = bodySmall
val Typography.n: TextStyle get() = labelMedium
