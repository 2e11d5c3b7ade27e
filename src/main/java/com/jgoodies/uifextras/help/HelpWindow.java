/*
 * The help frame. Its title comes from the context, and HelpManager calls initFrame right after
 * construction. BaseFrame's createContentPane hook builds a toolbar above a horizontal split pane
 * with the tree pane on the left and the page view on the right. showPage makes the frame visible
 * or restores it, then sets the context's current URL, which the page view's listener turns into a
 * loaded page. The divider location is saved to per-screen preferences on exit and restored with
 * the frame state. Closing only hides the frame.
 */
package com.jgoodies.uifextras.help;

import com.jgoodies.action.Application;
import com.jgoodies.dialog.BaseFrame;
import com.jgoodies.looks.HeaderStyle;
import com.jgoodies.ui.components.BorderlessSplitPane;
import com.jgoodies.ui.menu.MenuBuilder;
import com.jgoodies.ui.menu.ToolBarBuilder;
import com.jgoodies.window.ScreenUtils;
import com.jgoodies.window.SystemInfo;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.net.URL;
import java.util.prefs.Preferences;

import javax.swing.ActionMap;
import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JToolBar;

/**
 * Represents the window that displays the help pages. The window's navigation
 * is backed by the associated help context. The window's title is fetched
 * from the help context, too.<p>
 *
 */
final class HelpWindow extends BaseFrame {

    private static final Dimension defaultSize = new Dimension(200, 200);

    private final HelpViewer context;

    /**
     * These three stay null until createContentPane runs; onExit relies on that for splitPane.
     */
    private HelpTreePane treePane;
    private HelpPageView pageView;
    private JSplitPane splitPane;

    /**
     * Constructs a help window with the given help context.
     *
     * @param context the context to retrieve the help model from
     */
    HelpWindow(HelpViewer context) {
        super(context.getTitle());
        setName(strings[0]);
        this.context = context;
    }




    // Public API ***********************************************************

    /**
     * Shows or hides the help window.
     */
    void setHelpVisible(boolean show) {
        if (show) {
            // Showing always goes through showPage with the navigator's URL, so the window reopens
            // at the navigator's page.
            URL url = context.getNavigatorUrl();
            showPage(url);

        } else {
            setVisible(false);
        }
    }


    void showPage(URL pageUrl) {
        // A hidden frame goes through BaseFrame's display; a visible one is set to NORMAL, which
        // restores it if it was iconified.
        if (!isVisible()) {
            display();
        } else {
            setState(JFrame.NORMAL);
            setVisible(true);
        }
        // Set last, after the frame is shown.
        context.setCurrentUrl(pageUrl);
    }



    // BaseFrame's Optional Hooks ********************************************

    @Override
    public void initFrame() {
        super.initFrame();
        // Only macOS gets the menu bar; elsewhere the toolbar carries the navigation actions.
        if (SystemInfo.isMacOs) {
            setJMenuBar(createMenuBar());
        }
        setTitle(getTitle());
    }


    @Override
    protected void applyFrameStyle() {
        // Places the frame at the top right of the screen.
        ScreenUtils.alignTopRight(this);
    }


    /**
     * Left empty so BaseFrame applies no theme to the root component.
     */
    @Override
    protected void applyTheme(JComponent root) {
    }


    // Abstract Methods ******************************************************

    /**
     * Creates and initializes this frame's content pane.
     */
    @Override
    protected JComponent createContentPane() {
	    // initPanes must run before createContentPanel, which asks both panes for their
	    // components.
	    initPanes();
        JPanel content = new JPanel(new BorderLayout(0, 3));
		// The BorderLayout's 3-pixel vertical gap separates the toolbar from the split content.
		content.add(createToolBar(), strings[3]);
		content.add(createContentPanel(), strings[1]);
        return content;
    }


    /**
     * Creates the tree pane and the page pane.
     */
    private void initPanes() {
        treePane = new HelpTreePane(context);
        pageView = new HelpPageView(context);
    }


