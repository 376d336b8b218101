package app.aftersale

// The success flag is ignored; every mode just forwards the message.
class ToastCallback(private val onMessage: (String) -> Unit, private val mode: Int) : Function2<Boolean, String, Unit> {
    override fun invoke(success: Boolean, message: String) {
        // Callers cannot tell a failure message from a success message here.
        when (mode) {
            0 -> onMessage(message)
            1 -> onMessage(message)
            else -> onMessage(message)
        }
    }
}
