// Stand-in for the AXS server's client manager: answers the workbench from the beans in memory, as a server with no device connected.
package axs.wsm.server;

import axs.client.AlarmAcknoledgment;
import axs.client.BeanCommand;
import axs.client.ClientManager;
import axs.client.CollectionEventQueue;
import axs.client.CommandResult;
import axs.client.EventQueueView;
import axs.client.event.ObjectChangeEvent;
import axs.interfaces.remote.BaseRemote;
import axs.interfaces.remote.IdentifiableType;
import axs.keys.KeyData;
import axs.object.beans.BeanConstants;
import axs.util.StringUtils;
import axs.wsm.beans.BeanDeletion;
import axs.wsm.beans.CardBean;
import axs.wsm.beans.ClientStartup;
import axs.wsm.beans.ConfigurationBean;
import axs.wsm.beans.ConfirmInfo;
import axs.wsm.beans.ControlInfoBean;
import axs.wsm.beans.ExtCoreBean;
import axs.wsm.beans.ExtItemBean;
import axs.wsm.beans.FileArchiveBean;
import axs.wsm.beans.HumanUserBean;
import axs.wsm.beans.OperatorBean;
import axs.wsm.beans.OperatorJournalBean;
import axs.wsm.beans.ParticipationBean;
import axs.wsm.beans.ProfileBean;
import axs.wsm.beans.StationBean;
import axs.wsm.beans.StationControlInfoBean;
import axs.wsm.beans.SystemUserBean;
import axs.wsm.beans.UserAttribute;
import axs.wsm.beans.UserAttributeCfgBean;
import axs.wsm.beans.VisibilityBean;
import axs.wsm.beans.VisitorBean;
import axs.wsm.beans.WsmBean;
import axs.wsm.data.DataException;
import axs.wsm.data.query.AlarmListFilter;
import axs.wsm.data.query.Filter;
import axs.wsm.data.query.MultiControllableFilter;
import axs.wsm.data.query.SystemUserGroupFilter;
import axs.wsm.descriptor.BaseDescriptor;
import axs.wsm.descriptor.ControllableDescriptor;
import axs.wsm.descriptor.CounterDescriptor;
import axs.wsm.descriptor.ItemDescriptor;
import axs.wsm.descriptor.LogEventDescriptor;
import axs.wsm.descriptor.OperatorJournalDescriptor;
import axs.wsm.descriptor.StationDescriptor;
import axs.wsm.descriptor.VisitDescriptor;
import axs.xatlas.criterion.Criteria;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.Date;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class StandInClientManager extends UnicastRemoteObject implements ClientManager {

	private static final long serialVersionUID = 1L;

	static final int LOGIN_OK = 0;
	static final int LOGIN_WRONG = 1;
	static final int LOGIN_DISABLED = 7;

	private static final String STATION_SEPARATOR = "|";
	private static final String PLANT_CFG = "PLANT_CFG";
	private static final short TRANSACTION = 49;
	private static final short LOG_EVENT = 68;
	private static final short SELECTED_USER = 158;
	private static final Comparator<BaseDescriptor> BY_SORT_ORDER = new Comparator<BaseDescriptor>() {
		public int compare(BaseDescriptor a, BaseDescriptor b) {
			return Integer.compare(((ItemDescriptor) a).getSortOrder(), ((ItemDescriptor) b).getSortOrder());
		}
	};

	private final BeanStore store;
	private final List<StandInClientManager> sessions;
	private final List<Object> events = new ArrayList<Object>();
	private OperatorBean operator;
	private StationBean station;

	public StandInClientManager(BeanStore store) throws RemoteException {
		this(store, new ArrayList<StandInClientManager>());
	}

	private StandInClientManager(BeanStore store, List<StandInClientManager> sessions) throws RemoteException {
		this.store = store;
		this.sessions = sessions;
	}

	private void notify(byte eventType, short type, int id) {
		synchronized (sessions) {
			for (StandInClientManager session : sessions) {
				synchronized (session.events) {
					session.events.add(new ObjectChangeEvent(eventType, type, id, session == this));
				}
			}
		}
	}

	private OperatorBean findOperator(String login) {
		for (ExtCoreBean bean : store.list(BeanConstants.OPERATOR)) {
			OperatorBean candidate = (OperatorBean) bean;
			if (login != null && login.equalsIgnoreCase(candidate.getLogin())) {
				return candidate;
			}
		}
		return null;
	}

	private StationBean findStation(String identifier) {
		List<ExtCoreBean> stations = store.list(BeanConstants.STATION);
		for (ExtCoreBean bean : stations) {
			if (identifier != null && identifier.equalsIgnoreCase(((StationBean) bean).getIdentifier())) {
				return (StationBean) bean;
			}
		}
		return null;
	}

	private static String hash(String password) {
		return StringUtils.sha256Encrypt(password == null ? new char[0] : password.toCharArray());
	}

	private boolean passwordMatches(OperatorBean candidate, String password) {
		String[] stored = candidate.getPasswords();
		if (stored != null && stored.length > 2 && stored[2] != null) {
			return stored[2].equalsIgnoreCase(hash(password));
		}
		if (stored != null && stored.length > 0 && stored[0] != null) {
			return stored[0].equalsIgnoreCase(StringUtils.md5Encrypt(password == null ? new char[0] : password.toCharArray()));
		}
		return hash(password).equalsIgnoreCase(store.getSeed().getPasswords().get(candidate.getLogin()));
	}

	private synchronized int open(OperatorBean candidate, StationBean at) {
		if (candidate == null || at == null) {
			return LOGIN_WRONG;
		}
		if (!candidate.isEnabled()) {
			return LOGIN_DISABLED;
		}
		operator = candidate;
		station = at;
		synchronized (events) {
			events.clear();
		}
		synchronized (sessions) {
			if (!sessions.contains(this)) {
				sessions.add(this);
			}
		}
		log((byte) 4, "Login", BeanConstants.OPERATOR, candidate.getId(), candidate.getName());
		return LOGIN_OK;
	}

	public int login(String user) throws RemoteException {
		return LOGIN_WRONG;
	}

	public int login(String user, String station) throws RemoteException {
		return open(findOperator(user), findStation(station));
	}

	public int login(String user, String password, boolean gui) throws RemoteException {
		String login = user;
		String stationId = null;
		int separator = user == null ? -1 : user.lastIndexOf(STATION_SEPARATOR);
		if (separator >= 0) {
			login = user.substring(0, separator);
			stationId = user.substring(separator + 1);
		}
		OperatorBean candidate = findOperator(login);
		if (candidate == null || !passwordMatches(candidate, password)) {
			return LOGIN_WRONG;
		}
		return open(candidate, findStation(stationId));
	}

	public synchronized boolean logout() throws RemoteException {
		if (operator != null) {
			log((byte) 5, "Logout", BeanConstants.OPERATOR, operator.getId(), operator.getName());
		}
		operator = null;
		station = null;
		synchronized (sessions) {
			sessions.remove(this);
		}
		return true;
	}

	public synchronized boolean isLogged() throws RemoteException {
		return operator != null;
	}

	public boolean isConnected() throws RemoteException {
		return true;
	}

	public void ping() throws RemoteException {
	}

	public long currentTimeMillis() throws RemoteException {
		return System.currentTimeMillis();
	}

	private synchronized void checkLogged() throws RemoteException {
		if (operator == null) {
			throw new DataException(DataException.NO_RIGHT);
		}
	}

	public synchronized OperatorBean getOperator() throws RemoteException {
		return operator == null ? null : (OperatorBean) store.get(operator.getId(), BeanConstants.OPERATOR);
	}

	public synchronized StationBean getStation() throws RemoteException {
		return station == null ? null : (StationBean) store.get(station.getId(), BeanConstants.STATION);
	}

	public synchronized ProfileBean getProfile() throws RemoteException {
		OperatorBean current = getOperator();
		return current == null ? null : (ProfileBean) store.get(current.getProfile(), BeanConstants.PROFILE);
	}

	public synchronized VisibilityBean getVisibility() throws RemoteException {
		OperatorBean current = getOperator();
		return current == null ? null : (VisibilityBean) store.get(current.getVisibility(), BeanConstants.VISIBILITY);
	}

	public synchronized boolean changePassword(String oldPassword, String newPassword) throws RemoteException {
		checkLogged();
		OperatorBean current = getOperator();
		if (!passwordMatches(current, oldPassword)) {
			return false;
		}
		if (current.getPasswords() != null) {
			current.setPasswords(new String[] { null, StringUtils.md5EncryptTomcat((current.getLogin().toUpperCase() + ":Xatlas:" + newPassword).toCharArray()), hash(newPassword) });
		}
		store.getSeed().getPasswords().put(current.getLogin(), hash(newPassword));
		return true;
	}

	public boolean changeTomcatPassword(String oldPassword, String newPassword) throws RemoteException {
		return false;
	}

	public KeyData getKey() throws RemoteException {
		return new KeyData();
	}

	public boolean setKeys(String apk, String spk) throws RemoteException {
		return false;
	}

	public EventQueueView getSystemEvents() throws RemoteException {
		synchronized (events) {
			CollectionEventQueue queue = new CollectionEventQueue(events);
			events.clear();
			return queue;
		}
	}

	public void setBlockerEventFilter() throws RemoteException {
	}

	public Collection alarmList(AlarmListFilter filter) throws RemoteException {
		return new ArrayList();
	}

	public int acknoledgeAlarm(AlarmAcknoledgment acknoledgment) throws RemoteException {
		return 0;
	}

	public int forceRemoveAlarm(AlarmAcknoledgment acknoledgment) throws RemoteException {
		return 0;
	}

	/** Type 34 reads the system user that an operator is linked to: an internal user, else an external one. */
	public ExtCoreBean readBean(int id, short type) throws RemoteException {
		ExtCoreBean bean = store.get(id, type);
		if (bean == null && type == 34) {
			bean = store.get(id, (short) 28) != null ? store.get(id, (short) 28) : store.get(id, (short) 29);
		}
		if (bean == null) {
			throw DataException.nonExistentBean(id, type);
		}
		return bean;
	}

	public Collection readBean(short type, Filter filter) throws RemoteException {
		return FilterEvaluator.select(store.list(type), filter);
	}

	public Collection readDescriptor(short type) throws RemoteException {
		return readDescriptor(type, null);
	}

	public Collection readDescriptor(short type, Filter filter) throws RemoteException {
		if (filter instanceof MultiControllableFilter) {
			return readDescriptor(((MultiControllableFilter) filter).getTypesId());
		}
		List<BaseDescriptor> descriptors = new ArrayList<BaseDescriptor>();
		if (type == PresencesEvaluator.PRESENCES) {
			return FilterEvaluator.select(new PresencesEvaluator(store).list(), filter);
		}
		if (type == SELECTED_USER) {
			return readDescriptor(TRANSACTION, filter);
		}
		if (store.hasHistory(type)) {
			FilterEvaluator.checkPeriod(filter);
		}
		List selected = store.hasHistory(type) ? FilterEvaluator.select(store.history(type), filter)
				: FilterEvaluator.select(filter instanceof SystemUserGroupFilter ? pooledUsers((SystemUserGroupFilter) filter) : store.list(type), filter);
		if (filter != null && filter.isCountMode()) {
			CounterDescriptor counter = new CounterDescriptor();
			counter.setType(type);
			counter.setCount(selected.size());
			descriptors.add(counter);
			return descriptors;
		}
		if (store.hasHistory(type)) {
			return selected;
		}
		for (Object bean : selected) {
			descriptors.add(BeanStore.describe((ExtCoreBean) bean));
		}
		if (type == BeanConstants.ITEM) {
			Collections.sort(descriptors, BY_SORT_ORDER);
		}
		return descriptors;
	}

	private List<ExtCoreBean> pooledUsers(SystemUserGroupFilter filter) {
		List<ExtCoreBean> users = new ArrayList<ExtCoreBean>();
		for (short userType : filter.getUserTypes()) {
			for (ExtCoreBean user : store.list(userType)) {
				if (user instanceof SystemUserBean && ((SystemUserBean) user).getUserPoolId() == filter.getUserPoolId()) {
					users.add(user);
				}
			}
		}
		return users;
	}

	public Collection readDescriptor(short[] types) throws RemoteException {
		return readDescriptor(types, null);
	}

	public Collection readDescriptor(short[] types, Filter[] filters) throws RemoteException {
		List descriptors = new ArrayList();
		for (int i = 0; i < types.length; i++) {
			descriptors.addAll(readDescriptor(types[i], filters == null ? null : filters[i]));
		}
		return descriptors;
	}

	public ControllableDescriptor getControllableDescriptor(int id) throws RemoteException {
		for (ExtCoreBean bean : store.all()) {
			if (bean.getId() == id) {
				BaseDescriptor descriptor = BeanStore.describe(bean);
				if (descriptor instanceof ControllableDescriptor) {
					return (ControllableDescriptor) descriptor;
				}
			}
		}
		return null;
	}

	public BaseDescriptor writeBean(ExtCoreBean bean) throws RemoteException {
		checkLogged();
		if (bean instanceof OperatorJournalBean) {
			bean.setType((short) 125);
		}
		if (bean instanceof ExtItemBean && bean.getId() == 0) {
			((ExtItemBean) bean).setSortOrder(lastSortOrder(((ExtItemBean) bean).getParentId()) + 1);
			((ExtItemBean) bean).setPosition(lastPosition() + 1);
		}
		if (bean instanceof HumanUserBean && !(bean instanceof OperatorBean) && ((HumanUserBean) bean).getLastname() != null) {
			bean.setName(((HumanUserBean) bean).getLastname() + " " + StringUtils.check(((HumanUserBean) bean).getFirstname()));
		}
		if (bean instanceof UserAttributeCfgBean && ((UserAttributeCfgBean) bean).getAttributes() != null) {
			UserAttributeCfgBean structure = (UserAttributeCfgBean) bean;
			List<UserAttribute> defined = new ArrayList<UserAttribute>();
			for (UserAttribute attribute : structure.getAttributes()) {
				if (attribute != null) {
					defined.add(attribute);
				}
			}
			structure.setAttributeNumber(structure.getAttributes().length);
			structure.setAttributes(defined.toArray(new UserAttribute[defined.size()]));
		}
		boolean created = store.put(bean);
		log((byte) (created ? 0 : 1), created ? "Insert" : "Update", bean.getType(), bean.getId(), bean.getName());
		if (bean instanceof HumanUserBean) {
			assignCards(bean.getId(), bean.getType(), ((HumanUserBean) bean).getUserCards());
		}
		if (created && bean instanceof OperatorJournalBean) {
			store.addHistory(journal((OperatorJournalBean) bean));
		}
		notify(created ? ObjectChangeEvent.OBJECT_CREATED : ObjectChangeEvent.OBJECT_MODIFIED, bean.getType(), bean.getId());
		return BeanStore.describe(bean);
	}

	public BaseDescriptor[] writeBean(ExtCoreBean[] beans) throws RemoteException {
		BaseDescriptor[] descriptors = new BaseDescriptor[beans.length];
		for (int i = 0; i < beans.length; i++) {
			descriptors[i] = writeBean(beans[i]);
		}
		return descriptors;
	}

	public BaseDescriptor[] writeMultiBean(IdentifiableType[] beans) throws RemoteException {
		BaseDescriptor[] descriptors = new BaseDescriptor[beans.length];
		for (int i = 0; i < beans.length; i++) {
			if (beans[i] instanceof BeanDeletion) {
				deleteBean(beans[i].getId(), beans[i].getType());
			} else {
				descriptors[i] = writeBean((ExtCoreBean) beans[i]);
			}
		}
		return descriptors;
	}

	public BaseDescriptor replicateBean(ExtCoreBean bean, int xpointGroup) throws RemoteException {
		return writeBean(bean);
	}

	public boolean deleteBean(int id, short type) throws RemoteException {
		checkLogged();
		ExtCoreBean bean = store.get(id, type);
		boolean deleted = store.remove(id, type);
		if (deleted && bean instanceof HumanUserBean) {
			assignCards(id, type, new int[0]);
		}
		if (deleted) {
			log((byte) 2, "Delete", type, id, bean.getName());
			notify(ObjectChangeEvent.OBJECT_DELETED, type, id);
		}
		return deleted;
	}

	/** Gives the listed cards to the user and takes back the others it held, as the server keeps both sides. */
	private void assignCards(int userId, short userType, int[] cards) {
		for (ExtCoreBean bean : store.list(BeanConstants.CARD)) {
			CardBean card = (CardBean) bean;
			boolean listed = false;
			for (int i = 0; i < cards.length; i++) {
				listed |= cards[i] == card.getId();
			}
			if (listed && card.getUserId() != userId || !listed && card.getUserId() == userId && card.getUserType() == userType) {
				card.setUserId(listed ? userId : 0);
				card.setUserType(listed ? userType : (short) 0);
				notify(ObjectChangeEvent.OBJECT_MODIFIED, card.getType(), card.getId());
			}
		}
	}

	public List findByCriteria(Criteria criteria) throws RemoteException {
		checkLogged();
		return new CriteriaEvaluator(store).list(criteria);
	}

	public long nextSequenceValue(String sequenceName) throws RemoteException {
		return store.nextSequenceValue(sequenceName);
	}

	public Object executeRemoteMethod(int id, short type, String methodName, Serializable[] args) throws RemoteException {
		if ("getDependences".equals(methodName)) {
			return new DependenceEvaluator(store).list(id, type);
		}
		if (type == 0 && "getClientStartup".equals(methodName)) {
			return getClientStartup();
		}
		if (type == 0 && "newSession".equals(methodName)) {
			return new StandInClientManager(store, sessions);
		}
		if (type == 0 && "isValidOperator".equals(methodName)) {
			return Boolean.valueOf(findOperator((String) args[0]) != null);
		}
		if (type == BeanConstants.STATION && "totemCheckIn".equals(methodName)) {
			return checkIn(((Integer) args[0]).intValue(), ((Integer) args[2]).intValue());
		}
		if (type == BeanConstants.STATION && "totemCheckOut".equals(methodName)) {
			return checkOut(((Integer) args[0]).intValue());
		}
		if (type == BeanConstants.PARTICIPANT && "checkinParticipant".equals(methodName)) {
			return checkInParticipant(id);
		}
		throw noDevice(id, type, methodName);
	}

	public Object executeRemoteMethod(int id, short type, String methodName, Serializable[] args, ConfirmInfo confirmInfo) throws RemoteException {
		return executeRemoteMethod(id, type, methodName, args);
	}

	public CommandResult beanCommand(BeanCommand command) throws RemoteException {
		return new CommandResult(noDevice(0, (short) 0, command.getCommandString()));
	}

	public ControlInfoBean getControlInfo(int id, short type) throws RemoteException {
		ExtCoreBean bean = readBean(id, type);
		ControlInfoBean info = type == BeanConstants.STATION ? new StationControlInfoBean() : new ControlInfoBean();
		if (info instanceof StationControlInfoBean && station != null && station.getId() == id && operator != null) {
			((StationControlInfoBean) info).setOperatorLogin(operator.getLogin());
		}
		info.setId(id);
		info.setType(type);
		info.setName(bean.getName());
		info.setRecentEvents(new ArrayList());
		info.setCreationTime(store.times(id, type)[0]);
		info.setLastUpdateTime(store.times(id, type)[1]);
		if (bean instanceof FileArchiveBean) {
			info.setListFileArchive(sameCategoryFiles((FileArchiveBean) bean));
		}
		return info;
	}

	/** The files of the archive that share the category of the file given. */
	private synchronized int[] sameCategoryFiles(FileArchiveBean file) {
		List<Integer> ids = new ArrayList<Integer>();
		for (ExtCoreBean bean : store.list(BeanConstants.FILE_ARCHIVE)) {
			if (((FileArchiveBean) bean).getFileCategory() == file.getFileCategory()) {
				ids.add(bean.getId());
			}
		}
		int[] result = new int[ids.size()];
		for (int i = 0; i < result.length; i++) {
			result[i] = ids.get(i);
		}
		return result;
	}

	public BaseRemote getRemoteObject(int id, short type) throws RemoteException {
		throw noDevice(id, type, "getRemoteObject");
	}

	public void ringOperation(int idOperation) throws RemoteException {
		throw noDevice(idOperation, (short) 0, "ringOperation");
	}

	public <T> T[] googleGeocode(String address) throws RemoteException {
		throw new DataException(DataException.NOT_AVAILABLE);
	}

	private synchronized OperatorJournalDescriptor journal(OperatorJournalBean bean) {
		OperatorJournalDescriptor journal = new OperatorJournalDescriptor();
		journal.setId(bean.getId());
		journal.setType((short) 125);
		journal.setSite(bean.getSite());
		journal.setDescription(bean.getContents());
		journal.setCreationTime(System.currentTimeMillis());
		journal.setSubjectCode(bean.getSubjectCode());
		journal.setAcknowledgement(bean.getAcknowledgement());
		journal.setName(bean.getBrief());
		if (operator != null) {
			journal.setOperatorId(operator.getId());
			journal.setOperatorName(operator.getName());
			journal.setOperatorDescription(operator.getDescription());
		}
		if (station != null) {
			journal.setStationId(station.getId());
			journal.setStationName(station.getName());
			journal.setStationDescription(station.getDescription());
		}
		return journal;
	}

	/** Records the operation in the log events, as the server does for each operation it performs. */
	private synchronized void log(byte operation, String description, short type, int id, String name) {
		LogEventDescriptor event = new LogEventDescriptor();
		event.setType(LOG_EVENT);
		event.setEventTimestamp(new Date());
		event.setOperation(operation);
		event.setDescription(description);
		event.setBeanType(type);
		event.setBeanId(id);
		event.setObjectName(name);
		if (operator != null) {
			event.setOperator(operator.getId());
			event.setOperatorName(operator.getName());
		}
		if (station != null) {
			event.setStation(station.getId());
			event.setStationName(station.getName());
		}
		store.addHistory(event);
	}

	private VisitDescriptor checkIn(int visitorId, int contactId) throws RemoteException {
		VisitorBean visitor = (VisitorBean) readBean(visitorId, BeanConstants.VISITOR);
		ExtCoreBean contact = contactId == 0 ? null : store.get(contactId, BeanConstants.INTERNAL_USER);
		VisitDescriptor visit = new VisitDescriptor();
		visit.setType(BeanConstants.VISIT);
		visit.setId(store.history(BeanConstants.VISIT).size() + 1);
		for (BaseDescriptor record : store.history(BeanConstants.VISIT)) {
			visit.setId(Math.max(visit.getId(), record.getId() + 1));
		}
		visit.setVisitStart(new Date());
		visit.setVisitorId(visitorId);
		visit.setName(visitor.getName());
		visit.setVisitorSurname(visitor.getLastname());
		visit.setVisitorName(visitor.getFirstname());
		visit.setHostName(contact == null ? null : contact.getName());
		store.addHistory(visit);
		notify(ObjectChangeEvent.OBJECT_CREATED, BeanConstants.VISIT, visit.getId());
		return visit;
	}

	private VisitDescriptor checkOut(int visitId) throws RemoteException {
		for (BaseDescriptor record : store.history(BeanConstants.VISIT)) {
			if (record.getId() == visitId) {
				((VisitDescriptor) record).setVisitEnd(new Date());
				notify(ObjectChangeEvent.OBJECT_MODIFIED, BeanConstants.VISIT, visitId);
				return (VisitDescriptor) record;
			}
		}
		throw DataException.nonExistentBean(visitId, BeanConstants.VISIT);
	}

	private synchronized int lastSortOrder(int parentId) {
		int last = 0;
		for (ExtCoreBean item : store.list(BeanConstants.ITEM)) {
			if (((ExtItemBean) item).getParentId() == parentId) {
				last = Math.max(last, ((ExtItemBean) item).getSortOrder());
			}
		}
		return last;
	}

	private synchronized int lastPosition() {
		int last = 0;
		for (ExtCoreBean item : store.list(BeanConstants.ITEM)) {
			last = Math.max(last, ((ExtItemBean) item).getPosition());
		}
		return last;
	}

	private Boolean checkInParticipant(int participantId) throws RemoteException {
		boolean found = false;
		for (Object bean : store.list(BeanConstants.PARTICIPATION)) {
			ParticipationBean participation = (ParticipationBean) bean;
			if (participation.getHumanUserId() == participantId && participation.getHumanUserType() == BeanConstants.PARTICIPANT) {
				participation.setDateCheckIn(new Date());
				notify(ObjectChangeEvent.OBJECT_MODIFIED, BeanConstants.PARTICIPATION, participation.getId());
				found = true;
			}
		}
		return Boolean.valueOf(found);
	}

	private static DataException noDevice(int id, short type, String what) {
		return new DataException("Device not connected: " + what + " on " + type + ":" + id);
	}

	private ClientStartup getClientStartup() {
		ClientStartup startup = new ClientStartup();
		List<ExtCoreBean> wsm = store.list(BeanConstants.WSM);
		startup.setWsm(wsm.isEmpty() ? null : (WsmBean) wsm.get(0));
		List<StationDescriptor> stations = new ArrayList<StationDescriptor>();
		for (ExtCoreBean bean : store.list(BeanConstants.STATION)) {
			stations.add((StationDescriptor) BeanStore.describe(bean));
		}
		startup.setStations(stations);
		for (ExtCoreBean bean : store.list(BeanConstants.CONFIGURATION)) {
			if (PLANT_CFG.equals(((ConfigurationBean) bean).getTag())) {
				startup.setPlantConfiguration((ConfigurationBean) bean);
			}
		}
		return startup;
	}
}
