package com.jgoodies.uifextras.printing;

import com.jgoodies.action.Application;

import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Provides support for the page setup and printing.
 */
public final class PrintSupport
{

   
    /** Page setup dialog. */
    public static void showPageSetup()
    {
        pageFormat = PrinterJob.getPrinterJob().pageDialog(getPageFormat());
    }

    /**
     * Retrieve the stored page format, initialize it, if missing,
     * and store it.
     *
     * @return the page format
     */
    public static PageFormat getPageFormat()
    {
        if (null == pageFormat) {
            
            String pageFormatString =
            	Application.getInstance().getContext().getPreferences().get(strings[2], null);
            pageFormat = parsePageFormat(pageFormatString);
            if (pageFormat == null) {
                pageFormat = defaultPageFormat();
            }
        }

        return pageFormat;
    }
    
    private static PageFormat defaultPageFormat() {
    	return PrinterJob.getPrinterJob().defaultPage();
    }

    // Printing Support ******************************************************

    /**
     * Print the page's contents, if necessary on more then one page.
     *
     * @param showDialog whether or not a print dialog should be displayed
     */
    static void printPage(PrintablePage printablePage, boolean showDialog)
    {
        PrinterJob printerJob = PrinterJob.getPrinterJob();
        pageFormat = printerJob.validatePage(getPageFormat());
        Book book = printablePage.createBook(getPageFormat());
        if (null == book) return; // user abort

        printerJob.setPageable(book);
        printerJob.setJobName(printablePage.getJobName());
        if (showDialog && !printerJob.printDialog()) return; // user abort
        try {
            printerJob.print();
        } catch (PrinterException e) {
            logger.log(Level.WARNING, strings[4], e);
        } catch (Exception e) {
            logger.severe(strings[3] + e.getLocalizedMessage());
        }
    }

    private static PageFormat parsePageFormat(String pageFormatString)
    {
        if (null == pageFormatString)
            return null;

    	StringTokenizer st = new StringTokenizer(pageFormatString, strings[1]);
    	PageFormat pf = defaultPageFormat();
        Paper paper = new Paper();
        try {
            int orientation = Integer.parseInt(st.nextToken());
            double width = Double.parseDouble(st.nextToken());
            double height = Double.parseDouble(st.nextToken());
            double imageableX = Double.parseDouble(st.nextToken());
            double imageableY = Double.parseDouble(st.nextToken());
            double imageableWidth = Double.parseDouble(st.nextToken());
            double imageableHeight = Double.parseDouble(st.nextToken());
            pf.setOrientation(orientation);
            paper.setSize(width, height);
            paper.setImageableArea(imageableX, imageableY, imageableWidth, imageableHeight);
            pf.setPaper(paper);
        } catch (Exception ex) {
            logger.log(Level.WARNING, strings[0], ex);
            return null;
        }
        
        return pf;
    }

    

    /** The current page format. */
    private static PageFormat pageFormat;

    /** Logger for this class */
    private static Logger logger = Logger.getLogger(
    		decodeString(toChars(""))
    	);

    /**
     * Encoded strings.
     */
    private static final String [] strings = new String [] {
		decodeString(toChars("")), //0
		decodeString(toChars("")), //1
		decodeString(toChars("")), //2
		decodeString(toChars("")), //3
		decodeString(toChars("")), //4
    };
    
    /** Converts encoded text to chars; a single char gets an extra mask. */
    private static char[] toChars(String s) {
		char[] c = s.toCharArray();
		if (c.length == 1) {
			c[0] ^= 0x5c;
		}
		return c;
	}

    /**
	 * Decode a String that was encrypted by XORing it with a mask.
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
					mask = 61;
					break;
				case 1: 
					mask = 104;
					break;
				case 2: 
					mask = 18;
					break;
				case 3: 
					mask = 41;
					break;
				default: 
					mask = 92;
			}
			c[i]=(char)(c[i]^mask);
		}
		return new String(c).intern();
	}

    /** Flag toggled during printing. */
    public static boolean toggleFlag = false;
}
