/*
 * Client-side singleton facade the GUI uses to talk to a remote server. It logs in and out through
 * one shared ClientConnection, caches the startup configuration, and forwards reads, writes,
 * queries and commands to the proxy returned by cmp(). A login result of 0 runs startup(), which
 * marks the session live, registers the configuration cache, initialises custom components and
 * starts the event collector and camera event manager; logout and connection loss run shutdown()
 * in reverse order. Most remote calls pass their RemoteException to remoteException(), which may
 * tear the session down and then rethrows it. Wrappers without a throws clause catch that rethrow,
 * log it, and return null.
 */
package axs.gui.managers;

import axs.client.AlarmAcknoledgment;
import axs.client.BeanCommand;
import axs.client.CommandResult;
import axs.client.EventQueueView;
import axs.client.event.ObjectChangeListener;
import axs.client.event.ObjectListener;
import axs.client.event.StatusChangeListener;
import axs.client.event.WsmZoneCounterEventListener;
import axs.gui.bean.info.custom.CustomComponentsFactory;
import axs.gui.bean.storage.BeanCommandCallback;
import axs.gui.client.ClientConnection;
import axs.gui.client.ClientManagerProxy;
import axs.gui.commands.GuiRemoteIntrospector;
import axs.gui.image.TreeIconResolver;
import axs.gui.interfaces.GuiObjectListener;
import axs.gui.interfaces.ServiceInterface;
import axs.gui.thread.SystemEventCollector;
import axs.gui.util.AxsGeocodingResult;
import axs.gui.util.ConfigurationCacheGuiBackend;
import axs.gui.util.ConfigurationSettings;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiProperties;
import axs.gui.util.NotLoggedInRemoteException;
import axs.gui.util.video.CameraEventManager;
import axs.interfaces.remote.BaseRemote;
import axs.interfaces.remote.IdentifiableType;
import axs.keys.KeyData;
import axs.object.status.Status;
import axs.util.StringUtils;
import axs.wsm.beans.ClientStartup;
import axs.wsm.beans.ConfirmInfo;
import axs.wsm.beans.ControlInfoBean;
import axs.wsm.beans.ExtCeiBean;
import axs.wsm.beans.ExtCoreBean;
import axs.wsm.beans.ExtHsycoIOServerBean;
import axs.wsm.beans.ExtItemBean;
import axs.wsm.beans.ExtJaceBean;
import axs.wsm.beans.ExtLaresIPBean;
import axs.wsm.beans.ExtS81Bean;
import axs.wsm.beans.OperatorBean;
import axs.wsm.beans.ProfileBean;
import axs.wsm.beans.StationBean;
import axs.wsm.beans.UserAttributeCfgBean;
import axs.wsm.beans.VisibilityBean;
import axs.wsm.beans.WsmBean;
import axs.wsm.data.ConfigurationCache;
import axs.wsm.data.ConfigurationSource;
import axs.wsm.data.query.AlarmListFilter;
import axs.wsm.data.query.Filter;
import axs.wsm.data.query.UserAttributeFilter;
import axs.wsm.descriptor.BaseDescriptor;
import axs.wsm.descriptor.ControllableDescriptor;
import axs.xatlas.criterion.Criteria;

import com.google.common.collect.Iterables;

import java.io.Serializable;
import java.net.SocketTimeoutException;
import java.rmi.ConnectException;
import java.rmi.ConnectIOException;
import java.rmi.NoSuchObjectException;
import java.rmi.RemoteException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.SwingUtilities;

import org.apache.commons.httpclient.HttpException;

public class ServiceManager implements ServiceInterface {

    /**
     * Created eagerly when the class loads. Every static helper below reads this one instance, and
     * the connection, collector and dispatcher fields are static, so they are shared across the
     * process.
     */
    private static ServiceManager instance = new ServiceManager();

    /**
     * Last server time read by currentTimeMillis. It is stored statically and written only when
     * the remote call succeeds.
     */
    private static long lastValidTime;
    /**
     * Holds the login state and supplies the proxy used by cmp(). isLogged, ping and the counters
     * all read it directly.
     */
    private static ClientConnection connection = new ClientConnection();
    /**
     * Null whenever the collector is stopped. Start and stop test for null, so calling either
     * twice creates or shuts down only one collector.
     */
    private static SystemEventCollector eventCollector;
    /**
     * Lives for the whole process, so listeners registered here are kept across logins. The event
     * collector is built around it in startEventCollector.
     */
    private static GuiObjectListener dispatcher = new GuiEventDispatcher();
    /**
     * Starts as true, meaning no live session. startup() clears it and shutdown() sets it again.
     * connectionLost() needs it to be false, so teardown only runs for a session that startup()
     * began.
     */
    private final AtomicBoolean connectionLost = new AtomicBoolean(true);
    private static CameraEventManager cameraEventManager;
    /**
     * Cached startup configuration. It is null until first loaded and replaced by every
     * loadStartupConfiguration call.
     */
    private ClientStartup cs;
    private final ConfigurationCache configurationCache = new ConfigurationCache(new ConfigurationCacheGuiBackend());
    /**
     * Field initialisers run in source order, so configurationCache is already built when this
     * source is created from it.
     */
    private final ConfigurationSource configurationSource = ConfigurationSource.fromCache(configurationCache);
    private CustomComponentsFactory customComponentsFactory = new CustomComponentsFactory();
    /**
     * Passed to every command backend in beanCommand. It is built during field initialisation with
     * this, so it receives the instance before the constructor finishes.
     */
    private BeanCommandCallback commandCallback = new ServiceManagerClosure(this);

