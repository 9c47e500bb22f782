/*
 * Runs the parsed $filter first and counts the matches, then sorts, skips, takes and selects, so
 * @odata.count ignores $skip and $top. Compared with OData, this covers only a small set: there
 * are no arithmetic operators, no has, no any or all lambdas, and only seven functions.
 */
package com.melnotia.simorgh.stub

import okhttp3.HttpUrl

/*
 * Part of the stub backend server (a test stand-in for the app's REST backend, see StubServer.kt):
 * applies the OData query options the app sends ($filter, $orderby, $count, $select, $skip, $top)
 * to rows held as maps of property name to value.
 */

class ODataException(message: String) : RuntimeException(message)

private typealias Expr = (Map<String, Any?>) -> Any?

object OData {

    /** The OData envelope (context, count when asked, value) for [rows] after the options in [url]'s query. */
    fun query(url: HttpUrl, context: String, rows: List<Map<String, Any?>>): Map<String, Any?> {
        var list = rows
        option(url, "filter")?.let { text ->
            val expr = Parser(text).parse()
            list = list.filter { expr(it) == true }
        }
        val count = list.size
        option(url, "orderby")?.let { list = list.sortedWith(orderBy(it)) }
        option(url, "skip")?.let { list = list.drop(number(it)) }
        option(url, "top")?.let { list = list.take(number(it)) }
        option(url, "select")?.let { text ->
            val names = text.split(',').map { it.trim() }.filter { it.isNotEmpty() }
            list = list.map { row -> names.associateWith { prop(row, it) } }
        }
        val result = linkedMapOf<String, Any?>("@odata.context" to context)
        if (option(url, "count")?.trim().equals("true", ignoreCase = true)) result["@odata.count"] = count
        result["value"] = list
        return result
    }

    private fun option(url: HttpUrl, name: String) =
        url.queryParameter("$$name")?.takeIf { it.isNotBlank() }

    private fun number(text: String) =
        text.trim().toIntOrNull()?.takeIf { it >= 0 } ?: throw ODataException("Invalid value '$text' for \$skip or \$top.")

    private fun prop(row: Map<String, Any?>, path: String): Any? =
        path.split('/').fold<String, Any?>(row) { value, name ->
            val map = value as? Map<*, *> ?: return null
            if (!map.containsKey(name)) throw ODataException("Could not find a property named '$name'.")
            map[name]
        }

    private fun orderBy(text: String): Comparator<Map<String, Any?>> =
        text.split(',').map { it.trim() }.filter { it.isNotEmpty() }.map { clause ->
            val words = clause.split(Regex("\\s+"))
            val desc = when (words.getOrNull(1)?.lowercase()) {
                null, "asc" -> false
                "desc" -> true
                else -> throw ODataException("Invalid \$orderby clause '$clause'.")
            }
            val byValue = Comparator<Map<String, Any?>> { a, b -> compare(prop(a, words[0]), prop(b, words[0])) }
            if (desc) byValue.reversed() else byValue
        }.reduce { a, b -> a.thenComparing(b) }

    /** Nulls first, then numbers, booleans and otherwise text, each in its own order. */
    private fun compare(a: Any?, b: Any?): Int = when {
        a == null || b == null -> (if (a == null) 0 else 1) - (if (b == null) 0 else 1)
        a is Number && b is Number -> a.toDouble().compareTo(b.toDouble())
        a is Boolean && b is Boolean -> a.compareTo(b)
        else -> a.toString().compareTo(b.toString())
    }

    private class Word(val text: String)
    private class Literal(val value: Any?)

    /** Recursive descent over or / and / not / comparisons, `in (…)`, functions and parentheses. */
    private class Parser(text: String) {
        private val tokens = tokenize(text)
        private var at = 0

        fun parse(): Expr = or().also { if (at < tokens.size) throw ODataException("Unexpected '${show(tokens[at])}' in \$filter.") }

        private fun or(): Expr {
            var left = and()
            while (keyword("or")) { val a = left; val b = and(); left = { a(it) == true || b(it) == true } }
            return left
        }

        private fun and(): Expr {
            var left = not()
            while (keyword("and")) { val a = left; val b = not(); left = { a(it) == true && b(it) == true } }
            return left
        }

        private fun not(): Expr = if (keyword("not")) not().let { e -> { row: Map<String, Any?> -> e(row) != true } } else comparison()

