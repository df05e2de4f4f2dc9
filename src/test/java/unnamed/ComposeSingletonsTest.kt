/*
 * Renders composable lambdas held by singleton objects by invoking them directly with
 * currentComposer and 0 as the changed flags. The tests then check the texts, content descriptions
 * and sizes those lambdas draw. Lambdas that take a RowScope receiver are called inside a Row,
 * with this as their scope.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertWidthIsEqualTo
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.unit.dp
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.`ComposableSingletons$SeriesScreenKt` as Series

@RunWith(AndroidJUnit4::class)
class ComposeSingletonsTest {
    @get:Rule
    val rule = createComposeRule()

    private fun assertTexts(vararg texts: String) = texts.forEach { rule.onNodeWithText(it).assertExists() }

    @Test
    fun macAuthPanelsShowTheirTexts() {
        rule.setContent {
            Column {
                MacAuthScreenSingletons.scanLambda.invoke(currentComposer, 0)
                MacAuthScreenSingletons.siteLambda.invoke(currentComposer, 0)
                Row { MacAuthScreenSingletons.tryAgainLambda.invoke(this, currentComposer, 0) }
            }
        }
        assertTexts("ESCANEIE PARA ATIVAR", "https://portal.example", "ACESSE O SITE", "portal.example", "TENTAR NOVAMENTE")
        // Two panels each show "Aguardando lista..." and a "QR Code" image, so two of each are
        // expected.
        rule.onAllNodesWithText("Aguardando lista...").assertCountEquals(2)
        rule.onAllNodesWithContentDescription("QR Code").assertCountEquals(2)
    }

    @Test
    fun profileLambdasShowTheBackIconAndLabels() {
        // ProfileScreenSingletons is reached through INSTANCE, the field Java code uses for a
        // Kotlin object.
        val p = ProfileScreenSingletons.INSTANCE
        rule.setContent {
            Column {
                for (body in listOf(p.backIconLambda, p.successLambda, p.errorLambda, p.changePasswordLambda,
                        p.currentPasswordLambda, p.newPasswordLambda)) body.invoke(currentComposer, 0)
                Row {
                    for (label in listOf(p.retryButtonLambda, p.okLambda, p.okTextLambda, p.saveLambda, p.cancelLambda)) {
                        label.invoke(this, currentComposer, 0)
                    }
                }
            }
        }
        rule.onNodeWithContentDescription("Voltar").assertExists()
        assertTexts("Sucesso", "Erro", "Alterar Senha", "Senha Atual", "Nova Senha", "Tentar Novamente", "Salvar", "Cancelar")
        // okLambda and okTextLambda both draw "OK", so two nodes are expected.
        rule.onAllNodesWithText("OK").assertCountEquals(2)
    }

    @Test
    fun seriesIconsDrawAtTheirSizes() {
        rule.setContent {
            MaterialTheme {
                Row(Modifier.testTag("icons")) {
                    // Series is the generated singletons class, aliased by its full name in the
                    // import.
                    for (icon in listOf(Series.lambda_1, Series.lambda_2, Series.lambda_3)) icon.invoke(currentComposer, 0)
                }
            }
        }
        rule.onNodeWithContentDescription("Home").assertWidthIsEqualTo(24.dp)
        rule.onNodeWithContentDescription("Sincronizar").assertWidthIsEqualTo(22.dp)
        // The third icon has no description; its 20 dp shows in the row's width.
        rule.onNodeWithTag("icons").assertWidthIsEqualTo(66.dp)
    }
}