    /**
     * Returns false when getOperator yields null, which also happens when the remote call fails
     * and the error is logged there.
     */
    public static boolean isAdministrator() {
        OperatorBean operatorBean = instance().getOperator();
        return operatorBean != null ? operatorBean.isAdministrator() : false;
    }

    public static ServiceManager instance() {
        return instance;
    }

    /**
     * Returns 0 when no station is available, for example after a logged remote failure in
     * getStation.
     */
    public static int stationId() {
        StationBean station = instance.getStation();
        return station != null ? station.getId() : 0;
    }

    /**
     * Returns 0 when no operator is available, with the same fallback as stationId.
     */
    public static int operatorId() {
        OperatorBean operator = instance.getOperator();
        return operator != null ? operator.getId() : 0;
    }

    /**
     * Exceptions from the connection are not passed to remoteException, so they reach the caller
     * without connection-loss handling.
     */
    public boolean operatorExist(String login) throws Exception {
        GuiLogger.info(ServiceManager.class, "login");
        return connection.isValidOperator(login);
    }

    /**
     * Password login: no station name is given and the password is checked.
     */
    public int login(String login, String passwd) throws Exception {
        return loginStation(login, passwd, null, true);
    }

    /**
     * Station-based login: no password is sent and the password check is turned off.
     */
    public int loginAuthorizedStation(String login, String authorizedStation) throws Exception {
        return loginStation(login, null, authorizedStation, false);
    }

    public int loginStation(String login, String passwd, String station, boolean checkPassword) throws Exception {
        GuiLogger.info(ServiceManager.class, "login");
        // A result of 0 means success. Any other value goes back to the caller unchanged, and no
        // services are started.
        int ret = connection.login(login, passwd, station, checkPassword);
        if (ret == 0) {
            // Services start before the configuration is fetched. If loadStartupConfiguration then
            // throws, the collectors are already running when the exception reaches the caller.
            startup();
            loadStartupConfiguration();
            GuiLogger.fatal(ServiceManager.class, "Startup cfg - login loading; WSM = " + wsmTag(cs.getWsm()));
        }
        return ret;
    }

    /**
     * Local services stop first. Any Throwable from the remote logout is ignored, and caches are
     * cleared in finally whether or not that call succeeded.
     */
    public void logout() {
        GuiLogger.info(ServiceManager.class, "logout");
        shutdown();
        try {
            connection.logout();
        } catch (Throwable ex) {
        } finally {
            invalidateCaches();
        }
    }

    public void initSocketFactory() {
        connection.initSocketFactory();
    }

    public boolean isInitSocketFactoryInited() {
        return connection.isInitSocketFactoryInited();
    }

    /**
     * Loads startup configuration.
     *
     * @return
     *
     */
    public ClientStartup loadStartupConfiguration() throws RemoteException {
        // Always goes to the server and overwrites the cached value, even if one is already
        // present.
        cs = connection.loadStartupConfiguration();
        return cs;
    }

    /**
     * Gets startup configuration.
     *
     * @return
     *
     */
    public ClientStartup getStartupConfiguration() throws RemoteException {
        // Lazy read: the server is contacted only while cs is still null.
        return cs != null ? cs : loadStartupConfiguration();
    }

    /**
     * Loads only when nothing is cached yet. It returns true in every case that does not throw, so
     * failures show up only as a RemoteException.
     */
    public boolean gotStartupCfg() throws RemoteException {
        if (cs == null) {
            loadStartupConfiguration();   // TODO: why one more loading?
            GuiLogger.fatal(ServiceManager.class, "Startup cfg - 1st loading; WSM = " + wsmTag(cs.getWsm()));
            loadStartupConfiguration();
            GuiLogger.fatal(ServiceManager.class, "Startup cfg - 2nd loading; WSM = " + wsmTag(cs.getWsm()));
        }
        return true;
    }

    /**
     * For a bean named "Main" with Xatlas id 3 this yields "Main[node=3]". A null bean yields
     * "Unknown".
     */
    private String wsmTag (WsmBean wsmBean) {
        return wsmBean == null ? "Unknown" : wsmBean.getName() + "[node=" + wsmBean.getXatlasId() + "]";
    }

    /**
     * Checks if single sign-on is enabled.
     *
     * @return
     *
     */
    public boolean isSingleSignOnEnabled() {
        // Returns false when the configuration or its start settings are missing. It also returns
        // false when fetching throws; the exception message is logged and not rethrown.
        boolean ret = false;

        try {
            ClientStartup clientStartup = getStartupConfiguration();
            ret = clientStartup != null && clientStartup.getStartSettings() != null && clientStartup.getStartSettings().isSsoEnabled();
        } catch (Exception ex) {
            GuiLogger.error(getClass(), ex.getMessage());
        }

        return ret;
    }

