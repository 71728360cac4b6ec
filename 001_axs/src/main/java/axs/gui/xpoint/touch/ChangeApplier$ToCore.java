package axs.gui.xpoint.touch;

import axs.object.beans.CoreBean;
import axs.wsm.beans.ExtCoreBean;

import com.google.common.base.Function;
import com.google.common.base.Preconditions;

/**
 * Function that extracts the core bean from an extended bean.
 * 
 * @param <E> extended bean type.
 * @param <C> core bean type.
 */
final class ToCore<E extends ExtCoreBean, C extends CoreBean> implements Function<E, C> { 
	
	public static <E extends ExtCoreBean, C extends CoreBean>
	ToCore<E, C> of(Class<C> type) {
		return new ToCore<E, C>(type);
	}

	private final Class<C> coreClass;
	
	/**
	 * Creates a function that retrieves the core bean instance from an ExtCoreBean instance.
	 */
	public ToCore(Class<C> type) {
		this.coreClass = Preconditions.checkNotNull(type);
	}

	@Override public C apply(E input) {
		return coreClass.cast(input.getBean());
	}
}
