package axs.gui.apps.analyser.util;

import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.search.panel.tiny.AbstractDateTinyPanel;
import axs.gui.search.panel.tiny.IdItemListTinyPanel;
import axs.gui.util.GuiLogger;
import axs.gui.util.PlantSettings;
import axs.wsm.data.query.TemporalDataFilter;
import axs.xatlas.criterion.Criteria;
import axs.xatlas.criterion.Projections;
import axs.xatlas.criterion.Restrictions;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Date;

/**
 * Completes the filters and criteria of the analyser searches
 */
public class AnalyserFiltersUtils {

	private static final long HOUR_IN_MILLISECONDS = 3600000L;

	private AnalyserFiltersUtils() {
	}

	/**
	 * Restricts the filter to the dates of the date panel and the days of the day panel
	 */
	public static TemporalDataFilter checkBaseFilter(TemporalDataFilter filter, AbstractDateTinyPanel datePanel, IdItemListTinyPanel dayPanel) {
		if (filter == null)
			return null;
		if (datePanel != null) {
			Date start = datePanel.getStartDate();
			Date end = datePanel.getEndDate();
			if (!isValidPeriod(start, end))
				return null;
			filter.setStartDate(start);
			filter.setEndDate(end);
		}
		if (dayPanel != null) {
			filter.setWeekDays(dayPanel.getSelectedItems());
		}
		return filter;
	}

	/**
	 * @return false, after telling the operator, if the start comes after the end
	 */
	private static boolean isValidPeriod(Date start, Date end) {
		if (start != null && end != null && start.after(end)) {
			AxsDialogs.errorDialog(ResourceManager.getString("Dialog.error.invalidDates"));
			return false;
		}
		return true;
	}

	/**
	 * Restricts the filter to the last hours that the automatic refresh of the plant settings shows
	 */
	public static TemporalDataFilter checkAutomaticBaseFilter(TemporalDataFilter filter) {
		if (filter == null)
			return null;
		PlantSettings ps = new PlantSettings();
		ServiceManager.instance().loadSettings(PlantSettings.CFG_SETTINGS_NAME, ps);
		Date end = new Date();
		Date start = new Date(end.getTime() - ps.getAnalysePanelAutomaticRefreshNumberHoursFrom() * HOUR_IN_MILLISECONDS);
		filter.setStartDate(start);
		filter.setEndDate(end);
		return filter;
	}

	/**
	 * Restricts the criteria to the dates of the date panel on the given temporal property
	 */
	public static Criteria checkAdvancedFilter(Criteria criteria, AbstractDateTinyPanel datePanel, String temporalField) {
		if (criteria == null || datePanel == null)
			return criteria;
		Date start = datePanel.getStartDate();
		Date end = datePanel.getEndDate();
		if (!isValidPeriod(start, end))
			return null;
		criteria = copy(criteria);
		if (start != null && end != null) {
			criteria.add(Restrictions.between(temporalField, start, end));
		} else if (start != null) {
			criteria.add(Restrictions.ge(temporalField, start));
		} else if (end != null) {
			criteria.add(Restrictions.le(temporalField, end));
		}
		return criteria;
	}

	/**
	 * @return a copy of the criteria that counts its results instead of listing them
	 */
	public static Criteria checkAdvancedCounterFilter(Criteria criteria, String temporalField) {
		if (criteria == null)
			return null;
		Criteria counter = copy(criteria);
		counter.getOrders().clear();
		counter.setPageOffset(0);
		counter.setPageSize(0);
		counter.setProjection(Projections.count(temporalField));
		return counter;
	}

	private static Criteria copy(Criteria criteria) {
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			ObjectOutputStream out = new ObjectOutputStream(bytes);
			out.writeObject(criteria);
			out.close();
			ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()));
			return (Criteria) in.readObject();
		} catch (Exception e) {
			GuiLogger.printEx(e);
			throw new IllegalStateException("cannot copy " + criteria, e);
		}
	}
}
