/*
 * Provides shared test setup for the core: the module list, a start function for Koin, and
 * LocalServer. LocalServer is an HTTP server on one local port that the core reaches through a
 * system property. Tests open a LocalServer before startCore so the property is set before
 * anything in the core is built. They pair startCore with stopKoin in their teardown.
 */
package com.soldator.core

import com.soldator.core.di.centralModule
import com.soldator.core.di.claimsModule
import com.soldator.core.di.croatiaModule
import com.soldator.core.di.loginModule
import com.soldator.core.di.merkurModule
import com.soldator.core.di.networkModule
import com.soldator.core.di.persistenceModule
import com.soldator.core.di.trackingModule
import com.soldator.core.di.tyrolModule
import com.soldator.core.persistance.userdata.ClaimManager
import com.soldator.core.persistance.userdata.UserManagement
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.dsl.module
import org.robolectric.RuntimeEnvironment
import stubs.keystore.AndroidKeyStoreProvider

val coreModules = listOf(
    persistenceModule, networkModule, merkurModule, centralModule, claimsModule, croatiaModule, tyrolModule,
    loginModule, trackingModule
)

/** The two core classes that the app's own modules declare and core definitions need. */
private val appDeclarations = module {
    // Every constructor argument is resolved from the container by type.
    single { UserManagement(get(), get(), get(), get()) }
    single { ClaimManager(get(), get(), get()) }
}

/** The host's part (the keystore stand-in), then Koin with the core modules on the test's application. */
fun startCore(): Koin {
    // This is installed before Koin starts, so any definition that needs the Android keystore
    // finds the provider.
    AndroidKeyStoreProvider.install()
    return startKoin {
        androidContext(RuntimeEnvironment.getApplication())
        modules(coreModules + appDeclarations)
    }.koin
}

/**
 * One local HTTP server that the setting soldator.server sends every request to: it records
 * "METHOD /originalhost/path?query" and answers reply(that line) as (status, JSON body).
 */
class LocalServer(private val reply: (String) -> Pair<Int, String>) : AutoCloseable {
    val requests = mutableListOf<String>()

    /**
     * Port 0 lets the system pick a free port, and backlog 0 uses the default. The server starts
     * here, during construction.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        // The root context matches every path.
        createContext("/") { exchange ->
            val request = "${exchange.requestMethod} ${exchange.requestURI}"
            // The list is guarded by a lock because the handler runs on the server's thread while
            // the test thread reads it.
            synchronized(requests) { requests += request }
            // The request body is read to its end before the reply, and its content is ignored.
            exchange.requestBody.readBytes()
            val (status, body) = reply(request)
            val bytes = body.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            // -1 tells HttpServer there is no body. Otherwise the exact byte count is the length;
            // for example, "{}" sends 2.
            exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            // Closing the response stream ends the exchange.
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }

    init {
        // This runs after the server is built and started, so the bound port is known.
        System.setProperty("soldator.server", "http://127.0.0.1:${server.address.port}")
    }

    override fun close() {
        // The setting is cleared before the server stops, with no grace delay.
        System.clearProperty("soldator.server")
        server.stop(0)
    }
}
