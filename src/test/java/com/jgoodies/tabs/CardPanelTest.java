/*
 * Checks that a CardPanel selects cards by name even when an unnamed card was added first, and
 * that its preferred size is the largest card's plus its insets.
 */
package com.jgoodies.tabs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.awt.Dimension;

import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

import org.junit.jupiter.api.Test;

class CardPanelTest {

    @Test
    void showsANamedCardBesideAnUnnamedOne() {
        CardPanel cards = new CardPanel();
        cards.add(new JPanel());
        JPanel named = new JPanel();
        cards.add(named, "named");
        cards.showByName("named");
        assertSame(named, cards.getSelectedComponent());
    }

    @Test
    void preferredSizeAddsTheInsetsToTheLargestCard() {
        CardPanel cards = new CardPanel();
        JPanel card = new JPanel();
        card.setPreferredSize(new Dimension(50, 40));
        cards.add(card, "card");
        cards.setBorder(new EmptyBorder(1, 2, 3, 4));
        // Width 50 plus left 2 and right 4 gives 56; height 40 plus top 1 and bottom 3 gives 44.
        assertEquals(new Dimension(56, 44), cards.getPreferredSize());
    }
}
