/*
 * Compares objects in one of three ways, chosen by kind. Kind 0 orders byte arrays. Kind 1 uses
 * LayoutNode.a on layout nodes. Any other kind uses LayoutIntrinsics_androidKt.a on p1.h_2 values.
 * Passing other element types throws ClassCastException.
 */
package app.loader;

import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.text.android.LayoutIntrinsics_androidKt;

import java.util.Comparator;

import p1.h_2;

public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(final int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(final Object o, final Object o2) {
        switch (this.kind) {
            default: {
                return LayoutIntrinsics_androidKt.a((h_2) o, (h_2) o2);
            }
            case 1: {
                return LayoutNode.a((LayoutNode) o, (LayoutNode) o2);
            }
            case 0: {
                final byte[] array = (byte[]) o;
                final byte[] array2 = (byte[]) o2;
                // Shorter arrays sort first, so {1,2} comes before {1,2,0}. Arrays of equal length
                // compare by their first differing signed byte, so {-1} comes before {1} with a
                // result of -2. Byte subtraction stays within int range.
                if (array.length == array2.length) {
                    for (int i = 0; i < array.length; ++i) {
                        final byte b = array[i];
                        final byte b2 = array2[i];
                        if (b != b2) {
                            return b - b2;
                        }
                    }
                    return 0;
                }
                return array.length - array2.length;
            }
        }
    }
}
