package com.jgoodies.dialog;

import com.jgoodies.action.Application;
import com.jgoodies.action.ResourceMap;
import com.jgoodies.binding.util.DebugFlags;
import com.jgoodies.binding.value.ValueHolder;
import com.jgoodies.binding.value.ValueModel;
import com.jgoodies.dialog.components.DialogButton;
import com.jgoodies.window.ActionBinder;
import com.jgoodies.window.ButtonStyle;
import com.jgoodies.window.FeatureFlag;
import com.jgoodies.window.SystemInfo;
import com.jgoodies.forms.factories.Borders;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.util.MissingResourceException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

/**
 * A dialog with OK, Cancel and Apply actions that can have a cancelled state.
 * 
 * @see ButtonStyle
 * @see BaseFrame
 */
public abstract class BaseDialog extends JDialog {

	// Instance Fields ******************************************************

	private boolean cancelled = false;

	private ValueModel resultModel = new ValueHolder();

	private ResourceMap resources;

	private ButtonStyle layoutOptions = getTheme();

	// Managing Dialog Actions and their Names ******************************

	/** Describes the cancel action. */
	private Action cancelAction;

	/** Describes the OK action. */
	private Action okAction;

	/** Describes the Apply action. */
	private Action applyAction;

	// Instance Creation ****************************************************

	/**
	 * Constructs a modal dialog with no parent and a localized default title.
	 * 
	 * @throws HeadlessException
	 *             if <code>GraphicsEnvironment.isHeadless()</code> returns true.
	 */
	public BaseDialog() {
		this((Frame) null);
	}

	/**
	 * Constructs a modal dialog with a given parent and a localized default
	 * title.
	 * 
	 * @param frame
	 *            the parent of this dialog
	 * @throws HeadlessException
	 *             if <code>GraphicsEnvironment.isHeadless()</code> returns true.
	 */
	public BaseDialog(Frame frame) {
		this(frame, defaultTitle());
	}

	/**
	 * Constructs a modal dialog with a given parent. The given title is
	 * displayed with the dialog is shown.
	 * 
	 * @param parent
	 *            the parent of this dialog
	 * @param title
	 *            the locale-specific string used as the dialog's title
	 * @throws HeadlessException
	 *             if <code>GraphicsEnvironment.isHeadless()</code> returns true.
	 */
	public BaseDialog(Frame parent, String title) {
		this(parent, title, true);
	}

	/**
	 * Constructs a modal or non-modal dialog with a given parent and title.
	 * 
	 * @param frame
	 *            the parent of this dialog
	 * @param title
	 *            the locale-specific string used as the dialog's title
	 * @param modal
	 *            the modality -- <code>true</code> specifies a modal dialog
	 *            and <code>false</code> a non-modal one
	 * @throws HeadlessException
	 *             if <code>GraphicsEnvironment.isHeadless()</code> returns
	 *             <code>true</code>
	 */
	public BaseDialog(Frame frame, String title, boolean modal) {
		super(frame, title, modal);
		installWindowListener();
	}
	
	/**
	 * @return A default title, localized using this class's resource map.
	 */
	private static String defaultTitle() {
		return Application.getResourceMap(BaseDialog.class).getString(encodedStrings[2], new Object[0]);
	}

	/**
	 * Answers the resources for this dialog extension.
	 * 
	 * @return the resource map for this dialog extension.
	 */
	public ResourceMap getResources() {
		if (resources == null) {
			resources = Application.getResourceMap(getClass());
		}
		return resources;
	}

	/**
	 * Return the localized text for the given key, or the key itself if the
	 * resource is missing.
	 */
	protected String localize(String key) {
		try {
			return getResources().getString(key, new Object[0]);
		} catch (MissingResourceException e) {
			Logger.getLogger(getClass().getName()).log(
					Level.WARNING, encodedStrings[7], e);
			return key;
		}
	}

	/**
	 * Returns the app-wide options for dialog and panel layouts.
	 */
	public static ButtonStyle getTheme() {
		return theme;
	}

	/**
	 * Returns dialog-specific layout options.
	 */
	public ButtonStyle getLayoutOptions() {
		return layoutOptions;
	}

	/**
	 * Adds the Escape accelerator to close the dialog.
	 */

	private void installEscapeKey() {
		KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
		ActionBinder.bind(getRootPane(), getCancelAction(), stroke,
				JComponent.WHEN_IN_FOCUSED_WINDOW);

	}

	// Template Method Interface ********************************************

	/**
	 * Builds and installs the content pane, packs and positions the dialog and
	 * installs the Escape key binding if the layout options ask for it.
	 */
	protected void initialize() {
		boolean layoutFlag = LazyComponent.layoutFlag;
		JComponent contents = buildContentPane();
		if (SystemInfo.isSunJava) {
			setBackground(contents.getBackground());
		}
		installContent(contents);
		setContentPane(contents);
		pack();
		disableResizing();
		centerOnParent();
		if (getLayoutOptions().isEscapeEnabled()) {
			installEscapeKey();
		}
		if (DebugFlags.enabled) {
			LazyComponent.layoutFlag = !layoutFlag;
		}
	}

