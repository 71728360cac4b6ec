/*
 * Keeps the set of GUI applications: which ones are loaded, in what order they appear as tabs, and
 * which one is selected. Loader takes a list of class names from a supplier, builds each class
 * through ApplicationLoader in the background, waits for all of them, and then adds the successful
 * ones to the shared ApplicationList. ApplicationList sorts the entries by a fixed class-name
 * order, mirrors inserts and deletes onto GuiManager tabs through a Swing-thread proxy, and tells
 * registered ApplicationListeners after each change. Selection is held as an application paired
 * with its sorted index, where -1 means nothing is selected.
 */
package axs.gui.managers;

import axs.Version;
import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.components.dialogs.Waiter;
import axs.gui.interfaces.AxsApplications;
import axs.gui.interfaces.IAxsApplication;
import axs.gui.thread.ApplicationLoader;
import axs.gui.util.CustomResourceSettings;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiProperties;
import axs.gui.util.GuiUtils;
import axs.gui.util.StartupUtils;
import axs.gui.util.SwingWorker;
import axs.gui.util.VisibilityUtils;
import axs.util.StringUtils;
import axs.util.classloader.ClassUtils;
import axs.util.file.IOUtils;

import ca.odell.glazedlists.BasicEventList;
import ca.odell.glazedlists.EventList;
import ca.odell.glazedlists.FunctionList;
import ca.odell.glazedlists.GlazedLists;
import ca.odell.glazedlists.SortedList;
import ca.odell.glazedlists.event.ListEvent;
import ca.odell.glazedlists.event.ListEventListener;
import ca.odell.glazedlists.swing.GlazedListsSwing;

import com.google.common.base.Function;
import com.google.common.base.Joiner;
import com.google.common.base.Preconditions;
import com.google.common.base.Supplier;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Lists;
import com.google.common.collect.Ordering;
import com.google.common.util.concurrent.Uninterruptibles;

import java.io.File;
import java.io.FileInputStream;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicStampedReference;

import javax.swing.SwingUtilities;

public class ApplicationManager implements AxsApplications {

  /**
   * Fixed tab order. A class listed here sorts by its position in this set, and any class not
   * listed sorts after all of these.
   */
  private static final ImmutableSet<String> ORDERED_CANONICAL_APPS = ImmutableSet.of(
    "axs.gui.apps.tree.SrcApplication",
    "axs.gui.apps.configuration.ConfigurationPhisicalApplication",
    "axs.gui.apps.tree.LccApplication",
    "axs.gui.apps.analyser.OrcApplication",
    "axs.gui.apps.urm.UrmApplication",
    "axs.gui.apps.analyser.AnalyserApplication",
    "axs.gui.apps.tailored.TailoredOperationsApplication",
    "axs.gui.apps.meeting.ExtMeetingApplication",
    "axs.gui.xpass.XPass",
    "axs.gui.syn.SynViewerApplication",
    "axs.gui.syn.SynApplication",
    "axs.gui.alr.AlrApplication",
    "axs.gui.apps.configuration.ConfigurationApplication",
    "axs.gui.apps.keywatcher.KeyWatcherApplication",
    "axs.gui.browser.BrowserApplication",
    "axs.gui.photoid.PhotoIDApplication",
    "axs.gui.apps.mechatronics.ExtMechatronicsApplication");

  /**
   * Classes whose refresh() is called when the show-disused flag changes while one of them is
   * selected.
   */
  private static final ImmutableSet<String> SHOW_DISUSED_APPS = ImmutableSet.of(
    "axs.gui.apps.tree.SrcApplication",
    "axs.gui.apps.tree.LccApplication",
    "axs.gui.apps.configuration.ConfigurationApplication",
    "axs.gui.apps.configuration.ConfigurationPhisicalApplication");

  /**
   * Single shared list behind all the static methods. It is created once in the static block,
   * before any of them can run.
   */
  private static final ApplicationList applications;

  /**
   * Read only when StartupListFactory builds the startup list, so it must be set before
   * loadApplications to have an effect.
   */
  private static boolean isPhysicalToAdd;
  /**
   * Changed only through setShowDisused, which refreshes the selected application only on a real
   * change.
   */
  private static boolean showDisused;

  static {
    isPhysicalToAdd = false;
    showDisused = false;

    applications = new ApplicationList();
  }


