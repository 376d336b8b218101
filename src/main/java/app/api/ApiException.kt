package app.api

/** A failed backend call: [code] is the HTTP status, or -1 when the network failed; the message is the server's. */
class ApiException(val code: Int, message: String) : Exception(message)
