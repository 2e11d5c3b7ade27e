/*
 * Builds the help contents from three XML sources, all resolved relative to the help set URL.
 * First every map file named under maps is read into the id-to-URL table. Then the title and home
 * page are looked up, and the table of contents is turned into a tree whose topic nodes get their
 * URLs from that table. The order matters: the home URL and the topic URLs are only found if the
 * maps have been read first. The tree and the values are built once in the constructor and only
 * read afterwards.
 */
package com.jgoodies.uifextras.help;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Reads a help set file together with its map files and its table
 * of contents. The map files associate topic ids with page URLs;
 * the contents become a tree of folder and topic {@link HelpNode}s.
 * The files use the element layout of JavaHelp help sets:
 * {@code helpset/maps/mapref}, {@code map/mapID} and {@code toc/tocitem}.
 */
final class HelpSet {

    /**
     * Topic id to page URL, filled from every map file. When an id appears twice, the later
     * mapping replaces the earlier one.
     */
    private final Map<String, URL> ids = new HashMap<String, URL>();
    private final String title;
    private final URL homeUrl;
    private final DefaultMutableTreeNode root;


    /**
     * Reads the help set from the given URL.
     *
     * @param loader the class loader the help set has been requested for;
     *     the files are found relative to the help set's URL
     * @param url the URL of the help set file
     * @throws IllegalArgumentException if the help set or one of its
     *     files cannot be read
     */
    HelpSet(ClassLoader loader, URL url) {
        try {
            // One builder parses all three kinds of file.
            DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            builder.setEntityResolver(new HelpEntityResolver(null));
            Element helpSet = parse(builder, url);
            Element maps = first(helpSet, "maps");
            for (Element mapRef : children(maps, "mapref")) {
                // Relative locations resolve against the help set URL. For example, a set at
                // …/help/main.hs with location map.jhm yields …/help/map.jhm. Page URLs below
                // resolve against the map file's own URL.
                URL mapUrl = new URL(url, mapRef.getAttribute("location"));
                for (Element mapId : children(parse(builder, mapUrl), "mapID")) {
                    ids.put(mapId.getAttribute("target"), new URL(mapUrl, mapId.getAttribute("url")));
                }
            }
            // Leading and trailing whitespace inside the element is dropped.
            title = first(helpSet, "title").getTextContent().trim();
            // Null when the home id does not appear in any map.
            homeUrl = ids.get(first(maps, "homeID").getTextContent().trim());
            root = new DefaultMutableTreeNode(HelpNode.createFolder(title));
            // The contents file is the text of the data element inside the first view element,
            // resolved against the help set URL.
            URL tocUrl = new URL(url, first(first(helpSet, "view"), "data").getTextContent().trim());
            addItems(root, parse(builder, tocUrl));
        } catch (IOException | SAXException | ParserConfigurationException e) {
            // Checked read and parse failures are all rethrown unchecked, with the cause kept.
            throw new IllegalArgumentException(e);
        }
    }


    /**
     * Opens a resource that is stored next to this class.
     *
     * @param path the resource path relative to this class
     * @return the resource's input stream, {@code null} if not found
     */
    static InputStream openResourceStream(String path) {
        // Resolved by Class.getResourceAsStream, so a path without a leading slash is relative to
        // this class's package.
        return HelpSet.class.getResourceAsStream(path);
    }


    /**
     * Creates the help manager that views this help set.
     */
    HelpManager createManager() {
        return new HelpManager(this);
    }


    // Accessors ************************************************************

    String getTitle() {
        return title;
    }


    URL getHomeUrl() {
        return homeUrl;
    }


    DefaultMutableTreeNode getRoot() {
        return root;
    }


    // Reading **************************************************************

    /**
     * Adds a node for each contents item below the given element:
     * items with sub-items become folders, the others topics.
     */
    private void addItems(DefaultMutableTreeNode parent, Element element) {
        // Only direct tocitem children are visited at each level; the recursion reaches deeper
        // levels.
        for (Element item : children(element, "tocitem")) {
            String text = item.getAttribute("text");
            DefaultMutableTreeNode node;
            // An item is a folder exactly when it has at least one tocitem child. A folder's own
            // target attribute is never looked up.
            if (!children(item, "tocitem").isEmpty()) {
                node = new DefaultMutableTreeNode(HelpNode.createFolder(text));
                addItems(node, item);
            } else {
                node = new DefaultMutableTreeNode(
                        HelpNode.createTopic(text, ids.get(item.getAttribute("target"))));
            }
            parent.add(node);
        }
    }


    private static Element parse(DocumentBuilder builder, URL url) throws IOException, SAXException {
        try (InputStream in = url.openStream()) {
            // Passing the URL as the system id lets relative references inside the document
            // resolve. The try-with-resources block closes the stream even when parsing fails.
            return builder.parse(in, url.toExternalForm()).getDocumentElement();
        }
    }


    private static Element first(Element parent, String name) {
        // Throws IndexOutOfBoundsException when the parent has no child of that name.
        return children(parent, name).get(0);
    }


    /**
     * Scans only the direct children, never deeper descendants. Names are compared exactly as
     * written, including any prefix, and document order is kept.
     */
    private static List<Element> children(Element parent, String name) {
        NodeList nodes = parent.getChildNodes();
        List<Element> found = new ArrayList<Element>();
        for (int i = 0; i < nodes.getLength(); i++) {
            Node node = nodes.item(i);
            if (node instanceof Element && name.equals(node.getNodeName())) {
                found.add((Element) node);
            }
        }
        return found;
    }
}
