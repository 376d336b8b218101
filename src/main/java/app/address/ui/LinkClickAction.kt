package app.address.ui

/**
 * Opens a policy document: kind 1 the user agreement, any other kind the privacy policy.
 */
class LinkClickAction(private val onOpenDocument: (String) -> Unit, private val kind: Int) : () -> Unit {
    override fun invoke() = onOpenDocument(if (kind == 1) "agreement" else "privacy")
}