  /**
   * Builds the startup list of class names and loads them asynchronously. Applications show up
   * through list events, not through a return value.
   */
  public static void loadApplications() {
    new Loader(new StartupListFactory()).start();
  }
  public static void addApplicationListener(ApplicationListener listener) {
    applications.addApplicationListener(listener);
  }
  public static void removeApplicationListener(ApplicationListener listener) {
    applications.removeApplicationListener(listener);
  }


  /**
   * Unselects the current application, then removes and destroys each loaded application.
   */
  public static void destroy() {
    applications.removeAll();
  }

  /**
   * Returns null when the stamp is -1, because select(-1) and tryUnselect both pair -1 with a null
   * or cleared selection.
   */
  public static IAxsApplication getSelected() {
    return applications.selected.getReference();
  }

  /**
   * Returns true when the selection may change to index: nothing is selected, the same application
   * is already selected, or the current one agrees to stop.
   */
  public static boolean tryUnselect(int index) {
    return applications.tryUnselect(index);
  }
  /**
   * After switching the selection, the alarm bar is refreshed so it matches the newly selected
   * application.
   */
  public static void select(int index) {
    applications.select(index);
    GuiManager.refreshAlarmBar();
  }
  /**
   * Looks the name up by exact class name in the synced map and gives null when no application of
   * that class is loaded.
   */
  public static IAxsApplication getByName(String name) {
    return applications.getByClassName(name);
  }
  public static boolean isApplicationAvailable(String applicationClassName) {
    IAxsApplication foundApplication = getByName(applicationClassName);
    return foundApplication != null;
  }
  /**
   * Gives the position in the sorted order, or -1 when the class is not loaded.
   */
  public static int getApplicationIndex(String applicationClassName) {
    return applications.getIndex(applicationClassName);
  }


  /**
   * Removing it also destroys the application instance.
   */
  public static void hidePhisicalConf() {
    applications.removeApplication("axs.gui.apps.configuration.ConfigurationPhisicalApplication");
  }
  /**
   * Runs the same Loader with a one-name list. ApplicationList skips the add if this class is
   * already present, so repeated calls add at most one tab.
   */
  public static void addPhisicalConf() {
    new Loader(new Supplier<ImmutableList<String>>() {
      @Override
      public ImmutableList<String> get() {
        return ImmutableList.of("axs.gui.apps.configuration.ConfigurationPhisicalApplication");
      }
    }).start();
  }
  /**
   * Affects only the next startup list and does not add or remove anything by itself.
   */
  public static void setPhisicalConf(boolean b)  {
    isPhysicalToAdd = b;
  }
  /**
   * Refreshes only when the value actually changes, so calling it twice with the same value
   * refreshes once.
   */
  public static void setShowDisused(boolean show) {
    if (showDisused != show) {
      showDisused = show;
      refreshApplicationShowDisused();
    }
  }
  /**
   * Does nothing when nothing is selected or when the selected class is not in SHOW_DISUSED_APPS.
   */
  public static void refreshApplicationShowDisused() {
    IAxsApplication app = getSelected();
    boolean doRefresh = checkAppClassShowDisused(app);
    if (doRefresh) {
      app.refresh();
    }
  }
  private static boolean checkAppClassShowDisused(IAxsApplication app) {
    if (app == null) {
      return false;
    } else {
      String appClsS = app.getClass().getName();
      return SHOW_DISUSED_APPS.contains(appClsS);
    }
  }
  public static boolean isShowDisused() {
    return showDisused;
  }
  public static boolean isHideDisused() {
    return !isShowDisused();
  }


  /**
   * Asynchronous loader. construct produces the list of started ApplicationLoaders, and finished
   * reads that list back through get() to register or report each one.
   */
  private static final class Loader extends SwingWorker {


    /**
     * Called once per construct to get the class names. It must not be null, which the constructor
     * checks.
     */
    private final Supplier<ImmutableList<String>> namesSupplier;

    public Loader(Supplier<ImmutableList<String>> supplier) {
      this.namesSupplier = Preconditions.checkNotNull(supplier);
    }

