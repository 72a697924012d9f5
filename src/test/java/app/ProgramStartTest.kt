package app

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/** The program's start: stubs/server, then the app from its launcher, printing each screen it reaches. */
@RunWith(RobolectricTestRunner::class)
class ProgramStartTest {
    @Test
    fun start() {
        val server = StubServer().start().useForApp()
        try {
            println("StubServer at ${server.url()}")
            val screens = Run.follow(server, Run.launcher())
            println("Rests after: $screens")
            assertEquals(listOf("SplashActivity", "MainActivity"), screens.take(2))
        } finally {
            server.shutdown()
        }
    }
}
