/*
 * Manages the account's viewer profiles: lists them from the repository, creates one from a typed
 * name, deletes one, and makes one active through selectProfile. The active choice is written to
 * the saved session and to the account cache at once, and activeId mirrors it for the "(ativo)"
 * label. Each create or delete ends in reload, which fetches the list again so the screen follows
 * the backend.
 */
package unnamed

import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

/**
 * Makes [profile] the active viewer profile, kept for the next start (MainActivity hands it to
 * ObjectUtils then) and at once in ObjectUtils, whose id keys favourites and history.
 */
fun selectProfile(repo: XtreamRepository, profile: UserProfile?) {
    // Null goes to both writes as well, so clearing the active profile takes this same path.
    repo.getProviderSwitchHandler().setActiveProfile(profile)
    repo.accountCache().setActiveProfileId(profile?.id)
}

/** The account's viewer profiles on the backend: create, choose the active one by its name, delete. */
@Composable
fun ViewerProfilesScreen(repo: XtreamRepository) {
    val scope = rememberCoroutineScope()
    var profiles by remember { mutableStateOf(emptyList<UserProfile>()) }
    // Read once from the saved profile; after that, the select and delete handlers keep it in step
    // instead of reading it again.
    var activeId by remember { mutableStateOf(repo.getProviderSwitchHandler().getActiveProfile()?.id) }
    var name by remember { mutableStateOf("") }
    var message by remember { mutableStateOf<String?>(null) }

    suspend fun reload() {
        try {
            // On failure the previous list stays on screen and the message says why.
            profiles = repo.loadProfiles()
        } catch (e: Exception) {
            message = "Não foi possível listar os perfis: ${e.message}"
        }
    }
    LaunchedEffect(Unit) { reload() }

    ScreenColumn("Perfis") {
        profiles.forEach { profile ->
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // The selection is saved and shown at once; only the preload waits on the network,
                // and its failure is logged, not shown.
                TextButton(onClick = {
                    selectProfile(repo, profile)
                    activeId = profile.id
                    // Brings what the backend keeps for the profile, as MainActivity's start does.
                    scope.launch {
                        try {
                            repo.preloadCache()
                        } catch (e: Exception) {
                            Log.w("Player", "Falha ao sincronizar o perfil: ${e.message}")
                        }
                    }
                }) { Text(if (profile.id == activeId) "${profile.name} (ativo)" else profile.name) }
                TextButton(onClick = {
                    scope.launch {
                        try {
                            repo.backendService().deleteProfile(profile.id)
                            // Deleting the active profile also clears the active choice, so
                            // favourites and history stop using the deleted id.
                            if (profile.id == activeId) {
                                selectProfile(repo, null)
                                activeId = null
                            }
                        } catch (e: Exception) {
                            message = "Não foi possível excluir o perfil: ${e.message}"
                        }
                        // Runs whether the delete succeeded or not.
                        reload()
                    }
                }) { Text("Excluir") }
            }
        }
        OutlinedTextField(name, { name = it }, label = { Text("Nome do perfil") })
        // Disabled for a blank name. The field is cleared only when saveProfile returns a profile;
        // a null result keeps the name for another try.
        Button(onClick = {
            message = null
            scope.launch {
                // A name already in use gives back that profile instead of a second one.
                if (repo.saveProfile(null, name, "") == null) message = "Não foi possível criar o perfil." else name = ""
                reload()
            }
        }, enabled = name.isNotBlank()) { Text("Criar Perfil") }
        message?.let { Text(it, color = MaterialTheme.colorScheme.error) }
    }
}
