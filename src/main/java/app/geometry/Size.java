/*
 * Holds an immutable width and height with value semantics: equality and hash code depend on both
 * fields. copy$default builds a new Size in which a bit mask chooses, per field, whether the value
 * comes from an existing instance or from the argument.
 */
package app.geometry;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Immutable pair of width and height values.
 */
public final class Size {
    public final int width;
    public final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public final int getHeight() {
        return height;
    }


    public final int getWidth() {
        return width;
    }


    @NotNull
    public static Size copy$default(Size size, int i, int i2, int i3, Object obj) {
        // Bit 0 of the mask takes the source width and bit 1 its height; the last argument is
        // never read. For example, copy$default(new Size(4, 5), 9, 0, 2, null) yields Size(9, 5).
        if ((i3 & 1) != 0) {
            i = size.width;
        }
        if ((i3 & 2) != 0) {
            i2 = size.height;
        }
        return size.copy(i, i2);
    }

    public final int component1() {
        return this.width;
    }

    @NotNull
    public final Size copy(int i, int i2) {
        return new Size(i, i2);
    }

    public final int component2() {
        return this.height;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            if (obj instanceof Size) {
                Size size = (Size) obj;
                if (this.width == size.width) {
                    if (this.height == size.height) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The width weighted by 31 plus the height, so Size(1, 0) and Size(0, 31) both hash to 31;
        // equal sizes always share a hash, and overflow wraps silently.
        return (this.width * 31) + this.height;
    }

    @Override
    @NotNull
    public String toString() {
        return "Size(width=" + this.width + ", height=" + this.height + ")";
    }
}