    /**
     * Checks if button size zone visible.
     *
     * @return
     *
     */
    public boolean isButtonSizeZoneVisible() {
        // Same fallback as isSingleSignOnEnabled: false on missing settings or on any exception.
        boolean ret = false;

        try {
            ClientStartup clientStartup = getStartupConfiguration();
            ret = clientStartup != null && clientStartup.getStartSettings() != null && clientStartup.getStartSettings().isButtonSizeZoneVisible();
        } catch (Exception ex) {
            GuiLogger.error(getClass(), ex.getMessage());
        }

        return ret;
    }

    /**
     * Checks if location is visible.
     *
     * @return
     *
     */
    public boolean isOperativeLocationVisible() {
        // Reads the isManageOperativeOperative start setting and falls back to false in the same
        // way as the methods above.
        boolean ret = false;

        try {
            ClientStartup clientStartup = getStartupConfiguration();
            ret = clientStartup != null && clientStartup.getStartSettings() != null && clientStartup.getStartSettings().isManageOperativeOperative();
        } catch (Exception ex) {
            GuiLogger.error(getClass(), ex.getMessage());
        }

        return ret;
    }

    /**
     * Checks if external code is shown.
     *
     * @return
     *
     */
    public boolean isShowExternalCode() {
        // Same null and exception fallback, reading the GUI external-code flag.
        boolean ret = false;

        try {
            ClientStartup clientStartup = getStartupConfiguration();
            ret = clientStartup != null && clientStartup.getStartSettings() != null && clientStartup.getStartSettings().isGuiShowExternalCode();
        } catch (Exception ex) {
            GuiLogger.error(getClass(), ex.getMessage());
        }

        return ret;
    }

    /**
     * Gets default organizational structure.
     *
     * @return
     *
     * @throws RemoteException
     *
     */
    public UserAttributeCfgBean getDefaultOrganizationalStructure() throws RemoteException {
        final UserAttributeFilter filter = new UserAttributeFilter();
        // The bean type is set in the filter and also passed to readBean. Ascending id order with
        // a limit of 1 asks the server for the lowest-id entry only.
        filter.setBeanType((short) 42);
        filter.setSortByIdAsc(true);
        filter.setOrderLimit(1);
        // Iterables.getFirst returns null when the collection is empty. The proxy is called
        // directly, so a RemoteException skips remoteException and its connection-loss handling.
        return (UserAttributeCfgBean) Iterables.getFirst(cmp().readBean((short) 42, filter), null);
    }

    /**
     * Gets default functional structure.
     *
     * @param userType
     *
     * @return
     *
     * @throws RemoteException
     *
     */
    public UserAttributeCfgBean getDefaultFunctionalStructure(short userType) throws RemoteException {
        final UserAttributeFilter filter = new UserAttributeFilter();
        // Same query as the organizational variant, also narrowed to the given user type.
        filter.setUserType(userType);
        filter.setBeanType((short) 41);
        filter.setSortByIdAsc(true);
        filter.setOrderLimit(1);
        return (UserAttributeCfgBean) Iterables.getFirst(cmp().readBean((short) 41, filter), null);
    }

    /**
     * Starts event collector.
     *
     */
    private void startEventCollector() {
        // The null test makes repeated starts harmless. Because the field is static, one collector
        // serves the whole process.
        if (eventCollector == null) {
            GuiLogger.info(ServiceManager.class, "start event collector");
            eventCollector = new SystemEventCollector(dispatcher);
            eventCollector.startup();
        }
    }

    /**
     * Stops event collector.
     *
     */
    private void stopEventCollector() {
        if (eventCollector != null) {
            GuiLogger.info(ServiceManager.class, "stop event collector");
            eventCollector.shutdown();
            // Clearing the field lets the next startEventCollector build a fresh collector. The
            // dispatcher is invalidated only after the collector has been shut down.
            eventCollector = null;
            dispatcher.invalidate();
        }
    }

    /**
     * Starts camera event manager.
     *
     */
    private void startCameraEventManager() {
        // Idempotent start, guarded by the static field in the same way as the event collector.
        if (cameraEventManager == null) {
            GuiLogger.info(ServiceManager.class, "start cameraEventManager");
            cameraEventManager = new CameraEventManager();
            cameraEventManager.startup();
        }
    }

    /**
     * Stops camera event manager.
     *
     */
    private void stopCameraEventManager() {
        if (cameraEventManager != null) {
            GuiLogger.info(ServiceManager.class, "stop cameraEventManager");
            cameraEventManager.shutdown();
            // Nulling the field makes getCameraEventManager return null until the next startup.
            cameraEventManager = null;
        }
    }

    /**
     * Starts up.
     *
     */
    private void startup() {
        // Cleared first, so that a failure in any later step can still trigger connectionLost
        // teardown.
        connectionLost.set(false);
        configurationCache.register();
        customComponentsFactory.initialize();
        startEventCollector();
        startCameraEventManager();
    }

    /**
     * Shuts down.
     *
     */
    private void shutdown() {
        // Undoes startup() in reverse order. The lost flag is set last, so a failure reported
        // while stopping can still start teardown.
        stopEventCollector();
        stopCameraEventManager();
        customComponentsFactory.cleanup();
        configurationCache.unregister();
        connectionLost.set(true);
    }

    /**
     * Invalidates caches.
     *
     */
    public void invalidateCaches() {
        // Clears the introspection data, the proxy cache, the tree icons and the configuration
        // cache. logout calls this in its finally block.
        GuiLogger.info(ServiceManager.class, "invalidate caches");
        GuiRemoteIntrospector.clear();
        ClientManagerProxy.invalidate();
        TreeIconResolver.resetIcons();
        configurationCache.invalidate();
    }

