/*
 * Holds a single public mutable list of items for others to share.
 */
package app.list;

import java.util.ArrayList;

public final class ItemHolder {

    public final ArrayList items = new ArrayList<>();
}
