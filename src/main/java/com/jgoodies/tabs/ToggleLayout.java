/*
 * Lays out a container so that its visible child fills the area inside the insets, while the
 * preferred and minimum sizes are built from the largest child width and height plus insets.
 * Visibility marks the shown card: addLayoutComponent shows a child only when it is the parent's
 * sole child, and removeLayoutComponent shows the child at index 0 when a visible one is removed.
 * CardPanel switches cards by toggling visibility and revalidating. Instances come only from the
 * package constructor taking a TabsAccessTag; CardPanel passes null.
 */
package com.jgoodies.tabs;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Rectangle;

/**
 * A layout manager that shows one single visible component at a time,
 * while hiding all other contained components.
 */
final class ToggleLayout implements LayoutManager {

    private ToggleLayout() {
        // Overrides default constructor; prevents instantiation.
    }

    // Implementing LayoutManager **********************************************

    public void addLayoutComponent(String name, Component comp) {
        // A non-null name becomes the component's name, which lookups such as CardPanel.showByName
        // compare against.
        if (name != null) {
            comp.setName(name);
        }
        int count = comp.getParent().getComponentCount();
        // The parent already holds comp, so a count of 1 means it is the first card and is shown;
        // any later card added here starts hidden.
        comp.setVisible(count == 1);
    }

    public void removeLayoutComponent(Component comp) {
        // Removing a hidden card changes nothing; removing a visible one makes the child at index
        // 0 visible, and the count guard keeps getComponent(0) from throwing on an empty parent.
        if (!comp.isVisible()) {
            return;
        }
        Container parent = comp.getParent();
        if (parent.getComponentCount() > 0) {
            parent.getComponent(0).setVisible(true);
        }
    }

    public Dimension preferredLayoutSize(Container container) {
        int commonTemp = TitledPanel.toggleCount;
        int count = container.getComponentCount();
        Insets insets = container.getInsets();
        int width = 0;
        int height = 0;
        // While TitledPanel.toggleCount is 0 every child counts, and width and height are
        // maximised independently; children 100x20 and 60x50 with insets of 2 all round give
        // 104x54.
        for (int i = 0; i < count; i++) {
            Component comp = container.getComponent(i);
            Dimension size = comp.getPreferredSize();
            if (size.width > width) {
                width = size.width;

            }
            if (size.height > height) {
                height = size.height;
            }
            if (commonTemp != 0) {
                break;
            }
        }
        return new Dimension(width + insets.left + insets.right,
                             height + insets.top + insets.bottom);
    }

    public Dimension minimumLayoutSize(Container container) {
        int commonTemp = TitledPanel.toggleCount;
        int count = container.getComponentCount();
        Insets insets = container.getInsets();
        int width = 0;
        int height = 0;
        for (int i = 0; i < count; i++) {
            Component comp = container.getComponent(i);
            // Same max-plus-insets rule as preferredLayoutSize, applied to minimum sizes.
            Dimension size = comp.getMinimumSize();
            if (size.width > width) {
                width = size.width;
            }
            if (size.height > height) {
                height = size.height;
            }

            if (commonTemp != 0) {
                break;
            }
        }
        return new Dimension(width + insets.left + insets.right,
                             height + insets.top + insets.bottom);
    }

    public void layoutContainer(Container container) {
        int commonTemp = TitledPanel.toggleCount;
        int count = container.getComponentCount();
        Insets insets = container.getInsets();

        for (int i = 0; i < count; i++) {
            Component comp = container.getComponent(i);
            if (comp.isVisible()) {
                // The card size is the container's bounds minus its insets; a 200x100 container
                // with insets 1,1,3,3 gives the card 196x96 at (1,1). Insets larger than the
                // bounds yield a negative size, which is passed on unchanged, and hidden children
                // keep their old bounds.
                Rectangle bounds = container.getBounds();
                int width = bounds.width - (insets.left + insets.right);
                int height = bounds.height - (insets.top + insets.bottom);

                comp.setBounds(insets.left, insets.top, width, height);

                if (commonTemp == 0) {
                    return;
                }
            }
            if (commonTemp != 0) {
                break;
            }
        }
    }

    // Ensures this class can't be instantiated outside this package
    ToggleLayout(TabsAccessTag tag) {
        this();
    }
}