    public void invalidate(short beanType, int id) {
        // Drops the proxy's cached entry for the given type and id only.
        ClientManagerProxy.invalidate(beanType, id);
    }

    /**
     * The declared ConnectException is a RemoteException. Wrappers that call this therefore catch
     * it, and remoteException treats it as a lost connection.
     */
    private static ClientManagerProxy cmp() throws ConnectException {
        return connection.cmp();
    }

    /**
     * Package-level static access to the same proxy that cmp() returns.
     */
    static ClientManagerProxy _access$000() throws ConnectException {
        return cmp();
    }

    /**
     * Gets profile.
     *
     * @return
     *
     */
    public ProfileBean getProfile() {
        // Typical non-throwing wrapper. remoteException always rethrows, the inner catch logs that
        // rethrow, and the method returns null.
        ProfileBean ret = null;

        try {
            ret = cmp().getProfile();
        } catch (RemoteException ex) {
            try {
                remoteException(ex);
            } catch (RemoteException e) {
                GuiLogger.printEx(e);
            }
        }

        return ret;
    }

    /**
     * Gets visibility.
     *
     * @return
     *
     */
    public VisibilityBean getVisibility() {
        VisibilityBean ret = null;

        try {
            // When no session exists it returns null without making a remote call.
            ret = connection.isLogged() ? cmp().getVisibility() : null;
        } catch (RemoteException ex) {
            try {
                remoteException(ex);
            } catch (RemoteException e) {
                GuiLogger.printEx(e);
            }
        }

        return ret;
    }

    /**
     * Reads descriptor.
     *
     * @param beanType
     *
     * @return
     *
     * @throws RemoteException
     *
     */
    public Collection readDescriptor(short beanType) throws RemoteException {
        try {
            // The checked wrappers below either return the proxy's result or throw once
            // remoteException has classified the error. Because remoteException always throws, the
            // trailing return is never reached at run time; Java still requires it.
            return cmp().readDescriptor(beanType);
        } catch (RemoteException ex) {
            remoteException(ex);
        }

        return null;
    }

    /**
     * Reads descriptor.
     *
     * @param beanTypes
     *
     * @return
     *
     * @throws RemoteException
     *
     */
    public Collection readDescriptor(short[] beanTypes) throws RemoteException {
        try {
            return cmp().readDescriptor(beanTypes);
        } catch (RemoteException ex) {
            remoteException(ex);
        }

        return null;
    }

    /**
     * Reads descriptor.
     *
     * @param beanType
     * @param filter
     *
     * @return
     *
     * @throws RemoteException
     *
     */
    public Collection readDescriptor(short beanType, Filter filter) throws RemoteException {
        try {
            return cmp().readDescriptor(beanType, filter);
        } catch (RemoteException ex) {
            remoteException(ex);
        }

        return null;
    }

    /**
     * Reads bean.
     *
     * @param id
     * @param beanType
     *
     * @return
     *
     */
    @Override
    public ExtCoreBean readBean(int id, short beanType) throws RemoteException {
        try {
            // Same pattern: the proxy's result or a rethrown, classified RemoteException.
            return cmp().readBean(id, beanType);
        } catch (RemoteException ex) {
            remoteException(ex);
        }

        return null;
    }

    /**
     * Reads bean.
     *
     * @param beanType
     * @param filter
     *
     * @return
     *
     * @throws RemoteException
     *
     */
    public Collection readBean(short beanType, Filter filter) throws RemoteException {
        try {
            return cmp().readBean(beanType, filter);
        } catch (RemoteException ex) {
            remoteException(ex);
        }

        return null;
    }

    /**
     * Writes bean.
     *
     * @param bean
     *
     * @return
     *
     * @throws RemoteException
     *
     */
    public BaseDescriptor writeBean(ExtCoreBean bean) throws RemoteException {
        try {
            // The descriptor returned is the proxy's reply for the written bean, passed through
            // unchanged.
            return cmp().writeBean(bean);
        } catch (RemoteException ex) {
            remoteException(ex);
        }

        return null;
    }

    /**
     * Writes bean.
     *
     * @param beans
     *
     * @return
     *
     * @throws RemoteException
     *
     */
    public BaseDescriptor[] writeBean(ExtCoreBean[] beans) throws RemoteException {
        try {
            return cmp().writeBean(beans);
        } catch (RemoteException ex) {
            remoteException(ex);
        }

        return null;
    }

    /**
     * Writes multi bean.
     *
     * @param beans
     *
     * @return
     *
     * @throws RemoteException
     *
     */
    public BaseDescriptor[] writeMultiBean(IdentifiableType[] beans) throws RemoteException {
        try {
            // Unlike writeBean, this takes IdentifiableType values rather than ExtCoreBean.
            return cmp().writeMultiBean(beans);
        } catch (RemoteException ex) {
            remoteException(ex);
        }

        return null;
    }

    /**
     * Gets descriptor.
     *
     * @param beanType
     * @param id
     *
     * @return
     *
     */
    @Override
    public BaseDescriptor getDescriptor(short beanType, int id) throws RemoteException {
        try {
            // Same pattern; a null result comes only from the proxy itself.
            return cmp().getDescriptor(beanType, id);
        } catch (RemoteException ex) {
            remoteException(ex);
        }

        return null;
    }

