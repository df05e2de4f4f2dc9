/*
 * Reports through getFontLoaded whether EmojiCompat has finished loading its fonts, as a Compose
 * State that callers can observe. The state is built once EmojiCompat is configured, either at
 * construction or on the first later query, and is kept in readyState. While loading is still
 * pending, a registered callback flips the shared MutableState to true. Both callback methods also
 * replace readyState, so later queries get a fixed result.
 */
package unnamed;

import androidx.emoji2.text.EmojiCompat;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.text.platform.EmojiCompatStatusDelegate;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EmojiReadyState implements EmojiCompatStatusDelegate {
    @Nullable
    public State<Boolean> readyState = EmojiCompat.isConfigured() ? initReadyState() : null;

    @Override
    @NotNull
    public State<Boolean> getFontLoaded() {
        State<Boolean> state = readyState;
        if (state != null) {
            return state;
        } else if (EmojiCompat.isConfigured()) {
            state = initReadyState();
            readyState = state;
            return state;
        } else {
            // EmojiCompat is not configured yet, so the getFalsey state is returned without
            // caching it. A later call can then still build the real state once configuration
            // happens.
            return EmojiCompatStatusKt.getFalsey();
        }
    }

    public static final void setReadyState(EmojiReadyState owner, State<Boolean> readyState) {
        owner.readyState = readyState;
    }

    public final State<Boolean> initReadyState() {
        EmojiCompat emojiCompat = EmojiCompat.get();
        State<Boolean> state;
        // Load state 1: fonts are already loaded
        if (emojiCompat.getLoadState() == 1) {
            state = new ImmutableBool(true);
        } else {
            // Starts false and onInitialized sets it true, so a composition already reading this
            // state recomposes.
            MutableState<Boolean> value = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
            emojiCompat.registerInitCallback(new ReadyCallback(value, this));
            state = value;
        }

        return state;
    }

    public static final class ReadyCallback extends EmojiCompat.InitCallback {
        public final MutableState<Boolean> holder;
        public final EmojiReadyState owner;

        public ReadyCallback(MutableState<Boolean> holder, EmojiReadyState owner) {
            this.holder = holder;
            this.owner = owner;
        }

        @Override
        public void onFailed(@Nullable Throwable cause) {
            // Only readyState is replaced here. The holder is left at false for callers that
            // already hold it.
            EmojiReadyState.setReadyState(this.owner, EmojiCompatStatusKt.getFalsey());
        }

        @Override
        public void onInitialized() {
            this.holder.setValue(true);
            EmojiReadyState.setReadyState(this.owner, new ImmutableBool(true));
        }
    }
}
