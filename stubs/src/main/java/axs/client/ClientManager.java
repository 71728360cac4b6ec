// Stand-in for axs.client.ClientManager, the remote interface of the AXS server that the workbench calls over RMI.
package axs.client;

import axs.interfaces.remote.BaseRemote;
import axs.interfaces.remote.IdentifiableType;
import axs.keys.KeyData;
import axs.wsm.beans.ConfirmInfo;
import axs.wsm.beans.ControlInfoBean;
import axs.wsm.beans.ExtCoreBean;
import axs.wsm.beans.OperatorBean;
import axs.wsm.beans.ProfileBean;
import axs.wsm.beans.StationBean;
import axs.wsm.beans.VisibilityBean;
import axs.wsm.data.query.AlarmListFilter;
import axs.wsm.data.query.Filter;
import axs.wsm.descriptor.BaseDescriptor;
import axs.wsm.descriptor.ControllableDescriptor;
import axs.xatlas.criterion.Criteria;

import java.io.Serializable;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Collection;
import java.util.List;

public interface ClientManager extends Remote {

	int acknoledgeAlarm(AlarmAcknoledgment acknoledgment) throws RemoteException;

	Collection alarmList(AlarmListFilter filter) throws RemoteException;

	CommandResult beanCommand(BeanCommand command) throws RemoteException;

	boolean changePassword(String oldPassword, String newPassword) throws RemoteException;

	boolean changeTomcatPassword(String oldPassword, String newPassword) throws RemoteException;

	long currentTimeMillis() throws RemoteException;

	boolean deleteBean(int id, short type) throws RemoteException;

	Object executeRemoteMethod(int id, short type, String methodName, Serializable[] args) throws RemoteException;

	Object executeRemoteMethod(int id, short type, String methodName, Serializable[] args, ConfirmInfo confirmInfo) throws RemoteException;

	List findByCriteria(Criteria criteria) throws RemoteException;

	int forceRemoveAlarm(AlarmAcknoledgment acknoledgment) throws RemoteException;

	ControlInfoBean getControlInfo(int id, short type) throws RemoteException;

	ControllableDescriptor getControllableDescriptor(int id) throws RemoteException;

	KeyData getKey() throws RemoteException;

	OperatorBean getOperator() throws RemoteException;

	ProfileBean getProfile() throws RemoteException;

	BaseRemote getRemoteObject(int id, short type) throws RemoteException;

	StationBean getStation() throws RemoteException;

	EventQueueView getSystemEvents() throws RemoteException;

	VisibilityBean getVisibility() throws RemoteException;

	<T> T[] googleGeocode(String address) throws RemoteException;

	boolean isConnected() throws RemoteException;

	boolean isLogged() throws RemoteException;

	int login(String user) throws RemoteException;

	int login(String user, String password) throws RemoteException;

	int login(String user, String password, boolean gui) throws RemoteException;

	boolean logout() throws RemoteException;

	long nextSequenceValue(String sequenceName) throws RemoteException;

	void ping() throws RemoteException;

	ExtCoreBean readBean(int id, short type) throws RemoteException;

	Collection readBean(short type, Filter filter) throws RemoteException;

	Collection readDescriptor(short type) throws RemoteException;

	Collection readDescriptor(short type, Filter filter) throws RemoteException;

	Collection readDescriptor(short[] types) throws RemoteException;

	Collection readDescriptor(short[] types, Filter[] filters) throws RemoteException;

	BaseDescriptor replicateBean(ExtCoreBean bean, int xpointGroup) throws RemoteException;

	void ringOperation(int idOperation) throws RemoteException;

	void setBlockerEventFilter() throws RemoteException;

	boolean setKeys(String apk, String spk) throws RemoteException;

	BaseDescriptor writeBean(ExtCoreBean bean) throws RemoteException;

	BaseDescriptor[] writeBean(ExtCoreBean[] beans) throws RemoteException;

	BaseDescriptor[] writeMultiBean(IdentifiableType[] beans) throws RemoteException;
}