    /**
     * Gets parent descriptor.
     *
     * @param beanType
     * @param id
     *
     * @return
     *
     * @throws RemoteException
     *
     */
    public ControllableDescriptor getParentDescriptor(short beanType, int id) throws RemoteException{
        try {
            return cmp().getParentDescriptor(beanType, id);
        } catch (RemoteException ex) {
            remoteException(ex);
        }

        return null;
    }

    /**
     * Gets controllable descriptors.
     *
     * @return
     *
     */
    public Collection getControllableDescriptors() {
        Collection ret = null;

        try {
            ret = cmp().getControllables();
        } catch (RemoteException ex) {
            try {
                remoteException(ex);
            } catch (RemoteException e) {
                GuiLogger.printEx(e);
            }
        }

        return ret;
    }

    /**
     * Gets controllable descriptor.
     *
     * @param id
     *
     * @return
     *
     */
    public ControllableDescriptor getControllableDescriptor(int id) {
        ControllableDescriptor ret = null;

        try {
            ret = cmp().getControllable(id);
        } catch (RemoteException ex) {
            try {
                remoteException(ex);
            } catch (RemoteException e) {
                GuiLogger.printEx(e);
            }
        }

        return ret;
    }

    /**
     * Gets operator.
     *
     * @return
     *
     */
    @Override
    public OperatorBean getOperator() {
        OperatorBean ret = null;

        try {
            // Each call asks the proxy; nothing is cached in this class.
            ret = cmp().getOperator();
        } catch (RemoteException ex) {
            try {
                remoteException(ex);
            } catch (RemoteException e) {
                GuiLogger.printEx(e);
            }
        }

        return ret;
    }

    /**
     * Gets alarm list.
     *
     * @param filter
     *
     * @return
     *
     * @throws RemoteException
     *
     */
    public Collection alarmList(AlarmListFilter filter) throws RemoteException {
        try {
            return cmp().alarmList(filter);
        } catch (RemoteException ex) {
            remoteException(ex);
        }

        return null;
    }

    /**
     * Acknowledges alarm.
     *
     * @param alarmAcknoledgment
     *
     * @return
     *
     * @throws RemoteException
     *
     */
    public int acknoledgeAlarm(AlarmAcknoledgment alarmAcknoledgment) throws RemoteException {
        try {
            // The -1 after the catch is never returned, because remoteException always throws.
            return cmp().acknoledgeAlarm(alarmAcknoledgment);
        } catch (RemoteException ex) {
            remoteException(ex);
        }

        return -1;
    }

    /**
     * Forces removing alarm.
     *
     * @param alarmAcknoledgment
     *
     * @return
     *
     * @throws RemoteException
     *
     */
    public int forceRemoveAlarm(AlarmAcknoledgment alarmAcknoledgment) throws RemoteException {
        try {
            return cmp().forceRemoveAlarm(alarmAcknoledgment);
        } catch (RemoteException ex) {
            remoteException(ex);
        }

        return -1;
    }

    public CommandResult beanCommand(BeanCommand cmd) throws RemoteException {
        // Chooses the backend registered for the command's runtime class and gives it the shared
        // callback. Exceptions from the backend are not routed through remoteException here.
        return instance().getCustomComponentsFactory().getCommandBackend(cmd.getClass()).execute(cmd, commandCallback);
    }

    /**
     * Reads descriptor.
     *
     * @param beanTypes
     * @param filters
     *
     * @return
     *
     * @throws RemoteException
     *
     */
    public Collection readDescriptor(short[] beanTypes, Filter[] filters) throws RemoteException {
        try {
            return cmp().readDescriptor(beanTypes, filters);
        } catch (RemoteException ex) {
            remoteException(ex);
        }

        return null;
    }

    /**
     * Deletes bean.
     *
     * @param id
     * @param beanType
     *
     * @return
     *
     * @throws RemoteException
     *
     */
    public boolean deleteBean(int id, short beanType) throws RemoteException {
        try {
            // Both the boolean result and any failure come from the proxy; the trailing false is
            // not reached.
            return cmp().deleteBean(id, beanType);
        } catch (RemoteException ex) {
            remoteException(ex);
        }

        return false;
    }

    /**
     * Gets next sequence value.
     *
     * @param sequenceName
     *
     * @return
     *
     * @throws RemoteException
     *
     */
    public long nextSequenceValue(String sequenceName) throws RemoteException {
        try {
            // The next value of the named sequence comes straight from the server.
            return cmp().nextSequenceValue(sequenceName);
        } catch (RemoteException ex) {
            remoteException(ex);
        }

        return -1;
    }

    /**
     * Gets current time of millisecond.
     *
     * @return
     *
     * @throws RemoteException
     *
     */
    public long currentTimeMillis() throws RemoteException {
        try {
            // Only a successful call updates the stored time. On failure remoteException throws
            // before the return.
            lastValidTime = connection.currentTimeMillis();
        } catch (RemoteException ex) {
            remoteException(ex);
        }

        return lastValidTime;
    }