	/**
	 * Builds and answers the dialog's contents pane. It's composed of an
	 * optional header component and the main component.
	 * 
	 * @return the contents pane
	 */
	protected JComponent buildContentPane() {
		JComponent content = createMainComponent();
		content.setBorder(getContentBorder());

		JComponent header = createHeaderComponent();
		if (header == null) {
			return content;
		}

		JPanel contents = new JPanel(new BorderLayout());
		contents.add(header, encodedStrings[9]);
		contents.add(content, encodedStrings[8]);
		return contents;
	}

	/**
	 * Creates and answers the optional header component. Returns
	 * <code>null</code> by default.
	 * 
	 * @return the optional header component.
	 */
	protected JComponent createHeaderComponent() {
		return null;
	}

	/**
	 * Creates and answers the dialog's main component.
	 * 
	 * @return the dialog's main component.
	 */
	protected abstract JComponent createMainComponent();

	/**
	 * Initializes the dialog, resets the <code>cancelled</code> flag and shows
	 * the dialog.
	 */
	public void display() {
		initialize();
		cancelled = false;
		setVisible(true);
	}

	/**
	 * Closes the dialog.
	 */
	public void close() {
		dispose();
	}

	/**
	 * Depending on how the OK, Yes, or Cancel button has been pressed
	 * <code>cancelled</code> is set to false or true. If a standard
	 * dismissal occurs it is assumed that the dialog was cancelled.
	 * 
	 * @return true if the user has cancelled the dialog; false otherwise.
	 */
	public boolean isCancelled() {
		return cancelled;
	}

	// Initializing the Dialog Template *************************************

	/**
	 * Initializes dialog-specific settings: default close operation and
	 * WindowListener.
	 */
	protected void installWindowListener() {
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		addWindowListener(new DialogCloseListener(this, null));
	}

	/**
	 * Lets subclasses add further settings before calling
	 * <code>Window.pack()</code>.
	 */
	protected void installContent(JComponent content) {
		// empty default implementation
	}

	// Building, Configuring and Initializing the Default Layout ************

	/**
	 * Returns the border that is applied to the content component. The default
	 * border is an empty border of 12 pixels on top and 10 pixels on the other
	 * sides.
	 * 
	 * @return the border that is applied to the content component
	 */
	protected Border getContentBorder() {
		return contentBorder;
	}

	/**
	 * Disables resizing. Override to allow the user to resize the dialog.
	 */
	protected void disableResizing() {
		setResizable(false);
	}

	/**
	 * Centers the dialog relative to its parent. Override to use another place.
	 * 
	 * @see Window#setLocationRelativeTo(Component)
	 */
	protected void centerOnParent() {
		setLocationRelativeTo(getParent());
	}

	// Building the Button Panel ********************************************

	/**
	 * Returns the model that holds the dialog's result.
	 * 
	 * @return the result model
	 */
	public final ValueModel getResultModel() {
		return resultModel;
	}

	/**
	 * Sets the result value to true. If it already is true, it is reset to
	 * <code>null</code> first, so the value changes anyway.
	 */
	protected final void setResultTrue() {
		if (Boolean.TRUE.equals(getResultModel().getValue())) {
			getResultModel().setValue(null);
		}
		getResultModel().setValue(Boolean.TRUE);
	}

	/**
	 * Sets the result value to false. If it already is false, it is reset to
	 * <code>null</code> first, so the value changes anyway.
	 */
	protected final void setResultFalse() {
		if (Boolean.FALSE.equals(getResultModel().getValue())) {
			getResultModel().setValue(null);
		}
		getResultModel().setValue(Boolean.FALSE);
	}

	/**
	 * Creates and answers a custom button with the given name that performs
	 * the apply command.
	 */
	protected DialogButton createActionButton(
			String actionName, boolean makeDefault) {
		DialogButton button = new DialogButton(
				new DialogAction(this, encodedStrings[1], actionName, null));

		if (makeDefault)
			makeDefault(button);
		return button;
	}

	/**
	 * Creates and answers a cancel button with the given cancel action model.
	 */
	protected DialogButton createCancelButton() {
		DialogButton button = new DialogButton(getCancelAction());
		button.setVerifyInputWhenFocusTarget(false);
		return button;
	}

	/**
	 * Creates and answers an OK button with the given OK action model.
	 */
	protected DialogButton createOkButton(boolean makeDefault) {
		DialogButton okButton = new DialogButton(getOkAction());
		if (makeDefault)
			makeDefault(okButton);
		return okButton;
	}

	/**
	 * Creates and answers an apply button with the given apply action model.
	 */
	protected DialogButton createApplyButton(boolean makeDefault) {
		DialogButton applyButton = new DialogButton(getApplyAction());
		if (makeDefault) {
			makeDefault(applyButton);
		}
		return applyButton;
	}

