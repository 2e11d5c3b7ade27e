package com.jgoodies.uifextras.demo;

import com.jgoodies.binding.beans.BeanAdapter;
import com.jgoodies.binding.beans.DebugFlags;
import com.jgoodies.binding.list.SelectionInList;
import com.jgoodies.binding.value.ValueModel;
import com.jgoodies.swing.looks.LookConfiguration;
import com.jgoodies.swing.looks.LookConfigurations;
import com.jgoodies.swing.looks.LookManager;

import java.beans.PropertyChangeListener;

/**
 * Manages the look configurations, provides selections for the
 * look configuration and the theme, and reports the selected
 * configuration.
 */
public final class LookConfigurationModel extends DebugFlags {

	// Look configurations and themes ***********************************
	
	private final BeanAdapter
		lookConfigModel, themeModel;
	
	private final SelectionInList
		configurationSelection, themeSelection;
	
	// Other Managed Objects ********************************************** 

    private final ValueModel settings;
    private PropertyChangeListener configListener;

    private static final String[] strings =
        { decodeString(decodeChars("")), decodeString(decodeChars("")),
          decodeString(decodeChars("")), decodeString(decodeChars("")),
          decodeString(decodeChars("")), decodeString(decodeChars("")) };
    
    // Instance Construction and Initialization *************************

    public LookConfigurationModel(ValueModel settings) {
        this.settings = settings;

        lookConfigModel = new BeanAdapter<>
            ( LookManager.getLookConfigurations(), true
            );
        ValueModel configurationsHolder = lookConfigModel.getValueModel(strings[4]);
        ValueModel selectedConfigurationHolder = lookConfigModel.getValueModel(strings[3]);
        configurationSelection = new SelectionInList<>
            ( configurationsHolder, selectedConfigurationHolder);

        themeModel = new BeanAdapter<>
            ( selectedConfigurationHolder, true
            );
        ValueModel themesHolder = themeModel.getValueModel(strings[2]);
        ValueModel selectedThemeHolder = themeModel.getValueModel(strings[5]);
        themeSelection = new SelectionInList<>
            ( themesHolder, selectedThemeHolder);

        registerListeners();
    }

    private void registerListeners() {
        getConfigurationSelection().addPropertyChangeListener(
                strings[0], new ConfigurationChangeHandler(this));
        
        configListener = new ThemeChangeHandler(this);
        
        getThemeSelection().addPropertyChangeListener(
                strings[0], configListener);

        settings.addValueChangeListener(new SettingsChangeHandler(this));
    }
    
    // Accessors to Configurations **************************************

	/**
     * Returns the selection of look configurations.
     * 
     * @return the selection of look configurations
     */
    public SelectionInList getConfigurationSelection() {
        return configurationSelection;
    }


	/**
     * Returns the selection of themes.
     * 
     * @return the selection of themes
     */
    public SelectionInList getThemeSelection() {
        return themeSelection;
    }

    /**
     * Returns the currently selected look configuration.
     * 
     * @return the selected configuration
     */
    public LookConfiguration getSelectedConfiguration() {
        return (LookConfiguration) configurationSelection.getSelection();
    }


    /**
     * Notifies listeners that the given configuration has been selected.
     * 
     * @param newConfig  the look configuration to be selected
     */
    private void setSelectedConfiguration(LookConfiguration newConfig) {
        firePropertyChange(strings[1], null, newConfig);
    }


    // Saving and Read Configurations ***********************************
   

    /**
     * Stores the edited look configurations and reloads them
     * into the bean adapter.
     */
    private void saveLookConfigurations() {
        LookManager.setLookConfigurations((LookConfigurations) lookConfigModel
            .getBean());
        lookConfigModel.setBean(LookManager
            .getLookConfigurations());
    }
    

    private void loadLookConfigurations() {
        lookConfigModel.setBean(LookManager
            .getLookConfigurations());
    }
    
    
    // Accessors for the Listener Classes *******************************

    static PropertyChangeListener configListenerOf(LookConfigurationModel m) {
		return m.configListener;
	}


    static SelectionInList
	getThemeSelectionOf(LookConfigurationModel m) {
		return m.themeSelection;
	}
    
    
    static BeanAdapter getThemeModelOf(LookConfigurationModel m) {
		return m.themeModel;
	}
    
    
    static void setSelectionFrom(LookConfigurationModel m, LookConfiguration newConfig) {
		m.setSelectedConfiguration(newConfig);
	}
    

    static void saveFrom(LookConfigurationModel m) {
		m.saveLookConfigurations();
	}
    

    static void loadFrom(LookConfigurationModel m) {
		m.loadLookConfigurations();
	}

	private static char[] decodeChars(String s) {
		char[] chr = s.toCharArray();
		if (chr.length == 1) {
			chr[0] ^= 'r';
		}
		return chr;
	}

	private static String decodeString(char[] chr) {
		char[] chars = chr;
		for (int length = chars.length, index = 0; length > index; index++) {
			switch (index % 5) {
				case 0: chars[index] ^= '+'; break;
				case 1: chars[index] ^= 'd'; break;
				case 2: chars[index] ^= 'U'; break;
				case 3: chars[index] ^= ' '; break;
				default: chars[index] ^= 'r';
			}
		}
		return new String(chars).intern();
	}
	
}