    /**
     * Shows the waiter message before loading. finished hides it again, so the two must stay
     * paired.
     */
    @Override
    public ImmutableList<ApplicationLoader> construct() {
      GuiLogger.debug(ApplicationManager.class, "load applications");
      Waiter.push(ResourceManager.getString("loadingApplications"));
      ImmutableList<String> applicationToLoad = namesSupplier.get();
      GuiLogger.debug(ApplicationManager.class,
        "applications to load:\n\t" + Joiner.on("\n\t").join(applicationToLoad));
      // load
      List<ApplicationLoader> applicationLoaders = Lists.newArrayListWithCapacity(applicationToLoad.size());
      // The count equals the number of names, and every name must count it down exactly once: a
      // missing class does so directly, and a started loader is handed the latch. If one is
      // missed, the await below never returns.
      CountDownLatch cdl = new CountDownLatch(applicationToLoad.size());
      for (String appClassNameS : applicationToLoad) {
        try {
          final ApplicationLoader loader;
          // A name whose class cannot be found is reported in a dialog and skipped, and the
          // remaining names still load.
          Class<?> appClass = ClassUtils.forName(appClassNameS);
          loader = new ApplicationLoader(appClass, cdl);
          loader.start();
          applicationLoaders.add(loader);
        } catch (ClassNotFoundException e) {
          // Counts down here because no loader was started for this name. Without it, the await
          // would wait for a count that never arrives.
          cdl.countDown();
          GuiLogger.error(ApplicationManager.class, "application class " + appClassNameS + " not found");
          GuiLogger.printEx(e);
          AxsDialogs.errorDialog(ResourceManager.getString("Dialog.error.applicationNotFound", appClassNameS), e);
        }
      }
      // Blocks until every loader has counted down, so finished only sees loaders that have
      // completed, whether they succeeded or failed.
      Uninterruptibles.awaitUninterruptibly(cdl);
      return ImmutableList.copyOf(applicationLoaders);
    }
    /**
     * Loaders come back in name-supply order, but their tab position is set by ApplicationList's
     * sorting, not by this order.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void finished() {
      for (ApplicationLoader applicationLoader : (ImmutableList<ApplicationLoader>) get()) {
        // A failed loader is reported with its recorded exception and is not added. The others are
        // still processed.
        if (applicationLoader.isAllright()) {
          GuiLogger.debug(ApplicationManager.class, "adding loaded application " + applicationLoader.getClassName());
          IAxsApplication application = applicationLoader.getApplication();
          applications.addApplication(application);
        } else {
          GuiLogger.error(ApplicationManager.class, "application class " + applicationLoader.getClassName() +
            " failed to load.");
          AxsDialogs.errorDialog(
            ResourceManager.getString("Dialog.error.unableToLoadApplication", applicationLoader.getClassName()),
            applicationLoader.getOccurredException()
          );
        }
      }
      // Runs after every loader has been handled, matching the push in construct.
      Waiter.hideWaiter();
    }
  }

  /**
   * Builds the startup list of class names: first the built-in applications filtered by view
   * rights and build flags, then external applications described by property files in the data
   * directory.
   */
  private static final class StartupListFactory implements Supplier<ImmutableList<String>> {

    /**
     * Reset on each get(). Insertion order is kept and a duplicate class name is dropped, so a
     * class listed twice loads once.
     */
    private Set<String> classNames;

    /**
     * Built-ins are added before external entries, so an external file naming a built-in class
     * does not add a second copy.
     */
    @Override
    public ImmutableList<String> get() {
      classNames = new LinkedHashSet<>();
      loadAxsApplications();
      loadExternalApplications();
      return ImmutableList.copyOf(classNames);
    }

    private static CustomResourceSettings getSettings() {
      String settingsName = CustomResourceSettings.CFG_SETTINGS_NAME;
      CustomResourceSettings defaultCRS = new CustomResourceSettings();
      return (CustomResourceSettings) ServiceManager.instance().loadSettings(settingsName, defaultCRS);
    }