	/**
	 * Makes the specified button the default button.
	 * 
	 * @param button
	 *            the button to make the default
	 */

	protected void makeDefault(JButton button) {
		getRootPane().setDefaultButton(button);
	}

	/**
	 * Builds and returns a panel for the dialog buttons.
	 * 
	 * @return the dialog button bar
	 */
	protected JComponent buildButtonBar() {
		JPanel contents = com.jgoodies.layout.factories.ButtonBarFactory
				.buildButtonBar(createOkButton(true), createCancelButton());
		contents.setBorder(Borders.BUTTON_BAR);
		return contents;
	}

	// OK Action Listener ***************************************************

	/**
	 * Invoked by the OK button. Calls {@link #onApply()}, sets the
	 * <code>cancelled</code> flag to <code>false</code> and closes this
	 * dialog.
	 * 
	 * @see #onApply()
	 * @see #close()
	 */
	public void onOk() {
		onApply();
		cancelled = false;
		close();
	}

	// Apply Action Listener ************************************************

	/**
	 * Called by the OK action before {@link #close()}.
	 */
	public void onApply() {
		setResultTrue();
	}

	// Cancel Action Listener ***********************************************

	/**
	 * Invoked by the Cancel button, which can be the close button as well.
	 * 
	 * Calls {@link #markCancelled()}, sets the {@link #cancelled} flag to
	 * <code>true</code> and calls {@link #close()}.
	 */
	public void onCancel() {
		markCancelled();
		cancelled = true;
		close();
	}

	/**
	 * Sets the <code>cancelled</code> flag to <code>false</code> and calls
	 * {@link #close()}.
	 */
	public void onDismiss() {
		cancelled = false;
		close();
	}

	// Internal Event Handling **********************************************

	/**
	 * Invoked when the user closes the window by clicking on the window's close
	 * box or selecting the "Close" option in the system menu.
	 * By default forwards to {@link #onCancel()}; overrride to customize.
	 * 
	 * @see #setDefaultCloseOperation
	 */
	protected void onWindowClosing() {
		onCancel();
	}

	// Helper Code **********************************************************

	/**
	 * Marks this dialog cancelled by setting up the result object's value to
	 * <code>false</code>.
	 */
	public void markCancelled() {
		setResultFalse();
	}

	/**
	 * Returns the Cancel action of this dialog.
	 * 
	 * @return the action that closes the dialog without accepting changes
	 * 
	 * @see #onCancel()
	 */
	public Action getCancelAction() {
		if (cancelAction == null) {
			cancelAction = new DialogAction(this, encodedStrings[6], localize(encodedStrings[5]), null);
		}
		return cancelAction;
	}

	/**
	 * Returns the OK action of this dialog.
	 * 
	 * @return the action that accepts changes and closes the dialog
	 * 
	 * @see #onOk()
	 */
	public Action getOkAction() {
		if (okAction == null) {
			okAction = new DialogAction(this, encodedStrings[4], localize(encodedStrings[3]), null);
		}
		return okAction;
	}

	/**
	 * Returns the Apply action of this dialog.
	 * 
	 * @return the action that accepts changes and keeps the dialog open.
	 * 
	 * @see #onApply()
	 */
	public Action getApplyAction() {
		if (applyAction == null) {
			applyAction = new DialogAction(this, encodedStrings[1], localize(encodedStrings[0]), null);
		}
		return applyAction;
	}

	// Instance ***************************************

	/** The app-wide layout options shared by all dialogs. */
	private static ButtonStyle theme = FeatureFlag.ALWAYS_TRUE;

	/** The border for the dialog's main component. */
	protected static final Border contentBorder = new EmptyBorder(12, 10, 10, 10);

	/** An empty border with the insets 10, 6, 7, 6. */
	protected static final Border buttonBorder = new EmptyBorder(10, 6, 7, 6);
	
	private static final String[] encodedStrings = {decodeString(decodeChars("")),
		decodeString(decodeChars("")), decodeString(decodeChars("")),
		decodeString(decodeChars("")), decodeString(decodeChars("")),
		decodeString(decodeChars("")), decodeString(decodeChars("")),
		decodeString(decodeChars("")), decodeString(decodeChars("")),
		decodeString(decodeChars("")) };
	
	private static char[] decodeChars(String s) {
		char[] cs = s.toCharArray();
		if (cs.length == 1) cs[0] ^= 116;
		return cs;
	}
	
	private static String decodeString(char[] chars) {
		int length = chars.length;
		char[] cs1 = chars;
		for (int i = 0; length > i; i++) {
			char[] cs2 = cs1;
			int i1 = i;
			char c1 = cs2[i1];
			int i2;
			switch (i % 5) {
				case 0: i2 = 58; break;
				case 1: i2 = 25; break;
				case 2: i2 = 21; break;
				case 3: i2 = 19; break;
				default: i2 = 116;
			}
			cs2[i1] = (char) (c1 ^ i2);
		}
		return new String(cs1).intern();
	}
}
