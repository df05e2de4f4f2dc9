/*
 * Defines a fixed set of device events, each a small immutable value: an authenticated result with
 * a required url and optional user and pass, a MAC address paired with a device key, an error
 * message, and an idle state with one shared instance. Each case except Idle follows one pattern.
 * The constructor null-checks required values, the component and getter methods return the fields,
 * and copy builds a new instance. equals and hashCode compare every field, and toString prints
 * every field. Subclasses reach the base class through its marker constructor, passing null.
 */
package unnamed;

import androidx.compose.runtime.internal.StabilityInferred;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 1)
public abstract class DeviceEvent {
    public static final int $stable = 0;

    public DeviceEvent() {
    }

    /**
     * The marker argument is ignored; subclasses pass null only to pick this overload, which
     * delegates to the no-argument constructor.
     */
    public DeviceEvent(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    @StabilityInferred(parameters = 1)
    public static final class Authenticated extends DeviceEvent {
        public static final int $stable = 0;

        @qkc
        public final String url;
        @apc
        public final String user;
        @apc
        public final String pass;

        /**
         * url must be non-null: getClass() throws NullPointerException before any field is set,
         * so no instance is built. user and pass may be null.
         */
        public Authenticated(@qkc String url, @apc String user, @apc String pass) {
            super(null);
            url.getClass();
            this.url = url;
            this.user = user;
            this.pass = pass;
        }

        // Each bit set in i keeps the current value instead of the given one.
        public static Authenticated copy$default(Authenticated authenticated, String url, String user, String pass, int i, Object obj) {
            // Bit 1 keeps url, bit 2 keeps user and bit 4 keeps pass. For example, i = 6 takes the
            // given url and keeps both current credentials.
            if ((i & 1) != 0) {
                url = authenticated.url;
            }
            if ((i & 2) != 0) {
                user = authenticated.user;
            }
            if ((i & 4) != 0) {
                pass = authenticated.pass;
            }
            return authenticated.copy(url, user, pass);
        }

        @qkc
        public final String component1() {
            return this.url;
        }

        @apc
        public final String component2() {
            return this.user;
        }

        @apc
        public final String component3() {
            return this.pass;
        }

        @qkc
        public final Authenticated copy(@qkc String url, @apc String user, @apc String pass) {
            // A null url throws here, before the constructor repeats the same check.
            url.getClass();
            return new Authenticated(url, user, pass);
        }

        @Override
        public boolean equals(@apc Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Authenticated)) {
                return false;
            }
            Authenticated authenticated = (Authenticated) obj;
            // areEqual treats two null users or two null passes as equal, so events with no
            // credentials compare equal when their urls match.
            return Intrinsics.areEqual(this.url, authenticated.url) && Intrinsics.areEqual(this.user, authenticated.user) && Intrinsics.areEqual(this.pass, authenticated.pass);
        }

        @apc
        public final String getPass() {
            return this.pass;
        }

        @qkc
        public final String getUrl() {
            return this.url;
        }

        @apc
        public final String getUser() {
            return this.user;
        }

        @Override
        public int hashCode() {
            // Each field is folded in with a multiplier of 31, and a null user or pass adds 0. For
            // example, url "a" (hash 97) with both credentials null gives (97 * 31 + 0) * 31 + 0 =
            // 93217.
            int hashCode = this.url.hashCode() * 31;
            String userValue = this.user;
            int result = (hashCode + (userValue == null ? 0 : userValue.hashCode())) * 31;
            String passValue = this.pass;
            return result + (passValue != null ? passValue.hashCode() : 0);
        }

