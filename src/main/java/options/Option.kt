/*
 * A group of choices shown as text: the group's description lines (info.descriptionRes, a string
 * array) and each option's title (titleRes) and description lines (descriptionRes, a string array).
 */
package options

class OptionGroup(val info: OptionInfo)

class OptionInfo(val titleRes: Int, val descriptionRes: Int)

class Option(val titleRes: Int, val descriptionRes: Int)
