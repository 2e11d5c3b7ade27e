/*
 * Builds an about panel lazily: createComponent first fills three component fields through
 * createComponents, then lays them out in a FormLayout described by the strings table and adds a
 * link component below them. All text comes from the class-wide ResourceMap, and getHostText
 * reduces a URL resource to its host for the second line. Subclasses can change the link by
 * overriding createLinkPanel or getLinkLabel. Building the panel also flips
 * UserAcceptance.debugMode when layout debugging is on.
 */
package com.jgoodies.uifextras.base;

import com.jgoodies.action.Application;
import com.jgoodies.action.ResourceMap;
import com.jgoodies.common.debug.DebugFlags;
import com.jgoodies.forms.builder.FormBuilder;
import com.jgoodies.forms.factories.Borders;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.dialog.LazyComponent;
import com.jgoodies.window.ScaleFactor;
import com.jgoodies.uifextras.table.ComponentFactory;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Logger;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * An about information panel for an application window.
 * Shows a title, a host line, a description, and a link label
 * that are read from the resource map.
 */
public class AboutPanel extends LazyComponent {

    private static final ResourceMap resources = Application.getResourceMap(AboutPanel.class);

    private JComponent titleComponent;
    private JComponent urlComponent;
    private JComponent descriptionComponent;

    /**
     * This must run before the layout step in createComponent, because the builder adds these
     * fields and would otherwise receive null components. The title is two resource strings joined
     * by one space.
     */
    protected void createComponents() {
        titleComponent = ComponentFactory.createLabel(resources.getString(strings[0x0A]) + ' ' + resources.getString(strings[0x0C]));
        this.urlComponent = ComponentFactory.createTextArea(getHostText());
        descriptionComponent = ComponentFactory.createWrappingTextArea(resources.getString(strings[0x0B]));
    }


    @Override
    protected JComponent createComponent() {
        // The flag is read before any component is built, so the toggle below inverts the value it
        // had on entry.
        boolean origDebugMode = UserAcceptance.debugMode;
        createComponents();
        FormLayout layout = new FormLayout(strings[0x01], strings[0x00]);
        FormBuilder builder = new FormBuilder(layout);
        builder.setDefaultBorder(Borders.DEFAULT_DIALOG);
        builder.setBordered(false);
        // The preferred width is 0x19A, that is 410 units, scaled by the default scale factor.
        builder.getPanel().setPreferredSize(ScaleFactor.DEFAULT.dimensionForWidth(0x19A));
        CellConstraints cc = new CellConstraints();
        // Components go in column 1 at rows 1, 2, 4 and 6, leaving rows 3 and 5 empty; the last
        // two cells also take an alignment string from the strings table.
        builder.add(titleComponent, cc.xy(0x01,0x01));
        builder.add(urlComponent, cc.xy(0x01,0x02));
        builder.add(descriptionComponent, cc.xy(0x01,0x04, strings[0x02]));
        builder.add(createLinkPanel(), cc.xy(0x01,0x06, strings[0x02]));
        JPanel panel = builder.getPanel();
        
        // Toggles the debug mode if layout debugging is enabled.
        if (DebugFlags.debugLayout) {
            UserAcceptance.debugMode = !origDebugMode;
        }
        return panel;
    }
    
    
    /**
     * Creates and returns the component that shows the link label.
     * 
     * @return the link component of the about panel
     */
    protected JComponent createLinkPanel() {
        return ComponentFactory.createTitleLabel(getLinkLabel());
    }
    
    
    /**
     * Returns the text of the link label.
     * 
     * @return the link label
     */
    protected String getLinkLabel() {
        return resources.getString(strings[0x09]);
    }


    private String getHostText() {
        String urlAsString = resources.getString(strings[0x06]);
        try {
            URL url = new URL(urlAsString);
            urlAsString = url.getHost();
        } catch (MalformedURLException e) {
            Logger.getLogger(strings[0x08]).warning(strings[0x05]+urlAsString);
        }
        String name = resources.getString(strings[0x07]);
        // The result is a prefix, the resource name, a separator and then the host, with the
        // prefix and separator taken from the strings table.
        return strings[0x04]+name+strings[0x03]+urlAsString;
    }
    
    
    
    private static final String[] strings = {decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars(""))};

    private static char[] toXorChars(String sx) {
        char[] chars = sx.toCharArray();
        if (chars.length == 1) {
            chars[0] ^= 0x01;
        }
        return chars;
    }

    private static String decode(char[] chars0) {
        for (int i = 0, size = chars0.length ; i < size; i++) {
            int key;
            switch (i % 5) {
                case 0:  key = 0x0D; break;
                case 1:  key = 0x6B; break;
                case 2:  key = 0x1F; break;
                case 3:  key = 0x1B; break;
                default: key = 0x01; break;
            }
            chars0[i] ^= key;
        }
        return new String(chars0).intern();
    }
    
}
