/*
 * Keeps a tree's selected path across look-and-feel changes and, after each update, recomputes a
 * bold variant of the current font.
 */
package com.jgoodies.ui.components;

import com.jgoodies.base.debug.DebugFlags;
import com.jgoodies.window.FeatureFlag;

import java.awt.Font;

import javax.swing.JList;
import javax.swing.JTree;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

/**
* A JTree that keeps its selection and re-derives a bold font
* when the LAF changes.
*
*/
public class DerivedFontTree extends JTree {

   private Font derivedFont;

   // Instance Creation ******************************************************

   public DerivedFontTree() {
       super();
   }

   public DerivedFontTree(TreeModel treeModel) {
       super(treeModel);
   }


   // Updating ***************************************************************

   @Override
   public void updateUI() {
       int counter = ToggleIconMenuItem.counter;
	   // The UI reinstall in super.updateUI may drop the selection, so the path is saved first and
	   // reapplied right after.
	   TreePath treePath = getSelectionPath();
       super.updateUI();
       setSelectionPath(treePath);
       if (FeatureFlag.isLafIdMatch()) {
           // Takes the font a fresh JList gets from the look and feel, so the tree text matches
           // list text.
           Font labelFont = new JList().getFont();
           setFont(labelFont);
       }
       derivedFont = getFont().deriveFont(Font.BOLD);
       if (DebugFlags.switched) {
           counter++;
           ToggleIconMenuItem.counter = counter;
       }
   }

}
