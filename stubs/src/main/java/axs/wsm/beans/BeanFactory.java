// Stand-in for axs.wsm.beans.BeanFactory of the maker's library, outside this project: makes a new extended bean of a bean type.
package axs.wsm.beans;

public class BeanFactory {

	private BeanFactory() {
	}

	public static ExtCoreBean create(short type) throws ClassNotFoundException {
		Class<? extends ExtCoreBean> c = BeanMetaData.extBeanClass(type);
		if (c == null) throw new ClassNotFoundException("no bean class for type " + type);
		try {
			ExtCoreBean bean = c.getDeclaredConstructor().newInstance();
			bean.setType(type);
			return bean;
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("cannot create bean of type " + type, e);
		}
	}
}