    /**
     * Each candidate passes only if the user has view rights for its application name. Some are
     * also gated by role checks, build mode or site checks.
     */
    private void loadAxsApplications() {
      // Resource overrides are applied first, and a failure loading them is ignored so the list is
      // still built.
      try {
        CustomResourceSettings settings = getSettings();
        Properties overrides = settings.getContents();
        ResourceManager.setOverrides(overrides);
      } catch (Exception e) {
      }
      addApplication("SRCApplication", "axs.gui.apps.tree.SrcApplication");
      addApplication("LCCApplication", "axs.gui.apps.tree.LccApplication");
      // Added under the SRC application name, so it needs the same view right as SrcApplication
      // and is also gated by setPhisicalConf.
      if (isPhysicalToAdd) {
        addApplication("SRCApplication", "axs.gui.apps.configuration.ConfigurationPhisicalApplication");
      }
      addApplication("ORCApplication", "axs.gui.apps.analyser.OrcApplication");
      addApplication("URMApplication", "axs.gui.apps.urm.UrmApplication");
      addApplication("AnalyserApplication", "axs.gui.apps.analyser.AnalyserApplication");
      if (GuiUtils.isEniInOut() || Version.isDevelopment()) {
        addApplication("TailoredOperationsApplication", "axs.gui.apps.tailored.TailoredOperationsApplication");
      }
      addApplication("MeetingApplication", "axs.gui.apps.meeting.ExtMeetingApplication");
      if (VisibilityUtils.hasViewRight((short) 19)) {
        addApplication("XPassApplication", "axs.gui.xpass.XPass");
      }
      addApplication("SynopticApplication", "axs.gui.syn.SynViewerApplication");
      if (VisibilityUtils.hasModifyRight((short) 53)){
        addApplication("SynopticApplication", "axs.gui.syn.SynApplication");
      }
      addApplication("AlarmsApplication", "axs.gui.alr.AlrApplication");
      addApplication("ConfigurationApplication", "axs.gui.apps.configuration.ConfigurationApplication");
      addApplication("KeywatcherApplication", "axs.gui.apps.keywatcher.KeyWatcherApplication");
      if (Version.isDevelopment()) {
        addApplication("BrowserApplication", "axs.gui.browser.BrowserApplication");
      }
      if (VisibilityUtils.hasViewRight((short) 81)) {
        addApplication("PhotoIDApplication", "axs.gui.photoid.PhotoIDApplication");
      }
      if (!GuiUtils.isEniInOutOrSaipem() || GuiProperties.isDebug()) {
        addApplication("MechatronicsApplication", "axs.gui.apps.mechatronics.ExtMechatronicsApplication");
      }
    }
    /**
     * Each matching file in the data directory is read as properties. A file contributes one class
     * only when both applicationName and applicationClassName are non-empty and the user has the
     * external view right.
     */
    private void loadExternalApplications() {
      GuiLogger.debug(ApplicationManager.class, "find external applications");
      File dir = new File(StartupUtils.getDataDir());
      File[] listFiles = null;
      // listFiles yields null when the path is not a directory or cannot be listed. The next check
      // turns that into an empty array so the loop simply runs zero times.
      if (dir.isDirectory()) {
        listFiles = dir.listFiles(new ApplicationManagerStartupListFactoryClosure(this));
      }
      if (listFiles == null) {
        listFiles = new File[0];
      }
      for (File file : listFiles) {
        Properties props = new Properties();
        FileInputStream fis = null;
        try {
          fis = new FileInputStream(file);
          props.load(fis);
          String applicationName = props.getProperty("applicationName");
          String applicationClassName = props.getProperty("applicationClassName");
          // A file missing either key is skipped silently, while a read error is logged and the
          // next file is tried.
          if (!StringUtils.isEmptyString(applicationName) && !StringUtils.isEmptyString(applicationClassName)) {
            GuiLogger.debug(ApplicationManager.class,
              "found external application " + applicationName + " [" + applicationClassName + "]");
            addExternalApplication(applicationName, applicationClassName);
          }
        } catch (Exception e) {
          GuiLogger.error(ApplicationManager.class, "error finding external applications: " + e.getMessage());
          GuiLogger.printEx(e);
        } finally {
          // Closes the stream for every file, including one that failed partway through loading.
          IOUtils.closeQuietly(fis);
        }
      }
      GuiLogger.debug(ApplicationManager.class, "find external applications done");
    }

    /**
     * Adds the class only when the user has view rights for application_name. Otherwise the class
     * is never loaded.
     */
    private void addApplication(String application_name, String className) {
      if (VisibilityUtils.hasApplicationViewRight(application_name)) {
        GuiLogger.info(ApplicationManager.class, "add application " + application_name + " [" + className + "]");
        classNames.add(className);
      }
    }
    /**
     * Same as addApplication, but checked against the external-application rights.
     */
    private void addExternalApplication(String application_name, String className) {
      if (VisibilityUtils.hasExtApplicationViewRight(application_name)) {
        GuiLogger.info(ApplicationManager.class, "add external application " + application_name + " [" + className + "]");
        classNames.add(className);
      }
    }

  }

  /**
   * Holds the loaded applications in appList, a sorted view of it, and a Swing-thread proxy of
   * that view that drives GuiManager tabs and listeners. Changes go through appList's read-write
   * lock, and tab indexes match positions in sortedApplications.
   */
  static class ApplicationList implements ListEventListener<IAxsApplication> {