    /**
     * Handles connection lost.
     *
     * @param cause
     *
     */
    private void connectionLost(final RemoteException cause) {
        // Only the first caller that finds the flag false goes on. If two calls fail at once, one
        // sets it to true and the other returns immediately.
        if (!connectionLost.compareAndSet(false, true)) {
            return;
        }
        // The lock serialises teardown with other synchronized code on this instance. If the
        // connection already reports no login, nothing is torn down, but the flag stays true.
        synchronized (this) {
            if (!connection.isLogged()) {
                return;
            }
            GuiLogger.error(ServiceManager.class, "connection lost!");
            GuiLogger.printEx(cause);
            // Order of teardown: the connection is marked lost, local services stop, then the GUI
            // is closed. The ServiceManagerClosure2 follow-up is scheduled on the Swing event
            // thread except in totem mode.
            connection.connectionLost();
            shutdown();
            GuiManager.closeGui();
            if (!GuiManager.isTotem()) {
                SwingUtilities.invokeLater(new ServiceManagerClosure2(this));
            }
        }
    }

    /**
     * A timeout only logs and schedules ServiceManagerClosure3 on the Swing event thread. The
     * session is not torn down here.
     */
    private static void socketTimeout(final SocketTimeoutException cause) {
        GuiLogger.error(ServiceManager.class, "socket timeout");
        GuiLogger.printEx(cause);
        SwingUtilities.invokeLater(new ServiceManagerClosure3());
    }

    /**
     * Reads descriptor indexed by id.
     *
     * @param beanType
     *
     * @return
     *
     * @throws RemoteException
     *
     */
    public Map readDescriptorIndexedById(short beanType) throws RemoteException {
        Collection descriptors = readDescriptor(beanType);

        // Null here only comes from the proxy's own reply, because a failed call throws instead.
        if (descriptors == null) {
            return null;
        }

        Map ret = new HashMap();

        // Keys are the descriptor ids. If two descriptors share an id, the later one replaces the
        // earlier: ids 5, 9, 5 give two entries, and the second 5 wins.
        for (Iterator iterator = descriptors.iterator(); iterator.hasNext(); ) {
            BaseDescriptor descriptor = (BaseDescriptor) iterator.next();
            ret.put(new Integer(descriptor.getId()), descriptor);
        }

        return ret;
    }

    /**
     * Selects application.
     *
     * @param applicationName
     *
     */
    public void selectApplication(final String applicationName) {
        GuiManager.selectApplication(applicationName);
    }

    /**
     * Gets station.
     *
     * @return
     *
     */
    public StationBean getStation() {
        StationBean ret = null;

        try {
            ret = cmp().getStation();
        } catch (RemoteException ex) {
            try {
                remoteException(ex);
            } catch (RemoteException e) {
                GuiLogger.printEx(e);
            }
        }

        return ret;
    }

    /**
     * Checks if right.
     *
     * @param rightType
     * @param rightName
     *
     * @return
     *
     */
    public boolean hasRight(short rightType, String rightName) {
        // When not logged in it returns false without a remote call. A failed profile fetch
        // returns null, which also gives false.
        if (isLogged()) {
            ProfileBean profile = getProfile();
            return profile != null && profile.hasRight(rightType, rightName);
        }

        return false;
    }

    /**
     * Checks if logged.
     *
     * @return
     *
     */
    public boolean isLogged() {
        return connection.isLogged();
    }

    /**
     * Changes password.
     *
     * @param oldPassword
     * @param newPassword
     *
     * @return
     *
     * @throws RemoteException
     *
     */
    public boolean changePassword(String oldPassword, String newPassword) throws RemoteException {
        try {
            // The server decides whether the old password matches; its boolean result is returned
            // unchanged.
            return cmp().changePassword(oldPassword, newPassword);
        } catch (RemoteException ex) {
            remoteException(ex);
        }

        return false;
    }

    /**
     * Executes remote method.
     *
     * @param id
     * @param beanType
     * @param methodName
     * @param parameters
     *
     * @return
     *
     * @throws RemoteException
     *
     */
    public Object executeRemoteMethod(int id, short beanType, String methodName, Serializable[] parameters)
            throws RemoteException {
        try {
            // Calls the named method on the server object given by id and type. The parameters
            // must be Serializable to be sent.
            return cmp().executeRemoteMethod(id, beanType, methodName, parameters);
        } catch (RemoteException ex) {
            remoteException(ex);
        }

        return null;
    }

    /**
     * Executes remote method.
     *
     * @param id
     * @param beanType
     * @param methodName
     * @param parameters
     * @param confirmInfo
     *
     * @return
     *
     * @throws RemoteException
     *
     */
    public Object executeRemoteMethod(int id, short beanType, String methodName, Serializable[] parameters, ConfirmInfo confirmInfo)  throws RemoteException {
        try {
            // Same remote call, with confirmation data passed along to the server.
            return cmp().executeRemoteMethod(id, beanType, methodName, parameters, confirmInfo);
        } catch (RemoteException ex) {
            remoteException(ex);
        }

        return null;
    }

    /**
     * Queries.
     *
     * @param criteria
     *
     * @return
     *
     * @throws RemoteException
     *
     */
    public List query(Criteria criteria) throws RemoteException {
        try {
            // The criteria are run by the proxy's findByCriteria, and the list comes back
            // unchanged.
            return cmp().findByCriteria(criteria);
        } catch (RemoteException ex) {
            remoteException(ex);
        }

        return null;
    }

