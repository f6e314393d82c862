/*
 * Pretty-prints JSON and XML strings, returning the input unchanged when it cannot be reformatted.
 */
package com.dravator.xinhuasdk.mvvm.log

import org.json.JSONArray
import org.json.JSONObject

object XhLogFormatter {
    /**
     * 将 JSON 字符串格式化为美化形式；无法解析时原样返回。
     */
    fun formatJson(content: String): String {
        return try {
            val trimmed = content.trim()
            when {
                // Indents with two spaces; input that starts with neither brace nor bracket, or
                // fails to parse, is returned untrimmed.
                trimmed.startsWith("{") -> JSONObject(trimmed).toString(2)
                trimmed.startsWith("[") -> JSONArray(trimmed).toString(2)
                else -> content
            }
        } catch (e: Exception) {
            content
        }
    }

    fun formatXml(content: String): String {
        val trimmed = content.trim()
        if (trimmed.isEmpty() || "><" !in trimmed) return content
        // Splits at each "><", so "<a><b>x</b></a>" prints as "<a>", "  <b>x</b>" and "</a>".
        val lines = trimmed.replace("><", ">\n<").lines()
        val sb = StringBuilder(trimmed.length + lines.size * 2)
        var indent = 0
        for (line in lines) {
            val xmlLine = line.trim()
            if (xmlLine.isEmpty()) continue
            if (xmlLine.startsWith("</")) indent--
            if (indent < 0) indent = 0
            sb.append("  ".repeat(indent)).append(xmlLine).append('\n')
            // Only an opening tag that is not self-closing, a declaration or a comment, and is not
            // closed on the same line, deepens the indent.
            if (xmlLine.startsWith("<") && !xmlLine.startsWith("</") &&
                !xmlLine.startsWith("<?") && !xmlLine.startsWith("<!") && !xmlLine.endsWith("/>") && "</" !in xmlLine
            ) {
                indent++
            }
        }
        if (sb.isNotEmpty()) sb.setLength(sb.length - 1)
        return sb.toString()
    }
}
