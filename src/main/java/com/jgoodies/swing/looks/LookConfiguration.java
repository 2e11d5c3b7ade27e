/*
 * Pairs a look's display name and class name with the Metal themes it offers and the theme
 * currently chosen. Only MetalLookAndFeel's class name yields themes; any other look gets an empty
 * list and a null theme. Theme changes are reported through the inherited firePropertyChange with
 * old and new values.
 */
package com.jgoodies.swing.looks;

import com.jgoodies.binding.beans.DebugFlags;

import java.util.List;

import javax.swing.plaf.metal.DefaultMetalTheme;
import javax.swing.plaf.metal.MetalLookAndFeel;
import javax.swing.plaf.metal.MetalTheme;
import javax.swing.plaf.metal.OceanTheme;

/**
 * An installed look and feel together with the themes it offers
 * and the theme chosen; only the Metal look has themes.
 */
public final class LookConfiguration extends DebugFlags {

    private final String name;
    private final String className;
    private final List<MetalTheme> themes;
    private MetalTheme theme;

    LookConfiguration(String name, String className) {
        this.name = name;
        this.className = className;
        // Compares the class name as a string, so only an exact match with MetalLookAndFeel gets
        // the two themes.
        themes = MetalLookAndFeel.class.getName().equals(className)
            ? List.of(new OceanTheme(), new DefaultMetalTheme())
            : List.of();
        // Ocean is chosen first by default; a look without themes starts with null.
        theme = themes.isEmpty() ? null : themes.get(0);
    }

    public String getClassName() {
        return className;
    }

    public List<MetalTheme> getThemes() {
        return themes;
    }

    public MetalTheme getTheme() {
        return theme;
    }

    public void setTheme(MetalTheme newTheme) {
        MetalTheme oldTheme = theme;
        theme = newTheme;
        // Reports the change under the name "theme" with both the old and the new value.
        firePropertyChange("theme", oldTheme, newTheme);
    }

    @Override
    public String toString() {
        // Returns the display name, not the class name.
        return name;
    }
}
