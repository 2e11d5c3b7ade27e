package com.jgoodies.action;

import java.util.logging.Level;

/**
 * A small helper Runnable that launches an application.
 */
final class AppLauncher implements Runnable {

    final Class targetClass;
    final String[] arguments;

    AppLauncher(Class targetClass, String[] arguments) {
        this.targetClass = targetClass;
        this.arguments = arguments;
    }


    /**
     * Creates a new Application instance and stores it as the sole instance,
     * then initializes and starts it.
     * If the Application can't be instantiated, an error message is logged
     * and this method returns. Exceptions thrown during startup are logged
     * and rethrown as an Error.
     */
    public void run() {
        Application.setInstance(null);
        try {
            Application.setInstance((Application)targetClass.newInstance());
        }
        catch (InstantiationException e) {
            e.printStackTrace();
            Application.getLogger().log(Level.SEVERE, messages[1] + targetClass, e);
            return;
        }
        catch (IllegalAccessException e) {
            e.printStackTrace();
            Application.getLogger().log(Level.SEVERE, messages[2] + targetClass, e);
            return;
        }
        try {
            Application.getInstance().getContext().setApplication(Application.getInstance());
            Application.getInstance().startup(arguments);
            new ApplicationReadyTask(Application.getInstance(), null).execute();
        }
        catch(Exception e) {
            String msg = String.format(messages[0], targetClass);
            Application.getLogger().log(Level.SEVERE, msg, e);
            throw new Error(msg, e);
        }
    }

    private static final String[] messages = {
            xorToString(xorToChars("")),
            xorToString(xorToChars("")),
            xorToString(xorToChars(""))
    };

    private static char[] xorToChars(String input) {
        char[] inputArray = input.toCharArray();
        if (inputArray.length == 1)
            inputArray[0] ^= 0x1cL;
        return inputArray;
    }

    private static String xorToString(char[] input) {
        char[] output = input;
        for (int i = 0, size = output.length; i < size; i++) {
            int result = output[i] ^ (
                    switch(i % 5) {
                        case 0  -> 0x24;
                        case 1  -> 0x68;
                        case 2  -> 0xe;
                        case 3  -> 0x75;
                        default -> 0x1c;
                    });
            output[i] = (char) result;
        }
        return new String(output).intern();
    }

}
