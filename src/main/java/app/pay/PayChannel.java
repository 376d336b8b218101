/*
 * Immutable description of one payment channel: identifier, display name, enabled flag, hint text
 * and its list of methods. Equality and hashing cover all five fields, so two channels with the
 * same contents compare equal.
 */
package app.pay;

import java.util.ArrayList;

public final class PayChannel {

    public final String id;

    public final String name;

    public final boolean enabled;

    public final String hint;

    /**
     * The constructor stores the caller's list reference, so a later change to that list also
     * changes this channel's equality and hash.
     */
    public final ArrayList methods;

    public PayChannel(String id, String name, boolean enabled, String hint, ArrayList methods) {
        this.id = id;
        this.name = name;
        this.enabled = enabled;
        this.hint = hint;
        this.methods = methods;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PayChannel)) {
            return false;
        }
        PayChannel payChannel = (PayChannel) obj;
        // A null id, name or hint on this instance throws NullPointerException; enabled is
        // compared by value.
        return this.id.equals(payChannel.id) && this.name.equals(payChannel.name) && this.enabled == payChannel.enabled && this.hint.equals(payChannel.hint) && this.methods.equals(payChannel.methods);
    }

    @Override
    public final int hashCode() {
        // Each field is folded into the running result with multiplier 31. For example, a change
        // in hint alone shifts the result by 31 times the difference in the hint's hash.
        return (((this.id.hashCode() * 31 + this.name.hashCode()) * 31 + Boolean.hashCode(this.enabled)) * 31 + this.hint.hashCode()) * 31 + this.methods.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PayChannel(id=").append(this.id).append(", name=").append(this.name).append(", enabled=");
        sb.append(this.enabled);
        sb.append(", hint=");
        sb.append(this.hint);
        sb.append(", methods=");
        sb.append(this.methods);
        sb.append(")");
        return sb.toString();
    }
}
