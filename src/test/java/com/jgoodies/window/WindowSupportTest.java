/*
 * Checks three window helpers. The first stores and restores a frame's bounds and extended state
 * in preferences keyed by the frame's name. The second is a set of feature flags whose cached
 * result is reset when the look and feel changes, and the third finds the frame that owns an
 * event's source. The bounds test removes its preferences node whatever the outcome, and the flag
 * test puts Metal back afterwards.
 */
package com.jgoodies.window;

import static org.junit.jupiter.api.Assertions.*;

import com.jgoodies.dialog.window.FrameSupport;

import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.util.prefs.Preferences;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;
import javax.swing.plaf.nimbus.NimbusLookAndFeel;

import org.junit.jupiter.api.Test;

class WindowSupportTest {

    @Test
    void boundsAndStateRestoredThroughTheStoredKeys() throws Exception {
        // A separate child node, so the stored keys do not touch other preferences.
        Preferences prefs = Preferences.userNodeForPackage(WindowSupportTest.class).node("boundsTest");
        try {
            JFrame frame = new JFrame();
            frame.setName("main");
            frame.setBounds(40, 50, 320, 240);
            WindowPrefs.storeBounds(prefs, frame);
            frame.setExtendedState(Frame.ICONIFIED);
            WindowPrefs.storeState(prefs, frame);

            JFrame restored = new JFrame();
            restored.setName("main");
            FrameSupport.restoreBounds(restored, prefs);
            assertEquals(new Rectangle(40, 50, 320, 240), restored.getBounds());
            // With false, the stored iconified state is ignored and the frame stays normal; with
            // true, it is applied.
            FrameSupport.restoreExtendedState(restored, prefs, false);
            assertEquals(Frame.NORMAL, restored.getExtendedState());
            FrameSupport.restoreExtendedState(restored, prefs, true);
            assertEquals(Frame.ICONIFIED, restored.getExtendedState());

            JFrame other = new JFrame();
            other.setName("other");
            other.setBounds(1, 2, 30, 40);
            // The stored keys carry the frame name, so a frame named "other" finds nothing and
            // keeps its own bounds.
            FrameSupport.restoreBounds(other, prefs);
            assertEquals(new Rectangle(1, 2, 30, 40), other.getBounds());
        } finally {
            prefs.removeNode();
        }
    }

    @Test
    void lookAndFeelChangeResetsFeatureFlagCaches() throws Exception {
        UIManager.setLookAndFeel(new MetalLookAndFeel());
        // Fills the cache under Metal, then forces it to TRUE so that the flags report the cached
        // value.
        FeatureFlag.isLafIdMatch();
        FeatureFlag.setLafIdCache(Boolean.TRUE);
        assertTrue(FeatureFlag.LAF_ID_MATCHES.isEnabled());
        assertFalse(FeatureFlag.LAF_ID_DIFFERS.isEscapeEnabled());

        // Installing another look resets the cache, so both flags are computed again and come out
        // the other way.
        UIManager.setLookAndFeel(new NimbusLookAndFeel());
        try {
            assertFalse(FeatureFlag.LAF_ID_MATCHES.isEnabled());
            assertTrue(FeatureFlag.LAF_ID_DIFFERS.isEscapeEnabled());
        } finally {
            UIManager.setLookAndFeel(new MetalLookAndFeel());
        }
    }

    @Test
    void ownerFrameFoundForEventSource() {
        JFrame frame = new JFrame();
        JButton button = new JButton();
        frame.getContentPane().add(button);
        assertSame(frame, FrameFinder.findFrame(new ActionEvent(button, ActionEvent.ACTION_PERFORMED, "")));

        JPopupMenu popup = new JPopupMenu();
        // A popup item is not inside the frame's component tree; its frame is found through the
        // popup's invoker button.
        popup.setInvoker(button);
        JMenuItem item = popup.add(new JMenuItem());
        assertSame(frame, FrameFinder.findFrame(new ActionEvent(item, ActionEvent.ACTION_PERFORMED, "")));

        // A source that is not a component has no frame, which gives null.
        assertNull(FrameFinder.findFrame(new ActionEvent(new Object(), ActionEvent.ACTION_PERFORMED, "")));
    }
}