    /**
     * Builds and returns the help window's menu bar.
     */
    private JMenuBar createMenuBar() {
        ActionMap actions = context.getActionMap();
        JMenuBar menuBar = new JMenuBar();

        // First menu, mnemonic F: one action, a separator, then two more. All are looked up by key
        // in the context's action map, and one of them, strings[4], also appears on the toolbar.
        MenuBuilder menu = new MenuBuilder(
                strings[10], 'F');
        menu.addAction(actions.get(strings[9]));
        menu.addSeparator();
        menu.addAction(actions.get(strings[8]));
        menu.addAction(actions.get(strings[4]));
        menuBar.add(menu.getMenu());

        // Second menu, mnemonic H, holding the navigator's back, next and home actions in the same
        // order as the toolbar.
        menu = new MenuBuilder(strings[7], 'H');
        menu.addAction(context.getNavigator().getBackAction());
        menu.addAction(context.getNavigator().getNextAction());
        menu.addAction(context.getNavigator().getHomeAction());
        menuBar.add(menu.getMenu());

        return menuBar;
    }


    /**
     * Builds and returns the help window's toolbar.
     */
    private JToolBar createToolBar() {
        ToolBarBuilder builder = new ToolBarBuilder(
                getTitle(),
                HeaderStyle.a);
        builder.getToolBar().putClientProperty(strings[5], strings[6]);
        builder.addDefaultGap();
        builder.addButton(context.getNavigator().getBackAction());
        builder.addDefaultGap();
        builder.addButton(context.getNavigator().getNextAction());
        builder.addDefaultGap();
        builder.addButton(context.getNavigator().getHomeAction());
        builder.addDefaultGap();
        // Same action key as the first menu, here fetched through context.getAction instead of the
        // action map.
        builder.addButton(context.getAction(strings[4]));
        return builder.getToolBar();
    }


    private  JComponent createContentPanel() {
		splitPane = BorderlessSplitPane.createBorderlessSplitPane(
				JSplitPane.HORIZONTAL_SPLIT,
				treePane.getComponent(),
				pageView.getComponent());

        JPanel contentPanel = new JPanel(new BorderLayout());
        contentPanel.add(splitPane, strings[1]);
        // A 2-pixel top border separates the split pane from the toolbar.
        contentPanel.setBorder(
        		BorderFactory.createEmptyBorder(2, 0, 0, 0));
        return contentPanel;
    }


    @Override
    protected void configure() {
        // Hiding instead of disposing keeps the single frame reusable for later show calls.
        setDefaultCloseOperation(JFrame.HIDE_ON_CLOSE);
    }




    // On Exit Persistence : Divider Location ********************************

    @Override
    protected void onExit() {
    	// With no split pane there is nothing to save, and BaseFrame's own exit handling is
    	// skipped too.
    	if (splitPane == null) return;
		super.onExit();
        // Preferences are stored in a node chosen by ScreenUtils.nodeForScreens under the
        // application's preferences, so each screen setup keeps its own divider position.
        Preferences prefs =  ScreenUtils.nodeForScreens(Application.getInstance().getContext().getPreferences());
		prefs.putInt(strings[2],
				splitPane.getDividerLocation());
    }


    @Override
    protected void restoreState() {
        // Runs before the divider check, which compares against the frame's current width.
        super.restoreState();
        Preferences prefs =  ScreenUtils.nodeForScreens(Application.getInstance().getContext().getPreferences());
        restoreDividerLocation(prefs);
    }


    private void restoreDividerLocation(Preferences prefs) {
        // -1 stands for no stored value.
        int dividerLocation = prefs.getInt(strings[2], -1);
        if (dividerLocation == -1) return;
        // A stored location beyond the current width is dropped; for example, 900 saved with an
        // 800-pixel frame leaves the default divider.
        if (dividerLocation > getSize().width) return;
        splitPane.setDividerLocation(dividerLocation);
    }



    // String decoding ------------------------------------------------------

    private static String decode(char[] ca) {
        for (int i = 0, len = ca.length; i < len; i++) {
            ca[i] ^= i % 5 == 0 ? 0x75 : i % 5 == 1 ? 0x79 : i % 5 == 2 ? 0x4b : i % 5 == 3 ? 0x66 : 0x34;
        }
        return new String(ca).intern();
    }

    private static char[] toChars(String s) {
        char[] ca = s.toCharArray();
        if (ca.length != 1) {
            return ca;
        }
        ca[0] ^= 0x34;
        return ca;
    }
    private static final String[] strings = new String[]{decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars(""))
    };

}
