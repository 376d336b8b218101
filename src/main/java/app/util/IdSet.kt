package app.util

/** 逗号分隔的 id 串转为 id 集合，去掉空白项："a, b,," 得到 {a, b}。 */
fun String.toIdSet(): Set<String> = split(',').map { it.trim() }.filter { it.isNotEmpty() }.toSet()
