/*
 * Drives a SetupDialog's wizard steps and its finish check without a user. installCards replaces
 * the content pane with a two-card panel so that the Next and Back listeners have cards to turn,
 * and select sets a private radio button of the licence panel through reflection. Finishing is
 * checked twice: once with no licence choice, where a modal message must be closed by a background
 * thread, and once with acceptance selected.
 */
package com.jgoodies.uifextras.base;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jgoodies.tabs.CardPanel;

import java.awt.Window;
import java.util.MissingResourceException;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.JPanel;
import javax.swing.JRadioButton;

import org.junit.jupiter.api.Test;

class SetupDialogTest {

    /**
     * Kept in a field so that select can reach its radio buttons. The dialog has no owner.
     */
    private final HtmlViewPanel licence = new HtmlViewPanel();
    private final SetupDialog dialog = new SetupDialog(null, "Setup", new JPanel(), licence);

    /**
     * The card names are the ones the listeners are expected to show. Summary is added first, so
     * it is the initial card.
     */
    private CardPanel installCards() {
        CardPanel cards = new CardPanel();
        cards.add(new JPanel(), "summary");
        cards.add(new JPanel(), "licence");
        dialog.setContentPane(cards);
        return cards;
    }

    private void select(String radioField) throws ReflectiveOperationException {
        // The radio button field is private, so it is read reflectively. A renamed field makes
        // this throw NoSuchFieldException.
        java.lang.reflect.Field field = HtmlViewPanel.class.getDeclaredField(radioField);
        field.setAccessible(true);
        ((JRadioButton) field.get(licence)).setSelected(true);
    }

    @Test
    void nextAndBackTurnTheWizardCards() {
        CardPanel cards = installCards();
        // Next turns the card, then loads the licence page from a (blank) resource key.
        assertThrows(MissingResourceException.class, () -> new NextListener(dialog).actionPerformed(null));
        // The card is already turned when the exception escapes, because the turn happens before
        // the page is loaded.
        assertEquals("licence", cards.getSelectedName());

        new BackListener(dialog).actionPerformed(null);
        assertEquals("summary", cards.getSelectedName());
    }

    @Test
    void finishesOnlyWhenTheLicenceIsAccepted() throws Exception {
        installCards();
        AtomicBoolean shown = new AtomicBoolean();
        AtomicBoolean returned = new AtomicBoolean();
        // Disposes the message until onOk returns: a dispose that comes before the
        // message's modal loop has started does not end that loop.
        Thread closer = new Thread(() -> {
            // Once any owned window has been seen showing, every owned window is disposed on each
            // pass, so a dispose that lands too early is simply repeated.
            while (!returned.get()) {
                for (Window window : dialog.getOwnedWindows()) {
                    if (window.isShowing()) {
                        shown.set(true);
                    }
                    if (shown.get()) {
                        window.dispose();
                    }
                }
                Thread.onSpinWait();
            }
        });
        // A daemon thread, so a closer still spinning cannot keep the JVM alive if the test fails.
        closer.setDaemon(true);
        closer.start();
        dialog.onOk(); // neither accepted nor declined: only a message
        returned.set(true);
        assertTrue(shown.get());
        // With neither choice made, no result value is set.
        assertNull(dialog.getResultModel().getValue());

        select("acceptRadio");
        dialog.onOk();
        // After acceptance, onOk stores TRUE and the dialog is not marked cancelled.
        assertEquals(Boolean.TRUE, dialog.getResultModel().getValue());
        assertFalse(dialog.isCancelled());
    }
}