        @Override
        @qkc
        public String toString() {
            // Prints all three fields as stored, with null credentials shown as "null".
            return "Authenticated(url=" + this.url + ", user=" + this.user + ", pass=" + this.pass + ")";
        }
    }

    @StabilityInferred(parameters = 1)
    public static final class DisplayMac extends DeviceEvent {
        public static final int $stable = 0;

        @qkc
        public final String macAddress;
        @qkc
        public final String deviceKey;

        /**
         * Both values must be non-null; each getClass() call throws NullPointerException before
         * any field is set.
         */
        public DisplayMac(@qkc String macAddress, @qkc String deviceKey) {
            super(null);
            macAddress.getClass();
            deviceKey.getClass();
            this.macAddress = macAddress;
            this.deviceKey = deviceKey;
        }

        // Each bit set in i keeps the current value instead of the given one.
        public static DisplayMac copy$default(DisplayMac displayMac, String macAddress, String deviceKey, int i, Object obj) {
            // Bit 1 keeps macAddress and bit 2 keeps deviceKey, so i = 3 returns a new instance
            // equal to displayMac.
            if ((i & 1) != 0) {
                macAddress = displayMac.macAddress;
            }
            if ((i & 2) != 0) {
                deviceKey = displayMac.deviceKey;
            }
            return displayMac.copy(macAddress, deviceKey);
        }

        @qkc
        public final String component1() {
            return this.macAddress;
        }

        @qkc
        public final String component2() {
            return this.deviceKey;
        }

        @qkc
        public final DisplayMac copy(@qkc String macAddress, @qkc String deviceKey) {
            macAddress.getClass();
            deviceKey.getClass();
            return new DisplayMac(macAddress, deviceKey);
        }

        @qkc
        public final String getDeviceKey() {
            return this.deviceKey;
        }

        @qkc
        public final String getMacAddress() {
            return this.macAddress;
        }

        @Override
        public boolean equals(@apc Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof DisplayMac)) {
                return false;
            }
            DisplayMac displayMac = (DisplayMac) obj;
            // Both fields must match; the same strings in swapped fields do not compare equal.
            return Intrinsics.areEqual(this.macAddress, displayMac.macAddress) && Intrinsics.areEqual(this.deviceKey, displayMac.deviceKey);
        }

        @Override
        public int hashCode() {
            // Neither field can be null, so there are no null branches. For example, "a" and "b"
            // give 97 * 31 + 98 = 3105.
            return (this.macAddress.hashCode() * 31) + this.deviceKey.hashCode();
        }

        @Override
        @qkc
        public String toString() {
            return "DisplayMac(macAddress=" + this.macAddress + ", deviceKey=" + this.deviceKey + ")";
        }
    }

    @StabilityInferred(parameters = 1)
    public static final class Error extends DeviceEvent {
        public static final int $stable = 0;

        @qkc
        public final String message;

        /**
         * message must be non-null; a null throws before any field is set.
         */
        public Error(@qkc String message) {
            super(null);
            message.getClass();
            this.message = message;
        }

        // A set bit 1 in i keeps the current message instead of the given one.
        public static Error copy$default(Error error, String message, int i, Object obj) {
            // With i = 0 the given message is used, and a null there throws inside copy.
            if ((i & 1) != 0) {
                message = error.message;
            }
            return error.copy(message);
        }

        @qkc
        public final String component1() {
            return this.message;
        }

        @qkc
        public final Error copy(@qkc String message) {
            message.getClass();
            return new Error(message);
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

        @qkc
        public final String getMessage() {
            return this.message;
        }

        @Override
        public int hashCode() {
            // Equal messages give equal hashes, which matches equals comparing only the message.
            return this.message.hashCode();
        }

        @Override
        @qkc
        public String toString() {
            return "Error(message=" + this.message + ")";
        }
    }

    @StabilityInferred(parameters = 1)
    public static final class Idle extends DeviceEvent {
        public static final int $stable = 0;

        /**
         * Idle keeps Object's identity equality, so only this shared instance equals itself; a new
         * Idle() built elsewhere never equals it.
         */
        @qkc
        public static final Idle instance = new Idle();

        public Idle() {
            super(null);
        }
    }
}
