/*
 * P3.a_2, P3.c_2, P3.e_2: Function0, Function1, Function2, by typealias.
 */
package P3

typealias a_2<R> = () -> R
typealias c_2<A, R> = (A) -> R
typealias e_2<A, B, R> = (A, B) -> R
