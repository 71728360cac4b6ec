// Stand-in for axs.object.status.StatusUtils of the maker's library, outside this project: the status layout of each bean type and what its devices support.
package axs.object.status;

import axs.object.beans.BeanConstants;

public class StatusUtils {

	static final StatusInfo[] COMMON_INFO = {
		new StatusInfo(Status.DISABLED, "Status.disabled", true, false),
		new StatusInfo(Status.UNKNOWN, "Status.unknown", true, false),
		new StatusInfo(Status.COMMUNICATION_FAILURE, "Status.communicationFailure", true, false),
		new StatusInfo(Status.ALARM, "Status.alarm", false, false),
		new StatusInfo(Status.TAMPER, "Status.tamper", false, false)
	};

	private static final StatusInfo[] DONT_SHOW = { COMMON_INFO[Status.DISABLED], COMMON_INFO[Status.UNKNOWN] };

	public static Status getStatus(short beanType) {
		switch (beanType) {
		case BeanConstants.VCR_SPECTIVA:
			return new VcrSpectivaStatus();
		default:
			return new Status(COMMON_INFO, DONT_SHOW);
		}
	}

	public static String getType(short beanType) {
		return beanType >= 0 && beanType < BeanConstants.info.length ? BeanConstants.info[beanType].getString() : "type" + beanType;
	}

	public static boolean isEncryptionSupported(short beanType) {
		return beanType == BeanConstants.SUPER_TRAX || beanType == BeanConstants.SUPER_TRAX_LITE || beanType == BeanConstants.ULTRA_MAX;
	}

	public static boolean isFastResetSupported(short beanType) {
		return beanType == BeanConstants.SUPER_TRAX || beanType == BeanConstants.SUPER_TRAX_LITE;
	}
}
