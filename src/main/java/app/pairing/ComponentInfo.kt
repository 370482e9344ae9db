/*
 * Phone makers that DeviceMatcher can recognise, each with the lowercase substrings of the
 * manufacturer or brand names it ships under.
 */
package app.pairing

enum class ComponentInfo(vararg brands: String) {
  XIAOMI("xiaomi", "redmi", "poco"),
  SAMSUNG("samsung"),
  HUAWEI("huawei", "honor"),
  OPPO("oppo", "realme"),
  VIVO("vivo", "iqoo"),
  ONEPLUS("oneplus"),
  GOOGLE("google");

  val brandNames: List<String> = brands.toList()
}
