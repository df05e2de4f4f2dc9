@file:JvmName("EmojiCompatStatusKt")

package unnamed

import androidx.compose.runtime.State

/**
 * A State that never changes. Compose's own (ui.text.platform.ImmutableBool) is package-private,
 * so EmojiReadyState cannot reach it.
 */
class ImmutableBool(override val value: Boolean) : State<Boolean>

/** The one shared false state, handed out while no emoji font can load. */
val Falsey: State<Boolean> = ImmutableBool(false)