    /**
     * Gets control info.
     *
     * @param beanType
     * @param id
     *
     * @return
     *
     * @throws RemoteException
     *
     */
    public ControlInfoBean getControlInfo(int id, short beanType) throws RemoteException {
        try {
            return cmp().getControlInfo(id, beanType);
        } catch (RemoteException ex) {
            remoteException(ex);
        }

        return null;
    }

    /**
     * Gets remote object.
     *
     * @param beanType
     * @param id
     *
     * @return
     *
     * @throws RemoteException
     *
     */
    public BaseRemote getRemoteObject(int id, short beanType) throws RemoteException {
        try {
            return cmp().getRemoteObject(id, beanType);
        } catch (RemoteException ex) {
            remoteException(ex);
        }

        return null;
    }

    /**
     * Gets complete list of sites (wsm)
     *
     * @return
     *
     * @throws RemoteException
     */
    public Collection getCompleteSiteList() throws RemoteException {
        try {
            return cmp().getCompleteSiteList();
        } catch (RemoteException ex) {
            remoteException(ex);
        }
        return null;
    }

    /**
     * Gets XPoint configuration bean.
     *
     * @return
     *
     * @throws RemoteException
     */
    public ExtItemBean getXpointConfigBean() throws RemoteException {
        try {
            return cmp().getXpointConfigBean();
        } catch (RemoteException ex) {
            remoteException(ex);
        }
        return null;
    }

    /**
     * Gets system events.
     *
     * @throws RemoteException
     */
    public EventQueueView getSystemEvents() throws RemoteException {
        try {
            return cmp().getSystemEvents();
        } catch (RemoteException ex) {
            remoteException(ex);
        }
        return null;
    }

    public KeyData getKey() throws RemoteException {
        try {
            return cmp().getKey();
        } catch (RemoteException ex) {
            remoteException(ex);
        }
        return null;
    }

    public boolean checkKeys(String keyMd5, String keyText) throws RemoteException {
        try {
            // The check is done by the proxy's setKeys call; its boolean reply becomes this
            // method's result.
            return cmp().setKeys(keyMd5, keyText);
        } catch (RemoteException ex) {
            remoteException(ex);
        }
        return false;
    }

    public int getBeanCount(short beanType) throws RemoteException {
        try {
            return cmp().getBeanCount(beanType);
        } catch (RemoteException ex) {
            remoteException(ex);
        }
        return 0;
    }

    public String getPlantDescription() {
        try {
            ClientStartup clientStartup = instance().getStartupConfiguration();
            String ret = clientStartup.getStartSettings().getPlantDescription();

            // An empty plant description from the start settings falls back to the WSM
            // description. A missing configuration fetched here goes through remoteException and
            // returns null.
            return StringUtils.isEmptyString(ret) ? clientStartup.getWsm().getDescription() : ret;
        } catch (RemoteException ex) {
            try {
                remoteException(ex);
            } catch (RemoteException e) {
                GuiLogger.printEx(e);
            }
        }

        return null;
    }

    public WsmBean getWsmBean() {
        try {
            // Reads the WSM from the cached startup configuration, fetching it first if nothing is
            // cached.
            return instance().getStartupConfiguration().getWsm();
        } catch (RemoteException ex) {
            try {
                remoteException(ex);
            } catch (RemoteException e) {
                GuiLogger.printEx(e);
            }
        }

        return null;
    }

    private void remoteException(RemoteException re) throws RemoteException {
        // Connection failures and missing remote objects count as a lost connection. A second loss
        // report in the same call returns early because of the flag.
        if (re instanceof ConnectException
                || re instanceof ConnectIOException
                || re instanceof NoSuchObjectException) {
            connectionLost(re);
        }

        // && binds tighter than ||, so this matches a NotLoggedInRemoteException either as the
        // cause or as the exception itself.
        if (re.getCause() != null && re.getCause() instanceof NotLoggedInRemoteException
                || re instanceof NotLoggedInRemoteException) {
            connectionLost(re);
        }

        // A SocketTimeoutException cause only triggers the timeout notice. For example, a plain
        // RemoteException wrapping a timeout skips both checks above, shows the notice, and is
        // then rethrown.
        if (re.getCause() instanceof SocketTimeoutException) {
            socketTimeout((SocketTimeoutException) re.getCause());
        }

        if (re.getCause() instanceof HttpException) {
            GuiLogger.printEx((HttpException) re.getCause());
        }

        // The original exception is always rethrown, so callers decide whether to log it or pass
        // it on.
        throw re;
    }

    private static final boolean FORCE_CONNECTED = true;

    public int getPingFails() {
        // Counters of failed and completed pings, kept by the connection.
        return connection.getPingFails();
    }

    public int getPingDones() {
        return connection.getPingDones();
    }

    public String getHostIp() {
        // Host taken from the configured URI, not from an open socket.
        return GuiProperties.getHostUri().getHost();
    }

    public boolean isServerReachable() {
        return connection.isServerReachable();
    }

    public void ping() {
        connection.ping();
    }

    @Override
    public void register(ObjectChangeListener listener) {
        // Null listeners are ignored, so callers may pass an optional listener without checking it
        // first.
        if (listener != null) {
            GuiLogger.info(ServiceManager.class, "register for object events " + listener.getClass());
            dispatcher.register(listener);
        }
    }

