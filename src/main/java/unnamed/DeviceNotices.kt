package unnamed

import android.util.Log
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import com.lorriza.player.lite.MainActivity

/**
 * The backend's notices for this device's MAC, for the home menu. One that tells the days left on
 * the subscription also becomes MainActivity's expiry notification.
 */
@Composable
fun DeviceNotices(repo: XtreamRepository) {
    val context = LocalContext.current
    var notices by remember { mutableStateOf(emptyList<DeviceNotification>()) }

    LaunchedEffect(Unit) {
        notices = try {
            repo.backendService().getNotifications(DeviceStorage.getStoredMacAddress(context)).notifications
        } catch (e: Exception) {
            Log.w("Player", "Falha ao buscar avisos: ${e.message}")
            emptyList()
        }
        notices.firstNotNullOfOrNull { it.daysLeft }?.let { (context as? MainActivity)?.showExpirationNotification(it) }
    }

    notices.forEach {
        Text(it.title, fontWeight = FontWeight.Bold)
        Text(it.message)
    }
}
