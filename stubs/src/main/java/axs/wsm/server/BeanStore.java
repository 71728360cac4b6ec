// Stand-in for the AXS server's database: the beans kept in memory by bean type and id, and the history records by type, seeded from a plain data file.
package axs.wsm.server;

import axs.wsm.beans.ExtCoreBean;
import axs.wsm.beans.HumanUserBean;
import axs.wsm.descriptor.BaseDescriptor;
import axs.wsm.descriptor.DescriptorFactory;
import axs.wsm.descriptor.VisitableUserDescriptor;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.converters.collections.CollectionConverter;
import com.thoughtworks.xstream.converters.collections.MapConverter;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

public class BeanStore {

	/**
	 * These maps are the whole store, so anything written after load is lost when the process
	 * ends, unlike the server's database, which keeps it across restarts.
	 */
	private final Map<Short, TreeMap<Integer, ExtCoreBean>> beans = new HashMap<Short, TreeMap<Integer, ExtCoreBean>>();
	private final Map<Short, List<BaseDescriptor>> history = new HashMap<Short, List<BaseDescriptor>>();
	private final Map<String, Long> sequences = new HashMap<String, Long>();
	private final Map<String, long[]> times = new HashMap<String, long[]>();
	private final long started = System.currentTimeMillis();
	private Seed seed = new Seed();

	public static XStream xstream() {
		XStream xstream = new XStream();
		xstream.allowTypesByWildcard(new String[] { "axs.**", "java.**" });
		xstream.alias("seed", Seed.class);
		xstream.ignoreUnknownElements();
		xstream.registerConverter(new CollectionConverter(xstream.getMapper(), TreeSet.class));
		xstream.registerConverter(new MapConverter(xstream.getMapper(), TreeMap.class));
		return xstream;
	}

	public synchronized void load(InputStream in) {
		seed = (Seed) xstream().fromXML(in);
		for (ExtCoreBean bean : seed.getBeans()) {
			table(bean.getType()).put(bean.getId(), bean);
		}
		for (BaseDescriptor record : seed.getHistory()) {
			addHistory(record);
		}
	}

	public synchronized boolean hasHistory(short type) {
		return history.containsKey(type);
	}

	public synchronized List<BaseDescriptor> history(short type) {
		List<BaseDescriptor> records = history.get(type);
		return records == null ? new ArrayList<BaseDescriptor>() : new ArrayList<BaseDescriptor>(records);
	}

	public synchronized void addHistory(BaseDescriptor record) {
		List<BaseDescriptor> records = history.get(record.getType());
		if (records == null) {
			records = new ArrayList<BaseDescriptor>();
			history.put(record.getType(), records);
		}
		if (record.getId() == 0) {
			record.setId(records.size() + 1);
		}
		records.add(record);
	}

	public Seed getSeed() {
		return seed;
	}

	private TreeMap<Integer, ExtCoreBean> table(short type) {
		TreeMap<Integer, ExtCoreBean> table = beans.get(type);
		if (table == null) {
			table = new TreeMap<Integer, ExtCoreBean>();
			beans.put(type, table);
		}
		return table;
	}

	public synchronized ExtCoreBean get(int id, short type) {
		return table(type).get(id);
	}

	public synchronized List<ExtCoreBean> list(short type) {
		return new ArrayList<ExtCoreBean>(table(type).values());
	}

	public synchronized List<ExtCoreBean> all() {
		List<ExtCoreBean> all = new ArrayList<ExtCoreBean>();
		for (TreeMap<Integer, ExtCoreBean> table : beans.values()) {
			all.addAll(table.values());
		}
		return all;
	}

	public synchronized boolean put(ExtCoreBean bean) {
		TreeMap<Integer, ExtCoreBean> table = table(bean.getType());
		boolean created = bean.getId() == 0;
		if (created) {
			int id = 0;
			for (TreeMap<Integer, ExtCoreBean> other : beans.values()) {
				id = Math.max(id, other.isEmpty() ? 0 : other.lastKey());
			}
			bean.setId(id + 1);
		}
		table.put(bean.getId(), bean);
		long now = System.currentTimeMillis();
		long[] time = times.get(bean.getType() + ":" + bean.getId());
		times.put(bean.getType() + ":" + bean.getId(), new long[] { time != null ? time[0] : created ? now : started, now });
		return created;
	}

	/** When the bean was created and last updated: the start of the server for a seeded bean not written since. */
	public synchronized long[] times(int id, short type) {
		long[] time = times.get(type + ":" + id);
		return time == null ? new long[] { started, started } : time.clone();
	}

	public synchronized boolean remove(int id, short type) {
		return table(type).remove(id) != null;
	}

	public synchronized long nextSequenceValue(String name) {
		Long value = sequences.get(name);
		long next = value == null ? 1 : value + 1;
		sequences.put(name, next);
		return next;
	}

	public static BaseDescriptor describe(ExtCoreBean bean) {
		BaseDescriptor descriptor = DescriptorFactory.create(bean.getType());
		copyProperties(bean, descriptor);
		if (bean instanceof HumanUserBean && descriptor instanceof VisitableUserDescriptor) {
			HumanUserBean user = (HumanUserBean) bean;
			((VisitableUserDescriptor) descriptor).setFirstName(user.getFirstname());
			((VisitableUserDescriptor) descriptor).setLastName(user.getLastname());
			((VisitableUserDescriptor) descriptor).setIdentifier(user.getIdentifier());
		}
		descriptor.setId(bean.getId());
		descriptor.setType(bean.getType());
		return descriptor;
	}

	private static void copyProperties(Object from, Object to) {
		try {
			BeanInfo source = Introspector.getBeanInfo(from.getClass());
			Map<String, PropertyDescriptor> readers = new HashMap<String, PropertyDescriptor>();
			for (PropertyDescriptor p : source.getPropertyDescriptors()) {
				if (p.getReadMethod() != null) {
					readers.put(p.getName(), p);
				}
			}
			for (PropertyDescriptor p : Introspector.getBeanInfo(to.getClass()).getPropertyDescriptors()) {
				Method write = p.getWriteMethod();
				PropertyDescriptor read = readers.get(p.getName());
				if (write != null && read != null && p.getPropertyType().isAssignableFrom(read.getPropertyType())) {
					write.invoke(to, read.getReadMethod().invoke(from));
				}
			}
		} catch (IntrospectionException e) {
			throw new IllegalStateException(e);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
