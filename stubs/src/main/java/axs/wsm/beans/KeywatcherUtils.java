// Stand-in for axs.wsm.beans.KeywatcherUtils of the maker's library, outside this project: makes the beans and descriptors of key-watcher keys and users.
package axs.wsm.beans;

import axs.db.util.HugeBitSet;
import axs.util.Key;
import axs.wsm.descriptor.BaseDescriptor;
import axs.wsm.descriptor.KeywatcherKeyDescriptor;

import java.util.Comparator;

public class KeywatcherUtils {

	public static final Comparator<IKeywatcherKey> KEY_NUMBER_COMPARATOR = new Comparator<IKeywatcherKey>() {
		public int compare(IKeywatcherKey a, IKeywatcherKey b) {
			return Integer.compare(a.getKeyNumber(), b.getKeyNumber());
		}
	};

	private KeywatcherUtils() {
	}

	public static KeywatcherKeyDescriptor getDummyDescriptor(Key key, ExtKeyWatcherDeviceBean keywatcher) {
		KeywatcherKeyDescriptor descriptor = new KeywatcherKeyDescriptor();
		descriptor.setType((short) 0);
		descriptor.setKeyNumber(key.getNumber());
		descriptor.setParentId(keywatcher.getId());
		descriptor.setSite(keywatcher.getSite());
		return descriptor;
	}

	public static ExtKeywatcherKeyBean createNewKeyBean(int keyNumber, ExtKeyWatcherDeviceBean keywatcher) {
		ExtKeywatcherKeyBean bean = new ExtKeywatcherKeyBean();
		bean.setType((short) 107);
		bean.setKeyNumber(keyNumber);
		bean.setKeywatcherId(keywatcher.getId());
		bean.setSite(keywatcher.getSite());
		return bean;
	}

	public static ExtKeywatcherKeyBean wrapIntoKeyBean(Key key, ExtKeyWatcherDeviceBean keywatcher) {
		ExtKeywatcherKeyBean bean = createNewKeyBean(key.getNumber(), keywatcher);
		bean.setKey(key);
		return bean;
	}

	public static ExtKeywatcherUserBean createNewUserBean(HumanUserBean user, BaseDescriptor keywatcher, String name) {
		ExtKeywatcherUserBean bean = new ExtKeywatcherUserBean();
		bean.setType((short) 104);
		bean.setUserId(user.getId());
		bean.setKeywatcherId(keywatcher.getId());
		bean.setSite(keywatcher.getSite());
		bean.setName(name);
		bean.setAuthorization(new HugeBitSet(256));
		return bean;
	}
}
