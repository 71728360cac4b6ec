// Stand-in for axs.wsm.beans.BeanMetaData of the maker's library, outside this project: the extended bean class of each bean type.
package axs.wsm.beans;

import axs.interfaces.remote.DeviceRemote;
import axs.interfaces.remote.FieldManagerRemote;
import axs.interfaces.remote.ZoneRemote;

import java.util.HashMap;
import java.util.Map;

public class BeanMetaData {

	private static final Map<Short, Class<? extends ExtCoreBean>> CLASSES = new HashMap<Short, Class<? extends ExtCoreBean>>();

	private static final short[] CONTROLLABLES = {
		3, 4, 6, 7, 8, 10, 58, 69, 70, 72, 74, 76, 77, 82, 83, 84, 86, 87, 89, 90, 91, 92,
		93, 94, 98, 99, 103, 110, 111, 121, 122, 123, 131, 137, 138, 142, 145, 148, 152, 153, 154, 155, 160, 162,
		164, 165, 166, 167, 172, 173, 174, 175, 176, 177, 178, 179, 182, 184, 185, 187, 188, 190, 191, 192, 194, 195,
		201, 203, 204, 205, 206, 207, 208, 209, 214, 215, 216, 217, 220, 222, 241, 242, 243, 244, 245, 246, 247, 248,
		249, 250, 253, 254, 255
	};

