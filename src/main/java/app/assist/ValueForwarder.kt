package app.assist

import app.model.PromoBanner

/**
 * 单参回调转发器：按 [kind] 取出字符串交给 [delegate]。
 * 0：令牌原样转发；1：输入文本，超过 100 字符时丢弃；其他：横幅，转发其 [PromoBanner.targetCategoryId]。
 */
class ValueForwarder(private val delegate: (String) -> Unit, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // A non-String value, including null, makes the cast throw.
                val token = value as String
                delegate.invoke(token)
            }
            1 -> {
                val text = value as String
                // 超过 100 字符的输入丢弃。
                if (text.length <= 100) delegate.invoke(text)
            }
            else -> {
                val banner = value as PromoBanner
                // A banner that points at no category forwards nothing.
                banner.targetCategoryId?.let { delegate.invoke(it) }
            }
        }
    }
}