    private final EventList<IAxsApplication> appList;
    private final EventList<IAxsApplication> sortedList;
    private final EventList<IAxsApplication> sortedApplications;
    /**
     * Kept in step with appList by GlazedLists and keyed by class name, so at most one application
     * per class is looked up, and removing an entry here also drops it from the list.
     */
    private final Map<String, IAxsApplication> appByClass;

    /**
     * The stamp holds the sorted index of the selected application, with -1 meaning none.
     */
    private final AtomicStampedReference<IAxsApplication> selected;
    private final CopyOnWriteArrayList<ApplicationListener> listeners;

    /**
     * Set true only while removeAll calls GuiManager.unselectApplication. If tryUnselect runs
     * during that call, it clears the selection even when stopApplication returns false.
     */
    private boolean forceStop; // default to false

    ApplicationList() {
      selected = new AtomicStampedReference<IAxsApplication>(null, -1);
      listeners = new CopyOnWriteArrayList<ApplicationListener>();

      // Ranks canonical class names by their order in ORDERED_CANONICAL_APPS.
      Ordering<String> orderedBy = Ordering.explicit(ORDERED_CANONICAL_APPS.asList());
      // Canonical before non-canonical, canonical ones by listed position, and the rest
      // alphabetically. For example, SrcApplication at position 0 sorts before AlrApplication at
      // position 11, and any external class sorts after both.
      Ordering<IAxsApplication> ordering = new Ordering<String>() {
        @Override
        public int compare(String a, String b) {
          if (ORDERED_CANONICAL_APPS.contains(a)) {
            if (ORDERED_CANONICAL_APPS.contains(b)) {
              return orderedBy.compare(a, b);
            } else {
              return -1;
            }
          } else if (ORDERED_CANONICAL_APPS.contains(b)) {
            return 1;
          } else {
            return a.compareTo(b);
          }
        }
      }.onResultOf(new Function<IAxsApplication, String>() {
        @Override
        public String apply(IAxsApplication input) {
          return input.getClass().getName();
        }
      });

      appList = new BasicEventList<IAxsApplication>();

      // Built before the sorted list so that lookups by class name cover every application added
      // to appList.
      appByClass = GlazedLists.syncEventListToMap(appList,
        new FunctionList.Function<IAxsApplication, String>() {
          @Override
          public String evaluate(IAxsApplication a) {
            return a.getClass().getName();
          }
        }
      );

      // Index positions here are the tab indexes used by getIndex, tryUnselect and select.
      sortedList = new SortedList<IAxsApplication>(appList, ordering);
      // Delivers list events on the Swing thread, so listChanged can touch GuiManager tabs
      // directly.
      sortedApplications = GlazedListsSwing.swingThreadProxyList(sortedList);
      sortedApplications.addListEventListener(ApplicationList.this);
    }

    void addApplicationListener(ApplicationListener l) {
      if (l != null) {
        listeners.add(l);
        SwingUtilities.invokeLater(new ApplicationManagerApplicationListClosure4(this, l));
      }
    }

    void removeApplicationListener(ApplicationListener l) {
      if (l != null) {
        listeners.remove(l);
      }
    }

    /**
     * A second instance of an already-present class is ignored. Any error is logged and swallowed,
     * so a failing add never reaches the caller.
     */
    void addApplication(final IAxsApplication application) {
      appList.getReadWriteLock().writeLock().lock();
      try {
        String className = application.getClass().getName();
        if (!appByClass.containsKey(className)) {
          appList.add(application);
        }
      } catch (Throwable t) {
        // The failure is only logged, and the lock is still released in finally.
        GuiLogger.error(ApplicationManager.class, "error adding application(" + application + "): " + t.getMessage());
        GuiLogger.printEx(t);
      } finally {
        appList.getReadWriteLock().writeLock().unlock();
      }
    }

    /**
     * Destroys the application after releasing the write lock, so destroy never runs while the
     * list is locked.
     */
    void removeApplication(final String cls) {
      // Remove the Application from the list.
      IAxsApplication application = null;
      appList.getReadWriteLock().writeLock().lock();
      try {
        application = appByClass.remove(cls);
      } finally {
        appList.getReadWriteLock().writeLock().unlock();
      }
      if (application != null) {
        application.destroy();
      }
    }
    /**
     * Unselects first so no removed application stays selected, then removes from the end of the
     * sorted list one at a time, destroying each outside the lock. The loop ends when the list is
     * empty, including when it starts empty.
     */
    void removeAll() {
      forceStop = true;
      GuiManager.unselectApplication();
      forceStop = false;
      boolean leave;
      do {
        IAxsApplication removed = null;
        appList.getReadWriteLock().writeLock().lock();
        try {
          if (sortedList.size() > 0) {
            // Removing the last element keeps the lower tab indexes unchanged as each DELETE event
            // is applied.
            removed = sortedList.remove(sortedList.size() - 1);
          }
          leave = sortedList.isEmpty();
        } finally {
          appList.getReadWriteLock().writeLock().unlock();
        }
        if (removed != null) {
          removed.destroy();
        }
      } while (!leave);
    }

