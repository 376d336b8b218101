package app.pay;

import app.ui.actions.ComposeHelpers;

import strings.StringBuilderUtils;

import java.util.ArrayList;

public final class PayChannel {

    public final String id;

    public final String name;

    public final boolean enabled;

    public final String hint;

    public final ArrayList methods;

    /**
     * None of id, name, hint or methods may be null, because equals and hashCode dereference them
     * directly.
     */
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
        // Two channels are equal only if all five fields match. Methods are compared by
        // ArrayList.equals, so element order matters.
        return this.id.equals(payChannel.id) && this.name.equals(payChannel.name) && this.enabled == payChannel.enabled && this.hint.equals(payChannel.hint) && this.methods.equals(payChannel.methods);
    }

    @Override
    public final int hashCode() {
        // Uses the same five fields as equals, so equal channels always hash equally.
        return this.methods.hashCode() + ComposeHelpers.hashString(this.hint, ComposeHelpers.hashBoolean(this.enabled, ComposeHelpers.hashString(this.name, this.id.hashCode() * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder("PayChannel(id=", this.id, ", name=", this.name, ", enabled=");
        sb.append(this.enabled);
        sb.append(", hint=");
        sb.append(this.hint);
        sb.append(", methods=");
        sb.append(this.methods);
        sb.append(")");
        return sb.toString();
    }
}
