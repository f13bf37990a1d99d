/*
 * Parses trimmed text as an Int, giving 0 for null, blank, non-numeric or out-of-range text.
 */
package common.app.core.lib.tools.utils

fun CharSequence?.toIntSafely(): Int = this?.toString()?.trim()?.toIntOrNull() ?: 0
