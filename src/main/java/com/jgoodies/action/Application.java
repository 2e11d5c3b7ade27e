/*
 * Hosts the single running application and the services it shares. launch creates the application
 * on the event dispatch thread and stores it for getInstance. Resource maps are cached per class
 * for the whole program, and createActionMap turns annotated public methods into named actions.
 * Exit makes two passes over the veto listeners: first any of them may refuse, then all are fired,
 * before onExit runs and the JVM ends.
 */
package com.jgoodies.action;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.lang.reflect.Method;
import java.util.EventObject;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Logger;

import javax.swing.ActionMap;
import javax.swing.SwingUtilities;

/**
 * The base class of applications: launches the sole instance, provides
 * its context, the resource maps and action maps, and manages the exit.
 */
public abstract class Application {

    static boolean enclosed;

    private static final Logger LOGGER = Logger.getLogger(Application.class.getName());

    /**
     * One ResourceMap per class, created on first request and shared by all callers; the
     * concurrent map lets any thread ask.
     */
    private static final Map<Class<?>, ResourceMap> RESOURCE_MAPS = new ConcurrentHashMap<>();

    private static Application instance;

    private final ApplicationContext context = new ApplicationContext();

    /**
     * A copy-on-write list, so a listener added or removed while exit is iterating doesn't disturb
     * the loop, because each loop walks a snapshot.
     */
    private final List<VetoListener> vetoListeners = new CopyOnWriteArrayList<>();


    // Launching ************************************************************

    /**
     * Creates an instance of the given application class on the event
     * dispatch thread, stores it as the sole instance and starts it.
     */
    public static void launch(Class<? extends Application> applicationClass, String[] args) {
        // Only queues the work and returns at once; nothing is created yet when this call ends.
        SwingUtilities.invokeLater(new AppLauncher(applicationClass, args));
    }

    public static Application getInstance() {
        return instance;
    }

    static void setInstance(Application application) {
        instance = application;
    }

    public static Logger getLogger() {
        return LOGGER;
    }

    void startup(String[] args) {
        run(args);
    }

    /**
     * Initializes and shows the application.
     */
    protected abstract void run(String[] args);

    public ApplicationContext getContext() {
        return context;
    }


    // Resources and Actions ************************************************

    /**
     * Returns the resource map of the given class, see {@link ResourceMap}.
     */
    public static ResourceMap getResourceMap(Class<?> type) {
        // computeIfAbsent runs the ResourceMap(Class) constructor only for a class not yet cached;
        // later calls for the same class get the same map.
        return RESOURCE_MAPS.computeIfAbsent(type, ResourceMap::new);
    }

    /**
     * Creates an action map that holds an action for each public method of
     * the bean marked with {@link ActionMethod}, named after the annotation
     * or else after the method, and configured from the resources.
     */
    public static ActionMap createActionMap(Object bean) {
        ResourceActionMap map = new ResourceActionMap(bean, null);
        // getMethods lists only public methods, inherited ones included, so a marked private or
        // protected method yields no action.
        for (Method method : bean.getClass().getMethods()) {
            ActionMethod annotation = method.getAnnotation(ActionMethod.class);
            if (annotation != null) {
                // An empty annotation name falls back to the method name: @ActionMethod on save()
                // gives "save", and @ActionMethod(name = "store") on it gives "store".
                String name = annotation.name().isEmpty() ? method.getName() : annotation.name();
                map.putAction(method, name, new ActionFeatures(annotation));
            }
        }
        return map;
    }


    // Exit *****************************************************************

    public void addVetoListener(VetoListener listener) {
        vetoListeners.add(listener);
    }

    public void exit() {
        exit(new EventObject(this));
    }

    /**
     * Exits unless a veto listener vetoes: fires all veto listeners,
     * calls {@link #onExit()} and ends the program.
     */
    public void exit(EventObject event) {
        // This pass only asks; a single veto returns before any listener is fired, so firing
        // happens for all listeners or for none.
        for (VetoListener listener : vetoListeners) {
            if (listener.isVetoed(event)) {
                return;
            }
        }
        for (VetoListener listener : vetoListeners) {
            listener.fire();
        }
        // onExit must run before System.exit, since nothing after that call runs; status 0 reports
        // normal termination.
        onExit();
        System.exit(0);
    }

    /**
     * Called on exit after the veto listeners have been fired.
     */
    protected void onExit() {
        // Does nothing by default.
    }

    /**
     * Returns a listener that asks this application to exit
     * when a window is closing.
     */
    public WindowListener createExitListener() {
        return new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                // Passes the WindowEvent itself, so veto listeners can tell which window started
                // the exit.
                exit(e);
            }
        };
    }

}
