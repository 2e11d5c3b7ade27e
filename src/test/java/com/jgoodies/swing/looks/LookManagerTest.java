/*
 * Exercises how the look choice is kept in the user preferences node of LookManager's package and
 * applied at startup. Each test first records the current look and clears that node, and
 * afterwards clears it again and puts the old look back, so a stored choice or a changed look
 * cannot leak into other tests. The tests cover a stored look that cannot be found, a chosen look
 * and theme that are stored and read back, and a look class that cannot be set.
 */
package com.jgoodies.swing.looks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.jgoodies.ui.look.LookSetup;

import java.util.List;
import java.util.prefs.Preferences;

import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.plaf.metal.DefaultMetalTheme;
import javax.swing.plaf.metal.MetalLookAndFeel;
import javax.swing.plaf.nimbus.NimbusLookAndFeel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class LookManagerTest {

    /**
     * The "look" and "theme" keys written and read through this node are the ones the tests expect
     * LookSetup and LookManager to use.
     */
    private static final Preferences PREFS = Preferences.userNodeForPackage(LookManager.class);

    private LookAndFeel lookBefore;

    @BeforeEach
    void clearChoice() throws Exception {
        lookBefore = UIManager.getLookAndFeel();
        PREFS.clear();
    }

    @AfterEach
    void restoreLook() throws Exception {
        PREFS.clear();
        UIManager.setLookAndFeel(lookBefore);
    }

    /**
     * Compares class names because configurations hold names, not classes. An absent look fails
     * the test with the class as the message.
     */
    private static int indexOf(List<LookConfiguration> configurations, Class<?> lookClass) {
        for (int i = 0; i < configurations.size(); i++) {
            if (configurations.get(i).getClassName().equals(lookClass.getName())) {
                return i;
            }
        }
        throw new AssertionError(lookClass);
    }

    @Test
    void lookThatIsNotInstalledFallsBackToTheSystemLook() {
        // Stores a class name that matches no installed look.
        PREFS.put("look", "no.such.Look");
        LookSetup.setup();
        assertEquals(UIManager.getSystemLookAndFeelClassName(), UIManager.getLookAndFeel().getClass().getName());
    }

    @Test
    void appliedChoiceIsStoredSetAndRestored() {
        LookConfigurations configurations = LookManager.getLookConfigurations();
        // With the node cleared, the selected configuration defaults to the system look.
        assertEquals(UIManager.getSystemLookAndFeelClassName(),
            configurations.getSelectedConfiguration().getClassName());

        LookConfiguration metal = configurations.getConfigurations().get(
            indexOf(configurations.getConfigurations(), MetalLookAndFeel.class));
        configurations.setSelectedConfiguration(metal);
        // Index 1 of Metal's themes is expected to be DefaultMetalTheme, as the checks below
        // confirm.
        metal.setTheme(metal.getThemes().get(1));
        LookManager.setLookConfigurations(configurations);
        assertEquals(MetalLookAndFeel.class, UIManager.getLookAndFeel().getClass());
        assertEquals(DefaultMetalTheme.class, MetalLookAndFeel.getCurrentTheme().getClass());

        // A fresh read of the configurations is expected to come from the stored preferences, so
        // these checks prove that both look and theme were saved.
        LookConfiguration restored = LookManager.getLookConfigurations().getSelectedConfiguration();
        assertEquals(MetalLookAndFeel.class.getName(), restored.getClassName());
        assertEquals(DefaultMetalTheme.class, restored.getTheme().getClass());

        configurations.setSelectedConfiguration(configurations.getConfigurations().get(
            indexOf(configurations.getConfigurations(), NimbusLookAndFeel.class)));
        LookManager.setLookConfigurations(configurations);
        // Switching to Nimbus, which has no theme here, leaves no stored theme key.
        assertNull(PREFS.get("theme", null));
        // setLook only applies the look. The following setup still installs Nimbus from the
        // preferences, which shows that setLook does not store the choice.
        LookManager.setLook(metal);
        LookSetup.setup();
        assertEquals(NimbusLookAndFeel.class, UIManager.getLookAndFeel().getClass());
    }

    @Test
    void lookThatCannotBeSetKeepsTheCurrentLook() {
        LookAndFeel current = UIManager.getLookAndFeel();
        // A configuration whose class cannot be loaded. The very same look instance is expected to
        // stay installed.
        LookManager.setLook(new LookConfiguration("none", "no.such.Look"));
        assertSame(current, UIManager.getLookAndFeel());
    }
}
