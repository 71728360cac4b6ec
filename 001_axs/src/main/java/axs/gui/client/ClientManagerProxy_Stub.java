/*
 * Forwards every ClientManager call to a remote object over Java RMI. Each public method packs its
 * arguments into an Object array, boxing primitives, and passes them to the inherited RemoteRef
 * along with a cached reflective Method and that method's fixed hash. It then casts or unboxes the
 * reply to the declared return type. The static initializer resolves all Method objects once,
 * during class initialization, so the class is unusable if ClientManager or IProxy lacks any
 * expected signature. Instances share only those static lookups; the only per-instance state is
 * the RemoteRef given to the constructor.
 */
package axs.gui.client;

import axs.client.AlarmAcknoledgment;
import axs.client.BeanCommand;
import axs.client.ClientManager;
import axs.client.CommandResult;
import axs.client.EventQueueView;
import axs.gui.util.AxsGeocodingResult;
import axs.interfaces.remote.BaseRemote;
import axs.interfaces.remote.IdentifiableType;
import axs.keys.KeyData;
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

import java.rmi.RemoteException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;
import java.util.Collection;
import java.util.List;

public final class ClientManagerProxy_Stub
    extends RemoteStub
    implements ClientManager
{
    /**
     * RemoteStub is Serializable, so a stub can travel between JVMs; this fixed value lets a
     * receiving JVM accept the stream as long as its copy of the class declares the same number.
     */
    private static final long serialVersionUID = 2;
    
    /**
     * Each field holds the interface Method handed to RemoteRef.invoke for one remote operation.
     * Overloads of one name, such as the three login variants, get separate fields because their
     * parameter lists differ, and so does the hash sent with each call.
     */
    private static java.lang.reflect.Method acknoledgeAlarmMethod;
    private static java.lang.reflect.Method alarmListMethod;
    private static java.lang.reflect.Method beanCommandMethod;
    private static java.lang.reflect.Method changePasswordMethod;
    private static java.lang.reflect.Method changeTomcatPasswordMethod;
    private static java.lang.reflect.Method currentTimeMillisMethod;
    private static java.lang.reflect.Method deleteBeanMethod;
    private static java.lang.reflect.Method executeRemoteMethodMethod;
    private static java.lang.reflect.Method executeRemoteMethodConfirmMethod;
    private static java.lang.reflect.Method findByCriteriaMethod;
    private static java.lang.reflect.Method forceRemoveAlarmMethod;
    private static java.lang.reflect.Method getControlInfoMethod;
    private static java.lang.reflect.Method getControllableDescriptorMethod;
    private static java.lang.reflect.Method getKeyMethod;
    private static java.lang.reflect.Method getOperatorMethod;
    private static java.lang.reflect.Method getProfileMethod;
    private static java.lang.reflect.Method getRemoteObjectMethod;
    private static java.lang.reflect.Method getStationMethod;
    private static java.lang.reflect.Method getSystemEventsMethod;
    private static java.lang.reflect.Method getVisibilityMethod;
    private static java.lang.reflect.Method googleGeocodeMethod;
    private static java.lang.reflect.Method isConnectedMethod;
    private static java.lang.reflect.Method isLoggedMethod;
    private static java.lang.reflect.Method loginMethod;
    private static java.lang.reflect.Method loginPasswordMethod;
    private static java.lang.reflect.Method loginPasswordFlagMethod;
    private static java.lang.reflect.Method logoutMethod;
    private static java.lang.reflect.Method nextSequenceValueMethod;
    /**
     * Unlike every other field, this one is looked up on axs.interfaces.remote.IProxy rather than
     * ClientManager, so it describes the IProxy declaration of ping.
     */
    private static java.lang.reflect.Method pingMethod;
    private static java.lang.reflect.Method readBeanMethod;
    private static java.lang.reflect.Method readBeanFilterMethod;
    private static java.lang.reflect.Method readDescriptorMethod;
    private static java.lang.reflect.Method readDescriptorFilterMethod;
    private static java.lang.reflect.Method readDescriptorsMethod;
    private static java.lang.reflect.Method readDescriptorsFilterMethod;
    private static java.lang.reflect.Method replicateBeanMethod;
    private static java.lang.reflect.Method ringOperationMethod;
    private static java.lang.reflect.Method setBlockerEventFilterMethod;
    private static java.lang.reflect.Method setKeysMethod;
    private static java.lang.reflect.Method writeBeanMethod;
    private static java.lang.reflect.Method writeBeansMethod;
    private static java.lang.reflect.Method writeMultiBeanMethod;
    
    /**
     * Class objects cached for the static initializer. Each lookup expression loads a class only
     * while its field is still null and reuses it afterwards, so a type named in many signatures,
     * such as String or ClientManager, is loaded once.
     */
    static Class clientManagerClass;
    static Class alarmAcknoledgmentClass;
    static Class alarmListFilterClass;
    static Class beanCommandClass;
    static Class stringClass;
    /**
     * Array types are resolved by their binary names, where [Ljava.io.Serializable; stands for
     * Serializable[], because Class.forName expects that form for arrays.
     */
    static Class serializableArrayClass;
    static Class confirmInfoClass;
    static Class criteriaClass;
    static Class proxyClass;
    static Class filterClass;
    /**
     * [S is the binary name of short[]; primitive int, short and boolean parameters elsewhere use
     * their .class literals directly, since Class.forName cannot load primitives.
     */
    static Class shortArrayClass;
    static Class filterArrayClass;
    static Class extCoreBeanClass;
    static Class extCoreBeanArrayClass;
    static Class identifiableTypeArrayClass;
    
    static {
        // Resolves every Method once. getMethod matches the exact name and parameter types, so a
        // changed signature in ClientManager fails here when the class initializes, not at the
        // first remote call.
        try {
            // acknoledgeAlarm takes one AlarmAcknoledgment. This first lookup loads ClientManager
            // into clientManagerClass, and every later lookup in this block reuses it.
            acknoledgeAlarmMethod = 
                (clientManagerClass != null ? clientManagerClass : (clientManagerClass = classForName("axs.client.ClientManager"))).
                    getMethod("acknoledgeAlarm", new Class[] {
                        alarmAcknoledgmentClass != null ? alarmAcknoledgmentClass : (alarmAcknoledgmentClass = classForName("axs.client.AlarmAcknoledgment"))
                    });
            alarmListMethod = 
                (clientManagerClass != null ? clientManagerClass : (clientManagerClass = classForName("axs.client.ClientManager"))).
                    getMethod("alarmList", new Class[] {
                        alarmListFilterClass != null ? alarmListFilterClass : (alarmListFilterClass = classForName("axs.wsm.data.query.AlarmListFilter"))
                    });
            beanCommandMethod = 
                (clientManagerClass != null ? clientManagerClass : (clientManagerClass = classForName("axs.client.ClientManager"))).
                    getMethod("beanCommand", new Class[] {
                        beanCommandClass != null ? beanCommandClass : (beanCommandClass = classForName("axs.client.BeanCommand"))
                    });
            // Both parameters resolve to the same cached String class; it is listed twice to match
            // the two-argument signature.
            changePasswordMethod = 
                (clientManagerClass != null ? clientManagerClass : (clientManagerClass = classForName("axs.client.ClientManager"))).
                    getMethod("changePassword", new Class[] {
                        stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
                        stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))
                    });
            changeTomcatPasswordMethod = 
                (clientManagerClass != null ? clientManagerClass : (clientManagerClass = classForName("axs.client.ClientManager"))).
                    getMethod("changeTomcatPassword", new Class[] {
                        stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
                        stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))
                    });
            // An empty Class array selects the no-argument method.
            currentTimeMillisMethod = 
                (clientManagerClass != null ? clientManagerClass : (clientManagerClass = classForName("axs.client.ClientManager"))).
                    getMethod("currentTimeMillis", new Class[] {});
            // int.class and short.class are required here; Integer.class or Short.class would not
            // match, because getMethod compares parameter types exactly.
            deleteBeanMethod = 
                (clientManagerClass != null ? clientManagerClass : (clientManagerClass = classForName("axs.client.ClientManager"))).
                    getMethod("deleteBean", new Class[] {
                        int.class,
                        short.class
                    });
            executeRemoteMethodMethod = 
                (clientManagerClass != null ? clientManagerClass : (clientManagerClass = classForName("axs.client.ClientManager"))).
                    getMethod("executeRemoteMethod", new Class[] {
                        int.class,
                        short.class,
                        stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
                        serializableArrayClass != null ? serializableArrayClass : (serializableArrayClass = classForName("[Ljava.io.Serializable;"))
                    });
            // Same name as executeRemoteMethodMethod; the extra trailing ConfirmInfo parameter
            // selects the five-argument overload, and its class is loaded by name only here.
            executeRemoteMethodConfirmMethod = 
                (clientManagerClass != null ? clientManagerClass : (clientManagerClass = classForName("axs.client.ClientManager"))).
                    getMethod("executeRemoteMethod", new Class[] {
                        int.class,
                        short.class,
                        stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
                        serializableArrayClass != null ? serializableArrayClass : (serializableArrayClass = classForName("[Ljava.io.Serializable;")),
                        confirmInfoClass != null ? confirmInfoClass : (confirmInfoClass = classForName("axs.wsm.beans.ConfirmInfo"))
                    });
            // findByCriteria takes one Criteria; the class is loaded by name into criteriaClass.
            findByCriteriaMethod = 
                (clientManagerClass != null ? clientManagerClass : (clientManagerClass = classForName("axs.client.ClientManager"))).
                    getMethod("findByCriteria", new Class[] {
                        criteriaClass != null ? criteriaClass : (criteriaClass = classForName("axs.xatlas.criterion.Criteria"))
                    });
            // forceRemoveAlarm shares its single AlarmAcknoledgment parameter type with
            // acknoledgeAlarm, so the cached alarmAcknoledgmentClass is reused.
            forceRemoveAlarmMethod = 
                (clientManagerClass != null ? clientManagerClass : (clientManagerClass = classForName("axs.client.ClientManager"))).
                    getMethod("forceRemoveAlarm", new Class[] {
                        alarmAcknoledgmentClass != null ? alarmAcknoledgmentClass : (alarmAcknoledgmentClass = classForName("axs.client.AlarmAcknoledgment"))
                    });
            getControlInfoMethod = 
                (clientManagerClass != null ? clientManagerClass : (clientManagerClass = classForName("axs.client.ClientManager"))).
                    getMethod("getControlInfo", new Class[] {
                        int.class,
                        short.class
                    });
            // Only an int id, with no short type, unlike getControlInfo and getRemoteObject.
            getControllableDescriptorMethod = 
                (clientManagerClass != null ? clientManagerClass : (clientManagerClass = classForName("axs.client.ClientManager"))).
                    getMethod("getControllableDescriptor", new Class[] {
                        int.class
                    });
            getKeyMethod = 
                (clientManagerClass != null ? clientManagerClass : (clientManagerClass = classForName("axs.client.ClientManager"))).
                    getMethod("getKey", new Class[] {});
            getOperatorMethod = 
                (clientManagerClass != null ? clientManagerClass : (clientManagerClass = classForName("axs.client.ClientManager"))).
                    getMethod("getOperator", new Class[] {});
            getProfileMethod = 
                (clientManagerClass != null ? clientManagerClass : (clientManagerClass = classForName("axs.client.ClientManager"))).
                    getMethod("getProfile", new Class[] {});
            getRemoteObjectMethod = 
                (clientManagerClass != null ? clientManagerClass : (clientManagerClass = classForName("axs.client.ClientManager"))).
                    getMethod("getRemoteObject", new Class[] {
                        int.class,
                        short.class
                    });
            getStationMethod = 
                (clientManagerClass != null ? clientManagerClass : (clientManagerClass = classForName("axs.client.ClientManager"))).
                    getMethod("getStation", new Class[] {});
            getSystemEventsMethod = 
                (clientManagerClass != null ? clientManagerClass : (clientManagerClass = classForName("axs.client.ClientManager"))).
                    getMethod("getSystemEvents", new Class[] {});
            getVisibilityMethod = 
                (clientManagerClass != null ? clientManagerClass : (clientManagerClass = classForName("axs.client.ClientManager"))).
                    getMethod("getVisibility", new Class[] {});
            googleGeocodeMethod = 
                (clientManagerClass != null ? clientManagerClass : (clientManagerClass = classForName("axs.client.ClientManager"))).
                    getMethod("googleGeocode", new Class[] {
                        stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))
                    });
            isConnectedMethod = 
                (clientManagerClass != null ? clientManagerClass : (clientManagerClass = classForName("axs.client.ClientManager"))).
                    getMethod("isConnected", new Class[] {});
            isLoggedMethod = 
                (clientManagerClass != null ? clientManagerClass : (clientManagerClass = classForName("axs.client.ClientManager"))).
                    getMethod("isLogged", new Class[] {});
            // First of three login overloads, which differ only by parameters: one String here,
            // two Strings next, then two Strings plus a boolean.
            loginMethod = 
                (clientManagerClass != null ? clientManagerClass : (clientManagerClass = classForName("axs.client.ClientManager"))).
                    getMethod("login", new Class[] {
                        stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))
                    });
            loginPasswordMethod = 
                (clientManagerClass != null ? clientManagerClass : (clientManagerClass = classForName("axs.client.ClientManager"))).
                    getMethod("login", new Class[] {
                        stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
                        stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))
                    });
            // boolean.class selects the three-argument login; the stub method that uses this field
            // must box its flag to match.
            loginPasswordFlagMethod = 
                (clientManagerClass != null ? clientManagerClass : (clientManagerClass = classForName("axs.client.ClientManager"))).
                    getMethod("login", new Class[] {
                        stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
                        stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
                        boolean.class
                    });
            logoutMethod = 
                (clientManagerClass != null ? clientManagerClass : (clientManagerClass = classForName("axs.client.ClientManager"))).
                    getMethod("logout", new Class[] {});
            nextSequenceValueMethod = 
                (clientManagerClass != null ? clientManagerClass : (clientManagerClass = classForName("axs.client.ClientManager"))).
                    getMethod("nextSequenceValue", new Class[] {
                        stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))
                    });
            // ping is resolved on IProxy, loaded into proxyClass, so this Method differs from the
            // ClientManager lookups around it.
            pingMethod = 
                (proxyClass != null ? proxyClass : (proxyClass = classForName("axs.interfaces.remote.IProxy"))).
                    getMethod("ping", new Class[] {});
            readBeanMethod = 
                (clientManagerClass != null ? clientManagerClass : (clientManagerClass = classForName("axs.client.ClientManager"))).
                    getMethod("readBean", new Class[] {
                        int.class,
                        short.class
                    });
            // This readBean overload takes the short type first and then a Filter, the reverse of
            // the id-first readBean(int, short).
            readBeanFilterMethod = 
                (clientManagerClass != null ? clientManagerClass : (clientManagerClass = classForName("axs.client.ClientManager"))).
                    getMethod("readBean", new Class[] {
                        short.class,
                        filterClass != null ? filterClass : (filterClass = classForName("axs.wsm.data.query.Filter"))
                    });
            // First of four readDescriptor overloads: short, short with Filter, short[], and
            // short[] with Filter[]; each has its own field.
            readDescriptorMethod = 
                (clientManagerClass != null ? clientManagerClass : (clientManagerClass = classForName("axs.client.ClientManager"))).
                    getMethod("readDescriptor", new Class[] {
                        short.class
                    });
            readDescriptorFilterMethod = 
                (clientManagerClass != null ? clientManagerClass : (clientManagerClass = classForName("axs.client.ClientManager"))).
                    getMethod("readDescriptor", new Class[] {
                        short.class,
                        filterClass != null ? filterClass : (filterClass = classForName("axs.wsm.data.query.Filter"))
                    });
            readDescriptorsMethod = 
                (clientManagerClass != null ? clientManagerClass : (clientManagerClass = classForName("axs.client.ClientManager"))).
                    getMethod("readDescriptor", new Class[] {
                        shortArrayClass != null ? shortArrayClass : (shortArrayClass = classForName("[S"))
                    });
            // Both parameters are arrays, resolved by the binary names [S and
            // [Laxs.wsm.data.query.Filter;.
            readDescriptorsFilterMethod = 
                (clientManagerClass != null ? clientManagerClass : (clientManagerClass = classForName("axs.client.ClientManager"))).
                    getMethod("readDescriptor", new Class[] {
                        shortArrayClass != null ? shortArrayClass : (shortArrayClass = classForName("[S")),
                        filterArrayClass != null ? filterArrayClass : (filterArrayClass = classForName("[Laxs.wsm.data.query.Filter;"))
                    });
            // replicateBean takes an ExtCoreBean and an int, in that order.
            replicateBeanMethod = 
                (clientManagerClass != null ? clientManagerClass : (clientManagerClass = classForName("axs.client.ClientManager"))).
                    getMethod("replicateBean", new Class[] {
                        extCoreBeanClass != null ? extCoreBeanClass : (extCoreBeanClass = classForName("axs.wsm.beans.ExtCoreBean")),
                        int.class
                    });
            ringOperationMethod = 
                (clientManagerClass != null ? clientManagerClass : (clientManagerClass = classForName("axs.client.ClientManager"))).
                    getMethod("ringOperation", new Class[] {
                        int.class
                    });
            setBlockerEventFilterMethod = 
                (clientManagerClass != null ? clientManagerClass : (clientManagerClass = classForName("axs.client.ClientManager"))).
                    getMethod("setBlockerEventFilter", new Class[] {});
            setKeysMethod = 
                (clientManagerClass != null ? clientManagerClass : (clientManagerClass = classForName("axs.client.ClientManager"))).
                    getMethod("setKeys", new Class[] {
                        stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
                        stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))
                    });
            writeBeanMethod = 
                (clientManagerClass != null ? clientManagerClass : (clientManagerClass = classForName("axs.client.ClientManager"))).
                    getMethod("writeBean", new Class[] {
                        extCoreBeanClass != null ? extCoreBeanClass : (extCoreBeanClass = classForName("axs.wsm.beans.ExtCoreBean"))
                    });
            // Array overload of writeBean, told apart from writeBeanMethod by the ExtCoreBean[]
            // parameter type.
            writeBeansMethod = 
                (clientManagerClass != null ? clientManagerClass : (clientManagerClass = classForName("axs.client.ClientManager"))).
                    getMethod("writeBean", new Class[] {
                        extCoreBeanArrayClass != null ? extCoreBeanArrayClass : (extCoreBeanArrayClass = classForName("[Laxs.wsm.beans.ExtCoreBean;"))
                    });
            // writeMultiBean takes a single IdentifiableType[] parameter.
            writeMultiBeanMethod = 
                (clientManagerClass != null ? clientManagerClass : (clientManagerClass = classForName("axs.client.ClientManager"))).
                    getMethod("writeMultiBean", new Class[] {
                        identifiableTypeArrayClass != null ? identifiableTypeArrayClass : (identifiableTypeArrayClass = classForName("[Laxs.interfaces.remote.IdentifiableType;"))
                    });
        } catch (NoSuchMethodException e) {
            // A missing method aborts class initialization with this Error. The JVM then answers
            // any later use of the class with NoClassDefFoundError, so no stub can exist with some
            // Method fields unresolved. ClassNotFoundException never reaches this catch, because
            // classForName already turns it into an Error.
            throw new NoSuchMethodError(
                "stub class initialization failed");
        }
    }
    
    /**
     * The RemoteRef decides how calls reach the server; RemoteStub keeps it in the protected field
     * ref, which every method below uses, so the stub holds no other connection state.
     */
    public ClientManagerProxy_Stub(RemoteRef ref) {
        super(ref);
    }
    
    public int acknoledgeAlarm(AlarmAcknoledgment acknoledgment)
        throws RemoteException
    {
        try {
            // Sends the acknowledgment as the only argument. The long is the method hash that RMI
            // uses to pick the method on the server side, so it has to agree with the server's
            // ClientManager signature.
            Object $result = ref.invoke(this, acknoledgeAlarmMethod, new Object[] {acknoledgment}, -1387319496879669786L);
            // The reply arrives as an Integer object; intValue unwraps it for the int return type.
            return ((java.lang.Integer) $result).intValue();
        } catch (RuntimeException e) {
            // Runtime exceptions, including those thrown remotely and sent back, pass through
            // unchanged. This clause must stay before the Exception clause, or they would be
            // wrapped.
            throw e;
        } catch (RemoteException e) {
            // RemoteException is in the throws clause, so it is rethrown as is.
            throw e;
        } catch (Exception e) {
            // Any other checked exception from invoke is not declared by this method, so it is
            // wrapped in UnexpectedException, itself a RemoteException, and callers only ever
            // handle RemoteException. Every method below repeats this pattern.
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    public Collection alarmList(AlarmListFilter filter)
        throws RemoteException
    {
        try {
            // The cast only checks that the reply is a Collection, so its elements are whatever
            // the server put in, and a null reply comes back as null.
            Object $result = ref.invoke(this, alarmListMethod, new Object[] {filter}, 3030578563062193067L);
            return ((java.util.Collection) $result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    public CommandResult beanCommand(BeanCommand command)
        throws RemoteException
    {
        try {
            // The BeanCommand is the single argument. A reply of any type other than CommandResult
            // fails the cast with ClassCastException, which the RuntimeException clause rethrows.
            Object $result = ref.invoke(this, beanCommandMethod, new Object[] {command}, -7871378676095697606L);
            return ((axs.client.CommandResult) $result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    public boolean changePassword(java.lang.String oldPassword, java.lang.String newPassword)
        throws RemoteException
    {
        try {
            // oldPassword and newPassword are sent as String arguments in that order, which must
            // match the parameter order of changePasswordMethod.
            Object $result = ref.invoke(this, changePasswordMethod, new Object[] {oldPassword, newPassword}, 1584002548852903308L);
            return ((java.lang.Boolean) $result).booleanValue();
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    public boolean changeTomcatPassword(java.lang.String oldPassword, java.lang.String newPassword)
        throws RemoteException
    {
        try {
            // The argument packing is identical to changePassword; only the Method field and hash
            // differ, and those are what route the call to the other server method.
            Object $result = ref.invoke(this, changeTomcatPasswordMethod, new Object[] {oldPassword, newPassword}, 7069513627321843619L);
            return ((java.lang.Boolean) $result).booleanValue();
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /* package-private */ static Class classForName(String name) {
        // The static initializer uses this to load classes. Turning ClassNotFoundException into
        // NoClassDefFoundError lets the unchecked Error escape the initializer, whose catch covers
        // only NoSuchMethodException.
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    
    public long currentTimeMillis()
        throws RemoteException
    {
        try {
            // With no arguments, null is passed instead of an empty array. The Long reply is
            // unboxed, so the value is the remote side's clock, not the local
            // System.currentTimeMillis.
            Object $result = ref.invoke(this, currentTimeMillisMethod, null, -2932874710034917572L);
            return ((java.lang.Long) $result).longValue();
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    public boolean deleteBean(int id, short type)
        throws RemoteException
    {
        try {
            // The argument array holds objects, so the primitives are boxed: for example, id 42
            // and type 3 are sent as Integer(42) and Short((short) 3). The Boolean reply is
            // unboxed.
            Object $result = ref.invoke(this, deleteBeanMethod, new Object[] {new java.lang.Integer(id), new java.lang.Short(type)}, 899099309264772180L);
            return ((java.lang.Boolean) $result).booleanValue();
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    public Object executeRemoteMethod(int id, short type, java.lang.String methodName, java.io.Serializable[] args)
        throws RemoteException
    {
        try {
            // methodName and args are forwarded untouched, and args travels as one Serializable[]
            // element of the outer array rather than spread out. The reply is returned without a
            // cast, so any object or null can come back.
            Object $result = ref.invoke(this, executeRemoteMethodMethod, new Object[] {new java.lang.Integer(id), new java.lang.Short(type), methodName, args}, -2640078263560720467L);
            return ($result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    public Object executeRemoteMethod(int id, short type, java.lang.String methodName, java.io.Serializable[] args, axs.wsm.beans.ConfirmInfo confirmInfo)
        throws RemoteException
    {
        try {
            // Same packing as the four-argument overload, plus confirmInfo in fifth place; the
            // separate Method field and hash keep the two overloads apart on the wire.
            Object $result = ref.invoke(this, executeRemoteMethodConfirmMethod, new Object[] {new java.lang.Integer(id), new java.lang.Short(type), methodName, args, confirmInfo}, -444379524391915799L);
            return ($result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    public List findByCriteria(Criteria criteria)
        throws RemoteException
    {
        try {
            // The single Criteria goes out, and the reply is cast to List, so a returned
            // Collection that is not a List fails with ClassCastException.
            Object $result = ref.invoke(this, findByCriteriaMethod, new Object[] {criteria}, -3125423669136221300L);
            return ((java.util.List) $result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    public int forceRemoveAlarm(AlarmAcknoledgment acknoledgment)
        throws RemoteException
    {
        try {
            // Takes the same argument type as acknoledgeAlarm and also returns an int, but its own
            // Method field and hash send it to forceRemoveAlarm instead.
            Object $result = ref.invoke(this, forceRemoveAlarmMethod, new Object[] {acknoledgment}, -5504249516441577917L);
            return ((java.lang.Integer) $result).intValue();
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    public ControlInfoBean getControlInfo(int id, short type)
        throws RemoteException
    {
        try {
            // The id and type pair is boxed the same way as in deleteBean; the reply is cast to
            // ControlInfoBean.
            Object $result = ref.invoke(this, getControlInfoMethod, new Object[] {new java.lang.Integer(id), new java.lang.Short(type)}, -7742770941920990788L);
            return ((axs.wsm.beans.ControlInfoBean) $result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    public ControllableDescriptor getControllableDescriptor(int id)
        throws RemoteException
    {
        try {
            // Only the id is boxed and sent; no type accompanies it.
            Object $result = ref.invoke(this, getControllableDescriptorMethod, new Object[] {new java.lang.Integer(id)}, 6202250179619891440L);
            return ((ControllableDescriptor) $result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    public KeyData getKey()
        throws RemoteException
    {
        try {
            // No arguments, so null is passed; the reply is cast to KeyData.
            Object $result = ref.invoke(this, getKeyMethod, null, -1651072112509064789L);
            return ((KeyData) $result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    public OperatorBean getOperator()
        throws RemoteException
    {
        try {
            // This no-argument getter and the similar ones below (profile, station, system events,
            // visibility) differ only in Method, hash and the cast applied to the reply.
            Object $result = ref.invoke(this, getOperatorMethod, null, -1544542390892266020L);
            return ((axs.wsm.beans.OperatorBean) $result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    public ProfileBean getProfile()
        throws RemoteException
    {
        try {
            // No arguments; the reply is cast to ProfileBean.
            Object $result = ref.invoke(this, getProfileMethod, null, -8405546662826877861L);
            return ((axs.wsm.beans.ProfileBean) $result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    public BaseRemote getRemoteObject(int id, short type)
        throws RemoteException
    {
        try {
            // The id and type are boxed to Integer and Short; the reply must be a BaseRemote or
            // the cast throws.
            Object $result = ref.invoke(this, getRemoteObjectMethod, new Object[] {new java.lang.Integer(id), new java.lang.Short(type)}, 7760579242518941205L);
            return ((BaseRemote) $result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    public StationBean getStation()
        throws RemoteException
    {
        try {
            // No arguments; the reply is cast to StationBean.
            Object $result = ref.invoke(this, getStationMethod, null, 3554364624855204029L);
            return ((axs.wsm.beans.StationBean) $result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    public EventQueueView getSystemEvents()
        throws RemoteException
    {
        try {
            // No arguments; the reply is cast to EventQueueView.
            Object $result = ref.invoke(this, getSystemEventsMethod, null, -6643435502257173805L);
            return ((axs.client.EventQueueView) $result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    public VisibilityBean getVisibility()
        throws RemoteException
    {
        try {
            // No arguments; the reply is cast to VisibilityBean.
            Object $result = ref.invoke(this, getVisibilityMethod, null, 8294511073380163254L);
            return ((axs.wsm.beans.VisibilityBean) $result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    public AxsGeocodingResult[] googleGeocode(String address)
        throws RemoteException
    {
        try {
            // The address String is sent as given. The reply must be an actual
            // AxsGeocodingResult[] array, because casting an array of another component type fails
            // at runtime.
            Object $result = ref.invoke(this, googleGeocodeMethod, new Object[] {address}, -4428831444357393575L);
            return ((AxsGeocodingResult[]) $result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    public boolean isConnected()
        throws RemoteException
    {
        try {
            // The answer comes from the remote side. If the server cannot be reached, invoke
            // throws a RemoteException rather than this method returning false.
            Object $result = ref.invoke(this, isConnectedMethod, null, -6715212809260116089L);
            return ((java.lang.Boolean) $result).booleanValue();
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    public boolean isLogged()
        throws RemoteException
    {
        try {
            // No arguments; the Boolean reply is unboxed.
            Object $result = ref.invoke(this, isLoggedMethod, null, 7097779980588111324L);
            return ((java.lang.Boolean) $result).booleanValue();
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    public int login(java.lang.String user)
        throws RemoteException
    {
        try {
            // The one-argument login sends only the user; the Integer reply is unboxed to int.
            Object $result = ref.invoke(this, loginMethod, new Object[] {user}, -238172209540995577L);
            return ((java.lang.Integer) $result).intValue();
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    public int login(java.lang.String user, java.lang.String password)
        throws RemoteException
    {
        try {
            // user and password are sent in that order through loginPasswordMethod, not
            // loginMethod.
            Object $result = ref.invoke(this, loginPasswordMethod, new Object[] {user, password}, -6873271908294423395L);
            return ((java.lang.Integer) $result).intValue();
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    public int login(java.lang.String user, java.lang.String password, boolean flag)
        throws RemoteException
    {
        try {
            // The flag is boxed to the shared Boolean.TRUE or Boolean.FALSE constant; for example,
            // flag false sends Boolean.FALSE as the third element.
            Object $result = ref.invoke(this, loginPasswordFlagMethod, new Object[] {user, password, (flag ? java.lang.Boolean.TRUE : java.lang.Boolean.FALSE)}, -3139807551944818504L);
            return ((java.lang.Integer) $result).intValue();
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    public boolean logout()
        throws RemoteException
    {
        try {
            // No arguments; the Boolean reply is unboxed.
            Object $result = ref.invoke(this, logoutMethod, null, 7580307029288612433L);
            return ((java.lang.Boolean) $result).booleanValue();
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    public long nextSequenceValue(java.lang.String sequenceName)
        throws RemoteException
    {
        try {
            // sequenceName is the only argument. The Long reply is unboxed, so every call is a
            // separate round trip to the server.
            Object $result = ref.invoke(this, nextSequenceValueMethod, new Object[] {sequenceName}, 8942779529506155384L);
            return ((java.lang.Long) $result).longValue();
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    public void ping()
        throws RemoteException
    {
        try {
            // ping returns void, so any reply is ignored. A normal return only means the remote
            // call completed; a failure surfaces as RemoteException.
            ref.invoke(this, pingMethod, null, 5866401369815527589L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    public ExtCoreBean readBean(int id, short type)
        throws RemoteException
    {
        try {
            // The id-based readBean boxes id and type and returns a single ExtCoreBean.
            Object $result = ref.invoke(this, readBeanMethod, new Object[] {new java.lang.Integer(id), new java.lang.Short(type)}, -1186615515781658509L);
            return ((axs.wsm.beans.ExtCoreBean) $result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    public Collection readBean(short type, Filter filter)
        throws RemoteException
    {
        try {
            // The short type is sent first, then the Filter. The reply is a Collection rather than
            // the single bean that the id-based overload returns.
            Object $result = ref.invoke(this, readBeanFilterMethod, new Object[] {new java.lang.Short(type), filter}, 9072740749065773756L);
            return ((java.util.Collection) $result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    public Collection readDescriptor(short type)
        throws RemoteException
    {
        try {
            // Only the boxed type is sent; the reply is cast to Collection.
            Object $result = ref.invoke(this, readDescriptorMethod, new Object[] {new java.lang.Short(type)}, 7528250602160270769L);
            return ((java.util.Collection) $result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    public Collection readDescriptor(short type, Filter filter)
        throws RemoteException
    {
        try {
            // Same as the one-argument overload, with the Filter added as a second element.
            Object $result = ref.invoke(this, readDescriptorFilterMethod, new Object[] {new java.lang.Short(type), filter}, 3681296269555338791L);
            return ((java.util.Collection) $result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    public Collection readDescriptor(short[] types)
        throws RemoteException
    {
        try {
            // The short[] goes into the argument array as one element, so the whole array is
            // serialized as a single argument.
            Object $result = ref.invoke(this, readDescriptorsMethod, new Object[] {types}, 4674826391164364074L);
            return ((java.util.Collection) $result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    public Collection readDescriptor(short[] types, Filter[] filters)
        throws RemoteException
    {
        try {
            // types and filters are sent as two independent array arguments; this method neither
            // compares their lengths nor pairs up their elements.
            Object $result = ref.invoke(this, readDescriptorsFilterMethod, new Object[] {types, filters}, -6469103048535844242L);
            return ((java.util.Collection) $result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    public BaseDescriptor replicateBean(ExtCoreBean bean, int value)
        throws RemoteException
    {
        try {
            // The bean travels with value boxed to Integer; the reply is a single BaseDescriptor.
            Object $result = ref.invoke(this, replicateBeanMethod, new Object[] {bean, new java.lang.Integer(value)}, -643986620044707792L);
            return ((BaseDescriptor) $result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    public void ringOperation(int operation)
        throws RemoteException
    {
        try {
            // The operation code is boxed and sent; no reply is read because the method is void.
            ref.invoke(this, ringOperationMethod, new Object[] {new java.lang.Integer(operation)}, 8791563575146916966L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    public void setBlockerEventFilter()
        throws RemoteException
    {
        try {
            // No arguments and no result, so the call matters only for its effect on the remote
            // side; failures still arrive as RemoteException.
            ref.invoke(this, setBlockerEventFilterMethod, null, -1387370108429312721L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    public boolean setKeys(java.lang.String firstKey, java.lang.String secondKey)
        throws RemoteException
    {
        try {
            // firstKey and secondKey are sent in that order; the Boolean reply is unboxed.
            Object $result = ref.invoke(this, setKeysMethod, new Object[] {firstKey, secondKey}, 5396671841588304629L);
            return ((java.lang.Boolean) $result).booleanValue();
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    public BaseDescriptor writeBean(ExtCoreBean bean)
        throws RemoteException
    {
        try {
            // The single bean is sent, and the reply is cast to one BaseDescriptor.
            Object $result = ref.invoke(this, writeBeanMethod, new Object[] {bean}, 7149099384306499306L);
            return ((BaseDescriptor) $result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    public BaseDescriptor[] writeBean(ExtCoreBean[] beans)
        throws RemoteException
    {
        try {
            // The whole ExtCoreBean[] is sent as one argument, and the reply is cast to
            // BaseDescriptor[]; only the Method field and hash separate this call from the
            // single-bean overload.
            Object $result = ref.invoke(this, writeBeansMethod, new Object[] {beans}, 9110176306877082713L);
            return ((BaseDescriptor[]) $result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    public BaseDescriptor[] writeMultiBean(IdentifiableType[] types)
        throws RemoteException
    {
        try {
            // The IdentifiableType[] is sent as one argument, and the reply is cast to
            // BaseDescriptor[].
            Object $result = ref.invoke(this, writeMultiBeanMethod, new Object[] {types}, 2787136553039254092L);
            return ((BaseDescriptor[]) $result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
}
