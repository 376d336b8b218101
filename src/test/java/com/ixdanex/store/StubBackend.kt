package com.ixdanex.store

import stub.ShopServer

/** The local shop server (stubs/server) for tests: one per JVM, which ApiClient reaches through store.baseUrl. */
object StubBackend {
    private val server: ShopServer by lazy { ShopServer.start() }

    fun start(): ShopServer = server.also { System.setProperty("store.baseUrl", it.url) }
}
