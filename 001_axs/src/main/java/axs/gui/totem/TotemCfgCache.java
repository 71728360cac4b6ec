package axs.gui.totem;

import axs.client.event.ObjectChangeEvent;
import axs.client.event.ObjectChangeListener;
import axs.gui.managers.ServiceManager;
import axs.gui.totem.misc.ColorTheme;
import axs.gui.totem.misc.FontProvider;
import axs.gui.util.TotemSettings;
import axs.wsm.beans.CardFormatBean;
import axs.wsm.beans.ConfigurationBean;
import axs.wsm.beans.StationBean;
import axs.wsm.data.XPassSettings;

import com.google.common.base.Optional;
import com.google.common.base.Preconditions;

import java.util.concurrent.locks.ReadWriteLock;

/**
 * Totem settings holder.
 * Loads settings and listens to change in settings for client GUI application.
 */
public class TotemCfgCache implements ObjectChangeListener {

  /**
   * This one lock guards every cached field; the getters take its read lock, and the accessor
   * below hands out this same instance.
   */
  private final ReadWriteLock rwLock;
  
  /**
   * Totem configuration. Used for totem specific configuration properties. 
   */
  private ConfigurationBean totemConfiguration;
  /**
   * Xpass configuration.
   */
  private ConfigurationBean xPassConfiguration;
  /**
   * Station loaded for this totem.
   */
  private Optional<StationBean> station = Optional.absent();
  /**
   * Card format used by this totem.
   */
  private CardFormatBean stationFormat;
  /**
   * Settings loaded for totem.
   */
  private TotemSettings totemSettings = new TotemSettings();
  
  /**
   * Settings loaded for xPass.
   */
  private XPassSettings xPassSettings = new XPassSettings();
  
  /**
   * These defaults stay in place until replaced through the setter accessors, so these getters do
   * not return null before loading. The configurations and station format start null.
   */
  private FontProvider fontProvider =
    new FontProvider(1.0F);
  
  private ColorTheme colorTheme = ColorTheme.DEFAULT;
  
  private Optional<String> logoFileName = Optional.absent();
  
  private Logo logo = new Logo();

  /**
   * A null lock is rejected here with a NullPointerException rather than failing on first use.
   */
  TotemCfgCache(ReadWriteLock rwLock) {
    super();
    this.rwLock = Preconditions.checkNotNull(rwLock);
  }
  
  /**
   * Settings loaded for totem.
   */
  public TotemSettings getTotemSettings() {
    rwLock.readLock().lock();
    try {
      // The lock covers only reading the field; the returned settings object is shared with the
      // caller.
      return totemSettings;
    } finally {
      rwLock.readLock().unlock();
    }
  }
  
  /**
   * Settings loaded for xPass.
   */
  public XPassSettings getXPassSettings() {
    rwLock.readLock().lock();
    try {
      return xPassSettings;
    } finally {
      rwLock.readLock().unlock();
    }
  }
  
  /**
   * Gets station from where this totem is serviced.
   */
  public StationBean getStation() {
    rwLock.readLock().lock();
    try {
      // With no station loaded, the station from ServiceManager is used, so loading is not needed
      // before the first call.
      return station.isPresent()
        ? station.get() : ServiceManager.instance().getStation();
    } finally {
      rwLock.readLock().unlock();
    }
  }
  
  /**
   * Card format used by this totem.
   */
  public CardFormatBean getStationFormat() {
    rwLock.readLock().lock();
    try {
      return stationFormat;
    } finally {
      rwLock.readLock().unlock();
    }
  }

  /**
   * Font provider for this TOTEM instance.
   */
  public FontProvider getFontProvider() {
    rwLock.readLock().lock();
    try {
      return fontProvider;
    } finally {
      rwLock.readLock().unlock();
    }
  }
  
  /**
   * Color theme used by this TOTEM instance.
   */
  public ColorTheme getColorTheme() {
    rwLock.readLock().lock();
    try {
      return colorTheme;
    } finally {
      rwLock.readLock().unlock();
    }
  }
  
  /**
   * Logo used by this TOTEM instance.
   */
  public Logo getLogo() {
    rwLock.readLock().lock();
    try {
      return logo;
    } finally {
      rwLock.readLock().unlock();
    }
  }
  