        private fun comparison(): Expr {
            val left = value()
            val op = (tokens.getOrNull(at) as? Word)?.text?.lowercase()
            return when (op) {
                "eq", "ne", "gt", "ge", "lt", "le" -> {
                    at++
                    val right = value()
                    val test: Expr = { row ->
                        val a = left(row); val b = right(row)
                        when (op) {
                            "eq" -> if (a == null || b == null) a == b else compare(a, b) == 0
                            "ne" -> if (a == null || b == null) a != b else compare(a, b) != 0
                            else -> if (a == null || b == null) false else compare(a, b).let {
                                when (op) { "gt" -> it > 0; "ge" -> it >= 0; "lt" -> it < 0; else -> it <= 0 }
                            }
                        }
                    }
                    test
                }
                "in" -> {
                    at++
                    val items = arguments()
                    val test: Expr = { row -> val a = left(row); items.any { item -> item(row).let { b -> if (a == null || b == null) a == b else compare(a, b) == 0 } } }
                    test
                }
                else -> left
            }
        }

        private fun value(): Expr {
            val token = tokens.getOrNull(at++) ?: throw ODataException("Unexpected end of \$filter.")
            return when {
                token == "(" -> or().also { expect(")") }
                token is Literal -> token.value.let { v -> { _: Map<String, Any?> -> v } }
                token is Word && tokens.getOrNull(at) == "(" -> function(token.text.lowercase(), arguments())
                token is Word -> token.text.let { name -> { row: Map<String, Any?> -> prop(row, name) } }
                else -> throw ODataException("Unexpected '${show(token)}' in \$filter.")
            }
        }

        private fun arguments(): List<Expr> {
            expect("(")
            val list = mutableListOf<Expr>()
            if (tokens.getOrNull(at) != ")") {
                list += value()
                while (tokens.getOrNull(at) == ",") { at++; list += value() }
            }
            expect(")")
            return list
        }

        private fun function(name: String, args: List<Expr>): Expr {
            fun text(row: Map<String, Any?>, i: Int) = args[i](row)?.toString()
            // Any name outside this set counts as a two-argument function. So a standard
            // one-argument OData function such as year or ceiling fails here with the arity error
            // before it can reach 'Unknown function'.
            val arity = if (name in setOf("tolower", "toupper", "trim", "length")) 1 else 2
            if (args.size != arity) throw ODataException("Function '$name' takes $arity arguments.")
            return when (name) {
                "contains" -> { row -> text(row, 1)?.let { text(row, 0)?.contains(it) } ?: false }
                "startswith" -> { row -> text(row, 1)?.let { text(row, 0)?.startsWith(it) } ?: false }
                "endswith" -> { row -> text(row, 1)?.let { text(row, 0)?.endsWith(it) } ?: false }
                "tolower" -> { row -> text(row, 0)?.lowercase() }
                "toupper" -> { row -> text(row, 0)?.uppercase() }
                "trim" -> { row -> text(row, 0)?.trim() }
                "length" -> { row -> text(row, 0)?.length }
                else -> throw ODataException("Unknown function '$name'.")
            }
        }

        private fun keyword(word: String): Boolean =
            ((tokens.getOrNull(at) as? Word)?.text.equals(word, ignoreCase = true)).also { if (it) at++ }

        private fun expect(symbol: String) {
            if (tokens.getOrNull(at) != symbol) throw ODataException("Expected '$symbol' in \$filter.")
            at++
        }

        private fun show(token: Any) = when (token) { is Word -> token.text; is Literal -> token.value.toString(); else -> token.toString() }
    }

    private val guid = Regex("[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12}")
    private val dateTime = Regex("\\d{4}-\\d{2}-\\d{2}(T[0-9:.]+(Z|[+-]\\d{2}:\\d{2})?)?")
    private val numeric = Regex("-?\\d+(\\.\\d+)?")

    /** Symbols stay strings; quoted text, numbers, booleans, null, GUIDs and dates become literals. */
    private fun tokenize(text: String): List<Any> {
        val tokens = mutableListOf<Any>()
        var i = 0
        while (i < text.length) {
            val c = text[i]
            when {
                c.isWhitespace() -> i++
                c in "()," -> { tokens += c.toString(); i++ }
                c == '\'' -> {
                    val sb = StringBuilder()
                    i++
                    while (true) {
                        if (i >= text.length) throw ODataException("Unterminated string in \$filter.")
                        if (text[i] == '\'') {
                            if (text.getOrNull(i + 1) == '\'') { sb.append('\''); i += 2; continue }
                            i++; break
                        }
                        sb.append(text[i++])
                    }
                    tokens += Literal(sb.toString())
                }
                else -> {
                    val start = i
                    while (i < text.length && !text[i].isWhitespace() && text[i] !in "(),'") i++
                    val word = text.substring(start, i)
                    tokens += when {
                        word == "null" -> Literal(null)
                        word == "true" || word == "false" -> Literal(word.toBoolean())
                        guid.matches(word) || dateTime.matches(word) -> Literal(word)
                        // Every number becomes a Double, so 3 and 3.0 are equal. OData's suffixed
                        // literals such as 1.5m don't match this pattern, so they fall through to
                        // Word and are looked up as property names.
                        numeric.matches(word) -> Literal(word.toDouble())
                        else -> Word(word)
                    }
                }
            }
        }
        return tokens
    }
}
