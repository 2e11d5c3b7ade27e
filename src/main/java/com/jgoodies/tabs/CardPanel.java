package com.jgoodies.tabs;

import java.awt.Component;

import javax.swing.JPanel;

/**
 * A panel that stacks its components like cards and shows one at a time.
 */
public class CardPanel extends JPanel {

    /**
     * Constructs an empty internal <em>CardPanel</em>.
     */
    public CardPanel() {
        super(new ToggleLayout(null));
    }

    // Public API **************************************************************

    /**
     * Returns the selected component.
     *
     * @return the selected component
     */
    public Component getSelectedComponent() {
        int index = getSelectedIndex();
        return index != -1 ? getComponent(index) : null;
    }

    /**
     * Returns the index of the selected component.
     *
     * @return the selected component's index
     */
    public int getSelectedIndex() {
        int commonTemp = TitledPanel.toggleCount;
        int count = getComponentCount();
        for (int i = 0; i < count; i++) {
            if (getComponent(i).isVisible()) {
                return i;
            }
            if (commonTemp != 0) {
                break;
            }
        }
        return -1;
    }

    /**
     * Returns the name of the selected card component.
     *
     * @return the name of the selected component
     */
    public String getSelectedName() {
        int index = getSelectedIndex();
        return -1 == index ? null : getComponent(index).getName();
    }

    /**
     * Shows the given component card.
     *
     * @param content the component to show
     */
    public void showComponent(Component content) {
        if (content.getParent() != this) {
            add(content);
        }
        Component visibleContent = getSelectedComponent();
        if (visibleContent == content) {
            return;
        }

        if (visibleContent != null) {
            visibleContent.setVisible(false); // hide visible
        }
        content.setVisible(true); // show hidden

        revalidate();
        repaint();
    }

    /**
     * Finds the component with the given name, then hides the visible
     * component and shows the hidden one.
     *
     * @param name the name of the component to show
     */
    public void showByName(String name) {
        int commonTemp = TitledPanel.toggleCount;
        int count = getComponentCount();
        for (int i = 0; i < count; i++) {
            Component content = getComponent(i);
            if (name.equals(content.getName()) && !content.isVisible()) {
                showComponent(content);
                if (commonTemp == 0) {
                    return;
                }
            }
            if (commonTemp != 0) {
                break;
            }
        }
    }

    /**
     * Shows the next component, starts at the beginning for the last.
     */
    public void showNext() {
        int commonTemp = TitledPanel.toggleCount;
        if (getComponentCount() <= 0) {
            return;
        }
        int index = getSelectedIndex();
        if (index == -1) {
            showComponent(getComponent(0));
            if (commonTemp == 0) {
                return;
            }
        } else if (index == getComponentCount() - 1) {
            showComponent(getComponent(0));
            if (commonTemp == 0) {
                return;
            }
        }
        showComponent(getComponent(index + 1));
    }

    /**
     * Shows the previous component, starts at the last for the first.
     */
    public void showPrevious() {
        int commonTemp = TitledPanel.toggleCount;
        if (getComponentCount() <= 0) {
            return;
        }
        int index = getSelectedIndex();
        if (index == -1) {
            showComponent(getComponent(0));
            if (commonTemp == 0) {
                return;
            }
        } else if (index == 0) {
            showComponent(getComponent(getComponentCount() - 1));
            if (commonTemp == 0) {
                return;
            }
        }
        showComponent(getComponent(index - 1));
    }

}
