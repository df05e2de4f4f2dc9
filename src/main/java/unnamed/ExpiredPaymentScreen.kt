/*
 * Shows a renewal screen for an expired subscription, driven entirely by flows collected from a
 * PaymentViewModel. On entry it asks the view model to load data, and the screen state then picks
 * a spinner, an error with a retry button, or the renewal area. Choosing a plan in the dialog
 * calls generatePayment. Once the view model publishes a Pix code, the renewal button is replaced
 * by a card with the QR image, a site button, a copy button and a cancel action. A pending payment
 * status lays a dimming spinner over the content, and a confirmed status reading "aprovado" calls
 * onRetry.
 */
package unnamed

import android.graphics.BitmapFactory
import android.util.Base64
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage

/**
 * onBack is wired only to the "Voltar" button, and onRetry is called only from the payment-status
 * effect, so the caller decides what happens after approval.
 */
@Composable
fun ExpiredPaymentScreen(
    viewModel: PaymentViewModel,
    onBack: () -> Unit,
    onRetry: () -> Unit
) {
    // Passed to loadData, openPaymentPage and generatePayment, and read once for the theme flag.
    val context = LocalContext.current
    // Each collectAsState supplies an initial value shown until its flow emits, so the first frame
    // renders the loading spinner with no Pix code, no QR image and an empty plan list.
    val screenState by viewModel.screenState.collectAsState(ScreenState.LoadingState)
    val paymentStatus by viewModel.paymentStatus.collectAsState(PaymentStatus.IdleStatus)
    val pixCode by viewModel.pixCode.collectAsState(null)
    val qrCodeImage by viewModel.qrCodeImage.collectAsState(null)
    val plans by viewModel.plans.collectAsState(emptyList())
    val clipboardManager = LocalClipboardManager.current
    // remember has no keys here, so the flag is read once while the screen stays in composition
    // and later preference changes are not seen. It only sizes the Pix card and the QR box.
    val isDarkTheme = remember { com.lorriza.player.lite.data.PlayerPreferences.isDarkTheme(context) }

    // Kept with remember, not rememberSaveable, so the dialog's open state does not survive
    // activity recreation.
    var showPixDialog by remember { mutableStateOf(false) }

    // Carrega dados SOMENTE UMA VEZ ao entrar na tela
    LaunchedEffect(Unit) {
        // Keyed on Unit, so this runs once when the screen enters composition and not on
        // recomposition; later reloads come only from the error state's retry button.
        viewModel.loadData(context)
    }

    // Monitora pagamento aprovado
    LaunchedEffect(paymentStatus) {
        // The effect restarts whenever a different status value arrives. Only a ConfirmedStatus
        // whose text equals "aprovado" ignoring case, for example "APROVADO", triggers the
        // callback. The explicit cast is needed because a delegated state property cannot be
        // smart-cast.
        if (paymentStatus is PaymentStatus.ConfirmedStatus &&
            (paymentStatus as PaymentStatus.ConfirmedStatus).status.equals("aprovado", ignoreCase = true)
        ) {
            onRetry()
        }
    }

    // Fundo sólido da tela
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFF0A0A0A))
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 24.dp, vertical = 40.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(
                imageVector = Icons.Default.Warning,
                contentDescription = null,
                modifier = Modifier.size(64.dp),
                tint = Color(0xFFFFC107)
            )

            Spacer(modifier = Modifier.height(16.dp))

            Text(
                text = "CONTA EXPIRADA",
                fontWeight = FontWeight.Bold,
                color = Color.White,
                style = MaterialTheme.typography.headlineMedium
            )
            Text(
                text = "Sua assinatura venceu. Renove agora para continuar assistindo.",
                color = Color.Gray,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyLarge
            )

            Spacer(modifier = Modifier.height(32.dp))

            // Binding the state to a local val lets each branch smart-cast it, which gives the
            // error branch access to message.
            when (val state = screenState) {
                is ScreenState.LoadingState -> {
                    CircularProgressIndicator(color = Color(0xFF2196F3))
                }
                is ScreenState.ErrorState -> {
                    Text("Erro ao carregar dados: ${state.message}", color = Color.Red)
                    // Retries with the same call the entry effect makes.
                    Button(
                        onClick = { viewModel.loadData(context) },
                        modifier = Modifier.padding(top = 16.dp)
                    ) {
                        Text("Tentar Novamente", color = Color.White)
                    }
                }
                is ScreenState.SuccessState -> {
                    // The Pix code alone decides between the renewal button and the payment card.
                    // The QR image may still be null here, and the card covers that case with its
                    // own spinner.
                    if (pixCode == null) {
                        Button(
                            onClick = { showPixDialog = true },
                            colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF00C853)),
                            shape = RoundedCornerShape(12.dp),
                            modifier = Modifier.width(300.dp).height(56.dp)
                        ) {
                            Text("RENOVAR PLANO", fontSize = 14.sp, fontWeight = FontWeight.Bold)
                        }
                    } else {
                        // Both sizes come from the theme flag: a 500 dp card with a 200 dp QR box
                        // when it is true, and a 350 dp card with a 240 dp box otherwise.
                        Card(
                            modifier = Modifier.width(if (isDarkTheme) 500.dp else 350.dp),
                            colors = CardDefaults.cardColors(containerColor = Color(0xFF151515)),
                            border = BorderStroke(2.dp, Color(0xFF00C853))
                        ) {
                            Column(
                                modifier = Modifier.padding(20.dp),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                Text(
                                    text = "PAGAMENTO PIX GERADO",
                                    fontWeight = FontWeight.Bold,
                                    color = Color(0xFF00C853)
                                )
                                Spacer(modifier = Modifier.height(16.dp))

                                Box(
                                    modifier = Modifier
                                        .size(if (isDarkTheme) 200.dp else 240.dp)
                                        .background(Color.White, RoundedCornerShape(8.dp)),
                                    contentAlignment = Alignment.Center
                                ) {
                                    // Copied into a local val so the nullable delegated value can
                                    // be smart-cast to String.
                                    val img = qrCodeImage
                                    if (img != null) {
                                        // Decodifica a imagem do QR Code enviada como data URI em base64
                                        val bitmap = remember(img) {
                                            // remember is keyed on the string, so decoding reruns
                                            // only when a different image string arrives, not on
                                            // every recomposition.
                                            try {
                                                // substringAfter returns the whole string when the
                                                // marker is missing. A full data URI such as
                                                // "data:image/png;base64,<payload>" and a bare
                                                // payload therefore both reach the decoder as
                                                // "<payload>".
                                                val base64 = img.substringAfter("base64,")
                                                val bytes = Base64.decode(base64, Base64.DEFAULT)
                                                // decodeByteArray returns null rather than throwing
                                                // when the bytes are not a supported image.
                                                BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                                            } catch (e: Exception) {
                                                // Malformed base64 makes Base64.decode throw
                                                // IllegalArgumentException. Returning null leaves
                                                // the white box empty, with no spinner, instead of
                                                // crashing the composition.
                                                null
                                            }
                                        }
                                        bitmap?.let {
                                            // The decoded Bitmap itself is passed as the image
                                            // model.
                                            AsyncImage(
                                                model = it,
                                                contentDescription = null,
                                                modifier = Modifier.padding(8.dp)
                                            )
                                        }
                                    } else {
                                        CircularProgressIndicator()
                                    }
                                }

                                Spacer(modifier = Modifier.height(16.dp))

                                // Opening the page is delegated entirely to the view model; no
                                // local state changes.
                                Button(
                                    onClick = { viewModel.openPaymentPage(context) },
                                    colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF00C853)),
                                    modifier = Modifier.fillMaxWidth().height(48.dp)
                                ) {
                                    Text("ACESSAR SITE", fontSize = 14.sp, fontWeight = FontWeight.Bold)
                                }

                                Spacer(modifier = Modifier.height(8.dp))

                                // Copies the Pix code as plain text. The null check is needed
                                // because the lambda reads the delegated state at click time.
                                OutlinedButton(
                                    onClick = {
                                        pixCode?.let { clipboardManager.setText(AnnotatedString(it)) }
                                    },
                                    modifier = Modifier.fillMaxWidth().height(48.dp)
                                ) {
                                    Text("COPIAR CÓDIGO PIX", fontSize = 14.sp, fontWeight = FontWeight.Bold)
                                }

                                // Cancelling is left to the view model. The card goes away only if
                                // the view model then emits a null Pix code.
                                TextButton(onClick = { viewModel.cancelPayment() }) {
                                    Text("Cancelar")
                                }
                            }
                        }
                    }
                }
            }

            Spacer(modifier = Modifier.height(32.dp))

            // Sits below every state branch, so the user can leave while loading, after an error
            // or during payment.
            TextButton(onClick = onBack) {
                Text("Voltar")
            }
        }

        // Sobreposição de carregamento enquanto o pagamento está pendente
        if (paymentStatus is PaymentStatus.PendingStatus) {
            // Drawn after the Column inside the same Box, so it lies on top of the content with a
            // 60% black dim.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.6f)),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(color = Color(0xFF00C853))
            }
        }
    }

    // AlertDialog renders in its own window, so declaring it outside the Box does not affect the
    // screen's layout.
    if (showPixDialog) {
        AlertDialog(
            onDismissRequest = { showPixDialog = false },
            containerColor = Color(0xFF1E1E1E),
            title = { Text("Renovar Plano", color = Color.White, fontWeight = FontWeight.Bold) },
            text = {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    // Tapping a plan starts payment generation with that plan's id and closes the
                    // dialog at once; the result arrives later through the pixCode and qrCodeImage
                    // flows. With an empty plan list, such as the initial value, the dialog shows
                    // only its title and close button.
                    plans.forEach { plan ->
                        Surface(
                            onClick = {
                                viewModel.generatePayment(context, plan.id)
                                showPixDialog = false
                            },
                            modifier = Modifier.fillMaxWidth(),
                            shape = RoundedCornerShape(8.dp),
                            color = Color(0xFF2A2A2A),
                            border = BorderStroke(1.dp, Color.White.copy(alpha = 0.1f))
                        ) {
                            Row(modifier = Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                                Column(modifier = Modifier.weight(1f)) {
                                    Text(plan.name, fontWeight = FontWeight.Bold, color = Color.White)
                                    Text("${plan.screens} Tela(s)", fontSize = 12.sp, color = Color.Gray)
                                }
                                // String.format uses the default locale, so a price of 19.9 shows
                                // as "19.90", or as "19,90" under a Brazilian Portuguese locale.
                                Text("R$ ${"%.2f".format(plan.price)}", fontWeight = FontWeight.Bold, color = Color(0xFF00C853))
                            }
                        }
                    }
                }
            },
            confirmButton = {},
            dismissButton = { TextButton(onClick = { showPixDialog = false }) { Text("Fechar", color = Color(0xFF00C853)) } }
        )
    }
}
