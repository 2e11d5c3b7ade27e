package com.jgoodies.uifextras.help;

import com.jgoodies.action.Application;
import com.jgoodies.action.ResourceMap;

import java.net.URL;

import javax.swing.Icon;

/**
 * Holds help tree nodes. Can be "topic" or "folder". Topic have URLs to an
 * associated help page; folders have not.
 *
 */
public final class HelpNode {

    private static final String message = decode(toChars(""));

    private static final ResourceMap iconLoader = Application.getResourceMap(HelpNode.class);

    private static final Icon folderClosedIcon = iconLoader.getIcon(decode(toChars("")));
    private static final Icon folderOpenIcon = iconLoader.getIcon(decode(toChars("")));
    private static final Icon leafIcon = iconLoader.getIcon(decode(toChars("")));


    private final String title;
    // 0 for folders, 1 for topics
    private final int type;
    private final URL url;

    private HelpNode(String title, int type, URL url) {
        if (title == null) {
            throw new NullPointerException(message);
        }
        this.title = title;
        this.type = type;
        this.url = url;
    }


    /**
     * Creates and returns a help node for a folder.
     *
     * @param title  the folder's description shown in the help tree
     * @return a help node for a folder
     */
    static HelpNode createFolder(String title) {
        return new HelpNode(title, 0, null);
    }


    /**
     * Creates and returns a help node for a topic.
     *
     * @param title  the topic's description shown in the help tree
     * @param url  the url associated with the topic
     * @return a help node for a topic
     */
    static HelpNode createTopic(String title, URL url) {
        return new HelpNode(title, 1, url);
    }


    // Accessors ************************************************************

    URL getUrl() {
        return url;
    }


    boolean matchesUrl(URL pageUrl) {
        return pageUrl.equals(getUrl());
    }


    boolean isFolder() {
        return type == 0;
    }


    Icon getIcon(boolean expanded) {
        return isFolder()
            ? expanded
                ? folderOpenIcon
                : folderClosedIcon
            : leafIcon;
    }


    // Overriding Object *****************************************************

    @Override
	public String toString() {
        return title;
    }



    // String decoding ------------------------------------------------------

    private static String decode(char[] ca) {
        for (int i = 0, len = ca.length; i < len; i++) {
            ca[i] ^= i % 5 == 0 ? 0x5a : i % 5 == 1 ? 0x30 : i % 5 == 2 ? 0x75 : i % 5 == 3 ? 0x73 : 0x5e;
        }
        return new String(ca).intern();
    }

    private static char[] toChars(String s) {
        char[] ca = s.toCharArray();
        if (ca.length != 1) {
            return ca;
        }
        ca[0] ^= 0x5e;
        return ca;
    }
}
