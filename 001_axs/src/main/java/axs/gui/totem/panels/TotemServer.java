/*
 * Static helpers that build server filters from the operation data, read beans or descriptors
 * through ServiceManager, and narrow the results locally by the values typed on the totem. They
 * also read the one-time password channel from the totem settings and send remote commands for the
 * current station. A null answer from the server gives an empty list, never null.
 */
package axs.gui.totem.panels;

import axs.gui.managers.ServiceManager;
import axs.gui.totem.TotemManager;
import axs.gui.totem.misc.SearchField;
import axs.gui.totem.ops.OperationData;
import axs.wsm.beans.StationBean;
import axs.wsm.beans.VisitorBean;
import axs.wsm.data.query.ReservationFilter;
import axs.wsm.data.query.VisitFilter;
import axs.wsm.data.query.VisitorFilter;
import axs.wsm.descriptor.BaseDescriptor;
import axs.wsm.descriptor.Descriptor;

import com.google.common.base.Strings;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Properties;

/**
 * Requests of the totem steps to the server.
 */
final class TotemServer {

	private TotemServer() {
	}

	private static boolean matches(String expected, String actual) {
		// A null or empty expected value accepts anything; otherwise both sides are trimmed and
		// compared ignoring case, so " abc" matches "ABC ", and a null actual value never matches.
		return Strings.isNullOrEmpty(expected) || (actual != null && expected.trim().equalsIgnoreCase(actual.trim()));
	}

	/**
	 * Visitors matching the search values collected by the operation.
	 */
	static List<VisitorBean> findVisitors(OperationData data, boolean onGoingVisit) throws RemoteException {
		String lastname = data.getSearchValue(SearchField.VISITOR_LASTNAME);
		String email = data.getSearchValue(SearchField.VISITOR_EMAIL);
		VisitorFilter filter = new VisitorFilter();
		filter.setParameterType((byte) 3);
		// Only one value is sent: the last name if present, else the e-mail, else an empty array.
		filter.setParameter(lastname != null ? new String[] { lastname } : email != null ? new String[] { email } : new String[0]);
		filter.setVisit((byte) (onGoingVisit ? 1 : 0));
		Collection<?> beans = ServiceManager.instance().readBean((short) 33, filter);
		List<VisitorBean> result = new ArrayList<VisitorBean>();
		if (beans == null) {
			return result;
		}
		// The server answer is checked again locally: items that are not VisitorBean are dropped,
		// and the last name, first name and e-mail must each match when given. Example: with last
		// name "abc" alone, visitors whose last name is "ABC" are kept whatever their first name
		// and e-mail.
		for (Object o : beans) {
			if (!(o instanceof VisitorBean)) {
				continue;
			}
			VisitorBean v = (VisitorBean) o;
			if (matches(lastname, v.getLastname())
				&& matches(data.getSearchValue(SearchField.VISITOR_FIRSTNAME), v.getFirstname())
				&& matches(email, v.getEmail())) {
				result.add(v);
			}
		}
		return result;
	}

	/**
	 * Reservations of the visitor, or with the code, collected by the operation.
	 */
	static List<BaseDescriptor> findReservations(OperationData data, String contactLastName) throws RemoteException {
		ReservationFilter filter = new ReservationFilter();
		// A known visitor's id takes precedence; the typed last name is used only when there is no
		// visitor.
		if (data.getVisitor() != null) {
			filter.setVisitorId(new int[] { data.getVisitor().getId() });
		} else if (data.getSearchValue(SearchField.VISITOR_LASTNAME) != null) {
			filter.setVisitorLastName(new String[] { data.getSearchValue(SearchField.VISITOR_LASTNAME) });
		}
		if (contactLastName != null) {
			filter.setContactLastName(new String[] { contactLastName });
		}
		String code = data.getSearchValue(SearchField.RESERVATION_CARD_CODE);
		List<BaseDescriptor> result = new ArrayList<BaseDescriptor>();
		Collection<?> descriptors = ServiceManager.instance().readDescriptor((short) 189, filter);
		if (descriptors == null) {
			return result;
		}
		for (Object o : descriptors) {
			BaseDescriptor d = (BaseDescriptor) o;
			// Without a code every descriptor is kept; with one, a descriptor is kept when the
			// code equals its name or its id, so code "42" keeps the one with id 42.
			if (code == null || matches(code, d.getName()) || matches(code, String.valueOf(d.getId()))) {
				result.add(d);
			}
		}
		return result;
	}

	/**
	 * Visits of the visitor or of the card collected by the operation.
	 */
	static List<BaseDescriptor> findVisits(OperationData data) throws RemoteException {
		VisitFilter filter = new VisitFilter();
		filter.setVisitStatus((byte) 1);
		// Each of visitor, card code and contact narrows the filter only when it is set.
		if (data.getVisitor() != null) {
			filter.setVisitorId(data.getVisitor().getId());
		}
		if (data.getCardCode() != null) {
			filter.setCardClearCode(data.getCardCode());
		}
		if (data.getContact() != null) {
			filter.setContact(data.getContact().getName());
		}
		List<BaseDescriptor> result = new ArrayList<BaseDescriptor>();
		Collection<?> descriptors = ServiceManager.instance().readDescriptor((short) 51, filter);
		if (descriptors != null) {
			for (Object o : descriptors) {
				result.add((BaseDescriptor) o);
			}
		}
		return result;
	}

	/**
	 * Contacts (internal users) whose name holds the given text.
	 */
	static List<BaseDescriptor> findContacts(String name) throws RemoteException {
		List<BaseDescriptor> result = new ArrayList<BaseDescriptor>();
		// All descriptors of this kind are read, and the name test is applied here as a
		// case-insensitive substring check on the trimmed text, so "ab " keeps "Cabin"; a null or
		// empty name keeps them all.
		Collection<?> descriptors = ServiceManager.instance().readDescriptor((short) 28);
		if (descriptors == null) {
			return result;
		}
		for (Object o : descriptors) {
			Descriptor d = (Descriptor) o;
			if (Strings.isNullOrEmpty(name) || (d.getName() != null && d.getName().toLowerCase().contains(name.trim().toLowerCase()))) {
				result.add((BaseDescriptor) d);
			}
		}
		return result;
	}

	/**
	 * Channel of the one-time passwords enabled by the totem settings, null when
	 * the visitors are not validated with a one-time password.
	 */
	static String otpChannel() {
		Properties contents = TotemManager.getCache().getTotemSettings().getContents();
		// "sms" is tried before "email", so it wins when both are enabled; a value such as " TRUE
		// " counts as enabled, and a missing property reads as empty and does not.
		for (String channel : new String[] { "sms", "email" }) {
			if ("true".equalsIgnoreCase(Strings.nullToEmpty(contents.getProperty("OTPValidation." + channel)).trim())) {
				return channel;
			}
		}
		return null;
	}

	/**
	 * Asks the server to run a totem operation for this station.
	 */
	static Object execute(String method, Serializable... parameters) throws RemoteException {
		StationBean station = TotemManager.getCache().getStation();
		// Falls back to ServiceManager's station id when the cache holds no station.
		int stationId = station != null ? station.getId() : ServiceManager.stationId();
		return ServiceManager.instance().executeRemoteMethod(stationId, (short) 19, method, parameters);
	}
}
