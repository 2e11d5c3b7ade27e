/*
 * Shows the example component for the ExampleItem currently held in a ValueModel, inside a titled
 * panel. The panel is built lazily; at that moment a SelectionListener is registered, so later
 * selection changes call updateComponent. updateComponent builds the new content by reflectively
 * invoking the item's named no-argument method on its builder object. A null selection or any
 * failure while building falls back to a shared empty panel.
 */
package com.jgoodies.validation.demo.view;

import com.jgoodies.binding.value.ValueModel;
import com.jgoodies.dialog.LazyComponent;
import com.jgoodies.validation.demo.example.ExampleItem;

import java.lang.reflect.Method;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Builds the panel that shows the component of the selected example.
 */
final class BuilderPanel extends LazyComponent {


    // Fields ***************************************************************

    private final ValueModel valueHolder; 

    /**
     * Static, so it is shared by all instances and reused for every null or failed selection; a
     * Swing component has only one parent, so adding it to one panel removes it from any other.
     */
    private static final JPanel emptyPanel = new JPanel(null);

    private static final String title = decodeString(decodeChars(""));


    // Instance Creation ****************************************************

    BuilderPanel(ValueModel valueModel) {
        this.valueHolder = valueModel;
    }


    // Listener Installation ************************************************

    private void addValueListener() {
        valueHolder.addValueChangeListener(new SelectionListener(this));
    }


    // Component Creation ***************************************************

    @Override
    protected JComponent createComponent() {
        // The listener is added only here, when the component is first built, so no update runs
        // before a panel exists to receive it.
        addValueListener();
        com.jgoodies.tabs.TitledPanel panel = new com.jgoodies.tabs.TitledPanel(null, title);
        ExampleItem selectedItem = (ExampleItem) valueHolder.getValue();
        updateComponent(panel, selectedItem);
        return panel;
    }

    private JComponent buildComponent(ExampleItem selectedItem) {
        Object builder = selectedItem.getBuilder();
        String methodName = selectedItem.getBuildMethodName();
        
        try {
            // getMethod finds only public methods, inherited ones included, and the null parameter
            // array means it looks for the no-argument overload.
            Method method = builder.getClass().getMethod(methodName, (Class[]) null);
            return (JComponent) method.invoke(builder, (Object[]) null);            
        } catch (Exception e) {
            // Any exception lands here and produces the empty panel: a missing method, a
            // non-JComponent return value, a null builder, or an exception thrown by the build
            // method itself, which arrives wrapped in InvocationTargetException.
            e.printStackTrace();
            return emptyPanel;
        }
    }

    
    // Updating *************************************************************
    
    void updateComponent(com.jgoodies.tabs.TitledPanel panel, ExampleItem selectedItem) {
        // A fresh component is built on every call, so each selection change creates the example
        // anew rather than reusing an earlier one.
        panel.setContent(
                 selectedItem == null 
                ? emptyPanel
                : buildComponent(selectedItem));
        // Revalidating before repainting lets the layout take in the new child's size before the
        // panel redraws.
        panel.revalidate();
        panel.repaint();
    }
    
    /**
     * Both helpers run once, during class initialisation, to compute the title. A one-character
     * input is first XORed with a constant, then every character is XORed with a key chosen by its
     * index modulo 5, and the result is interned.
     */
    private static char[] decodeChars(String string) { char[] chars = string.toCharArray(); if (chars.length == 1) { chars[0] ^= 0x4A; } return chars; } private static String decodeString(char[] chars) { for (int i = 0, top = (chars = chars).length; i < top; i++) chars[i] ^= ((i % 5) == 0 ? 0x40 : ((i % 5) == 1 ? 0x05 : ((i % 5) == 2 ? 0x56 : ((i % 5) == 3 ? 0x3B : ('J')))));  return new String(chars).intern(); }
    
}