    IAxsApplication getByClassName(String className) {
      appList.getReadWriteLock().readLock().lock();
      try {
        return appByClass.get(className);
      } finally {
        appList.getReadWriteLock().readLock().unlock();
      }
    }
    /**
     * Unknown names give null from the map. Because addApplication never stores null (getClass on
     * null throws and is caught), indexOf(null) then returns -1.
     */
    int getIndex(String className) {
      appList.getReadWriteLock().readLock().lock();
      try {
        IAxsApplication application = appByClass.get(className);
        return sortedList.indexOf(application);
      } finally {
        appList.getReadWriteLock().readLock().unlock();
      }
    }

    /**
     * Uses the stamp to tell whether anything is selected, and compares instances so that
     * reselecting the same tab needs no stop.
     */
    boolean tryUnselect(int index) {
      int[] stamps = new int[1];
      IAxsApplication application = selected.get(stamps);
      int stamp = stamps[0];
      if (stamp < 0) {
        return true;
      } else if (index >= 0 && sortedApplications.get(index) == application) {
        return true;
      } else {
        // A selected application that refuses to stop keeps the selection unless forceStop is set.
        // On success, the stamp goes back to -1 while the reference is kept.
        if (application.stopApplication() || forceStop) {
          selected.attemptStamp(application, -1);
          return true;
        }
        return false;
      }
    }
    /**
     * A negative index clears the selection. Selecting the already-selected instance does nothing,
     * so startApplication is not called twice.
     */
    void select(int index) {
      if (index < 0) {
        selected.set(null, -1);
      } else {
        int[] stamps = new int[1];
        IAxsApplication application = selected.get(stamps);
        int stamp = stamps[0];
        IAxsApplication newApplication = sortedApplications.get(index);
        if (newApplication != application) {
          // Stores the new application with its index as the stamp, so getSelected and tryUnselect
          // see the new choice.
          selected.compareAndSet(application, newApplication, stamp, index);
          newApplication.startApplication();
        }
      }
    }
    /**
     * Keeps GuiManager tabs in the same order as sortedApplications, then passes listeners a
     * snapshot copy of that list.
     */
    @Override
    public void listChanged(ListEvent<IAxsApplication> event) {
      // For a reordering, all tabs are removed from the end and rebuilt in the new order, instead
      // of applying the changes one by one.
      if (event.isReordering()) {
        while (GuiManager.getTabCount() > 0) {
          GuiManager.removeApplication(GuiManager.getTabCount() - 1);
        }
        for (ListIterator<IAxsApplication> i = event.getSourceList().listIterator(); i.hasNext(); ) {
          GuiManager.addApplication(i.nextIndex(), i.next());
        }
      } else {
        // Inserts and deletes are applied at the event's index, in event order, so tab indexes
        // track the sorted list. Updates leave the tabs as they are.
        while (event.next()) {
          int index = event.getIndex();
          switch (event.getType()) {
            case ListEvent.UPDATE:
              break;
            case ListEvent.INSERT:
              GuiManager.addApplication(index, event.getSourceList().get(index));
              break;
            case ListEvent.DELETE:
              GuiManager.removeApplication(index);
              break;
          }
        }
      }
      // The copy-on-write iterator reflects the listener list at this moment, so adding or
      // removing a listener during dispatch does not affect this round. No event is built when
      // there are no listeners.
      Iterator<ApplicationListener> i = listeners.iterator();
      if (i.hasNext()) {
        ApplicationEvent e = new ApplicationEvent(ImmutableList.copyOf(sortedApplications), null);
        while (i.hasNext()) {
          i.next().applicationListChanged(e);
        }
      }


    }

    // Gives access to the Swing-thread proxy of the sorted applications.
    static EventList<IAxsApplication> access$400(ApplicationList list) {
      // Returns the proxy itself, not a copy, so callers read live sorted order.
      return list.sortedApplications;
    }

  }

}