  /**
   * Changes cache to latest version of settings if configuration changes.
   * @param event Change event.
   */
  @Override
  public void objectChanged(ObjectChangeEvent event) {
    // Only the read lock is held while the event is matched; reloads are started from inside it.
    rwLock.readLock().lock();
    try {
      switch (event.getBeanType()) {
      // card format
      case 14:
        // Reload when the event names the format already held; the break stops a second reload for
        // the same event.
        if (stationFormat != null && 
          stationFormat.getId() == event.getBeanId()) {
          loadStationFormat();
          break;
        }
        // With no format held yet, or a different one, reload when the effective station refers to
        // the changed format.
        StationBean s = station.isPresent() 
          ? station.get() : ServiceManager.instance().getStation();
        if (s != null && s.getCardFormat() == event.getBeanId()) {
          loadStationFormat();
        }
        break;
      // station
      case 19:
        // This matches the ServiceManager station, not the loaded one, so a change to a different
        // loaded station is ignored.
        StationBean clusterStation =
          ServiceManager.instance().getStation();
        if (clusterStation != null && 
          clusterStation.getId() == event.getBeanId()) {
          loadStation();
        }
        break;
      // configuration
      case 80:
        // Not exclusive: if both configurations share the id, both reloads start.
        if (totemConfiguration != null &&
          totemConfiguration.getId() == event.getBeanId()) {
          loadSettings();
        }
        if (xPassConfiguration != null && 
          xPassConfiguration.getId() == event.getBeanId()) {
          loadXPassSettings();
        }
        break;
      // logo file
      case 161:
        // Without a logo file, logo events are ignored.
        if (logo.logoFile != null && 
          logo.logoFile.getId() == event.getBeanId()) {
          loadLogo();
        }
        break;
      default:
        break;
      }
    } finally {
      rwLock.readLock().unlock();
    }
  }

  /**
   * Reloads TOTEM settings.
   * Reloads and initializes new totem settings.
   */
  void reload() {
    // This only starts these three loaders; the station format and logo are not requested here.
    loadStation();
    loadSettings();
    loadXPassSettings();
  }

  /**
   * Loads current station the TOTEM is serviced from.
   */
  private void loadStation() {
    new TotemCfgCacheClosure(this).execute();
  }
  
  /**
   * Loads station format from station properties.
   */
  private void loadStationFormat() {
    new TotemCfgCacheClosure2(this).execute();
  }

  /**
   * Loads settings for TOTEM operation in asynchronous mode.
   * Settings may be later retrieved in synchronous way with a call to 
   * <code>getTotemSettings()</code>.
   */
  private void loadSettings() {
    new TotemCfgCacheClosure3(this).execute();
  }
  
  /**
   * Loads settings for XPASS operation in asynchronous mode.
   * Settings may be later retrieved in synchronous way with a call to 
   * <code>getXPassSettings()</code>.
   */
  private void loadXPassSettings() {
    new TotemCfgCacheClosure4(this).execute();
  }

  /**
   * Loads a logo in asynchronous mode.
   */
  private void loadLogo() {
    new TotemCfgCacheClosure5(this).execute();
  }

  // Accessors used by the asynchronous loaders.

  static ReadWriteLock access$000(TotemCfgCache cache) {
    // This returns the shared lock itself, so any holder locks the same instance as the getters.
    return cache.rwLock;
  }

  static Optional<StationBean> access$102(TotemCfgCache cache, Optional<StationBean> station) {
    // The setter accessors take no lock and return the value stored. Callers should hold the write
    // lock so readers see a complete update.
    cache.station = station;
    return station;
  }

  static FontProvider access$200(TotemCfgCache cache) {
    return cache.fontProvider;
  }

  static FontProvider access$202(TotemCfgCache cache, FontProvider fontProvider) {
    cache.fontProvider = fontProvider;
    return fontProvider;
  }

  static CardFormatBean access$300(TotemCfgCache cache) {
    return cache.stationFormat;
  }

  static void access$400(TotemCfgCache cache) {
    cache.loadStationFormat();
  }

  static Optional<StationBean> access$100(TotemCfgCache cache) {
    return cache.station;
  }

  static CardFormatBean access$302(TotemCfgCache cache, CardFormatBean stationFormat) {
    cache.stationFormat = stationFormat;
    return stationFormat;
  }

  static ConfigurationBean access$502(TotemCfgCache cache, ConfigurationBean totemConfiguration) {
    cache.totemConfiguration = totemConfiguration;
    return totemConfiguration;
  }

  static TotemSettings access$602(TotemCfgCache cache, TotemSettings totemSettings) {
    cache.totemSettings = totemSettings;
    return totemSettings;
  }

  static ConfigurationBean access$500(TotemCfgCache cache) {
    return cache.totemConfiguration;
  }

  static TotemSettings access$600(TotemCfgCache cache) {
    return cache.totemSettings;
  }

  static Optional<String> access$700(TotemCfgCache cache) {
    return cache.logoFileName;
  }

  static Optional<String> access$702(TotemCfgCache cache, Optional<String> logoFileName) {
    cache.logoFileName = logoFileName;
    return logoFileName;
  }

  static void access$800(TotemCfgCache cache) {
    cache.loadLogo();
  }

  static ConfigurationBean access$902(TotemCfgCache cache, ConfigurationBean xPassConfiguration) {
    cache.xPassConfiguration = xPassConfiguration;
    return xPassConfiguration;
  }

  static XPassSettings access$1002(TotemCfgCache cache, XPassSettings xPassSettings) {
    cache.xPassSettings = xPassSettings;
    return xPassSettings;
  }

  static ConfigurationBean access$900(TotemCfgCache cache) {
    return cache.xPassConfiguration;
  }

  static XPassSettings access$1000(TotemCfgCache cache) {
    return cache.xPassSettings;
  }

  static Logo access$1102(TotemCfgCache cache, Logo logo) {
    cache.logo = logo;
    return logo;
  }

  static Logo access$1100(TotemCfgCache cache) {
    return cache.logo;
  }
}
