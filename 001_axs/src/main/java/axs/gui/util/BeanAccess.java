/*
 * Contract for reading, writing and deleting beans and their descriptors by id and short type
 * code, plus access to settings, localized resources and the current station, operator, locale and
 * time zone.
 */
package axs.gui.util;

import axs.gui.managers.ILocalizedResourceManager;
import axs.wsm.beans.ExtCoreBean;
import axs.wsm.beans.OperatorBean;
import axs.wsm.beans.StationBean;
import axs.wsm.data.DataException;
import axs.wsm.data.query.Filter;
import axs.wsm.descriptor.BaseDescriptor;

import java.util.Collection;
import java.util.Locale;
import java.util.TimeZone;

public interface BeanAccess {

	BaseDescriptor readDescriptor(int id, short code) throws DataException;

	/**
	 * The collections are raw, so callers cast the elements themselves.
	 */
	Collection readDescriptors(short code) throws DataException;

	Collection readDescriptors(short code, Filter filter) throws DataException;

	/**
	 * Unlike the other read methods, this one declares no checked DataException.
	 */
	Collection readControllables(int... ids);

	Collection readDescriptors(short code, int... ids) throws DataException;

	ExtCoreBean readBean(int id, short code) throws DataException;

	Collection readBeans(short code, Filter filter) throws DataException;

	BaseDescriptor writeBean(ExtCoreBean bean) throws DataException;

	boolean deleteBean(int id, short code) throws DataException;

	/**
	 * Takes a default settings object alongside the key; how it is used is left to
	 * implementations.
	 */
	ConfigurationSettings loadSettings(String key, ConfigurationSettings def);

	ILocalizedResourceManager getResources();

	StationBean getStation();

	OperatorBean getOperator();

	Locale getLocale();

	TimeZone getTimeZone();
}
