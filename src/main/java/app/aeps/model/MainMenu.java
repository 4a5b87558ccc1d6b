/*
 * Immutable pair of a menu name and a drawable string, both required at construction and compared,
 * hashed and printed together.
 */
package app.aeps.model;

import kotlin.jvm.internal.Intrinsics;

public final class MainMenu {
    public final String name;
    public final String drawable;

    /**
     * Both arguments are null-checked, and the fields are final with no setter, so the null
     * branches in hashCode are never taken for a built instance; empty strings still pass.
     */
    public MainMenu(String name, String drawable) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(drawable, "drawable");
        this.name = name;
        this.drawable = drawable;
    }

    public String getDrawable() {
        return drawable;
    }

    public String getName() {
        return name;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof MainMenu) {
            MainMenu other = (MainMenu) o;
            return Intrinsics.areEqual(name, other.name)
                    && Intrinsics.areEqual(drawable, other.drawable);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (drawable != null ? drawable.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "MainMenu(name=" + name + ", drawable=" + drawable + ')';
    }
}
