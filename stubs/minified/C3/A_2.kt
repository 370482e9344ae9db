/*
 * C3.A_2: kotlin.Unit, by typealias, and its instance field a (Unit.INSTANCE), an extension
 * brought in with `import C3.*`.
 */
package C3

typealias A_2 = Unit

val Unit.a: Unit get() = Unit
