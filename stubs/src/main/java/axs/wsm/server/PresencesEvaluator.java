// Stand-in for the AXS server's presences in zone: the stays of each user in a zone, computed from the performed transits of the transactions.
package axs.wsm.server;

import axs.object.beans.BeanConstants;
import axs.wsm.beans.ExtCoreBean;
import axs.wsm.descriptor.BaseDescriptor;
import axs.wsm.descriptor.PresencesZoneDescriptor;
import axs.wsm.descriptor.TransactionDescriptor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PresencesEvaluator {

	static final short PRESENCES = 127;
	private static final short TRANSACTION = 49;
	private static final short COMPANY = 11;

	private final BeanStore store;

	public PresencesEvaluator(BeanStore store) {
		this.store = store;
	}

	/**
	 * A performed transit with an arrival zone puts its user in that zone from its time on, closing the stay in the zone the user
	 * was in; a performed exit with no arrival zone closes it. The stays still open are the presences of now.
	 */
	public List<PresencesZoneDescriptor> list() {
		List<BaseDescriptor> transits = store.history(TRANSACTION);
		Collections.sort(transits, new Comparator<BaseDescriptor>() {
			public int compare(BaseDescriptor a, BaseDescriptor b) {
				return ((TransactionDescriptor) a).getEventTimestamp().compareTo(((TransactionDescriptor) b).getEventTimestamp());
			}
		});
		List<PresencesZoneDescriptor> presences = new ArrayList<PresencesZoneDescriptor>();
		Map<Integer, PresencesZoneDescriptor> open = new HashMap<Integer, PresencesZoneDescriptor>();
		for (BaseDescriptor record : transits) {
			TransactionDescriptor transit = (TransactionDescriptor) record;
			BaseDescriptor zone = transit.getArrivalZone();
			if (!transit.isTransactionPerformed() || zone == null && transit.isEntry()) {
				continue;
			}
			PresencesZoneDescriptor stay = open.get(transit.getUserId());
			if (stay != null && zone != null && stay.getZoneId() == zone.getId()) {
				continue;
			}
			if (stay != null) {
				stay.setExitTime(transit.getEventTimestamp());
				open.remove(transit.getUserId());
			}
			if (zone != null) {
				stay = stay(transit, zone);
				stay.setId(presences.size() + 1);
				presences.add(stay);
				open.put(transit.getUserId(), stay);
			}
		}
		return presences;
	}

	private PresencesZoneDescriptor stay(TransactionDescriptor transit, BaseDescriptor zone) {
		PresencesZoneDescriptor stay = new PresencesZoneDescriptor();
		stay.setType(PRESENCES);
		stay.setSite(transit.getSite());
		stay.setName(transit.getName());
		stay.setUserId(transit.getUserId());
		stay.setUserType(transit.getUserType());
		stay.setUserSurname(transit.getUserSurname());
		stay.setUserFirstname(transit.getUserFirstname());
		stay.setUserIdentifier(transit.getUserIdentifier());
		ExtCoreBean user = store.get(transit.getUserId(), transit.getUserType());
		ExtCoreBean company = user == null ? null : store.get(user.getCompany(), COMPANY);
		stay.setCompanyName(company == null ? null : company.getName());
		stay.setZoneId(zone.getId());
		stay.setZoneName(zone.getName());
		ExtCoreBean site = store.get(transit.getSite(), BeanConstants.SITE);
		stay.setSiteName(site == null ? null : site.getName());
		stay.setEnterTime(transit.getEventTimestamp());
		return stay;
	}
}
