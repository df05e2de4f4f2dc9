/*
 * Starts the three servers on fixed ports and runs FirstScreen under JUnit. The process exits with
 * 0 only when the test passed.
 */
package stubs

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.lorriza.player.lite.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kotlin.system.exitProcess

/**
 * README's start command. Robolectric is the app's host here: this starts the three stand-ins on
 * the ports of the settings (res/values/strings.xml), launches MainActivity in it and prints the
 * texts of the first screen.
 */
fun main() {
    System.setProperty("robolectric.usePreinstrumentedJars", "false")
    val panel = PanelStub(8081).start()
    val servers = listOf(panel, BackendStub(8080, panel.url).start(), FixturesStub(8082).start())
    val result = JUnitCore.runClasses(FirstScreen::class.java)
    result.failures.forEach { println(it.trace) }
    servers.forEach { it.stop() }
    exitProcess(if (result.wasSuccessful()) 0 else 1)
}

@RunWith(RobolectricTestRunner::class)
class FirstScreen {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun show() {
        // The activation screen's spinners never stop; frames are advanced by hand.
        compose.mainClock.autoAdvance = false
        Robolectric.buildActivity(MainActivity::class.java).use {
            it.setup()
            // The activation screen is settled once the backend has answered.
            val end = System.currentTimeMillis() + 15_000
            while (texts().none { t -> t.startsWith("MAC:") || t == "TENTAR NOVAMENTE" } && System.currentTimeMillis() < end) {
                Thread.sleep(20)
                compose.mainClock.advanceTimeByFrame()
                shadowOf(Looper.getMainLooper()).idle()
            }
            texts().forEach(::println)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun texts() = compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text), useUnmergedTree = true)
        .fetchSemanticsNodes().flatMap { node -> node.config[SemanticsProperties.Text].map { it.text } }
}