    @Override
    public void unregister(ObjectChangeListener listener) {
        if (listener != null) {
            GuiLogger.info(ServiceManager.class, "unregister for object events " + listener.getClass());
            dispatcher.unregister(listener);
        }
    }

    @Override
    public void register(StatusChangeListener listener) {
        if (listener != null) {
            GuiLogger.info(ServiceManager.class, "register for status events " + listener.getClass());
            dispatcher.register(listener);
        }
    }

    @Override
    public void unregister(StatusChangeListener listener) {
        if (listener != null) {
            GuiLogger.info(ServiceManager.class, "unregister for status events " + listener.getClass());
            dispatcher.unregister(listener);
        }
    }

    public void register(ObjectListener listener) {
        // The casts select the ObjectChangeListener and StatusChangeListener overloads, so one
        // listener is registered for both kinds of event.
        register((ObjectChangeListener) listener);
        register((StatusChangeListener) listener);
    }

    public void unregister(ObjectListener listener) {
        // Removes the listener from both event kinds, mirroring register(ObjectListener).
        unregister((ObjectChangeListener) listener);
        unregister((StatusChangeListener) listener);
    }

    /**
     * Static shortcut to the source built over the singleton's configuration cache.
     */
    public static ConfigurationSource configurationSource() {
        return instance().configurationSource;
    }

    public ConfigurationSettings loadSettings(String beanClassName, ConfigurationSettings defaultSettings) {
        GuiLogger.info(ServiceManager.class, "load settings for " + beanClassName);
        ConfigurationSettings ret = defaultSettings;
        try {
            // If the cache throws, the error is logged and defaultSettings is returned. This
            // failure is not passed to remoteException, so it never triggers connection-loss
            // handling.
            ret = configurationCache.getConfiguration(beanClassName, defaultSettings);
        } catch (RemoteException ex) {
            GuiLogger.printEx(ex);
        }
        return ret;
    }

    public CustomComponentsFactory getCustomComponentsFactory() {
        return customComponentsFactory;
    }

    public ExtCeiBean getCeiBean(int id) {
        try {
            // The device-bean getters below share one pattern: the proxy's bean on success, or
            // null after a logged failure.
            return cmp().getCeiBean(id);
        } catch (RemoteException ex) {
            try {
                remoteException(ex);
            } catch (RemoteException e) {
                GuiLogger.printEx(e);
            }
        }

        return null;
    }

    public ExtJaceBean getJaceBean(int id) {
        try {
            return cmp().getJaceBean(id);
        } catch (RemoteException ex) {
            try {
                remoteException(ex);
            } catch (RemoteException e) {
                GuiLogger.printEx(e);
            }
        }

        return null;
    }

    public ExtS81Bean getS81Bean(int id) {
        try {
            return cmp().getS81Bean(id);
        } catch (RemoteException ex) {
            try {
                remoteException(ex);
            } catch (RemoteException e) {
                GuiLogger.printEx(e);
            }
        }

        return null;
    }

    public ExtHsycoIOServerBean getHsycoIOServerBean(int id) {
        try {
            return cmp().getHsycoIOServerBean(id);
        } catch (RemoteException ex) {
            try {
                remoteException(ex);
            } catch (RemoteException e) {
                GuiLogger.printEx(e);
            }
        }

        return null;
    }

    public ExtLaresIPBean getLaresIPBean(int id) {
        try {
            return cmp().getLaresIPBean(id);
        } catch (RemoteException ex) {
            try {
                remoteException(ex);
            } catch (RemoteException e) {
                GuiLogger.printEx(e);
            }
        }

        return null;
    }

    public void register(WsmZoneCounterEventListener listener) {
        if (listener != null) {
            // Null is ignored, as with the other listener registrations.
            GuiLogger.info(ServiceManager.class, "register for wsm zone counter events " + listener.getClass());
            dispatcher.register(listener);
        }
    }

    public void unregister(WsmZoneCounterEventListener listener) {
        if (listener != null) {
            GuiLogger.info(ServiceManager.class, "unregister for wsm zone counter events " + listener.getClass());
            dispatcher.unregister(listener);
        }
    }

    public void updateStatus(short beanType, int id, Status status) {
        try {
            // Nothing is returned; a failure is classified, logged and then dropped.
            cmp().updateStatus(beanType, id, status);
        } catch (RemoteException ex) {
            try {
                remoteException(ex);
            } catch (RemoteException e) {
                GuiLogger.printEx(e);
            }
        }
    }

    public AxsGeocodingResult[] googleGeocode(String address) throws RemoteException {
        try {
            // The address is sent to the server, which returns the geocoding results. Failures are
            // rethrown after classification.
            return cmp().googleGeocode(address);
        } catch (RemoteException ex) {
            remoteException(ex);
        }
        return null;
    }

    public CameraEventManager getCameraEventManager() {
        // Null before the first startup and after any shutdown.
        return cameraEventManager;
    }

    // Accessors used by the command callback closure.
    static ClientManagerProxy access$000() throws ConnectException {
        return cmp();
    }

    /**
     * Lets the command callback pass failures through the same classification and teardown as the
     * wrappers in this class.
     */
    static void access$100(ServiceManager manager, RemoteException ex) throws RemoteException {
        manager.remoteException(ex);
    }

}
