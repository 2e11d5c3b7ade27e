package com.jgoodies.uifextras.printing;

import com.jgoodies.base.debug.DebugFlags;
import com.jgoodies.uifextras.table.ComponentFactory;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.io.IOException;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JEditorPane;
import javax.swing.JOptionPane;

/**
 * Represents a pseudo page that can be printed,
 * including a header and footer.
 * Prints the pseudo page on one or more physical pages
 * if necessary. Optionally centers the component if the
 * pseudo page fits on a single physical page.
 */
public final class PrintablePage implements Printable
{

    public PrintablePage(String header,
        Component component, boolean fitToPage)
    {
        this.component = component;
        this.fitToPage = fitToPage;
        setHeader(header);
    }
 
    /** 
     * If you have a URL, you can use it to load the URL into
     * a page, i.e. into a JEditorPane, and then print
     * that view. That's what we do.
     * 
     * @param url	the URL to print
     * @return new printable page instance
     */
    public static PrintablePage fromUrl(URL url)
    {
        JEditorPane editorPane = 
        		ComponentFactory.createEditorPane(false, false);
        try {
            editorPane.setPage(url);
        } catch (IOException e) {
            logger.log(Level.WARNING, strings[15] + url, e);
        }
        String file = url.getFile();
        int lastSlash = file.lastIndexOf('/');
        String fileName = (-1 == lastSlash) ? file : file.substring(lastSlash+1);
        PrintablePage page = new PrintablePage(fileName, editorPane, false);
        page.setJobName(fileName);
        return page;
    }

    public boolean isFitToPage()
    {
        return fitToPage;
    }

    public Component getComponent()
    {
        return component;
    }

    public void setHeader(String header)
    {
        this.header = header;
    }

    public String getJobName()
    {
        return jobName;
    }

    /** Sets the name of the print job. */
    public void setJobName(String jobName)
    {
        this.jobName = jobName;
    }

    /** Print this pseudo page, likely on more than one physical page. */
    public void printPage()
    {
        PrintSupport.printPage(this, true);
    }


    /**
     *  Draws one physical page of this pseudo page.
     */
    public int print(Graphics g, PageFormat pageFormat, int pageIndex)
    {
    	final int FOOTER_HEIGHT = 25;
    	final int HEADER_HEIGHT = 25;
    	boolean toggleFlag = PrintSupport.toggleFlag;
        int imageableX = (int) pageFormat.getImageableX();
        int imageableY = (int) pageFormat.getImageableY();
        int imageableWidth = (int) pageFormat.getImageableWidth();
        int imageableHeight = (int) pageFormat.getImageableHeight();
        int printableHeight = 
        	imageableHeight - FOOTER_HEIGHT - HEADER_HEIGHT;

        int pageCount = book.getNumberOfPages();

        Component cmp = getComponent();

        // render the header and footer
        g.setFont(new Font(strings[13], Font.PLAIN, 8));
        FontMetrics fontMetrics = g.getFontMetrics();
        if (null != header)
            g.drawString(header, imageableX,
                          imageableY + fontMetrics.getAscent());

        final String pageCountText =
            strings[14] + (pageIndex + 1) + strings[12] + pageCount;
        int pageCountX = imageableX + imageableWidth
            - (2 + fontMetrics.stringWidth(pageCountText));
        g.drawString(pageCountText, pageCountX,
                      imageableY + fontMetrics.getAscent());

        if (null != footer)
            g.drawString(footer, imageableX, imageableY + imageableHeight);

        // areas clipped to
        g.setClip(imageableX, imageableY + HEADER_HEIGHT,
            imageableWidth, printableHeight);

        // center on page
        if (   (pageCount == 1) 
        	   && isFitToPage()
        ) {
        	g.translate(
        					imageableX + (imageableWidth - cmp.getSize().width)/2,
        					imageableY + HEADER_HEIGHT +
        						(printableHeight - cmp.getSize().height)/2
        				) ;
        	if (toggleFlag) {
        		g.translate(imageableX, 
        						imageableY + HEADER_HEIGHT - pageIndex * printableHeight);
        	}
        }
        else {	
        	g.translate(imageableX, 
           				imageableY + HEADER_HEIGHT - pageIndex * printableHeight);
        }

        // render the components
    	
        cmp.print(g);
    	
    	if (DebugFlags.toggle) {
    		PrintSupport.toggleFlag = ! toggleFlag;  
    	}
        
        return Printable.PAGE_EXISTS;
    }

