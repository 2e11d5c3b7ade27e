/*
 * Remembers the user's look-and-feel choice between runs. It builds one configuration for each
 * installed look, selects the stored look and theme from the per-user preference node of this
 * package, and applies a configuration through UIManager. getLookConfigurations reads the
 * preferences, setLookConfigurations writes them and then applies the choice, and setLook only
 * applies it. The two preference keys are the only shared state, so a choice saved in one run is
 * what getLookConfigurations selects in the next.
 */
package com.jgoodies.swing.looks;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.prefs.Preferences;

import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.plaf.metal.MetalLookAndFeel;
import javax.swing.plaf.metal.MetalTheme;

/**
 * Provides the look configurations of the installed looks, stores the
 * chosen look and theme in the user preferences, and sets the look.
 */
public final class LookManager {

    /**
     * User-level node keyed by this class's package. Values written here outlive the process, and
     * the two keys below are the only entries read or written.
     */
    private static final Preferences PREFS = Preferences.userNodeForPackage(LookManager.class);
    private static final String LOOK_KEY = "look";
    private static final String THEME_KEY = "theme";

    private LookManager() {
        // Prevents instantiation.
    }

    /**
     * Returns new configurations of the installed looks with the stored
     * look and theme selected; the system look if none has been stored or
     * the stored look is not installed.
     *
     * @return the look configurations
     */
    public static LookConfigurations getLookConfigurations() {
        List<LookConfiguration> list = new ArrayList<>();
        for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
            list.add(new LookConfiguration(info.getName(), info.getClassName()));
        }
        LookConfigurations configurations = new LookConfigurations(list);
        String system = UIManager.getSystemLookAndFeelClassName();
        // The system look is also the default when nothing has been stored yet.
        String stored = PREFS.get(LOOK_KEY, system);
        // A stored class name that is no longer installed falls back to the system look. If the
        // system look is not in the installed list either, the loop below selects no
        // configuration.
        String look = list.stream().anyMatch(c -> c.getClassName().equals(stored)) ? stored : system;
        // Null when no theme was stored or the key was removed. Then no theme name matches, and
        // the configuration keeps the theme it was created with.
        String theme = PREFS.get(THEME_KEY, null);
        for (LookConfiguration configuration : list) {
            if (configuration.getClassName().equals(look)) {
                configurations.setSelectedConfiguration(configuration);
                // Themes are matched by class name, so two themes of the same class cannot be told
                // apart. When several match, the last one in the list wins.
                for (MetalTheme t : configuration.getThemes()) {
                    if (t.getClass().getName().equals(theme)) {
                        configuration.setTheme(t);
                    }
                }
            }
        }
        return configurations;
    }

    /**
     * Stores the selected look and its theme and sets that look.
     *
     * @param configurations  the configurations holding the choice
     */
    public static void setLookConfigurations(LookConfigurations configurations) {
        LookConfiguration configuration = configurations.getSelectedConfiguration();
        // The look is written before it is applied, so the choice is stored even if setLook then
        // fails.
        PREFS.put(LOOK_KEY, configuration.getClassName());
        // Removing the key when there is no theme keeps an earlier theme from being reapplied to
        // this look on the next load.
        if (configuration.getTheme() == null) {
            PREFS.remove(THEME_KEY);
        } else {
            PREFS.put(THEME_KEY, configuration.getTheme().getClass().getName());
        }
        setLook(configuration);
    }

    /**
     * Sets the configuration's look, with its theme if it has one.
     * A look that cannot be set is logged and the current look kept.
     *
     * @param configuration  the look configuration to set
     */
    public static void setLook(LookConfiguration configuration) {
        // The Metal theme is set before the look is installed so that a Metal look picks it up
        // while installing. With no theme, the current Metal theme is left as it is. The theme
        // stays set even if the look below cannot be set.
        if (configuration.getTheme() != null) {
            MetalLookAndFeel.setCurrentTheme(configuration.getTheme());
        }
        try {
            UIManager.setLookAndFeel(configuration.getClassName());
        } catch (ReflectiveOperationException | UnsupportedLookAndFeelException e) {
            Logger.getLogger(LookManager.class.getName()).log(Level.WARNING, e.getLocalizedMessage(), e);
        }
    }
}