	static {
		put((short) 1, ExtGateBean.class);
		put((short) 2, ExtZoneBean.class);
		put((short) 3, ExtFMCBean.class);
		put((short) 4, ExtFieldManagerBean.class);
		put((short) 5, ExtTerminalBean.class);
		put((short) 6, ExtInputBean.class);
		put((short) 7, ExtOutputBean.class);
		put((short) 8, WsmBean.class);
		put((short) 9, ExtReasonBean.class);
		put((short) 10, ExtFieldDeviceBean.class);
		put((short) 11, CompanyBean.class);
		put((short) 12, ExternalCompanyBean.class);
		put((short) 13, SiteBean.class);
		put((short) 14, CardFormatBean.class);
		put((short) 15, ProfileBean.class);
		put((short) 16, VisibilityBean.class);
		put((short) 17, LayerBean.class);
		put((short) 18, OperatorBean.class);
		put((short) 19, StationBean.class);
		put((short) 21, TransactionTypeBean.class);
		put((short) 22, UserTypologyBean.class);
		put((short) 23, AreaBean.class);
		put((short) 25, ExtActionBean.class);
		put((short) 26, ExtSchedulerBean.class);
		put((short) 28, InternalUserBean.class);
		put((short) 29, ExternalUserBean.class);
		put((short) 30, VehicleBean.class);
		put((short) 31, CardRangeBean.class);
		put((short) 32, ExtReaderBean.class);
		put((short) 33, VisitorBean.class);
		put((short) 34, HumanUserBean.class);
		put((short) 35, ExtReaderBean.class);
		put((short) 36, ExtReaderBean.class);
		put((short) 39, AuthorizationBean.class);
		put((short) 41, UserAttributeCfgBean.class);
		put((short) 42, UserAttributeCfgBean.class);
		put((short) 43, TimeModelBean.class);
		put((short) 44, TimePeriodBean.class);
		put((short) 47, CardBean.class);
		put((short) 48, ImageBean.class);
		put((short) 54, CriteriaBean.class);
		put((short) 58, ExtLegacyDeviceBean.class);
		put((short) 62, ExtItemBean.class);
		put((short) 63, ExtFieldProfileBean.class);
		put((short) 69, ExtLegacyDeviceBean.class);
		put((short) 70, ExtLegacyDeviceBean.class);
		put((short) 72, ExtXpointBean.class);
		put((short) 74, ExtVcrSpectivaBean.class);
		put((short) 76, ExtCameraBean.class);
		put((short) 77, ExtCeiBean.class);
		put((short) 80, ConfigurationBean.class);
		put((short) 82, ExtTraxDeviceBean.class);
		put((short) 83, ExtFieldDeviceBean.class);
		put((short) 84, ExtFieldDeviceBean.class);
		put((short) 85, ReportLayoutBean.class);
		put((short) 86, ExtFieldDeviceBean.class);
		put((short) 87, ExtFieldDeviceBean.class);
		put((short) 89, ExtFieldDeviceBean.class);
		put((short) 90, ExtFieldDeviceBean.class);
		put((short) 91, ExtFieldDeviceBean.class);
		put((short) 92, ExtLegacyDeviceBean.class);
		put((short) 93, ExtTraxDeviceBean.class);
		put((short) 94, ExtTraxDeviceBean.class);
		put((short) 95, ExtBiometricTemplateBean.class);
		put((short) 97, StationDeviceBean.class);
		put((short) 98, ExtTraxDeviceBean.class);
		put((short) 99, ExtTraxDeviceBean.class);
		put((short) 103, ExtKeyWatcherDeviceBean.class);
		put((short) 104, ExtKeywatcherUserBean.class);
		put((short) 107, ExtKeywatcherKeyBean.class);
		put((short) 108, UnWelcomeUserBean.class);
		put((short) 110, ExtFieldDeviceBean.class);
		put((short) 111, ExtTraxDeviceBean.class);
		put((short) 121, ExtTraxDeviceBean.class);
		put((short) 122, ExtTraxDeviceBean.class);
		put((short) 123, ExtTraxDeviceBean.class);
		put((short) 126, SummaryBean.class);
		put((short) 128, ConfigurationSampleBean.class);
		put((short) 129, ExtGraphicConfigurationBean.class);
		put((short) 131, ExtX1DeviceBean.class);
		put((short) 133, ParticipantBean.class);
		put((short) 134, ExtMeetingBean.class);
		put((short) 139, ParticipationBean.class);
		put((short) 137, ExtFieldDeviceBean.class);
		put((short) 138, ExtFieldDeviceBean.class);
		put((short) 142, ExtLegacyDeviceBean.class);
		put((short) 145, ExtFieldDeviceBean.class);
		put((short) 148, ExtJaceBean.class);
		put((short) 150, TicklerConfigurationBean.class);
		put((short) 152, ExtX1DeviceBean.class);
		put((short) 153, ExtFieldDeviceBean.class);
		put((short) 154, ExtX1DeviceBean.class);
		put((short) 155, ExtFieldDeviceBean.class);
		put((short) 160, ExtX1DeviceBean.class);
		put((short) 161, FileArchiveBean.class);
		put((short) 162, ExtFieldDeviceBean.class);
		put((short) 164, ExtFieldDeviceBean.class);
		put((short) 165, ExtLockOnlineBean.class);
		put((short) 166, ExtMechatronicsLockBean.class);
		put((short) 167, ExtX1DeviceBean.class);
		put((short) 172, ExtFieldDeviceBean.class);
		put((short) 173, ExtFieldDeviceBean.class);
		put((short) 174, ExtFieldDeviceBean.class);
		put((short) 175, ExtFieldDeviceBean.class);
		put((short) 176, ExtFieldDeviceBean.class);
		put((short) 177, ExtIOPortBean.class);
		put((short) 178, ExtCameraControllableBean.class);
		put((short) 179, ExtFieldDeviceBean.class);
		put((short) 182, ExtFieldDeviceBean.class);
		put((short) 184, ExtFieldDeviceBean.class);
		put((short) 185, ExtFieldDeviceBean.class);
		put((short) 186, ExtReaderBean.class);
		put((short) 187, ExtX1DeviceBean.class);
		put((short) 188, ExtS81Bean.class);
		put((short) 190, ExtFieldDeviceBean.class);
		put((short) 191, ExtFieldDeviceBean.class);
		put((short) 192, ExtWsmZoneCounterBean.class);
		put((short) 194, ExtHsycoIOServerBean.class);
		put((short) 195, ExtX1DeviceBean.class);
		put((short) 197, ExtReaderBean.class);
		put((short) 198, ExtReaderBean.class);
		put((short) 199, ExtReaderBean.class);
		put((short) 201, ExtFieldDeviceBean.class);
		put((short) 202, ExtReaderBean.class);
		put((short) 203, ExtFieldDeviceBean.class);
		put((short) 204, ExtFieldDeviceBean.class);
		put((short) 205, ExtFieldDeviceBean.class);
		put((short) 206, ExtFieldDeviceBean.class);
		put((short) 207, ExtX1DeviceBean.class);
		put((short) 208, ExtX1DeviceBean.class);
		put((short) 209, ExtLaresIPBean.class);
		put((short) 214, ExtXioBean.class);
		put((short) 215, ExtXioGateBean.class);
		put((short) 216, ExtXioTerminalBean.class);
		put((short) 217, ExtReaderBean.class);
		put((short) 220, ExtFieldDeviceBean.class);
		put((short) 222, ExtLegacyDeviceBean.class);
		put((short) 223, UserPoolBean.class);
		put((short) 226, ExtReaderBean.class);
		put((short) 240, ExtReaderBean.class);
		put((short) 241, ExtX1DeviceBean.class);
		put((short) 242, ExtX1DeviceBean.class);
		put((short) 243, ExtX1DeviceBean.class);
		put((short) 244, ExtX1DeviceBean.class);
		put((short) 245, ExtX1DeviceBean.class);
		put((short) 246, ExtX1DeviceBean.class);
		put((short) 247, ExtX1DeviceBean.class);
		put((short) 248, ExtX1DeviceBean.class);
		put((short) 249, ExtX1DeviceBean.class);
		put((short) 250, ExtX1DeviceBean.class);
		put((short) 251, LdaGroupBean.class);
		put((short) 252, ExtReaderBean.class);
		put((short) 253, ExtX1DeviceBean.class);
		put((short) 254, ExtX1DeviceBean.class);
		put((short) 255, ExtHrPortalBean.class);
		put((short) 257, TransitMultiFlowBean.class);
		put((short) 258, ExtReaderBean.class);
	}

	private BeanMetaData() {
	}

	private static void put(short type, Class<? extends ExtCoreBean> c) {
		CLASSES.put(type, c);
	}

	public static Class<? extends ExtCoreBean> extBeanClass(short type) {
		return CLASSES.get(type);
	}

	public static short[] getControllableTypes() {
		return CONTROLLABLES.clone();
	}

	public static Class<?> getRemoteInterface(short type) {
		switch (type) {
		case 2:
			return ZoneRemote.class;
		case 3:
		case 4:
			return FieldManagerRemote.class;
		case 5:
		case 32:
		case 126:
			return DeviceRemote.class;
		default:
			return BeanUtils.isControllable(type) ? DeviceRemote.class : null;
		}
	}
}
