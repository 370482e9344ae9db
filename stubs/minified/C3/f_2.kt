/*
 * C3.f_2(id): R8's merged exception class; id 1 is NoWhenBranchMatchedException.
 */
package C3

@Suppress("UNUSED_PARAMETER")
fun f_2(mergedId: Int): Throwable = NoWhenBranchMatchedException()