    private static boolean confirmPageCount(int pageCount)
    {
        if (pageCount <= 10)
            return true; // few pages

        if (pageCount > 500)
            return false; // too many pages, don't even ask
        return JOptionPane.YES_OPTION == JOptionPane.showConfirmDialog(null,
                strings[11] + pageCount + strings[10], null, JOptionPane.YES_NO_OPTION);
    }

    /** Create a book for the page. */
    Book createBook(PageFormat pageFormat)
    {
    	boolean toggleFlag = PrintSupport.toggleFlag;
    	
        double imageableWidth = pageFormat.getImageableWidth();
        double imageableHeight = pageFormat.getImageableHeight();
        final int FOOTER_HEIGHT = 25;
        final int HEADER_HEIGHT = 25;
        double printableHeight = imageableHeight - FOOTER_HEIGHT - HEADER_HEIGHT ;

        fitWidth((int)imageableWidth);
        Dimension d = getComponentSize();
        int pageCount = (int)(d.height / printableHeight) + 1;
        logger.config(strings[0] +
                             pageFormat.getImageableX());
        logger.config(strings[9] +
                             pageFormat.getImageableY());
        logger.config(strings[3] +
                             imageableWidth );
        logger.config(strings[2] +
                             imageableHeight + strings[1]+
                             HEADER_HEIGHT + strings[5] +
                             printableHeight + strings[7] +
                             FOOTER_HEIGHT);
        logger.config(strings[6] +
                             d.width);
        logger.config(strings[8] +
                             d.height);
       	logger.config(strings[4] +
                             pageCount);
        if (!confirmPageCount(pageCount))
            return null; // user abort
        book = new Book();
        book.append(this, pageFormat, pageCount);
        
        if (toggleFlag) {
        	DebugFlags.toggle = ! DebugFlags.toggle;
        }

        return book;
    }

    /** Sizes the component to the given width if it has no size yet. */
    private void fitWidth(int w)
    {
        Dimension d = getComponentSize();
        if (0 == d.width || 0 == d.height) {
            Component component = getComponent();
            component.setSize(w, Integer.MAX_VALUE);
            component.setSize(w, component.getPreferredSize().height);
            component.getSize();
        }
    }

    /** Returns the component's current size. */
    private Dimension getComponentSize()
    {
        return getComponent().getSize();
    }

    private final Component component;
    private final boolean fitToPage;
    private String header;
    private String footer;
    private String jobName;
    private Book book;
    
	
    /**
     * Encoded strings.
     */
	private static final String [] strings = new String[] {
		decodeString(toChars("")), //0
		decodeString(toChars("")), //1
		decodeString(toChars("")), //2
		decodeString(toChars("")), //3
		decodeString(toChars("")), //4
		decodeString(toChars("")), //5
		decodeString(toChars("")), //6
		decodeString(toChars("")), //7
		decodeString(toChars("")), //8
		decodeString(toChars("")), //9
		decodeString(toChars("")), //10
		decodeString(toChars("")), //11
		decodeString(toChars("")), //12
		decodeString(toChars("")), //13
		decodeString(toChars("")), //14
		decodeString(toChars("")), //15
	};
	
	/** Converts encoded text to chars; a single char gets an extra mask. */
	private static char[] toChars(String s) {
		char[] c = s.toCharArray();
		if (c.length == 1) {
			c[0] ^= 0x36;
		}
		return c;
	}

	/** Decode a String that was encrypted by XORing it with a mask.
	 * 
	 * @param the String to decode
	 * @return to decoded String
	 */
	private static String decodeString(char[] c) {
		int mask;
		for (int i = 0; 
			  i < c.length; 
			  i++
		) {
			switch(i % 5) {
				case 0: 
					mask = 117;
					break;
				case 1: 
					mask = 17;
					break;
				case 2: 
					mask = 44;
					break;
				case 3: 
					mask = 42;
					break;
				default: 
					mask = 54;
			}
			c[i]=(char)(c[i]^mask);
		}
		return new String(c).intern();
	}

    /** Logger for this class */
    private static Logger logger = Logger.getLogger(
    		decodeString(toChars(""))
    	);
}
