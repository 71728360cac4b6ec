// Stand-in for the AXS server's dependences: the stored beans that refer to a bean the client wants to delete, by the type of their reference.
package axs.wsm.server;

import axs.db.types.CardTechnology;
import axs.object.beans.BeanConstants;
import axs.wsm.beans.AuthorizationsList;
import axs.wsm.beans.CardBean;
import axs.wsm.beans.CardFormatBeanOverride;
import axs.wsm.beans.CardRangeBean;
import axs.wsm.beans.ExtCoreBean;
import axs.wsm.beans.LdaGroupBean;
import axs.wsm.beans.StationDeviceBean;
import axs.wsm.data.DataDependence;
import axs.wsm.descriptor.BaseDescriptor;

import java.util.ArrayList;

public class DependenceEvaluator {

	static final short CARD_TECHNOLOGY = 40;

	private final BeanStore store;

	public DependenceEvaluator(BeanStore store) {
		this.store = store;
	}

	/**
	 * The card ranges, station devices and cards that use a card format; the card ranges and LDA groups that grant an authorization.
	 * Each list holds the descriptors of the dependent beans, typed as their reference (a card's technology is of type 40).
	 */
	public ArrayList<DataDependence> list(int id, short type) {
		ArrayList<DataDependence> dependences = new ArrayList<DataDependence>();
		if (type == BeanConstants.CARD_FORMAT) {
			ArrayList ranges = new ArrayList(), devices = new ArrayList(), cards = new ArrayList();
			for (ExtCoreBean bean : store.list(BeanConstants.CARD_RANGE)) {
				if (((CardRangeBean) bean).getCardFormatId() == id) ranges.add(BeanStore.describe(bean));
			}
			for (ExtCoreBean bean : store.list(BeanConstants.STATION_DEVICE)) {
				CardFormatBeanOverride[] formats = ((StationDeviceBean) bean).getCardFormats();
				for (int i = 0; formats != null && i < formats.length; i++) {
					if (formats[i] != null && formats[i].getCardFormatId() == id) {
						devices.add(BeanStore.describe(bean));
						break;
					}
				}
			}
			for (ExtCoreBean bean : store.list(BeanConstants.CARD)) {
				CardTechnology[] technologies = ((CardBean) bean).getTechnologies();
				for (int i = 0; technologies != null && i < technologies.length; i++) {
					if (technologies[i] != null && technologies[i].getCardFormatId() == id) {
						BaseDescriptor technology = BeanStore.describe(bean);
						technology.setType(CARD_TECHNOLOGY);
						cards.add(technology);
						break;
					}
				}
			}
			add(dependences, BeanConstants.CARD_RANGE, ranges);
			add(dependences, BeanConstants.STATION_DEVICE, devices);
			add(dependences, CARD_TECHNOLOGY, cards);
		} else if (type == BeanConstants.AUTHORIZATION) {
			int site = store.get(id, type).getSite();
			ArrayList ranges = new ArrayList(), groups = new ArrayList();
			for (ExtCoreBean bean : store.list(BeanConstants.CARD_RANGE)) {
				CardRangeBean range = (CardRangeBean) bean;
				if (grants(range.getAuthorizations(), site, id) || grants(range.getAlternatives(), site, id)) ranges.add(BeanStore.describe(bean));
			}
			for (ExtCoreBean bean : store.list(BeanConstants.LDA_GROUP)) {
				LdaGroupBean group = (LdaGroupBean) bean;
				if (grants(group.getAuthorizations(), site, id) || grants(group.getAlternatives(), site, id)) groups.add(BeanStore.describe(bean));
			}
			add(dependences, BeanConstants.CARD_RANGE, ranges);
			add(dependences, BeanConstants.LDA_GROUP, groups);
		}
		return dependences;
	}

	private static boolean grants(AuthorizationsList list, int site, int id) {
		return list != null && list.getAuthorization(site).contains(Integer.valueOf(id));
	}

	private static void add(ArrayList<DataDependence> dependences, short type, ArrayList objects) {
		if (!objects.isEmpty()) {
			DataDependence dependence = new DataDependence();
			dependence.setBeanType(type);
			dependence.setDependenceCount(objects.size());
			dependence.setObjectsList(objects);
			dependences.add(dependence);
		}
	}
}
