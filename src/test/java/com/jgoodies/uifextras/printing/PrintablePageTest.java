/*
 * Checks how PrintablePage splits a component into printed pages and paints the header. Page
 * counts follow from dividing the component height by the 100 content points per page and rounding
 * up. print renders page 0 into an image the size of the imageable area, and hasInk looks for any
 * non-white pixel in the band above the content.
 */
package com.jgoodies.uifextras.printing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Paper;

import javax.swing.JPanel;

import org.junit.jupiter.api.Test;

class PrintablePageTest {

    /** A page 300 wide whose imageable area leaves 100 points below header and footer. */
    private static PageFormat format() {
        Paper paper = new Paper();
        paper.setSize(300, 300);
        // Only the top half of the paper is imageable, and header and footer take 50 of its 150
        // points.
        paper.setImageableArea(0, 0, 300, 150);
        PageFormat format = new PageFormat();
        format.setPaper(paper);
        return format;
    }

    private static PrintablePage page(String header, int height) {
        JPanel panel = new JPanel();
        panel.setSize(200, height);
        return new PrintablePage(header, panel, false);
    }

    @Test
    void splitsTheComponentIntoPagesAndRefusesMoreThan500() {
        // 950 over 100 points per page rounds up to 10 pages, and 99 fits on one.
        assertEquals(10, page(null, 950).createBook(format()).getNumberOfPages());
        assertEquals(1, page(null, 99).createBook(format()).getNumberOfPages());
        // 60000 would need 600 pages, over the limit of 500, so no book is made and null is
        // returned.
        assertNull(page(null, 60000).createBook(format()));
    }

    @Test
    void sizesAComponentWithoutSizeToItsPreferredHeight() {
        JPanel panel = new JPanel();
        panel.setPreferredSize(new java.awt.Dimension(200, 150));
        // A panel that was never sized has zero height, so its preferred height of 150 is used
        // instead, which gives two pages.
        assertEquals(2, new PrintablePage(null, panel, false).createBook(format()).getNumberOfPages());
    }

    @Test
    void printsTheHeaderAndThePageCountAboveTheContent() {
        BufferedImage withHeader = print(page("Header Header", 950));
        // The header text starts at the left, and the page count is expected at the right, between
        // x 250 and 300.
        assertTrue(hasInk(withHeader, 0, 100));
        assertTrue(hasInk(withHeader, 250, 300));
        // Without a header, the left of the band stays white.
        assertFalse(hasInk(print(page(null, 950)), 0, 100));
    }

    @Test
    void sizesAHelpPageToItsText() {
        PrintablePage page = PrintablePage.fromUrl(getClass().getResource(
                "/com/jgoodies/uifextras/help/map.jhm"));
        assertEquals("map.jhm", page.getJobName());
        assertNotNull(page.createBook(format()));
    }

    private static BufferedImage print(PrintablePage page) {
        BufferedImage image = new BufferedImage(300, 150, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 300, 150);
        g.setColor(Color.BLACK);
        // Builds the pages before print renders page 0 of them.
        page.createBook(format());
        page.print(g, format(), 0);
        g.dispose();
        return image;
    }

    /** Checks the header band above the content for non-white pixels. */
    private static boolean hasInk(BufferedImage image, int fromX, int toX) {
        for (int x = fromX; x < toX; x++) {
            // Only rows 0 to 24 are scanned, which is the band above the content.
            for (int y = 0; y < 25; y++) {
                if ((image.getRGB(x, y) & 0xFFFFFF) != 0xFFFFFF) return true;
            }
        }
        return false;
    }
}
