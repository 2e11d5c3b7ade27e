/*
 * Turns log records into Swing dialogs. publish drops anything below WARNING, shows a plain
 * message dialog for records without a throwable, and for records with one asks through
 * promptReport whether to show a full report. The report, built by showReport, holds the message,
 * selected system properties and the stack trace, and opens in an InfoDialog that carries the
 * application name. Both dialog paths share the lookups from level to label and from level to
 * message type.
 */
package com.jgoodies.uifextras.base;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;

import javax.swing.JOptionPane;

public final class DialogLogHandler extends Handler {

    /**
     * Must be declared above the static block, which reads strings[0] while it builds the option
     * labels.
     */
    private static final String[] strings = {decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars(""))};

    /**
     * Two option labels: index 0 is the preselected default and index 1 asks for the report.
     */
    private static final Object[] optionLabels;

    static {
        optionLabels = new Object[] {strings[0x00], decode(toXorChars(""))};
    }

    private final String appName;

    public DialogLogHandler(String appName) {
        this.appName = appName;
    }


    @Override
    public void publish(LogRecord record) {
        // WARNING has the value 900, so WARNING (900) and SEVERE (1000) pass, while INFO (800) and
        // lower levels return early.
        if (record.getLevel().intValue() < Level.WARNING.intValue()) {
            return;
        }
        String message = record.getMessage();
        if (record.getThrown() == null) {
            JOptionPane.showMessageDialog(null, message, getLevelLabel(record.getLevel()), getMessageType(record.getLevel()));
            return;
        }
        promptReport(record.getLevel(), message, record.getThrown());
    }


    @Override
    public void close() {
        // The method Handler#close is abstract; but there is nothing to close.
    }


    @Override
    public void flush() {
        // The method Handler#flush is abstract; but there is nothing to flush.
    }


    /**
     * Levels other than SEVERE and WARNING fall back to an information message; since publish
     * filters out the rest, a record reaches here with such a level only if its value is at least
     * 900.
     */
    private int getMessageType(Level level) {
        if (Level.SEVERE.equals(level)) {
            return JOptionPane.ERROR_MESSAGE;
        } else if (Level.WARNING.equals(level)) {
            return JOptionPane.WARNING_MESSAGE;
        } else {
            return JOptionPane.INFORMATION_MESSAGE;
        }
    }


    private String getTitle(Level level) {
        return strings[0x01] + getLevelLabel(level);
    }


    private String getLevelLabel(Level level) {
        if (Level.SEVERE.equals(level)) {
            return strings[0x09];
        } else if (Level.WARNING.equals(level)) {
            return strings[0x0A];
        } else {
            return strings[0x08];
        }
    }


    private void showReport(Level level, String message, Throwable exception) {
        StringWriter writer = new StringWriter();
        writer.write(message);
        writer.write("\n");
        // appendSystemProperties skips any property that is not set, so the report may list fewer
        // than these five.
        String[] properties = {strings[0x02], strings[0x05], strings[0x07], strings[0x03], strings[0x06]};
        appendSystemProperties(writer, properties);
        // showReport is only reached from promptReport, which publish calls only with a non-null
        // throwable, so on that path the stack trace is always appended.
        if (exception != null) {
            writer.write(strings[0x04]);
            exception.printStackTrace(new PrintWriter(writer));
        }
        new InfoDialog(null, appName, getTitle(level), writer.toString()).display();
    }


    private void appendSystemProperties(final StringWriter writer, 
            final String[] properties) {
        for (String propertyName : properties) {
            final String propertyValue = System.getProperty(propertyName);
            if (propertyValue != null) {
                writer.write("\n");
                writer.write(propertyName);
                writer.write("");
                writer.write(propertyValue);
            }
        }
    }


    /**
     * Shows the message with options and displays a report
     * if the user chooses the second option.
     */
    private void promptReport(final Level level, final String message, final Throwable exception) {
        final int messageType = getMessageType(level);
        String title = getLevelLabel(level);
        Object info = message+"\n"+exception.getLocalizedMessage();
        // Closing the dialog returns CLOSED_OPTION (-1) and choosing the first option returns 0;
        // only index 1 opens the report.
        int choice = JOptionPane.showOptionDialog(null, info, title, JOptionPane.DEFAULT_OPTION, messageType, null, optionLabels, strings[0x00]);
        if (choice == 0x01) {
            showReport(level, message, exception);
        }
    }


    private static char[] toXorChars(String sx) {
        char[] chars = sx.toCharArray();
        if (chars.length == 1) {
            chars[0] ^= 0x16;
        }
        return chars;
    }

    private static String decode(char[] chars0) {
        for (int i = 0, size = chars0.length ; i < size; i++) {
            int key;
            switch (i % 5) {
                case 0:  key = 0x0D; break;
                case 1:  key = 0x62; break;
                case 2:  key = 0x76; break;
                case 3:  key = 0x15; break;
                default: key = 0x16; break;
            }
            chars0[i] ^= key;
        }
        return new String(chars0).intern();
    }


}
