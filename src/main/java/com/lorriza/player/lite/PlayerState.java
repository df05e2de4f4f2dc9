/*
 * Models a player's status as a small closed set of cases. Idle and Loading carry no data and each
 * exposes one shared INSTANCE. Error carries a message string and compares by that message, so two
 * separately built errors with the same text are equal.
 */
package com.lorriza.player.lite;

import androidx.compose.runtime.internal.StabilityInferred;
import kotlin.jvm.internal.Intrinsics;
import unnamed.apc;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.qkc;

@StabilityInferred(parameters = 1)
public abstract class PlayerState {
    /**
     * Takes a marker it never reads and delegates to the no-argument constructor; each subclass
     * calls super(null), and that single null argument selects this overload.
     */
    public PlayerState(DefaultConstructorMarker marker) {
        this();
    }

    public PlayerState() {
    }

    @StabilityInferred(parameters = 1)
    public static final class Idle extends PlayerState {
        @qkc
        public static final Idle INSTANCE = new Idle();

        public Idle() {
            super(null);
        }
    }

    @StabilityInferred(parameters = 1)
    public static final class Loading extends PlayerState {
        @qkc
        public static final Loading INSTANCE = new Loading();

        public Loading() {
            super(null);
        }
    }

    @StabilityInferred(parameters = 1)
    public static final class Error extends PlayerState {
        @qkc
        public final String message;

        public Error(@qkc String message) {
            super(null);
            this.message = message;
        }

        // Keeps the current message when bit 0 of the mask is set.
        public static Error copy$default(Error error, String message, int mask, Object obj) {
            return error.copy((mask & 1) != 0 ? error.message : message);
        }

        @qkc
        public final String getMessage() {
            return this.message;
        }

        @qkc
        public final Error copy(@qkc String message) {
            return new Error(message);
        }

        @qkc
        public final String getMessageText() {
            return this.message;
        }

        @Override
        public boolean equals(@apc Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Error)) {
                return false;
            }
            return Intrinsics.areEqual(this.message, ((Error) obj).message);
        }

        @Override
        public int hashCode() {
            return this.message.hashCode();
        }

        @Override
        @qkc
        public String toString() {
            return "Error(message=" + this.message + ")";
        }
    }
}
