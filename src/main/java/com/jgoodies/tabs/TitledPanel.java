package com.jgoodies.tabs;

import com.jgoodies.core.debug.DebugFlags;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToolBar;
import javax.swing.UIManager;

/**
 * A titled panel that displays a title and optional toolbar buttons
 * in a header above the main content area, supports expand/collapse.<p>
 * <p>
 * The header paints its gradient background only while expanded.
 */
public class TitledPanel extends JPanel {
    /**
     * Holds an icon and text at the panel's header.
     */
    private final JLabel titleLabel;
    /**
     * The header with gradient background painting; painted only when expanded.
     */
    private GradientPanel header;

    /**
     * The holder for the header and an optional tool bar.
     */
    private JPanel toolbarHolder;

    /**
     * True when the content is currently in expanded mode.
     */
    private boolean expanded = false;

    public static int toggleCount;


    private static final String[] texts = {
            toText(toChars("")),
            toText(toChars("")),
            toText(toChars("")),
            toText(toChars("")),
            toText(toChars("")),
            toText(toChars("")),
            toText(toChars("")),
            toText(toChars("")),
            toText(toChars("")),
            toText(toChars("")),
            toText(toChars("")),
            toText(toChars("")),
            toText(toChars("")),
            toText(toChars("")),
            toText(toChars(""))
    };

    // Instance Creation *****************************************************

    /**
     * Constructs a titled panel with a default title.
     */
    public TitledPanel() {
        this(texts[10]);
    }

    /**
     * Constructs an titled panel with specified title.
     *
     * @param title a string with the panel's title
     */
    public TitledPanel(String title) {
        this(null, title, null, null);
    }

    /**
     * Creates an titled panel with specified title/icon.
     *
     * @param icon  the panel's icon
     * @param title a string with the panel's title
     */
    public TitledPanel(Icon icon, String title) {
        this(icon, title, null, null);
    }

    /**
     * Creates an titled panel with specified title/icon, tool bar
     * and content.
     *
     * @param icon    the panel's icon
     * @param title   a string with the panel's title
     * @param toolBar an optional toolbar
     * @param content the main content of this panel
     */
    public TitledPanel(Icon icon, String title, JToolBar toolBar,
                       JComponent content) {
        super(new BorderLayout());
        int temp = toggleCount;
        titleLabel = new JLabel(title, icon, JLabel.LEADING);
        Component header = buildHeader(titleLabel, toolBar);

        add(header, texts[11]);
        if (content != null) {
            setContent(content);
        }
        setBorder(new FrameBorder(null));
        setExpanded(true); // set fg/bg colors
        refreshColors();
        if (DebugFlags.toggled) {
            temp++;
            toggleCount = temp;
        }
    }

    // Accessors ***************************************************************

    /**
     * Returns the optional toolbar, may be <code>null</code>.
     *
     * @return a toolbar with buttons or <code>null</code>
     */
    public JToolBar getToolBar() {
        return toolbarHolder.getComponentCount() > 1
                ? (JToolBar) toolbarHolder.getComponent(1)
                : null;
    }

    /**
     * Sets the given toolbar in the header. Fires a property change.
     *
     * @param newBar a toolbar with buttons or <code>null</code>
     */
    public void setToolBar(JToolBar newBar) {
        JToolBar oldBar = getToolBar();
        if (oldBar == newBar) {
            return;
        }
        if (oldBar != null) {
            toolbarHolder.remove(oldBar);
        }
        if (newBar != null) {
            newBar.setOpaque(true);
            newBar.setBackground(UIManager.getColor(texts[2]));
            newBar.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
            toolbarHolder.add(newBar, texts[1]);
        }
        refreshColors();
        firePropertyChange(texts[0], oldBar, newBar);
    }

    /**
     * Returns the main content.
     *
     * @return the main content or <code>null</code>
     */
    public Component getContent() {
        return hasContent() ? getComponent(1) : null;
    }

    /**
     * Sets the main content. Fires a property change.
     *
     * @param newContent a component with the main content
     */
    public void setContent(Component newContent) {
        Component oldContent = getContent();
        if (hasContent()) {
            remove(oldContent);
        }
        add(newContent, texts[8]);
        firePropertyChange(texts[9], oldContent, newContent);
    }

    /**
     * Returns whether the content is currently in expanded mode.
     *
     * @return true for expanded, false for collapsed
     */
    public boolean isExpanded() {
        return expanded;
    }

    /**
     * Sets whether the content shall be in expanded mode. Fires a property
     * change event.
     *
     * @param expanded true for expanded, false for collapsed
     */
    public void setExpanded(boolean expanded) {
        boolean old = isExpanded();
        this.expanded = expanded;
        refreshColors();
        firePropertyChange(texts[12], old, expanded);
    }

    // Building ****************************************************************

    /**
     * Builds and returns the header with the title label.
     *
     * @param titleLabel an icon/title label
     * @param toolBar    an optional tool bar
     * @return the header as hierarchy of containers and components
     */
    private JPanel buildHeader(JLabel titleLabel, JToolBar toolBar) {
        header = new GradientPanel(new BorderLayout(), backgroundColor(), null);
        titleLabel.setOpaque(false);
        header.add(titleLabel, texts[7]);
        header.setBorder(BorderFactory.createEmptyBorder(3, 4, 3, 1));

        toolbarHolder = new JPanel(new BorderLayout());
        toolbarHolder.add(header, texts[8]);
        setToolBar(toolBar);
        toolbarHolder.setBorder(new SeparatorBorder(null));
        toolbarHolder.setOpaque(false);

        return toolbarHolder;
    }

    // Updating ****************************************************************

    /**
     * Refresh the header colors and repaints the tool bar holder.
     */
    private void refreshColors() {
        header.setBackground(backgroundColor());
        header.setOpaque(isExpanded()); // only gradient background when expanded
        titleLabel.setForeground(colorFor(isExpanded()));
        toolbarHolder.repaint();
    }

    @Override
    public void updateUI() {
        super.updateUI();
        if (titleLabel != null) {
            refreshColors();
        }
    }

    // Misc ********************************************************************

    /**
     * Answers whether this titled panel has content.
     *
     * @return true if content is set, otherwise false
     */
    private boolean hasContent() {
        return getComponentCount() > 1;
    }

    /**
     * Returns the title foreground color for the given state.
     *
     * @param expanded true for the color of the expanded state
     * @return a color for the specified state
     */
    protected Color colorFor(boolean expanded) {
        String key = expanded ? texts[3]
                : (texts[6]);
        String fallbackKey = expanded ? texts[5]
                : (texts[4]);
        Color color = UIManager.getColor(key);
        return color != null
                ? color
                : UIManager.getColor(fallbackKey);
    }

    /**
     * Returns the background color for the expanded state.
     *
     * @return the background color for the expanded state
     */
    protected Color backgroundColor() {
        Color backgroundColor = UIManager.getColor(texts[14]);
        return backgroundColor != null
                ? backgroundColor
                : UIManager.getColor(texts[13]);
    }

    private static char[] toChars(String s) {
        char[] charArray = s.toCharArray();
        if (charArray.length == 1) {
            charArray[0] ^= 't';
        }
        return charArray;
    }

    private static String toText(char[] charArray) {
        for (int x = 0, count = charArray.length; x < count; x++) {
            charArray[x] = (char) (charArray[x] ^ (x % 5 == 0 ? 'L' : x % 5 == 1 ? 'I' : x % 5 == 2 ? '\177' : x % 5 == 3 ? '#' : 't'));
        }
        return new String(charArray).intern();
    }
}
