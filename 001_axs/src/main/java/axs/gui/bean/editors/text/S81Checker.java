package axs.gui.bean.editors.text;

import axs.gui.managers.ServiceManager;
import axs.gui.util.exceptions.FormException;
import axs.util.TextUtils;
import axs.wsm.beans.ExtCoreBean;
import axs.wsm.beans.ExtZoneBean;

import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;

/**
 * Rules of the objects (zones, inputs, outputs) of an S81 security device: their acronym is a number
 * of a fixed count of ciphers.
 */
final class S81Checker
{
	private S81Checker()
	{
	}

	/**
	 * Returns the id of the net device the object belongs to, 0 when none.
	 */
	static int getNetDeviceId(ExtCoreBean bean)
	{
		if (bean == null)
		{
			return 0;
		}
		if (bean instanceof ExtZoneBean)
		{
			return ((ExtZoneBean) bean).getNetDeviceId();
		}
		try
		{
			BeanInfo info = Introspector.getBeanInfo(bean.getClass());
			for (PropertyDescriptor pd : info.getPropertyDescriptors())
			{
				if ("netDeviceId".equals(pd.getName()) && pd.getReadMethod() != null)
				{
					Object id = pd.getReadMethod().invoke(bean);
					return id instanceof Number ? ((Number) id).intValue() : 0;
				}
			}
		}
		catch (Exception e)
		{
			return 0;
		}
		return 0;
	}

	static boolean isS81Object(ExtCoreBean bean)
	{
		int netDeviceId = getNetDeviceId(bean);
		return netDeviceId != 0 && ServiceManager.instance().getS81Bean(netDeviceId) != null;
	}

	/**
	 * @throws FormException when the acronym is not a number of at most the given ciphers, or is zero
	 */
	static boolean checkAcronym(String acronym, int ciphers) throws FormException
	{
		if (!TextUtils.isDec(acronym) || acronym.length() > ciphers || Integer.parseInt(acronym) == 0)
		{
			throw new FormException("FormException.s81.invalidAcronym", new Object[] { Integer.valueOf(ciphers) });
		}
		return true;
	}

	/**
	 * Returns the acronym padded with zeros to the given ciphers.
	 */
	static String setAcronym(String acronym, int ciphers)
	{
		String value = acronym == null ? "" : acronym.trim();
		return TextUtils.isDec(value) ? TextUtils.addChars(value, ciphers, true, '0') : value;
	}
}
