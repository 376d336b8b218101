package app.api;

import O1.D;
import O1.I_2;
import O1.J_2;

public abstract class ChannelHolder {

    public static final I_2 channel = J_2.a(1, 5, null);

    /**
     * flow is built on this same channel instance.
     */
    public static final D flow = new D(channel);
}
